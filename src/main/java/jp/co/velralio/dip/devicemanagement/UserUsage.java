package jp.co.velralio.dip.devicemanagement;

/**
 * Allows user usage count to be stored and retrieved. The default value of usage count is zero,
 * so the convenience of "getter" methods that are used to indicate whether the corresponding
 * usage count is actually supported by the device a usage count is called for are also provided.
 */
public class UserUsage {
	// Attributes:
	private int copyBlack = 0;
	/**
	 * Every count field starts at zero and has a matching support flag further down that starts at
	 * false; a getter alone cannot tell an unreported count from a real zero, so callers must
	 * check the flag as well.
	 */
	private int copyBlackLargeSize = 0;
	private int copyMono = 0;
	private int copyMonoLargeSize = 0;
	private int copyTwin = 0;
	private int copyTwinLargeSize = 0;
	private int copyFullColor = 0;
	private int copyFullColorLargeSize = 0;

	/**
	 * The printer counts follow the copy group exactly: black, mono, twin and full color, each
	 * with a large-size variant and each with its own support flag.
	 */
	private int printerBlack = 0;
	private int printerBlackLargeSize = 0;
	private int printerMono = 0;
	private int printerMonoLargeSize = 0;
	private int printerTwin = 0;
	private int printerTwinLargeSize = 0;
	private int printerFullColor = 0;
	private int printerFullColorLargeSize = 0;

	/**
	 * The scanner group has only black and full color, each with a large-size variant; there are
	 * no mono or twin scanner counts.
	 */
	private int scannerBlack = 0;
	private int scannerBlackLargeSize = 0;
	private int scannerFullColor = 0;
	private int scannerFullColorLargeSize = 0;

	/**
	 * The fax group has black and mono with large-size variants, plus send and charge, which have
	 * no large-size variant.
	 */
	private int faxBlack = 0;
	private int faxBlackLargeSize = 0;
	private int faxMono = 0;
	private int faxMonoLargeSize = 0;
	private int faxSend = 0;
	private int faxCharge = 0;

	/**
	 * blackImage has a public setter, while blackTotal and blackAccount are written only through
	 * protected setters.
	 */
	private int blackImage = 0;
	private int blackTotal = 0;
	private int blackAccount = 0;

	/**
	 * colorImage has a public setter; colorTotal, colorAccount and scanTotal are written only
	 * through protected setters.
	 */
	private int colorImage = 0;
	private int colorTotal = 0;
	private int colorAccount = 0;
	private int scanTotal = 0;

	/**
	 * All flags start false, so a new instance reports every count as unsupported until a
	 * protected setter marks it; no count setter ever changes a flag.
	 */
	private boolean copyBlackSupport = false;
	private boolean copyBlackLargeSizeSupport = false;
	private boolean copyMonoSupport = false;
	private boolean copyMonoLargeSizeSupport = false;
	private boolean copyTwinSupport = false;
	private boolean copyTwinLargeSizeSupport = false;
	private boolean copyFullColorSupport = false;
	private boolean copyFullColorLargeSizeSupport = false;

	private boolean printerBlackSupport = false;
	private boolean printerBlackLargeSizeSupport = false;
	private boolean printerMonoSupport = false;
	private boolean printerMonoLargeSizeSupport = false;
	private boolean printerTwinSupport = false;
	private boolean printerTwinLargeSizeSupport = false;
	private boolean printerFullColorSupport = false;
	private boolean printerFullColorLargeSizeSupport = false;

	/**
	 * Four scanner flags for four scanner counts; the last one is named differently from the count
	 * it describes.
	 */
	private boolean scannerBlackSupport = false;
	private boolean scannerBlackLargeSizeSupport = false;
	private boolean scannerFullColorSupport = false;
	/**
	 * This flag backs isScannerFullColorLargeSizeSupported and setScannerFullColorLargeSizeSupport
	 * even though its name leaves out "FullColor"; the black large-size scanner count has its own
	 * flag above.
	 */
	private boolean scannerLargeSizeSupport = false;

	/**
	 * One flag for each of the six fax counts, in the same order as the count fields.
	 */
	private boolean faxBlackSupport = false;
	private boolean faxBlackLargeSizeSupport = false;
	private boolean faxMonoSupport = false;
	private boolean faxMonoLargeSizeSupport = false;
	private boolean faxSendSupport = false;
	private boolean faxChargeSupport = false;

	/**
	 * Support flags for the three black counts; all three setters here are protected.
	 */
	private boolean blackImageSupport = false;
	private boolean blackTotalSupport = false;
	private boolean blackAccountSupport = false;

	/**
	 * Support flags for the color counts and scan total; all four setters here are protected.
	 */
	private boolean colorImageSupport = false;
	private boolean colorTotalSupport = false;
	private boolean colorAccountSupport = false;
	private boolean scanTotalSupport = false;

	// Methods
	/**
	 * Allows copy (black) usage count to be set using an <em>int</em>.
	 *
	 * @param copyBlack <em>int</em> value copy (black) usage count to be set.
	 */
	public void setCopyBlack(int copyBlack) {
		// The value is stored as given with no range check, so a negative count is kept and
		// returned; copyBlackSupport is left as it was.
		this.copyBlack = copyBlack;
	}
	/**
	 * Allows copy (black) usage count to be retrieved as an <em>int</em>.
	 *
	 * @return <em>int</em> value of copy (black) usage count.
	 */
	public int getCopyBlack() {
		// Returns zero both when nothing was stored and when the device reported zero;
		// isCopyBlackSupported tells the two apart.
		return copyBlack;
	}
	/**
	 * Indicates whether the copy (black) usage count has been actually supported by the device that
	 * the usage count has been called for or not.
	 *
	 * @return <b>true</b> if the copy (black) usage count has been supported; otherwise <b>false</b>.
	 */
	public boolean isCopyBlackSupported() {
		// False on a new instance and changed only by the protected setter, never by setCopyBlack.
		return copyBlackSupport;
	}
	/**
	 * Allows the copy-black-usage-count-supported indicator to be set using a <em>boolean</em>
	 * value.
	 *
	 * @param copyBlackSupport <em>boolean</em> value that will set the copy-black-usage-count-
	 *                         supported indicator: <b>true</b> to indicate that the copy (black)
	 *                         usage count has been supported; or <b>false</b> otherwise.
	 */
	protected void setCopyBlackSupport(boolean copyBlackSupport) {
		// Protected, so only classes in this package or subclasses can mark the count supported;
		// the count itself is not reset or checked here.
		this.copyBlackSupport = copyBlackSupport;
	}

