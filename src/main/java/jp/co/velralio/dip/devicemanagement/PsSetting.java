package jp.co.velralio.dip.devicemanagement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import jp.co.velralio.dip.logging.LogHelper;

/**
 * This class provides PS setting of the printer.
 * <p>
 * Set a supported value to the item. If an unsupported value is set, a
 * DeviceManagementException occurs when calling an update method.
 */
public class PsSetting extends AbstractPrinterCapable {
	
	/**
	 * The key name indicating the item that indicates job timeout (int-type)
	 */
	public static final String ITEM_JOB_TIMEOUT_INT = "Job Timeout";
	
	/**
	 * The key name indicating the item that indicates whether this item is enable (boolean-type)
	 */
	private static final String ITEM_JOB_TIMEOUT_BOOLEAN = "Job Timeout Setting Priority";
	
	/**
	 * The key name indicating the item that indicates wait timeout (int-type)
	 */
	public static final String ITEM_WAIT_TIMEOUT_INT = "Wait Timeout";
	
	/**
	 * The key name indicating the item that indicates whether this item is enable (boolean-type)
	 */
	private static final String ITEM_WAIT_TIMEOUT_BOOLEAN = "Wait Timeout Setting Priority";
	
	/**
	 * The key name indicating the item that indicates the setting value of
	 * duplex printing (enum-type)
	 */
	public static final String ITEM_DUPLEX_ENUM = "Duplex";

	/**
	 * The key name indicating the item that indicates whether blank pages of
	 * duplex printing ware skipped (boolean-type)
	 */
	public static final String ITEM_BLANK_PAGE_PRINT_BOOLEAN = "Blank Page Print";

	/**
	 * The key name indicating the item that indicates the data transfer method (boolean-type)
	 */
	public static final String ITEM_DATA_FORMAT_BOOLEAN = "Data Format";
	
	/**
	 * The key name indicating the item that indicates the printing resolution
	 * (enum-type)
	 */
	public static final String ITEM_RESOLUTION_ENUM = "Resolution";

	/**
	 * The key name indicating the item that indicates the color setting (enum-type)
	 */
	public static final String ITEM_COLOR_SETTEING_ENUM = "Color Setting";

	/**
	 * The key name indicating the item that indicates color profile details (enum-type)
	 */
	public static final String ITEM_COLOR_PROFILE_ENUM = "Color Profile";
	
	/**
	 * The key name indicating the item that indicates the color model (boolean-type)
	 */
	public static final String ITEM_PROCESS_COLOR_MODEL_BOOLEAN = "Process Color Model";

	/**
	 * The key name indicating the item that indicates edge to edge print (boolean-type)
	 */
	public static final String ITEM_EDGE_TO_EDGE_PRINT_BOOLEAN = "Edge to Edge Print";

	/**
	 * The key name indicating the item that indicates the orientation auto detect (boolean-type)
	 */
	public static final String ITEM_ORIENTATION_AUTO_DETECT_BOOLEAN = "Orientation Auto Detect";

	/** List of the all items */
	private static final Collection ALL_ITEMS;
	static {
		// The iteration order of getItems() follows this sequence. The two private priority items
		// are not listed, because they are only sent alongside their int items.
		ALL_ITEMS = new ArrayList();
		ALL_ITEMS.add(ITEM_JOB_TIMEOUT_INT);
		ALL_ITEMS.add(ITEM_EDGE_TO_EDGE_PRINT_BOOLEAN);
		ALL_ITEMS.add(ITEM_DUPLEX_ENUM);
		ALL_ITEMS.add(ITEM_WAIT_TIMEOUT_INT);
		ALL_ITEMS.add(ITEM_COLOR_SETTEING_ENUM);
		ALL_ITEMS.add(ITEM_COLOR_PROFILE_ENUM);
		ALL_ITEMS.add(ITEM_PROCESS_COLOR_MODEL_BOOLEAN);
		ALL_ITEMS.add(ITEM_EDGE_TO_EDGE_PRINT_BOOLEAN);
		ALL_ITEMS.add(ITEM_ORIENTATION_AUTO_DETECT_BOOLEAN);
		ALL_ITEMS.add(ITEM_RESOLUTION_ENUM);
		ALL_ITEMS.add(ITEM_BLANK_PAGE_PRINT_BOOLEAN);
		ALL_ITEMS.add(ITEM_DATA_FORMAT_BOOLEAN);
	}
	
