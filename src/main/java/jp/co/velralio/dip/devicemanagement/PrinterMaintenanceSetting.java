package jp.co.velralio.dip.devicemanagement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import jp.co.velralio.dip.logging.LogHelper;

/**
 * This class provides maintenance setting of the printer.
 * <p>
 * Set a supported value to the item. If an unsupported value is set, a
 * DeviceManagementException occurs when calling an update method.
 */

public class PrinterMaintenanceSetting extends AbstractPrinterCapable {

	/**
	 * The key name indicating the item that indicates the protection of
	 * operation panel settings (enum-type)
	 */
	public static final String ITEM_PROTECT_PRINTER_OPERATION_PANEL_ENUM = "Protect Printer Operation Panel";

	/**
	 * The key name indicating the item that indicates the lock setting of
	 * PrintList/TestPrint (boolean-type)
	 */
	public static final String ITEM_TEST_PRINT_LOCK_BOOLEAN = "List/Test Print Lock";

	/** Value of the item indicating the protection of operation panel settings */
	private String protectPrinterOperationPanel = null;

	/** Value of the item indicating the lock setting of PrintList/TestPrint */
	private Boolean testPrintLock = null;

	/** List of the all items */
	private static final Collection ALL_ITEMS;
	static {
		// Order here is the order getItems() returns. The list is shared and stays mutable, so
		// callers must not modify it.
		ALL_ITEMS = new ArrayList();
		ALL_ITEMS.add(ITEM_PROTECT_PRINTER_OPERATION_PANEL_ENUM);
		ALL_ITEMS.add(ITEM_TEST_PRINT_LOCK_BOOLEAN);
	}

	/** List of the Enum-type items */
	private static final Collection ENUM_ITEMS;
	static {
		// Only the panel protection item is enum-typed. The test print lock is sent as an
		// "On"/"Off" enum value but is not listed here.
		ENUM_ITEMS = new ArrayList();
		ENUM_ITEMS.add(ITEM_PROTECT_PRINTER_OPERATION_PANEL_ENUM);
	}
	
	/** LogHelper */
	private static final LogHelper LOG =
		new LogHelper( (PrinterMaintenanceSetting.maintenanceSettingClass == null) ? (PrinterMaintenanceSetting.maintenanceSettingClass = classForName("jp.co.velralio.dip.devicemanagement.PrinterMaintenanceSetting")) : PrinterMaintenanceSetting.maintenanceSettingClass );

	/**
	 * Get the all items.
	 * 
	 * @see AbstractPrinterCapable#getItems()
	 */
	List getItems() {
		// The cast holds only because ALL_ITEMS is built as an ArrayList in the static block
		// above.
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
		// This class has no int items. The shared empty list is immutable.
		return Collections.EMPTY_LIST;
	}
	
	/**
	 * Constructor.
	 */
	public PrinterMaintenanceSetting(Printer printer) {
		// The object class and instance id must match the strings passed to updateObjectFieldList
		// in update().
		super(printer, "printer.Maintenance", "printer.Maintenance:0");
	}
	
	/**
	 * Get the protection of operation panel settings.
	 */
	public String getProtectPrinterOperationPanel() {
		return protectPrinterOperationPanel;
	}

	/**
	 * Set the protection of operation panel settings.
	 */
	public void setProtectPrinterOperationPanel(
			String protectPrinterOperationPanel) {
		// Null is rejected, so once set this value stays non-null and is always included in the
		// update list.
		if (protectPrinterOperationPanel == null) {
			throw new IllegalArgumentException(
			"illegal parameter is specified.");
		}
		this.protectPrinterOperationPanel = protectPrinterOperationPanel;
	}

	/**
	 * Get the lock setting of PrintList/TestPrint.
	 */
	public boolean isTestPrinterLock() {
		// Null means the value was neither read from the device nor set by the caller. It is
		// reported as false.
		if (testPrintLock == null) {
			return false;
		} else {
			return testPrintLock.booleanValue();
		}
	}

	/**
	 * Set the lock setting of PrintList/TestPrint.
	 */
	public void setTestPrinterLock(boolean testPrintLock) {
		// Storing a non-null Boolean marks the lock as set, which makes makeMaintenanceFieldList
		// send it.
		this.testPrintLock = new Boolean(testPrintLock);
	}

