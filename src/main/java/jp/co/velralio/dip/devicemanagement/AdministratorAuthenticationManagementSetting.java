/*
 * Holds the four administrator-authentication switches (user, machine, network and document/file)
 * and the allowed Range list for each, mirrored from the device object "system.adminauthCommon".
 * getInstance builds an instance and rejects devices that lack the object. It then fetches every
 * readable field and passes each one through the four per-category readers, which set a flag or
 * append a Range. Callers change the state through the enable and disable methods, and update
 * sends back only the fields the service reports as writable, with one field per Range. The nested
 * Range class is the closed set of range values, exchanged with the device as plain strings.
 */
package jp.co.velralio.dip.devicemanagement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import jp.co.velralio.dip.logging.LogHelper;
import jp.co.velralio.dip.opt.net.rdh.devicemanagement.RdhDmField;
import jp.co.velralio.dip.opt.net.rdh.devicemanagement.RdhDmFieldType;

/**
 * 管理者認証管理設定
 */
public class AdministratorAuthenticationManagementSetting {
	/**
	 * Flags start false and stay false for any category whose "...Auth" field the device does not
	 * return during getInstance.
	 */
	private boolean userAdministratorAuthenticationEnabled = false;
	private boolean machineAdministratorAuthenticationEnabled = false;
	private boolean networkAdministratorAuthenticationEnabled = false;
	private boolean fileAdministratorAuthenticationEnabled = false;
	/**
	 * The readers fill these lists by appending one Range per matching privilege field, and the
	 * enable methods replace them wholesale. Because disabling leaves them untouched, update still
	 * writes them while the matching flag is false.
	 */
	private List userAuthRange = new java.util.ArrayList();
	private List machineAuthRanges = new java.util.ArrayList();
	private List networkAuthRanges = new java.util.ArrayList();
	private List fileAuthRange = new java.util.ArrayList();
	/**
	 * Value sent for a privilege field when its Range list is empty, so the field is still written
	 * once.
	 */
	private static final String DEFAULT_AUTHENTICATION_RANGE = "";
	/**
	 * Bound to object "system.adminauthCommon" with class "system.adminauthCommon:1" and used for
	 * support checks and the initial read. update writes through the service passed to it instead.
	 */
	private final DeviceManagementObject dmo;
	/**
	 * Object classes reported by the device; every support check tests against them.
	 */
	private final String[] objectClasses;

	private static final LogHelper LOG = new LogHelper(AdministratorAuthenticationManagementSetting.class);
	
	
	/**
	 * Only wires up the device object. Field values are loaded by getInstance, so an instance
	 * built directly here holds the false and empty defaults.
	 */
	public AdministratorAuthenticationManagementSetting(SystemCommon systemCommon){
		if (systemCommon == null) {
			throw new IllegalArgumentException("illegal parameter is specified.");
		}
		
		this.dmo = new DeviceManagementObject(systemCommon.getDeviceManagementServiceStub(), "system.adminauthCommon", "system.adminauthCommon:1");
		this.objectClasses = systemCommon.getObjectClasses();
	}
	
	boolean isSupported() throws DeviceManagementException{
		return this.dmo.isObjectSupported(this.objectClasses);
	}

	/**
	 * True only when the object class is supported and a value for the privilege field can be
	 * read. The other three categories follow the same pattern with their own field names.
	 */
	public boolean isUserAdministratorAuthenticationRangeSupported() throws DeviceManagementException {
		if(this.dmo.isObjectSupported(this.objectClasses) && this.dmo.getFieldValue("userAdminAuthPrivilege")!=null){
			return true;
		}
		return false;
	}
	
	public boolean isMachineAdministratorAuthenticationRangeSupported() throws DeviceManagementException {
		if(this.dmo.isObjectSupported(this.objectClasses) && this.dmo.getFieldValue("machineAdminAuthPrivilege")!=null){
			return true;
		}
		return false;
	}
	
	public boolean isNetworkAdministratorAuthenticationRangeSupported() throws DeviceManagementException {
		if(this.dmo.isObjectSupported(this.objectClasses) && this.dmo.getFieldValue("networkAdminAuthPrivilege")!=null){
			return true;
		}
		return false;
	}
	
