/*
 * Holds the PDF print settings of the printer object "printer.PDFSettings:0" as local fields that
 * are read once and then edited. getInstance creates an instance and calls read, which keeps the
 * enum items as strings and turns the four on/off items into Booleans. Setters change only local
 * state. update then builds a field list limited to the items the printer reports as supported and
 * sends it in a single updateObjectFieldList call. The two passwords are never read from the
 * device and are stored encoded as soon as they are set.
 */
package jp.co.velralio.dip.devicemanagement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import jp.co.velralio.dip.logging.LogHelper;

public class PdfSetting extends AbstractPrinterCapable {
  public static final String ITEM_DUPLEX_ENUM                               = "Duplex";
  public static final String ITEM_BLANK_PAGE_PRINT_BOOLEAN                  = "Blank Page Print";
  public static final String ITEM_RESOLUTION_ENUM                           = "Resolution";
  public static final String ITEM_COLOR_SETTEING_ENUM                       = "Color Setting";
  public static final String ITEM_COLOR_PROFILE_ENUM                        = "Color Profile";
  public static final String ITEM_PROCESS_COLOR_MODEL_BOOLEAN               = "Process Color Model";
  public static final String ITEM_EDGE_TO_EDGE_PRINT_BOOLEAN                = "Edge to Edge Print";
  public static final String ITEM_ORIENTATION_AUTO_DETECT_BOOLEAN           = "Orientation Auto Detect";
  public static final String ITEM_PDF_FIXED_PASSWORD_STRING                 = "New PDF Fixed Password";
  public static final String ITEM_PDF_GROUP_PASSWORD_STRING                 = "New PDF Group Password";
  /**
   * Lists every item name this class handles; the static block at the end of the class fills it.
   */
  private static final Collection ALL_ITEMS = new ArrayList();
  /**
   * Holds only the four items kept as plain strings; the on/off items are not in it, although
   * update also sends them as enum fields.
   */
  private static final Collection ENUM_ITEMS;
  private String duplex = null;
  private Boolean blankPagePrint = null;
  private String resolution = null;
  private String colorSetting = null;
  private String colorProfile = null;
  private Boolean processColorModel = null;
  private Boolean edgeToEdgePrint = null;
  private Boolean orientationAutoDetect = null;
  private String pdfFixedNewPassword = null;
  private String pdfGroupNewPassword = null;
  /**
   * pdfSettingClass is still null when this runs, so classForName resolves the class and caches
   * it.
   */
  private static final LogHelper LOG = new LogHelper(PdfSetting.pdfSettingClass == null ? (PdfSetting.pdfSettingClass = classForName("jp.co.velralio.dip.devicemanagement.PdfSetting")) : PdfSetting.pdfSettingClass);
  static Class pdfSettingClass;

  public PdfSetting(final Printer printer) {
    super(printer, "printer.PDFSettings", "printer.PDFSettings:0");
  }

  List getItems() {
    // The cast holds because ALL_ITEMS is created as an ArrayList.
    return (List) ALL_ITEMS;
  }

  List getEnumItems() {
    return (List) ENUM_ITEMS;
  }

  List getIntItems() {
    // No item of this class is an integer, so this list is always empty.
    return Collections.EMPTY_LIST;
  }

  public String getDuplex() {
    return duplex;
  }

  public void setDuplex(String duplex) {
    // The same null check guards every String setter in this class; a rejected call leaves the old
    // value in place.
    if (duplex == null) {
      throw new IllegalArgumentException("illegal parameter is specified.");
    }
    this.duplex = duplex;
  }

