package jp.co.velralio.dip.devicemanagement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.co.velralio.dip.logging.LogHelper;

/**
 * This class is the representation of system setting.
 *
 */
public class PrinterSystemSetting extends AbstractPrinterCapable {

    /**
     * The specifying item name. (Misfeed Recovery)
     */
    public static final String ITEM_MISFEED_RECOVERY_BOOLEAN= "Misfeed Recovery";
    /**
     * The specifying item name. (Print Error Report)
     */
    public static final String ITEM_PRINT_ERROR_REPORT_BOOLEAN= "Print Error Report";
    /**
     * The specifying item name. (Auto Continue)
     */
    public static final String ITEM_AUTO_CONTINUE_ENUM= "Auto Continue";
    /**
     * The specifying item name. (Memory Overflow)
     */
    public static final String ITEM_MEMORY_OVERFLOW_BOOLEAN= "Memory Overflow";
    /**
     * The specifying item name. (Error Display Setting)
     */
    public static final String ITEM_ERROR_DISPLAY_SETTING_BOOLEAN= "Error Display Setting";
    /**
     * The specifying item name. (Job Separation)
     */
    public static final String ITEM_JOB_SEPARATION_BOOLEAN= "Job Separation";
    /**
     * The specifying item name. (Wait time for Auto Delete Temporary Print Jobs)
     */
    public static final String ITEM_AUTO_DELETE_TEMPORARY_PRINT_JOBS_INT = "Wait time for Auto Delete Temporary Print Jobs";
    /**
     * The on/off half of the temporary-job auto-delete setting. It is private and appears in
     * neither ALL_ITEMS nor BOOLEAN_ITEMS. It is read in readBooleanItems and written only beside
     * ITEM_AUTO_DELETE_TEMPORARY_PRINT_JOBS_INT in makeIntItemsFieldList. Callers change it only
     * through enableAutoDeleteTemporaryPrintJobs and disableAutoDeleteTemporaryPrintJobs.
     */
    private static final String ITEM_AUTO_DELETE_TEMPORARY_PRINT_JOBS_BOOLEAN = "Auto Delete Temporary Print Jobs";
    /**
     * The specifying item name. (Wait time for Auto Delete Stored Print Jobs)
     */
    public static final String ITEM_AUTO_DELETE_STORED_PRINT_JOBS_INT = "Wait time for Auto Delete Stored Print Jobs";
    /**
     * The on/off half of the stored-job auto-delete setting. It is kept out of ALL_ITEMS and
     * BOOLEAN_ITEMS like the temporary-job flag. It is read in readBooleanItems and written only
     * when ITEM_AUTO_DELETE_STORED_PRINT_JOBS_INT is supported.
     */
    private static final String ITEM_AUTO_DELETE_STORED_PRINT_JOBS_BOOLEAN = "Auto Delete Stored Print Jobs";
    /**
     * The specifying item name. (Initial Print Job List)
     */
    public static final String ITEM_INITIAL_PRINT_JOB_LIST_BOOLEAN= "Initial Print Job List";
    /**
     * The specifying item name. (Rotate by 180 Degrees)
     */
    public static final String ITEM_ROTATE_BY_180_DEGRESS_BOOLEAN= "Rotate by 180 Degrees";
    /**
     * The specifying item name. (Emulation SW)
     */
    public static final String ITEM_EMULATION_SW_BOOLEAN= "Emulation SW";
    /**
     * The specifying item name. (Compressed Data)
     */
    public static final String ITEM_COMPRESSED_DATA_BOOLEAN= "Compressed Data";
    /**
     * The specifying item name. (Emulation Priority)
     */
    public static final String ITEM_EMULATION_PRIORITY_ENUM= "Emulation Priority";
    /**
     * The specifying item name. (Memory Usage)
     */
    public static final String ITEM_MEMORY_USAGE_BOOLEAN= "Memory Usage";
    /**
     * The specifying item name. (Duplex)
     */
    public static final String ITEM_DUPLEX_ENUM= "Duplex";
    /**
     * The specifying item name. (Copies)
     */
    public static final String ITEM_COPIES_INT= "Copies";
    /**
     * The specifying item name. (Blank Page Print)
     */
    public static final String ITEM_BLANK_PAGE_PRINT_BOOLEAN= "Blank Page Print";
    /**
     * The specifying item name. (B&W Page Detect)
     */
    public static final String ITEM_BW_PAGE_DETECT_ENUM= "B&W Page Detect";
    /**
     * The specifying item name. (Edge Smoothing)
     */
    public static final String ITEM_EDGE_SMOOTHING_BOOLEAN= "Edge Smoothing";
    /**
     * The specifying item name. (Toner Saving)
     */
    public static final String ITEM_TONER_SAVING_BOOLEAN= "Toner Saving";
    /**
     * The specifying item name. (Spool Image)
     */
    public static final String ITEM_SPOOL_IMAGE_BOOLEAN= "Spool Image";
    /**
     * The specifying item name. (Reserved Job Waiting Time)
     */
    public static final String ITEM_RESERVED_JOB_WAITING_TIME_ENUM= "Reserved Job Waiting Time";
    /**
     * The specifying item name. (Printer Language)
     */
    public static final String ITEM_PRINTER_LANGUAGE_ENUM= "Printer Language";
    /**
     * The specifying item name. (Sub Paper Size)
     */
    public static final String ITEM_SUB_PAPER_SIZE_BOOLEAN= "Sub Paper Size";
    /**
     * The specifying item name. (Page Size)
     */
    public static final String ITEM_PAGE_SIZE_ENUM= "Page Size";
    /**
     * The specifying item name. (Letterhead Setting)
     */
    public static final String ITEM_LETTERHEAD_SETTING_ENUM= "Letterhead Setting";
    /**
     * The specifying item name. (Bypass Tray Setting Priority)
     */
    public static final String ITEM_BYPASS_TRAY_SETTING_PRIORITY_BOOLEAN= "Bypass Tray Setting Priority";
    /**
     * The specifying item name. (Edge to Edge Print)
     */
    public static final String ITEM_EDGE_TO_EDGE_PRINT_BOOLEAN= "Edge to Edge Print";
    /**
     * The specifying item name. (Default Printer Language)
     */
    public static final String ITEM_DEFAULT_PRINTER_LANGUAGE_ENUM= "Default Printer Language";
    /**
     * The specifying item name. (Tray Switching)
     */
    public static final String ITEM_TRAY_SWITCHING_BOOLEAN= "Tray Switching";
    /**
     * The specifying item name. (Collate Type)
     */
    public static final String ITEM_COLLATE_TYPE_ENUM= "Collate Type";
    /**
     * The specifying item name. (Staple Type)
     */
    public static final String ITEM_STAPLE_TYPE_ENUM= "Staple Type";
    /**
     * The specifying item name. (Punch Type)
     */
    public static final String ITEM_PUNCH_TYPE_ENUM= "Punch Type";
    /**
     * The specifying item name. (Extended Auto Tray Switching)
     */
    public static final String ITEM_EXTENDED_AUTO_TRAY_SWITCHING_BOOLEAN= "Extended Auto Tray Switching";
    /**
     * The specifying item name. (Virtual Printer)
     */
    public static final String ITEM_VIRTUAL_PRINTER_BOOLEAN= "Virtual Printer";
    /**
     * The misfeed or not.
     */
    private Boolean misfeedRecovery = null;
    /**
     * The print error report or not.
     */
    private Boolean printErrorReport = null;
    /**
     * The auto continue type.
     */
    private String autoContinue = null;
    /**
     * The memory overflow or not.
     */
    private Boolean memoryOverflow = null;
    /**
     * The error display setting or not.
     */
    private Boolean errorDisplaySetting = null;
    /**
     * The job separation or not.
     */
    private Boolean jobSeparation = null;
    /**
     * The temporary print jobs auto delete or not.
     */
    private Boolean autoDeleteTemporaryPrintJobs = null;
    /**
     * The temporary print jobs auto delete wait time.
     */
    private Integer autoDeleteTemporaryPrintJobsTime = null;
    /**
     * The stored print jobs auto delete or not.
     */
    private Boolean autoDeleteStoredPrintJobs = null;
    /**
     * The stored print jobs auto delete wait time.
     */
    private Integer autoDeleteStoredPrintJobsTime = null;
    /**
     * The initial print job list or not.
     */
    private Boolean initialPrintJobList = null;
    /**
     * The rotate by 180 degrees or not.
     */
    private Boolean rotateBy180Degrees = null;
    /**
     * The emulation switch or not.
     */
    private Boolean emulationSW = null;
    /**
     * The compressed data or not.
     */
    private Boolean compressedData = null;
    /**
     * The emulation priority type.
     */
    private String emulationPriority = null;
    /**
     * The memory usage or not.
     */
    private Boolean memoryUsage = null;
    /**
     * The duplex type.
     */
    private String duplex = null;
    /**
     * The number of copies.
     */
    private Integer copies = null;
    /**
     * The blank page print or not.
     */
    private Boolean blankPagePrint = null;
    /**
     * The B&W page detect type.
     */
    private String bwPageDetect = null;
    /**
     * The edge smoothing or not.
     */
    private Boolean edgeSmoothing = null;
    /**
     * The toner saving or not.
     */
    private Boolean tonerSaving = null;
    /**
     * The spool image or not.
     */
    private Boolean spoolImage = null;
    /**
     * The reserved job waiting time type.
     */
    private String reservedJobWatingTime = null;
    /**
     * The printer language.
     */
    private String printerLanguage = null;
    /**
     * The sub paper size or not.
     */
    private Boolean subPageSize = null;
    /**
     * The page size.
     */
    private String pageSize = null;
    /**
     * The letterhead setting.
     */
    private String letterHeadSetting = null;
    /**
     * The bypass tray setting priority or not.
     */
    private Boolean byPassTraySettingPriority = null;
    /**
     * The edge to edge print or not.
     */
    private Boolean edgeToEdgePrint = null;
    /**
     * The default printer language.
     */
    private String defaultPrinterLanguage = null;
    /**
     * The tray switching or not.
     */
    private Boolean traySwitching = null;
    /**
     * The collate type.
     */
    private String collateType = null;
    /**
     * The staple type.
     */
    private String stapleType = null;
    /**
     * The punch type.
     */
    private String punchType = null;
    /**
     * The extended auto tray switching or not.
     */
    private Boolean extendedAutoTraySwitching = null;
    /**
     * The virtual printer or not.
     */
    private Boolean virtualPrinter = null;

