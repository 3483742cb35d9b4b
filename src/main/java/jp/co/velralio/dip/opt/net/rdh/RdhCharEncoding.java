/*
 * Integer codes for character encodings, numbered 0 to 12 with no gaps, each beside the charset
 * name it stands for; the class holds constants only, so mapping a code to a charset is left to
 * callers.
 */
package jp.co.velralio.dip.opt.net.rdh;

public class RdhCharEncoding {

    /**
     * A value outside 0 to 12 matches none of these codes.
     */
    public static final int CHARENC_US_ASCII     = 0;    // "US-ASCII"
    public static final int CHARENC_SHIFT_JIS    = 1;    // "Shift_JIS"
    public static final int CHARENC_EUC_JP       = 2;    // "EUC-JP"
    public static final int CHARENC_WINDOWS_1250 = 3;    // "windows-1250"
    public static final int CHARENC_WINDOWS_1251 = 4;    // "windows-1251"
    public static final int CHARENC_WINDOWS_1252 = 5;    // "windows-1252"
    public static final int CHARENC_WINDOWS_1253 = 6;    // "windows-1253"
    public static final int CHARENC_WINDOWS_1254 = 7;    // "windows-1254"
    public static final int CHARENC_WINDOWS_1256 = 8;    // "windows-1256"
    public static final int CHARENC_WINDOWS_1257 = 9;    // "windows-1257"
    public static final int CHARENC_GB2312       = 10;   // "GB2312"
    public static final int CHARENC_BIG5         = 11;   // "Big5"
    public static final int CHARENC_EUC_KR       = 12;   // "EUC-KR"
 
}
