/*
 * Holds a device's IPv4 DNS server settings: whether servers are obtained automatically, the two
 * servers obtained that way, and three specified servers. getInstance reads them all from the
 * instance "network.ipv4DnsServer:1". The enable and disable methods change the local copy, and
 * update writes the mode and the three specified servers back. The two automatically obtained
 * servers are only read, never sent.
 */
package jp.co.velralio.dip.devicemanagement;

import java.util.ArrayList;
import java.util.List;

import jp.co.velralio.dip.logging.LogHelper;

public class InternetProtocolV4DnsServerSetting {

    /**
     * Stored as the inverse of the device field dhcpDnsServerSelect, both when read and when
     * written.
     */
    private boolean automaticObtainEnabled = true;
    private String dhcpDnsServer1 = "";
    private String dhcpDnsServer2 = "";
    /**
     * Defaults that last only until getInstance or one of the mode methods replaces them.
     */
    private String specifiedDnsServer1 = "0.0.0.0";
    private String specifiedDnsServer2 = "0.0.0.0";
    private String specifiedDnsServer3 = "0.0.0.0";

    private static final LogHelper LOG = new LogHelper(InternetProtocolV4DnsServerSetting.class);

    public boolean isAutomaticObtainmentEnabled() {
        return automaticObtainEnabled;
    }

    public String getAutomaticObtainmentDnsServer1() {
        return dhcpDnsServer1;
    }

    public String getAutomaticObtainmentDnsServer2() {
        return dhcpDnsServer2;
    }

    public String getDnsServer1() {
        return specifiedDnsServer1;
    }

    public String getDnsServer2() {
        return specifiedDnsServer2;
    }

    public String getDnsServer3() {
        return specifiedDnsServer3;
    }

    /**
     * Switches to automatic mode and stores the given address as the first specified server; the
     * second and third specified servers keep their values. A null argument throws.
     */
    public void enableAutomaticObtainment(String duplicatedAddress) {
        if (null == duplicatedAddress) {
            throw new IllegalArgumentException("illegal parameter is specified.");
        }
        automaticObtainEnabled = true;
        specifiedDnsServer1 = duplicatedAddress;
    }

    /**
     * Switches to the three given servers; any null throws before a field changes, so the object
     * is never left half updated.
     */
    public void disableAutomaticObtainment(String dns1, String dns2, String dns3) {
        if ((null == dns1) || (null == dns2) || (null == dns3)) {
            throw new IllegalArgumentException("illegal parameter is specified.");
        }
        automaticObtainEnabled = false;
        specifiedDnsServer1 = dns1;
        specifiedDnsServer2 = dns2;
        specifiedDnsServer3 = dns3;
    }

    static InternetProtocolV4DnsServerSetting getInstance(Network net)
            throws DeviceManagementException {
        LOG.wsCall("getInstance", "");
        DeviceManagementObject dmo = new DeviceManagementObject(
                                net.getDeviceManagementServiceStub(),
                                "network.ipv4DnsServer",
                                "network.ipv4DnsServer:1");

        InternetProtocolV4DnsServerSetting ipv4DnsServer = new InternetProtocolV4DnsServerSetting();
        // A true dhcpDnsServerSelect means automatic mode is off.
        ipv4DnsServer.automaticObtainEnabled =
                !dmo.getBooleanFieldValue("dhcpDnsServerSelect");
        ipv4DnsServer.dhcpDnsServer1 =
                dmo.getFieldValue("dhcpDnsServerName1");
        ipv4DnsServer.dhcpDnsServer2 =
                dmo.getFieldValue("dhcpDnsServerName2");
        ipv4DnsServer.specifiedDnsServer1 =
                dmo.getFieldValue("specifiedDnsServerName1");
        ipv4DnsServer.specifiedDnsServer2 =
                dmo.getFieldValue("specifiedDnsServerName2");
        ipv4DnsServer.specifiedDnsServer3 =
                dmo.getFieldValue("specifiedDnsServerName3");

        // Any missing string field turns the whole read into a system error instead of returning
        // partial settings.
        if ((null == ipv4DnsServer.dhcpDnsServer1)
            || (null == ipv4DnsServer.dhcpDnsServer2)
            || (null == ipv4DnsServer.specifiedDnsServer1)
            || (null == ipv4DnsServer.specifiedDnsServer2)
            || (null == ipv4DnsServer.specifiedDnsServer3)) {
            throw new DeviceManagementException(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR);
        }

        LOG.wsReturn("getInstance", "");

        return ipv4DnsServer;
    }

    void update(DeviceManagementServiceStub dmss) throws DeviceManagementException {
        List fl = new ArrayList();
        // The mode is inverted back to the device's field sense, and only the specified servers
        // follow it; the obtained servers are left to the device.
        fl.add(dmss.createBooleanRdhDmField(
                "dhcpDnsServerSelect",
                !isAutomaticObtainmentEnabled()));
        fl.add(dmss.createStringRdhDmField(
                "specifiedDnsServerName1", getDnsServer1()));
        fl.add(dmss.createStringRdhDmField(
                "specifiedDnsServerName2", getDnsServer2()));
        fl.add(dmss.createStringRdhDmField(
                "specifiedDnsServerName3", getDnsServer3()));

        LOG.wsCall("update", "updateObjectFieldList");
        dmss.updateObjectFieldList("network.ipv4DnsServer",
                                   "network.ipv4DnsServer:1", fl);
        LOG.wsReturn("update", "updateObjectFieldList");
    }
}
