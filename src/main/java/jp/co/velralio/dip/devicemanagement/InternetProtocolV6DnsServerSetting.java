/*
 * Holds IPv6 DNS server settings: an automatic-obtainment flag, two server names the device
 * obtained automatically, and three specified server names. getInstance reads all six fields from
 * "network.ipv6DnsServer:1" through the Network's stub and fails if any name comes back null.
 * Callers then change the mode and names with enable/disableAutomaticObtainment and write them
 * back with update. The device flag dhcpDnsServerSelect is the inverse of automaticObtainEnabled.
 */
package jp.co.velralio.dip.devicemanagement;

import java.util.ArrayList;
import java.util.List;

import jp.co.velralio.dip.logging.LogHelper;

public class InternetProtocolV6DnsServerSetting {

    private boolean automaticObtainEnabled;

    private String dhcpDnsServer1;

    private String dhcpDnsServer2;

    private String specifiedDnsServer1;

    private String specifiedDnsServer2;

    private String specifiedDnsServer3;

    private static final LogHelper LOG = new LogHelper(
            InternetProtocolV6DnsServerSetting.class);

    public InternetProtocolV6DnsServerSetting() {
        // Defaults before any device read are automatic mode, empty obtained names, and the IPv6
        // unspecified address "::" in all three specified slots.
        automaticObtainEnabled = true;
        dhcpDnsServer1 = "";
        dhcpDnsServer2 = "";
        specifiedDnsServer1 = "::";
        specifiedDnsServer2 = "::";
        specifiedDnsServer3 = "::";
    }

    public boolean isAutomaticObtainmentEnabled() {
        return this.automaticObtainEnabled;
    }

    /**
     * The obtained addresses have getters only. Nothing in this class sets them outside
     * getInstance, and update never sends them.
     */
    public String getAutomaticObtainmentDnsServer1() {
        return this.dhcpDnsServer1;
    }

    public String getAutomaticObtainmentDnsServer2() {
        return this.dhcpDnsServer2;
    }

    public String getDnsServer1() {
        return this.specifiedDnsServer1;
    }

    public String getDnsServer2() {
        return this.specifiedDnsServer2;
    }

    public String getDnsServer3() {
        return this.specifiedDnsServer3;
    }

    /**
     * Null throws IllegalArgumentException before anything changes, so a failed call leaves the
     * mode and names as they were.
     */
    public void enableAutomaticObtainment(String dnsServer1) {
        if (dnsServer1 == null) {
            throw new IllegalArgumentException(
                    "illegal parameter is specified.");
        }
        this.automaticObtainEnabled = true;
        this.specifiedDnsServer1 = dnsServer1;
    }

    /**
     * All three names are checked before any is stored, so the object changes fully or not at all.
     * Empty strings pass the check.
     */
    public void disableAutomaticObtainment(String dnsServer1,
            String dnsServer2, String dnsServer3) {
        if (dnsServer1 == null || dnsServer2 == null || dnsServer3 == null) {
            throw new IllegalArgumentException(
                    "illegal parameter is specified.");
        }
        this.automaticObtainEnabled = false;
        this.specifiedDnsServer1 = dnsServer1;
        this.specifiedDnsServer2 = dnsServer2;
        this.specifiedDnsServer3 = dnsServer3;
    }

    static InternetProtocolV6DnsServerSetting getInstance(Network network)
            throws DeviceManagementException {
        LOG.wsCall("getInstance", "");
        DeviceManagementObject dmObject = new DeviceManagementObject(
                network.getDeviceManagementServiceStub(),
                "network.ipv6DnsServer", "network.ipv6DnsServer:1");
        InternetProtocolV6DnsServerSetting instance = new InternetProtocolV6DnsServerSetting();
        // A true select flag means the servers are specified, so the automatic flag is its
        // negation; for example, select=true gives automaticObtainEnabled=false.
        instance.automaticObtainEnabled = !dmObject
                .getBooleanFieldValue("dhcpDnsServerSelect");
        instance.dhcpDnsServer1 = dmObject.getFieldValue("dhcpDnsServerName1");
        instance.dhcpDnsServer2 = dmObject.getFieldValue("dhcpDnsServerName2");
        instance.specifiedDnsServer1 = dmObject
                .getFieldValue("specifiedDnsServerName1");
        instance.specifiedDnsServer2 = dmObject
                .getFieldValue("specifiedDnsServerName2");
        instance.specifiedDnsServer3 = dmObject
                .getFieldValue("specifiedDnsServerName3");

        // A null from any of the five getFieldValue calls fails the read with a system error
        // rather than returning a partly filled setting.
        if (instance.dhcpDnsServer1 == null
                || instance.dhcpDnsServer2 == null
                || instance.specifiedDnsServer1 == null
                || instance.specifiedDnsServer2 == null
                || instance.specifiedDnsServer3 == null) {
            throw new DeviceManagementException(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR);
        }

        LOG.wsReturn("getInstance", "");
        return instance;
    }

    void update(DeviceManagementServiceStub stub)
            throws DeviceManagementException {
        List fields = new ArrayList();
        // true:Specify(not automatic obtainment), false:automatic obtainment
        fields.add(stub.createBooleanRdhDmField("dhcpDnsServerSelect",
                this.isAutomaticObtainmentEnabled() ? false : true));
        // Unlike the IPv4 domain-name update, all three specified names are sent even in automatic
        // mode, carrying whatever values the object holds.
        fields.add(stub.createStringRdhDmField("specifiedDnsServerName1",
                this.getDnsServer1()));
        fields.add(stub.createStringRdhDmField("specifiedDnsServerName2",
                this.getDnsServer2()));
        fields.add(stub.createStringRdhDmField("specifiedDnsServerName3",
                this.getDnsServer3()));
        LOG.wsCall("update", "updateObjectFieldList");
        stub.updateObjectFieldList("network.ipv6DnsServer",
                "network.ipv6DnsServer:1", fields);
        LOG.wsReturn("update", "updateObjectFieldList");
    }
}
