/*
 * Shared setup for configuration tests. Each test class gets one device, started with port 0, and
 * each test gets one exclusive DeviceConfiguration session held in dc. Subclasses call reopen() to
 * close and reopen, so that later reads show stored values. They call startWithout() to run a
 * second device with reduced seed data, and must stop that device themselves.
 */
package jp.co.velralio.dip.devicemanagement;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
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

    /**
     * Static, so all tests of a class share the one device between startDevice and stopDevice.
     */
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
        // The old exclusive session is closed first, so the new exclusive open does not meet its
        // lock.
        close();
        open();
    }

    /** A second stand-in on 127.0.0.3 whose seed data lacks the object classes that match. */
    static DeviceStandIn startWithout(String classRegex) throws Exception {
        List<String> lines = Files.readAllLines(Paths.get("stubs/devicestandin/device-objects.tsv"));
        // A line is dropped only when it has a second tab-separated field and that field matches
        // the regex as a whole; lines with one field stay.
        lines.removeIf(line -> line.split("\t").length > 1 && line.split("\t")[1].matches(classRegex));
        Path seed = Files.createTempFile("device-objects", ".tsv");
        // The temporary seed file is deleted when the JVM exits.
        seed.toFile().deleteOnExit();
        Files.write(seed, lines);
        Properties p = new Properties();
        p.setProperty("standin.host", "127.0.0.3");
        p.setProperty("standin.port", "0");
        p.setProperty("standin.tlsPort", "-1");
        p.setProperty("standin.objects", seed.toString());
        return DeviceStandIn.start(p);
    }
}