	/** List of the Enum-type items */
	private static final Collection ENUM_ITEMS;
	static {
		// Enum items are sent as their raw strings. The boolean items, though also sent as enum
		// strings, are not listed here.
		ENUM_ITEMS = new ArrayList();
		ENUM_ITEMS.add(ITEM_COLOR_SETTEING_ENUM);
		ENUM_ITEMS.add(ITEM_DUPLEX_ENUM);
		ENUM_ITEMS.add(ITEM_COLOR_PROFILE_ENUM);
		ENUM_ITEMS.add(ITEM_RESOLUTION_ENUM);
	}

	/** List of the Int-type items */
	private static final Collection INT_ITEMS;
	static {
		// Both int items are timeouts. Each is sent only while its matching priority flag is true.
		INT_ITEMS = new ArrayList();
		INT_ITEMS.add(ITEM_JOB_TIMEOUT_INT);
		INT_ITEMS.add(ITEM_WAIT_TIMEOUT_INT);
	}

	/** Value of the item indicating whether jobTimeout is enabled */
	private Boolean jobTimeoutPriority = null;

	/** Value of the item indicating job timeout */
	private Integer jobTimeout = null;

	/** Value of the item indicating whether waitTimeout is enabled */
	private Boolean waitTimeoutPriority = null;

	/** Value of the item indicating wait timeout */
	private Integer waitTimeout = null;

	/** Value of the item indicating the setting value of Duplex printing */
	private String duplex = null;

	/** Value of the item indicating whether blank pages of Duplex printing ware skipped */
	private Boolean blankPagePrint = null;

	/** Value of the item indicating the data transfer method */
	private Boolean dataFormat = null;
	
	/** Value of the item indicating the printing resolution */
	private String resolution = null;

	/** Value of the item indicating the color setting */
	private String colorSetting = null;

	/** Value of the item indicating color profile details */
	private String colorProfile = null;

	/** Value of the item indicating the color model */
	private Boolean processColorModel = null;

	/** Value of the item indicating edge to edge print */
	private Boolean edgeToEdgePrint = null;

	/** Value of the item indicating the orientation auto detect */
	private Boolean orientationAutoDetect = null;
	
	/** LogHelper */
	private static final LogHelper LOG =
		new LogHelper( (PsSetting.psSettingClass == null) ? (PsSetting.psSettingClass = classForName("jp.co.velralio.dip.devicemanagement.PsSetting")) : PsSetting.psSettingClass );

	/**
	 * Get the all items.
	 * 
	 * @see AbstractPrinterCapable#getItems()
	 */
	List getItems() {
		return (List) ALL_ITEMS;
	}
	
	/**
	 * Get the Enum-type items.
	 * 
	 * @see AbstractPrinterCapable#getEnumItems()
	 */
	List getEnumItems() {
		return (List) ENUM_ITEMS;
	}

	/**
	 * Get the Int-type items.
	 * 
	 * @see AbstractPrinterCapable#getIntItems()
	 */
	List getIntItems() {
		return (List) INT_ITEMS;
	}
	
	/**
	 * Constructor
	 */
	public PsSetting(Printer printer) {
		super(printer, "printer.PSSettings", "printer.PSSettings:0");
	}
	
	/**
	 * Get whether jobTimeout is enabled
	 */
	public boolean isJobTimeoutPriority() {
		return getBooleanValue(jobTimeoutPriority);
	}

	/**
	 * Get the value of the item indicating job timeout
	 */
	public int getJobTimeout() {
		return getIntValue(jobTimeout);
	}	

	/**
	 * Enable a job timeout of the printer.
	 * 
	 * @param jobTimeout
	 */
	public void enableJobTimeout(int jobTimeout) {
		// Enabling sets the priority and the value together, so makeIntItemsFieldList sends
		// "Machine Settings" followed by the number, e.g. 60.
		this.jobTimeoutPriority = new Boolean(true);
		this.jobTimeout = new Integer(jobTimeout);
	}
	
