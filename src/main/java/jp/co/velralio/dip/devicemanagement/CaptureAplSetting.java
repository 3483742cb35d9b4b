/*
 * Holds the settings for one application's after-receive processing: whether it is supported, the
 * run mode, the default owner, the default public/protected state and the target application.
 * Values come in through setters, and every public setter rejects null, so a field left null was
 * simply never set. Each of the three nested value classes keeps one shared instance per setting
 * string and maps strings back to those instances through a protected lookup. setCaptureMode reads
 * captureTargetApl, so the target application must be set before the mode for the faxIn/print
 * restriction to apply; a mode set earlier is never checked again.
 */
package jp.co.velralio.dip.devicemanagement;

/**
 * 前処理を実行する対象アプリケーションの設定を抽象化して表すクラスです。 このクラスのインスタンスは、「送信機能」の「受信後の処理条件」
 * アプリケーション情報の「{@link CaptureSetting}」プロパティを通じて アクセス可能です。
 * 
 * @see DeliveryConfiguration
 * @see CaptureSetting
 * 
 */
public class CaptureAplSetting {

    /**
     * Starts false until setCaptureSupported is called.
     */
    private boolean captureSupported = false;

    /**
     * Null until a mode is accepted by setCaptureMode, so getCaptureMode can return null.
     */
    private CaptureMode captureMode = null;

    /**
     * Starts as an empty string, and setDefaultOwner rejects null, so this value is never null.
     */
    private String defaultOwner = "";

    /**
     * Null until setDefaultValueOfPublic is called.
     */
    private DefaultValueOfPublic defaultValueOfPublic = null;

    /**
     * Null until a non-null target is given; while null, setCaptureMode accepts any mode.
     */
    private CaptureTargetApl captureTargetApl = null;

    /**
     * コンストラクタです。
     * 
     */
    protected CaptureAplSetting() {
    }

    /**
     * 受信後の処理条件設定がサポートされている/いないを取得します。
     * 
     * @return 受信後の処理条件設定をサポートしている場合はtrue サポートしていない場合はfalse
     */
    public boolean getCaptureSupported() {
        return this.captureSupported;
    }

    /**
     * 受信後の処理条件設定がサポートされている/いないを設定します。
     * 
     * @param captureSupported
     *            受信後の処理条件設定がサポートされている場合はtrue、サポートされていない場合はfalseとする。
     */
    protected void setCaptureSupported(boolean captureSupported) {
        this.captureSupported = captureSupported;
    }

    /**
     * 受信後の処理条件設定の実行可否を取得します。
     * 
     * @return 「{@link CaptureMode}」クラスの定数
     * @see CaptureMode
     */
    public CaptureMode getCaptureMode() {
        return this.captureMode;
    }

    /**
     * 受信後の処理条件設定の実行可否を設定します。
     * 
     * @param mode
     *            「{@link CaptureMode}」クラスの定数を設定する。
     * @see CaptureMode
     */
    public void setCaptureMode(CaptureMode mode) {
        // Null is rejected before the target check, so a null mode throws whatever the target is.
        if (null == mode) {
            throw new IllegalArgumentException("illegal parameter is specified.");
        }

        if (null != this.captureTargetApl) {
            // The check compares the string form, not the instance. For example, with FAXIN or
            // PRINT set, only DOCAPTURE_BG ("doCapture_bg") and OFF ("off") can pass the next
            // test.
            if (this.captureTargetApl.toString().equals("faxIn") || this.captureTargetApl.toString().equals("print")) {
                // For a faxIn/print target these three modes throw and the previous mode is kept.
                // For example, DOCAPTURE on a PRINT target throws IllegalArgumentException and the
                // field stays unchanged.
                if (mode.toString().equals("doCapture") || mode.toString().equals("capture")
                        || mode.toString().equals("noCapture")) {
                    throw new IllegalArgumentException("Inputted mode is not supported.");
                } else {
                    this.captureMode = mode;
                }
            } else {
                // Targets other than faxIn and print, including EMPTY, accept every mode.
                this.captureMode = mode;
            }
        } else {
            this.captureMode = mode;
        }
    }

