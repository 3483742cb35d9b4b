/*
 * Tests, against the device started by DeviceTestBase, that access-control settings, usage
 * counters and LDAP settings written through the open DeviceConfiguration survive a reopen. It
 * also tests that bad arguments raise IllegalArgumentException. users() creates users through a
 * separate exclusive address-book session while dc stays open, so the two locks do not block each
 * other. Each set-then-get test writes values, calls reopen() for a fresh session, then reads back
 * the changed item and a neighbour that must keep its first value. Values asserted before any
 * write are the device's initial data.
 */
package jp.co.velralio.dip.devicemanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Access control, counters and the external directory (LDAP settings). */
public class AccessCounterLdapTest extends DeviceTestBase {

    /** Users added to the device's address book, as the book returns them. */
    static UserEntry[] users(String... logins) throws Exception {
        // Opens a second session on the same host and port as dc, but on the address book rather
        // than the configuration.
        LocalDirectory ld = DeviceManagementService.createRemote("127.0.0.2:" + device.httpPort()).getLocalDirectory();
        ld.open(SessionTest.ADMIN, 60, OpenMode.EXCLUSIVE_LOCK);
        UserEntry[] added = new UserEntry[logins.length];
        for (int i = 0; i < logins.length; i++) {
            // Keeps the entry that addUser returns rather than the one built, so index i of the
            // result is logins[i] as the book stored it; later calls address users with these
            // entries.
            added[i] = ld.addUser(LocalDirectoryTest.user(logins[i], logins[i]));
        }
        ld.close();
        // The session is closed before returning, so each call leaves the address book unlocked
        // for the next one.
        return added;
    }

    @Test
    public void accessControlSetThenGet() throws Exception {
        AccessControl ac = dc.getAccessControl();
        // Generation is read before any users exist; adding users through the address book must
        // change it, even though dc itself was not written.
        String generation = ac.getGeneration();
        UserEntry[] u = users("ann", "bob");
        assertNotEquals(generation, ac.getGeneration());
        UserRestrictEntry r = ac.getUserRestriction(u[0]);
        // Both flags must be supported before copy-black is read and then set for the first user
        // only.
        assertTrue(r.isCopyBlackSupported() && r.isUnderCoverOfRestrictSupported());
        assertFalse(r.isCopyBlack());
        r.setCopyBlack(true);
        ac.setUserRestriction(u[0], r);

        // Permission group 2 starts with copy at PERMISSION_ALL; it is narrowed to monochrome,
        // named, and written back whole.
        PermissionGroup pg = ac.getPermissionGroup(2);
        assertEquals(PermissionGroup.PERMISSION_ALL, pg.getPermission(AccessControl.FUNCTION_COPY));
        assertTrue(pg.isPermissionSupported(AccessControl.FUNCTION_COPY, PermissionGroup.PERMISSION_MONOCHRO));
        pg.setPermission(AccessControl.FUNCTION_COPY, PermissionGroup.PERMISSION_MONOCHRO);
        pg.setGroupName("Sales");
        ac.setPermissionGroup(pg);

        UserCodeRestriction ur = ac.getUserCodeRestriction();
        assertEquals(UserCodeRestriction.RESTRICTION_NONE, ur.getRestriction(AccessControl.FUNCTION_COPY));
        assertTrue(ur.isRestrictionSupported(AccessControl.FUNCTION_COPY, UserCodeRestriction.RESTRICTION_MONO_COLOR));
        ur.setRestriction(AccessControl.FUNCTION_COPY, UserCodeRestriction.RESTRICTION_MONO_COLOR);
        ac.setUserCodeRestriction(ur);

        // Reopening drops everything held by the old session, so the reads below show what the
        // device stored.
        reopen();
        ac = dc.getAccessControl();
        assertTrue(ac.getUserRestriction(u[0]).isCopyBlack());
        assertFalse(ac.getUserRestriction(u[0]).isCopyMono());
        // The second user was never changed and keeps copy-black off.
        assertFalse(ac.getUserRestriction(u[1]).isCopyBlack());
        pg = ac.getPermissionGroup(2);
        assertEquals(PermissionGroup.PERMISSION_MONOCHRO, pg.getPermission(AccessControl.FUNCTION_COPY));
        assertEquals("Sales", pg.getGroupName());
        // Group 3 was not touched, so it keeps full copy permission and an empty name.
        assertEquals(PermissionGroup.PERMISSION_ALL, ac.getPermissionGroup(3).getPermission(AccessControl.FUNCTION_COPY));
        assertEquals("", ac.getPermissionGroup(3).getGroupName());
        ur = ac.getUserCodeRestriction();
        assertEquals(UserCodeRestriction.RESTRICTION_MONO_COLOR, ur.getRestriction(AccessControl.FUNCTION_COPY));
        // Only copy was restricted, so fax keeps RESTRICTION_NONE.
        assertEquals(UserCodeRestriction.RESTRICTION_NONE, ur.getRestriction(AccessControl.FUNCTION_FAX));
    }

