/*
 * Exercises the Printer settings of the session that DeviceTestBase opens. For each setting it
 * checks support, reads the defaults, changes them locally, sets them back, calls reopen() and
 * reads them again through a fresh getPrinter(). Most cycles also read a neighbouring setting to
 * show that writing one object leaves the others' values alone. Later tests cover item metadata:
 * supported item names, enum candidates, and integer ranges given as three numbers whose first two
 * are the bounds. They also cover the range check done when a setting is sent, and how a device
 * missing some printer classes reports them unsupported and narrows the language candidates.
 */
package jp.co.velralio.dip.devicemanagement;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import devicestandin.DeviceStandIn;

import org.junit.Test;

/** Printer settings, each supported, get, set then get, and the rules they rest on. */
public class PrinterTest extends DeviceTestBase {

    @Test
    public void maintenanceAndInterface() throws Exception {
        Printer p = dc.getPrinter();
        assertTrue(p.isPrinterMaintenanceSettingSupported());
        assertTrue(p.isPrinterInterfaceSettingSupported());
        PrinterMaintenanceSetting m = p.getPrinterMaintenanceSetting();
        PrinterInterfaceSetting i = p.getPrinterInterfaceSetting();
        // These are the values the device starts with; later asserts compare against them.
        assertEquals("Off", m.getProtectPrinterOperationPanel());
        assertFalse(m.isTestPrinterLock());
        assertEquals("128 KB", i.getIOBuffer());
        assertEquals("15 seconds", i.getIOTimeout());
        m.setProtectPrinterOperationPanel("Level 1");
        m.setTestPrinterLock(true);
        p.setPrinterMaintenanceSetting(m);
        // Only the I/O buffer of the interface setting changes. The timeout is read back
        // afterwards to show that fields left alone keep their values through a set.
        i.setIOBuffer("64 KB");
        p.setPrinterInterfaceSetting(i);
        reopen();
        p = dc.getPrinter();
        m = p.getPrinterMaintenanceSetting();
        i = p.getPrinterInterfaceSetting();
        assertEquals("Level 1", m.getProtectPrinterOperationPanel());
        assertTrue(m.isTestPrinterLock());
        assertEquals("64 KB", i.getIOBuffer());
        assertEquals("15 seconds", i.getIOTimeout());
        // The PDF setting is never written here and keeps its default resolution.
        assertEquals("600x600", p.getPdfSetting().getResolution());
    }

    @Test
    public void system() throws Exception {
        Printer p = dc.getPrinter();
        assertTrue(p.isPrinterSystemSettingSupported());
        PrinterSystemSetting s = p.getPrinterSystemSetting();
        assertEquals(1, s.getCopies());
        assertEquals("Off", s.getDuplex());
        // Memory overflow starts on and auto delete starts off; both are flipped below.
        assertTrue(s.isMemoryOverflow());
        assertFalse(s.isAutoDeleteTemporaryPrintJobs());
        assertEquals("Auto", s.getPrinterLanguage());
        s.setCopies(3);
        s.setDuplex("Long Edge Bind");
        s.setMemoryOverflow(false);
        // This one call turns auto delete on and stores the time, 5, which
        // getAutoDeleteTemporaryPrintJobsTime() returns after the reopen.
        s.enableAutoDeleteTemporaryPrintJobs(5);
        s.setPrinterLanguage("PCL");
        p.setPrinterSystemSetting(s);
        reopen();
        p = dc.getPrinter();
        s = p.getPrinterSystemSetting();
        assertEquals(3, s.getCopies());
        assertEquals("Long Edge Bind", s.getDuplex());
        assertFalse(s.isMemoryOverflow());
        assertTrue(s.isAutoDeleteTemporaryPrintJobs());
        assertEquals(5, s.getAutoDeleteTemporaryPrintJobsTime());
        assertEquals("PCL", s.getPrinterLanguage());
        // The system duplex became "Long Edge Bind" while the PCL duplex is still "Off", so each
        // language keeps its own duplex.
        assertEquals("Off", p.getPclSetting().getDuplex());
    }

    @Test
    public void pcl() throws Exception {
        Printer p = dc.getPrinter();
        assertTrue(p.isPclSettingSupported());
        PclSetting s = p.getPclSetting();
        assertEquals(64, s.getFormLines());
        assertTrue(s.isOrientation());
        assertEquals("PC-8", s.getSymbolSet());
        s.setFormLines(60);
        s.setOrientation(false);
        s.setSymbolSet("Roman-8");
        p.setPclSetting(s);
        reopen();
        p = dc.getPrinter();
        s = p.getPclSetting();
        assertEquals(60, s.getFormLines());
        assertFalse(s.isOrientation());
        assertEquals("Roman-8", s.getSymbolSet());
        // Changing the PCL setting leaves the system page size at its default "A4".
        assertEquals("A4", p.getPrinterSystemSetting().getPageSize());
    }

