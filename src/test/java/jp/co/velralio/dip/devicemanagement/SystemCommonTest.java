package jp.co.velralio.dip.devicemanagement;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import jp.co.velralio.dip.devicemanagement.AdministratorAuthenticationManagementSetting.Range;
import jp.co.velralio.dip.devicemanagement.UserAuthenticationManagementSetting.IntegrationServerType;
import jp.co.velralio.dip.devicemanagement.UserAuthenticationManagementSetting.Type;

import devicestandin.DeviceStandIn;

import org.junit.Test;

/** The system settings of SystemCommon, each supported, read, and set then read again. */
public class SystemCommonTest extends DeviceTestBase {

    /**
     * Asks dc for SystemCommon on every call instead of keeping one, so no test holds an object
     * from before reopen() and each read after it goes through the getter anew.
     */
    SystemCommon sc() throws Exception {
        return dc.getSystemCommon();
    }

    /** Realm 1, which no test sets: each test sees that this other object stays unchanged. */
    static final String REALM1 = "EXAMPLE.COM kdc.example example.com";

    @Test
    public void localTime() throws Exception {
        assertTrue(sc().isLocalTimeSupported());
        // The starting clock is in 2024, so the 2025 value compared after reopen() can only come
        // from the write.
        assertEquals(2024, sc().getLocalTime().get(Calendar.YEAR));
        Calendar time = Calendar.getInstance();
        time.set(2025, Calendar.JUNE, 15, 12, 34, 56);
        // Calendar.getInstance carries the current milliseconds and set(...) leaves them in place;
        // zeroing them lets the exact getTimeInMillis comparison below succeed regardless of the
        // moment the test ran.
        time.set(Calendar.MILLISECOND, 0);
        sc().setLocalTime(time);
        reopen();
        assertEquals(time.getTimeInMillis(), sc().getLocalTime().getTimeInMillis());
        assertEquals(REALM1, realm(1));
    }

    @Test
    public void timeZone() throws Exception {
        assertTrue(sc().isTimeZoneSettingSupported());
        TimeZoneSetting tz = sc().getTimeZoneSetting();
        assertFalse(tz.isDaylightSavingTime());
        assertEquals(9, tz.getRawOffsetHour());
        // Arguments follow the order of the getters listed below: raw offset hour -5 and minute
        // 30, then DST start month 3, week 2, day 1, time 2, then end month 11, week 5, day 1,
        // time 3, then DST offset hour 1 and minute 0. Week 5 sits just below the 6 that the
        // rejection test refuses.
        sc().setTimeZoneSetting(new TimeZoneSetting(-5, 30, 3, 2, 1, 2, 11, 5, 1, 3, 1, 0));
        reopen();
        tz = sc().getTimeZoneSetting();
        assertTrue(tz.isDaylightSavingTime());
        assertArrayEquals(new int[] { -5, 30, 3, 2, 1, 2, 11, 5, 1, 3, 1, 0 }, new int[] { tz.getRawOffsetHour(), tz.getRawOffsetMinute(),
            tz.getDstStartMonth(), tz.getDstStartDayOfWeekInMonth(), tz.getDstStartDayOfWeek(), tz.getDstStartTime(), tz.getDstEndMonth(),
            tz.getDstEndDayOfWeekInMonth(), tz.getDstEndDayOfWeek(), tz.getDstEndTime(), tz.getDstOffsetHour(), tz.getDstOffsetMinute() });
        assertEquals(REALM1, realm(1));
    }

    @Test
    public void sntpServer() throws Exception {
        assertTrue(sc().isSntpServerSupported());
        SntpServer sntp = sc().getSntpServer();
        assertTrue(sntp.isServerAddressHostNameSupported());
        // The write below must turn "ntp.example 24" into "ntp2 12", checking the name and the
        // polling interval in one assertion.
        assertEquals("ntp.example 24", sntp.getSntpServerName() + " " + sntp.getSntpPollingInterval());
        sc().setSntpServer(new SntpServer(sc(), "ntp2", 12));
        reopen();
        sntp = sc().getSntpServer();
        assertEquals("ntp2 12", sntp.getSntpServerName() + " " + sntp.getSntpPollingInterval());
        assertEquals(REALM1, realm(1));
    }

    @Test
    public void administratorAuthentication() throws Exception {
        assertTrue(sc().isAdministratorAuthenticationManagementSettingSupported());
        AdministratorAuthenticationManagementSetting a = sc().getAdministratorAuthenticationManagementSetting();
        assertTrue(a.isUserAdministratorAuthenticationRangeSupported());
        assertEquals(7, a.getAvailableUserAdministratorAuthenticationRanges().length);
        assertArrayEquals(new Range[] { Range.ADMINISTRATOR_TOOLS }, a.getUserAdministratorAuthenticationRanges());
        a.enableUserAdministratorAuthentication(new Range[] { Range.MAINTENANCE, Range.TIMER_SETTINGS });
        a.disableMachineAdministratorAuthentication();
        sc().setAdministratorAuthenticationManagementSetting(a);
        reopen();
        a = sc().getAdministratorAuthenticationManagementSetting();
        // Exactly the two ranges passed come back, in that order, and the ADMINISTRATOR_TOOLS
        // range enabled before is gone. So enableUserAdministratorAuthentication replaces the
        // range list rather than adding to it.
        assertArrayEquals(new Range[] { Range.MAINTENANCE, Range.TIMER_SETTINGS }, a.getUserAdministratorAuthenticationRanges());
        assertFalse(a.isMachineAdministratorAuthenticationEnabled());
        // Network administrator authentication was never touched, so it stays enabled while
        // machine authentication is turned off beside it.
        assertTrue(a.isNetworkAdministratorAuthenticationEnabled());
        assertEquals(REALM1, realm(1));
    }

