/*
 * Holds a printer's PCL settings as fifteen named items, read from the device in one pass and
 * written back as a list of field updates. getInstance builds an object for a printer, and read
 * fills every field: five enum items as strings, four integer items wrapped as Integer, and six
 * on/off items whose device strings are mapped to booleans. Callers then change values through the
 * setters and pass the object to update. That method builds the field list from only the items the
 * printer reports as supported and sends it in a single updateObjectFieldList call on the
 * printer.PCLSettings object. The three static item lists are exposed through getItems,
 * getEnumItems and getIntItems.
 */
package jp.co.velralio.dip.devicemanagement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import jp.co.velralio.dip.logging.LogHelper;

/**
 * PclSetting class
 */
public class PclSetting extends AbstractPrinterCapable{

	/**
	 * Item names are the keys used both to read values with getItemValue and to name fields in an
	 * update; the suffix gives the Java type each item is held as.
	 */
	public static final String ITEM_PAGE_SIZE_ENUM  = "Page Size";

	public static final String ITEM_EDGE_TO_EDGE_PRINT_BOOLEAN = "Edge to Edge Print";

	public static final String ITEM_DUPLEX_ENUM = "Duplex";

	public static final String ITEM_ORIENTATION_BOOLEAN = "Orientation";

	public static final String ITEM_FORM_LINES_INT = "Form Lines";

	public static final String ITEM_FONT_SOURCE_ENUM = "Font Source";

	public static final String ITEM_FONT_NUMBER_INT = "Font Number";

	public static final String ITEM_POINT_SIZE_INT = "Point Size";

	public static final String ITEM_FONT_PITCH_INT = "Font Pitch";

	public static final String ITEM_SYMBOL_SET_ENUM = "Symbol Set";

	public static final String ITEM_COURIER_FONT_BOOLEAN = "Courier Font";

	public static final String ITEM_EXTEND_A4_WIDTH_BOOLEAN = "Extend A4 Width";

	public static final String ITEM_APPEND_CR_TO_LF_BOOLEAN = "Append CR to LF";

	public static final String ITEM_RESOLUTION_ENUM = "Resolution";

	public static final String ITEM_BLANK_PAGE_PRINT_BOOLEAN = "Blank Page Print";

	/**
	 * Each value field starts null and is filled by read; the setters never store null, rejecting
	 * a null String with IllegalArgumentException and boxing primitives otherwise.
	 */
	private String pageSize = null;

	private Boolean edgeToEdgePrint = null;

	private String duplex = null;

	/**
	 * true stands for Portrait and false for Landscape, per the two conversion helpers at the end
	 * of the class.
	 */
	private Boolean orientaion = null;
 
	private Integer formLines = null;

	private String fontSource = null;

	private Integer fontNumber = null;

	private Integer pointSize = null;

	private String symbolSet = null;

	/**
	 * true stands for Regular and false for Dark.
	 */
	private Boolean courierFont = null;

	private Boolean extendA4Width = null;

	private Boolean appendCRToLF = null;

	private String resolution = null;

	private Boolean blankPagePrint = null;

	private Integer fontPitch = null;

	/**
	 * All fifteen item names in declaration order; it is an ArrayList, which is why getItems can
	 * cast it to List.
	 */
	private static final Collection ALL_ITEMS = new ArrayList();

