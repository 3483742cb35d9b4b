/*
 * Exercises the Network settings of the session that DeviceTestBase opens as dc, using its
 * reopen() and startWithout() helpers. Each setting goes through the same cycle: get a setting
 * object from Network, change it locally, hand it back with the matching set call, then reopen()
 * and read it again through a fresh getNetwork(). That way the asserts see what the device kept
 * rather than the local objects. The other tests cover automatic obtainment of the domain name and
 * DNS servers, argument checks that leave an object unchanged, and the
 * UnsupportedOperationException raised when the device lacks the network classes.
 */
package jp.co.velralio.dip.devicemanagement;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import devicestandin.DeviceStandIn;

import org.junit.Test;

/** The network settings (IPv4, IPv6, SNMPv3, Ethernet), and the rules they rest on. */
public class NetworkTest extends DeviceTestBase {

    @Test
    public void networkSettingsSetThenGet() throws Exception {
        Network n = dc.getNetwork();
        assertTrue(n.isInternetProtocolV4SettingSupported() && n.isInternetProtocolV6SettingSupported());
        assertTrue(n.isSnmpV3SettingSupported() && n.isEthernetSettingSupported());
        InternetProtocolV4CommonSetting v4 = n.getInternetProtocolV4CommonSetting();
        // Only IPv4 DDNS is turned off here. The IPv6 common setting is never touched and still
        // reports DDNS enabled after the reopen, which shows that the two are separate objects on
        // the device.
        v4.setDdnsEnabled(false);
        n.setInternetProtocolV4CommonSetting(v4);
        InternetProtocolV4DomainNameSetting domain = n.getInternetProtocolV4DomainNameSetting();
        // Only the name is set, yet after the reopen the domain setting reports automatic
        // obtainment as off, so storing a fixed name is enough to leave automatic mode.
        domain.setDomainName("lab.example");
        n.setInternetProtocolV4DomainNameSetting(domain);
        InternetProtocolV4DnsServerSetting dns4 = n.getInternetProtocolV4DnsServerSetting();
        // All three fixed servers are given in one call, and that call also switches automatic
        // obtainment off.
        dns4.disableAutomaticObtainment("127.0.0.11", "127.0.0.12", "127.0.0.13");
        n.setInternetProtocolV4DnsServerSetting(dns4);
        InternetProtocolV6DnsServerSetting dns6 = n.getInternetProtocolV6DnsServerSetting();
        dns6.disableAutomaticObtainment("::11", "::12", "::13");
        n.setInternetProtocolV6DnsServerSetting(dns6);
        SnmpV3CommonSetting snmp = n.getSnmpV3CommonSetting();
        snmp.setSnmpFunctionEnabled(false);
        snmp.setAuthenticationAlgorithm(SnmpV3CommonSetting.AuthenticationAlgorithmType.SHA1);
        n.setSnmpV3CommonSetting(snmp);
        SnmpV3AccountSetting account = n.getSnmpV3AccountSetting();
        // Name, both passwords and access type go in together. The network administrator type is
        // then set on its own, and the plain administrator type is left as the device had it.
        account.setUserAccount("snmpuser", "auth-secret", "enc-secret", SnmpV3AccountSetting.AccessType.READ_WRITE);
        account.setNetworkAdministratorAccountAccessType(SnmpV3AccountSetting.AccessType.READ_ONLY);
        n.setSnmpV3AccountSetting(account);
        EthernetSetting ether = n.getEthernetSetting();
        ether.setEthernetSpeed(EthernetSetting.SpeedType.FULL_DUPLEX_100MBPS);
        n.setEthernetSetting(ether);
        // From here on every value comes from a new Network object, so nothing read below can be a
        // leftover local field.
        reopen();

        n = dc.getNetwork();
        assertFalse(n.getInternetProtocolV4CommonSetting().isDdnsEnabled());
        assertTrue("IPv6 common is another object", n.getInternetProtocolV6CommonSetting().isDdnsEnabled());
        domain = n.getInternetProtocolV4DomainNameSetting();
        assertFalse(domain.isAutomaticObtainmentEnabled());
        assertEquals("lab.example", domain.getDomainName());
        dns4 = n.getInternetProtocolV4DnsServerSetting();
        assertFalse(dns4.isAutomaticObtainmentEnabled());
        assertArrayEquals(new String[] { "127.0.0.11", "127.0.0.12", "127.0.0.13" },
                new String[] { dns4.getDnsServer1(), dns4.getDnsServer2(), dns4.getDnsServer3() });
        dns6 = n.getInternetProtocolV6DnsServerSetting();
        assertArrayEquals(new String[] { "::11", "::12", "::13" },
                new String[] { dns6.getDnsServer1(), dns6.getDnsServer2(), dns6.getDnsServer3() });
        snmp = n.getSnmpV3CommonSetting();
        assertFalse(snmp.isSnmpFunctionEnabled());
        assertSame(SnmpV3CommonSetting.AuthenticationAlgorithmType.SHA1, snmp.getAuthenticationAlgorithm());
        account = n.getSnmpV3AccountSetting();
        // Three administrators are available on this device; with the SNMP classes missing the
        // same call returns an empty array.
        assertEquals(3, account.getAvailableAdministrators().length);
        assertEquals("snmpuser", account.getUserAccountName());
        assertSame(SnmpV3AccountSetting.AccessType.READ_WRITE, account.getUserAccountAccessType());
        assertSame(SnmpV3AccountSetting.AccessType.READ_ONLY, account.getNetworkAdministratorAccountAccessType());
        // This type was never set in the test, so READ_WRITE is the value the device already held.
        assertSame(SnmpV3AccountSetting.AccessType.READ_WRITE, account.getAdministratorAccountAccessType());
        assertSame(EthernetSetting.SpeedType.FULL_DUPLEX_100MBPS, n.getEthernetSetting().getEthernetSpeed());
    }