	public boolean isFileAdministratorAuthenticationRangeSupported() throws DeviceManagementException {
		// The file category maps to device fields named with "document", both here and in the
		// readers and update.
		if(this.dmo.isObjectSupported(this.objectClasses) && this.dmo.getFieldValue("documentAdminAuthPrivilege")!=null){
			return true;
		}
		return false;
	}
	
	public Range[] getAvailableUserAdministratorAuthenticationRanges() throws DeviceManagementException {
		return getAvailableAdministratorAuthenticationRanges("userAdminAuthPrivilege");
	}
	
	public Range[] getAvailableMachineAdministratorAuthenticationRanges() throws DeviceManagementException {
		return getAvailableAdministratorAuthenticationRanges("machineAdminAuthPrivilege");
	}
	
	public Range[] getAvailableNetworkAdministratorAuthenticationRanges() throws DeviceManagementException {
		return getAvailableAdministratorAuthenticationRanges("networkAdminAuthPrivilege");
	}
	
	public Range[] getAvailableFileAdministratorAuthenticationRanges() throws DeviceManagementException {
		return getAvailableAdministratorAuthenticationRanges("documentAdminAuthPrivilege");
	}
	
	/**
	 * An unsupported object yields an empty array without querying candidates. Otherwise each
	 * candidate string is mapped through Range.getRangeByString, and a candidate outside the seven
	 * known labels leaves a null entry in the array.
	 */
	private Range[] getAvailableAdministratorAuthenticationRanges(String fieldName) throws DeviceManagementException {
		if(!this.dmo.isObjectSupported(this.objectClasses)){
			return new Range[0];
		}
		String[] candidates = this.dmo.getSupportedFieldCandidates(fieldName);
		Range[] availableAuthRanges = new Range[candidates.length];
		for (int i=0; i<candidates.length; i++) {
			availableAuthRanges[i] = Range.getRangeByString(candidates[i]);
		}	
		return availableAuthRanges;
	}

	public boolean isUserAdministratorAuthenticationEnabled() {
		return this.userAdministratorAuthenticationEnabled;
	}

	public boolean isMachineAdministratorAuthenticationEnabled() {
		return this.machineAdministratorAuthenticationEnabled;
	}

	public boolean isNetworkAdministratorAuthenticationEnabled() {
		return this.networkAdministratorAuthenticationEnabled;
	}

	public boolean isFileAdministratorAuthenticationEnabled() {
		return this.fileAdministratorAuthenticationEnabled;
	}

	/**
	 * toArray copies into a fresh array, so changing the returned array does not alter the stored
	 * list.
	 */
	public Range[] getUserAdministratorAuthenticationRanges() {
		return (Range[])this.userAuthRange.toArray(new Range[this.userAuthRange.size()]);
	}
	
	public Range[] getMachineAdministratorAuthenticationRanges() {
		return (Range[])this.machineAuthRanges.toArray(new Range[this.machineAuthRanges.size()]);
	}

	public Range[] getNetworkAdministratorAuthenticationRanges() {
		return (Range[])this.networkAuthRanges.toArray(new Range[this.networkAuthRanges.size()]);
	}

	public Range[] getFileAdministratorAuthenticationRanges() {
		return (Range[])this.fileAuthRange.toArray(new Range[this.fileAuthRange.size()]);
	}

	/**
	 * Every element is checked before anything changes, so a null array or null element throws and
	 * leaves flag and ranges as they were. An empty array is accepted and clears the ranges.
	 */
	public void enableUserAdministratorAuthentication(Range[] ranges) {
		if (ranges==null) {
			throw new IllegalArgumentException("illegal parameter is specified.");
		}
		for (int i=0; i<ranges.length; i++){
			if (ranges[i]==null){
				throw new IllegalArgumentException("illegal parameter is specified.");
			}
		}
		this.userAdministratorAuthenticationEnabled = true;
		// Arrays.asList gives a view of the caller's array rather than a copy, so later edits to
		// that array show through here.
		this.userAuthRange = Arrays.asList(ranges);
	}