	static {
		ALL_ITEMS.add(ITEM_PAGE_SIZE_ENUM);
		ALL_ITEMS.add(ITEM_EDGE_TO_EDGE_PRINT_BOOLEAN);
		ALL_ITEMS.add(ITEM_DUPLEX_ENUM);
		ALL_ITEMS.add(ITEM_ORIENTATION_BOOLEAN);
		ALL_ITEMS.add(ITEM_FORM_LINES_INT);
		ALL_ITEMS.add(ITEM_FONT_SOURCE_ENUM);
		ALL_ITEMS.add(ITEM_FONT_NUMBER_INT);
		ALL_ITEMS.add(ITEM_POINT_SIZE_INT);
		ALL_ITEMS.add(ITEM_FONT_PITCH_INT);
		ALL_ITEMS.add(ITEM_SYMBOL_SET_ENUM);
		ALL_ITEMS.add(ITEM_COURIER_FONT_BOOLEAN);
		ALL_ITEMS.add(ITEM_EXTEND_A4_WIDTH_BOOLEAN);
		ALL_ITEMS.add(ITEM_APPEND_CR_TO_LF_BOOLEAN);
		ALL_ITEMS.add(ITEM_RESOLUTION_ENUM);
		ALL_ITEMS.add(ITEM_BLANK_PAGE_PRINT_BOOLEAN);

	}

	/**
	 * The five items held as plain strings; the six boolean items are only in ALL_ITEMS and appear
	 * in neither this list nor INT_ITEMS.
	 */
	private static final Collection ENUM_ITEMS = new ArrayList();

	static {
		ENUM_ITEMS.add(ITEM_PAGE_SIZE_ENUM);
		ENUM_ITEMS.add(ITEM_DUPLEX_ENUM);
		ENUM_ITEMS.add(ITEM_FONT_SOURCE_ENUM);
		ENUM_ITEMS.add(ITEM_SYMBOL_SET_ENUM);
		ENUM_ITEMS.add(ITEM_RESOLUTION_ENUM);
	}

	/**
	 * The four items held as Integer.
	 */
	private static final Collection INT_ITEMS = new ArrayList();

	static {
		INT_ITEMS.add(ITEM_FORM_LINES_INT);
		INT_ITEMS.add(ITEM_FONT_NUMBER_INT);
		INT_ITEMS.add(ITEM_POINT_SIZE_INT);
		INT_ITEMS.add(ITEM_FONT_PITCH_INT);
	}

	/**
	 * Logger tagged with this class, using the same lazy class$ lookup as the other setting
	 * classes, cached in pclSettingClass.
	 */
	private static final LogHelper LOG = new LogHelper((PclSetting.pclSettingClass == null) ? (PclSetting.pclSettingClass = class$("jp.co.velralio.dip.devicemanagement.PclSetting"))
			: PclSetting.pclSettingClass);
	static Class pclSettingClass;

	/**
	 * constructor
	 * @param printer printer
	 */
	public PclSetting(Printer printer) {
		// The superclass gets the object class and instance name that update also uses in its
		// updateObjectFieldList call.
		super(printer, "printer.PCLSettings", "printer.PCLSettings:0");
	}

	/**
	 * Returns the shared static list itself, not a copy, so any change a caller makes affects
	 * every PclSetting.
	 */
	List getItems(){
		return (List)ALL_ITEMS;
	}

	List getEnumItems(){
		return (List)ENUM_ITEMS;
	}

	List getIntItems(){
		return (List)INT_ITEMS;
	}

	/**
	 *Get page size
	 * @return String
	 */
	public String getPageSize(){
		return pageSize;
	}

	/**
	 *Set page size
	 * @param pageSize String
	 */
	public void setPageSize(String pageSize){
		// A null page size is refused, so a value once set cannot be cleared back to null.
		if(pageSize == null)
			throw new IllegalArgumentException("illegal parameter is specified.");
		this.pageSize = pageSize;
	}

	/**
	 *Get edge to edge printing
	 * @return boolean
	 */
	public boolean isEdgeToEdgePrint(){
		// Unboxing is left to the superclass helper, which is handed null if neither read nor the
		// setter has run.
		return getBooleanValue(edgeToEdgePrint);
	}

	/**
	 *Set edge to edge printing
	 * @param enabled boolean
	 */
	public void setEdgeToEdgePrint(boolean enabled){
		edgeToEdgePrint = new Boolean(enabled);
	}

