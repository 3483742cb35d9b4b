package jp.co.velralio.dip.devicemanagement;

/**
 * Provides the candidates set values of item of Printer class of the device.<br>
 * By the setting of each firmware version, there may be candidates which are
 * not supported.
 */
public class PrinterItemCandidate {
    /** Resolution's setting value "300 X 300" */
    public static final String RESOLUTION_300X300           = "300x300";
    /** Resolution's setting value "600 x 600" */
    public static final String RESOLUTION_600X600           = "600x600";
    /** Resolution's setting value "600 x 600 x 2" */
    public static final String RESOLUTION_600X600X2         = "600x600x2";
    /** Resolution's setting value "600 x 600 x 4" */
    public static final String RESOLUTION_600X600X4         = "600x600x4";
    /** Resolution's setting value "600 x 1200" */
    public static final String RESOLUTION_600X1200          = "600x1200";
    /** Resolution's setting value "1200 x 600" */
    public static final String RESOLUTION_1200X600          = "1200x600";
    /** Resolution's setting value "1200 x 1200" */
    public static final String RESOLUTION_1200X1200         = "1200x1200";

    /** Page's size setting value "12 x 18" */
    public static final String PAGE_SIZE_12X18              = "12 x 18";
    /** Page's size setting value "11 x 17" (279.4x431.8mm) */
    public static final String PAGE_SIZE_11X17              = "11 x 17";
    /** Page's size setting value "11 x 14" (279.4x355.6mm) */
    public static final String PAGE_SIZE_11X14              = "11 x 14";
    /** Page's size setting value "8 1/2 x 14" (215.9x355.6mm) */
    public static final String PAGE_SIZE_8HX14              = "8 1/2 x 14";
    /** Page's size setting value "8 1/2 x 11" (215.9x279.4mm) */
    public static final String PAGE_SIZE_8HX11              = "8 1/2 x 11";
    /** Page's size setting value "5 1/2 x 8 1/2" (140x215.9mm) */
    public static final String PAGE_SIZE_5HX8H              = "5 1/2 x 8 1/2";
    /** Page's size setting value "7 1/4 x 10 1/2" */
    public static final String PAGE_SIZE_7QX10H             = "7 1/4 x 10 1/2";
    /** Page's size setting value "8 x 13" (203.2x330.2mm) */
    public static final String PAGE_SIZE_8X13               = "8 x 13";
    /** Page's size setting value "8 x 10" (203.2x254mm) */
    public static final String PAGE_SIZE_8X10               = "8 x 10";
    /** Page's size setting value "8 1/2 x 13" (215.9x330.2mm) */
    public static final String PAGE_SIZE_8HX13              = "8 1/2 x 13";
    /** Page's size setting value "8 1/4 x 14" (209.6x355.6mm) */
    public static final String PAGE_SIZE_8QX14              = "8 1/4 x 14";
    /** Page's size setting value "8 1/4 x 13" (209.6x330.2mm) */
    public static final String PAGE_SIZE_8QX13              = "8 1/4 x 13";
    /** Page's size setting value "A3" (297x420mm) */
    public static final String PAGE_SIZE_A3                 = "A3";
    /** Page's size setting value "B4" (257x364mm) */
    public static final String PAGE_SIZE_B4                 = "B4";
    /** Page's size setting value "A4" (210x297mm) */
    public static final String PAGE_SIZE_A4                 = "A4";
    /** Page's size setting value "B5" */
    public static final String PAGE_SIZE_B5                 = "B5";
    /** Page's size setting value "A5" (148x210mm) */
    public static final String PAGE_SIZE_A5                 = "A5";
    /** Page's size setting value "B6" (128x182mm) */
    public static final String PAGE_SIZE_B6                 = "B6";
    /** Page's size setting value "A6" (105x148mm) */
    public static final String PAGE_SIZE_A6                 = "A6";
    /** Page's size setting value "8K" (270x390mm) */
    public static final String PAGE_SIZE_8K                 = "8K";
    /** Page's size setting value "16K" (195x270mm) */
    public static final String PAGE_SIZE_16K                = "16K";
    /** Page's size setting value "4 1/8 x 9 1/2" (104.8x241.3mm) */
    public static final String PAGE_SIZE_COM10              = "4 1/8 x 9 1/2";
    /** Page's size setting value "3 7/8 x 7 1/2" (98.4x190.5mm) */
    public static final String PAGE_SIZE_MONARCH            = "3 7/8 x 7 1/2";
    /** Page's size setting value "C5 Env" (162x229mm) */
    public static final String PAGE_SIZE_C5_ENV             = "C5 Env";
    /** Page's size setting value "C6 Env" (114x162mm) */
    public static final String PAGE_SIZE_C6_ENV             = "C6 Env";
    /** Page's size setting value "DL Env (110x220mm)" */
    public static final String PAGE_SIZE_DL_ENV             = "DL Env";
    /** Page's size setting value "13 x 19.2" (330.2X487.68mm) */
    public static final String PAGE_SIZE_13X19Q             = "13 x 19.2";
    /** Page's size setting value "13 x 19" (330.2X482.6mm) */
    public static final String PAGE_SIZE_13X19              = "13 x 19";
    /** Page's size setting value "12.6 x 19.2" (320.04X487.68mm) */
    public static final String PAGE_SIZE_12_6X19_2          = "12.6 x 19.2";
    /** Page's size setting value "12.6 x 18.5" (320.04X469.9mm) */
    public static final String PAGE_SIZE_12_6X18_5          = "12.6 x 18.5";
    /** Page's size setting value "13 x 18" (330.2X457.2mm) */
    public static final String PAGE_SIZE_13X18              = "13 x 18";
    /** Page's size setting value "SRA3(320x450mm)" */
    public static final String PAGE_SIZE_SRA3               = "SRA3";
    /** Page's size setting value "SRA4(225x320mm)" */
    public static final String PAGE_SIZE_SRA4               = "SRA4";
    /** Page's size setting value "226 x 310(226x310mm)" */
    public static final String PAGE_SIZE_226X310            = "226 x 310";
    /** Page's size setting value "310 x 432(310x432mm)" */
    public static final String PAGE_SIZE_310X432            = "310 x 432";
    /** Page's size setting value "148 x 200(148x200mm)" */
    public static final String PAGE_SIZE_WMAIL              = "148 x 200 mm";
    /** Page's size setting value "100 x 148(100x148mm)" */
    public static final String PAGE_SIZE_MAIL               = "100 x 148 mm";
    /** Page's size setting value "KAKU2 Env" */
    public static final String PAGE_SIZE_KAKU2_ENV          = "KAKU2 Env";
    /** Page's size setting value "JAPANESE3 Env" */
    public static final String PAGE_SIZE_JAPANESE3_ENV      = "JAPANESE3 Env";
    /** Page's size setting value "JAPANESE4 Env" */
    public static final String PAGE_SIZE_JAPANESE4_ENV      = "JAPANESE4 Env";
    /** Page's size setting value "YOH2 Env" */
    public static final String PAGE_SIZE_YOH2_ENV           = "YOH2 Env";
    /** Page's size setting value "YOH4 Env" */
    public static final String PAGE_SIZE_YOH4_ENV           = "YOH4 Env";
    /** Page's size setting value "YOHCHOU3 Env" */
    public static final String PAGE_SIZE_YOHCHOU3_ENV       = "YOHCHOU3 Env";
    /** Page's size setting value "Custom Size" */
    public static final String PAGE_SIZE_CUSTOM_SIZE        = "Custom Size";

