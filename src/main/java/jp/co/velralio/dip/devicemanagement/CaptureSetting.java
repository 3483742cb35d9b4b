/*
 * Gathers the capture settings shared by all applications (server URL, on/off switch, owner mode)
 * together with one CaptureAplSetting entry per application. Entries are added only through the
 * protected addCaptureAplSetting, in insertion order, and read back as an array. Every public
 * setter rejects null, so a null from a getter means the value was never set. The HTTP and HTTPS
 * queries return true no matter what their setters are passed. Two nested value classes map
 * setting strings to shared constants in the same way as the classes in CaptureAplSetting.
 */
package jp.co.velralio.dip.devicemanagement;

import java.net.URL;
import java.util.Vector;

/**
 * 画像データを受信中および受信後に実行する処理に関する設定を抽象化して表すクラスです。 このクラスのインスタンスは、「送信機能」の「受信後の処理条件」アプリケーション
 * 情報の「{@link DeliveryConfiguration#getCaptureSetting()}」メソッドを通じて アクセス可能です。
 * 
 * @see DeliveryConfiguration
 * 
 */
public class CaptureSetting {
    /**
     * Created empty in the constructor and never replaced, so it is never null. It keeps the order
     * entries were added in and allows duplicates.
     */
    private Vector captureAplSetting = null;

    private URL captureServerUrl = null;

    private CaptureFuncSwitch captureFuncSwitch = null;

    private MultipleOwners multipleOwners = null;

    /**
     * Protected, so instances come from within the package or subclasses, and they start with no
     * application entries.
     */
    protected CaptureSetting() {
        this.captureAplSetting = new Vector();
    }

