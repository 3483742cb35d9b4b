package jp.co.velralio.dip.opt.net.rdh.devicemanagement;

/**
 * ユーザーカウンター設定機能のACLプロパティ名より構成される固有値定数マッピングクラス<br>
 * <br>
 * 本クラスでは、以下のPropertyフィールド名に対し固定値を管理する<br>
 * <br>
 * (1)ユーザーカウンター設定のフィールド名<br>
 * authName			:認証名<br>
 * userName			:ユーザー名<br>
 * copyBlack		:コピー 白黒<br>
 * copyBlackA3Over	:コピー 白黒A3オーバー<br>
 * copyMono			:コピー モノクロ<br>
 * copyMonoA3Over	:コピー モノクロA3オーバー<br>
 * copyTwin			:コピー 2色<br>
 * copyTwinA3Over	:コピー 2色A3オーバー<br>
 * copyFull			:コピー フルカラー<br>
 * copyFullA3Over	:コピー フルカラーA3オーバー<br>
 * printerBlack		:プリンタ 白黒<br>
 * printerBlackA3Over:プリンタ 白黒A3オーバー<br>
 * printerMono		:プリンタ モノクロ<br>
 * printerMonoA3Over:プリンタ モノクロA3オーバー<br>
 * printerTwin		:プリンタ 2色<br>
 * printerTwinA3Over:プリンタ 2色A3オーバー<br>
 * printerFull		:プリンタ フルカラー<br>
 * printerFullA3Over:プリンタ フルカラーA3オーバー<br>
 * scannerBlack		:スキャナー 白黒<br>
 * scannerBlackA3Over:スキャナー 白黒A3オーバー<br>
 * scannerFull		:スキャナー フルカラー<br>
 * scannerFullA3Over:スキャナー フルカラーA3オーバー<br>
 * faxBlack			:ファクス 白黒<br>
 * faxBlackA3Over	:ファクス 白黒A3オーバー<br>
 * faxMono			:ファクス モノクロ<br>
 * faxMonoA3Over	:ファクス モノクロA3オーバー<br>
 * faxSend			:ファクス 送信<br>
 * faxCharge		:ファクス 送信料金<br>
 * blackImage		:白黒イメージ使用量<br>
 * blackTotal		:白黒合計使用量<br>
 * blackAccount		:白黒アカウント<br>
 * colorImage		:カラーイメージ使用量<br>
 * colorTotal		:カラー合計使用量<br>
 * colorAccount		:カラーアカウント<br>
 * scanTotal		:スキャナー合計使用量<br>
 */
public class AclUserCounterProperty {

	/** 認証名 */
	public final static String AUTH_NAME = "authName";
	/** ユーザ名 */
	public final static String USER_NAME = "userName";
	/** コピー 白黒 */
	public final static String COPY_BLACK = "copyBlack";
	/** コピー 白黒A3オーバー */
	public final static String COPY_BLACK_A3_OVER = "copyBlackA3Over";
	/** コピー モノクロ */
	public final static String COPY_MONO = "copyMono";
	/** コピー モノクロA3オーバー */
	public final static String COPY_MONO_A3_OVER = "copyMonoA3Over";
	/** コピー 2色 */
	public final static String COPY_TWIN = "copyTwin";
	/** コピー 2色A3オーバー */
	public final static String COPY_TWIN_A3_OVER = "copyTwinA3Over";
	/** コピー フルカラー */
	public final static String COPY_FULL = "copyFull";
	/** コピー フルカラーA3オーバー */
	public final static String COPY_FULL_A3_OVER = "copyFullA3Over";
	/** プリンタ 白黒 */
	public final static String PRINTER_BLACK = "printerBlack";
	/** プリンタ 白黒A3オーバー */
	public final static String PRINTER_BLACK_A3_OVER = "printerBlackA3Over";
	/** プリンタ モノクロ */
	public final static String PRINTER_MONO = "printerMono";
	/** プリンタ モノクロA3オーバー */
	public final static String PRINTER_MONO_A3_OVER = "printerMonoA3Over";
	/** プリンタ 2色 */
	public final static String PRINTER_TWIN = "printerTwin";
	/** プリンタ 2色A3オーバー */
	public final static String PRINTER_TWIN_A3_OVER = "printerTwinA3Over";
	/** プリンタ フルカラー */
	public final static String PRINTER_FULL = "printerFull";
	/** プリンタ フルカラーA3オーバー */
	public final static String PRINTER_FULL_A3_OVER = "printerFullA3Over";
	/** スキャナー 白黒 */
	public final static String SCANNER_BLACK = "scannerBlack";
	/** スキャナー 白黒A3オーバー */
	public final static String SCANNER_BLACK_A3_OVER = "scannerBlackA3Over";
	/** スキャナー フルカラー */
	public final static String SCANNER_FULL = "scannerFull";
	/** スキャナー フルカラーA3オーバー */
	public final static String SCANNER_FULL_A3_OVER = "scannerFullA3Over";
	/** ファクス 白黒 */
	public final static String FAX_BLACK = "faxBlack";
	/** ファクス 白黒A3オーバー */
	public final static String FAX_BLACK_A3_OVER = "faxBlackA3Over";
	/** ファクス モノクロ */
	public final static String FAX_MONO = "faxMono";
	/** ファクス モノクロA3オーバー */
	public final static String FAX_MONO_A3_OVER = "faxMonoA3Over";
	/** ファクス 送信 */
	public final static String FAX_SEND = "faxSend";
	/** ファクス 送信料金 */
	public final static String FAX_CHARGE = "faxCharge";
	/** 白黒イメージ使用量 */
	public final static String BLACK_IMAGE = "blackImage";
	/** 白黒合計使用量 */
	public final static String BLACK_TOTAL = "blackTotal";
	/** 白黒アカウント */
	public final static String BLACK_ACCOUNT = "blackAccount";
	/** カラーイメージ使用量 */
	public final static String COLOR_IMAGE = "colorImage";
	/** カラー合計使用量 */
	public final static String COLOR_TOTAL = "colorTotal";
	/** カラーアカウント */
	public final static String COLOR_ACCOUNT = "colorAccount";
	/** スキャナー合計使用量 */
	public final static String SCAN_TOTAL = "scanTotal";
}