    /**
     * 文書の所有者を取得します。
     * 
     * @return 「docBox」以外の場合は「」、「docBox」の場合はユーザID文字列
     */
    public String getDefaultOwner() {
        return this.defaultOwner;
    }

    /**
     * 文書の所有者を設定します。
     * 
     * @param owner
     *            文書の所有者
     */
    public void setDefaultOwner(String owner) {
        if (null == owner) {
            throw new IllegalArgumentException("illegal parameter is specified.");
        }

        this.defaultOwner = owner;
    }

    /**
     * 文書の保護機能のデフォルト設定を取得します。
     * 
     * @return 「{@link DefaultValueOfPublic}」クラスの定数
     * @see DefaultValueOfPublic
     */
    public DefaultValueOfPublic getDefaultValueOfPublic() {
        return this.defaultValueOfPublic;
    }

    /**
     * 文書の保護機能のデフォルト設定を設定します。
     * 
     * @param defaultValue
     *            「{@link DefaultValueOfPublic}」クラスの定数を設定する。
     * @see DefaultValueOfPublic
     */
    public void setDefaultValueOfPublic(DefaultValueOfPublic defaultValue) {
        if (null == defaultValue) {
            throw new IllegalArgumentException("illegal parameter is specified.");
        }

        this.defaultValueOfPublic = defaultValue;
    }

    /**
     * 設定対象のアプリケーションを取得します。
     * 
     * @return 「{@link CaptureTargetApl}」クラスの定数
     * @see CaptureTargetApl
     */
    public CaptureTargetApl getCaptureTargetApl() {
        return this.captureTargetApl;
    }

    /**
     * 設定対象のアプリケーションを設定します。
     * 
     * @param targetApl
     * 
     *            「{@link CaptureTargetApl}」クラスの定数
     * @see CaptureTargetApl
     */
    protected void setCaptureTargetApl(CaptureTargetApl targetApl) {
        // Null is ignored rather than rejected, so the earlier target stays and can never be
        // cleared back to null.
        if (null != targetApl) {
            this.captureTargetApl = targetApl;
        }
    }

    /**
     * 受信後の処理条件設定値クラスです。
     * 
     */
    public static class CaptureMode {
        /**
         * The initializer value is always overwritten by the private constructor, because every
         * instance is one of the constants below.
         */
        private String mode = "doCapture";

        /**
         * 受信後の処理条件を実行することを表します。
         */
        public static final CaptureMode DOCAPTURE = new CaptureMode("doCapture");

        /**
         * 受信後の処理をバックグラウンドで実行することを表します。
         */
        public static final CaptureMode DOCAPTURE_BG = new CaptureMode("doCapture_bg");

        /**
         * 受信後の処理条件の実行を選択可能にすることを表します。
         */
        public static final CaptureMode CAPTURE = new CaptureMode("capture");

        /**
         * 受信後の処理条件の実行を選択不可にすることを表します。
         */
        public static final CaptureMode NOCAPTURE = new CaptureMode("noCapture");

        /**
         * 出力物を画面に表示しないことを表します。
         */
        public static final CaptureMode OFF = new CaptureMode("off");

        /**
         * The private constructor limits the instances to the five constants, so instances can be
         * compared by identity.
         */
        private CaptureMode(String mode) {
            this.mode = mode;
        }

        /**
         * Maps a setting string to its shared constant; for example "doCapture_bg" returns
         * DOCAPTURE_BG. An unknown string returns null, and a null argument throws
         * NullPointerException from mode.equals.
         */
        protected static CaptureMode getCaptureModeByString(String mode) {
            if (mode.equals("doCapture")) {
                return CaptureMode.DOCAPTURE;
            } else if (mode.equals("doCapture_bg")) {
                return CaptureMode.DOCAPTURE_BG;
            } else if (mode.equals("capture")) {
                return CaptureMode.CAPTURE;
            } else if (mode.equals("noCapture")) {
                return CaptureMode.NOCAPTURE;
            } else if (mode.equals("off")) {
                return CaptureMode.OFF;
            }
            return null;
        }

        /**
         * 設定値をString形式にして取得します。
         * 
         * @return 設定値を表す文字列
         */
        public String toString() {
            // Returns the same string the lookup accepts, so toString and getCaptureModeByString
            // round-trip.
            return mode;
        }

    }