	/**
	 * Allows copy-black-large-size usage count to be set using an <em>int</em>.
	 *
	 * @param copyBlackLargeSize <em>int</em> value copy (black) large size usage count to be set.
	 */
	public void setCopyBlackLargeSize(int copyBlackLargeSize) {
		// Stored unchecked and kept separate from copyBlack; neither count is derived from the
		// other.
		this.copyBlackLargeSize = copyBlackLargeSize;
	}
	/**
	 * Allows copy-black-large-size usage count to be retrieved as an <em>int</em>.
	 *
	 * @return <em>int</em> value of copy (black) large size usage count.
	 */
	public int getCopyBlackLargeSize() {
		// Zero until set, so a large-size count of zero is meaningful only when
		// isCopyBlackLargeSizeSupported returns true.
		return copyBlackLargeSize;
	}
	/**
	 * Indicates whether the copy-black-large size usage count has been actually supported by the
	 * device that the usage count has been called for or not.
	 *
	 * @return <b>true</b> if the copy-black-large-size usage count has been supported; otherwise <b>false</b>.
	 */
	public boolean isCopyBlackLargeSizeSupported() {
		return copyBlackLargeSizeSupport;
	}
	/**
	 * Allows the copy-black-large-size-usage-count-supported indicator to be set using a
	 * <em>boolean</em> value.
	 *
	 * @param copyBlackLargeSizeSupport <em>boolean</em> value that will set the copy-black-large-size
	 *                                  -usage-count-supported indicator: <b>true</b> to indicate
	 *                                  that the copy-black-large-size usage count has been
	 *                                  supported; or <b>false</b> otherwise.
	 */
	protected void setCopyBlackLargeSizeSupport(boolean copyBlackLargeSizeSupport) {
		// Independent of copyBlackSupport: a device may report the plain count without the
		// large-size one, or the reverse.
		this.copyBlackLargeSizeSupport = copyBlackLargeSizeSupport;
	}

	/**
	 * Allows copy (mono) usage count to be set using an <em>int</em>.
	 *
	 * @param copyMono <em>int</em> value copy (mono) usage count to be set.
	 */
	public void setCopyMono(int copyMono) {
		// Stored as given with no range check; copyMonoSupport is not changed.
		this.copyMono = copyMono;
	}
	/**
	 * Allows copy (mono) usage count to be retrieved as an <em>int</em>.
	 *
	 * @return <em>int</em> value of copy (mono) usage count.
	 */
	public int getCopyMono() {
		// Zero until set; check isCopyMonoSupported before treating zero as real usage.
		return copyMono;
	}
	/**
	 * Indicates whether the copy (mono) usage count has been actually supported by the device
	 * that the usage count has been called for or not.
	 *
	 * @return <b>true</b> if the copy (mono) usage count has been supported; otherwise <b>false</b>.
	 */
	public boolean isCopyMonoSupported() {
		return copyMonoSupport;
	}
	/**
	 * Allows the copy-mono-usage-count-supported indicator to be set using a <em>boolean</em>
	 * value.
	 *
	 * @param copyMonoSupport <em>boolean</em> value that will set the copy-mono-usage-count-
	 *                        supported indicator: <b>true</b> to indicate that the copy (mono)
	 *                        usage count has been supported; or <b>false</b> otherwise.
	 */
	protected void setCopyMonoSupport(boolean copyMonoSupport) {
		// Protected, so support can be marked only from this package or a subclass.
		this.copyMonoSupport = copyMonoSupport;
	}

	/**
	 * Allows copy-mono-large-size usage count to be set using an <em>int</em>.
	 *
	 * @param copyMonoLargeSize <em>int</em> value copy (mono) large size usage count to be set.
	 */
	public void setCopyMonoLargeSize(int copyMonoLargeSize) {
		// Stored unchecked and independent of copyMono.
		this.copyMonoLargeSize = copyMonoLargeSize;
	}
	/**
	 * Allows copy-mono-large-size usage count to be retrieved as an <em>int</em>.
	 *
	 * @return <em>int</em> value of copy (mono) large size usage count.
	 */
	public int getCopyMonoLargeSize() {
		// Zero until set, whether or not the device reports this count.
		return copyMonoLargeSize;
	}
	/**
	 * Indicates whether the copy-mono-large-size usage count has been actually supported by the
	 * device that the usage count has been called for or not.
	 *
	 * @return <b>true</b> if the copy-mono-large-size usage count has been supported; otherwise
	 * <b>false</b>.
	 */
	public boolean isCopyMonoLargeSizeSupported() {
		return copyMonoLargeSizeSupport;
	}
	/**
	 * Allows the copy-mono-large-size-usage-count-supported indicator to be set using a
	 * <em>boolean</em> value.
	 *
	 * @param copyMonoLargeSizeSupport <em>boolean</em> value that will set the copy-mono-large-
	 *                                 size-usage-count-supported indicator: <b>true</b> to indicate
	 *                                 that the copy-mono-large-size usage count has been supported;
	 *                                 or <b>false</b> otherwise.
	 */
	protected void setCopyMonoLargeSizeSupport(boolean copyMonoLargeSizeSupport) {
		// Independent of copyMonoSupport; each large-size flag has to be set on its own.
		this.copyMonoLargeSizeSupport = copyMonoLargeSizeSupport;
	}

	/**
	 * Allows copy (twin) usage count to be set using an <em>int</em>.
	 *
	 * @param copyTwin <em>int</em> value copy (twin) usage count to be set.
	 */
	public void setCopyTwin(int copyTwin) {
		// Stored as given; copyTwinSupport is not changed.
		this.copyTwin = copyTwin;
	}
	/**
	 * Allows copy (twin) usage count to be retrieved as an <em>int</em>.
	 *
	 * @return <em>int</em> value of copy (twin) usage count.
	 */
	public int getCopyTwin() {
		// Zero both when never set and when the device reported zero.
		return copyTwin;
	}
	/**
	 * Indicates whether the copy (twin) usage count has been actually supported by the device
	 * that the usage count has been called for or not.
	 *
	 * @return <b>true</b> if the copy (twin) usage count has been supported; otherwise <b>false</b>.
	 */
	public boolean isCopyTwinSupported() {
		return copyTwinSupport;
	}
	/**
	 * Allows the copy-twin-usage-count-supported indicator to be set using a <em>boolean</em>
	 * value.
	 *
	 * @param copyTwinSupport <em>boolean</em> value that will set the copy-twin-usage-count-
	 *                        supported indicator: <b>true</b> to indicate that the copy (twin)
	 *                        usage count has been supported; or <b>false</b> otherwise.
	 */
	protected void setCopyTwinSupport(boolean copyTwinSupport) {
		// Protected like the other support setters; the count is unaffected.
		this.copyTwinSupport = copyTwinSupport;
	}

	/**
	 * Allows copy-twin-large-size usage count to be set using an <em>int</em>.
	 *
	 * @param copyTwinLargeSize <em>int</em> value copy (twin) large size usage count to be set.
	 */
	public void setCopyTwinLargeSize(int copyTwinLargeSize) {
		// Stored unchecked and kept separate from copyTwin.
		this.copyTwinLargeSize = copyTwinLargeSize;
	}
	/**
	 * Allows copy-twin-large-size usage count to be retrieved as an <em>int</em>.
	 *
	 * @return <em>int</em> value of copy (twin) large size usage count.
	 */
	public int getCopyTwinLargeSize() {
		// Zero until set; isCopyTwinLargeSizeSupported tells whether the value means anything.
		return copyTwinLargeSize;
	}
	/**
	 * Indicates whether the copy-twin-large-size usage count has been actually supported by the
	 * device that the usage count has been called for or not.
	 *
	 * @return <b>true</b> if the copy-twin-large-size usage count has been supported; otherwise
	 * <b>false</b>.
	 */
	public boolean isCopyTwinLargeSizeSupported() {
		return copyTwinLargeSizeSupport;
	}
	/**
	 * Allows the copy-twin-large-size-usage-count-supported indicator to be set using a
	 * <em>boolean</em> value.
	 *
	 * @param copyTwinLargeSizeSupport <em>boolean</em> value that will set the copy-twin-large-
	 *                                 size-usage-count-supported indicator: <b>true</b> to indicate
	 *                                 that the copy-twin-large-size usage count has been supported;
	 *                                 or <b>false</b> otherwise.
	 */
	protected void setCopyTwinLargeSizeSupport(boolean copyTwinLargeSizeSupport) {
		// Independent of copyTwinSupport.
		this.copyTwinLargeSizeSupport = copyTwinLargeSizeSupport;
	}

