/*
 * Wraps the PCL tray parameters object "printer.PCLTrayParameters:0" of one printer on top of the
 * inherited tray handling. getInstance loads the trays with readTrays before returning the
 * instance, and update later sends the fields built by makeTrays back through the service stub in
 * one call.
 */
package jp.co.velralio.dip.devicemanagement;

import java.util.List;

import jp.co.velralio.dip.logging.LogHelper;

public class PclTrayParametersSetting extends TrayParameters {
	/**
	 * pclTrayParametersSettingClass is still null when this initialiser runs, so classForName
	 * resolves the class and caches it in that field.
	 */
	private static final LogHelper LOG = new LogHelper(PclTrayParametersSetting.pclTrayParametersSettingClass == null ? (PclTrayParametersSetting.pclTrayParametersSettingClass = classForName("jp.co.velralio.dip.devicemanagement.PclTrayParametersSetting")) : PclTrayParametersSetting.pclTrayParametersSettingClass);
	static Class pclTrayParametersSettingClass;

	public PclTrayParametersSetting(Printer printer) {
		super(printer, "printer.PCLTrayParameters", "printer.PCLTrayParameters:0");
	}

	static boolean isSupported(DeviceManagementServiceStub dss, String[] opts) {
		return dss.isObjectClassExist(opts, "printer.PCLTrayParameters");
	}

	static PclTrayParametersSetting getInstance(Printer printer) throws DeviceManagementException {
		LOG.wsCall("getInstance", "");
		PclTrayParametersSetting instance = new PclTrayParametersSetting(printer);
		instance.readTrays();
		LOG.wsReturn("getInstance", "");
		return instance;
	}

	void update(DeviceManagementServiceStub dss) throws DeviceManagementException {
		List list = makeTrays();
		// An empty list means there is nothing to send, so the remote update call is skipped.
		if (list.isEmpty()) {
			return;
		}
		LOG.wsCall("update", "updateObjectFieldList");
		dss.updateObjectFieldList("printer.PCLTrayParameters", "printer.PCLTrayParameters:0", list);
		LOG.wsReturn("update", "updateObjectFieldList");
	}

	/**
	 * Rethrows a missing class as NoClassDefFoundError, which is unchecked, so this can be used
	 * from a static field initialiser.
	 */
	static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
	
}