	public void enableMachineAdministratorAuthentication(Range[] ranges) {
		if (ranges==null) {
			throw new IllegalArgumentException("illegal parameter is specified.");
		}
		for (int i=0; i<ranges.length; i++){
			if (ranges[i]==null){
				throw new IllegalArgumentException("illegal parameter is specified.");
			}
		}
		this.machineAdministratorAuthenticationEnabled = true;
		this.machineAuthRanges = Arrays.asList(ranges);
	}
	
	public void enableNetworkAdministratorAuthentication(Range[] ranges) {
		if (ranges==null) {
			throw new IllegalArgumentException("illegal parameter is specified.");
		}
		for (int i=0; i<ranges.length; i++){
			if (ranges[i]==null){
				throw new IllegalArgumentException("illegal parameter is specified.");
			}
		}
		this.networkAdministratorAuthenticationEnabled = true;
		this.networkAuthRanges = Arrays.asList(ranges);
	}
	
	public void enableFileAdministratorAuthentication(Range[] ranges) {
		if (ranges==null) {
			throw new IllegalArgumentException("illegal parameter is specified.");
		}
		for (int i=0; i<ranges.length; i++){
			if (ranges[i]==null){
				throw new IllegalArgumentException("illegal parameter is specified.");
			}
		}
		this.fileAdministratorAuthenticationEnabled = true;
		this.fileAuthRange = Arrays.asList(ranges);
	}

	/**
	 * Only clears the flag; the stored ranges stay and are still sent by update when the privilege
	 * field is writable.
	 */
	public void disableUserAdministratorAuthentication() {
		this.userAdministratorAuthenticationEnabled = false;
	}

	public void disableMachineAdministratorAuthentication() {
		this.machineAdministratorAuthenticationEnabled = false;
	}

	public void disableNetworkAdministratorAuthentication() {
		this.networkAdministratorAuthenticationEnabled = false;
	}

	public void disableFileAdministratorAuthentication() {
		this.fileAdministratorAuthenticationEnabled = false;
	}
	
	/**
	 * The support check runs before any field read, and the readable-field name list decides which
	 * fields are fetched at all.
	 */
	static AdministratorAuthenticationManagementSetting getInstance(SystemCommon systemCommon) throws DeviceManagementException {
		AdministratorAuthenticationManagementSetting instance = new AdministratorAuthenticationManagementSetting(systemCommon);
		
		if (!instance.isSupported()) {
			throw new UnsupportedOperationException("admin authentication management setting function is not supported.");
		}
			
		List dmFieldNameList = instance.dmo.getSupportedReadableFieldNameList();
		List dmFieldList = instance.dmo.getFieldList((String[])dmFieldNameList.toArray(new String[dmFieldNameList.size()]));
		
		// エラー処理
		// dmFieldListが空のとき、セットには何もされないから、ここで type:4でエラーにする。
		 if (dmFieldList.isEmpty()) {
			 throw new DeviceManagementException(DeviceManagementException.ERROR_CODE_PERMISSION_DENIED);
		 }
		instance.readAdministratorAuthenticationFields(dmFieldList);
		return instance;
	}

	/**
	 * Each field is offered to all four readers, and each reader acts only on its own two names,
	 * so unrelated fields pass through unchanged. A null value aborts with a system error before
	 * getRangeByString, which calls equals on its argument, would see it. Fields processed before
	 * the failure keep their effect.
	 */
	private void readAdministratorAuthenticationFields(List dmFieldList) throws DeviceManagementException {
		RdhDmField dmField = null;
		
		for (Iterator i=dmFieldList.iterator(); i.hasNext();){
			dmField = (RdhDmField)i.next();
			if(dmField.getValue() == null){
				throw new DeviceManagementException(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR);
			}
			readUserAdminstratorAuthenticationFields(dmField);
			readMachineAdminstratorAuthenticationFields(dmField);
			readNetworkAdminstratorAuthenticationFields(dmField);
			readFileAdminstratorAuthenticationFields(dmField);
		}
	}