	/**
	 * Allows copy-full-color usage count to be set using an <em>int</em>.
	 *
	 * @param copyFullColor <em>int</em> value copy (full color) usage count to be set.
	 */
	public void setCopyFullColor(int copyFullColor) {
		// Stored as given with no range check; copyFullColorSupport is not changed.
		this.copyFullColor = copyFullColor;
	}
	/**
	 * Allows copy-full-color usage count to be retrieved as an <em>int</em>.
	 *
	 * @return <em>int</em> value of copy (full color) usage count.
	 */
	public int getCopyFullColor() {
		// Zero until set, so check isCopyFullColorSupported before using it.
		return copyFullColor;
	}
	/**
	 * Indicates whether the copy-full-color usage count has been actually supported by the device
	 * that the usage count has been called for or not.
	 *
	 * @return <b>true</b> if the copy-full-color usage count has been supported; otherwise <b>false</b>.
	 */
	public boolean isCopyFullColorSupported() {
		return copyFullColorSupport;
	}
	/**
	 * Allows the copy-full-color-usage-count-supported indicator to be set using a <em>boolean</em>
	 * value.
	 *
	 * @param copyFullColorSupport <em>boolean</em> value that will set the copy-full-color-usage-
	 *                             count-supported indicator: <b>true</b> to indicate that the
	 *                             copy-full-color usage count has been supported; or <b>false</b>
	 *                             otherwise.
	 */
	protected void setCopyFullColorSupport(boolean copyFullColorSupport) {
		// Protected, so the flag is set only from this package or a subclass.
		this.copyFullColorSupport = copyFullColorSupport;
	}

	/**
	 * Allows copy-full-color-large-size usage count to be set using an <em>int</em>.
	 *
	 * @param copyFullColorLargeSize <em>int</em> value copy (full color) large size usage count
	 *                               to be set.
	 */
	public void setCopyFullColorLargeSize(int copyFullColorLargeSize) {
		// Stored unchecked and independent of copyFullColor.
		this.copyFullColorLargeSize = copyFullColorLargeSize;
	}
	/**
	 * Allows copy-full-color-large-size usage count to be retrieved as an <em>int</em>.
	 *
	 * @return <em>int</em> value of copy-full-color-large-size usage count.
	 */
	public int getCopyFullColorLargeSize() {
		// Zero until set, whether or not the device reports it.
		return copyFullColorLargeSize;
	}
	/**
	 * Indicates whether the copy-full-color-large-size usage count has been actually supported
	 * by the device that the usage count has been called for or not.
	 *
	 * @return <b>true</b> if the copy-full-color-large-size usage count has been supported;
	 * otherwise <b>false</b>.
	 */
	public boolean isCopyFullColorLargeSizeSupported() {
		return copyFullColorLargeSizeSupport;
	}
	/**
	 * Allows the copy-full-color-large-size-usage-count-supported indicator to be set using a
	 * <em>boolean</em> value.
	 *
	 * @param copyFullColorLargeSizeSupport <em>boolean</em> value that will set the copy-full-
	 *                                      color-large-size-usage-count-supported indicator:
	 *                                      <b>true</b> to indicate that the copy-full-color-
	 *                                      large-size usage count has been supported; or <b>false</b>
	 *                                      otherwise.
	 */
	protected void setCopyFullColorLargeSizeSupport(boolean copyFullColorLargeSizeSupport) {
		// Independent of copyFullColorSupport.
		this.copyFullColorLargeSizeSupport = copyFullColorLargeSizeSupport;
	}

	/**
	 * Allows printer-black usage count to be set using an <em>int</em>.
	 *
	 * @param printerBlack <em>int</em> value printer (black) usage count to be set.
	 */
	public void setPrinterBlack(int printerBlack) {
		// Stored as given; printerBlackSupport is not changed, so both must be set for the count
		// to be reported as supported.
		this.printerBlack = printerBlack;
	}
	/**
	 * Allows the printer-black usage count to be retrieved as an <em>int</em>.
	 *
	 * @return <em>int</em> value of printer (black) usage count.
	 */
	public int getPrinterBlack() {
		// Zero both for an unset count and a reported zero.
		return printerBlack;
	}
	/**
	 * Indicates whether the printer-black usage count has been actually supported by the device
	 * that the usage count has been called for or not.
	 *
	 * @return <b>true</b> if the printer-black usage count has been supported; otherwise <b>false</b>.
	 */
	public boolean isPrinterBlackSupported() {
		// False until the protected setter marks it.
		return printerBlackSupport;
	}
	/**
	 * Allows the printer-black-usage-count-supported indicator to be set using a <em>boolean</em>
	 * value.
	 *
	 * @param printerBlackSupport <em>boolean</em> value that will set the printer-black-usage-
	 *                            count-supported indicator: <b>true</b> to indicate that the
	 *                            printer-black usage count has been supported; or <b>false</b>
	 *                            otherwise.
	 */
	protected void setPrinterBlackSupport(boolean printerBlackSupport) {
		// Protected; setting the flag does not touch printerBlack.
		this.printerBlackSupport = printerBlackSupport;
	}

	/**
	 * Allows printer-black-large-size usage count to be set using an <em>int</em>.
	 *
	 * @param printerBlackLargeSize <em>int</em> value printer (black) large size usage count to be set.
	 */
	public void setPrinterBlackLargeSize(int printerBlackLargeSize) {
		// Stored unchecked and kept separate from printerBlack.
		this.printerBlackLargeSize = printerBlackLargeSize;
	}
	/**
	 * Allows printer-black-large-size usage count to be retrieved as an <em>int</em>.
	 *
	 * @return <em>int</em> value of printer (black) large size usage count.
	 */
	public int getPrinterBlackLargeSize() {
		// Zero until set; check isPrinterBlackLargeSizeSupported first.
		return printerBlackLargeSize;
	}
	/**
	 * Indicates whether the printer-black-large-size usage count has been actually supported
	 * by the device that the usage count has been called for or not.
	 *
	 * @return <b>true</b> if the printer-black-large-size usage count has been supported;
	 * otherwise <b>false</b>.
	 */
	public boolean isPrinterBlackLargeSizeSupported() {
		return printerBlackLargeSizeSupport;
	}
	/**
	 * Allows the printer-black-large-size-usage-count-supported indicator to be set using a
	 * <em>boolean</em> value.
	 *
	 * @param printerBlackLargeSizeSupport <em>boolean</em> value that will set the printer-black-
	 *                                     large-size-usage-count-supported indicator: <b>true</b>
	 *                                     to indicate that the printer-black-large-size usage count
	 *                                     has been supported; or <b>false</b> otherwise.
	 */
	protected void setPrinterBlackLargeSizeSupport(boolean printerBlackLargeSizeSupport) {
		// Independent of printerBlackSupport.
		this.printerBlackLargeSizeSupport = printerBlackLargeSizeSupport;
	}