    private static final LogHelper LOG = new LogHelper(PrinterSystemSetting.class);

    /**
     * items of device object.
     */
    private static final Collection ALL_ITEMS = new ArrayList();
    static {
        // ALL_ITEMS lists all 35 public item names once each. The enum (12), int (3) and boolean
        // (20) groups below split the same names with no overlap. The private auto-delete flag
        // names are left out.
        ALL_ITEMS.add(ITEM_AUTO_CONTINUE_ENUM);
        ALL_ITEMS.add(ITEM_AUTO_DELETE_STORED_PRINT_JOBS_INT);
        ALL_ITEMS.add(ITEM_AUTO_DELETE_TEMPORARY_PRINT_JOBS_INT);
        ALL_ITEMS.add(ITEM_BLANK_PAGE_PRINT_BOOLEAN);
        ALL_ITEMS.add(ITEM_BW_PAGE_DETECT_ENUM);
        ALL_ITEMS.add(ITEM_BYPASS_TRAY_SETTING_PRIORITY_BOOLEAN);
        ALL_ITEMS.add(ITEM_COLLATE_TYPE_ENUM);
        ALL_ITEMS.add(ITEM_COMPRESSED_DATA_BOOLEAN);
        ALL_ITEMS.add(ITEM_COPIES_INT);
        ALL_ITEMS.add(ITEM_DEFAULT_PRINTER_LANGUAGE_ENUM);
        ALL_ITEMS.add(ITEM_DUPLEX_ENUM);
        ALL_ITEMS.add(ITEM_EDGE_SMOOTHING_BOOLEAN);
        ALL_ITEMS.add(ITEM_EDGE_TO_EDGE_PRINT_BOOLEAN);
        ALL_ITEMS.add(ITEM_EMULATION_PRIORITY_ENUM);
        ALL_ITEMS.add(ITEM_EMULATION_SW_BOOLEAN);
        ALL_ITEMS.add(ITEM_ERROR_DISPLAY_SETTING_BOOLEAN);
        ALL_ITEMS.add(ITEM_EXTENDED_AUTO_TRAY_SWITCHING_BOOLEAN);
        ALL_ITEMS.add(ITEM_INITIAL_PRINT_JOB_LIST_BOOLEAN);
        ALL_ITEMS.add(ITEM_JOB_SEPARATION_BOOLEAN);
        ALL_ITEMS.add(ITEM_MEMORY_USAGE_BOOLEAN);
        ALL_ITEMS.add(ITEM_LETTERHEAD_SETTING_ENUM);
        ALL_ITEMS.add(ITEM_MEMORY_OVERFLOW_BOOLEAN);
        ALL_ITEMS.add(ITEM_MISFEED_RECOVERY_BOOLEAN);
        ALL_ITEMS.add(ITEM_PAGE_SIZE_ENUM);
        ALL_ITEMS.add(ITEM_PRINT_ERROR_REPORT_BOOLEAN);
        ALL_ITEMS.add(ITEM_PRINTER_LANGUAGE_ENUM);
        ALL_ITEMS.add(ITEM_PUNCH_TYPE_ENUM);
        ALL_ITEMS.add(ITEM_RESERVED_JOB_WAITING_TIME_ENUM);
        ALL_ITEMS.add(ITEM_ROTATE_BY_180_DEGRESS_BOOLEAN);
        ALL_ITEMS.add(ITEM_SPOOL_IMAGE_BOOLEAN);
        ALL_ITEMS.add(ITEM_STAPLE_TYPE_ENUM);
        ALL_ITEMS.add(ITEM_SUB_PAPER_SIZE_BOOLEAN);
        ALL_ITEMS.add(ITEM_TONER_SAVING_BOOLEAN);
        ALL_ITEMS.add(ITEM_TRAY_SWITCHING_BOOLEAN);
        ALL_ITEMS.add(ITEM_VIRTUAL_PRINTER_BOOLEAN);
    }
    /**
     * Enum items of device object.
     */
    private static final Collection ENUM_ITEMS = new ArrayList();
    static {
        // Only names listed here can be written by makeEnumItemsFieldList. A name missing here is
        // never sent, even if the device supports it.
        ENUM_ITEMS.add(ITEM_AUTO_CONTINUE_ENUM);
        ENUM_ITEMS.add(ITEM_BW_PAGE_DETECT_ENUM);
        ENUM_ITEMS.add(ITEM_COLLATE_TYPE_ENUM);
        ENUM_ITEMS.add(ITEM_DEFAULT_PRINTER_LANGUAGE_ENUM);
        ENUM_ITEMS.add(ITEM_DUPLEX_ENUM);
        ENUM_ITEMS.add(ITEM_EMULATION_PRIORITY_ENUM);
        ENUM_ITEMS.add(ITEM_LETTERHEAD_SETTING_ENUM);
        ENUM_ITEMS.add(ITEM_PAGE_SIZE_ENUM);
        ENUM_ITEMS.add(ITEM_PRINTER_LANGUAGE_ENUM);
        ENUM_ITEMS.add(ITEM_PUNCH_TYPE_ENUM);
        ENUM_ITEMS.add(ITEM_RESERVED_JOB_WAITING_TIME_ENUM);
        ENUM_ITEMS.add(ITEM_STAPLE_TYPE_ENUM);
    }
    /**
     * Integer items of device object.
     */
    private static final Collection INT_ITEMS = new ArrayList();
    static {
        // Only the wait-time names are listed. Their support also decides whether the private
        // on/off auto-delete items are written.
        INT_ITEMS.add(ITEM_AUTO_DELETE_STORED_PRINT_JOBS_INT);
        INT_ITEMS.add(ITEM_AUTO_DELETE_TEMPORARY_PRINT_JOBS_INT);
        INT_ITEMS.add(ITEM_COPIES_INT);
    }
    /**
     * Boolean items of device object.
     */
    private static final Collection BOOLEAN_ITEMS = new ArrayList();
    static {
        // Each name here also needs a branch in makeBooleanItemsFieldList. Otherwise it passes the
        // support filter but is never written.
        BOOLEAN_ITEMS.add(ITEM_BLANK_PAGE_PRINT_BOOLEAN);
        BOOLEAN_ITEMS.add(ITEM_BYPASS_TRAY_SETTING_PRIORITY_BOOLEAN);
        BOOLEAN_ITEMS.add(ITEM_COMPRESSED_DATA_BOOLEAN);
        BOOLEAN_ITEMS.add(ITEM_EDGE_SMOOTHING_BOOLEAN);
        BOOLEAN_ITEMS.add(ITEM_EDGE_TO_EDGE_PRINT_BOOLEAN);
        BOOLEAN_ITEMS.add(ITEM_EMULATION_SW_BOOLEAN);
        BOOLEAN_ITEMS.add(ITEM_ERROR_DISPLAY_SETTING_BOOLEAN);
        BOOLEAN_ITEMS.add(ITEM_EXTENDED_AUTO_TRAY_SWITCHING_BOOLEAN);
        BOOLEAN_ITEMS.add(ITEM_INITIAL_PRINT_JOB_LIST_BOOLEAN);
        BOOLEAN_ITEMS.add(ITEM_JOB_SEPARATION_BOOLEAN);
        BOOLEAN_ITEMS.add(ITEM_MEMORY_USAGE_BOOLEAN);
        BOOLEAN_ITEMS.add(ITEM_MEMORY_OVERFLOW_BOOLEAN);
        BOOLEAN_ITEMS.add(ITEM_MISFEED_RECOVERY_BOOLEAN);
        BOOLEAN_ITEMS.add(ITEM_PRINT_ERROR_REPORT_BOOLEAN);
        BOOLEAN_ITEMS.add(ITEM_ROTATE_BY_180_DEGRESS_BOOLEAN);
        BOOLEAN_ITEMS.add(ITEM_SPOOL_IMAGE_BOOLEAN);
        BOOLEAN_ITEMS.add(ITEM_SUB_PAPER_SIZE_BOOLEAN);
        BOOLEAN_ITEMS.add(ITEM_TONER_SAVING_BOOLEAN);
        BOOLEAN_ITEMS.add(ITEM_TRAY_SWITCHING_BOOLEAN);
        BOOLEAN_ITEMS.add(ITEM_VIRTUAL_PRINTER_BOOLEAN);
    }

