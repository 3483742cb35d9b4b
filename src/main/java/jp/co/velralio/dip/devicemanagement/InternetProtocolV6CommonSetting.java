/*
 * Holds one flag of the device's IPv6 common settings, whether DDNS is enabled. isSupported checks
 * that the device offers the "network.ipv6Common" class for the given locales. getInstance reads
 * the flag from instance ":1" of that class, and update writes the current flag back as a
 * one-field list.
 */
package jp.co.velralio.dip.devicemanagement;

import java.util.ArrayList;
import java.util.List;

import jp.co.velralio.dip.logging.LogHelper;

public class InternetProtocolV6CommonSetting {

    private boolean ddnsEnabled;

    private static final LogHelper LOG = new LogHelper(
            InternetProtocolV6CommonSetting.class);

    public InternetProtocolV6CommonSetting() {
        // This default applies only to instances built directly; getInstance replaces it with the
        // device value.
        this.ddnsEnabled = true;
    }

    public boolean isDdnsEnabled() {
        return this.ddnsEnabled;
    }

    public void setDdnsEnabled(boolean ddnsEnabled) {
        this.ddnsEnabled = ddnsEnabled;
    }

    static boolean isSupported(DeviceManagementServiceStub stub, String[] locales) {
        return stub.isObjectClassExist(locales, "network.ipv6Common");
    }

    static InternetProtocolV6CommonSetting getInstance(Network network)
            throws DeviceManagementException {
        LOG.wsCall("getInstance", "");
        DeviceManagementObject dmObject = new DeviceManagementObject(
                network.getDeviceManagementServiceStub(),
                "network.ipv6Common", "network.ipv6Common:1");
        InternetProtocolV6CommonSetting instance = new InternetProtocolV6CommonSetting();
        instance.setDdnsEnabled(dmObject.getBooleanFieldValue("ddnsEnabled"));

        LOG.wsReturn("getInstance", "");
        return instance;
    }

    void update(DeviceManagementServiceStub stub)
            throws DeviceManagementException {
        // The flag is always sent, even if it has not changed since getInstance.
        List fields = new ArrayList();
        fields.add(stub
                .createBooleanRdhDmField("ddnsEnabled", this.isDdnsEnabled()));
        LOG.wsCall("update", "updateObjectFieldList");
        stub.updateObjectFieldList("network.ipv6Common",
                "network.ipv6Common:1", fields);
        LOG.wsReturn("update", "updateObjectFieldList");
    }
}
