package jp.co.velralio.dip.devicemanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.PasswordAuthentication;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import com.sun.net.ssl.HostnameVerifier;
import com.sun.net.ssl.TrustManager;
import com.sun.net.ssl.X509TrustManager;

import devicestandin.DeviceStandIn;
import jp.co.velralio.dsdk.util.AppActionRegister;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Remote sessions over HTTP and HTTPS, and local sessions with the logged-in user. */
public class SessionTest {

    /**
     * Package-visible so NetworkTest and PrinterTest open their devices with the same user and
     * password.
     */
    static final PasswordAuthentication ADMIN = new PasswordAuthentication("admin", "password".toCharArray());
    static DeviceStandIn device;

    /**
     * A tlsPort of -1 is what tests pass for a device without HTTPS; ports of 0 are read back
     * afterwards through httpPort() and tlsPort().
     */
    static DeviceStandIn start(String host, int port, int tlsPort) throws Exception {
        Properties p = new Properties();
        p.setProperty("standin.host", host);
        p.setProperty("standin.port", String.valueOf(port));
        p.setProperty("standin.tlsPort", String.valueOf(tlsPort));
        return DeviceStandIn.start(p);
    }

    @BeforeClass
    public static void startDevice() throws Exception {
        device = start("127.0.0.2", 0, 0);
    }

    @AfterClass
    public static void stopDevice() {
        device.stop();
    }

    static String address() {
        // Remote addresses take the form "host:port"; the HTTPS priority test shows that a bare
        // host works when the device listens on 80.
        return "127.0.0.2:" + device.httpPort();
    }

    /**
     * Runs r and returns the code of the DeviceManagementException it throws. Any other exception
     * passes out to the test, and no exception at all fails it.
     */
    static int errorCode(ThrowingRunnable r) throws Exception {
        try {
            r.run();
        } catch (DeviceManagementException e) {
            return e.getErrorCode();
        }
        fail("no DeviceManagementException");
        // Never reached because fail throws, but the compiler needs a return.
        return 0;
    }

    /**
     * Lets lambdas that throw checked exceptions, such as calls to open, be passed to errorCode.
     */
    interface ThrowingRunnable {
        void run() throws Exception;
    }

    @Test
    public void remoteSessionOverHttp() throws Exception {
        DeviceConfiguration dc = DeviceManagementService.createRemote(address()).getDeviceConfiguration();
        dc.open(ADMIN, 60, OpenMode.EXCLUSIVE_LOCK);
        assertTrue(dc.getNetwork().isInternetProtocolV4SettingSupported());
        dc.close();
    }

    @Test
    public void deviceChecksUserAndPassword() throws Exception {
        DeviceConfiguration dc = DeviceManagementService.createRemote(address()).getDeviceConfiguration();
        PasswordAuthentication wrong = new PasswordAuthentication("admin", "nope".toCharArray());
        // A wrong password comes back as the AUTHENTICATION_FAILED code. The same object then
        // opens with the right password, so a failed open leaves it usable.
        assertEquals(DeviceManagementException.ERROR_CODE_AUTHENTICATION_FAILED, errorCode(() -> dc.open(wrong, 60, OpenMode.SHARED_LOCK)));
        dc.open(ADMIN, 60, OpenMode.SHARED_LOCK);
        dc.close();
    }

    @Test
    public void secondExclusiveOpenIsRefusedByTheDevice() throws Exception {
        DeviceConfiguration first = DeviceManagementService.createRemote(address()).getDeviceConfiguration();
        DeviceConfiguration second = DeviceManagementService.createRemote(address()).getDeviceConfiguration();
        first.open(ADMIN, 60, OpenMode.EXCLUSIVE_LOCK);
        try {
            // The two configurations come from different services, so the refusal comes from the
            // device as SYSTEM_BUSY.
            assertEquals(DeviceManagementException.ERROR_CODE_SYSTEM_BUSY, errorCode(() -> second.open(ADMIN, 60, OpenMode.EXCLUSIVE_LOCK)));
        } finally {
            first.close();
        }
        // The lock is free once the first session has closed.
        second.open(ADMIN, 60, OpenMode.EXCLUSIVE_LOCK);
        second.close();
    }