	/**
	 * Disable a job timeout of the printer.
	 */
	public void disableJobTimeout() {
		// Only the priority changes. The stored timeout is kept but is no longer sent, because
		// makeIntItemsFieldList checks the priority first.
		this.jobTimeoutPriority = new Boolean(false);
	}

	/**
	 * Get whether waitTimeout is enabled
	 */
	public boolean isWaitTimeoutPriority() {
		return getBooleanValue(waitTimeoutPriority);
	}
	
	/**
	 * Get the value of the item indicating wait timeout
	 */
	public int getWaitTimeout() {
		return getIntValue(waitTimeout);
	}

	/**
	 * Enable a wait timeout of the printer.
	 * 
	 * @param waitTimeout
	 */
	public void enableWaitTimeout(int waitTimeout) {
		// Same pairing as enableJobTimeout: priority true plus the number to send.
		this.waitTimeoutPriority = new Boolean(true);
		this.waitTimeout = new Integer(waitTimeout);
	}
	
	/**
	 * Disable a wait timeout of the printer.
	 */
	public void disableWaitTimeout() {
		// The stored wait timeout is kept but skipped on update while the priority is false.
		this.waitTimeoutPriority = new Boolean(false);
	}
	
	/**
	 * Get the setting value of Duplex printing
	 */
	public String getDuplex() {
		return duplex;
	}

	/**
	 * Set the setting value of Duplex printing
	 */
	public void setDuplex(String duplex) {
		if (duplex == null) {
			throw new IllegalArgumentException(
					"illegal parameter is specified.");
		}
		this.duplex = duplex;
	}

	/**
	 * Get whether blank pages of Duplex printing ware skipped
	 */
	public boolean isBlankPagePrint() {
		return getBooleanValue(blankPagePrint);
	}

	/**
	 * Set whether blank pages of Duplex printing ware skipped
	 */
	public void setBlankPagePrint(boolean blankPagePrint) {
		this.blankPagePrint = new Boolean(blankPagePrint);
	}

	/**
	 * Get the data transfer method
	 */
	public boolean isDataFormat() {
		return getBooleanValue(dataFormat);
	}

	/**
	 * Set the data transfer method
	 */
	public void setDataFormat(boolean dataFormat) {
		this.dataFormat = new Boolean(dataFormat);
	}
	
	/**
	 * Get the printing resolution
	 */
	public String getResolution() {
		return resolution;
	}

	/**
	 * Set the printing resolution
	 */
	public void setResolution(String resolution) {
		if (resolution == null) {
			throw new IllegalArgumentException(
					"illegal parameter is specified.");
		}
		this.resolution = resolution;
	}
	
	/**
	 * Get the color setting
	 */
	public String getColorSetting() {
		return colorSetting;
	}

	/**
	 * Set the color setting
	 */
	public void setColorSetting(String colorSetting) {
		if (colorSetting == null) {
			throw new IllegalArgumentException(
					"illegal parameter is specified.");
		}
		this.colorSetting = colorSetting;
	}

	/**
	 * Get color profile details
	 */
	public String getColorProfile() {
		return colorProfile;
	}

	/**
	 * Set color profile details
	 */
	public void setColorProfile(String colorProfile) {
		if (colorProfile == null) {
			throw new IllegalArgumentException(
					"illegal parameter is specified.");
		}
		this.colorProfile = colorProfile;
	}
	
	/**
	 * Get the color model
	 */
	public boolean isProcessColorModel() {
		return getBooleanValue(processColorModel);
	}

	/**
	 * Set the color model
	 */
	public void setProcessColorModel(boolean processColorModel) {
		this.processColorModel = new Boolean(processColorModel);
	}
	
	/**
	 * Get edge to edge print
	 */
	public boolean isEdgeToEdgePrint() {
		return getBooleanValue(edgeToEdgePrint);
	}

	/**
	 * Set edge to edge print
	 */
	public void setEdgeToEdgePrint(boolean edgeToEdgePrint) {
		this.edgeToEdgePrint = new Boolean(edgeToEdgePrint);
	}

	/**
	 * Get the orientation auto detect
	 */
	public boolean isOrientationAutoDetect() {
		return getBooleanValue(orientationAutoDetect);
	}

	/**
	 * Set the orientation auto detect
	 */
	public void setOrientationAutoDetect(boolean orientationAutoDetect) {
		this.orientationAutoDetect = new Boolean(orientationAutoDetect);
	}