    /**
     * Item name and candidates relation (first candidate means true, second means false).
     */
    private static final Map ITEM_CANDIDATES = new HashMap();
    static {
        // Each entry holds exactly two texts: the one for true first and the one for false second.
        // Boolean items with no entry here are read and written as "On" and "Off". The true text
        // must match exactly, because on read any other text becomes false. For example, "Do not
        // Print" for Memory Overflow reads as true, "Error Information" reads as false, and false
        // is written back as "Error Information".
        ITEM_CANDIDATES.put(ITEM_MEMORY_OVERFLOW_BOOLEAN, new String[] {"Do not Print", "Error Information"});
        ITEM_CANDIDATES.put(ITEM_ERROR_DISPLAY_SETTING_BOOLEAN, new String[] {"Only Important Ones", "All"});
        ITEM_CANDIDATES.put(ITEM_INITIAL_PRINT_JOB_LIST_BOOLEAN, new String[] {"Complete List", "List Per User ID"});
        ITEM_CANDIDATES.put(ITEM_COMPRESSED_DATA_BOOLEAN, new String[] {"Allow Processing", "Do not Allow"});
        ITEM_CANDIDATES.put(ITEM_MEMORY_USAGE_BOOLEAN, new String[] {"Font Priority", "Frame Priority"});
        ITEM_CANDIDATES.put(ITEM_SUB_PAPER_SIZE_BOOLEAN, new String[] {"Auto", "Off"});
        ITEM_CANDIDATES.put(ITEM_BYPASS_TRAY_SETTING_PRIORITY_BOOLEAN, new String[] {"Driver/Command Settings", "Machine Settings"});
    }

    /**
     * Returns the shared static list itself, cast from the ArrayList it was built as. It is not a
     * copy, so a change made through it shows in every instance.
     */
    List getItems() {
        return (List)ALL_ITEMS;
    }
    /**
     * Returns the shared ENUM_ITEMS list itself, not a copy.
     */
    List getEnumItems() {
        return (List)ENUM_ITEMS;
    }
    /**
     * Returns the shared INT_ITEMS list itself. It holds only the wait-time names and Copies.
     */
    List getIntItems() {
        return (List)INT_ITEMS;
    }

    /**
     * PrinterSystemSetting constructor.
     * It is under the control of the factory method.
     * @param printer the target printer.
     */
    public PrinterSystemSetting(Printer printer) {
        // "printer.System" is the object class and "printer.System:0" is the one instance this
        // object reads and updates. update sends to the same two names.
        super(printer, "printer.System", "printer.System:0");
    }

    /**
     * gets misfeed recovery or not.
     * @return true if misfeed recovery is available.
     */
    public boolean isMisfeedRecovery() {
        return getBooleanValue(misfeedRecovery);
    }

    /**
     * sets misfeed recovery available or not.
     * @param enabled true is set misfeed recovery available.
     */
    public void setMisfeedRecovery(boolean enabled) {
        // Each boolean setter stores a non-null Boolean, so the next update writes that item if it
        // is supported.
        this.misfeedRecovery = new Boolean(enabled);
    }

    /**
     * gets print error report or not.
     * @return true if print error report is available.
     */
    public boolean isPrintErrorReport() {
        return getBooleanValue(printErrorReport);
    }

    /**
     * sets print error report available or not.
     * @param enabled true is set print error report available.
     */
    public void setPrintErrorReport(boolean enabled) {
        this.printErrorReport = new Boolean(enabled);
    }

    /**
     * gets auto continue type.
     * @return the auto continue type.
     */
    public String getAutoContinue() {
        return this.autoContinue;
    }

    /**
     * sets auto continue type.
     * @param autoContinue the auto continue type.
     */
    public void setAutoContinue(String autoContinue) {
        // Null is rejected, so a String setter cannot clear a value. Every String setter in this
        // class follows the same rule.
        if (autoContinue == null)
            throw new IllegalArgumentException("illegal parameter is specified.");

        this.autoContinue = autoContinue;
    }

    /**
     * gets memory overflow or not.
     * @return true if memory overflow is available.
     */
    public boolean isMemoryOverflow() {
        return getBooleanValue(memoryOverflow);
    }

    /**
     * sets memory overflow available or not.
     * @param enabled true is set memory overflow available.
     */
    public void setMemoryOverflow(boolean enabled) {
        this.memoryOverflow = new Boolean(enabled);
    }

    /**
     * gets error display setting or not.
     * @return true if error display setting is available.
     */
    public boolean isErrorDisplaySetting() {
        return getBooleanValue(errorDisplaySetting);
    }

    /**
     * sets error display setting available or not.
     * @param enabled true is set error display setting available.
     */
    public void setErrorDisplaySetting(boolean enabled) {
        this.errorDisplaySetting = new Boolean(enabled);
    }

    /**
     * gets job separation or not.
     * @return true if job separation is available.
     */
    public boolean isJobSeparation() {
        return getBooleanValue(jobSeparation);
    }

    /**
     * sets job separation available or not.
     * @param enabled true is set job separation available.
     */
    public void setJobSeparation(boolean enabled) {
        this.jobSeparation = new Boolean(enabled);
    }

    /**
     * gets temporary print jobs auto delete or not.
     * @return true if temporary print jobs auto delete is available.
     */
    public boolean isAutoDeleteTemporaryPrintJobs() {
        return getBooleanValue(autoDeleteTemporaryPrintJobs);
    }