	/**
	 * Allows printer-mono usage count to be set using an <em>int</em>.
	 *
	 * @param printerMono <em>int</em> value printer (mono) usage count to be set.
	 */
	public void setPrinterMono(int printerMono) {
		// Stored as given with no range check.
		this.printerMono = printerMono;
	}
	/**
	 * Allows the printer-mono usage count to be retrieved as an <em>int</em>.
	 *
	 * @return <em>int</em> value of printer (mono) usage count.
	 */
	public int getPrinterMono() {
		// Zero until set, whether supported or not.
		return printerMono;
	}
	/**
	 * Indicates whether the printer-mono usage count has been actually supported by the device
	 * that the usage count has been called for or not.
	 *
	 * @return <b>true</b> if the printer-mono usage count has been supported; otherwise <b>false</b>.
	 */
	public boolean isPrinterMonoSupported() {
		return printerMonoSupport;
	}
	/**
	 * Allows the printer-mono-usage-count-supported indicator to be set using a <em>boolean</em>
	 * value.
	 *
	 * @param printerMonoSupport <em>boolean</em> value that will set the printer-mono-usage-count-
	 *                           supported indicator: <b>true</b> to indicate that the printer-mono
	 *                           usage count has been supported; or <b>false</b> otherwise.
	 */
	protected void setPrinterMonoSupport(boolean printerMonoSupport) {
		// Protected; the count is unaffected.
		this.printerMonoSupport = printerMonoSupport;
	}

	/**
	 * Allows printer-mono-large-size usage count to be set using an <em>int</em>.
	 *
	 * @param printerMonoLargeSize <em>int</em> value printer (mono) large size usage count to be set.
	 */
	public void setPrinterMonoLargeSize(int printerMonoLargeSize) {
		// Stored unchecked and independent of printerMono.
		this.printerMonoLargeSize = printerMonoLargeSize;
	}
	/**
	 * Allows printer-mono-large-size usage count to be retrieved as an <em>int</em>.
	 *
	 * @return <em>int</em> value of printer (mono) large size usage count.
	 */
	public int getPrinterMonoLargeSize() {
		// Zero until set; the matching flag tells whether it is real.
		return printerMonoLargeSize;
	}
	/**
	 * Indicates whether the printer-mono-large-size usage count has been actually supported
	 * by the device that the usage count has been called for or not.
	 *
	 * @return <b>true</b> if the printer-mono-large-size usage count has been supported;
	 * otherwise <b>false</b>.
	 */
	public boolean isPrinterMonoLargeSizeSupported() {
		return printerMonoLargeSizeSupport;
	}
	/**
	 * Allows the printer-mono-large-size-usage-count-supported indicator to be set using a
	 * <em>boolean</em> value.
	 *
	 * @param printerMonoLargeSizeSupport <em>boolean</em> value that will set the printer-mono-
	 *                                    large-size-usage-count-supported indicator: <b>true</b>
	 *                                    to indicate that the printer-mono-large-size usage count
	 *                                    has been supported; or
	 *                                    <b>false</b> otherwise.
	 */
	protected void setPrinterMonoLargeSizeSupport(boolean printerMonoLargeSizeSupport) {
		// Independent of printerMonoSupport.
		this.printerMonoLargeSizeSupport = printerMonoLargeSizeSupport;
	}

	/**
	 * Allows printer-twin usage count to be set using an <em>int</em>.
	 *
	 * @param printerTwin <em>int</em> value printer (twin) usage count to be set.
	 */
	public void setPrinterTwin(int printerTwin) {
		// Stored as given; printerTwinSupport is not changed.
		this.printerTwin = printerTwin;
	}
	/**
	 * Allows the printer-twin usage count to be retrieved as an <em>int</em>.
	 *
	 * @return <em>int</em> value of printer (twin) usage count.
	 */
	public int getPrinterTwin() {
		// Zero both when unset and when the device reported zero.
		return printerTwin;
	}
	/**
	 * Indicates whether the printer-twin usage count has been actually supported by the device
	 * that the usage count has been called for or not.
	 *
	 * @return <b>true</b> if the printer-twin usage count has been supported; otherwise <b>false</b>.
	 */
	public boolean isPrinterTwinSupported() {
		return printerTwinSupport;
	}

	/**
	 * Allows the printer-twin-usage-count-supported indicator to be set using a <em>boolean</em>
	 * value.
	 *
	 * @param printerTwinSupport <em>boolean</em> value that will set the printer-twin-usage-count-supported
	 *                           indicator: <b>true</b> to indicate that the printer-twin usage count has been
	 *                           supported; or <b>false</b> otherwise.
	 */
	protected void setPrinterTwinSupport(boolean printerTwinSupport) {
		// Protected, so only this package or a subclass marks support.
		this.printerTwinSupport = printerTwinSupport;
	}

	/**
	 * Allows printer-twin-large-size usage count to be set using an <em>int</em>.
	 *
	 * @param printerTwinLargeSize <em>int</em> value printer (twin) large size usage count to be set.
	 */
	public void setPrinterTwinLargeSize(int printerTwinLargeSize) {
		// Stored unchecked and kept separate from printerTwin.
		this.printerTwinLargeSize = printerTwinLargeSize;
	}
	/**
	 * Allows printer-twin-large-size usage count to be retrieved as an <em>int</em>.
	 *
	 * @return <em>int</em> value of printer (twin) large size usage count.
	 */
	public int getPrinterTwinLargeSize() {
		// Zero until set; check isPrinterTwinLargeSizeSupported first.
		return printerTwinLargeSize;
	}
	/**
	 * Indicates whether the printer-twin-large-size usage count has been actually supported
	 * by the device that the usage count has been called for or not.
	 *
	 * @return <b>true</b> if the printer-twin-large-size usage count has been supported;
	 * otherwise <b>false</b>.
	 */
	public boolean isPrinterTwinLargeSizeSupported() {
		return printerTwinLargeSizeSupport;
	}
	/**
	 * Allows the printer-twin-large-size-usage-count-supported indicator to be set using a
	 * <em>boolean</em> value.
	 *
	 * @param printerTwinLargeSizeSupport <em>boolean</em> value that will set the printer-twin-
	 *                                    large-size-usage-count-supported indicator: <b>true</b>
	 *                                    to indicate that the printer-twin-large-size usage count
	 *                                    has been supported; or <b>false</b> otherwise.
	 */
	protected void setPrinterTwinLargeSizeSupport(boolean printerTwinLargeSizeSupport) {
		// Independent of printerTwinSupport.
		this.printerTwinLargeSizeSupport = printerTwinLargeSizeSupport;
	}

	/**
	 * Allows printer-full-color usage count to be set using an <em>int</em>.
	 *
	 * @param printerFullColor <em>int</em> value printer (full color) usage count to be set.
	 */
	public void setPrinterFullColor(int printerFullColor) {
		// Stored as given with no range check; printerFullColorSupport is not changed.
		this.printerFullColor = printerFullColor;
	}
	/**
	 * Allows the printer-full-color usage count to be retrieved as an <em>int</em>.
	 *
	 * @return <em>int</em> value of printer (full color) usage count.
	 */
	public int getPrinterFullColor() {
		// Zero until set, whether or not the device reports it.
		return printerFullColor;
	}
	/**
	 * Indicates whether the printer-full-color usage count has been actually supported by
	 * the device that the usage count has been called for or not.
	 *
	 * @return <b>true</b> if the printer-full-color usage count has been supported; otherwise
	 * <b>false</b>.
	 */
	public boolean isPrinterFullColorSupported() {
		return printerFullColorSupport;
	}
	/**
	 * Allows the printer-full-color-usage-count-supported indicator to be set using a
	 * <em>boolean</em> value.
	 *
	 * @param printerFullColorSupport <em>boolean</em> value that will set the printer-
	 *                                full-color-usage-count-supported indicator: <b>true</b>
	 *                                to indicate that the printer-full-color usage count has
	 *                                been supported; or <b>false</b> otherwise.
	 */
	protected void setPrinterFullColorSupport(boolean printerFullColorSupport) {
		// Protected; the count is unaffected.
		this.printerFullColorSupport = printerFullColorSupport;
	}

