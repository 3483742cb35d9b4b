package jp.co.velralio.dip.devicemanagement;

import java.util.Properties;

import devicestandin.DeviceStandIn;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

/**
 * Starts a device stand-in for each test class on 127.0.0.2 (any free port), and opens an
 * exclusive DeviceConfiguration session for each test; reopen() closes it and opens a new one.
 */
public abstract class DeviceTestBase {

    static DeviceStandIn device;
    DeviceConfiguration dc;

    @BeforeClass
    public static void startDevice() throws Exception {
        Properties p = new Properties();
        p.setProperty("standin.port", "0");
        p.setProperty("standin.tlsPort", "-1");
        device = DeviceStandIn.start(p);
    }

    @AfterClass
    public static void stopDevice() {
        device.stop();
    }

    @Before
    public void open() throws Exception {
        dc = DeviceManagementService.createRemote("127.0.0.2:" + device.httpPort()).getDeviceConfiguration();
        dc.open(SessionTest.ADMIN, 60, OpenMode.EXCLUSIVE_LOCK);
    }

    @After
    public void close() throws Exception {
        dc.close();
    }

    void reopen() throws Exception {
        close();
        open();
    }
}