    /** Duplex's setting value "Off" */
    public static final String DUPLEX_OFF                   = "Off";
    /** Duplex's setting value "Long Edge Bind" */
    public static final String DUPLEX_LONG_EDGE_BIND        = "Long Edge Bind";
    /** Duplex's setting value "Short Edge Bind" */
    public static final String DUPLEX_SHORT_EDGE_BIND       = "Short Edge Bind";

    /** Color's setting value "None" */
    public static final String COLOR_SETTING_NONE           = "None";
    /** Color's setting value "Fine" */
    public static final String COLOR_SETTING_FINE           = "Fine";
    /** Color's setting value "Super Fine" */
    public static final String COLOR_SETTING_SUPER_FINE     = "Super Fine";

    /** Color Profile's setting value "Auto" */
    public static final String COLOR_PROFILE_AUTO               = "Auto";
    /** Color Profile's setting value "Presentation" */
    public static final String COLOR_PROFILE_PRESENTATION       = "Presentation";
    /** Color Profile's setting value "Solid Color" */
    public static final String COLOR_PROFILE_SOLID_COLOR        = "Solid Color";
    /** Color Profile's setting value "Photographic" */
    public static final String COLOR_PROFILE_PHOTOGRAPHIC       = "Photographic";
    /** Color Profile's setting value "User Setting" */
    public static final String COLOR_PROFILE_USER_SETTING       = "User Setting";