	/**
	 * Allows printer-full-color-large-size usage count to be set using an <em>int</em>.
	 *
	 * @param printerFullColorLargeSize <em>int</em> value printer (full color) large size
	 *                                  usage count to be set.
	 */
	public void setPrinterFullColorLargeSize(int printerFullColorLargeSize) {
		// Stored unchecked and independent of printerFullColor.
		this.printerFullColorLargeSize = printerFullColorLargeSize;
	}
	/**
	 * Allows printer-full-color-large-size usage count to be retrieved as an <em>int</em>.
	 *
	 * @return <em>int</em> value of printer (full color) large size usage count.
	 */
	public int getPrinterFullColorLargeSize() {
		// Zero until set; the matching flag tells whether it means anything.
		return printerFullColorLargeSize;
	}
	/**
	 * Indicates whether the printer-full-color-large-size usage count has been actually
	 * supported by the device that the usage count has been called for or not.
	 *
	 * @return <b>true</b> if the printer-full-color-large-size usage count has been supported;
	 * otherwise <b>false</b>.
	 */
	public boolean isPrinterFullColorLargeSizeSupported() {
		return printerFullColorLargeSizeSupport;
	}
	/**
	 * Allows the printer-full-color-large-size-usage-count-supported indicator to be set using a
	 * <em>boolean</em> value.
	 *
	 * @param printerFullColorLargeSizeSupport <em>boolean</em> value that will set the
	 *                                         printer-full-color-large-size-usage-count-supported
	 *                                         indicator: <b>true</b> to indicate that the
	 *                                         printer-full-color-large-size usage count has been
	 *                                         supported; or <b>false</b> otherwise.
	 */
	protected void setPrinterFullColorLargeSizeSupport(boolean printerFullColorLargeSizeSupport) {
		// Independent of printerFullColorSupport.
		this.printerFullColorLargeSizeSupport = printerFullColorLargeSizeSupport;
	}

	/**
	 * Allows scanner-black usage count to be set using an <em>int</em>.
	 *
	 * @param scannerBlack <em>int</em> value scanner (black) usage count to be set.
	 */
	public void setScannerBlack(int scannerBlack) {
		// Stored as given; scannerBlackSupport is not changed.
		this.scannerBlack = scannerBlack;
	}
	/**
	 * Allows the scanner-black usage count to be retrieved as an <em>int</em>.
	 *
	 * @return <em>int</em> value of scanner (black) usage count.
	 */
	public int getScannerBlack() {
		// Zero both when unset and when the device reported zero.
		return scannerBlack;
	}
	/**
	 * Indicates whether the scanner-black usage count has been actually supported by the device
	 * that the usage count has been called for or not.
	 *
	 * @return <b>true</b> if the scanner-black usage count has been supported; otherwise
	 * <b>false</b>.
	 */
	public boolean isScannerBlackSupported() {
		return scannerBlackSupport;
	}
	/**
	 * Allows the scanner-black-usage-count-supported indicator to be set using a <em>boolean</em>
	 * value.
	 *
	 * @param scannerBlackSupport <em>boolean</em> value that will set the scanner-black-usage-
	 *                            count-supported indicator: <b>true</b> to indicate that the
	 *                            scanner-black usage count has been supported; or <b>false</b>
	 *                            otherwise.
	 */
	protected void setScannerBlackSupport(boolean scannerBlackSupport) {
		// Protected, so the flag is set only from this package or a subclass.
		this.scannerBlackSupport = scannerBlackSupport;
	}

	/**
	 * Allows scanner-black-large-size usage count to be set using an <em>int</em>.
	 *
	 * @param scannerBlackLargeSize <em>int</em> value scanner (black) large size usage count
	 *                              to be set.
	 */
	public void setScannerBlackLargeSize(int scannerBlackLargeSize) {
		// Stored unchecked and kept separate from scannerBlack.
		this.scannerBlackLargeSize = scannerBlackLargeSize;
	}
	/**
	 * Allows scanner-black-large-size usage count to be retrieved as an <em>int</em>.
	 *
	 * @return <em>int</em> value of scanner (black) large size usage count.
	 */
	public int getScannerBlackLargeSize() {
		// Zero until set; check isScannerBlackLargeSizeSupported first.
		return scannerBlackLargeSize;
	}
	/**
	 * Indicates whether the scanner-black-large-size usage count has been actually supported
	 * by the device that the usage count has been called for or not.
	 *
	 * @return <b>true</b> if the scanner-black-large-size usage count has been supported;
	 * otherwise <b>false</b>.
	 */
	public boolean isScannerBlackLargeSizeSupported() {
		return scannerBlackLargeSizeSupport;
	}
	/**
	 * Allows the scanner-black-large-size-usage-count-supported indicator to be set using a
	 * <em>boolean</em> value.
	 *
	 * @param scannerBlackLargeSizeSupport <em>boolean</em> value that will set the scanner-black-
	 *                                     large-size-usage-count-supported indicator: <b>true</b>
	 *                                     to indicate that the scanner-black-large-size usage count
	 *                                     has been supported; or <b>false</b> otherwise.
	 */
	protected void setScannerBlackLargeSizeSupport(boolean scannerBlackLargeSizeSupport) {
		// This large-size flag has its own field, scannerBlackLargeSizeSupport, unlike the
		// full-color one below.
		this.scannerBlackLargeSizeSupport = scannerBlackLargeSizeSupport;
	}

	/**
	 * Allows scanner-full-color usage count to be set using an <em>int</em>.
	 *
	 * @param scannerFullColor <em>int</em> value scanner (full color) usage count to be set.
	 */
	public void setScannerFullColor(int scannerFullColor) {
		// Stored as given with no range check; scannerFullColorSupport is not changed.
		this.scannerFullColor = scannerFullColor;
	}
	/**
	 * Allows the scanner-full-color usage count to be retrieved as an <em>int</em>.
	 *
	 * @return <em>int</em> value of scanner (full color) usage count.
	 */
	public int getScannerFullColor() {
		// Zero until set, whether supported or not.
		return scannerFullColor;
	}
	/**
	 * Indicates whether the scanner-full-color usage count has been actually supported by
	 * the device that the usage count has been called for or not.
	 *
	 * @return <b>true</b> if the scanner-full-color usage count has been supported; otherwise
	 * <b>false</b>.
	 */
	public boolean isScannerFullColorSupported() {
		return scannerFullColorSupport;
	}
	/**
	 * Allows the scanner-full-color-usage-count-supported indicator to be set using a
	 * <em>boolean</em> value.
	 *
	 * @param scannerFullColorSupport <em>boolean</em> value that will set the scanner-full-
	 *                                color-usage-count-supported indicator: <b>true</b> to
	 *                                indicate that the scanner-full-color usage count has been
	 *                                supported; or <b>false</b> otherwise.
	 */
	protected void setScannerFullColorSupport(boolean scannerFullColorSupport) {
		// Protected; the count is unaffected.
		this.scannerFullColorSupport = scannerFullColorSupport;
	}