  /**
  *
  * This method retrieves Blank page print setting.
  * @return boolean
  *
  */
  public boolean isBlankPagePrint(){
     // Unboxes the Boolean field, so it relies on read() or setBlankPagePrint having filled it;
     // read() always stores a non-null Boolean.
     return blankPagePrint;
  }
  /**
  *
  * This method sets Blank page print setting.
  *
  */
  public void setBlankPagePrint(boolean blankPagePrint){
     this.blankPagePrint = new Boolean(blankPagePrint);
  }
  /**
  *
  * This method retrieves Resolution setting.
  * @return String
  *
  */
  public String getResolution(){
     return this.resolution;
  }
  /**
  *
  * This method sets Resolution setting.
  *
  */
  public void setResolution(String resolution){
     if (resolution == null) {
      throw new IllegalArgumentException("illegal parameter is specified.");
    }
     this.resolution = resolution;
  }
  /**
  *
  * This method retrieves Color Setting setting.
  * @return String
  *
  */
  public String getColorSetting(){
     return this.colorSetting;
  }
  /**
  *
  * This method sets Color Setting setting.
  *
  */
  public void setColorSetting(String colorSetting){
     if (colorSetting == null) {
      throw new IllegalArgumentException("illegal parameter is specified.");
    }
     this.colorSetting = colorSetting;
  }
  /**
  *
  * This method retrieves Color Profile setting.
  * @return String
  *
  */
  public String getColorProfile(){
     return this.colorProfile;
  }
  /**
  *
  * This method sets Color Profile setting.
  *
  */
  public void setColorProfile(String colorProfile){
     if (colorProfile == null) {
      throw new IllegalArgumentException("illegal parameter is specified.");
    }
     this.colorProfile = colorProfile;
  }
  /**
  *
  * This method retrieves Process Color Model setting.
  * @return boolean
  *
  */
  public boolean isProcessColorModel(){
     // Like isBlankPagePrint, this unboxes the field, so the field must already have been set by
     // read() or the setter.
     return this.processColorModel;
  }
  /**
  *
  * This method sets Process Color Model setting.
  *
  */
  public void setProcessColorModel(boolean processColorModel){
     this.processColorModel = new Boolean(processColorModel);
  }
  /**
  *
  * This method retrieves Edge to Edge Print setting.
  * @return boolean
  *
  */
  public boolean isEdgeToEdgePrint(){
     return this.edgeToEdgePrint;
  }
  /**
  *
  * This method sets Edge to Edge Print setting.
  *
  */
  public void setEdgeToEdgePrint(boolean edgeToEdgePrint){
     this.edgeToEdgePrint = new Boolean(edgeToEdgePrint);
  }
  /**
  *
  * This method retrieves Orientation Auto Detect setting.
  * @return boolean
  *
  */
  public boolean isOrientationAutoDetect(){
     return this.orientationAutoDetect;
  }
  /**
  *
  * This method sets Orientation Auto Detect setting.
  *
  */
  public void setOrientationAutoDetect(boolean orientationAutoDetect){
     this.orientationAutoDetect = new Boolean(orientationAutoDetect);
  }
  /**
  *
  * This method sets PDF Fixed Password.
  *
  */
  public void setPdfFixedPassword(String pdfPassword){
     if (pdfPassword == null) {
      throw new IllegalArgumentException("illegal parameter is specified.");
    }
     // Only the form returned by GWUtil.getBase64EncodeForGW is kept. There is no getter, and read
     // never loads this field, so it stays null until this setter is called.
     this.pdfFixedNewPassword=GWUtil.getBase64EncodeForGW(pdfPassword);
  }

  /**
  *
  * This method sets PDF Group Password.
  *
  */
  public void setPdfGroupPassword(String pdfPassword){
     if (pdfPassword == null) {
      throw new IllegalArgumentException("illegal parameter is specified.");
    }
     this.pdfGroupNewPassword=GWUtil.getBase64EncodeForGW(pdfPassword);
  }

  

  static boolean isSupported(DeviceManagementServiceStub dss, String[] opts) {
    return dss.isObjectClassExist(opts, "printer.PDFSettings");
  }

  static PdfSetting getInstance(Printer printer) throws DeviceManagementException {
    LOG.wsCall("getInstance", "");
    PdfSetting instance = new PdfSetting(printer);
    // read runs before the instance is returned, so the four Boolean getters find non-null values.
    instance.read();
    LOG.wsReturn("getInstance", "");
    return instance;
  }