	/**
	 * Return whether this feature is supported by the target device.
	 * 
	 * @param stub
	 * @param className
	 * @return
	 */
	static boolean isSupported(DeviceManagementServiceStub stub, String[] className) {
		return stub.isObjectClassExist(className, "printer.PSSettings");
	}
	
	/**
	 * Factory method.
	 * Read a PS setting of the printer and create a PsSetting instance.
	 * 
	 * @param printer
	 * @return
	 * @throws DeviceManagementException
	 */
	static PsSetting getInstance(Printer printer) throws DeviceManagementException {
		LOG.wsCall("getInstance","");
		PsSetting ps = new PsSetting(printer);
		ps.read();
		LOG.wsReturn("getInstance","");
		return ps;
	}

	/**
	 * Read a PS setting of the printer.
	 * 
	 * @throws DeviceManagementException
	 *             An exception occurs on the target device
	 */
	private void read() throws DeviceManagementException {
		// Every item is read whether or not the device lists it as supported. Support is checked
		// only when the update list is built.
		readEnumItems();
		readIntItems();
		readBooleanItems();
	}
	
	/**
	 * Read a PS setting of the printer.
	 * 
	 * @throws DeviceManagementException
	 *             An exception occurs on the target device
	 */
	private void readEnumItems() throws DeviceManagementException {

		// Duplex
		duplex = getItemValue(ITEM_DUPLEX_ENUM);

		// Resolution
		resolution = getItemValue(ITEM_RESOLUTION_ENUM);
		
		// Color Setting
		colorSetting = getItemValue(ITEM_COLOR_SETTEING_ENUM);

		// Color Profile
		colorProfile = getItemValue(ITEM_COLOR_PROFILE_ENUM);
	}

	/**
	 * Read a PS setting of the printer.
	 * 
	 * @throws DeviceManagementException
	 *             An exception occurs on the target device
	 */
	private void readIntItems() throws DeviceManagementException {

		// Job Timeout
		jobTimeout = new Integer(getIntegerItemValue(ITEM_JOB_TIMEOUT_INT));

		// Wait Timeout
		waitTimeout = new Integer(getIntegerItemValue(ITEM_WAIT_TIMEOUT_INT));

	}
	
	/**
	 * Read a PS setting of the printer.
	 * 
	 * @throws DeviceManagementException
	 *             An exception occurs on the target device
	 */
	private void readBooleanItems() throws DeviceManagementException {

		// Blank Page Print
		blankPagePrint = new Boolean(exchangeEnumCandidatesToBoolean(getItemValue(ITEM_BLANK_PAGE_PRINT_BOOLEAN)));
		
		// Data Format
		dataFormat = new Boolean(exchangeEnumCandidatesToBoolean(getItemValue(ITEM_DATA_FORMAT_BOOLEAN)));

		// Process Color Model
		processColorModel = new Boolean(exchangeEnumCandidatesToBoolean(getItemValue(ITEM_PROCESS_COLOR_MODEL_BOOLEAN)));

		// Edge to Edge Print
		edgeToEdgePrint = new Boolean(exchangeEnumCandidatesToBoolean(getItemValue(ITEM_EDGE_TO_EDGE_PRINT_BOOLEAN)));

		// Orientation Auto Detect
		orientationAutoDetect = new Boolean(exchangeEnumCandidatesToBoolean(getItemValue(ITEM_ORIENTATION_AUTO_DETECT_BOOLEAN)));

		// Job Timeout Setting Priority
		jobTimeoutPriority = new Boolean(exchangeEnumCandidatesToBoolean(getItemValue(ITEM_JOB_TIMEOUT_BOOLEAN)));

		// Wait Timeout Setting Priority
		waitTimeoutPriority = new Boolean(exchangeEnumCandidatesToBoolean(getItemValue(ITEM_WAIT_TIMEOUT_BOOLEAN)));
	}