	/**
	 * Allows scanner-full-color-large-size usage count to be set using an <em>int</em>.
	 *
	 * @param scannerFullColorLargeSize <em>int</em> value scanner (full color) large size usage
	 *                                  count to be set.
	 */
	public void setScannerFullColorLargeSize(int scannerFullColorLargeSize) {
		// Stored unchecked and independent of scannerFullColor.
		this.scannerFullColorLargeSize = scannerFullColorLargeSize;
	}
	/**
	 * Allows scanner-full-color-large-size usage count to be retrieved as an <em>int</em>.
	 *
	 * @return <em>int</em> value of scanner (full color) large size usage count.
	 */
	public int getScannerFullColorLargeSize() {
		// Zero until set; the flag returned by isScannerFullColorLargeSizeSupported tells whether
		// it is real.
		return scannerFullColorLargeSize;
	}
	/**
	 * Indicates whether the scanner-full-color-large-size usage count has been actually
	 * supported by the device that the usage count has been called for or not.
	 *
	 * @return <b>true</b> if the scanner-full-color-large-size usage count has been supported;
	 * otherwise <b>false</b>.
	 */
	public boolean isScannerFullColorLargeSizeSupported() {
		// The flag read here is the field scannerLargeSizeSupport, which the setter below also
		// writes, so the field name and the accessor name differ; a rename must keep both methods
		// on the same field.
		return scannerLargeSizeSupport;
	}
	/**
	 * Allows the scanner-full-color-large-size-usage-count-supported indicator to be set using a
	 * <em>boolean</em> value.
	 *
	 * @param scannerFullColorLargeSizeSupport <em>boolean</em> value that will set the scanner-
	 *                                         full-color-large-size-usage-count-supported
	 *                                         indicator: <b>true</b> to indicate that the
	 *                                         scanner-full-color-large-size usage count has been
	 *                                         supported; or <b>false</b> otherwise.
	 */
	protected void setScannerFullColorLargeSizeSupport(boolean scannerFullColorLargeSizeSupport) {
		// This writes scannerLargeSizeSupport, the same field that
		// isScannerFullColorLargeSizeSupported reads, so the pair stays consistent only while both
		// point at that one field.
		this.scannerLargeSizeSupport = scannerFullColorLargeSizeSupport;
	}

	/**
	 * Allows fax-black usage count to be set using an <em>int</em>.
	 *
	 * @param faxBlack <em>int</em> value fax (black) usage count to be set.
	 */
	public void setFaxBlack(int faxBlack) {
		// Stored as given; faxBlackSupport is not changed.
		this.faxBlack = faxBlack;
	}
	/**
	 * Allows fax-black usage count to be retrieved as an <em>int</em>.
	 *
	 * @return <em>int</em> value of fax (black) usage count.
	 */
	public int getFaxBlack() {
		// Zero both when unset and when the device reported zero.
		return faxBlack;
	}
	/**
	 * Indicates whether the fax-black usage count has been actually supported by the device
	 * that the usage count has been called for or not.
	 *
	 * @return <b>true</b> if the fax-black usage count has been supported; otherwise <b>false</b>.
	 */
	public boolean isFaxBlackSupported() {
		return faxBlackSupport;
	}
	/**
	 * Allows the fax-black-usage-count-supported indicator to be set using a <em>boolean</em>
	 * value.
	 *
	 * @param faxBlackSupport <em>boolean</em> value that will set the fax-black-usage-count-
	 *                        supported indicator: <b>true</b> to indicate that the fax-black
	 *                        usage count has been supported; or <b>false</b> otherwise.
	 */
	protected void setFaxBlackSupport(boolean faxBlackSupport) {
		// Protected, so only this package or a subclass marks support.
		this.faxBlackSupport = faxBlackSupport;
	}

	/**
	 * Allows fax-black-large-size usage count to be set using an <em>int</em>.
	 *
	 * @param faxBlackLargeSize <em>int</em> value fax (black) large size usage count to be set.
	 */
	public void setFaxBlackLargeSize(int faxBlackLargeSize) {
		// Stored unchecked and kept separate from faxBlack.
		this.faxBlackLargeSize = faxBlackLargeSize;
	}
	/**
	 * Allows fax-black-large-size usage count to be retrieved as an <em>int</em>.
	 *
	 * @return <em>int</em> value of fax (black) large size usage count.
	 */
	public int getFaxBlackLargeSize() {
		// Zero until set; check isFaxBlackLargeSizeSupported first.
		return faxBlackLargeSize;
	}
	/**
	 * Indicates whether the fax-black-large-size usage count has been actually supported
	 * by the device that the usage count has been called for or not.
	 *
	 * @return <b>true</b> if the fax-black-large-size usage count has been supported;
	 * otherwise <b>false</b>.
	 */
	public boolean isFaxBlackLargeSizeSupported() {
		return faxBlackLargeSizeSupport;
	}
	/**
	 * Allows the fax-black-large-size-usage-count-supported indicator to be set using a
	 * <em>boolean</em> value.
	 *
	 * @param faxBlackLargeSizeSupport <em>boolean</em> value that will set the fax-black-large-size-
	 *                                 usage-count-supported indicator: <b>true</b> to indicate
	 *                                 that the fax-black-large-size usage count has been supported;
	 *                                 or <b>false</b> otherwise.
	 */
	protected void setFaxBlackLargeSizeSupport(boolean faxBlackLargeSizeSupport) {
		// Independent of faxBlackSupport.
		this.faxBlackLargeSizeSupport = faxBlackLargeSizeSupport;
	}

	/**
	 * Allows fax-mono usage count to be set using an <em>int</em>.
	 *
	 * @param faxMono <em>int</em> value fax (mono) usage count to be set.
	 */
	public void setFaxMono(int faxMono) {
		// Stored as given with no range check.
		this.faxMono = faxMono;
	}
	/**
	 * Allows the fax-mono usage count to be retrieved as an <em>int</em>.
	 *
	 * @return <em>int</em> value of fax (mono) usage count.
	 */
	public int getFaxMono() {
		// Zero until set, whether or not the device reports it.
		return faxMono;
	}
	/**
	 * Indicates whether the fax-mono usage count has been actually supported by the device that
	 * the usage count has been called for or not.
	 *
	 * @return <b>true</b> if the fax-mono usage count has been supported; otherwise <b>false</b>.
	 */
	public boolean isFaxMonoSupported() {
		return faxMonoSupport;
	}
	/**
	 * Allows the fax-mono-usage-count-supported indicator to be set using a <em>boolean</em>
	 * value.
	 *
	 * @param faxMonoSupport <em>boolean</em> value that will set the fax-mono-usage-count-
	 *                       supported indicator: <b>true</b> to indicate that the fax-mono
	 *                       usage count has been supported; or <b>false</b> otherwise.
	 */
	protected void setFaxMonoSupport(boolean faxMonoSupport) {
		// Protected; the count is unaffected.
		this.faxMonoSupport = faxMonoSupport;
	}

