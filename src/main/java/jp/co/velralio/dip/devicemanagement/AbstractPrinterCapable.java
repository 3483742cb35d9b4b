package jp.co.velralio.dip.devicemanagement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import jp.co.velralio.dip.opt.net.rdh.devicemanagement.RdhDmField;
import jp.co.velralio.dip.opt.net.rdh.devicemanagement.RdhDmFieldType;
import jp.co.velralio.dip.opt.net.rdh.devicemanagement.RdhDmFieldCapability;

/**
 * The implementation class of the PrinterCapable interface. <br>
 *
 */
abstract class AbstractPrinterCapable implements PrinterCapable {

    /** An array that shows nonsupport in a candidate for the enumerated type. */
    private static final String[] UNSUPPORT_ENUM_CANDIDATES = {};

    /** An array that shows nonsupport in a settable range. */
    private static final int[] UNSUPPORT_INTEGER_RANGES = {};

    /** The DeviceManagementObject. */
    private final DeviceManagementObject dmo;

    /** The objclass. */
    private final String[] objectClasses;

    /** The object identifier. */
    private final String objectId;

    /**
     * @return the items
     */
    abstract List getItems();

    /**
     * @return the enumItems
     */
    abstract List getEnumItems();

    /**
     * @return the intItems
     */
    abstract List getIntItems();

    /**
     * The constructor argument is Printer object.
     * @param printer - Printer object.
     * @param objectString - DeviceManagement ServiceStub object key.
     * @param objectId - Object name
     */
    AbstractPrinterCapable(final Printer printer, final String objectString, final String objectId) {

        // Reject a null printer before it is dereferenced below. objectString and objectId are not
        // checked here.
        if (printer == null) {
            throw new IllegalArgumentException("illegal parameter is specified.");
        }

        // The object classes are read from the printer once, here. Later support checks use this
        // copy and do not query the printer again.
        this.dmo = new DeviceManagementObject(printer.getDeviceManagementServiceStub(),
                objectString, objectId);
        this.objectClasses = printer.getObjectClasses();
        this.objectId = objectId;
    }

    /**
     * Finds the value set to the device of a specified item.
     *
     * @param name
     *            the item name of which the setting value is obtained.
     *
     * @return String the set value of the obtained value.
     *
     * @throws DeviceManagementException
     *             if failed to call the request.
     */
    String getItemValue(final String name) throws DeviceManagementException {

        return dmo.getFieldValue(name);
    }

    /**
     * Finds the value settable to the device of a specified item.
     *
     * @param name
     *            the item name when the setting value is obtained.
     *
     * @return int the set value of obtained value.
     *
     * @throws DeviceManagementException
     *             if failed to call the request.
     */
    int getIntegerItemValue(final String name) throws DeviceManagementException {

        return dmo.getIntegerFieldValue(name);
    }

    /**
     * Creates a field list for acquisition in all the item values that it
     * possesses.
     *
     * @return List the field list for acquisition.
     * @throws DeviceManagementException
     *             when the error occurs in processing.
     */
    List getPrinterFieldList() throws DeviceManagementException {

        // Only items reported by getSupportedPrinterItems are requested, in the device's order. If
        // the object is unsupported, the array is empty.
        String[] fieldNameArray = getSupportedPrinterItems();

        return dmo.getFieldList(fieldNameArray);
    }

    /* (non-Javadoc)
     * @see jp.co.velralio.dip.devicemanagement.PrinterCapable#isPrinterItemSupported(java.lang.String)
     */
    public boolean isPrinterItemSupported(final String name) throws DeviceManagementException {

        boolean isSupported = false;

        if (name == null) {
            throw new IllegalArgumentException("illegal parameter is specified.");
        }

        // The subclass item list is checked first, so names this class does not handle are
        // rejected without asking the device.
        if (getItems().contains(name)) {

            // An item counts as supported only if the object and the field are both supported. If
            // the object is unsupported, the field is never queried.
            if (dmo.isObjectSupported(objectClasses)) {
                isSupported = dmo.isFieldSupported(name);
            }
        }

        return isSupported;
    }