    /**
     * Null is rejected with an IllegalArgumentException that has no message; the same entry added
     * twice appears twice.
     */
    protected void addCaptureAplSetting(CaptureAplSetting aplSetting) {
        if (null != aplSetting) {
            this.captureAplSetting.add(aplSetting);
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * 受信後の処理をサポートするアプリケーションの設定値を取得します。
     * 
     * @return 「{@link CaptureAplSetting}」クラスの配列
     */
    public CaptureAplSetting[] getCaptureAplSetting() {
    	// A new array sized to the current count is returned each time, so reordering it does not
    	// affect the stored list, but its elements are the stored objects themselves. With no
    	// entries the result is a zero-length array, not null.
    	return (CaptureAplSetting[]) this.captureAplSetting.toArray( new CaptureAplSetting[ this.captureAplSetting.size() ] );
    }

    /**
     * 受信後の処理で、ファイルを格納するサーバのURLを取得します。
     * 
     * @return URL
     */
    public URL getCaptureServerUrl() {
        return this.captureServerUrl;
    }

    /**
     * 受信後の処理で、ファイルを格納するサーバのURLを設定します。
     * 
     * @param captureServerUrl
     *            ファイルを格納するサーバのURL
     */
    public void setCaptureServerUrl(URL captureServerUrl) {
        // A null URL throws and leaves the previous URL in place.
        if (null == captureServerUrl) {
            throw new IllegalArgumentException("illegal parameter is specified.");
        }

        this.captureServerUrl = captureServerUrl;
    }

    /**
     * 受信後の処理の有効/無効を取得します。
     * 
     * @return 「{@link CaptureFuncSwitch}」クラスの定数
     * @see CaptureFuncSwitch
     */
    public CaptureFuncSwitch getCaptureFuncSwitch() {
        return this.captureFuncSwitch;
    }

    /**
     * 受信後の処理の有効/無効を設定します。
     * 
     * @param captureFuncSwitch
     *            「{@link CaptureFuncSwitch}」クラスの定数を設定する。
     * @see CaptureFuncSwitch
     */
    public void setCaptureFuncSwitch(CaptureFuncSwitch captureFuncSwitch) {
        if (null == captureFuncSwitch) {
            throw new IllegalArgumentException("illegal parameter is specified.");
        }

        this.captureFuncSwitch = captureFuncSwitch;
    }

    /**
     * 文書の所有者情報と、文書の所有者を参照の可/不可の設定情報を取得します。
     * 
     * @return 「{@link MultipleOwners}」クラスの定数
     * @see MultipleOwners
     */
    public MultipleOwners getMultipleOwners() {
        return this.multipleOwners;
    }

    /**
     * 文書の所有者情報を設定します。
     * 
     * @param multipleOwners
     *            「{@link MultipleOwners}」クラスの定数を設定する。
     * @see MultipleOwners
     */
    public void setMultipleOwners(MultipleOwners multipleOwners) {
        if (null == multipleOwners) {
            throw new IllegalArgumentException("illegal parameter is specified.");
        }

        this.multipleOwners = multipleOwners;
    }

    /**
     * HTTPプロドロトルのサポート可否を取得します。
     * 
     * @return サポートしている/していないを示す真偽値(サポートしている場合はtrue、それ以外はfalse)
     */
    public boolean isHttpTransferSupported() {
        // Returns true no matter what setHttpTransferSupported was given.
        return true;
    }

    /**
     * The argument is discarded, so this setter has no effect on isHttpTransferSupported.
     */
    protected void setHttpTransferSupported(boolean httpTranserSupported) {
        // 常にtrue
    }

    /**
     * HTTPSプロドロトルのサポート可否を取得します。
     * 
     * @return サポートしている/していないを示す真偽値(サポートしている場合はtrue、それ以外はfalse)
     */
    public boolean isHttpsTransferSupported() {
        return true;
    }

    /**
     * The argument is discarded, so isHttpsTransferSupported keeps returning true.
     */
    protected void setHttpsTransferSupported(boolean httpsTranserSupported) {
        // 常にtrue
    }

    /**
     * 文書の所有者情報と文書所有者を参照可否クラスです。
     * 
     */
    public static class MultipleOwners {
        /**
         * Always overwritten by the private constructor; only SINGLE and GROUP exist.
         */
        private String owners = "single";

        /**
         * 文書の所有者を1人だけ持つことを表すとともに、文書所有者を参照できないことを表します。
         * GroupByOwnerパラメータで文書所有者を参照はできない。
         */
        public static final MultipleOwners SINGLE = new MultipleOwners("single");

        /**
         * 文書の所有者を複数持つことができることを表すとともに、文書所有者を参照できるようにします。
         * GroupByOwnerパラメータで文書所有者を参照できます。
         */
        public static final MultipleOwners GROUP = new MultipleOwners("group");

        private MultipleOwners(String owners) {
            this.owners = owners;
        }

        /**
         * Only "single" and "group" are recognized; any other string returns null, and null input
         * throws NullPointerException.
         */
        protected static MultipleOwners getMultipleOwnersByString(String owners) {
            if (owners.equals("single")) {
                return MultipleOwners.SINGLE;
            } else if (owners.equals("group")) {
                return MultipleOwners.GROUP;
            }
            return null;
        }

        /**
         * 設定値をString形式にして取得します。
         * 
         * @return 設定値を表す文字列
         */
        public String toString() {
            return owners;
        }
    }

    /**
     * 受信後の処理の有効/無効設定クラスです。
     * 
     */
    public static class CaptureFuncSwitch {
        /**
         * Always overwritten by the private constructor; only OFF and ON exist.
         */
        private String funcSwitch = "off";

        /**
         * 設定値が無効であることを表します。
         */
        public static final CaptureFuncSwitch OFF = new CaptureFuncSwitch("off");

        /**
         * 設定値が有効であることを表します。
         */
        public static final CaptureFuncSwitch ON = new CaptureFuncSwitch("on");

        private CaptureFuncSwitch(String funcSwitch) {
            this.funcSwitch = funcSwitch;
        }

        /**
         * "off" and "on" map to the constants; anything else returns null, and null input throws
         * NullPointerException.
         */
        protected static CaptureFuncSwitch getCaptureFuncSwitchByString(String funcSwitch) {
            if (funcSwitch.equals("off")) {
                return CaptureFuncSwitch.OFF;
            } else if (funcSwitch.equals("on")) {
                return CaptureFuncSwitch.ON;
            }
            return null;
        }

        /**
         * 設定値をString形式にして取得します。
         * 
         * @return 設定値を表す文字列
         */
        public String toString() {
            return funcSwitch;
        }
    }
}