    /**
     * gets temporary print jobs auto delete wait time.
     * @return the temporary print jobs auto delete wait time.
     */
    public int getAutoDeleteTemporaryPrintJobsTime() {
        return getIntValue(this.autoDeleteTemporaryPrintJobsTime);
    }

    /**
     * enables temporary print jobs auto delete with wait time.
     * @param time the wait time.
     */
    public void enableAutoDeleteTemporaryPrintJobs(int time) {
        // Enabling sets the flag and the time together. Disabling changes only the flag, so the
        // previous time remains and is still returned by getAutoDeleteTemporaryPrintJobsTime.
        this.autoDeleteTemporaryPrintJobs = new Boolean(true);
        this.autoDeleteTemporaryPrintJobsTime = new Integer(time);
    }

    /**
     * disables temporary print jobs auto delete.
     */
    public void disableAutoDeleteTemporaryPrintJobs() {
        // The wait time is left unchanged. It is not sent while the flag is false.
        this.autoDeleteTemporaryPrintJobs = new Boolean(false);
    }

    /**
     * gets stored print jobs auto delete or not.
     * @return true if stored print jobs auto delete is available.
     */
    public boolean isAutoDeleteStoredPrintJobs() {
        return getBooleanValue(autoDeleteStoredPrintJobs);
    }

    /**
     * gets stored print jobs auto delete wait time.
     * @return the stored print jobs auto delete wait time.
     */
    public int getAutoDeleteStoredPrintJobsTime() {
        return getIntValue(this.autoDeleteStoredPrintJobsTime);
    }

    /**
     * enables stored print jobs auto delete with wait time.
     * @param time the wait time.
     */
    public void enableAutoDeleteStoredPrintJobs(int time) {
        // Sets the flag and the wait time together, as the temporary-job version does.
        this.autoDeleteStoredPrintJobs = new Boolean(true);
        this.autoDeleteStoredPrintJobsTime = new Integer(time);
    }

    /**
     * disables stored print jobs auto delete.
     */
    public void disableAutoDeleteStoredPrintJobs() {
        // Only the flag changes. The stored wait time is kept but is not written while the flag is
        // false.
        this.autoDeleteStoredPrintJobs = new Boolean(false);
    }

    /**
     * gets initial print job list or not.
     * @return true if initial print job list is available.
     */
    public boolean isInitialPrintJobList() {
        return getBooleanValue(initialPrintJobList);
    }

    /**
     * sets initial print job list available or not.
     * @param enabled true is set initial print job list available.
     */
    public void setInitialPrintJobList(boolean enabled) {
        this.initialPrintJobList = new Boolean(enabled);
    }

    /**
     * gets rotate by 180 degrees or not.
     * @return true if rotate by 180 degrees is available.
     */
    public boolean isRotateBy180Degrees() {
        return getBooleanValue(rotateBy180Degrees);
    }

    /**
     * sets rotate by 180 degrees available or not.
     * @param enabled true is set rotate by 180 degrees available.
     */
    public void setRotateBy180Degrees(boolean enabled) {
        this.rotateBy180Degrees = new Boolean(enabled);
    }

    /**
     * gets emulation switch or not.
     * @return true if emulation switch is available.
     */
    public boolean isEmulationSW() {
        return getBooleanValue(emulationSW);
    }

    /**
     * sets emulation switch available or not.
     * @param enabled true is set emulation switch available.
     */
    public void setEmulationSW(boolean enabled) {
        this.emulationSW = new Boolean(enabled);
    }

    /**
     * gets compressed data or not.
     * @return true if  compressed data is available.
     */
    public boolean isCompressedData() {
        return getBooleanValue(compressedData);
    }

    /**
     * sets compressed data available or not.
     * @param enabled true is set compressed data available.
     */
    public void setCompressedData(boolean enabled) {
        this.compressedData = new Boolean(enabled);
    }

    /**
     * gets emulation priority type.
     * @return the emulation priority type.
     */
    public String getEmulationPriority() {
        return emulationPriority;
    }

    /**
     * sets emulation priority type.
     * @param emulationPriority the emulation priority.
     */
    public void setEmulationPriority(String emulationPriority) {
        if (emulationPriority == null)
            throw new IllegalArgumentException("illegal parameter is specified.");

        this.emulationPriority = emulationPriority;
    }

    /**
     * gets memory usage or not.
     * @return true if memory usage is available.
     */
    public boolean isMemoryUsage() {
        return getBooleanValue(memoryUsage);
    }

    /**
     * sets memory usage available or not.
     * @param enabled true is set memory usage available.
     */
    public void setMemoryUsage(boolean enabled) {
        this.memoryUsage = new Boolean(enabled);
    }

    /**
     * gets duplex type.
     * @return the duplex type.
     */
    public String getDuplex() {
        return this.duplex;
    }

    /**
     * sets duplex type.
     * @param duplex the duplex type.
     */
    public void setDuplex(String duplex) {
        if (duplex == null)
            throw new IllegalArgumentException("illegal parameter is specified.");

        this.duplex = duplex;
    }

    /**
     * gets number of copies.
     * @return the number of copies.
     */
    public int getCopies() {
        return getIntValue(copies);
    }

    /**
     * sets number of copies.
     * @param count the number of copies.
     */
    public void setCopies(int count) {
        // Any int is accepted, including zero and negative values. It is later sent as an
        // unsigned-int field.
        this.copies = new Integer(count);
    }

    /**
     * gets blank page print or not.
     * @return true if blank page print is available.
     */
    public boolean isBlankPagePrint() {
        return getBooleanValue(blankPagePrint);
    }

    /**
     * sets blank page print available or not.
     * @param enabled true is set blank page print available.
     */
    public void setBlankPagePrint(boolean enabled) {
        this.blankPagePrint = new Boolean(enabled);
    }

    /**
     * gets B&W page detect type.
     * @return the B&W page detect type.
     */
    public String getBWPageDetect() {
        return this.bwPageDetect;
    }

    /**
     * sets B&W page detect type.
     * @param bwPageDetect the B&W page detect type.
     */
    public void setBWPageDetect(String bwPageDetect) {
        if (bwPageDetect == null)
            throw new IllegalArgumentException("illegal parameter is specified.");

        this.bwPageDetect = bwPageDetect;
    }

    /**
     * gets edge smoothing or not.
     * @return true if edge smoothing is available.
     */
    public boolean isEdgeSmoothing() {
        return getBooleanValue(edgeSmoothing);
    }

    /**
     * sets edge smoothing available or not.
     * @param enabled true is set edge smoothing available.
     */
    public void setEdgeSmoothing(boolean enabled) {
        this.edgeSmoothing = new Boolean(enabled);
    }

    /**
     * gets toner saving or not.
     * @return true if toner saving is available.
     */
    public boolean isTonerSaving() {
        return getBooleanValue(tonerSaving);
    }

    /**
     * sets toner saving available or not.
     * @param enabled true is set toner saving available.
     */
    public void setTonerSaving(boolean enabled) {
        this.tonerSaving = new Boolean(enabled);
    }

    /**
     * gets spool image or not.
     * @return true if spool image is available.
     */
    public boolean isSpoolImage() {
        return getBooleanValue(spoolImage);
    }

    /**
     * sets spool image available or not.
     * @param enabled true is set spool image available.
     */
    public void setSpoolImage(boolean enabled) {
        this.spoolImage = new Boolean(enabled);
    }

    /**
     * gets reserved job waiting time type.
     * @return the reserved job waiting time type.
     */
    public String getReservedJobWaitingTime() {
        return this.reservedJobWatingTime;
    }

    /**
     * sets reserved job waiting time type.
     * @param reservedJobWatingTime the reserved job waiting time type.
     */
    public void setReservedJobWaitingTime(String reservedJobWatingTime) {
        if (reservedJobWatingTime == null)
            throw new IllegalArgumentException("illegal parameter is specified.");

        this.reservedJobWatingTime = reservedJobWatingTime;
    }

    /**
     * gets printer language.
     * @return the printer language.
     */
    public String getPrinterLanguage() {
        return this.printerLanguage;
    }