	/**
	 * Update a PS setting of the printer.
	 * 
	 * @param stub
	 * 
	 * @throws DeviceManagementException
	 *             An invalid parameter is set, or an exception occurs on the
	 *             target device
	 */
	void update(DeviceManagementServiceStub stub) throws DeviceManagementException {
		// Nothing is sent to the device when no supported item yields a field.
		List psFieldList = makePsSettingFieldList();
		
		// Check a value to be updates is set.
		if (psFieldList.isEmpty()) {
			return;
		}

		LOG.wsCall("update","updateObjectFieldList");
		stub.updateObjectFieldList("printer.PSSettings", "printer.PSSettings:0", psFieldList);
		LOG.wsReturn("update","updateObjectFieldList");
	}
	
	/**
	 * Make a filed list to update
	 * 
	 * @return
	 */
	private List makePsSettingFieldList() throws DeviceManagementException {
		
		List fields = new ArrayList();

		// Supported items are fetched on each update, so fields the device does not list are never
		// sent.
		List printerItems = Arrays.asList(getSupportedPrinterItems());

		// Fields are appended in the order enum, int, boolean, which is the order they appear in
		// the update request.
		makeEnumItemsFieldList(printerItems, fields);

		makeIntItemsFieldList(printerItems, fields);
		
		makeBooleanItemsFieldList(printerItems, fields);
		
		return fields;
	}

	/**
	 * Make a Enum-type filed list to update
	 * 
	 * @param printerItems
	 * @param fields
	 */
	private void makeEnumItemsFieldList(List printerItems, List fields) {
		// Duplex
		if (printerItems.contains(ITEM_DUPLEX_ENUM)) {
			addEnumRdhDmFieldToUpdateFieldList(duplex, ITEM_DUPLEX_ENUM, fields);
		}

		// Resolution
		if (printerItems.contains(ITEM_RESOLUTION_ENUM)) {
			addEnumRdhDmFieldToUpdateFieldList(resolution, ITEM_RESOLUTION_ENUM, fields);
		}

		// Color Setting
		if (printerItems.contains(ITEM_COLOR_SETTEING_ENUM)) {
			addEnumRdhDmFieldToUpdateFieldList(colorSetting, ITEM_COLOR_SETTEING_ENUM, fields);
		}

		// Color Profile
		if (printerItems.contains(ITEM_COLOR_PROFILE_ENUM)) {
			addEnumRdhDmFieldToUpdateFieldList(colorProfile, ITEM_COLOR_PROFILE_ENUM, fields);
		}
	}

	/**
	 * Make a Int-type filed list to update
	 * 
	 * @param printerItems
	 * @param fields
	 */
	private void makeIntItemsFieldList(List printerItems, List fields) {
		// Job timeout
		if (printerItems.contains(ITEM_JOB_TIMEOUT_INT)) {
			// The priority field goes first whenever the int item is supported, so disabling a
			// timeout still sends "Driver/Command Settings".
			addEnumRdhDmFieldToUpdateFieldList(exchangeBooleanToEnumCandidates(jobTimeoutPriority, ITEM_JOB_TIMEOUT_BOOLEAN), ITEM_JOB_TIMEOUT_BOOLEAN, fields);
			// The timeout number follows only when enabled. A null priority counts as false here,
			// so no number is sent.
			if (isJobTimeoutPriority()) {
				addUnsignedIntRdhDmFieldToUpdateFieldList(jobTimeout, ITEM_JOB_TIMEOUT_INT, fields);
			}
		}

		// Wait timeout
		if (printerItems.contains(ITEM_WAIT_TIMEOUT_INT)) {
			// Same rule as the job timeout: priority first, then the number only while enabled.
			addEnumRdhDmFieldToUpdateFieldList(exchangeBooleanToEnumCandidates(waitTimeoutPriority, ITEM_WAIT_TIMEOUT_BOOLEAN), ITEM_WAIT_TIMEOUT_BOOLEAN, fields);
			if (isWaitTimeoutPriority()) {
				addUnsignedIntRdhDmFieldToUpdateFieldList(waitTimeout, ITEM_WAIT_TIMEOUT_INT, fields);
			}
		}
	}
	