    /*
     *  (non-Javadoc)
     * @see jp.co.velralio.dip.devicemanagement.PrinterCapable#getSupportedPrinterItems()
     */
    public String[] getSupportedPrinterItems() throws DeviceManagementException {

        //Declare the return value.
        List items = new ArrayList();

        //Acquire a supporting field list.
        if (dmo.isObjectSupported(objectClasses)) {

            List rdhDmFieldCapabilityList = dmo.getSupportedFieldList();
            // A null field list is treated like an empty one, so the result is an empty array, not
            // null.
            if (rdhDmFieldCapabilityList != null) {

                Iterator iterator = rdhDmFieldCapabilityList.iterator();
                while (iterator.hasNext()) {

                    //Cast to RdhDmFieldCapability.
                    RdhDmFieldCapability rdhDmFieldCapability = (RdhDmFieldCapability) iterator.next();

                    //Check whether this GW supports a specified item.
                    String itemName = rdhDmFieldCapability.name;
                    // Device fields outside getItems are dropped. The result follows the device's
                    // order, not the order of getItems.
                    if (getItems().contains(itemName)) {

                        //Set in the return value with the same order as a device.
                        items.add(itemName);

                    }

                }

            }
        }
        //List to array.
        return GWUtil.listToStringArray(items);
    }

    /* (non-Javadoc)
    * @see jp.co.velralio.dip.devicemanagement.PrinterCapable#getAvailablePrinterItemEnumCandidates(java.lang.String)
    */
    public String[] getAvailablePrinterItemEnumCandidates(final String itemName)
            throws DeviceManagementException {

        String[] candidates = null;

        // isPrinterItemSupported throws IllegalArgumentException for a null name, so a null
        // itemName never reaches the equals calls below.
        if (isPrinterItemSupported(itemName) && getEnumItems().contains(itemName)) {

            // The two language items take their candidates from the object classes instead of from
            // the device's field candidates.
            if (itemName.equals("Printer Language")
                    || itemName.equals("Default Printer Language")) {
                candidates = getPrinterLanguageCandidates(itemName);
            } else {
                candidates = dmo.getSupportedFieldCandidates(itemName);
            }

        } else {
            // Unsupported or non-enumerated items get a shared empty array, never null. Its length
            // is zero, so callers cannot change its contents.
            candidates = UNSUPPORT_ENUM_CANDIDATES;
        }

        return candidates;
    }

    /**
     * Obtains the candidates of the printer languages ("Printer Language" and "Default Printer Language")
     * from the object classes.
     * @param itemName - "Printer Language" or "Default Printer Language".
     * @return Candidate vector.
     * @throws DeviceManagementException - When there is an error in the processing.
     */
    private String[] getPrinterLanguageCandidates(final String itemName)
            throws DeviceManagementException {

        List candidates = new ArrayList();

        // "Auto" is offered only for "Printer Language", not for "Default Printer Language". If
        // the object classes hold PCL and PS settings, the results are {"Auto", "PCL", "PS"} and
        // {"PCL", "PS"}.
        if (itemName.equals("Printer Language")) {

            candidates.add("Auto");
        }

        List classList = Arrays.asList(objectClasses);

        if (classList.contains("printer.PCLSettings")) {
            candidates.add("PCL");
        }

        if (classList.contains("printer.PSSettings")) {
            candidates.add("PS");
        }

        if (classList.contains("printer.PDFSettings")) {
            candidates.add("PDF");
        }

        return GWUtil.listToStringArray(candidates);
    }