    /**
     * sets printer language.
     */
    public void setPrinterLanguage(String printerLanguage) {
        if (printerLanguage == null)
            throw new IllegalArgumentException("illegal parameter is specified.");

        this.printerLanguage = printerLanguage;
    }

    /**
     * gets sub page size or not.
     * @return true if sub page size is available.
     */
    public boolean isSubPaperSize() {
        return getBooleanValue(subPageSize);
    }

    /**
     * sets sub page size available or not.
     * @param enabled true is set sub page size available.
     */
    public void setSubPaperSize(boolean enabled) {
        this.subPageSize = new Boolean(enabled);
    }

    /**
     * gets page size.
     * @return the page size.
     */
    public String getPageSize() {
        return this.pageSize;
    }

    /**
     * sets page size.
     * @param pageSize the page size.
     */
    public void setPageSize(String pageSize) {
        if (pageSize == null)
            throw new IllegalArgumentException("illegal parameter is specified.");

        this.pageSize = pageSize;
    }

    /**
     * gets letterhead setting type.
     * @return the letterhead setting type.
     */
    public String getLetterheadSetting() {
        return letterHeadSetting;
    }

    /**
     * sets letterhead setting type.
     * @param letterHeadSetting the letterhead setting type.
     */
    public void setLetterheadSetting(String letterHeadSetting) {
        if (letterHeadSetting == null)
            throw new IllegalArgumentException("illegal parameter is specified.");

        this.letterHeadSetting = letterHeadSetting;
    }

    /**
     * gets bypass tray setting priority or not.
     * @return true if bypass tray setting priority is available.
     */
    public boolean isBypassTraySettingPriority() {
        return getBooleanValue(byPassTraySettingPriority);
    }

    /**
     * sets bypass tray setting priority available or not.
     * @param enabled true is set bypass tray setting priority available.
     */
    public void setBypassTraySettingPriority(boolean enabled) {
        this.byPassTraySettingPriority = new Boolean(enabled);
    }

    /**
     * gets edge to edge print or not.
     * @return true if edge to edge print is available.
     */
    public boolean isEdgeToEdgePrint() {
        return getBooleanValue(edgeToEdgePrint);
    }

    /**
     * sets edge to edge print available or not.
     * @param enabled true is set edge to edge print available.
     */
    public void setEdgeToEdgePrint(boolean enabled) {
        this.edgeToEdgePrint = new Boolean(enabled);
    }

    /**
     * gets default printer language.
     * @return the default printer language.
     */
    public String getDefaultPrinterLanguage() {
        return this.defaultPrinterLanguage;
    }

    /**
     * sets default printer language.
     * @param defaultPrinterLanguage the default printer language.
     */
    public void setDefaultPrinterLanguage(String defaultPrinterLanguage) {
        if (defaultPrinterLanguage == null)
            throw new IllegalArgumentException("illegal parameter is specified.");

        this.defaultPrinterLanguage = defaultPrinterLanguage;
    }

    /**
     * gets tray switching or not.
     * @return true if tray switching is available.
     */
    public boolean isTraySwitching() {
        return getBooleanValue(traySwitching);
    }

    /**
     * sets tray switching available or not.
     * @param enabled true is set tray switching available.
     */
    public void setTraySwitching(boolean enabled) {
        this.traySwitching = new Boolean(enabled);
    }

    /**
     * gets collate type.
     * @return the collate type.
     */
    public String getCollateType() {
        return this.collateType;
    }

    /**
     * sets collate type.
     * @param collateType the collate type.
     */
    public void setCollateType(String collateType) {
        if (collateType == null)
            throw new IllegalArgumentException("illegal parameter is specified.");

        this.collateType = collateType;
    }

    /**
     * gets staple type.
     * @return the staple type.
     */
    public String getStapleType() {
        return this.stapleType;
    }

    /**
     * sets staple type.
     * @param stapleType the staple type.
     */
    public void setStapleType(String stapleType) {
        if (stapleType == null)
            throw new IllegalArgumentException("illegal parameter is specified.");

        this.stapleType = stapleType;
    }

    /**
     * gets punch type.
     * @return the punch type.
     */
    public String getPunchType() {
        return this.punchType;
    }

    /**
     * sets punch type.
     * @param punchType the punch type.
     */
    public void setPunchType(String punchType) {
        if (punchType == null)
            throw new IllegalArgumentException("illegal parameter is specified.");

        this.punchType = punchType;
    }

    /**
     * gets extended auto tray switching or not.
     * @return true if extended auto tray switching is available.
     */
    public boolean isExtendedAutoTraySwitching() {
        return getBooleanValue(extendedAutoTraySwitching);
    }

    /**
     * sets extended auto tray switching available or not.
     * @param enabled true is set extended auto tray switching available.
     */
    public void setExtendedAutoTraySwitching(boolean enabled) {
        this.extendedAutoTraySwitching = new Boolean(enabled);
    }

    /**
     * gets Virtual Printer or not.
     * @return true if Virtual Printer is available.
     */
    public boolean isVirtualPrinter() {
        return getBooleanValue(virtualPrinter);
    }

    /**
     * sets Virtual Printer available or not.
     * @param enabled true is set Virtual Printer available.
     */
    public void setVirtualPrinter(boolean enabled) {
        this.virtualPrinter = new Boolean(enabled);
    }

    /**
     * Whether the device supports the printer system setting or not.
     * @param stub the DeviceManagementServiceStub.
     * @param objectNames all Object names.
     * @return true if the device supports the printer system setting.
     */
    static boolean isSupported(DeviceManagementServiceStub stub, String[] objectNames) {
        // The device counts as supporting this setting when "printer.System" is among the listed
        // object classes. This is the same class name used in the constructor and in update.
        return (stub.isObjectClassExist(objectNames, "printer.System"));
    }

    /**
     * Create and initialize the PrinterSystemSetting object.
     * @param printer the target printer.
     * @return the created PrinterSystemSetting object.
     * @throws DeviceManagementException if the operation fails. This exception includes
     * faults that occur due to invalid access to the device.
     */
    static PrinterSystemSetting getInstance(Printer printer)
        throws DeviceManagementException {
        // wsCall and wsReturn bracket the whole create-and-read sequence, so a read failure leaves
        // only the wsCall entry.
        LOG.wsCall("getInstance", "");

        PrinterSystemSetting setting = new PrinterSystemSetting(printer);
        // Every item is read before the object is returned, so callers do not receive an object
        // whose fields were never read. If read throws, the partly filled object is dropped and
        // LOG.wsReturn is not logged.
        setting.read();

        LOG.wsReturn("getInstance", "");

        return setting;
    }

    /**
     * Enum items are read first, then int items, then boolean items. This class applies no support
     * filter when reading; the supported-item filter is used only when building an update.
     */
    private void read() throws DeviceManagementException {
        readEnumItems();
        readIntItems();
        readBooleanItems();
    }
    /**
     * Each text is stored as returned. The String setters reject null, but a null that comes from
     * here is kept and later passed to the field-list helpers unchanged.
     */
    private void readEnumItems() throws DeviceManagementException {
        autoContinue = getItemValue(ITEM_AUTO_CONTINUE_ENUM);
        bwPageDetect = getItemValue(ITEM_BW_PAGE_DETECT_ENUM);
        collateType = getItemValue(ITEM_COLLATE_TYPE_ENUM);
        defaultPrinterLanguage = getItemValue(ITEM_DEFAULT_PRINTER_LANGUAGE_ENUM);
        duplex = getItemValue(ITEM_DUPLEX_ENUM);
        emulationPriority = getItemValue(ITEM_EMULATION_PRIORITY_ENUM);
        letterHeadSetting = getItemValue(ITEM_LETTERHEAD_SETTING_ENUM);
        pageSize = getItemValue(ITEM_PAGE_SIZE_ENUM);
        printerLanguage = getItemValue(ITEM_PRINTER_LANGUAGE_ENUM);
        punchType = getItemValue(ITEM_PUNCH_TYPE_ENUM);
        reservedJobWatingTime = getItemValue(ITEM_RESERVED_JOB_WAITING_TIME_ENUM);
        stapleType = getItemValue(ITEM_STAPLE_TYPE_ENUM);
    }