    @Test
    public void accessControlRules() throws Exception {
        AccessControl ac = dc.getAccessControl();
        // Group 11 is refused, as is a restriction lookup for an entry that was never added to the
        // book.
        assertThrows(IllegalArgumentException.class, () -> ac.getPermissionGroup(11));
        assertThrows(IllegalArgumentException.class, () -> ac.getUserRestriction(new UserEntry()));
        // Group 1 refuses this rename, and a name already given to group 4 may not be reused by
        // group 5.
        assertThrows(IllegalArgumentException.class, () -> ac.getPermissionGroup(1).setGroupName("Admin"));
        PermissionGroup pg = ac.getPermissionGroup(4);
        pg.setGroupName("Dup");
        ac.setPermissionGroup(pg);
        assertThrows(IllegalArgumentException.class, () -> ac.getPermissionGroup(5).setGroupName("Dup"));
        // print has only full colour and black levels; scan has one level (all)
        assertFalse(pg.isPermissionSupported(AccessControl.FUNCTION_PRINT, PermissionGroup.PERMISSION_AUTO_COLOR_SELECT));
        UserCodeRestriction ur = ac.getUserCodeRestriction();
        // setRestriction accepts the unsupported scan level and the whole object is sent. After
        // reopen, scan reads back RESTRICTION_NONE while the supported print value is kept.
        assertFalse(ur.isRestrictionSupported(AccessControl.FUNCTION_SCAN, UserCodeRestriction.RESTRICTION_MONOCHRO));
        ur.setRestriction(AccessControl.FUNCTION_SCAN, UserCodeRestriction.RESTRICTION_MONOCHRO);
        ur.setRestriction(AccessControl.FUNCTION_PRINT, UserCodeRestriction.RESTRICTION_AUTO_REGISTER);
        ac.setUserCodeRestriction(ur);
        reopen();
        ur = dc.getAccessControl().getUserCodeRestriction();
        assertEquals(UserCodeRestriction.RESTRICTION_NONE, ur.getRestriction(AccessControl.FUNCTION_SCAN));
        assertEquals(UserCodeRestriction.RESTRICTION_AUTO_REGISTER, ur.getRestriction(AccessControl.FUNCTION_PRINT));
    }

    @Test
    public void countersReadAndReset() throws Exception {
        UserEntry[] cd = users("cat", "dan");
        Counter c = dc.getCounter();
        ManagementUsage m = c.getManagementCounter();
        assertTrue(m.isCopyTotalSupported() && m.isPrintFullColorSupported() && m.isFaxMonoColorSupported());
        // Management totals checked before any write are the device's initial values, for example
        // copy total 150 and full-colour print 60.
        assertEquals(150, m.getCopyTotal());
        assertEquals(60, m.getPrintFullColor());
        assertEquals(5, m.getFaxMonoColor());
        assertEquals(100, m.getCopyOnlyTotal());
        assertEquals(15, m.getDocServerOnlyFullColor());
        assertEquals(20, m.getScanSendColor());
        assertEquals(12, m.getFaxSendBlack());
        assertTrue(m.isGpcSupported() && m.isCoverageYellowSupported() && m.isSendColorTotalSupported());
        assertEquals(500, m.getGpc());
        assertEquals(6, m.getCoverageYellow());
        assertEquals(10, m.getSendColorTotal());

        // The first user's counter starts at 10 black copies, and both fields used here are
        // supported.
        UserUsage u = c.getCounter(cd[0]);
        assertTrue(u.isCopyBlackSupported() && u.isBlackTotalSupported());
        assertEquals(10, u.getCopyBlack());
        // A fresh UserUsage is set to reset the first user. The other counter is reset
        // differently: the read object is changed to 0 for printer black and written back.
        c.setCounter(cd[0], new UserUsage());
        UserUsage other = c.getOtherCounter();
        assertEquals(10, other.getPrinterBlack());
        other.setPrinterBlack(0);
        c.setOtherCounter(other);

        reopen();
        c = dc.getCounter();
        u = c.getCounter(cd[0]);
        assertEquals(0, u.getCopyBlack());
        assertEquals(0, u.getPrinterBlackLargeSize());
        // The test expects black total to stay at 100 after the reset, and the second user's copy
        // count to stay at 10.
        assertEquals(100, u.getBlackTotal());
        assertEquals(10, c.getCounter(cd[1]).getCopyBlack());
        other = c.getOtherCounter();
        assertEquals(0, other.getPrinterBlack());
        // Copy black of the other counter keeps 10, because only printer black was zeroed.
        assertEquals(10, other.getCopyBlack());
    }