    /** Font Source's setting value "Resident" */
    public static final String FONT_SOURCE_RESIDENT         = "Resident";
    /** Font Source's setting value "RAM" */
    public static final String FONT_SOURCE_RAM              = "RAM";
    /** Font Source's setting value "HDD" */
    public static final String FONT_SOURCE_HDD              = "HDD";
    /** Font Source's setting value "Slot DIMM" */
    public static final String FONT_SOURCE_SLOT_DIMM       = "Slot DIMM";
    /** Font Source's setting value "SD" */
    public static final String FONT_SOURCE_SD               = "SD";
    /** Font Source's setting value "SD Font Download" */
    public static final String FONT_SOURCE_SD_FONT_DOWNLOAD = "SD Font Download";

    /** Symbol Set's setting value "Roman-8" */
    public static final String SYMBOL_SET_ROMAN_8      = "Roman-8";
    /** Symbol Set's setting value "ISO L1" */
    public static final String SYMBOL_SET_ISO_L1       = "ISO L1";
    /** Symbol Set's setting value "ISO L2" */
    public static final String SYMBOL_SET_ISO_L2       = "ISO L2";
    /** Symbol Set's setting value "ISO L5" */
    public static final String SYMBOL_SET_ISO_L5       = "ISO L5";
    /** Symbol Set's setting value "PC-8" */
    public static final String SYMBOL_SET_PC_8         = "PC-8";
    /** Symbol Set's setting value "PC-8 D/N" */
    public static final String SYMBOL_SET_PC_8_DN      = "PC-8 D/N";
    /** Symbol Set's setting value "PC-850" */
    public static final String SYMBOL_SET_PC_850       = "PC-850";
    /** Symbol Set's setting value "PC-852" */
    public static final String SYMBOL_SET_PC_852       = "PC-852";
    /** Symbol Set's setting value "PC8-TK" */
    public static final String SYMBOL_SET_PC8_TK       = "PC8-TK";
    /** Symbol Set's setting value "Win L1" */
    public static final String SYMBOL_SET_WIN_L1       = "Win L1";
    /** Symbol Set's setting value "Win L2" */
    public static final String SYMBOL_SET_WIN_L2       = "Win L2";
    /** Symbol Set's setting value "Win L5" */
    public static final String SYMBOL_SET_WIN_L5       = "Win L5";
    /** Symbol Set's setting value "Desktop" */
    public static final String SYMBOL_SET_DESKTOP      = "Desktop";
    /** Symbol Set's setting value "PS Text" */
    public static final String SYMBOL_SET_PS_TEXT      = "PS Text";
    /** Symbol Set's setting value "VN Intl" */
    public static final String SYMBOL_SET_VN_INTL      = "VN Intl";
    /** Symbol Set's setting value "VN US" */
    public static final String SYMBOL_SET_VN_US        = "VN US";
    /** Symbol Set's setting value "MS Publ" */
    public static final String SYMBOL_SET_MS_PUBL      = "MS Publ";
    /** Symbol Set's setting value "Math-8" */
    public static final String SYMBOL_SET_MATH_8       = "Math-8";
    /** Symbol Set's setting value "PS Math" */
    public static final String SYMBOL_SET_PS_MATH      = "PS Math";
    /** Symbol Set's setting value "VN Math" */
    public static final String SYMBOL_SET_VN_MATH      = "VN Math";
    /** Symbol Set's setting value "Pifont" */
    public static final String SYMBOL_SET_PIFONT       = "Pifont";
    /** Symbol Set's setting value "Legal" */
    public static final String SYMBOL_SET_LEGAL        = "Legal";
    /** Symbol Set's setting value "ISO 4" */
    public static final String SYMBOL_SET_ISO_4        = "ISO 4";
    /** Symbol Set's setting value "ISO 6" */
    public static final String SYMBOL_SET_ISO_6        = "ISO 6";
    /** Symbol Set's setting value "ISO 11" */
    public static final String SYMBOL_SET_ISO_11       = "ISO 11";
    /** Symbol Set's setting value "ISO 15" */
    public static final String SYMBOL_SET_ISO_15       = "ISO 15";
    /** Symbol Set's setting value "ISO 17" */
    public static final String SYMBOL_SET_ISO_17       = "ISO 17";
    /** Symbol Set's setting value "ISO 21" */
    public static final String SYMBOL_SET_ISO_21       = "ISO 21";
    /** Symbol Set's setting value "ISO 60" */
    public static final String SYMBOL_SET_ISO_60       = "ISO 60";
    /** Symbol Set's setting value "ISO 69" */
    public static final String SYMBOL_SET_ISO_69       = "ISO 69";
    /** Symbol Set's setting value "Win 3.0" */
    public static final String SYMBOL_SET_WIN_30       = "Win 3.0";