    /**
     * The wait times are read even when their auto-delete flag is off. Their getters then return
     * the read time while the flag is false.
     */
    private void readIntItems() throws DeviceManagementException {
        autoDeleteTemporaryPrintJobsTime = new Integer(getIntegerItemValue(ITEM_AUTO_DELETE_TEMPORARY_PRINT_JOBS_INT));
        autoDeleteStoredPrintJobsTime = new Integer(getIntegerItemValue(ITEM_AUTO_DELETE_STORED_PRINT_JOBS_INT));
        copies = new Integer(getIntegerItemValue(ITEM_COPIES_INT));
    }

    /**
     * Every boolean item, including the two private auto-delete flags, goes through
     * exchangeEnumCandidateToBoolean. A null or unrecognized value is therefore stored as false,
     * never as null.
     */
    private void readBooleanItems() throws DeviceManagementException {
        misfeedRecovery = new Boolean(exchangeEnumCandidateToBoolean(ITEM_MISFEED_RECOVERY_BOOLEAN, getItemValue(ITEM_MISFEED_RECOVERY_BOOLEAN)));
        blankPagePrint = new Boolean(exchangeEnumCandidateToBoolean(ITEM_BLANK_PAGE_PRINT_BOOLEAN, getItemValue(ITEM_BLANK_PAGE_PRINT_BOOLEAN)));
        byPassTraySettingPriority = new Boolean(exchangeEnumCandidateToBoolean(ITEM_BYPASS_TRAY_SETTING_PRIORITY_BOOLEAN, getItemValue(ITEM_BYPASS_TRAY_SETTING_PRIORITY_BOOLEAN)));
        compressedData = new Boolean(exchangeEnumCandidateToBoolean(ITEM_COMPRESSED_DATA_BOOLEAN, getItemValue(ITEM_COMPRESSED_DATA_BOOLEAN)));
        edgeSmoothing = new Boolean(exchangeEnumCandidateToBoolean(ITEM_EDGE_SMOOTHING_BOOLEAN, getItemValue(ITEM_EDGE_SMOOTHING_BOOLEAN)));
        edgeToEdgePrint = new Boolean(exchangeEnumCandidateToBoolean(ITEM_EDGE_TO_EDGE_PRINT_BOOLEAN, getItemValue(ITEM_EDGE_TO_EDGE_PRINT_BOOLEAN)));
        errorDisplaySetting = new Boolean(exchangeEnumCandidateToBoolean(ITEM_ERROR_DISPLAY_SETTING_BOOLEAN, getItemValue(ITEM_ERROR_DISPLAY_SETTING_BOOLEAN)));
        initialPrintJobList = new Boolean(exchangeEnumCandidateToBoolean(ITEM_INITIAL_PRINT_JOB_LIST_BOOLEAN, getItemValue(ITEM_INITIAL_PRINT_JOB_LIST_BOOLEAN)));
        memoryOverflow = new Boolean(exchangeEnumCandidateToBoolean(ITEM_MEMORY_OVERFLOW_BOOLEAN, getItemValue(ITEM_MEMORY_OVERFLOW_BOOLEAN)));
        memoryUsage = new Boolean(exchangeEnumCandidateToBoolean(ITEM_MEMORY_USAGE_BOOLEAN, getItemValue(ITEM_MEMORY_USAGE_BOOLEAN)));
        printErrorReport = new Boolean(exchangeEnumCandidateToBoolean(ITEM_PRINT_ERROR_REPORT_BOOLEAN, getItemValue(ITEM_PRINT_ERROR_REPORT_BOOLEAN)));
        rotateBy180Degrees = new Boolean(exchangeEnumCandidateToBoolean(ITEM_ROTATE_BY_180_DEGRESS_BOOLEAN, getItemValue(ITEM_ROTATE_BY_180_DEGRESS_BOOLEAN)));
        jobSeparation = new Boolean(exchangeEnumCandidateToBoolean(ITEM_JOB_SEPARATION_BOOLEAN, getItemValue(ITEM_JOB_SEPARATION_BOOLEAN)));
        emulationSW = new Boolean(exchangeEnumCandidateToBoolean(ITEM_EMULATION_SW_BOOLEAN, getItemValue(ITEM_EMULATION_SW_BOOLEAN)));
        spoolImage = new Boolean(exchangeEnumCandidateToBoolean(ITEM_SPOOL_IMAGE_BOOLEAN, getItemValue(ITEM_SPOOL_IMAGE_BOOLEAN)));
        subPageSize = new Boolean(exchangeEnumCandidateToBoolean(ITEM_SUB_PAPER_SIZE_BOOLEAN, getItemValue(ITEM_SUB_PAPER_SIZE_BOOLEAN)));
        tonerSaving = new Boolean(exchangeEnumCandidateToBoolean(ITEM_TONER_SAVING_BOOLEAN, getItemValue(ITEM_TONER_SAVING_BOOLEAN)));
        traySwitching = new Boolean(exchangeEnumCandidateToBoolean(ITEM_TRAY_SWITCHING_BOOLEAN, getItemValue(ITEM_TRAY_SWITCHING_BOOLEAN)));
        virtualPrinter = new Boolean(exchangeEnumCandidateToBoolean(ITEM_VIRTUAL_PRINTER_BOOLEAN, getItemValue(ITEM_VIRTUAL_PRINTER_BOOLEAN)));
        extendedAutoTraySwitching = new Boolean(exchangeEnumCandidateToBoolean(ITEM_EXTENDED_AUTO_TRAY_SWITCHING_BOOLEAN, getItemValue(ITEM_EXTENDED_AUTO_TRAY_SWITCHING_BOOLEAN)));
        // The auto-delete flags are read under their private names, although only the wait-time
        // names appear in ALL_ITEMS.
        autoDeleteTemporaryPrintJobs = new Boolean(exchangeEnumCandidateToBoolean(ITEM_AUTO_DELETE_TEMPORARY_PRINT_JOBS_BOOLEAN, getItemValue(ITEM_AUTO_DELETE_TEMPORARY_PRINT_JOBS_BOOLEAN)));
        autoDeleteStoredPrintJobs= new Boolean(exchangeEnumCandidateToBoolean(ITEM_AUTO_DELETE_STORED_PRINT_JOBS_BOOLEAN, getItemValue(ITEM_AUTO_DELETE_STORED_PRINT_JOBS_BOOLEAN)));
    }

    /**
     * update printer System setting.
     * @throws DeviceManagementException if the operation fails. This exception includes
     *                                   they also encompass all faults due to invalid access to the device.
     */
    void update(DeviceManagementServiceStub stub) throws DeviceManagementException {
        List fieldList = makeSystemSettingFieldList();
        // With no supported items there is nothing to send, so the device is not called at all.
        if (fieldList.isEmpty()) {
            // do not call API because fieldList is empty.
            return;
        }
        // wsReturn is logged only when updateObjectFieldList returns normally. An exception skips
        // it and passes straight to the caller.
        LOG.wsCall("update", "updateObjectFieldList");
        // The class and instance names must stay the same as those given to the superclass in the
        // constructor and checked in isSupported.
        stub.updateObjectFieldList("printer.System", "printer.System:0", fieldList);
        LOG.wsReturn("update", "updateObjectFieldList");
    }

    /**
     * Builds the fields for one update from the current field values. Only items the printer
     * reports as supported are included. Each category list holds the supported names that belong
     * to that category. The result lists enum items first, then int items together with the
     * auto-delete flags, then boolean items. Within each group the order is the fixed order of its
     * make method, not the order of the supported list.
     */
    List makeSystemSettingFieldList() throws DeviceManagementException {
        List fieldList = new ArrayList();
        List itemList = Arrays.asList(getSupportedPrinterItems());
        List enumList = getAvailableItems((List)ENUM_ITEMS, itemList);
        List intList = getAvailableItems((List)INT_ITEMS, itemList);
        List booleanList = getAvailableItems((List)BOOLEAN_ITEMS, itemList);

        makeEnumItemsFieldList(enumList, fieldList);
        makeIntItemsFieldList(intList, fieldList);
        makeBooleanItemsFieldList(booleanList, fieldList);

        return fieldList;
    }

