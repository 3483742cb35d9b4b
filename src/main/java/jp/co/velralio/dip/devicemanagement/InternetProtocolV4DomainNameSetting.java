/*
 * Holds the IPv4 domain-name setting of a device: whether the name is obtained automatically, and
 * the domain name itself. getInstance reads both from the device-management object
 * "network.ipv4DomainName:1" through the Network's stub. Callers switch modes with the public
 * setters, and update writes the result back through a stub. The device flag dhcpDomainNameSelect
 * is the inverse of automaticObtainEnabled.
 */
package jp.co.velralio.dip.devicemanagement;

import java.util.ArrayList;
import java.util.List;

import jp.co.velralio.dip.logging.LogHelper;

public class InternetProtocolV4DomainNameSetting {

    private boolean automaticObtainEnabled;

    private String domainName;

    private static final LogHelper LOG = new LogHelper(
            InternetProtocolV4DomainNameSetting.class);

    public InternetProtocolV4DomainNameSetting() {
        // An instance built directly starts in automatic mode with an empty name; getInstance
        // overwrites both with device values.
        automaticObtainEnabled = true;
        domainName = "";
    }

    public boolean isAutomaticObtainmentEnabled() {
        return this.automaticObtainEnabled;
    }

    public String getDomainName() {
        return domainName;
    }

    /**
     * Leaves domainName as it was; update does not send it while automatic mode is on.
     */
    public void setDomainNameAutomatic() {
        this.automaticObtainEnabled = true;
    }

    /**
     * Null is rejected before any field changes. An empty string passes the check and switches the
     * setting to manual mode.
     */
    public void setDomainName(String domainName) {
        if (domainName == null) {
            throw new IllegalArgumentException(
                    "illegal parameter is specified.");
        }
        this.automaticObtainEnabled = false;
        this.domainName = domainName;
    }

    static InternetProtocolV4DomainNameSetting getInstance(Network network)
            throws DeviceManagementException {
        LOG.wsCall("getInstance", "");
        DeviceManagementObject dmObject = new DeviceManagementObject(
                network.getDeviceManagementServiceStub(),
                "network.ipv4DomainName", "network.ipv4DomainName:1");
        InternetProtocolV4DomainNameSetting instance = new InternetProtocolV4DomainNameSetting();
        // A true select flag means a specified name, so this branch reads specifiedDomainName.
        // Otherwise the name shown is the one the device obtained, dhcpDomainName.
        if (dmObject.getBooleanFieldValue("dhcpDomainNameSelect")) {
            instance.automaticObtainEnabled = false;
            instance.domainName = dmObject
                    .getFieldValue("specifiedDomainName");
        } else {
            instance.automaticObtainEnabled = true;
            instance.domainName = dmObject.getFieldValue("dhcpDomainName");
        }

        LOG.wsReturn("getInstance", "");
        return instance;
    }

    /**
     * Sends the selection flag and, in manual mode, the domain name together as one field list. The
     * name is not sent in automatic mode.
     */
    void update(DeviceManagementServiceStub stub)
            throws DeviceManagementException {
        List fields = new ArrayList();
        // true:Specify(not automatic obtainment), false:automatic obtainment
        fields.add(stub.createBooleanRdhDmField("dhcpDomainNameSelect",
                this.isAutomaticObtainmentEnabled() ? false : true));
        if (!this.isAutomaticObtainmentEnabled()) {
            fields.add(stub.createStringRdhDmField("specifiedDomainName",
                    this.getDomainName()));
        }
        LOG.wsCall("update", "updateObjectFieldList");
        stub.updateObjectFieldList("network.ipv4DomainName",
                "network.ipv4DomainName:1", fields);
        LOG.wsReturn("update", "updateObjectFieldList");
    }
}