    /* (non-Javadoc)
     * @see jp.co.velralio.dip.devicemanagement.PrinterCapable#getAvailablePrinterItemIntegerRanges
     */
    public int[] getAvailablePrinterItemIntegerRanges(final String itemName)
            throws DeviceManagementException {

        int[] ranges = null;

        // Index 0 of ranges is read below as the lower bound. The device result must therefore
        // have at least one element, and objectId must be non-null.
        if (isPrinterItemSupported(itemName) && getIntItems().contains(itemName)) {

            ranges = dmo.getSupportedFieldRanges(itemName);

            //For the tray parameters, a lower bound of 0 is returned as -1.
            if ((objectId.equals("printer.PCLTrayParameters:0") || objectId
                    .equals("printer.PSTrayParameters:0"))
                    && ranges[0] == 0) {
                // Only instance 0 of the PCL and PS tray parameter objects is adjusted. A device
                // range {0, 10} is returned as {-1, 10}.
                ranges[0] = -1;
            }

        } else {
            // Unsupported or non-integer items get a shared empty array, never null.
            ranges = UNSUPPORT_INTEGER_RANGES;
        }

        return ranges;
    }

    /**
     * Sets a character string for <code>RdhDmField</code> to a specified value field list
     * only when the value is other than <code>null</code> , and adds it.
     * @param value - Value to assign <code>String</code> after confirmation
     * @param attributeName - Attribute name
     * @param rdhList - <code>RdhDmField</code> list where the specified <code>RdhDmField</code> must be registered
     */
    void addStringRdhDmFieldToUpdateFieldList(final String value, final String attributeName,
            final List rdhList) {
        if (value != null) {
            // A null value adds nothing, so the attribute is left out of the update list. The same
            // rule applies to the three methods below.
            rdhList.add(new RdhDmField(attributeName, value, RdhDmFieldType.DM_FIELD_STRING));
        }
    }

    /**
     * Sets a value of the <code>RdhDmField</code> enumerated type to the specified value field list
     * only when the value is other than <code>null</code>, and adds it.
     * @param value - Value as <code>String</code> after a value check
     * @param attributeName - Attribute name
     * @param rdhList - <code>RdhDmField</code> list where the specified <code>RdhDmField</code> has
     * to be registered
     */
    void addEnumRdhDmFieldToUpdateFieldList(final String value, final String attributeName,
            final List rdhList) {
        if (value != null) {
            rdhList.add(new RdhDmField(attributeName, value, RdhDmFieldType.DM_FIELD_ENUM));
        }
    }

    /**
     * Sets an 'unsigned int' value to the <code>RdhDmField</code> value field list
     * only when the value is other than <code>null</code>, and adds it.
     * @param value - Value as <code>Integer</code> after a value check
     * @param attributeName - Attribute name
     * @param rdhList - <code>RdhDmField</code> list where the specified <code>RdhDmField</code>
     * has to be registered
     */
    void addUnsignedIntRdhDmFieldToUpdateFieldList(final Integer value, final String attributeName,
            final List rdhList) {
        if (value != null) {
            // The integer is sent as its decimal text; for example, 42 becomes "42".
            rdhList.add(new RdhDmField(attributeName, value.toString(), RdhDmFieldType.DM_FIELD_UNSIGNED_INT));
        }
    }

    /**
     * Sets a password value to the <code>RdhDmField</code> value attribute
     * list only when the value is other than <code>null</code>, and adds it.
     * @param value - Value as <code>String</code> after a value check
     * @param attributeName - Attribute name
     * @param rdhList - <code>RdhDmField</code> list where the specified <code>RdhDmField</code>
     * has to be registered
     */
    void addPasswordRdhDmFieldToUpdateFieldList(final String value, final String attributeName,
            final List rdhList) {
        if (value != null) {
            rdhList.add(new RdhDmField(attributeName, value, RdhDmFieldType.DM_FIELD_PASSWORD));
        }
    }

    /**
     * Converts a Boolean object to a boolean value.
     * @param value - <code>Boolean</code> object
     * @return boolean value
     */
    boolean getBooleanValue(final Boolean value) {
        // A null Boolean reads as false, the same as Boolean.FALSE.
        return (value == null ? false : value.booleanValue());
    }

    /**
     * Converts an integer object to an int value.
     * @param value - <code>Integer</code> object
     * @return int value
     */
    int getIntValue(final Integer value) {
        // A null Integer reads as 0, so callers cannot tell it apart from an explicit zero.
        return (value == null ? 0 : value.intValue());
    }

}
