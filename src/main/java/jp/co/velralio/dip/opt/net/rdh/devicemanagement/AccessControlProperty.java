package jp.co.velralio.dip.opt.net.rdh.devicemanagement;

/**
 *
 * 機能：操作制限と権限グループ設定用アクセス制御プロパティ情報を保持するクラス。<br>
 */
public class AccessControlProperty {
	// ObjectClass 権限グループ(groupRestrict) 情報
	/** 権限グループ（usageControl.groupRestrict）のクラス定義文字列 */
	public static final String OBJECT_CLASS_PERMISSION_GROUP = "usageControl.groupRestrict";
	/** 権限グループ（usageControl.groupRestrict:110003）のオブジェクトID */
	public static final String OBJECT_ID_FIX_PERMISSION_GROUP = "110003";
	/** グループ名のField名 */
	public static final String FILED_NAME_PERMISSION_GROUP_NAME = "groupName";
	/** コピー フルカラー のField名*/
	public static final String FILED_NAME_PERMISSION_COPY_FULL = "copyFull";
	/** コピー カラー（ACS） のField名*/
	public static final String FILED_NAME_PERMISSION_COPY_ACS = "copyAcs";
	/** コピー 2色 のField名*/
	public static final String FILED_NAME_PERMISSION_COPY_TWIN = "copyTwin";
	/** コピー モノクロ のField名*/
	public static final String FILED_NAME_PERMISSION_COPY_MONO = "copyMono";
	/** コピー ブラック のField名*/
	public static final String FILED_NAME_PERMISSION_COPY_BLACK = "copyBlack";
	/** プリンタ フルカラー のField名*/
	public static final String FILED_NAME_PERMISSION_PRINTER_FULL = "printerFull";
	/** プリンタ ブラック のField名*/
	public static final String FILED_NAME_PERMISSION_PRINTER_BLACK = "printerBlack";
	/** ドキュメントサーバ（ローカルストレージ）のField名 */
	public static final String FILED_NAME_PERMISSION_LOCAL_STORAGE = "localStorage";
	/** ファクス送信 のField名 */
	public static final String FILED_NAME_PERMISSION_FAX_SEND = "faxSend";
	/** スキャナー ブラック のField名*/
	public static final String FILED_NAME_PERMISSION_SCANNER_BLACK = "scannerBlack";
	/** その他アプリケーション（SDK/J) 1 のField名 */
	public static final String FILED_NAME_PERMISSION_SDK_APPLICATION_01 = "sdkApplication01";
	/** その他アプリケーション（SDK/J) 2 のField名 */
	public static final String FILED_NAME_PERMISSION_SDK_APPLICATION_02 = "sdkApplication02";
	/** その他アプリケーション（SDK/J) 3 のField名 */
	public static final String FILED_NAME_PERMISSION_SDK_APPLICATION_03 = "sdkApplication03";


	// ObjectClass 操作制限(applRestrict) 情報
	/** 操作制限機能（usageControl.applRestrict）のクラス定義文字列 */
	public static final String OBJECT_CLASS_USERCODE_RESTRICTION = "usageControl.applRestrict";
	/** 操作制限機能（コピー）のオブジェクトID */
	public static final String OBJECT_ID_USERCODE_RESTRICTION_COPY = "110001001";
	/** 操作制限機能（プリンタ）のオブジェクトID */
	public static final String OBJECT_ID_USERCODE_RESTRICTION_PRINT = "110001002";
	/** 操作制限機能（スキャナー）のオブジェクトID */
	public static final String OBJECT_ID_USERCODE_RESTRICTION_SCAN = "110001003";
	/** 操作制限機能（ファクス）のオブジェクトID */
	public static final String OBJECT_ID_USERCODE_RESTRICTION_FAX = "110001004";
	/** 操作制限機能（ドキュメントサーバ）のオブジェクトID */
	public static final String OBJECT_ID_USERCODE_RESTRICTION_DOCSERVER = "110001005";
	/** 操作制限機能（その他アプリ1）のオブジェクトID */
	public static final String OBJECT_ID_USERCODE_RESTRICTION_EXTAPPLICATION1 = "110001006";
	/** 操作制限機能（その他アプリ2）のオブジェクトID */
	public static final String OBJECT_ID_USERCODE_RESTRICTION_EXTAPPLICATION2 = "110001007";
	/** 操作制限機能（その他アプリ3）のオブジェクトID */
	public static final String OBJECT_ID_USERCODE_RESTRICTION_EXTAPPLICATION3 = "110001008";
	/** ブラック のField名*/
	public static final String FILED_NAME_RESTRICTION_BLACK = "black";
	/** モノクロ のField名*/
	public static final String FILED_NAME_RESTRICTION_MONO = "mono";
	/** 2色 のField名*/
	public static final String FILED_NAME_RESTRICTION_TWIN = "twin";
	/** フルカラー のField名*/
	public static final String FILED_NAME_RESTRICTION_FULL = "full";
	/** 利用可否 のField名 */
	public static final String FILED_NAME_RESTRICTION_USAGE = "usage";


	// MK1ConnectState field name
	/** MK-1の接続状態を表すField名 */
	public static final String FIELD_NAME_MK1_CONNECT_STATE = "MK1ConnectState";
	// 許可の値定義
	/** 許可or有効の設定値 */
	public static final String FIELD_VALUE_ON = "ON";
	/** 不許可or無効の設定値 */
	public static final String FIELD_VALUE_OFF = "OFF";
	/** 自動許可の設定値 */
	public static final String FIELD_VALUE_AUTO = "AUTO";
	/** MK-1未接続の設定値 */
	public static final String FIELD_VALUE_MK1_NOT_CONNECTED = "false";
}
