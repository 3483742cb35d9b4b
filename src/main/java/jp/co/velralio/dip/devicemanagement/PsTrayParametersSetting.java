package jp.co.velralio.dip.devicemanagement;

import java.util.List;

import jp.co.velralio.dip.logging.LogHelper;

/**
 * This class provides PS tray parameters setting of the printer.
 * <p>
 * Set a supported value to the item. If an unsupported value is set, a
 * DeviceManagementException occurs when calling an update method.
 */

public class PsTrayParametersSetting extends TrayParameters {

	/** LogHelper */
	private static final LogHelper LOG =
		new LogHelper( (PsTrayParametersSetting.psTrayParametersSettingClass == null) ? (PsTrayParametersSetting.psTrayParametersSettingClass = classForName("jp.co.velralio.dip.devicemanagement.PsTrayParametersSetting")) : PsTrayParametersSetting.psTrayParametersSettingClass );

	/**
	 * The object class and instance id go to TrayParameters and must match the strings used in
	 * update().
	 */
	public PsTrayParametersSetting(Printer printer) {
		super(printer, "printer.PSTrayParameters", "printer.PSTrayParameters:0");
	}

	/**
	 * Return whether this feature is supported by the target device.
	 * 
	 * @param stub
	 * @param className
	 * @return
	 */
	static boolean isSupported(DeviceManagementServiceStub stub, String[] className) {
		return stub.isObjectClassExist(className, "printer.PSTrayParameters");
	}
	
	/**
	 * Factory method.
	 * Read a PS tray parameters setting of the printer and create a PsTrayParametersSetting instance.
	 * 
	 * @param printer
	 * @return
	 * @throws DeviceManagementException
	 */
	static PsTrayParametersSetting getInstance(Printer printer) throws DeviceManagementException {
		LOG.wsCall("getInstance","");
		PsTrayParametersSetting setting = new PsTrayParametersSetting(printer);
		// Tray values are loaded through readTrays() of TrayParameters before the instance is
		// returned.
		setting.readTrays();
		LOG.wsReturn("getInstance","");
		return setting;
	}
	
	/**
	 * Update a PS tray parameters setting of the printer.
	 * 
	 * @param stub
	 * 
	 * @throws DeviceManagementException
	 *             An exception occurs on the target device
	 */
	void update(DeviceManagementServiceStub stub) throws DeviceManagementException {
		// The field list is built by makeTrays() of TrayParameters. An empty list skips the device
		// call.
		List trayParametersFieldList = makeTrays();
		
		// Check a value to be updates is set.
		if (trayParametersFieldList.isEmpty()) {
			return;
		}

		LOG.wsCall("update","updateObjectFieldList");
		stub.updateObjectFieldList("printer.PSTrayParameters", "printer.PSTrayParameters:0", trayParametersFieldList);
		LOG.wsReturn("update","updateObjectFieldList");
	}

	/**
	 * Must keep no initializer, for the same reason as in the other settings classes: LOG's
	 * initializer sets it first.
	 */
	static Class psTrayParametersSettingClass;
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (java.lang.ClassNotFoundException e) {
			throw new java.lang.NoClassDefFoundError(e.getMessage());
		}
    }	
}