    /** Auto Continue's setting value "Off" */
    public static final String AUTO_CONTINUE_OFF            = "Off";
    /** Auto Continue's setting value "Immediate" */
    public static final String AUTO_CONTINUE_IMMEDIATE      = "Immediate";
    /** Auto Continue's setting value "1 minute" */
    public static final String AUTO_CONTINUE_1_MINUTE       = "1 minute";
    /** Auto Continue's setting value "5 minutes" */
    public static final String AUTO_CONTINUE_5_MINUTE       = "5 minutes";
    /** Auto Continue's setting value "10 minutes" */
    public static final String AUTO_CONTINUE_10_MINUTE      = "10 minutes";
    /** Auto Continue's setting value "15 minutes" */
    public static final String AUTO_CONTINUE_15_MINUTE      = "15 minutes";

    /** Emulation Priority's setting value "RPCS" */
    public static final String EMULATION_PRIORITY_RPCS      = "RPCS";
    /** Emulation Priority's setting value "RPDL" */
    public static final String EMULATION_PRIORITY_RPDL      = "RPDL";
    /** Emulation Priority's setting value "R98" */
    public static final String EMULATION_PRIORITY_R98       = "R98";
    /** Emulation Priority's setting value "R16" */
    public static final String EMULATION_PRIORITY_R16       = "R16";
    /** Emulation Priority's setting value "R55" */
    public static final String EMULATION_PRIORITY_R55       = "R55";
    /** Emulation Priority's setting value "RPGL2" */
    public static final String EMULATION_PRIORITY_RPGL2     = "RPGL2";
    /** Emulation Priority's setting value "RTIFF" */
    public static final String EMULATION_PRIORITY_RTIFF     = "RTIFF";
    /** Emulation Priority's setting value "PS3" */
    public static final String EMULATION_PRIORITY_PS3       = "PS3";
    /** Emulation Priority's setting value "PDF" */
    public static final String EMULATION_PRIORITY_PDF       = "PDF";
    /** Emulation Priority's setting value "PCL" */
    public static final String EMULATION_PRIORITY_PCL       = "PCL";
    /** Emulation Priority's setting value "PCLXL" */
    public static final String EMULATION_PRIORITY_PCL_XL     = "PCLXL";
    /** Emulation Priority's setting value "BMLinkS" */
    public static final String EMULATION_PRIORITY_BMLINKS   = "BMLinkS";
    /** Emulation Priority's setting value "PictBridge" */
    public static final String EMULATION_PRIORITY_PICTBRIDGE = "PictBridge";
    /** Emulation Priority's setting value "Program 1" */
    public static final String EMULATION_PRIORITY_PROGRAM_1  = "Program 1";
    /** Emulation Priority's setting value "Program 2" */
    public static final String EMULATION_PRIORITY_PROGRAM_2  = "Program 2";
    /** Emulation Priority's setting value "Program 3" */
    public static final String EMULATION_PRIORITY_PROGRAM_3  = "Program 3";
    /** Emulation Priority's setting value "Program 4" */
    public static final String EMULATION_PRIORITY_PROGRAM_4  = "Program 4";
    /** Emulation Priority's setting value "Program 5" */
    public static final String EMULATION_PRIORITY_PROGRAM_5  = "Program 5";
    /** Emulation Priority's setting value "Program 6" */
    public static final String EMULATION_PRIORITY_PROGRAM_6  = "Program 6";
    /** Emulation Priority's setting value "Program 7" */
    public static final String EMULATION_PRIORITY_PROGRAM_7  = "Program 7";
    /** Emulation Priority's setting value "Program 8" */
    public static final String EMULATION_PRIORITY_PROGRAM_8  = "Program 8";
    /** Emulation Priority's setting value "Program 9" */
    public static final String EMULATION_PRIORITY_PROGRAM_9  = "Program 9";
    /** Emulation Priority's setting value "Program 10" */
    public static final String EMULATION_PRIORITY_PROGRAM_10 = "Program 10";
    /** Emulation Priority's setting value "Program 11" */
    public static final String EMULATION_PRIORITY_PROGRAM_11 = "Program 11";
    /** Emulation Priority's setting value "Program 12" */
    public static final String EMULATION_PRIORITY_PROGRAM_12 = "Program 12";
    /** Emulation Priority's setting value "Program 13" */
    public static final String EMULATION_PRIORITY_PROGRAM_13 = "Program 13";
    /** Emulation Priority's setting value "Program 14" */
    public static final String EMULATION_PRIORITY_PROGRAM_14 = "Program 14";
    /** Emulation Priority's setting value "Program 15" */
    public static final String EMULATION_PRIORITY_PROGRAM_15 = "Program 15";
    /** Emulation Priority's setting value "Program 16" */
    public static final String EMULATION_PRIORITY_PROGRAM_16 = "Program 16";