	/**
	 * Boolean.valueOf yields true only for "true" in any letter case; any other text sets the flag
	 * false. Repeated privilege fields accumulate: the values "Maintenance" then "Timer Settings"
	 * give [MAINTENANCE, TIMER_SETTINGS]. An unrecognised label is dropped.
	 */
	private void readUserAdminstratorAuthenticationFields(RdhDmField dmField) throws DeviceManagementException {
		if ("userAdminAuth".equals(dmField.getName())) {
			this.userAdministratorAuthenticationEnabled = Boolean.valueOf(dmField.getValue()).booleanValue();
		} else if ("userAdminAuthPrivilege".equals(dmField.getName())) {
			Range authRange = Range.getRangeByString(dmField.getValue());
			if(authRange!=null){
			   this.userAuthRange.add(authRange);
			}
		}
	}
	
	private void readMachineAdminstratorAuthenticationFields(RdhDmField dmField) throws DeviceManagementException {
		if ("machineAdminAuth".equals(dmField.getName())) {
			this.machineAdministratorAuthenticationEnabled = Boolean.valueOf(dmField.getValue()).booleanValue();
		} else if ("machineAdminAuthPrivilege".equals(dmField.getName())) {
			Range authRange = Range.getRangeByString(dmField.getValue());
			if(authRange!=null){
			   this.machineAuthRanges.add(authRange);
			}	
		}
	}

	private void readNetworkAdminstratorAuthenticationFields(RdhDmField dmField) throws DeviceManagementException {
		if ("networkAdminAuth".equals(dmField.getName())) {
			this.networkAdministratorAuthenticationEnabled = Boolean.valueOf(dmField.getValue()).booleanValue();
		} else if ("networkAdminAuthPrivilege".equals(dmField.getName())) {
			Range authRange = Range.getRangeByString(dmField.getValue());
			if(authRange!=null){
			   this.networkAuthRanges.add(authRange);
			}	
		}
	}

	private void readFileAdminstratorAuthenticationFields(RdhDmField dmField) throws DeviceManagementException {
		if ("documentAdminAuth".equals(dmField.getName())) {
			this.fileAdministratorAuthenticationEnabled = Boolean.valueOf(dmField.getValue()).booleanValue();
		} else 	if ("documentAdminAuthPrivilege".equals(dmField.getName())) {
			Range authRange = Range.getRangeByString(dmField.getValue());
			if(authRange!=null){
			   this.fileAuthRange.add(authRange);
			}	
		}
	}
	
	/**
	 * Pairs each category's flag field with its privilege fields, keeping only names found in the
	 * service's writable-field list for "system.adminauthCommon:1". The result goes out in a
	 * single updateObjectFieldList call, even when the list ends up empty.
	 */
	void update(DeviceManagementServiceStub service) throws DeviceManagementException {
		// 管理者認証管理設定のフィールドをupdateObjectFieldList()に設定するためのList
		// 書き込み可能なフィールドのみ設定する。
		List dmFieldList = new ArrayList();
		final String objectClass = "system.adminauthCommon:1"; 

		List writableFieldList = service.getWritableFieldList(objectClass);
		
		if (writableFieldList.contains("userAdminAuth")) {	// list内に該当データの有無確認
			dmFieldList.add(service.createBooleanRdhDmField("userAdminAuth", this.isUserAdministratorAuthenticationEnabled()));
		}
		if (writableFieldList.contains("userAdminAuthPrivilege")) {	// list内に該当データの有無確認
			writeAdministratorAuthenticationRanges(dmFieldList, "userAdminAuthPrivilege", this.userAuthRange );
		}

		if (writableFieldList.contains("machineAdminAuth")) {	// list内に該当データの有無確認
			dmFieldList.add(service.createBooleanRdhDmField("machineAdminAuth", this.isMachineAdministratorAuthenticationEnabled()));
		}
		if (writableFieldList.contains("machineAdminAuthPrivilege")) {	// list内に該当データの有無確認
			writeAdministratorAuthenticationRanges(dmFieldList, "machineAdminAuthPrivilege", this.machineAuthRanges);
		}

		if (writableFieldList.contains("networkAdminAuth")) {	// list内に該当データの有無確認
			dmFieldList.add(service.createBooleanRdhDmField("networkAdminAuth", this.isNetworkAdministratorAuthenticationEnabled()));
		}
		if (writableFieldList.contains("networkAdminAuthPrivilege")) {	// list内に該当データの有無確認
			writeAdministratorAuthenticationRanges(dmFieldList, "networkAdminAuthPrivilege", this.networkAuthRanges );
		}

		if (writableFieldList.contains("documentAdminAuth")) {	// list内に該当データの有無確認
			dmFieldList.add(service.createBooleanRdhDmField("documentAdminAuth", this.isFileAdministratorAuthenticationEnabled()));
		}
		if (writableFieldList.contains("documentAdminAuthPrivilege")) {	// list内に該当データの有無確認
			writeAdministratorAuthenticationRanges(dmFieldList, "documentAdminAuthPrivilege", this.fileAuthRange);
		}
		// ---Write Begin ->
		LOG.wsCall("update", "updateObjectFieldList");
		service.updateObjectFieldList("system.adminauthCommon", objectClass, dmFieldList);
		LOG.wsReturn("update", "updateObjectFieldList");
		// <- Write End---
	}
	