	/**
	 * Allows fax-mono-large-size usage count to be set using an <em>int</em>.
	 *
	 * @param faxMonoLargeSize <em>int</em> value fax (mono) large size usage count to be set.
	 */
	public void setFaxMonoLargeSize(int faxMonoLargeSize) {
		// Stored unchecked and independent of faxMono.
		this.faxMonoLargeSize = faxMonoLargeSize;
	}
	/**
	 * Allows fax-mono-large-size usage count to be retrieved as an <em>int</em>.
	 *
	 * @return <em>int</em> value of fax (mono) large size usage count.
	 */
	public int getFaxMonoLargeSize() {
		// Zero until set; the matching flag tells whether it means anything.
		return faxMonoLargeSize;
	}
	/**
	 * Indicates whether the fax-mono-large-size usage count has been actually supported
	 * by the device that the usage count has been called for or not.
	 *
	 * @return <b>true</b> if the fax-mono-large-size usage count has been supported;
	 * otherwise <b>false</b>.
	 */
	public boolean isFaxMonoLargeSizeSupported() {
		return faxMonoLargeSizeSupport;
	}
	/**
	 * Allows the fax-mono-large-size-usage-count-supported indicator to be set using a
	 * <em>boolean</em> value.
	 *
	 * @param faxMonoLargeSizeSupport <em>boolean</em> value that will set the fax-mono-large-
	 * 								  size-usage-count-supported indicator: <b>true</b> to indicate
	 * 								  that the fax-mono-large-size usage count has been supported;
	 *								  or
	 *                                <b>false</b> otherwise.
	 */
	protected void setFaxMonoLargeSizeSupport(boolean faxMonoLargeSizeSupport) {
		// Independent of faxMonoSupport.
		this.faxMonoLargeSizeSupport = faxMonoLargeSizeSupport;
	}

	/**
	 * Allows fax-send usage count to be set using an <em>int</em>.
	 *
	 * @param faxSend <em>int</em> value fax (send) usage count to be set.
	 */
	public void setFaxSend(int faxSend) {
		// Stored as given; fax send has no large-size variant, and faxSendSupport is not changed.
		this.faxSend = faxSend;
	}
	/**
	 * Allows fax-send usage count to be retrieved as an <em>int</em>.
	 *
	 * @return <em>int</em> value of fax (send) usage count.
	 */
	public int getFaxSend() {
		// Zero both when unset and when the device reported zero.
		return faxSend;
	}
	/**
	 * Indicates whether the fax-send usage count has been actually supported by the device that
	 * the usage count has been called for or not.
	 *
	 * @return <b>true</b> if the fax-send usage count has been supported; otherwise <b>false</b>.
	 */
	public boolean isFaxSendSupported() {
		return faxSendSupport;
	}
	/**
	 * Allows the fax-send-usage-count-supported indicator to be set using a <em>boolean</em>
	 * value.
	 *
	 * @param faxSendSupport <em>boolean</em> value that will set the fax-send-usage-count-
	 *                       supported indicator: <b>true</b> to indicate that the fax-send
	 *                       usage count has been supported; or <b>false</b> otherwise.
	 */
	protected void setFaxSendSupport(boolean faxSendSupport) {
		// Protected, so the flag is set only from this package or a subclass.
		this.faxSendSupport = faxSendSupport;
	}

	/**
	 * Allows the fax-charge usage count to be set using an <em>int</em>.
	 *
	 * @param faxCharge <em>int</em> value of fax (charge) usage count to be set.
	 */
	public void setFaxCharge(int faxCharge) {
		// Stored as given with no range check; fax charge has no large-size variant.
		this.faxCharge = faxCharge;
	}
	/**
	 * Allows fax-charge usage count to be retrieved as an <em>int</em>.
	 *
	 * @return <em>int</em> value of fax (charge) usage count.
	 */
	public int getFaxCharge() {
		// Zero until set; check isFaxChargeSupported first.
		return faxCharge;
	}
	/**
	 * Indicates whether the fax-charge usage count has been actually supported by the device
	 * that the usage count has been called for or not.
	 *
	 * @return <b>true</b> if the fax(charge) usage count has been supported; otherwise <b>false</b>.
	 */
	public boolean isFaxChargeSupported() {
		return faxChargeSupport;
	}
	/**
	 * Allows the fax-charge-usage-count-supported indicator to be set using a <em>boolean</em>
	 * value.
	 *
	 * @param faxChargeSupport <em>boolean</em> value that will set the fax-charge-usage-count
	 *                         supported indicator: <b>true</b> to indicate that the fax (charge)
	 *                         usage count has been supported; or <b>false</b> otherwise.
	 */
	protected void setFaxChargeSupport(boolean faxChargeSupport) {
		// Protected; the count is unaffected.
		this.faxChargeSupport = faxChargeSupport;
	}

	/**
	 * Allows the black-image usage count to be set using an <em>int</em>.
	 *
	 * @param blackImage <em>int</em> value of black-image usage count.
	 */
	public void setBlackImage(int blackImage) {
		// Public, unlike the black-total and black-account setters, and stored unchecked;
		// blackImageSupport is not changed.
		this.blackImage = blackImage;
	}
	/**
	 * Allows black-image usage count to be retrieved as an <em>int</em>.
	 *
	 * @return <em>int</em> value of black-image usage count.
	 */
	public int getBlackImage() {
		// Zero until set, whether supported or not.
		return blackImage;
	}
	/**
	 * Indicates whether the black-image usage count has been actually supported by the device
	 * that the usage count has been called for or not.
	 *
	 * @return <b>true</b> if the black-image usage count has been supported; otherwise <b>false</b>.
	 */
	public boolean isBlackImageSupported() {
		return blackImageSupport;
	}
	/**
	 * Allows the black-image-usage-count-supported indicator to be set using a <em>boolean</em>
	 * value.
	 *
	 * @param blackImageSupport <em>boolean</em> value that will set the black-image-usage-count-
	 *                          supported indicator: <b>true</b> to indicate that the black-image
	 *                          usage count has been supported; or <b>false</b> otherwise.
	 */
	protected void setBlackImageSupport(boolean blackImageSupport) {
		// Protected like every support setter in this class.
		this.blackImageSupport = blackImageSupport;
	}

	/**
	 * Allows the black-total usage count to be set using an <em>int</em>.
	 *
	 * @param blackTotal <em>int</em> value of black-total usage count.
	 */
	protected void setBlackTotal(int blackTotal) {
		// Unlike setBlackImage, this setter is protected, so code outside this package or a
		// subclass can read the black-total count but never write it.
		this.blackTotal = blackTotal;
	}
	/**
	 * Allows black-total usage count to be retrieved as an <em>int</em>.
	 *
	 * @return <em>int</em> value of black-total usage count.
	 */
	public int getBlackTotal() {
		// Zero until same-package code or a subclass stores a value through the protected setter.
		return blackTotal;
	}
	/**
	 * Indicates whether the black-total usage count has been actually supported by the device
	 * that the usage count has been called for or not.
	 *
	 * @return <b>true</b> if the black-total usage count has been supported; otherwise <b>false</b>.
	 */
	public boolean isBlackTotalSupported() {
		return blackTotalSupport;
	}
	/**
	 * Allows the black-total-usage-count-supported indicator to be set using a <em>boolean</em>
	 * value.
	 *
	 * @param blackTotalSupport <em>boolean</em> value that will set the black-total-usage-count-
	 *                          supported indicator: <b>true</b> to indicate that the black-total
	 *                          usage count has been supported; or <b>false</b> otherwise.
	 */
	protected void setBlackTotalSupport(boolean blackTotalSupport) {
		// Protected; only this package or a subclass can mark black total as supported.
		this.blackTotalSupport = blackTotalSupport;
	}

