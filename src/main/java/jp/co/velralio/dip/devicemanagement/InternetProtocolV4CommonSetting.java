/*
 * Carries the DDNS-enabled flag of a device's shared IPv4 network settings. getInstance reads the
 * field ddnsEnabled from the single object instance "network.ipv4Common:1" through the network's
 * service stub. Callers change it with the setter, and update writes the same field back to that
 * instance. isSupported lets callers check for the object class first.
 */
package jp.co.velralio.dip.devicemanagement;

import java.util.ArrayList;
import java.util.List;

import jp.co.velralio.dip.logging.LogHelper;

public class InternetProtocolV4CommonSetting {

    /**
     * Default used only until getInstance or the setter replaces it.
     */
    private boolean ddnsEnabled = true;

    private static final LogHelper LOG = new LogHelper(InternetProtocolV4CommonSetting.class);

    public boolean isDdnsEnabled() {
        return ddnsEnabled;
    }

    public void setDdnsEnabled(boolean enabled) {
        ddnsEnabled = enabled;
    }

    static boolean isSupported(DeviceManagementServiceStub dmss, String[] objectIds) {
        return dmss.isObjectClassExist(objectIds, "network.ipv4Common");
    }

    static InternetProtocolV4CommonSetting getInstance(Network net)
            throws DeviceManagementException {
        LOG.wsCall("getInstance", "");
        DeviceManagementObject dmo = new DeviceManagementObject(
                                net.getDeviceManagementServiceStub(),
                                "network.ipv4Common",
                                "network.ipv4Common:1");

        InternetProtocolV4CommonSetting ipv4Common = new InternetProtocolV4CommonSetting();
        ipv4Common.setDdnsEnabled(dmo.getBooleanFieldValue("ddnsEnabled"));
        LOG.wsReturn("getInstance", "");

        return ipv4Common;
    }

    /**
     * Sends only the DDNS field, as a one-item field list, to the same fixed instance that
     * getInstance reads.
     */
    void update(DeviceManagementServiceStub dmss) throws DeviceManagementException {
        List fl = new ArrayList();
        fl.add(dmss.createBooleanRdhDmField("ddnsEnabled", isDdnsEnabled()));

        LOG.wsCall("update", "updateObjectFieldList");
        dmss.updateObjectFieldList("network.ipv4Common",
                                   "network.ipv4Common:1", fl);
        LOG.wsReturn("update", "updateObjectFieldList");
    }
}