	/**
	 * An empty list still produces one field carrying DEFAULT_AUTHENTICATION_RANGE. Otherwise it
	 * adds one ENUM field per Range, in list order and all under the same name. For example,
	 * [ADMINISTRATOR_TOOLS, MAINTENANCE] under "userAdminAuthPrivilege" adds two fields valued
	 * "Administrator Tools" and "Maintenance".
	 */
	private void writeAdministratorAuthenticationRanges(List updateObjects, String fieldName,List authRanges){
		if(authRanges.size() == 0){
			updateObjects.add(new RdhDmField(fieldName, DEFAULT_AUTHENTICATION_RANGE, RdhDmFieldType.DM_FIELD_ENUM));
		}else{
			for(int i=0;i<authRanges.size();i++){
				Range range = (Range)authRanges.get(i);
				updateObjects.add(new RdhDmField(fieldName, range.toString(), RdhDmFieldType.DM_FIELD_ENUM));
			}
		}	
	}

	/**
	 * The private constructor limits Range to these seven instances, so each label is also the
	 * value sent to the device, and getRangeByString(r.toString()) returns the same instance r.
	 */
	public static class Range {
		private String range = "";
		public static final Range ADMINISTRATOR_TOOLS = new Range("Administrator Tools");
		public static final Range INTERFACE = new Range("Interface Settings");
		public static final Range FILE_TRANSFER = new Range("File Transfer");
		public static final Range GENERAL_FEATURES = new Range("General Features");
		public static final Range TRAY_PAPER_SETTINGS = new Range("Tray Paper Settings");
		public static final Range TIMER_SETTINGS = new Range("Timer Settings");
		public static final Range MAINTENANCE = new Range("Maintenance");
		
		private Range(String range) {
			this.range = range;
		}
		
		public String toString() {
			return this.range;
		}
		
		/**
		 * Exact, case-sensitive match against the seven labels. Any other text returns null, and a
		 * null argument throws because equals is called on it.
		 */
		static Range getRangeByString(final String rangeString){
			if(rangeString.equals("Administrator Tools")){
				return ADMINISTRATOR_TOOLS;
			}else if(rangeString.equals("Interface Settings")){
				return INTERFACE;
			}else if(rangeString.equals("File Transfer")){
				return FILE_TRANSFER;
			}else if(rangeString.equals("General Features")){
				return GENERAL_FEATURES;
			}else if(rangeString.equals("Tray Paper Settings")){
				return TRAY_PAPER_SETTINGS;
			}else if(rangeString.equals("Timer Settings")){
				return TIMER_SETTINGS;
			}else if(rangeString.equals("Maintenance")){
				return MAINTENANCE;
			}
			
			return null;
		}
	}
}