    @Test
    public void userAuthentication() throws Exception {
        assertTrue(sc().isUserAuthenticationManagementSettingSupported());
        UserAuthenticationManagementSetting u = sc().getUserAuthenticationManagementSetting();
        assertEquals(6, u.getAvailableUserAuthenticationTypes().length);
        assertEquals(Type.NONE, u.getUserAuthenticationType());
        // The active type becomes LDAP, yet the Windows and integration server values written
        // alongside are all checked after reopen(), so the settings of inactive types are kept
        // too.
        u.setUserAuthenticationType(Type.LDAP_AUTHENTICATION);
        u.setWindowsAuthenticationWithKerberos(3, false);
        u.setLdapAuthentication(2, "cn", "uuid");
        u.setIntegrationServerAuthentication(IntegrationServerType.NOTES_AUTHENTICATION, "rdh1", "dom", false);
        sc().setUserAuthenticationManagementSetting(u);
        reopen();
        u = sc().getUserAuthenticationManagementSetting();
        assertEquals(Type.LDAP_AUTHENTICATION, u.getUserAuthenticationType());
        // EXAMPLE is the domain name from before, because setWindowsAuthenticationWithKerberos
        // takes only a realm index and an SSL flag. The Kerberos flag reads true, and 3 and false
        // are that call's arguments.
        assertEquals("EXAMPLE true 3 false", u.getWindowsAuthenticationDomainName() + " " + u.isWindowsAuthenticationKerberos()
                + " " + u.getWindowsAuthenticationKerberosRealmIndex() + " " + u.isWindowsAuthenticationSsl());
        assertEquals("2 cn uuid", u.getLdapAuthenticationLdapServerIndex() + " " + u.getLdapAuthenticationLoginNameAttribute()
                + " " + u.getLdapAuthenticationUniqueAttribute());
        // NOTES_AUTHENTICATION reads back as "Notes"; rdh1, dom and false are the arguments that
        // were given.
        assertEquals("Notes rdh1 dom false", u.getIntegrationServerAuthenticationType() + " " + u.getIntegrationServerAuthenticationServerName()
                + " " + u.getIntegrationServerAuthenticationDomainName() + " " + u.isIntegrationServerAuthenticationSsl());
        assertEquals(REALM1, realm(1));
    }

    @Test
    public void realms() throws Exception {
        assertTrue(sc().isRealmSettingSupported());
        // Five realm slots exist; the rejection test shows that slot 6, one past this count, is
        // refused.
        assertEquals(5, sc().getRealmSettingNum());
        assertEquals(REALM1, realm(1));
        sc().setRealmSetting(2, new RealmSetting("R2.EXAMPLE", "kdc2", "r2.example"));
        reopen();
        assertEquals("R2.EXAMPLE kdc2 r2.example", realm(2));
        assertEquals(REALM1, realm(1));
    }

    /**
     * Joins realm name, KDC server and domain with single spaces, the same layout as REALM1, so a
     * realm is compared as one string.
     */
    String realm(int n) throws Exception {
        RealmSetting r = sc().getRealmSetting(n);
        return r.getRealmName() + " " + r.getKdcServerName() + " " + r.getDomainName();
    }

    @Test
    public void baseSetting() throws Exception {
        assertTrue(sc().isBaseSettingSupported());
        BaseSetting b = sc().getBaseSetting();
        assertTrue(b.isFirmwareUpdatableSupported() && b.isFirmwareStructureChangeableSupported() && b.isIpAddressDisplayedSupported());
        assertEquals("true true false", base(b));
        // Fields are joined in the order updatable, structure changeable, IP displayed. "true true
        // false" becomes "false true true": the two fields set here flip, and structure changeable
        // stays as it was.
        b.setFirmwareUpdatable(false);
        b.setIpAddressDisplayed(true);
        sc().setBaseSetting(b);
        reopen();
        assertEquals("false true true", base(sc().getBaseSetting()));
        assertEquals(REALM1, realm(1));
    }

    static String base(BaseSetting b) {
        return b.isFirmwareUpdatable() + " " + b.isFirmwareStructureChangeable() + " " + b.isIpAddressDisplayed();
    }