    /**
     * 文書の保護機能のデフォルト設定値クラスです。
     * 
     */
    public static class DefaultValueOfPublic {
        /**
         * Always overwritten by the constructor; only the three constants below exist.
         */
        private String defaultValue = "defaultOn";

        /**
         * [保護]が選択された状態を表します。
         */
        public static final DefaultValueOfPublic DEFAULTON = new DefaultValueOfPublic("defaultOn");

        /**
         * [公開]が選択された状態を表します。
         */
        public static final DefaultValueOfPublic DEFAULTOFF = new DefaultValueOfPublic("defaultOff");

        /**
         * 保護機能を無効にしたことを表します。
         */
        public static final DefaultValueOfPublic OFF = new DefaultValueOfPublic("off");

        private DefaultValueOfPublic(String defaultValue) {
            this.defaultValue = defaultValue;
        }

        /**
         * Returns the matching shared constant; any other string returns null, and null input
         * throws NullPointerException.
         */
        protected static DefaultValueOfPublic getDefaultValueOfPublicByString(String defaultValue) {
            if (defaultValue.equals("defaultOn")) {
                return DefaultValueOfPublic.DEFAULTON;
            } else if (defaultValue.equals("defaultOff")) {
                return DefaultValueOfPublic.DEFAULTOFF;
            } else if (defaultValue.equals("off")) {
                return DefaultValueOfPublic.OFF;
            }
            return null;
        }

        /**
         * 設定値をString形式にして取得します。
         * 
         * @return 設定値を表す文字列
         */
        public String toString() {
            return defaultValue;
        }
    }

    /**
     * 設定対象アプリケーションクラスです。
     * 
     */
    public static class CaptureTargetApl {
        /**
         * Always overwritten by the constructor; EMPTY deliberately carries the empty string.
         */
        private String targetApl = "";
        
        /**
         * Empty状態のアプリケーションを表します。
         */
        public static final CaptureTargetApl EMPTY = new CaptureTargetApl("");

        /**
         * コピーモードのアプリケーションを表します。
         */
        public static final CaptureTargetApl COPY = new CaptureTargetApl("copy");
        
        /**
         * 文書保存(ドキュメントボックス)状態のアプリケーションを表します。
         */
        public static final CaptureTargetApl DOCBOX = new CaptureTargetApl("docBox");
        
        /**
         * ファクス送信モードのアプリケーションを表します。
         */
        public static final CaptureTargetApl FAXOUT = new CaptureTargetApl("faxOut");

        /**
         * ファクス受信アプリケーションを表します。
         */
        public static final CaptureTargetApl FAXIN = new CaptureTargetApl("faxIn");

        /**
         * 文書印刷モードのアプリケーションを表します。
         */
        public static final CaptureTargetApl PRINT = new CaptureTargetApl("print");

        /**
         * 文書転送モードのアプリケーションを表します。
         */
        public static final CaptureTargetApl SCAN = new CaptureTargetApl("scan");

        private CaptureTargetApl(String targetApl) {
            this.targetApl = targetApl;
        }

        /**
         * The empty string maps to EMPTY rather than null. Only strings outside the seven known
         * values give null; for example "fax" returns null.
         */
        protected static CaptureTargetApl getCaptureTargetAplByString(String targetApl) {
            if (targetApl.equals("")) {
                return CaptureTargetApl.EMPTY;
            } else if (targetApl.equals("copy")) {
                return CaptureTargetApl.COPY;
            } else if (targetApl.equals("docBox")) {
                return CaptureTargetApl.DOCBOX;
            } else if (targetApl.equals("faxOut")) {
                return CaptureTargetApl.FAXOUT;
            } else if (targetApl.equals("faxIn")) {
                return CaptureTargetApl.FAXIN;
            } else if (targetApl.equals("print")) {
                return CaptureTargetApl.PRINT;
            } else if (targetApl.equals("scan")) {
                return CaptureTargetApl.SCAN;
            }
            return null;
        }

        /**
         * 設定値をString形式にして取得します。
         * 
         * @return 設定値を表す文字列
         */
        public String toString() {
            // setCaptureMode compares this value against "faxIn" and "print", so changing these
            // strings changes that restriction.
            return targetApl;
        }

    };

}