	/**
	 * Allows the black-account usage count to be set using an <em>int</em>.
	 *
	 * @param blackAccount <em>int</em> value of black-account usage count.
	 */
	protected void setBlackAccount(int blackAccount) {
		// Protected like setBlackTotal: only same-package code or a subclass can store the
		// black-account count, while getBlackAccount stays public.
		this.blackAccount = blackAccount;
	}
	/**
	 * Allows black-account usage count to be retrieved as an <em>int</em>.
	 *
	 * @return <em>int</em> value of black-account usage count.
	 */
	public int getBlackAccount() {
		// Zero until a value is stored through the protected setter.
		return blackAccount;
	}
	/**
	 * Indicates whether the black-account usage count has been actually supported by the device
	 * that the usage count has been called for or not.
	 *
	 * @return <b>true</b> if the black-account usage count has been supported; otherwise <b>false</b>.
	 */
	public boolean isBlackAccountSupported() {
		return blackAccountSupport;
	}
	/**
	 * Allows the black-account-usage-count-supported indicator to be set using a <em>boolean</em>
	 * value.
	 *
	 * @param blackAccountSupport <em>boolean</em> value that will set the black-account-usage-count-
	 *                            supported indicator: <b>true</b> to indicate that the black-account
	 *                            usage count has been supported; or <b>false</b> otherwise.
	 */
	protected void setBlackAccountSupport(boolean blackAccountSupport) {
		// Protected; independent of the black-account count.
		this.blackAccountSupport = blackAccountSupport;
	}

	/**
	 * Allows the color-image usage count to be set using an <em>int</em>.
	 *
	 * @param colorImage <em>int</em> value of color-image usage count.
	 */
	public void setColorImage(int colorImage) {
		// Public, unlike the color-total and color-account setters, and stored unchecked;
		// colorImageSupport is not changed.
		this.colorImage = colorImage;
	}
	/**
	 * Allows color-image usage count to be retrieved as an <em>int</em>.
	 *
	 * @return <em>int</em> value of color-image usage count.
	 */
	public int getColorImage() {
		// Zero until set; check isColorImageSupported first.
		return colorImage;
	}
	/**
	 * Indicates whether the color-image usage count has been actually supported by the device
	 * that the usage count has been called for or not.
	 *
	 * @return <b>true</b> if the color image usage count has been supported; otherwise <b>false</b>.
	 */
	public boolean isColorImageSupported() {
		return colorImageSupport;
	}
	/**
	 * Allows the color-image-usage-count-supported indicator to be set using a <em>boolean</em>
	 * value.
	 *
	 * @param colorImageSupport <em>boolean</em> value that will set the color-image-usage-count-
	 *                          supported indicator: <b>true</b> to indicate that the color-image
	 *                          usage count has been supported; or <b>false</b> otherwise.
	 */
	protected void setColorImageSupport(boolean colorImageSupport) {
		// Protected like every support setter in this class.
		this.colorImageSupport = colorImageSupport;
	}

	/**
	 * Allows the color-total usage count to be set using an <em>int</em>.
	 *
	 * @param colorTotal <em>int</em> value of color-total usage count.
	 */
	protected void setColorTotal(int colorTotal) {
		// Protected, in contrast to the public setColorImage, so only same-package code or a
		// subclass can store the color-total count.
		this.colorTotal = colorTotal;
	}
	/**
	 * Allows color-total usage count to be retrieved as an <em>int</em>.
	 *
	 * @return <em>int</em> value of color-total usage count.
	 */
	public int getColorTotal() {
		// Zero until a value is stored through the protected setter.
		return colorTotal;
	}
	/**
	 * Indicates whether the color-total usage count has been actually supported by the device
	 * that the usage count has been called for or not.
	 *
	 * @return <b>true</b> if the color-total usage count has been supported; otherwise <b>false</b>.
	 */
	public boolean isColorTotalSupported() {
		return colorTotalSupport;
	}
	/**
	 * Allows the color-total-usage-count-supported indicator to be set using a <em>boolean</em>
	 * value.
	 *
	 * @param colorTotalSupport <em>boolean</em> value that will set the color-total-usage-count-
	 *                          supported indicator: <b>true</b> to indicate that the color-total
	 *                          usage count has been supported; or <b>false</b> otherwise.
	 */
	protected void setColorTotalSupport(boolean colorTotalSupport) {
		// Protected; independent of the color-total count.
		this.colorTotalSupport = colorTotalSupport;
	}

	/**
	 * Allows the color-account usage count to be set using an <em>int</em>.
	 *
	 * @param colorAccount <em>int</em> value of color-account usage count.
	 */
	protected void setColorAccount(int colorAccount) {
		// Protected like setColorTotal: the color-account count can be read by anyone but written
		// only from this package or a subclass.
		this.colorAccount = colorAccount;
	}
	/**
	 * Allows color-account usage count to be retrieved as an <em>int</em>.
	 *
	 * @return <em>int</em> value of color-account usage count.
	 */
	public int getColorAccount() {
		// Zero until a value is stored through the protected setter.
		return colorAccount;
	}
	/**
	 * Indicates whether the color-account usage count has been actually supported by the device
	 * that the usage count has been called for or not.
	 *
	 * @return <b>true</b> if the color-account usage count has been supported; otherwise <b>false</b>.
	 */
	public boolean isColorAccountSupported() {
		return colorAccountSupport;
	}
	/**
	 * Allows the color-account-usage-count-supported indicator to be set using a <em>boolean</em>
	 * value.
	 *
	 * @param colorAccountSupport <em>boolean</em> value that will set the color-account-usage-count-
	 *                            supported indicator: <b>true</b> to indicate that the color-account
	 *                            usage count has been supported; or <b>false</b> otherwise.
	 */
	protected void setColorAccountSupport(boolean colorAccountSupport) {
		// Protected; independent of the color-account count.
		this.colorAccountSupport = colorAccountSupport;
	}

	/**
	 * Allows the scan-total usage count to be set using an <em>int</em>.
	 *
	 * @param scanTotal <em>int</em> value of scan-total usage count.
	 */
	protected void setScanTotal(int scanTotal) {
		// Protected, so the scan-total count is written only from this package or a subclass,
		// unlike the public per-scanner setters such as setScannerBlack.
		this.scanTotal = scanTotal;
	}
	/**
	 * Allows scan-total usage count to be retrieved as an <em>int</em>.
	 *
	 * @return <em>int</em> value of scan-total usage count.
	 */
	public int getScanTotal() {
		// Zero until a value is stored through the protected setter; it is a separate field, not a
		// sum of the scanner counts.
		return scanTotal;
	}
	/**
	 * Indicates whether the scan-total usage count has been actually supported by the device
	 * that the usage count has been called for or not.
	 *
	 * @return <b>true</b> if scan-total usage count has been supported; otherwise <b>false</b>.
	 */
	public boolean isScanTotalSupported() {
		return scanTotalSupport;
	}
	/**
	 * Allows the scan-total-usage-count-supported indicator to be set using a <em>boolean</em>
	 * value.
	 *
	 * @param scanTotalSupport <em>boolean</em> value that will set the scan-total-usage-count-
	 *                         supported indicator: <b>true</b> to indicate that the scan-total
	 *                         usage count has been supported; or <b>false</b> otherwise.
	 */
	protected void setScanTotalSupport(boolean scanTotalSupport) {
		// Protected; independent of the scan-total count.
		this.scanTotalSupport = scanTotalSupport;
	}
}