    @Test
    public void userLockout() throws Exception {
        assertTrue(sc().isUserLockoutSettingSupported());
        UserLockoutSetting l = sc().getUserLockoutSetting();
        assertEquals("false 5 false 60", lockout(l));
        // Lockout starts off with 5 attempts and the release timer off at 60 minutes.
        // enableLockout(3) turns lockout on with 3 attempts, and enableLockoutReleaseTimer(30)
        // turns the timer on with 30 minutes, giving "true 3 true 30".
        l.enableLockout(3);
        l.enableLockoutReleaseTimer(30);
        sc().setUserLockoutSetting(l);
        reopen();
        assertEquals("true 3 true 30", lockout(sc().getUserLockoutSetting()));
        assertEquals(REALM1, realm(1));
    }

    static String lockout(UserLockoutSetting l) {
        return l.isEnabled() + " " + l.getNumberOfAttemptsBeforeLockout() + " " + l.isLockoutReleaseTimerEnabled() + " " + l.getLockOutUserforMinute();
    }

    @Test
    public void printerJobAuthentication() throws Exception {
        assertTrue(sc().isPrinterJobAuthenticationSettingSupported());
        PrinterJobAuthenticationSetting p = sc().getPrinterJobAuthenticationSetting();
        assertTrue(p.isUSBExclusionSupported() && p.isParallelExclusionSupported());
        assertEquals(5, p.getPrinterJobAuthenticationSettingRangeNum());
        assertEquals(3, p.getAvailablePrinterJobAuthenticationTypes().length);
        assertEquals("ALL false false", p.getPrinterJobAuthenticationType() + " " + p.isUSBExclusionEnabled() + " " + p.isParallelExclusionEnabled());
        // SIMPLE_ALL reads back as "Simple" in the joined string below.
        p.setPrinterJobAuthenticationType(PrinterJobAuthenticationSetting.Type.SIMPLE_ALL);
        p.setExclusionRanges(1, new String[] { "127.0.0.10", "127.0.0.20" });
        p.setUSBExclusionEnabled(true);
        p.setParallelExclusionEnabled(true);
        sc().setPrinterJobAuthenticationSetting(p);
        reopen();
        p = sc().getPrinterJobAuthenticationSetting();
        assertEquals("Simple true true", p.getPrinterJobAuthenticationType() + " " + p.isUSBExclusionEnabled() + " " + p.isParallelExclusionEnabled());
        assertArrayEquals(new String[] { "127.0.0.10", "127.0.0.20" }, p.getExclusionRanges(1));
        // Range 2 was never written, so it reads back as the zero address pair, which shows that
        // the write to range 1 reached that slot only.
        assertArrayEquals(new String[] { "0.0.0.0", "0.0.0.0" }, p.getExclusionRanges(2));
        assertEquals(REALM1, realm(1));
    }

    @Test
    public void outOfRangeNumbersAndIllegalValuesAreRejected() throws Exception {
        RealmSetting realm = new RealmSetting("X", "Y", "Z");
        // Index 6 is refused for a realm, an LDAP server and an exclusion range. The last two
        // throw from the setter on the local setting object, before anything is handed to
        // SystemCommon.
        assertThrows(IllegalArgumentException.class, () -> sc().setRealmSetting(6, realm));
        assertThrows(IllegalArgumentException.class, () -> sc().getUserAuthenticationManagementSetting().setLdapAuthentication(6, "a", "b"));
        assertThrows(IllegalArgumentException.class, () -> sc().getPrinterJobAuthenticationSetting().setExclusionRanges(6, new String[] { "a", "b" }));
        // a week in month outside 1 to 5 is refused before anything is sent
        TimeZoneSetting before = sc().getTimeZoneSetting();
        assertThrows(IllegalArgumentException.class, () -> sc().setTimeZoneSetting(new TimeZoneSetting(1, 0, 3, 6, 1, 2, 11, 1, 1, 3, 1, 0)));
        // The refused setting carried raw offset hour 1, so an offset equal to the one read before
        // shows that none of it was stored.
        assertEquals(before.getRawOffsetHour(), sc().getTimeZoneSetting().getRawOffsetHour());
    }

    @Test
    public void settingsOfADeviceWithoutSystemClassesAreUnsupported() throws Exception {
        DeviceStandIn bare = startWithout("system\\..*");
        try {
            DeviceConfiguration other = DeviceManagementService.createRemote("127.0.0.3:" + bare.httpPort()).getDeviceConfiguration();
            other.open(SessionTest.ADMIN, 60, OpenMode.EXCLUSIVE_LOCK);
            SystemCommon none = other.getSystemCommon();
            // Without the system objects every isXSupported check returns false and the realm
            // count is 0, while the getters and setters throw UnsupportedOperationException
            // instead of returning empty settings.
            assertFalse(none.isLocalTimeSupported() || none.isPrinterJobAuthenticationSettingSupported());
            assertEquals(0, none.getRealmSettingNum());
            assertThrows(UnsupportedOperationException.class, () -> none.getUserAuthenticationManagementSetting());
            assertThrows(UnsupportedOperationException.class, () -> none.setUserLockoutSetting(new UserLockoutSetting()));
            other.close();
        } finally {
            bare.stop();
        }
    }
}