    @Test
    public void pclAndPsTrayParameters() throws Exception {
        Printer p = dc.getPrinter();
        assertTrue(p.isPclTrayParametersSettingSupported());
        assertTrue(p.isPsTrayParametersSettingSupported());
        PclTrayParametersSetting pcl = p.getPclTrayParametersSetting();
        PsTrayParametersSetting ps = p.getPsTrayParametersSetting();
        // Tray parameters are looked up by tray name and hold int arrays. PCL and PS keep separate
        // tables, for example Tray 1 reads {1} in PCL and Bypass Tray reads {9} in PS.
        assertArrayEquals(new int[] { 1 }, pcl.getTrayParameters("Tray 1"));
        assertArrayEquals(new int[] { 9 }, ps.getTrayParameters("Bypass Tray"));
        // a new setting sends -1 for the trays left unset
        pcl = new PclTrayParametersSetting(p);
        // Only Tray 1 is set on this fresh object, so every other tray, Bypass Tray included, is
        // sent as -1.
        pcl.setTrayParameters("Tray 1", new int[] { 3 });
        p.setPclTrayParametersSetting(pcl);
        // The PS object was read from the device, so trays it does not touch keep their values.
        // Bypass Tray takes two numbers here, and Tray 2 is set to -1 explicitly.
        ps.setTrayParameters("Bypass Tray", new int[] { 2, 5 });
        ps.setTrayParameters("Tray 2", new int[] { -1 });
        p.setPsTrayParametersSetting(ps);
        reopen();
        p = dc.getPrinter();
        pcl = p.getPclTrayParametersSetting();
        ps = p.getPsTrayParametersSetting();
        assertArrayEquals(new int[] { 3 }, pcl.getTrayParameters("Tray 1"));
        assertArrayEquals(new int[] { 2, 5 }, ps.getTrayParameters("Bypass Tray"));
        // This -1 comes from sending the fresh PCL object, not from any explicit set.
        assertArrayEquals(new int[] { -1 }, pcl.getTrayParameters("Bypass Tray"));
        assertArrayEquals(new int[] { -1 }, ps.getTrayParameters("Tray 2"));
        // Tray 1 in the PS setting keeps its value 1 because that object was read rather than
        // created.
        assertArrayEquals(new int[] { 1 }, ps.getTrayParameters("Tray 1"));
    }

    @Test
    public void ps() throws Exception {
        Printer p = dc.getPrinter();
        assertTrue(p.isPsSettingSupported());
        PsSetting s = p.getPsSetting();
        assertFalse(s.isJobTimeoutPriority());
        assertFalse(s.isDataFormat());
        assertEquals("Off", s.getDuplex());
        // One call sets the priority flag and the 30 second timeout together, and both read back
        // after the reopen.
        s.enableJobTimeout(30);
        s.setDataFormat(true);
        s.setDuplex("Short Edge Bind");
        p.setPsSetting(s);
        reopen();
        p = dc.getPrinter();
        s = p.getPsSetting();
        assertTrue(s.isJobTimeoutPriority());
        assertEquals(30, s.getJobTimeout());
        assertTrue(s.isDataFormat());
        assertEquals("Short Edge Bind", s.getDuplex());
        // Writing the PS setting leaves the PDF resolution at its default.
        assertEquals("600x600", p.getPdfSetting().getResolution());
    }

    @Test
    public void pdf() throws Exception {
        Printer p = dc.getPrinter();
        assertTrue(p.isPdfSettingSupported());
        PdfSetting s = p.getPdfSetting();
        assertEquals("Off", s.getDuplex());
        assertTrue(s.isProcessColorModel());
        s.setDuplex("Long Edge Bind");
        s.setProcessColorModel(false);
        // The fixed password is only sent; nothing below reads it back.
        s.setPdfFixedPassword("secret");
        p.setPdfSetting(s);
        reopen();
        p = dc.getPrinter();
        s = p.getPdfSetting();
        assertEquals("Long Edge Bind", s.getDuplex());
        assertFalse(s.isProcessColorModel());
        // PDF process color model went false while PS still reports true, so each language holds
        // its own value.
        assertTrue(p.getPsSetting().isProcessColorModel());
    }