    @Test
    public void sharedOpensAreCountedUntilTheLastClose() throws Exception {
        DeviceManagementService service = DeviceManagementService.createRemote(address());
        // All three come from one service and share its count of open shared sessions.
        DeviceConfiguration a = service.getDeviceConfiguration();
        DeviceConfiguration b = service.getDeviceConfiguration();
        DeviceConfiguration c = service.getDeviceConfiguration();
        a.open(ADMIN, 60, OpenMode.SHARED_LOCK);
        b.open(ADMIN, 60, OpenMode.SHARED_LOCK);
        a.close();
        try {
            // With b still open the count is 1. The exclusive open fails with
            // IllegalStateException rather than a device error code, which shows that the count is
            // kept on the client.
            c.open(ADMIN, 60, OpenMode.EXCLUSIVE_LOCK);
            fail("opened while a shared session is open");
        } catch (IllegalStateException expected) {
        }
        b.close();
        c.open(ADMIN, 60, OpenMode.EXCLUSIVE_LOCK);
        c.close();
        // In this round b comes from another service. Its open shared session does not count
        // against this service, so c's exclusive open succeeds after a closes.
        DeviceManagementService other = DeviceManagementService.createRemote(address());
        a.open(ADMIN, 60, OpenMode.SHARED_LOCK);
        b = other.getDeviceConfiguration();
        b.open(ADMIN, 60, OpenMode.SHARED_LOCK);
        a.close();
        c.open(ADMIN, 60, OpenMode.EXCLUSIVE_LOCK);
        c.close();
        b.close();
    }

    @Test
    public void misuseIsRejected() throws Exception {
        // Loopback names and the empty string are refused for remote services; the local session
        // test runs its device on 127.0.0.1.
        for (String address : new String[] { "127.0.0.1", "localhost", "" }) {
            try {
                DeviceManagementService.createRemote(address);
                fail(address);
            } catch (IllegalArgumentException expected) {
            }
        }
        DeviceConfiguration dc = DeviceManagementService.createRemote(address()).getDeviceConfiguration();
        try {
            // Closing a configuration that was never opened is an IllegalStateException.
            dc.close();
            fail("closed before open");
        } catch (IllegalStateException expected) {
        }
        dc.open(ADMIN, 60, OpenMode.SHARED_LOCK);
        try {
            // In SHARED_LOCK mode any set is an IllegalStateException, even with an empty setting
            // object; the finally closes the session either way.
            dc.getNetwork().setInternetProtocolV4DomainNameSetting(new InternetProtocolV4DomainNameSetting());
            fail("set in shared mode");
        } catch (IllegalStateException expected) {
        } finally {
            dc.close();
        }
    }

    /** Trusts the server when allowed to, and records what the hostname verifier was asked. */
    static class Checks implements X509TrustManager, HostnameVerifier {
        /**
         * Decides the answer of isServerTrusted, and so whether the TLS handshake is accepted.
         */
        final boolean trust;
        /**
         * One "host=certHost" entry is added per verify call, so an empty list means no HTTPS
         * connection was made.
         */
        final List<String> asked = new ArrayList<String>();

        Checks(boolean trust) {
            this.trust = trust;
        }

        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }

        /**
         * Client trust and hostname verification always answer true, so only isServerTrusted
         * varies between instances.
         */
        public boolean isClientTrusted(X509Certificate[] chain) {
            return true;
        }

        public boolean isServerTrusted(X509Certificate[] chain) {
            return trust;
        }