    /**
     * Writes only the enum items listed as supported. Each value is the text stored by read or by
     * a setter, with no check against the values the device accepts.
     */
    private void makeEnumItemsFieldList(List enumList, List fieldList) throws DeviceManagementException {
        if (enumList.contains(ITEM_AUTO_CONTINUE_ENUM))
            addEnumRdhDmFieldToUpdateFieldList(autoContinue, ITEM_AUTO_CONTINUE_ENUM, fieldList);

        if (enumList.contains(ITEM_BW_PAGE_DETECT_ENUM))
            addEnumRdhDmFieldToUpdateFieldList(bwPageDetect, ITEM_BW_PAGE_DETECT_ENUM, fieldList);

        if (enumList.contains(ITEM_COLLATE_TYPE_ENUM))
            addEnumRdhDmFieldToUpdateFieldList(collateType, ITEM_COLLATE_TYPE_ENUM, fieldList);

        // Default Printer Language sits in ENUM_ITEMS, so its support is checked with the enum
        // items. It is still written as a string field, not an enum field.
        if (enumList.contains(ITEM_DEFAULT_PRINTER_LANGUAGE_ENUM))
            addStringRdhDmFieldToUpdateFieldList(defaultPrinterLanguage, ITEM_DEFAULT_PRINTER_LANGUAGE_ENUM, fieldList);

        if (enumList.contains(ITEM_DUPLEX_ENUM))
            addEnumRdhDmFieldToUpdateFieldList(duplex, ITEM_DUPLEX_ENUM, fieldList);

        if (enumList.contains(ITEM_EMULATION_PRIORITY_ENUM))
            addEnumRdhDmFieldToUpdateFieldList(emulationPriority, ITEM_EMULATION_PRIORITY_ENUM, fieldList);

        if (enumList.contains(ITEM_LETTERHEAD_SETTING_ENUM))
            addEnumRdhDmFieldToUpdateFieldList(letterHeadSetting, ITEM_LETTERHEAD_SETTING_ENUM, fieldList);

        if (enumList.contains(ITEM_PAGE_SIZE_ENUM))
            addEnumRdhDmFieldToUpdateFieldList(pageSize, ITEM_PAGE_SIZE_ENUM, fieldList);

        // Printer Language is grouped with the enum items too, but it is written as a string
        // field.
        if (enumList.contains(ITEM_PRINTER_LANGUAGE_ENUM))
            addStringRdhDmFieldToUpdateFieldList(printerLanguage, ITEM_PRINTER_LANGUAGE_ENUM, fieldList);

        if (enumList.contains(ITEM_PUNCH_TYPE_ENUM))
            addEnumRdhDmFieldToUpdateFieldList(punchType, ITEM_PUNCH_TYPE_ENUM, fieldList);

        if (enumList.contains(ITEM_RESERVED_JOB_WAITING_TIME_ENUM))
            addEnumRdhDmFieldToUpdateFieldList(reservedJobWatingTime, ITEM_RESERVED_JOB_WAITING_TIME_ENUM, fieldList);

        if (enumList.contains(ITEM_STAPLE_TYPE_ENUM))
            addEnumRdhDmFieldToUpdateFieldList(stapleType, ITEM_STAPLE_TYPE_ENUM, fieldList);
    }

    /**
     * The two auto-delete settings are each split into an on/off item and a wait-time item, but
     * only the wait-time names are in INT_ITEMS. Whether the pair is written depends only on the
     * wait-time name being supported. The on/off item is then written even if the device does not
     * list its own name.
     */
    private void makeIntItemsFieldList(List intList, List fieldList) throws DeviceManagementException {
        if (intList.contains(ITEM_AUTO_DELETE_TEMPORARY_PRINT_JOBS_INT)) {
            // The on/off item goes into the field list before the wait time. The wait time is
            // added only when the flag is true. A null flag is turned into a null value before it
            // is added.
            addEnumRdhDmFieldToUpdateFieldList(exchangeBooleanToEnumCandidate(autoDeleteTemporaryPrintJobs, ITEM_AUTO_DELETE_TEMPORARY_PRINT_JOBS_BOOLEAN), ITEM_AUTO_DELETE_TEMPORARY_PRINT_JOBS_BOOLEAN, fieldList);
            // This reads the same field that was converted just above, so the flag sent to the
            // device and the decision to send the time always agree. After
            // disableAutoDeleteTemporaryPrintJobs the old time stays in its field but is not sent.
            if (isAutoDeleteTemporaryPrintJobs()) {
                addUnsignedIntRdhDmFieldToUpdateFieldList(autoDeleteTemporaryPrintJobsTime, ITEM_AUTO_DELETE_TEMPORARY_PRINT_JOBS_INT, fieldList);
            }
        }

        if (intList.contains(ITEM_AUTO_DELETE_STORED_PRINT_JOBS_INT)) {
            // Same rule as for temporary jobs. The on/off item is written first, and the wait time
            // only when isAutoDeleteStoredPrintJobs is true.
            addEnumRdhDmFieldToUpdateFieldList(exchangeBooleanToEnumCandidate(autoDeleteStoredPrintJobs, ITEM_AUTO_DELETE_STORED_PRINT_JOBS_BOOLEAN), ITEM_AUTO_DELETE_STORED_PRINT_JOBS_BOOLEAN, fieldList);
            if (isAutoDeleteStoredPrintJobs()) {
                addUnsignedIntRdhDmFieldToUpdateFieldList(autoDeleteStoredPrintJobsTime, ITEM_AUTO_DELETE_STORED_PRINT_JOBS_INT, fieldList);
            }
        }

        // Copies is sent as an unsigned-int field. setCopies does no range check on the number.
        if (intList.contains(ITEM_COPIES_INT))
            addUnsignedIntRdhDmFieldToUpdateFieldList(copies, ITEM_COPIES_INT, fieldList);
    }

