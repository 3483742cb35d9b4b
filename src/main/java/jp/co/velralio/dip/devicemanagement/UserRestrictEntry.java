/*
 * Holds one user's restriction flags for each device function, each paired with a flag saying
 * whether the machine supports that function, and exposes a getter and setter for every field.
 * Value setters are public except setUnderCoverOfRestrict, while every support setter is
 * protected, so only this package or subclasses can mark support or change underCoverOfRestrict.
 * No setter consults its support flag, so a value can be set true for a function marked
 * unsupported.
 */
package jp.co.velralio.dip.devicemanagement;

/**
 * ユーザ権限の各項目を保持するデータ保持用クラス
 */
public class UserRestrictEntry {
	//各機能の権限
	private boolean copyBlack;
	private boolean copyMono;
	private boolean copyTwin;
	private boolean copyAcs;
	private boolean copyFull;

	/**
	 * Printing has two color levels where copying has five; scanner, fax, document server and each
	 * SDK application have a single flag.
	 */
	private boolean printerBlack;
	private boolean printerFull;

	private boolean scanner;

	private boolean fax;

	private boolean documentServer;

	private boolean sdkApplication01;
	private boolean sdkApplication02;
	private boolean sdkApplication03;
	
	/**
	 * Its setter is protected, unlike the other value flags, so outside callers can read it but
	 * not change it.
	 */
	private boolean underCoverOfRestrict;
	
	//このマシンでサポートされているかどうか
	private boolean copyBlackSupport;
	/**
	 * Support flags match the value flags one to one; each isXxxSupported getter reads the field
	 * of the same name ending in "Support".
	 */
	private boolean copyMonoSupport;
	private boolean copyTwinSupport;
	private boolean copyAcsSupport;
	private boolean copyFullSupport;

	private boolean printerBlackSupport;
	private boolean printerFullSupport;

	private boolean scannerSupport;
	
    private boolean faxSupport;
    
	private boolean documentServerSupport;
	
	private boolean sdkApplication01Support;
	private boolean sdkApplication02Support;
	private boolean sdkApplication03Support;
    
	private boolean underCoverOfRestrictSupport;
	
	/**
	 * Every flag is set false explicitly, the same as Java's default for boolean fields, so a new
	 * entry has no restriction and no supported function.
	 */
	public UserRestrictEntry() {
		//初期化
		copyBlack = false;
		copyMono = false;
		copyTwin = false;
		copyAcs = false;
		copyFull = false;
		printerBlack = false;
		printerFull = false;
		scanner = false;
		fax = false;
		documentServer = false;
		sdkApplication01 = false;
		sdkApplication02 = false;
		sdkApplication03 = false;
		underCoverOfRestrict = false;
		
		// Support flags stay false until code in this package or a subclass sets them, so every
		// isXxxSupported call on a fresh entry returns false.
		copyBlackSupport = false;
		copyMonoSupport = false;
		copyTwinSupport = false;
		copyAcsSupport = false;
		copyFullSupport = false;
		printerBlackSupport = false;
		printerFullSupport = false;
		scannerSupport = false;
		faxSupport = false;
		documentServerSupport = false;
		sdkApplication01Support = false;
		sdkApplication02Support = false;
		sdkApplication03Support = false;
		underCoverOfRestrictSupport = false;
	}

	/**
	 * Each function follows one pattern: public value getter and setter, public isXxxSupported,
	 * and protected setXxxSupport.
	 */
	public boolean isCopyAcs() {
		return copyAcs;
	}

	public void setCopyAcs(boolean copyAcs) {
		this.copyAcs = copyAcs;
	}

	public boolean isCopyAcsSupported() {
		return copyAcsSupport;
	}

	/**
	 * Protected so that only this package or subclasses decide what the machine supports.
	 */
	protected void setCopyAcsSupport(boolean copyAcsSupport) {
		this.copyAcsSupport = copyAcsSupport;
	}

	public boolean isCopyBlack() {
		return copyBlack;
	}

	public void setCopyBlack(boolean copyBlack) {
		this.copyBlack = copyBlack;
	}

	public boolean isCopyBlackSupported() {
		return copyBlackSupport;
	}

	protected void setCopyBlackSupport(boolean copyBlackSupport) {
		this.copyBlackSupport = copyBlackSupport;
	}

	public boolean isCopyFull() {
		return copyFull;
	}

	public void setCopyFull(boolean copyFull) {
		this.copyFull = copyFull;
	}

	public boolean isCopyFullSupported() {
		return copyFullSupport;
	}

	protected void setCopyFullSupport(boolean copyFullSupport) {
		this.copyFullSupport = copyFullSupport;
	}

