package jp.co.velralio.dip.opt.net.rdh.devicemanagement;

/**
 * ユーザー制限設定機能のACLプロパティ名より構成される固有値定数マッピングクラス<br>
 * <br>
 * 本クラスでは、以下のPropertyフィールド名に対し固定値を管理する<br>
 * <br>
 * (1)ユーザー制限設定のフィールド名<br>
 * 	authName:認証名<br>
 * 	userName:ユーザー名<br>
 * 	copyBlack:コピー 白黒<br>
 * 	copyMono:コピー モノクロ<br>
 * 	copyTwin:コピー 2色<br>
 * 	copyAcs:コピー カラー<br>
 * 	copyFull:コピー フルカラー<br>
 * 	printerBlack:プリンタ 白黒<br>
 * 	printerFull:プリンタ フルカラー<br>
 * 	scannerBlack:スキャナー 白黒<br>
 * 	faxSend:ファクス 送信<br>
 * 	localStorage:ドキュメントサーバ(ローカルストレージ）<br>
 * 	sdkApplication01:その他アプリケーション（SDK/J) 1<br>
 * 	sdkApplication02:その他アプリケーション（SDK/J) 2<br>
 * 	sdkApplication03:その他アプリケーション（SDK/J) 3<br>
 * 	underCoverOfRestrict:権限グループの保護<br>
 */
public class AclUserRestrictEntryProperty {

	/** 認証名 */
	public final static String AUTH_NAME = "authName";
	/** ユーザ名 */
	public final static String USER_NAME = "userName";
	/** コピー 白黒 */
	public final static String COPY_BLACK = "copyBlack";
	/** コピー モノクロ */
	public final static String COPY_MONO = "copyMono";
	/** コピー 2色 */
	public final static String COPY_TWIN = "copyTwin";
	/** コピー カラー */
	public final static String COPY_ACS = "copyAcs";
	/** コピー フルカラー */
	public final static String COPY_FULL = "copyFull";
	/** プリンタ 白黒 */
	public final static String PRINTER_BLACK = "printerBlack";
	/** プリンタ フルカラー */
	public final static String PRINTER_FULL = "printerFull";
	/** スキャナー 白黒 */
	public final static String SCANNER_BLACK = "scannerBlack";
	/** ファクス 送信 */
	public final static String FAX_SEND = "faxSend";
	/** ドキュメントサーバ（ローカルストレージ） */
	public final static String LOCAL_STORAGE = "localStorage";
	/** その他アプリケーション（SDK/J) 1 */
	public final static String SDK_01 = "sdkApplication01";
	/** その他アプリケーション（SDK/J) 2 */
	public final static String SDK_02 = "sdkApplication02";
	/** その他アプリケーション（SDK/J) 3 */
	public final static String SDK_03 = "sdkApplication03";
	/** 権限グループの保護 */
	public final static String UNDER_COVER_OF_RESTRICT = "underCoverOfRestrict";
}