    /** B/W Page Detect's setting value "On" */
    public static final String BW_PAGE_DETECT_ON          = "On";
    /** B/W Page Detect's setting value "By Page" */
    public static final String BW_PAGE_DETECT_BY_PAGE     = "By Page";
    /** B/W Page Detect's setting value "By File" */
    public static final String BW_PAGE_DETECT_BY_FILE     = "By File";
    /** B/W Page Detect's setting value "Off" */
    public static final String BW_PAGE_DETECT_OFF         = "Off";

    /** Reserved Job Waiting Time's setting value "Long Wait" */
    public static final String RESERVED_JOB_WAITING_TIME_LONG_WAIT
                  = "Long Wait";
    /** Reserved Job Waiting Time's setting value "Medium Wait" */
    public static final String RESERVED_JOB_WAITING_TIME_MEDIUM_WAIT
                  = "Medium Wait";
    /** Reserved Job Waiting Time's setting value "Short Wait" */
    public static final String RESERVED_JOB_WAITING_TIME_SHORT_WAIT
                  = "Short Wait";
    /** Reserved Job Waiting Time's setting value "In Reserved Job Order" */
    public static final String RESERVED_JOB_WAITING_TIME_IN_RESERVED_JOB_ORDER
                  = "In Reserved Job Order";

    /** Printer Language's setting value "Auto" */
    public static final String PRINTER_LANGUAGE_AUTO       = "Auto";
    /** Printer Language's setting value "PCL" */
    public static final String PRINTER_LANGUAGE_PCL        = "PCL";
    /** Printer Language's setting value "PS" */
    public static final String PRINTER_LANGUAGE_PS         = "PS";
    /** Printer Language's setting value "PDF" */
    public static final String PRINTER_LANGUAGE_PDF         = "PDF";

    /** Letterhead Setting's setting value "Off" */
    public static final String LETTERHEAD_SETTING_OFF           = "Off";
    /** Letterhead Setting's setting value "Auto Detect" */
    public static final String LETTERHEAD_SETTING_AUTO_DETECT   = "Auto Detect";
    /** Letterhead Setting's setting value "On (Always)" */
    public static final String LETTERHEAD_SETTING_ON            = "On (Always)";

    /** Collate Type's setting value "Collate" */
    public static final String COLLATE_TYPE_COLLATE                 = "Collate";
    /** Collate Type's setting value "Rotating Collate" */
    public static final String COLLATE_TYPE_ROTATING_COLLATE        = "Rotating Collate";
    /** Collate Type's setting value "Shift Collate" */
    public static final String COLLATE_TYPE_SHIFT_COLLATE           = "Shift Collate";