    @Test
    public void counterRules() throws Exception {
        UserEntry eve = users("eve")[0];
        Counter c = dc.getCounter();
        // An entry that was never added and a null usage are both refused.
        assertThrows(IllegalArgumentException.class, () -> c.getCounter(new UserEntry()));
        assertThrows(IllegalArgumentException.class, () -> c.setCounter(eve, null));
        // a set only resets: a non-zero value is not sent
        UserUsage u = c.getCounter(eve);
        u.setCopyBlack(99);
        c.setCounter(eve, u);
        reopen();
        // After reopen the count is still the initial 10, not 99.
        assertEquals(10, dc.getCounter().getCounter(eve).getCopyBlack());
    }

    @Test
    public void ldapSettingsSetThenGet() throws Exception {
        ExternalDirectory ed = dc.getExternalDirectory();
        // The device holds two LDAP settings, numbered from 1.
        assertEquals(2, ed.getLdapSettingNum());
        LdapSetting s = ed.getLdapSetting(1);
        assertTrue(s.isHostnameSupported() && s.isPortSupported() && s.isPasswordSupported() && s.isKerberosRealmSupported());
        assertEquals("ldap1.example", s.getHostName());
        // getHostNameSize reports 128 for the host name field of setting 1.
        assertEquals(128, s.getHostNameSize());
        assertEquals(389, s.getPort());
        assertSame(LdapSetting.Bind.NONE, s.getBind());
        s.setHostName("ldap.test");
        s.setPort(636);
        s.setSsl(true);
        s.setBind(LdapSetting.Bind.SIMPLE);
        s.setLdapCharCode(LdapSetting.LdapCharSet.SHIFT_JIS);
        s.setKerberosRealm(LdapSetting.KerberosRealm.REALM2);
        s.setPassword("secret");
        // Setting 1 is written whole, password included. The search switch is a separate flag on
        // ExternalDirectory, set after its support is checked.
        ed.setLdapSetting(1, s);
        assertTrue(ed.isLdapSearchSupported());
        assertFalse(ed.isLdapSearchEnabled());
        ed.setLdapSearchEnabled(true);

        reopen();
        ed = dc.getExternalDirectory();
        s = ed.getLdapSetting(1);
        assertEquals("ldap.test", s.getHostName());
        assertEquals(636, s.getPort());
        assertTrue(s.isSsl());
        assertSame(LdapSetting.Bind.SIMPLE, s.getBind());
        assertSame(LdapSetting.LdapCharSet.SHIFT_JIS, s.getLdapCharCode());
        assertSame(LdapSetting.KerberosRealm.REALM2, s.getKerberosRealm());
        // The display name was not changed and keeps its initial value "LDAP1".
        assertEquals("LDAP1", s.getDispName());
        // Setting 2 was not written and keeps its initial host, port and bind.
        LdapSetting two = ed.getLdapSetting(2);
        assertEquals("ldap2.example", two.getHostName());
        assertEquals(389, two.getPort());
        assertSame(LdapSetting.Bind.NONE, two.getBind());
        assertTrue(ed.isLdapSearchEnabled());
    }

    @Test
    public void ldapRules() throws Exception {
        ExternalDirectory ed = dc.getExternalDirectory();
        // Only settings 1 and 2 are accepted: 3 and 0 are refused, and so is a null setting for a
        // valid number.
        assertThrows(IllegalArgumentException.class, () -> ed.getLdapSetting(3));
        assertThrows(IllegalArgumentException.class, () -> ed.setLdapSetting(0, new LdapSetting()));
        assertThrows(IllegalArgumentException.class, () -> ed.setLdapSetting(2, null));
    }
}