        public boolean verify(String host, String certHost) {
            asked.add(host + "=" + certHost);
            return true;
        }
    }

    @Test
    public void remoteSessionOverHttps() throws Exception {
        Checks checks = new Checks(true);
        DeviceConfiguration dc = DeviceManagementService.createRemote("127.0.0.2:" + device.tlsPort(), TransMode.HTTPS_ONLY,
                checks, null, new TrustManager[] { checks }).getDeviceConfiguration();
        dc.open(ADMIN, 60, OpenMode.SHARED_LOCK);
        dc.close();
        // The verifier was asked with the address host and the certificate host both 127.0.0.2.
        assertTrue(checks.asked.contains("127.0.0.2=127.0.0.2"));

        Checks distrust = new Checks(false);
        DeviceConfiguration refused = DeviceManagementService.createRemote("127.0.0.2:" + device.tlsPort(), TransMode.HTTPS_ONLY,
                distrust, null, new TrustManager[] { distrust }).getDeviceConfiguration();
        // Once isServerTrusted says false, open reports SSL_AUTHENTICATION_FAILED as a code rather
        // than throwing an SSL exception.
        assertEquals(DeviceManagementException.ERROR_CODE_SSL_AUTHENTICATION_FAILED, errorCode(() -> refused.open(ADMIN, 60, OpenMode.SHARED_LOCK)));

        // With no verifier or trust managers, the JDK's trusted certificates decide.
        DeviceConfiguration unknown = DeviceManagementService.createRemote("127.0.0.2:" + device.tlsPort(), TransMode.HTTPS_ONLY,
                null, null, null).getDeviceConfiguration();
        assertEquals(DeviceManagementException.ERROR_CODE_SSL_AUTHENTICATION_FAILED, errorCode(() -> unknown.open(ADMIN, 60, OpenMode.SHARED_LOCK)));
        // Pointing the default trust store at stubs/devicestandin/standin.p12 lets the same
        // all-null setup open. The properties are cleared in finally so later tests see the
        // default store again.
        System.setProperty("javax.net.ssl.trustStore", "stubs/devicestandin/standin.p12");
        System.setProperty("javax.net.ssl.trustStorePassword", "standin");
        try {
            DeviceConfiguration trusted = DeviceManagementService.createRemote("127.0.0.2:" + device.tlsPort(), TransMode.HTTPS_ONLY,
                    null, null, null).getDeviceConfiguration();
            trusted.open(ADMIN, 60, OpenMode.SHARED_LOCK);
            trusted.close();
        } finally {
            System.clearProperty("javax.net.ssl.trustStore");
            System.clearProperty("javax.net.ssl.trustStorePassword");
        }
    }

    @Test
    public void httpsPriorityFallsBackToHttpWithoutTlsPort() throws Exception {
        // Port 80 with tlsPort -1 gives a device with no HTTPS; the address below carries no port.
        DeviceStandIn plain = start("127.0.0.3", 80, -1);
        try {
            Checks checks = new Checks(true);
            DeviceConfiguration dc = DeviceManagementService.createRemote("127.0.0.3", TransMode.HTTPS_PRIORITY,
                    checks, null, new TrustManager[] { checks }).getDeviceConfiguration();
            dc.open(ADMIN, 60, OpenMode.SHARED_LOCK);
            dc.close();
            // The verifier was never asked, so no TLS connection was made: HTTPS_PRIORITY fell
            // back to plain HTTP.
            assertTrue(checks.asked.isEmpty());
        } finally {
            plain.stop();
        }
    }

    @Test
    public void localSessionsUseTheLoggedInUser() throws Exception {
        DeviceStandIn local = start("127.0.0.1", 80, -1);
        DeviceManagementService service = DeviceManagementService.createLocal("app1");
        try {
            assertTrue(service.isLoginUserSupported());
            // Login user support is reported true only by the local service; a remote one says
            // false.
            assertFalse(DeviceManagementService.createRemote(address()).isLoginUserSupported());
            DeviceConfiguration dc = service.getDeviceConfiguration();
            // No login user properties are set yet, so the credential-free open fails with
            // LOGIN_USER_NOT_FOUND.
            assertEquals(DeviceManagementException.ERROR_CODE_LOGIN_USER_NOT_FOUND, errorCode(() -> dc.open(60, OpenMode.EXCLUSIVE_LOCK)));

            System.setProperty("dsdk.login.user", "admin");
            System.setProperty("dsdk.login.password", "password");
            // With dsdk.login.user and dsdk.login.password set, the same object now opens.
            dc.open(60, OpenMode.EXCLUSIVE_LOCK);
            assertTrue(AppActionRegister.isRegistered());
            dc.close();
            // AppActionRegister is registered only while the local session is open, and close()
            // removes it.
            assertFalse(AppActionRegister.isRegistered());

            LocalDirectory ld = service.getLocalDirectory();
            // The LocalDirectory from the same service also opens without explicit credentials.
            ld.open(60, OpenMode.SHARED_LOCK);
            ld.close();
        } finally {
            // Cleared and stopped in finally so a failure leaves no login user or device behind
            // for other tests.
            System.clearProperty("dsdk.login.user");
            System.clearProperty("dsdk.login.password");
            local.stop();
        }
    }
}
