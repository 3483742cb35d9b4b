package jp.co.velralio.dip.devicemanagement;

import java.net.PasswordAuthentication;

/**
 * 機器へのログイン/ログアウトと、機器の設定にアクセスするオブジェクトを取得するためのインターフェースです。
 * 
 * @see DeviceConfiguratorFactory
 * 
 */
public interface DeviceConfiguration {

    /**
     * 指定したログイン情報で機器にログインします。
     * 
     * @param loginInfo
     *            ログイン情報の入ったPasswordAuthentication
     * @param pause
     *            待ち時間
     * @param mode
     *            ログインモード
     * 
     * @exception DeviceManagementException
     *                +NOT_SUPPORTED 指定した情報でのログインをサポートしない場合
     *                +INVALID_LOGIN_NAME ユーザ名が正しくない場合
     *                +INVALID_PASSWORD パスワードが正しくない場合
     *                +TARGET_DEVICE_BUSY 対象機器がビジー
     *                +COMMON_KEY_LOGIN_UNAVAILABLE ログイン情報に共通キーが指定されたが共通キー接続が行えない場合
     *                +NETWORK_ERROR 通信エラー
     */
    void open(PasswordAuthentication loginInfo, int pause,  OpenMode mode) throws DeviceManagementException;

    /**
     * ログイン情報を指定せずに機器にログインします。
     * 
     * @param pause
     *            待ち時間
     * @param mode
     *            ログインモード
     * @exception DeviceManagementException
     */
    void open(int pause,  OpenMode mode) throws DeviceManagementException;

    /**
     * 機器からログアウトします。
     * 
     * @exception DeviceManagementException
     *                +NOT_EXISTS 既にログアウトされている場合
     */
    void close() throws DeviceManagementException;

    /**
     * 機器へのアクセス制御の設定にアクセスするオブジェクトを返します。
     * 
     * @return 機器へのアクセス制御の設定にアクセスするAccessControlオブジェクト
     * @exception DeviceManagementException
     *                +NOT_INITIALIZED 初期化が行われていない場合
     * @see AccessControl
     */
    public AccessControl getAccessControl() throws DeviceManagementException;

    /**
     * カウンタにアクセスするオブジェクトを返します。
     * 
     * @return カウンタにアクセスするCounterオブジェクト
     * @see Counter
     */
    public Counter getCounter();

    /**
     * 外部ディレクトリの設定にアクセスするオブジェクトを返します。
     * 
     * @return 外部ディレクトリの設定にアクセスするExternalDirオブジェクト
     * @exception DeviceManagementException
     *                +NOT_INITIALIZED 初期化が行われていない場合
     * @see ExternalDirectory
     */
    public ExternalDirectory getExternalDirectory() throws DeviceManagementException;

    /**
     * 本体共通の設定にアクセスするオブジェクトを返します。
     * 
     * @return 本体共通側の設定にアクセスするSystemCommonオブジェクト
     * @exception DeviceManagementException
     *                +NOT_INITIALIZED 初期化が行われていない場合
     * @see SystemCommon
     */
    public SystemCommon getSystemCommon() throws DeviceManagementException;

    /**
     * ネットワークの設定にアクセスするオブジェクトを返します。
     * 
     * @return ネットワークの設定にアクセスするNetworkオブジェクト
     * @exception DeviceManagementException
     *                +NOT_INITIALIZED 初期化が行われていない場合
     * @see Network
     */
    public Network getNetwork() throws DeviceManagementException;

    /**
     * プリンタの設定にアクセスするオブジェクトを返します。
     * 
     * @return プリンタの設定にアクセスするPrinterオブジェクト
     * @exception DeviceManagementException
     *                +NOT_INITIALIZED 初期化が行われていない場合
     * @see Printer
     */
    public Printer getPrinter() throws DeviceManagementException;

    /**
     * 取り込み(キャプチャ)の設定にアクセスするオブジェクトを返します。
     * 
     * @return 取り込みの設定にアクセスするCaptureオブジェクト。機器が対応していない場合はnull
     * @exception DeviceManagementException
     * @see Capture
     */
    public Capture getCapture() throws DeviceManagementException;

    /**
     * 送信機能の設定にアクセスするオブジェクトを返します。
     * 
     * @return 送信機能の設定にアクセスするDeliveryオブジェクト。機器が対応していない場合はnull
     * @exception DeviceManagementException
     * @see Delivery
     */
    public Delivery getDelivery() throws DeviceManagementException;
}