	/**
	 *Get two-sided printing
	 * @return String
	 */
	public String getDuplex(){
		return duplex;
	}


	/**
	 *Set two-sided printing
	 * @param duplex String
	 */
	public void setDuplex(String duplex){
		if(duplex == null)
			throw new IllegalArgumentException("illegal parameter is specified.");
		this.duplex = duplex;
	}

	/**
	 *Get orientation
	 * @return boolean
	 */
	public boolean isOrientation(){
		return getBooleanValue(orientaion);
	}

	/**
	 *Set orientation
	 * @param enabled boolean
	 */
	public void setOrientation(boolean enabled){
		this.orientaion = new Boolean(enabled);
	}

	/**
	 *Get form lines
	 * @return int
	 */
	public int getFormLines(){
		return getIntValue(formLines);
	}

	/**
	 *Set form lines
	 * @param value int
	 */
	public void setFormLines(int value){
		// Any int is accepted, including negatives; no range is checked here.
		this.formLines = new Integer(value);
	}

	/**
	 *Get font source
	 * @return String
	 */
	public String getFontSource(){
		return fontSource;
	}

	/**
	 *Set font source
	 * @param fontSource String
	 */
	public void setFontSource(String fontSource){
		if(fontSource == null)
			throw new IllegalArgumentException("illegal parameter is specified.");
		this.fontSource = fontSource;
	}

	/**
	 *Get font number
	 * @return int
	 */
	public int getFontNumber(){
		return getIntValue(fontNumber);
	}

	/**
	 *Set font number
	 * @param value
	 */
	public void setFontNumber(int value){
		this.fontNumber = new Integer(value);
	}

	/**
	 *Get point size
	 * @return int
	 */
	public int getPointSize(){
		return getIntValue(pointSize);
	}

	/**
	 *Set point size
	 * @param value
	 */
	public void setPointSize(int value){
		this.pointSize = new Integer(value);
	}

	/**
	 *Get font pitch
	 * @return int
	 */
	public int getFontPitch(){
		return getIntValue(fontPitch);
	}

	/**
	 *Set font pitch
	 * @param value
	 */
	public void setFontPitch(int value){
		this.fontPitch = new Integer(value);
	}

	/**
	 *Get symbol set
	 * @return String
	 */
	public String getSymbolSet(){
		return symbolSet;
	}

	/**
	 * Set symbol set
	 * @param symbolSet
	 */
	public void setSymbolSet(String symbolSet){
		if(symbolSet == null)
			throw new IllegalArgumentException("illegal parameter is specified.");
		this.symbolSet = symbolSet;
	}

	/**
	 *Get courier font
	 * @return boolean
	 */
	public boolean isCourierFont(){
		return getBooleanValue(courierFont);
	}

	/**
	 *Set courier font
	 * @param enabled
	 */
	public void setCourierFont(boolean enabled){
		this.courierFont = new Boolean(enabled);
	}

	/**
	 *Get extend A4 width
	 * @return boolean
	 */
	public boolean isExtendA4Width(){
		return getBooleanValue(extendA4Width);
	}

	/**
	 *Set extend A4 width
	 * @param enabled
	 * 
	 */
	public void setExtendA4Width(boolean enabled){
		this.extendA4Width = new Boolean(enabled);	
	}

	/**
	 *Get append CR to LF
	 * @return boolean
	 */
	public boolean isAppendCRtoLF(){
		return getBooleanValue(appendCRToLF);
	}

	/**
	 *Set append CR to LF
	 * @param enabled
	 */
	public void setAppendCRtoLF(boolean enabled){
		this.appendCRToLF = new Boolean(enabled);
	}

	/**
	 *Get resolution
	 * @return String
	 */
	public String getResolution(){
		return resolution;
	}

	/**
	 *Set resolution
	 * @param resolution String
	 */
	public void setResolution(String resolution){
		if(resolution == null)
			throw new IllegalArgumentException("illegal parameter is specified.");
		this.resolution = resolution;
	}