    /** Staple Type's setting value "Off" */
    public static final String STAPLE_TYPE_OFF                      = "Off";
    /** Staple Type's setting value "Top Left Slant" */
    public static final String STAPLE_TYPE_TOP_LEFT_SLANT           = "Top Left Slant";
    /** Staple Type's setting value "Top Right Slant" */
    public static final String STAPLE_TYPE_TOP_RIGHT_SLANT          = "Top Right Slant";
    /** Staple Type's setting value "Left 2" */
    public static final String STAPLE_TYPE_LEFT2                    = "Left 2";
    /** Staple Type's setting value "Top 2" */
    public static final String STAPLE_TYPE_TOP2                     = "Top 2";
    /** Staple Type's setting value "Right 2" */
    public static final String STAPLE_TYPE_RIGHT2                   = "Right 2";
    /** Staple Type's setting value "Top Left" */
    public static final String STAPLE_TYPE_TOP_LEFT                 = "Top Left";
    /** Staple Type's setting value "Top Right" */
    public static final String STAPLE_TYPE_TOP_RIGHT                = "Top Right";
    /** Staple Type's setting value "Center" */
    public static final String STAPLE_TYPE_CENTER                   = "Center";

    /** Punch Type's setting value "Off" */
    public static final String PUNCH_TYPE_OFF                       = "Off";
    /** Punch Type's setting value "Left 2" */
    public static final String PUNCH_TYPE_LEFT2                     = "Left 2";
    /** Punch Type's setting value "Top 2" */
    public static final String PUNCH_TYPE_TOP2                      = "Top 2";
    /** Punch Type's setting value "Right 2" */
    public static final String PUNCH_TYPE_RIGHT2                    = "Right 2";
    /** Punch Type's setting value "Left 3" */
    public static final String PUNCH_TYPE_LEFT3                     = "Left 3";
    /** Punch Type's setting value "Top 3" */
    public static final String PUNCH_TYPE_TOP3                      = "Top 3";
    /** Punch Type's setting value "Right 3" */
    public static final String PUNCH_TYPE_RIGHT3                    = "Right 3";
    /** Punch Type's setting value "Left 4" */
    public static final String PUNCH_TYPE_LEFT4                     = "Left 4";
    /** Punch Type's setting value "Top 4" */
    public static final String PUNCH_TYPE_TOP4                      = "Top 4";
    /** Punch Type's setting value "Right 4" */
    public static final String PUNCH_TYPE_RIGHT4                    = "Right 4";

    /** I/O Buffer Size's setting value "16 KB" */
    public static final String IO_BUFFER_16KB                       = "16 KB";
    /** I/O Buffer Size's setting value "32 KB" */
    public static final String IO_BUFFER_32KB                       = "32 KB";
    /** I/O Buffer Size's setting value "64 KB" */
    public static final String IO_BUFFER_64KB                       = "64 KB";
    /** I/O Buffer Size's setting value "128 KB" */
    public static final String IO_BUFFER_128KB                      = "128 KB";
    /** I/O Buffer Size's setting value "256 KB" */
    public static final String IO_BUFFER_256KB                      = "256 KB";
    /** I/O Buffer Size's setting value "512 KB" */
    public static final String IO_BUFFER_512KB                      = "512 KB";
    /** I/O Buffer Size's setting value "1 MB" */
    public static final String IO_BUFFER_1MB                        = "1 MB";

    /** I/O Timeout's setting value "10 seconds" */
    public static final String IO_TIMEOUT_10SECONDS                 = "10 seconds";
    /** I/O Timeout's setting value "15 seconds" */
    public static final String IO_TIMEOUT_15SECONDS                 = "15 seconds";
    /** I/O Timeout's setting value "20 seconds" */
    public static final String IO_TIMEOUT_20SECONDS                 = "20 seconds";
    /** I/O Timeout's setting value "25 seconds" */
    public static final String IO_TIMEOUT_25SECONDS                 = "25 seconds";
    /** I/O Timeout's setting value "60 seconds" */
    public static final String IO_TIMEOUT_60SECONDS                 = "60 seconds";

    /** Protect Printer Operation Panel's setting value "Off" */
    public static final String PROTECT_PRINTER_OPERATION_PANEL_OFF
                  = "Off";
    /** Protect Printer Operation Panel's setting value "Level 1" */
    public static final String PROTECT_PRINTER_OPERATION_PANEL_LEVEL1
                  = "Level 1";
    /** Protect Printer Operation Panel's setting value "Level 2" */
    public static final String PROTECT_PRINTER_OPERATION_PANEL_LEVEL2
                  = "Level 2";
}