    /**
     * Writes each supported boolean item as its device text. Every name checked here is in
     * BOOLEAN_ITEMS. The two auto-delete flags are handled in makeIntItemsFieldList instead.
     */
    private void makeBooleanItemsFieldList(List booleanList, List fieldList) throws DeviceManagementException {
        // No candidates are listed for Misfeed Recovery, so it is sent as "On" or "Off".
        if (booleanList.contains(ITEM_MISFEED_RECOVERY_BOOLEAN)) {
            addEnumRdhDmFieldToUpdateFieldList(exchangeBooleanToEnumCandidate(misfeedRecovery, ITEM_MISFEED_RECOVERY_BOOLEAN), ITEM_MISFEED_RECOVERY_BOOLEAN, fieldList);
        }

        if (booleanList.contains(ITEM_BLANK_PAGE_PRINT_BOOLEAN)) {
            addEnumRdhDmFieldToUpdateFieldList(exchangeBooleanToEnumCandidate(blankPagePrint, ITEM_BLANK_PAGE_PRINT_BOOLEAN), ITEM_BLANK_PAGE_PRINT_BOOLEAN, fieldList);
        }

        if (booleanList.contains(ITEM_EDGE_SMOOTHING_BOOLEAN)) {
            addEnumRdhDmFieldToUpdateFieldList(exchangeBooleanToEnumCandidate(edgeSmoothing, ITEM_EDGE_SMOOTHING_BOOLEAN), ITEM_EDGE_SMOOTHING_BOOLEAN, fieldList);
        }

        if (booleanList.contains(ITEM_EDGE_TO_EDGE_PRINT_BOOLEAN)) {
            addEnumRdhDmFieldToUpdateFieldList(exchangeBooleanToEnumCandidate(edgeToEdgePrint, ITEM_EDGE_TO_EDGE_PRINT_BOOLEAN), ITEM_EDGE_TO_EDGE_PRINT_BOOLEAN, fieldList);
        }

        if (booleanList.contains(ITEM_BYPASS_TRAY_SETTING_PRIORITY_BOOLEAN)) {
            addEnumRdhDmFieldToUpdateFieldList(exchangeBooleanToEnumCandidate(byPassTraySettingPriority, ITEM_BYPASS_TRAY_SETTING_PRIORITY_BOOLEAN), ITEM_BYPASS_TRAY_SETTING_PRIORITY_BOOLEAN, fieldList);
        }

        if (booleanList.contains(ITEM_COMPRESSED_DATA_BOOLEAN)) {
            addEnumRdhDmFieldToUpdateFieldList(exchangeBooleanToEnumCandidate(compressedData, ITEM_COMPRESSED_DATA_BOOLEAN), ITEM_COMPRESSED_DATA_BOOLEAN, fieldList);
        }

        if (booleanList.contains(ITEM_EMULATION_SW_BOOLEAN)) {
            addEnumRdhDmFieldToUpdateFieldList(exchangeBooleanToEnumCandidate(emulationSW, ITEM_EMULATION_SW_BOOLEAN), ITEM_EMULATION_SW_BOOLEAN, fieldList);
        }

        if (booleanList.contains(ITEM_SPOOL_IMAGE_BOOLEAN)) {
            addEnumRdhDmFieldToUpdateFieldList(exchangeBooleanToEnumCandidate(spoolImage, ITEM_SPOOL_IMAGE_BOOLEAN), ITEM_SPOOL_IMAGE_BOOLEAN, fieldList);
        }

        if (booleanList.contains(ITEM_TRAY_SWITCHING_BOOLEAN)) {
            addEnumRdhDmFieldToUpdateFieldList(exchangeBooleanToEnumCandidate(traySwitching, ITEM_TRAY_SWITCHING_BOOLEAN), ITEM_TRAY_SWITCHING_BOOLEAN, fieldList);
        }

        if (booleanList.contains(ITEM_VIRTUAL_PRINTER_BOOLEAN)) {
            addEnumRdhDmFieldToUpdateFieldList(exchangeBooleanToEnumCandidate(virtualPrinter, ITEM_VIRTUAL_PRINTER_BOOLEAN), ITEM_VIRTUAL_PRINTER_BOOLEAN, fieldList);
        }

        if (booleanList.contains(ITEM_MEMORY_OVERFLOW_BOOLEAN)) {
            addEnumRdhDmFieldToUpdateFieldList(exchangeBooleanToEnumCandidate(memoryOverflow, ITEM_MEMORY_OVERFLOW_BOOLEAN), ITEM_MEMORY_OVERFLOW_BOOLEAN, fieldList);
        }

        if (booleanList.contains(ITEM_SUB_PAPER_SIZE_BOOLEAN)) {
            addEnumRdhDmFieldToUpdateFieldList(exchangeBooleanToEnumCandidate(subPageSize, ITEM_SUB_PAPER_SIZE_BOOLEAN), ITEM_SUB_PAPER_SIZE_BOOLEAN, fieldList);
        }

        if (booleanList.contains(ITEM_PRINT_ERROR_REPORT_BOOLEAN)) {
            addEnumRdhDmFieldToUpdateFieldList(exchangeBooleanToEnumCandidate(printErrorReport, ITEM_PRINT_ERROR_REPORT_BOOLEAN), ITEM_PRINT_ERROR_REPORT_BOOLEAN, fieldList);
        }

        if (booleanList.contains(ITEM_ROTATE_BY_180_DEGRESS_BOOLEAN)) {
            addEnumRdhDmFieldToUpdateFieldList(exchangeBooleanToEnumCandidate(rotateBy180Degrees, ITEM_ROTATE_BY_180_DEGRESS_BOOLEAN), ITEM_ROTATE_BY_180_DEGRESS_BOOLEAN, fieldList);
        }

        if (booleanList.contains(ITEM_TONER_SAVING_BOOLEAN)) {
            addEnumRdhDmFieldToUpdateFieldList(exchangeBooleanToEnumCandidate(tonerSaving, ITEM_TONER_SAVING_BOOLEAN), ITEM_TONER_SAVING_BOOLEAN, fieldList);
        }

        if (booleanList.contains(ITEM_ERROR_DISPLAY_SETTING_BOOLEAN)) {
            addEnumRdhDmFieldToUpdateFieldList(exchangeBooleanToEnumCandidate(errorDisplaySetting, ITEM_ERROR_DISPLAY_SETTING_BOOLEAN), ITEM_ERROR_DISPLAY_SETTING_BOOLEAN, fieldList);
        }

        if (booleanList.contains(ITEM_INITIAL_PRINT_JOB_LIST_BOOLEAN)) {
            addEnumRdhDmFieldToUpdateFieldList(exchangeBooleanToEnumCandidate(initialPrintJobList, ITEM_INITIAL_PRINT_JOB_LIST_BOOLEAN), ITEM_INITIAL_PRINT_JOB_LIST_BOOLEAN, fieldList);
        }

        if (booleanList.contains(ITEM_MEMORY_USAGE_BOOLEAN)) {
            addEnumRdhDmFieldToUpdateFieldList(exchangeBooleanToEnumCandidate(memoryUsage, ITEM_MEMORY_USAGE_BOOLEAN), ITEM_MEMORY_USAGE_BOOLEAN, fieldList);
        }

        if (booleanList.contains(ITEM_EXTENDED_AUTO_TRAY_SWITCHING_BOOLEAN)) {
            addEnumRdhDmFieldToUpdateFieldList(exchangeBooleanToEnumCandidate(extendedAutoTraySwitching, ITEM_EXTENDED_AUTO_TRAY_SWITCHING_BOOLEAN), ITEM_EXTENDED_AUTO_TRAY_SWITCHING_BOOLEAN, fieldList);
        }

        if (booleanList.contains(ITEM_JOB_SEPARATION_BOOLEAN)) {
            addEnumRdhDmFieldToUpdateFieldList(exchangeBooleanToEnumCandidate(jobSeparation, ITEM_JOB_SEPARATION_BOOLEAN), ITEM_JOB_SEPARATION_BOOLEAN, fieldList);
        }
    }

    /**
     * Keeps the names from items that also appear in target, in the order of items. Duplicates in
     * items are kept, which has no effect because callers only use contains(). An empty items list
     * gives an empty result, so nothing from that category is written.
     */
    private List getAvailableItems(List target, List items) {
        List itemList = new ArrayList();
        for (Iterator itr = items.iterator(); itr.hasNext(); ) {
            String item = (String)itr.next();
            if (target.contains(item))
                itemList.add(item);
        }
        return itemList;
    }

    /**
     * Turns a device text into a boolean. A null value gives false, and a later update then writes
     * that item with its false text. Otherwise the result is true only on an exact, case-sensitive
     * match with the true text. For example, "Auto" for Sub Paper Size gives true, while "Off" and
     * "auto" both give false.
     */
    private boolean exchangeEnumCandidateToBoolean(String itemName, String value) {
        if (value == null)
            return false;

        String[] candidates = (String[])ITEM_CANDIDATES.get(itemName);
        if (candidates == null) {
            // Items without candidates count as true only for "On". "Off" and every other text
            // give false.
            return value.equals("On");
        } else {
            // Only candidates[0] is compared. An unknown text is not rejected and simply reads as
            // false.
            return value.equals(candidates[0]);
        }
    }

    /**
     * This is the inverse of exchangeEnumCandidateToBoolean: true maps to "On" or candidates[0],
     * and false maps to "Off" or candidates[1]. A null field gives null, which is the state of a
     * field before read or a setter has filled it. The round trip keeps only the two known texts;
     * a value read as any other text is written back as the false text.
     */
    private String exchangeBooleanToEnumCandidate(Boolean value, String itemName) {
        if (value == null)
            return null;

        // The result is null for items with no entry, and the ternaries below fall back to "On"
        // and "Off".
        String[] candidates = (String[])ITEM_CANDIDATES.get(itemName);
        if (value.booleanValue() == true) {
            // Requires the entry to have at least two elements. Every entry in ITEM_CANDIDATES has
            // exactly two.
            return candidates == null ? "On" : candidates[0];
        } else {
            return candidates == null ? "Off" : candidates[1];
        }
    }
}