	public boolean isCopyMono() {
		return copyMono;
	}

	public void setCopyMono(boolean copyMono) {
		this.copyMono = copyMono;
	}

	public boolean isCopyMonoSupported() {
		return copyMonoSupport;
	}

	protected void setCopyMonoSupport(boolean copyMonoSupport) {
		this.copyMonoSupport = copyMonoSupport;
	}

	public boolean isCopyTwin() {
		return copyTwin;
	}

	public void setCopyTwin(boolean copyTwin) {
		this.copyTwin = copyTwin;
	}

	public boolean isCopyTwinSupported() {
		return copyTwinSupport;
	}

	protected void setCopyTwinSupport(boolean copyTwinSupport) {
		this.copyTwinSupport = copyTwinSupport;
	}

	public boolean isDocumentServer() {
		return documentServer;
	}

	public void setDocumentServer(boolean documentServer) {
		this.documentServer = documentServer;
	}

	public boolean isDocumentServerSupported() {
		return documentServerSupport;
	}

	protected void setDocumentServerSupport(boolean documentServerSupport) {
		this.documentServerSupport = documentServerSupport;
	}

	public boolean isFax() {
		return fax;
	}

	public void setFax(boolean fax) {
		this.fax = fax;
	}
	
	public boolean isFaxSupported() {
		return faxSupport;
	}
	
	protected void setFaxSupport(boolean faxSupport) {
		this.faxSupport = faxSupport;
	}
	
	public boolean isPrinterBlack() {
		return printerBlack;
	}

	public void setPrinterBlack(boolean printerBlack) {
		this.printerBlack = printerBlack;
	}

	public boolean isPrinterBlackSupported() {
		return printerBlackSupport;
	}

	protected void setPrinterBlackSupport(boolean printerBlackSupport) {
		this.printerBlackSupport = printerBlackSupport;
	}

	public boolean isPrinterFull() {
		return printerFull;
	}

	public void setPrinterFull(boolean printerFull) {
		this.printerFull = printerFull;
	}

	public boolean isPrinterFullSupported() {
		return printerFullSupport;
	}

	protected void setPrinterFullSupport(boolean printerFullSupport) {
		this.printerFullSupport = printerFullSupport;
	}

 	public boolean isScanner() {
		return scanner;
	}

	public void setScanner(boolean scanner) {
		this.scanner = scanner;
	}
	
	public boolean isScannerSupported() {
		return scannerSupport;
	}
	
	protected void setScannerSupport(boolean scannerSupport) {
		this.scannerSupport = scannerSupport;
	}

	/**
	 * The three SDK application pairs are independent; setting one leaves the others unchanged.
	 */
	public boolean isSdkApplication01() {
		return sdkApplication01;
	}

	public void setSdkApplication01(boolean sdkApplication01) {
		this.sdkApplication01 = sdkApplication01;
	}

	public boolean isSdkApplication01Supported() {
		return sdkApplication01Support;
	}

	protected void setSdkApplication01Support(boolean sdkApplication01Support) {
		this.sdkApplication01Support = sdkApplication01Support;
	}

	public boolean isSdkApplication02() {
		return sdkApplication02;
	}

	public void setSdkApplication02(boolean sdkApplication02) {
		this.sdkApplication02 = sdkApplication02;
	}

	public boolean isSdkApplication02Supported() {
		return sdkApplication02Support;
	}

	protected void setSdkApplication02Support(boolean sdkApplication02Support) {
		this.sdkApplication02Support = sdkApplication02Support;
	}

	public boolean isSdkApplication03() {
		return sdkApplication03;
	}

	public void setSdkApplication03(boolean sdkApplication03) {
		this.sdkApplication03 = sdkApplication03;
	}

	public boolean isSdkApplication03Supported() {
		return sdkApplication03Support;
	}

	protected void setSdkApplication03Support(boolean sdkApplication03Support) {
		this.sdkApplication03Support = sdkApplication03Support;
	}

	public boolean isUnderCoverOfRestrict() {
		return underCoverOfRestrict;
	}

	/**
	 * The only protected value setter; the other value flags can be set by any caller.
	 */
	protected void setUnderCoverOfRestrict(boolean underCoverOfRestrict) {
		this.underCoverOfRestrict = underCoverOfRestrict;
	}

	public boolean isUnderCoverOfRestrictSupported() {
		return underCoverOfRestrictSupport;
	}

	/**
	 * Protected like every other support setter.
	 */
	protected void setUnderCoverOfRestrictSupport(
			boolean underCoverOfRestrictSupport) {
		this.underCoverOfRestrictSupport = underCoverOfRestrictSupport;
	}

}
