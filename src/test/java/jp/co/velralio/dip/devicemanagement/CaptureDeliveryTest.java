/*
 * Tests the capture and delivery settings of the open DeviceConfiguration against the device from
 * DeviceTestBase. Each set-then-get test reads a settings object, changes some fields, writes it
 * back and calls reopen(). It then checks the changed fields and the sibling entries that must
 * keep their initial values. The rule tests check values refused on the client with
 * IllegalArgumentException and values the device alters when it stores them. The last test starts
 * a second device whose data lacks the capture and delivery objects, and expects both getters to
 * return null.
 */
package jp.co.velralio.dip.devicemanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.URL;

import devicestandin.DeviceStandIn;

import org.junit.Test;

/** Capture and delivery settings, and the rules they rest on. */
public class CaptureDeliveryTest extends DeviceTestBase {

    @Test
    public void captureSetThenGet() throws Exception {
        Capture capture = dc.getCapture();
        // The default device has capture, so the getter is not null here.
        assertNotNull(capture);
        CaptureSetting cs = capture.getCaptureSetting();
        CaptureAplSetting[] apl = cs.getCaptureAplSetting();
        // There are six application entries with copy first; later tests rely on this order, with
        // index 1 as docBox and index 3 as fax reception.
        assertEquals(6, apl.length);
        assertSame(CaptureAplSetting.CaptureTargetApl.COPY, apl[0].getCaptureTargetApl());
        assertTrue(apl[0].getCaptureSupported());
        cs.setCaptureServerUrl(new URL("http://127.0.0.1:9000/c"));
        cs.setCaptureFuncSwitch(CaptureSetting.CaptureFuncSwitch.ON);
        cs.setMultipleOwners(CaptureSetting.MultipleOwners.GROUP);
        apl[0].setCaptureMode(CaptureAplSetting.CaptureMode.CAPTURE);
        apl[0].setDefaultOwner("u5");
        apl[0].setDefaultValueOfPublic(CaptureAplSetting.DefaultValueOfPublic.DEFAULTOFF);
        // apl[0] belongs to cs, so the whole setting with its changed entry is written in one
        // call.
        capture.setCaptureSetting(cs);
        reopen();

        cs = dc.getCapture().getCaptureSetting();
        assertEquals(new URL("http://127.0.0.1:9000/c"), cs.getCaptureServerUrl());
        assertSame(CaptureSetting.CaptureFuncSwitch.ON, cs.getCaptureFuncSwitch());
        assertSame(CaptureSetting.MultipleOwners.GROUP, cs.getMultipleOwners());
        apl = cs.getCaptureAplSetting();
        assertSame(CaptureAplSetting.CaptureMode.CAPTURE, apl[0].getCaptureMode());
        assertEquals("u5", apl[0].getDefaultOwner());
        assertSame(CaptureAplSetting.DefaultValueOfPublic.DEFAULTOFF, apl[0].getDefaultValueOfPublic());
        // The docBox entry was not changed and keeps DOCAPTURE, an empty owner and DEFAULTON.
        assertSame("docBox is another object", CaptureAplSetting.CaptureTargetApl.DOCBOX, apl[1].getCaptureTargetApl());
        assertSame(CaptureAplSetting.CaptureMode.DOCAPTURE, apl[1].getCaptureMode());
        assertEquals("", apl[1].getDefaultOwner());
        assertSame(CaptureAplSetting.DefaultValueOfPublic.DEFAULTON, apl[1].getDefaultValueOfPublic());
    }