	/**
	 * Return whether this feature is supported by the target device.
	 * 
	 * @param stub
	 * @param className
	 * @return
	 */
	static boolean isSupported(DeviceManagementServiceStub stub, String[] className) {
		return stub.isObjectClassExist(className, "printer.Maintenance");
	}
	
	/**
	 * Factory method.
	 * Read a maintenance setting of the printer and create a PrinterMaintenanceSetting instance.
	 * 
	 * @param printer
	 * @return
	 * @throws DeviceManagementException
	 */
	static PrinterMaintenanceSetting getInstance(Printer printer) throws DeviceManagementException {
		LOG.wsCall("getInstance","");
		PrinterMaintenanceSetting maintenance = new PrinterMaintenanceSetting(printer);
		maintenance.read();
		LOG.wsReturn("getInstance","");
		return maintenance;
	}
	
	/**
	 * Read a maintenance setting of the printer.
	 * 
	 * @throws DeviceManagementException
	 */
	private void read() throws DeviceManagementException {
		
		// Only items the device reports as supported are read. Unsupported items keep their null
		// values.
		List printerItems = Arrays.asList(getSupportedPrinterItems());
		
		// Protect Printer Operation Panel
		if (printerItems.contains(ITEM_PROTECT_PRINTER_OPERATION_PANEL_ENUM)) {
			setProtectPrinterOperationPanel(getItemValue(ITEM_PROTECT_PRINTER_OPERATION_PANEL_ENUM));
		}
		
		// List/Test Print Lock
		if (printerItems.contains(ITEM_TEST_PRINT_LOCK_BOOLEAN)) {
			// Only the exact string "On" maps to true. Any other device value is stored as false.
			setTestPrinterLock((getItemValue(ITEM_TEST_PRINT_LOCK_BOOLEAN)).equals("On"));
		}
	}
	
	
	/**
	 * Update a maintenance setting of the printer.
	 * 
	 * @param stub
	 * 
	 * @throws DeviceManagementException
	 *             An invalid parameter is set, or an exception occurs on the
	 *             target device
	 */
	void update(DeviceManagementServiceStub stub) throws DeviceManagementException {
		// The list holds only supported items that have a value. Nothing is sent when it comes
		// back empty.
		List maintenanceFieldList = makeMaintenanceFieldList();
		
		// Check a value to be updates is set.
		if (maintenanceFieldList.isEmpty()) {
			return;
		}

		LOG.wsCall("update","updateObjectFieldList");
		stub.updateObjectFieldList("printer.Maintenance", "printer.Maintenance:0", maintenanceFieldList);
		LOG.wsReturn("update","updateObjectFieldList");
	}
	
	/**
	 * Make a filed list to update
	 * 
	 * @return
	 */
	private List makeMaintenanceFieldList() throws DeviceManagementException {
		
		List fields = new ArrayList();

		List printerItems = Arrays.asList(getSupportedPrinterItems());
		
		// Protect Printer Operation Panel
		if (printerItems.contains(ITEM_PROTECT_PRINTER_OPERATION_PANEL_ENUM)) {
			addEnumRdhDmFieldToUpdateFieldList(protectPrinterOperationPanel, ITEM_PROTECT_PRINTER_OPERATION_PANEL_ENUM, fields);
		}
		
		// List/Test Print Lock
		if (printerItems.contains(ITEM_TEST_PRINT_LOCK_BOOLEAN)) {
			// Without this check an unset lock would be sent as "Off", because isTestPrinterLock()
			// reports null as false.
			if (testPrintLock != null) {
				addEnumRdhDmFieldToUpdateFieldList(isTestPrinterLock() ? "On" : "Off", ITEM_TEST_PRINT_LOCK_BOOLEAN, fields);
			}
		}
		
		return fields;
	}
	
	/**
	 * Must keep no initializer. LOG's initializer assigns this field earlier during class
	 * initialization, and an explicit "= null" here would run afterwards and clear it.
	 */
	static Class maintenanceSettingClass;
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (java.lang.ClassNotFoundException e) {
			// Rethrown as an Error so it can escape the static initializer of LOG, which cannot
			// throw checked exceptions.
			throw new java.lang.NoClassDefFoundError(e.getMessage());
		}
    }
}
