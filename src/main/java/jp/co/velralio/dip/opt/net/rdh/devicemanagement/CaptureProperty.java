package jp.co.velralio.dip.opt.net.rdh.devicemanagement;

/**
 * 機能：サーバ制御キャプチャ設定用情報を保持するクラス。<br>
 */
public class CaptureProperty {
	/** キャプチャプロトコル */
	public static final String CAPTURE_SERVER_SCHEME= "captureServerScheme";
	/** キャプチャサーバーIPアドレス */
	public static final String CAPTURE_SERVER_IPADDRESS = "captureServerIPAddress";
	/** キャプチャサーバーポート番号 */
	public static final String CAPTURE_SERVER_PORTNO = "captureServerPortNo";
	/** キャプチャサーバーURLパス */
	public static final String CAPTURE_SERVER_URLPATH = "captureServerUrlPath";
	/** キャプチャ機能設定 */
	public static final String CAPTURE_FUNC_SWITCH = "captureFuncSwitch";
	/** 複数オーナー */
	public static final String MULTIPLE_OWNERS = "multipleOwners";
	/** キャプチャ機能サポート */
	public static final String CAPTURE_SUPPORTED = "captureSupported";
	/** キャプチャモード */
	public static final String CAPTURE_MODE = "captureMode";
	/** オーナーデフォルト値 */
	public static final String DEFAULT_OWNER = "defaultOwner";
	/** 公開デフォルト値 */
	public static final String DEFAULT_VALUE_OF_PUBLIC = "defaultValueOfPublic";
	/** キャプチャ対象アプリ */
	public static final String CAPTURE_TARGET_APL = "captureTargetApl";
}