	/**
	 *Get blank page print
	 * @return boolean
	 */
	public boolean isBlankPagePrint(){
		return getBooleanValue(blankPagePrint);
	}

	/**
	 *Set blank page print
	 * @param enabled boolean
	 */
	public void setBlankPagePrint(boolean enabled){
		this.blankPagePrint = new Boolean(enabled);
	}

	/*
	 *<pre>
	 * return true if the PCL settings object class exists on DeviceManagementServiceStub
	 * @param stub DeviceManagementServiceStub
	 * @param objectClasses object class names
	 * @return boolean
	 *</pre>
	 */
	static boolean isSupported(DeviceManagementServiceStub stub, String[] objectClasses) {
		// Support means the stub finds the printer.PCLSettings object class among the given class
		// names.
		return stub.isObjectClassExist(objectClasses, "printer.PCLSettings");
	}

	/**
	 * The object is built and then filled from the device before it is returned, so a read failure
	 * leaves the caller with no object.
	 */
	static PclSetting getInstance(Printer printer)
	throws DeviceManagementException {
		LOG.wsCall("getInstance", "");
		PclSetting result = new PclSetting(printer);
		result.read();
		LOG.wsReturn("getInstance", "");
		return result;
	}

	/**
	 * Reads the three groups in a fixed order; the first DeviceManagementException stops the
	 * remaining reads.
	 */
	private void read() throws DeviceManagementException{
		readEnumItems();
		readIntItems();
		readBooleanItems();
	}
	
	private void readEnumItems() throws DeviceManagementException{
		this.pageSize = getItemValue(ITEM_PAGE_SIZE_ENUM);
		this.duplex = getItemValue(ITEM_DUPLEX_ENUM);
		this.fontSource = getItemValue(ITEM_FONT_SOURCE_ENUM);
		this.symbolSet = getItemValue(ITEM_SYMBOL_SET_ENUM);
		this.resolution = getItemValue(ITEM_RESOLUTION_ENUM);
	}

	private void readIntItems() throws DeviceManagementException{
		// Each integer item is wrapped in a new Integer as soon as it is read.
		this.formLines = new Integer(getIntegerItemValue(ITEM_FORM_LINES_INT));
		this.fontNumber = new Integer(getIntegerItemValue(ITEM_FONT_NUMBER_INT));
		this.pointSize = new Integer(getIntegerItemValue(ITEM_POINT_SIZE_INT));
		this.fontPitch = new Integer(getIntegerItemValue(ITEM_FONT_PITCH_INT));
	}

	private void readBooleanItems() throws DeviceManagementException{
		// The device returns the boolean items as strings, and exchangeEnumCandidatesToBoolean
		// turns them into true or false, so an item that reads back null is stored as false rather
		// than null.
		this.edgeToEdgePrint = new Boolean(exchangeEnumCandidatesToBoolean((getItemValue(ITEM_EDGE_TO_EDGE_PRINT_BOOLEAN))));
		this.orientaion = new Boolean(exchangeEnumCandidatesToBoolean(getItemValue(ITEM_ORIENTATION_BOOLEAN)));
		this.courierFont = new Boolean(exchangeEnumCandidatesToBoolean(getItemValue(ITEM_COURIER_FONT_BOOLEAN)));
		this.extendA4Width = new Boolean(exchangeEnumCandidatesToBoolean(getItemValue(ITEM_EXTEND_A4_WIDTH_BOOLEAN)));
		this.appendCRToLF = new Boolean(exchangeEnumCandidatesToBoolean(getItemValue(ITEM_APPEND_CR_TO_LF_BOOLEAN)));
		this.blankPagePrint = new Boolean(exchangeEnumCandidatesToBoolean((getItemValue(ITEM_BLANK_PAGE_PRINT_BOOLEAN))));
	}
	