  /**
   * Fills every field except the two passwords. An on/off item that the device reports as null, or
   * with any text other than "On" or "Color", becomes false.
   */
  private void read() throws DeviceManagementException {
    this.duplex = getItemValue(ITEM_DUPLEX_ENUM);
    this.resolution = getItemValue(ITEM_RESOLUTION_ENUM);
    this.colorSetting = getItemValue(ITEM_COLOR_SETTEING_ENUM);
    this.colorProfile = getItemValue(ITEM_COLOR_PROFILE_ENUM);
    // The device reports this item as an enum, so its text is first turned into a boolean and then
    // boxed.
    this.processColorModel = new Boolean(exchangeEnumCandidateToBoolean(getItemValue(ITEM_PROCESS_COLOR_MODEL_BOOLEAN)));
    this.edgeToEdgePrint = new Boolean(exchangeEnumCandidateToBoolean(getItemValue(ITEM_EDGE_TO_EDGE_PRINT_BOOLEAN)));
    this.orientationAutoDetect = new Boolean(exchangeEnumCandidateToBoolean(getItemValue(ITEM_ORIENTATION_AUTO_DETECT_BOOLEAN)));
    this.blankPagePrint = new Boolean(exchangeEnumCandidateToBoolean(getItemValue(ITEM_BLANK_PAGE_PRINT_BOOLEAN)));
  }

  void update(DeviceManagementServiceStub dss) throws DeviceManagementException {
    List list = makePdfSettingFieldList();
    // An empty list, for example when the printer reports none of these items, skips the remote
    // call.
    if (list.isEmpty()) {
      return;
    }
    LOG.wsCall("update", "updateObjectFieldList");
    dss.updateObjectFieldList("printer.PDFSettings", "printer.PDFSettings:0", list);
    LOG.wsReturn("update", "updateObjectFieldList");
  }

  /**
   * Builds the update list in a fixed order: enum items, then passwords, then on/off items. Each
   * item is added only when getSupportedPrinterItems lists its name, so a setting the printer does
   * not report is never sent, even if it was set locally.
   */
  List makePdfSettingFieldList() throws DeviceManagementException {
    ArrayList list = new ArrayList();
    List supportedItems = Arrays.asList(getSupportedPrinterItems());

    makeEnumItemsFieldList(supportedItems, list);
    makeStringItemsFieldList(supportedItems, list);
    makeBooleanItemsFieldList(supportedItems, list);

    return list;
  }

  private void makeEnumItemsFieldList(List supportedItems, List fieldList) {
    if (supportedItems.contains(ITEM_DUPLEX_ENUM)) {
      addEnumRdhDmFieldToUpdateFieldList(duplex, ITEM_DUPLEX_ENUM, fieldList);
    }

    if (supportedItems.contains(ITEM_RESOLUTION_ENUM)) {
      addEnumRdhDmFieldToUpdateFieldList(resolution, ITEM_RESOLUTION_ENUM, fieldList);
    }

    if (supportedItems.contains(ITEM_COLOR_SETTEING_ENUM)) {
      addEnumRdhDmFieldToUpdateFieldList(colorSetting, ITEM_COLOR_SETTEING_ENUM, fieldList);
    }

    if (supportedItems.contains(ITEM_COLOR_PROFILE_ENUM)) {
      addEnumRdhDmFieldToUpdateFieldList(colorProfile, ITEM_COLOR_PROFILE_ENUM, fieldList);
    }

  }

  private void makeStringItemsFieldList(List supportedItems, List fieldList) {


    if (supportedItems.contains(ITEM_PDF_FIXED_PASSWORD_STRING)) {
      addPasswordRdhDmFieldToUpdateFieldList(pdfFixedNewPassword,ITEM_PDF_FIXED_PASSWORD_STRING, fieldList);
    }

    if (supportedItems.contains(ITEM_PDF_GROUP_PASSWORD_STRING)) {
      addPasswordRdhDmFieldToUpdateFieldList(pdfGroupNewPassword, ITEM_PDF_GROUP_PASSWORD_STRING, fieldList);
    }
  }