    @Test
    public void automaticObtainmentReadsWhatDhcpGave() throws Exception {
        Network n = dc.getNetwork();
        InternetProtocolV4DomainNameSetting domain = n.getInternetProtocolV4DomainNameSetting();
        // In automatic mode getDomainName() reports the name the device obtained, not one stored
        // earlier.
        domain.setDomainNameAutomatic();
        n.setInternetProtocolV4DomainNameSetting(domain);
        InternetProtocolV4DnsServerSetting dns4 = n.getInternetProtocolV4DnsServerSetting();
        dns4.disableAutomaticObtainment("127.0.0.21", "127.0.0.22", "127.0.0.23");
        dns4.enableAutomaticObtainment("127.0.0.24");
        n.setInternetProtocolV4DnsServerSetting(dns4);
        reopen();

        n = dc.getNetwork();
        domain = n.getInternetProtocolV4DomainNameSetting();
        assertTrue(domain.isAutomaticObtainmentEnabled());
        // "dhcp.example" is what the device reports as obtained; this test never wrote it.
        assertEquals("dhcp.example", domain.getDomainName());
        dns4 = n.getInternetProtocolV4DnsServerSetting();
        assertTrue(dns4.isAutomaticObtainmentEnabled());
        assertEquals("127.0.0.53", dns4.getAutomaticObtainmentDnsServer1());
        assertArrayEquals("the first server is replaced, the others are kept", new String[] { "127.0.0.24", "127.0.0.22", "127.0.0.23" },
                new String[] { dns4.getDnsServer1(), dns4.getDnsServer2(), dns4.getDnsServer3() });
    }

    @Test
    public void illegalValuesChangeNothing() throws Exception {
        Network n = dc.getNetwork();
        InternetProtocolV6DnsServerSetting dns6 = n.getInternetProtocolV6DnsServerSetting();
        // Puts the object in a known state before the failing call: automatic on, server 1 set to
        // "::41".
        dns6.enableAutomaticObtainment("::41");
        try {
            // A null for any one of the three servers is refused with IllegalArgumentException.
            dns6.disableAutomaticObtainment("::31", null, "::33");
            fail("accepted a null server");
        } catch (IllegalArgumentException expected) {
        }
        // After the rejected call both the automatic flag and server 1 are unchanged, so the
        // argument check runs before anything is stored.
        assertTrue(dns6.isAutomaticObtainmentEnabled());
        assertEquals("::41", dns6.getDnsServer1());
        try {
            // On a supported setting a null argument is an IllegalArgumentException; on the
            // unsupported device below the same null gives UnsupportedOperationException instead.
            n.setInternetProtocolV6DnsServerSetting(null);
            fail("set a null setting");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void settingsAreUnsupportedWhenTheDeviceLacksTheirClasses() throws Exception {
        // startWithout takes a regular expression over class names; this one removes every network
        // class, so none of the four settings is supported.
        DeviceStandIn bare = startWithout("network\\..*");
        try {
            DeviceConfiguration other = DeviceManagementService.createRemote("127.0.0.3:" + bare.httpPort()).getDeviceConfiguration();
            other.open(SessionTest.ADMIN, 60, OpenMode.EXCLUSIVE_LOCK);
            Network n = other.getNetwork();
            assertFalse(n.isInternetProtocolV4SettingSupported() || n.isInternetProtocolV6SettingSupported());
            assertFalse(n.isSnmpV3SettingSupported() || n.isEthernetSettingSupported());
            // An SnmpV3AccountSetting can still be built directly on an unsupported Network, but
            // it lists no administrators.
            assertEquals(0, new SnmpV3AccountSetting(n).getAvailableAdministrators().length);
            try {
                // Null is passed, yet the exception is UnsupportedOperationException, so the
                // support check runs before the argument check.
                n.setEthernetSetting(null);
                fail("set an unsupported setting");
            } catch (UnsupportedOperationException expected) {
            }
            try {
                // Getters fail the same way as setters when a setting is unsupported.
                n.getInternetProtocolV6DnsServerSetting();
                fail("got an unsupported setting");
            } catch (UnsupportedOperationException expected) {
            }
            other.close();
        } finally {
            // Stopped in finally so a failed assert does not leave the extra device running.
            bare.stop();
        }
    }
}