    @Test
    public void supportedItemsAndCandidates() throws Exception {
        Printer p = dc.getPrinter();
        PclSetting pcl = p.getPclSetting();
        // PCL lists 15 supported item names. A name outside that list, such as "Job Timeout", is
        // reported unsupported rather than rejected.
        assertEquals(15, pcl.getSupportedPrinterItems().length);
        assertTrue(pcl.isPrinterItemSupported(PclSetting.ITEM_ORIENTATION_BOOLEAN));
        assertFalse(pcl.isPrinterItemSupported("Job Timeout"));
        assertArrayEquals(new String[] { "Off", "Long Edge Bind", "Short Edge Bind" },
                pcl.getAvailablePrinterItemEnumCandidates(PclSetting.ITEM_DUPLEX_ENUM));
        // An integer item has no enum candidates and yields an empty array.
        assertEquals(0, pcl.getAvailablePrinterItemEnumCandidates(PclSetting.ITEM_FORM_LINES_INT).length);
        // the write-only passwords count as supported items
        assertTrue(p.getPdfSetting().isPrinterItemSupported(PdfSetting.ITEM_PDF_FIXED_PASSWORD_STRING));
        // the language candidates come from the object classes, not from the device's enum
        PrinterSystemSetting s = p.getPrinterSystemSetting();
        assertArrayEquals(new String[] { "Auto", "PCL", "PS", "PDF" },
                s.getAvailablePrinterItemEnumCandidates(PrinterSystemSetting.ITEM_PRINTER_LANGUAGE_ENUM));
        // The default language list has no "Auto", leaving three entries.
        assertArrayEquals(new String[] { "PCL", "PS", "PDF" },
                s.getAvailablePrinterItemEnumCandidates(PrinterSystemSetting.ITEM_DEFAULT_PRINTER_LANGUAGE_ENUM));
        // A null item name, like a null setting, is refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> pcl.isPrinterItemSupported(null));
        assertThrows(IllegalArgumentException.class, () -> p.setPrinterInterfaceSetting(null));
    }

    @Test
    public void integerRanges() throws Exception {
        Printer p = dc.getPrinter();
        // Font pitch runs from 1 to 99.
        assertArrayEquals(new int[] { 1, 99, 1 },
                p.getPclSetting().getAvailablePrinterItemIntegerRanges(PclSetting.ITEM_FONT_PITCH_INT));
        // a tray parameter's lower bound 0 is given as -1
        assertArrayEquals(new int[] { -1, 10, 1 },
                p.getPclTrayParametersSetting().getAvailablePrinterItemIntegerRanges("Tray 1"));
        PclSetting s = p.getPclSetting();
        // setFontPitch accepts 100 locally. The range is checked only when setPclSetting sends the
        // object, where 100 is above the upper bound 99 and is refused.
        s.setFontPitch(100);
        assertThrows(IllegalArgumentException.class, () -> p.setPclSetting(s));
    }

    @Test
    public void missingClassesAreUnsupported() throws Exception {
        // The expression removes the PS classes and the Maintenance class, leaving PCL and PDF in
        // place.
        DeviceStandIn other = startWithout("printer\\.(PS.*|Maintenance)");
        DeviceConfiguration odc = DeviceManagementService.createRemote("127.0.0.3:" + other.httpPort()).getDeviceConfiguration();
        try {
            odc.open(SessionTest.ADMIN, 60, OpenMode.EXCLUSIVE_LOCK);
            Printer p = odc.getPrinter();
            // the library always adds the maintenance class, but support also needs a read
            assertFalse(p.isPrinterMaintenanceSettingSupported());
            assertFalse(p.isPsSettingSupported());
            assertFalse(p.isPsTrayParametersSettingSupported());
            // With the PS classes gone, "PS" drops out of the candidates: Auto, PCL, PS, PDF
            // becomes Auto, PCL, PDF.
            assertArrayEquals(new String[] { "Auto", "PCL", "PDF" }, p.getPrinterSystemSetting()
                    .getAvailablePrinterItemEnumCandidates(PrinterSystemSetting.ITEM_PRINTER_LANGUAGE_ENUM));
            assertThrows(UnsupportedOperationException.class, () -> p.getPsSetting());
            // Null is passed, yet the exception is UnsupportedOperationException, so the support
            // check comes first.
            assertThrows(UnsupportedOperationException.class, () -> p.setPsSetting(null));
            odc.close();
        } finally {
            // Stopped in finally so a failed assert does not leave the extra device running.
            other.stop();
        }
    }
}