	/**
	 * Sends the current values to the device through the stub passed in by the caller, not through
	 * the printer.
	 */
	void update(DeviceManagementServiceStub stub)
	throws DeviceManagementException
	{
		List updateFieldList = makePclSettingFieldList();
		// When no PCL item is supported the list is empty and no call is made to the device.
		if(updateFieldList.isEmpty()) return;
		LOG.wsCall("update", "updateObjectFieldList");
		stub.updateObjectFieldList("printer.PCLSettings", "printer.PCLSettings:0", updateFieldList);
		LOG.wsReturn("update", "updateObjectFieldList");
	}

	private List makePclSettingFieldList() 
	throws DeviceManagementException{
		List updateFieldList = new ArrayList();
		// Only items the printer reports as supported are written, so a value for an unsupported
		// item is kept locally but never sent.
		List items = Arrays.asList(getSupportedPrinterItems());
		// Enum, integer and boolean fields are appended in that order, the same order read uses.
		makeEnumItemsFieldList(items, updateFieldList);
		makeIntItemsFieldList(items, updateFieldList);
		makeBooleanItemsFieldList(items, updateFieldList);
		return updateFieldList;		
	}

	private void makeEnumItemsFieldList(List items, List updateFieldList) 
	throws DeviceManagementException {
		if(items.contains(ITEM_PAGE_SIZE_ENUM)){
			this.addEnumRdhDmFieldToUpdateFieldList(this.pageSize, ITEM_PAGE_SIZE_ENUM, updateFieldList);
		}
		if(items.contains(ITEM_DUPLEX_ENUM)){
			this.addEnumRdhDmFieldToUpdateFieldList(this.duplex, ITEM_DUPLEX_ENUM, updateFieldList);
		}
		if(items.contains(ITEM_FONT_SOURCE_ENUM)){
			this.addEnumRdhDmFieldToUpdateFieldList(this.fontSource, ITEM_FONT_SOURCE_ENUM, updateFieldList);
		}
		if(items.contains(ITEM_SYMBOL_SET_ENUM)){
			this.addEnumRdhDmFieldToUpdateFieldList(this.symbolSet, ITEM_SYMBOL_SET_ENUM, updateFieldList);
		}
		if(items.contains(ITEM_RESOLUTION_ENUM)){
			this.addEnumRdhDmFieldToUpdateFieldList(this.resolution, ITEM_RESOLUTION_ENUM, updateFieldList);
		}
	}

	private void makeIntItemsFieldList(List items, List updateFieldList) 
	throws DeviceManagementException {
		if(items.contains(ITEM_FORM_LINES_INT)){
			// Integer items go through the unsigned-int helper in the superclass, while enum and
			// boolean items use the enum helper.
			this.addUnsignedIntRdhDmFieldToUpdateFieldList(this.formLines, ITEM_FORM_LINES_INT, updateFieldList);
		}
		if(items.contains(ITEM_FONT_NUMBER_INT)){
			this.addUnsignedIntRdhDmFieldToUpdateFieldList(this.fontNumber, ITEM_FONT_NUMBER_INT, updateFieldList);
		}
		if(items.contains(ITEM_POINT_SIZE_INT)){
			this.addUnsignedIntRdhDmFieldToUpdateFieldList(this.pointSize, ITEM_POINT_SIZE_INT, updateFieldList);
		}
		if(items.contains(ITEM_FONT_PITCH_INT)){
			this.addUnsignedIntRdhDmFieldToUpdateFieldList(this.fontPitch, ITEM_FONT_PITCH_INT, updateFieldList);
		}
	}