	/**
	 * Make a Boolean-type filed list to update
	 * 
	 * @param printerItems
	 * @param fields
	 */
	private void makeBooleanItemsFieldList(List printerItems, List fields) {
		// Blank Page Print
		if (printerItems.contains(ITEM_BLANK_PAGE_PRINT_BOOLEAN)) {
			// Each boolean is converted to the item's own enum strings. A null value converts to
			// null.
			addEnumRdhDmFieldToUpdateFieldList(exchangeBooleanToEnumCandidates(blankPagePrint, ITEM_BLANK_PAGE_PRINT_BOOLEAN), ITEM_BLANK_PAGE_PRINT_BOOLEAN, fields);
		}

		// Data Format
		if (printerItems.contains(ITEM_DATA_FORMAT_BOOLEAN)) {
			addEnumRdhDmFieldToUpdateFieldList(exchangeBooleanToEnumCandidates(dataFormat, ITEM_DATA_FORMAT_BOOLEAN), ITEM_DATA_FORMAT_BOOLEAN, fields);
		}

		// Process Color Model
		if (printerItems.contains(ITEM_PROCESS_COLOR_MODEL_BOOLEAN)) {
			addEnumRdhDmFieldToUpdateFieldList(exchangeBooleanToEnumCandidates(processColorModel, ITEM_PROCESS_COLOR_MODEL_BOOLEAN), ITEM_PROCESS_COLOR_MODEL_BOOLEAN, fields);
		}

		// Edge to Edge Print
		if (printerItems.contains(ITEM_EDGE_TO_EDGE_PRINT_BOOLEAN)) {
			addEnumRdhDmFieldToUpdateFieldList(exchangeBooleanToEnumCandidates(edgeToEdgePrint, ITEM_EDGE_TO_EDGE_PRINT_BOOLEAN), ITEM_EDGE_TO_EDGE_PRINT_BOOLEAN, fields);
		}

		// Orientation Auto Detect
		if (printerItems.contains(ITEM_ORIENTATION_AUTO_DETECT_BOOLEAN)) {
			addEnumRdhDmFieldToUpdateFieldList(exchangeBooleanToEnumCandidates(orientationAutoDetect, ITEM_ORIENTATION_AUTO_DETECT_BOOLEAN), ITEM_ORIENTATION_AUTO_DETECT_BOOLEAN, fields);
		}
	}

	/**
	 * Exchange an enum-candidate to a boolean.
	 * 
	 * @param value
	 * @return
	 */
	private boolean exchangeEnumCandidatesToBoolean(String value) {
		// A missing device value reads as false.
		if (value == null) {
			return false;
		}
		// Exact, case-sensitive match against the true string of each item family from
		// exchangeBooleanToEnumCandidates. "Off", "TBCP", "Black & White" and "Driver/Command
		// Settings" all give false.
		if ((value.equals("On"))
				|| (value.equals("Machine Settings"))
				|| (value.equals("Binary Data"))
				|| (value.equals("Color"))) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Exchange a boolean to an enum-candidate. Returns null if the value is null.
	 * 
	 * @param value
	 * @param item
	 * @return
	 */
	private String exchangeBooleanToEnumCandidates(Boolean value, String item) {
		
		// Stays null when value is null, so the caller receives null rather than an "Off"-style
		// string.
		String result = null;
		
		if (value != null) {
	
			// The pairs must stay the reverse of exchangeEnumCandidatesToBoolean. For example,
			// dataFormat true gives "Binary Data" and false gives "TBCP".
			if ((item.equals(ITEM_JOB_TIMEOUT_BOOLEAN)) || (item.equals(ITEM_WAIT_TIMEOUT_BOOLEAN))) {
				result = (value.booleanValue() ? "Machine Settings" : "Driver/Command Settings");
			} else if (item.equals(ITEM_DATA_FORMAT_BOOLEAN)) {
				result = (value.booleanValue() ? "Binary Data" : "TBCP");
			} else if (item.equals(ITEM_PROCESS_COLOR_MODEL_BOOLEAN)) {
				result = (value.booleanValue() ? "Color" : "Black & White");
			} else {
				// Blank Page Print, Edge to Edge Print and Orientation Auto Detect use plain
				// "On"/"Off".
				result = (value.booleanValue() ? "On" : "Off");
			}
		}
		
		return result;
	}

	/**
	 * Must keep no initializer. LOG's initializer assigns this field during class initialization
	 * before this declaration is reached.
	 */
	static Class psSettingClass;
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (java.lang.ClassNotFoundException e) {
			// Wrapped as an Error so the unchecked failure can leave the static initializer of
			// LOG.
			throw new java.lang.NoClassDefFoundError(e.getMessage());
		}
    }
}
