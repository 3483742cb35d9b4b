package jp.co.velralio.dip.opt.net.rdh.devicemanagement;

/**
 * クラス名：<br>
 * Namespace Printer内のオブジェクトクラス/オブジェクトIDを管理するクラス<br>
 * 機能概要：<br>
 * Namespace Printer内のオブジェクトクラス/オブジェクトIDを管理する<br>
 * <br>
 */
public class PrinterProperty {

	/** objectClass ソフトウェア情報 maintenance*/
	public static final String OBJECT_CLASS_MAINTENANCE = "printer.Maintenance";

	/** オブジェクトID build-in:Maintenance */
	public static final String OBJECT_ID_MAINTENANCE = "printer.Maintenance:0";

	/** objectClass システム設定 system */
	public static final String OBJECT_CLASS_SYSTEM = "printer.System";

	/** オブジェクトID build-in:System */
	public static final String OBJECT_ID_SYSTEM = "printer.System:0";

	/** objectClass ホストI/F Setting hostinterface */
	public static final String OBJECT_CLASS_HOSTINTERFACE = "printer.HostInterface";

	/** オブジェクトID build-in:HostInterface */
	public static final String OBJECT_ID_HOSTINTERFACE = "printer.HostInterface:0";

	/** objectClass PDF設定 pdfSettings */
	public static final String OBJECT_CLASS_PDF_SETTING = "printer.PDFSettings";

	/** オブジェクトID build-in:PDFSettings */
	public static final String OBJECT_ID_PDF_SETTING = "printer.PDFSettings:0";

	/** objectClass エミュレーション設定 PCL/PS/Auto pclSettings */
	public static final String OBJECT_CLASS_PCL_SETTING = "printer.PCLSettings";

	/** オブジェクトID build-in:PCLSettings */
	public static final String OBJECT_ID_PCL_SETTING = "printer.PCLSettings:0";

	/** objectClass エミュレーション設定 PS psSettings */
	public static final String OBJECT_CLASS_PS_SETTING = "printer.PSSettings";

	/** オブジェクトID build-in:PSSettings */
	public static final String OBJECT_ID_PS_SETTING = "printer.PSSettings:0";

	/** objectClass 給紙段毎パラメーター PCL Emulation pclParameters */
	public static final String OBJECT_CLASS_PCL_PARAMETERS = "printer.PCLTrayParameters";

	/** オブジェクトID build-in:PCL-TrayParameters */
	public static final String OBJECT_ID_PCL_PARAMETERS = "printer.PCLTrayParameters:0";

	/** objectClass 給紙段毎パラメーター PS Emulation psParameters */
	public static final String OBJECT_CLASS_PS_PARAMETERS = "printer.PSTrayParameters";

	/** オブジェクトID build-in:PS-TrayParameters */
	public static final String OBJECT_ID_PS_PARAMETERS = "printer.PSTrayParameters:0";

	/** 初期選択値 オン Yes */
	public static final String FIELD_CANDIDATE_ON = "On";

	/** 初期選択値 オフ No */
	public static final String FIELD_CANDIDATE_OFF = "Off";

	/** 初期選択値 データ印刷禁止 */
	public static final String FIELD_CANDIDATE_MEMORY_OVER_FLOW_DO_NOT_PRINT = "Do not Print";

	/** 初期選択値 エラー情報 */
	public static final String FIELD_CANDIDATE_MEMORY_OVER_FLOW_ERROR_INFORMATION = "Error Information";

	/** 初期選択値 重要なもののみ(重要なエラーのみ) */
	public static final String FIELD_CANDIDATE_ERROR_DISPLAY_SETTING_ONLY_IMPORTANT_ONES = "Only Important Ones";

	/** 初期選択値 全て */
	public static final String FIELD_CANDIDATE_ALL = "All";

	/** 初期選択値 合計リスト */
	public static final String FIELD_CANDIDATE_INITIAL_PRINT_JOB_LIST_COMPLETE_LIST = "Complete List";

	/** 初期選択値 利用者IDごとのリスト */
	public static final String FIELD_CANDIDATE_INITIAL_PRINT_JOB_LIST_LIST_PER_USER_ID = "List Per User ID";

	/** 初期選択値 代替処理を許可する */
	public static final String FIELD_CANDIDATE_COMPRESSED_DATA_ALLOW_PROCESSING = "Allow Processing";

	/** 初期選択値 代替処理を許可しない */
	public static final String FIELD_CANDIDATE_COMPRESSED_DATA_DO_NOT_ALLOW = "Do not Allow";

	/** 初期選択値 フレーム優先 */
	public static final String FIELD_CANDIDATE_MEMORY_USAGE_FRAME_PRIORITY = "Frame Priority";

	/** 初期選択値 フォント優先 */
	public static final String FIELD_CANDIDATE_MEMORY_USAGE_FONT_PRIORITY = "Font Priority";

	/** 初期選択値 自動 */
	public static final String FIELD_CANDIDATE_SUB_PAPER_SIZE_AUTO = "Auto";

	/** 初期選択値 ドライバ/コマンド設定 */
	public static final String FIELD_CANDIDATE_DRIVER_COMMAND_SETTINGS = "Driver/Command Settings";
	
	/** 初期選択値 本機設定 */
	public static final String FIELD_CANDIDATE_MACHINE_SETTINGS = "Machine Settings";

	/** 初期選択値 カラー */
	public static final String FIELD_CANDIDATE_PROCESS_COLOR_MODEL_COLOR = "Color";

	/** 初期選択値 白黒 */
	public static final String FIELD_CANDIDATE_PROCESS_COLOR_MODEL_BLACK_WHITE = "Black & White";
	
	/** 初期選択値 縦置き */
	public static final String FIELD_CANDIDATE_ORIENTATION_PORTRAIT = "Portrait";

	/** 初期選択値 横置き */
	public static final String FIELD_CANDIDATE_ORIENTATION_LDANDSCAPE = "Landscape";
	
	/** 初期選択値 標準 */
	public static final String FIELD_CANDIDATE_COURIER_FONT_REGULAR = "Regular";
	
	/** 初期選択値 ダーク */
	public static final String FIELD_CANDIDATE_COURIER_FONT_DARK = "Dark";
	
	/** 初期選択値 バイナリー */
	public static final String FIELD_CANDIDATE_DATA_FORMAT_BINARY_DATA = "Binary Data";
	
	/** 初期選択値 下位互換TBCP */
	public static final String FIELD_CANDIDATE_DATA_FORMAT_TBCP = "TBCP";
}