    @Test
    public void deliverySetThenGet() throws Exception {
        Delivery d = dc.getDelivery();
        assertNotNull(d);
        // The machine id comes from the device's initial objects and is only read.
        assertEquals("STANDIN-0001", d.getMachineId());
        DeliveryServerSetting server = d.getDeliveryServerSetting();
        server.setServerType(DeliveryServerSetting.ServerType.SG1_FULL);
        server.setMdnEnabled(true);
        server.setPrimaryDeliveryServerUrl(new URL("https://127.0.0.1:8443/dlv"));
        server.setEncodingKey("a2V5");
        d.setDeliveryServerSetting(server);
        MailSetting mail = d.getMailSetting();
        String info = mail.getMailInfoAddress();
        mail.setSmtpServerName("smtp2.example");
        mail.setSmtpPortNumber(587);
        mail.setReceiveProtocol(MailSetting.ReceiveProtocol.IMAP4);
        // setFaxMailAddress reports acceptance through its return value; it is true here because
        // the address differs from the mail info address.
        assertTrue(mail.setFaxMailAddress("fax2@example.com"));
        d.setMailSetting(mail);
        FaxPortSetting[] ports = d.getFaxPortSetting();
        // The device lists two fax ports, G3-1 then G3-2.
        assertEquals("121003001 is left out", 2, ports.length);
        assertSame(FaxPortSetting.FaxPortType.G3_1, ports[0].getFaxPortType());
        assertSame(FaxPortSetting.FaxPortType.G3_2, ports[1].getFaxPortType());
        ports[0].setActive(false);
        ports[0].setConcurrentPrintEnabled(true);
        // Only port 0 is changed, but the whole array is sent back.
        d.setFaxPortSetting(ports);
        FileFolderSetting[] folders = d.getFileFolderSetting();
        assertEquals(3, folders.length);
        // Of the three folders, index 1 is the FTP one.
        assertSame(FileFolderSetting.FileFolderType.FTP, folders[1].getFileFolderType());
        folders[1].setUserName("ftpuser");
        folders[1].setPassword("secret");
        d.setFileFolderSetting(folders);
        reopen();

        d = dc.getDelivery();
        server = d.getDeliveryServerSetting();
        assertSame(DeliveryServerSetting.ServerType.SG1_FULL, server.getServerType());
        assertTrue(server.getMdnEnabled());
        assertEquals(new URL("https://127.0.0.1:8443/dlv"), server.getPrimaryDeliveryServerUrl());
        // The secondary server URL was not set and keeps its initial value.
        assertEquals(new URL("http://127.0.0.1:8082/delivery"), server.getSecondaryDeliveryServerUrl());
        mail = d.getMailSetting();
        assertEquals("smtp2.example", mail.getSmtpServerName());
        assertEquals(587, mail.getSmtpPortNumber());
        assertSame(MailSetting.ReceiveProtocol.IMAP4, mail.getReceiveProtocol());
        assertEquals("fax2@example.com", mail.getFaxMailAddress());
        // The mail info address was read before the changes and must come back unchanged.
        assertEquals(info, mail.getMailInfoAddress());
        ports = d.getFaxPortSetting();
        assertFalse(ports[0].getActive());
        assertTrue(ports[0].getConcurrentPrintEnabled());
        // G3-2 keeps active on and concurrent print off.
        assertTrue("G3-2 is another object", ports[1].getActive());
        assertFalse(ports[1].getConcurrentPrintEnabled());
        folders = d.getFileFolderSetting();
        assertEquals("ftpuser", folders[1].getUserName());
        // Folder 0 was not changed and keeps an empty user name.
        assertEquals("", folders[0].getUserName());
    }

    @Test
    public void captureRules() throws Exception {
        Capture capture = dc.getCapture();
        CaptureSetting cs = capture.getCaptureSetting();
        // Index 3 is the fax reception entry.
        CaptureAplSetting faxIn = cs.getCaptureAplSetting()[3];
        assertSame(CaptureAplSetting.CaptureTargetApl.FAXIN, faxIn.getCaptureTargetApl());
        try {
            // Fax reception refuses DOCAPTURE with IllegalArgumentException; OFF is accepted right
            // after.
            faxIn.setCaptureMode(CaptureAplSetting.CaptureMode.DOCAPTURE);
            fail("fax reception took a foreground capture mode");
        } catch (IllegalArgumentException expected) {
        }
        faxIn.setCaptureMode(CaptureAplSetting.CaptureMode.OFF);
        cs.setCaptureServerUrl(new URL("https://127.0.0.1:9443/c"));
        cs.setCaptureFuncSwitch(CaptureSetting.CaptureFuncSwitch.OFF);
        capture.setCaptureSetting(cs);
        reopen();

        cs = dc.getCapture().getCaptureSetting();
        assertSame(CaptureSetting.CaptureFuncSwitch.OFF, cs.getCaptureFuncSwitch());
        assertEquals("switched off, the server address is cleared", new URL("https://0.0.0.0:9443/c"), cs.getCaptureServerUrl());
        assertSame(CaptureAplSetting.CaptureMode.OFF, cs.getCaptureAplSetting()[3].getCaptureMode());
    }

    @Test
    public void deliveryRules() throws Exception {
        Delivery d = dc.getDelivery();
        MailSetting mail = d.getMailSetting();
        // setMailInfoAddress returns true when the address is accepted.
        assertTrue(mail.setMailInfoAddress("info2@example.com"));
        try {
            // If both addresses would be the same, setFaxMailAddress throws instead of returning
            // false.
            mail.setFaxMailAddress("info2@example.com");
            fail("fax and mail info addresses may not be the same");
        } catch (IllegalArgumentException expected) {
        }
        try {
            // An empty fax port array is refused.
            d.setFaxPortSetting(new FaxPortSetting[0]);
            fail("set no fax ports");
        } catch (IllegalArgumentException expected) {
        }
        // Empty strings are accepted for both addresses and are stored as empty.
        assertTrue(mail.setFaxMailAddress(""));
        assertTrue(mail.setMailInfoAddress(""));
        d.setMailSetting(mail);
        reopen();

        mail = dc.getDelivery().getMailSetting();
        assertEquals("", mail.getFaxMailAddress());
        assertEquals("", mail.getMailInfoAddress());
    }

    @Test
    public void noCaptureOrDeliveryWhenTheDeviceLacksThem() throws Exception {
        // Starts a second device whose data drops every object whose class starts with capture or
        // delivery. The finally block stops it even when an assertion fails.
        DeviceStandIn bare = startWithout("capture.*|delivery.*");
        try {
            DeviceConfiguration other = DeviceManagementService.createRemote("127.0.0.3:" + bare.httpPort()).getDeviceConfiguration();
            other.open(SessionTest.ADMIN, 60, OpenMode.EXCLUSIVE_LOCK);
            // Missing objects yield null rather than an exception.
            assertNull(other.getCapture());
            assertNull(other.getDelivery());
            other.close();
        } finally {
            bare.stop();
        }
    }
}