	private void makeBooleanItemsFieldList(List items, List updateFieldList) 
	throws DeviceManagementException {
		if(items.contains(ITEM_EDGE_TO_EDGE_PRINT_BOOLEAN)){
			// Boolean items are sent as enum strings: each stored Boolean is converted back to the
			// label pair its item uses before it is added.
			this.addEnumRdhDmFieldToUpdateFieldList(exchangeBooleanToEnumCandidates(this.edgeToEdgePrint, ITEM_EDGE_TO_EDGE_PRINT_BOOLEAN), ITEM_EDGE_TO_EDGE_PRINT_BOOLEAN, updateFieldList);
		}
		if(items.contains(ITEM_ORIENTATION_BOOLEAN)){
			this.addEnumRdhDmFieldToUpdateFieldList(exchangeBooleanToEnumCandidates(this.orientaion, ITEM_ORIENTATION_BOOLEAN), ITEM_ORIENTATION_BOOLEAN, updateFieldList);
		}
		if(items.contains(ITEM_COURIER_FONT_BOOLEAN)){
			this.addEnumRdhDmFieldToUpdateFieldList(exchangeBooleanToEnumCandidates(this.courierFont, ITEM_COURIER_FONT_BOOLEAN), ITEM_COURIER_FONT_BOOLEAN, updateFieldList);
		}
		if(items.contains(ITEM_EXTEND_A4_WIDTH_BOOLEAN)){
			this.addEnumRdhDmFieldToUpdateFieldList(exchangeBooleanToEnumCandidates(this.extendA4Width, ITEM_EXTEND_A4_WIDTH_BOOLEAN), ITEM_EXTEND_A4_WIDTH_BOOLEAN, updateFieldList);
		}
		if(items.contains(ITEM_APPEND_CR_TO_LF_BOOLEAN)){
			this.addEnumRdhDmFieldToUpdateFieldList(exchangeBooleanToEnumCandidates(this.appendCRToLF, ITEM_APPEND_CR_TO_LF_BOOLEAN), ITEM_APPEND_CR_TO_LF_BOOLEAN, updateFieldList);
		}
		if(items.contains(ITEM_BLANK_PAGE_PRINT_BOOLEAN)){
			this.addEnumRdhDmFieldToUpdateFieldList(exchangeBooleanToEnumCandidates(this.blankPagePrint, ITEM_BLANK_PAGE_PRINT_BOOLEAN), ITEM_BLANK_PAGE_PRINT_BOOLEAN, updateFieldList);
		}
	}


	
	/**
	 * Maps a device string to a boolean with exact, case-sensitive matching: On, Portrait and
	 * Regular give true, while null and any other string, such as Off, Landscape, Dark or on, give
	 * false. For example, Orientation reading back Landscape is stored as false.
	 */
	private boolean exchangeEnumCandidatesToBoolean(String enumCandidates){
		if(enumCandidates == null) return false;
		if(enumCandidates.equals("On") || enumCandidates.equals("Portrait")
				|| enumCandidates.equals("Regular"))
			return true;
		return false;
	}

	/**
	 * Reverses the mapping above: Orientation uses Portrait/Landscape, Courier Font uses
	 * Regular/Dark, and every other boolean item uses On/Off. For example, true for Courier Font
	 * becomes Regular and true for Blank Page Print becomes On, while a null Boolean yields a null
	 * string.
	 */
	private String exchangeBooleanToEnumCandidates(Boolean booleanValue, String itemName){
		String result = null;
		if(booleanValue != null){
			if(itemName.equals(ITEM_ORIENTATION_BOOLEAN)){
				result = booleanValue.booleanValue() ? "Portrait" : "Landscape";
			} else if(itemName.equals(ITEM_COURIER_FONT_BOOLEAN)){
				result = booleanValue.booleanValue() ? "Regular" : "Dark";
			}else{
				result = booleanValue.booleanValue() ? "On" : "Off";
			}
		}
		return result;
	}
	/**
	 * Resolves a class by name for the LOG initializer, turning the checked ClassNotFoundException
	 * into NoClassDefFoundError so it can be thrown from a static field initializer.
	 */
	static Class class$(String x) {
		try {
			return Class.forName(x);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