  private void makeBooleanItemsFieldList(List supportedItems, List fieldList) {

    if (supportedItems.contains(ITEM_BLANK_PAGE_PRINT_BOOLEAN)) {
      // Booleans go to the device as enum text: blankPagePrint true becomes "On", and
      // processColorModel false becomes "Black & White".
      addEnumRdhDmFieldToUpdateFieldList(exchangeBooleanToEnumCandidate(blankPagePrint, ITEM_BLANK_PAGE_PRINT_BOOLEAN),ITEM_BLANK_PAGE_PRINT_BOOLEAN, fieldList);
    }

    if (supportedItems.contains(ITEM_PROCESS_COLOR_MODEL_BOOLEAN)) {
     addEnumRdhDmFieldToUpdateFieldList(exchangeBooleanToEnumCandidate(processColorModel,ITEM_PROCESS_COLOR_MODEL_BOOLEAN), ITEM_PROCESS_COLOR_MODEL_BOOLEAN, fieldList);
    }

    if (supportedItems.contains(ITEM_EDGE_TO_EDGE_PRINT_BOOLEAN)) {
     addEnumRdhDmFieldToUpdateFieldList(exchangeBooleanToEnumCandidate(edgeToEdgePrint,ITEM_EDGE_TO_EDGE_PRINT_BOOLEAN), ITEM_EDGE_TO_EDGE_PRINT_BOOLEAN, fieldList);
    }

    if (supportedItems.contains(ITEM_ORIENTATION_AUTO_DETECT_BOOLEAN)) {
     addEnumRdhDmFieldToUpdateFieldList(exchangeBooleanToEnumCandidate(orientationAutoDetect,ITEM_ORIENTATION_AUTO_DETECT_BOOLEAN), ITEM_ORIENTATION_AUTO_DETECT_BOOLEAN, fieldList);
    }

  }

  /**
   * Turns device enum text into a boolean: "On" and "Color" give true, while "Off", "Black &
   * White", null and any other text give false.
   */
  private boolean exchangeEnumCandidateToBoolean(String enumValue){
    boolean ret = false;
    if(enumValue == null) {
    	ret =false;
    }
    else if(enumValue.equals("On") || enumValue.equals("Color")) {
    	ret = true;
    }
    else if(enumValue.equals("Off") || enumValue.equals("Black & White")) {
    	ret = false;
    }
    return ret;
  }

  /**
   * Reverses exchangeEnumCandidateToBoolean based on the item. Blank page, edge to edge and
   * orientation use "On"/"Off", and "Process Color Model" uses "Color"/"Black & White". A null
   * value, or any other item, yields null.
   */
  private String exchangeBooleanToEnumCandidate(Boolean value,String item) {
	  String ret = null;
	  if(value != null) {
	      if(item.equals(ITEM_BLANK_PAGE_PRINT_BOOLEAN) || item.equals(ITEM_EDGE_TO_EDGE_PRINT_BOOLEAN)|| item.equals(ITEM_ORIENTATION_AUTO_DETECT_BOOLEAN)){
	    	  ret = value.booleanValue()? "On":"Off";
	      }
	      else if (item.equals(ITEM_PROCESS_COLOR_MODEL_BOOLEAN)) {
			  ret = value.booleanValue()? "Color":"Black & White";
		  }
	  }
	  return ret;
  }

  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  static {
        // Runs after the field initialisers above, so ALL_ITEMS already exists here; ENUM_ITEMS is
        // created in this block, which is why a final field is assigned here.
        ALL_ITEMS.add(ITEM_DUPLEX_ENUM);
        ALL_ITEMS.add(ITEM_BLANK_PAGE_PRINT_BOOLEAN);
        ALL_ITEMS.add(ITEM_RESOLUTION_ENUM);
        ALL_ITEMS.add(ITEM_COLOR_SETTEING_ENUM);
        ALL_ITEMS.add(ITEM_PROCESS_COLOR_MODEL_BOOLEAN);
        ALL_ITEMS.add(ITEM_EDGE_TO_EDGE_PRINT_BOOLEAN);
        ALL_ITEMS.add(ITEM_ORIENTATION_AUTO_DETECT_BOOLEAN);
        ALL_ITEMS.add(ITEM_PDF_FIXED_PASSWORD_STRING);
        ALL_ITEMS.add(ITEM_PDF_GROUP_PASSWORD_STRING);
        ALL_ITEMS.add(ITEM_COLOR_PROFILE_ENUM);
        ENUM_ITEMS = new ArrayList();
        ENUM_ITEMS.add(ITEM_DUPLEX_ENUM);
        ENUM_ITEMS.add(ITEM_COLOR_PROFILE_ENUM);
        ENUM_ITEMS.add(ITEM_RESOLUTION_ENUM);
        ENUM_ITEMS.add(ITEM_COLOR_SETTEING_ENUM);
	}

}
