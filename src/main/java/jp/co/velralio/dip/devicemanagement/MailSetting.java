/*
 * Holds a device's mail delivery settings, loads them from a device-management service when
 * constructed, and writes the writable ones back through serializeInstance. The constructor stores
 * the object id, the field capability list and the service stub, then deserializeInstance reads
 * the capabilities to decide fax support and which fax and mailInfo fields may be written, fetches
 * the readable fields in one getObject call and routes each returned value through the matching
 * public setter. Callers then change values through the setters, several of which reject null or,
 * for fax and mailInfo fields, report through their boolean result whether the value was taken.
 * serializeInstance collects the writable field names once, has RdhDmFieldPropForMail turn the
 * current values into typed RdhDmField entries, and sends them with updateObject. The nested
 * option classes map fixed wire strings to shared constants and back.
 */
package jp.co.velralio.dip.devicemanagement;

import java.util.Vector;

import jp.co.velralio.dip.opt.net.rdh.devicemanagement.AclGetObject;
import jp.co.velralio.dip.opt.net.rdh.devicemanagement.RdhDmArrayOfField;
import jp.co.velralio.dip.opt.net.rdh.devicemanagement.RdhDmField;
import jp.co.velralio.dip.opt.net.rdh.devicemanagement.RdhDmFieldType;
import jp.co.velralio.dip.opt.net.rdh.devicemanagement.RdhDmFieldCapability;
import jp.co.velralio.dip.opt.net.rdh.devicemanagement.RdhDmManagedObject;

/**
 * メールの運用設定を行うクラスです。
 * 
 */
public class MailSetting {

	/**
	 * 管理者メールアドレスの値です。
	 */
	private String adminMailAddress = "";

	/**
	 * 受信プロトコルの値です。
	 */
	private ReceiveProtocol receiveProtocol = ReceiveProtocol.POP3;

	/**
	 * 受信間隔設定の値です。
	 */
	private ReceiveIntervalSetting receiveIntervalSetting = ReceiveIntervalSetting.ON;

	/**
	 * 受信間隔の値です。
	 */
	private int receiveIntervalTime = 15;

	/**
	 * 最大受信メールサイズの値です。
	 */
	private int receiveMailSizeLimit = 2;

	/**
	 * サーバメール保存の値です。
	 */
	private ServerMailHold serverMailHold = null;

	/**
	 * SMTPサーバ名の値です。
	 */
	private String smtpServerName = "";

	/**
	 * SMTPポート番号(送信用)の値です。
	 */
	private int smtpPortNumber = 0;

	/**
	 * SMTP認証の値です。
	 */
	private boolean smtpAuth = false;

	/**
	 * SMTP認証メールアドレスの値です。
	 */
	private String smtpAuthMailAddress = "";

	/**
	 * SMTP認証ユーザ名の値です。
	 */
	private String smtpAuthUserName = "";

	/**
	 * SMTP認証パスワードの値です。
	 */
	private String smtpAuthPassWord = null;

	/**
	 * SMTP認証暗号化の値です。
	 */
	private SmtpAuthEncryption smtpAuthEncryption = null;

	/**
	 * POP before SMTPの値です。
	 */
	private boolean popBeforeSmtp = false;

	/**
	 * POP認証待ち時間の値です。
	 */
	private int popAuthWaitTime = 0;

	/**
	 * POP3/IMAP4サーバ名の値です。
	 */
	private String pop3Imap4ServerName = "";

	/**
	 * POP3/IMAP4暗号化の値です。
	 */
	private Pop3Imap4Encryption pop3Imap4Encryption = null;

	/**
	 * POP3ポート番号(受信用)の値です。
	 */
	private int pop3ReceivePortNumber = 0;

	/**
	 * IMAP4ポート番号(受信用)の値です。
	 */
	private int imap4ReceivePortNumber = 0;

	/**
	 * SMTPポート番号(受信用)の値です。
	 */
	private int smtpReceivePortNumber = 0;

	/**
	 * ファクスメールアドレスの値です。
	 */
	private String faxMailAddress = "";

	/**
	 * ファクスメールユーザ名の値です。
	 */
	private String faxMailUserName = "";

	/**
	 * ファクスメールパスワードの値です。
	 */
	private String faxMailPassWord = null;

	/**
	 * 画像情報送信アドレスの値です。
	 */
	private String mailInfoAddress = "";

	/**
	 * 画像情報送信ユーザ名の値です。
	 */
	private String mailInfoUserName = "";

	/**
	 * 画像情報送信パスワードの値です。
	 */
	private String mailInfoPassWord = null;

	/**
	 * オブジェクトIDです。
	 */
	private String objectId = null;

	/**
	 * フィールド属性のVectorです。
	 */
	private Vector capability = null;

	/**
	 * DMWebServiceStubのインスタンスです。
	 */
	private DeviceManagementServiceStub dss = null;

	/**
	 * ファクスに関する情報のサポートの有無です。trueはサポートします。falseは、サポートしません。
	 */
	private boolean faxSupported = false;

	/**
	 * ファクスメールアドレスの書込み可能フラグです。trueは書込み可能です。falseは、書込み不可能です。
	 */
	private boolean isFaxMailAddressWritable = false;

	/**
	 * ファクスメールユーザ名の書込み可能フラグです。trueは書込み可能です。falseは、書込み不可能です。
	 */
	private boolean isFaxMailUserNameWritable = false;

	/**
	 * ファクスメールパスワードの書込み可能フラグです。trueは書込み可能です。falseは、書込み不可能です。
	 */
	private boolean isFaxMailPasswordWritable = false;

	/**
	 * 画像情報送信アドレスの書込み可能フラグです。trueは書込み可能です。falseは、書込み不可能です。
	 */
	private boolean isMailInfoAddressWritable = false;

	/**
	 * 画像情報送信ユーザ名の書込み可能フラグです。trueは書込み可能です。falseは、書込み不可能です。
	 */
	private boolean isMailInfoUserNameWritable = false;

	/**
	 * 画像情報送信パスワードの書込み可能フラグです。trueは書込み可能です。falseは、書込み不可能です。
	 */
	private boolean isMailInfoPasswordWritable = false;

	/**
	 * 更新対象フィールドのVectorです。
	 */
	private Vector mailFieldsForUpdate = new Vector();

	/**
	 * コンストラクタです。
	 * 
	 * @param objectId オブジェクトID
	 * @param capability フィールド属性
	 * @param dss DMWebServiceStubのインスタンス
	 * @throws DeviceManagementException  DMWebServiceで例外が発生した場合
	 */
	protected MailSetting(String objectId, Vector capability, DeviceManagementServiceStub dss) throws DeviceManagementException {
		// The three fields must be assigned before deserializeInstance runs, because it loops over
		// capability, calls dss and passes objectId; a DeviceManagementException from that call
		// propagates out of the constructor.
		this.objectId = objectId;
		this.capability = capability;
		this.dss = dss;

		// Loading happens inside the constructor, so a new instance already holds the device's
		// values, with the field initializers kept for any field the device does not return.
		deserializeInstance();
	}

	/**
	 * 管理者メールアドレスの値を取得します。
	 * 
	 * @return 管理者メールアドレスの値
	 */
	public String getAdminMailAddress() {
		return adminMailAddress;
	}

	/**
	 * 設定用に管理者メールアドレスの値をセットします。
	 * 
	 * @param adminMailAddress 管理者メールアドレスの値
	 * @throws IllegalArgumentException 引数で指定した値がNULLだった場合
	 */
	public void setAdminMailAddress(String adminMailAddress) {
		// Null is refused but an empty string is accepted; deserializeInstance calls this same
		// setter, so the rule also applies to values read from the device.
		if (adminMailAddress == null) {
			throw new IllegalArgumentException("illegal parameter is specified.");
		}
		this.adminMailAddress = adminMailAddress;
	}

	/**
	 * 受信プロトコルの値を取得します。
	 * 
	 * @return 受信プロトコルの値
	 */
	public ReceiveProtocol getReceiveProtocol() {
		return receiveProtocol;
	}

	/**
	 * 設定用に受信プロトコルの値をセットします。
	 * 
	 * @param receiveProtocol 受信プロトコルの値
	 * @throws IllegalArgumentException 引数で指定した値がNULLだった場合
	 */
	public void setReceiveProtocol(ReceiveProtocol receiveProtocol) {
		// The field starts as POP3 and keeps that value when the device's string matches none of
		// the three constants, because deserializeInstance only calls this setter for a non-null
		// lookup result.
		if (receiveProtocol == null) {
			throw new IllegalArgumentException("illegal parameter is specified.");
		}
		this.receiveProtocol = receiveProtocol;
	}

	/**
	 * 受信間隔設定の値を取得します。
	 * 
	 * @return 受信間隔設定の値
	 */
	public ReceiveIntervalSetting getReceiveIntervalSetting() {
		return receiveIntervalSetting;
	}

	/**
	 * 設定用に受信間隔設定の値をセットします。
	 * 
	 * @param receiveIntervalSetting 受信間隔設定の値
	 * @throws IllegalArgumentException 引数で指定した値がNULLだった場合
	 */
	public void setReceiveIntervalSetting(ReceiveIntervalSetting receiveIntervalSetting) {
		if (receiveIntervalSetting == null) {
			throw new IllegalArgumentException("illegal parameter is specified.");
		}
		this.receiveIntervalSetting = receiveIntervalSetting;
	}

	/**
	 * 受信間隔の値を取得します。
	 * 
	 * @return 受信間隔の値
	 */
	public int getReceiveIntervalTime() {
		return receiveIntervalTime;
	}

	/**
	 * 設定用に受信間隔の値をセットします。
	 * 
	 * @param receiveIntervalTime 受信間隔の値
	 */
	public void setReceiveIntervalTime(int receiveIntervalTime) {
		// No range check is made: any int, including zero or a negative number, is stored and
		// later written with Integer.toString, so -1 is sent as "-1".
		this.receiveIntervalTime = receiveIntervalTime;
	}

	/**
	 * 最大受信メールサイズの値を取得します。
	 * 
	 * @return 最大受信メールサイズの値
	 */
	public int getReceiveMailSizeLimit() {
		return receiveMailSizeLimit;
	}

	/**
	 * 設定用に最大受信メールサイズの値をセットします。
	 * 
	 * @param receiveMailSizeLimit 最大受信メールサイズの値
	 */
	public void setReceiveMailSizeLimit(int receiveMailSizeLimit) {
		// Like the receive interval, this is stored without a range check; the initial value 2 is
		// kept unless the device returns this field or a caller sets it.
		this.receiveMailSizeLimit = receiveMailSizeLimit;
	}

	/**
	 * サーバメール保存の値を取得します。
	 * 
	 * @return サーバメール保存の値
	 */
	public ServerMailHold getServerMailHold() {
		return serverMailHold;
	}

	/**
	 * 設定用にサーバメール保存の値をセットします。
	 * 
	 * @param serverMailHold サーバメール保存の値
	 * @throws IllegalArgumentException 引数で指定した値がNULLだった場合
	 */
	public void setServerMailHold(ServerMailHold serverMailHold) {
		// Unlike the other option fields this one starts as null, and because null is refused here
		// it cannot return to null once set; while null, serialization leaves it out of the
		// update.
		if (serverMailHold == null) {
			throw new IllegalArgumentException("illegal parameter is specified.");
		}
		this.serverMailHold = serverMailHold;
	}

	/**
	 * SMTPサーバ名の値を取得します。
	 * 
	 * @return SMTPサーバ名の値
	 */
	public String getSmtpServerName() {
		return smtpServerName;
	}

	/**
	 * 設定用にSMTPサーバ名の値をセットします。
	 * 
	 * @param smtpServerName SMTPサーバ名の値
	 * @throws IllegalArgumentException 引数で指定した値がNULLだった場合
	 */
	public void setSmtpServerName(String smtpServerName) {
		if (smtpServerName == null) {
			throw new IllegalArgumentException("illegal parameter is specified.");
		}
		this.smtpServerName = smtpServerName;
	}

	/**
	 * SMTPポート番号(送信用)の値を取得します。
	 * 
	 * @return SMTPポート番号(送信用)の値
	 */
	public int getSmtpPortNumber() {
		return smtpPortNumber;
	}

	/**
	 * 設定用にSMTPポート番号(送信用)の値をセットします。
	 * 
	 * @param smtpPortNumber SMTPポート番号(送信用)の値
	 */
	public void setSmtpPortNumber(int smtpPortNumber) {
		// Port numbers start at 0 and stay 0 if the device does not return them; serialization
		// would then send "0" for a writable port.
		this.smtpPortNumber = smtpPortNumber;
	}

	/**
	 * SMTP認証の値を取得します。
	 * 
	 * @return SMTP認証の値
	 */
	public boolean isSmtpAuth() {
		return smtpAuth;
	}

	/**
	 * 設定用にSMTP認証の値をセットします。
	 * 
	 * @param smtpAuth SMTP認証の値
	 */
	public void setSmtpAuth(boolean smtpAuth) {
		this.smtpAuth = smtpAuth;
	}

	/**
	 * SMTP認証メールアドレスの値を取得します。
	 * 
	 * @return SMTP認証メールアドレスの値
	 */
	public String getSmtpAuthMailAddress() {
		return smtpAuthMailAddress;
	}

	/**
	 * 設定用にSMTP認証メールアドレスの値をセットします。
	 * 
	 * @param smtpAuthMailAddress SMTP認証メールアドレスの値
	 * @throws IllegalArgumentException 引数で指定した値がNULLだった場合
	 */
	public void setSmtpAuthMailAddress(String smtpAuthMailAddress) {
		if (smtpAuthMailAddress == null) {
			throw new IllegalArgumentException("illegal parameter is specified.");
		}
		this.smtpAuthMailAddress = smtpAuthMailAddress;
	}

	/**
	 * SMTP認証ユーザ名の値を取得します。
	 * 
	 * @return SMTP認証ユーザ名の値
	 */
	public String getSmtpAuthUserName() {
		return smtpAuthUserName;
	}

	/**
	 * 設定用にSMTP認証ユーザ名の値をセットします。
	 * 
	 * @param smtpAuthUserName SMTP認証ユーザ名の値
	 * @throws IllegalArgumentException 引数で指定した値がNULLだった場合
	 */
	public void setSmtpAuthUserName(String smtpAuthUserName) {
		if (smtpAuthUserName == null) {
			throw new IllegalArgumentException("illegal parameter is specified.");
		}
		this.smtpAuthUserName = smtpAuthUserName;
	}

	/**
	 * SMTP認証パスワードの値を取得します。(内部のGW通信に使用します)
	 * 
	 * @return SMTP認証パスワードの値
	 */
	protected String getSmtpAuthPassWord() {
		// Returns the encoded form stored by setSmtpAuthPassWord, or null if the setter was never
		// called, since deserializeInstance has no branch for password fields.
		return smtpAuthPassWord;
	}

	/**
	 * 設定用にSMTP認証パスワードの値をセットします。(内部のGW通信との間の仕様に合わせています)
	 * 
	 * @param passWord SMTP認証パスワードの値
	 * @throws IllegalArgumentException 引数で指定した値がNULLだった場合
	 */
	public void setSmtpAuthPassWord(String passWord) {
		if (passWord == null) {
			throw new IllegalArgumentException("illegal parameter is specified.");
		}
		// The field holds the result of GWUtil.getBase64EncodeForGW rather than the argument, so
		// getSmtpAuthPassWord returns that encoded form and serialization sends it unchanged.
		smtpAuthPassWord = GWUtil.getBase64EncodeForGW(passWord);
	}

	/**
	 * SMTP認証暗号化の値を取得します。
	 * 
	 * @return SMTP認証暗号化の値
	 */
	public SmtpAuthEncryption getSmtpAuthEncryption() {
		return smtpAuthEncryption;
	}

	/**
	 * 設定用にSMTP認証暗号化の値をセットします。
	 * 
	 * @param smtpAuthEncryption SMTP認証暗号化の値
	 * @throws IllegalArgumentException 引数で指定した値がNULLだった場合
	 */
	public void setSmtpAuthEncryption(SmtpAuthEncryption smtpAuthEncryption) {
		// This field starts as null and is only set from a recognised device string or a caller;
		// once set it cannot be cleared, since null is refused here.
		if (smtpAuthEncryption == null) {
			throw new IllegalArgumentException("illegal parameter is specified.");
		}
		this.smtpAuthEncryption = smtpAuthEncryption;
	}

	/**
	 * POP before SMTPの値を取得します。
	 * 
	 * @return POP before SMTPの値
	 */
	public boolean isPopBeforeSmtp() {
		return popBeforeSmtp;
	}

	/**
	 * 設定用にPOP before SMTPの値をセットします。
	 * 
	 * @param popBeforeSmtp POP before SMTPの値
	 */
	public void setPopBeforeSmtp(boolean popBeforeSmtp) {
		// Stored as given; serialization writes it as "true" or "false".
		this.popBeforeSmtp = popBeforeSmtp;
	}

	/**
	 * POP認証待ち時間の値を取得します。
	 * 
	 * @return POP認証待ち時間の値
	 */
	public int getPopAuthWaitTime() {
		return popAuthWaitTime;
	}

	/**
	 * 設定用にPOP認証待ち時間の値をセットします。
	 * 
	 * @param popAuthWaitTime POP認証待ち時間の値
	 */
	public void setPopAuthWaitTime(int popAuthWaitTime) {
		// No range check is made on the wait time, so any int is kept and written in decimal.
		this.popAuthWaitTime = popAuthWaitTime;
	}

	/**
	 * POP3/IMAP4サーバ名の値を取得します。
	 * 
	 * @return POP3/IMAP4サーバ名の値
	 */
	public String getPop3Imap4ServerName() {
		return pop3Imap4ServerName;
	}

	/**
	 * 設定用にPOP3/IMAP4サーバ名の値をセットします。
	 * 
	 * @param pop3Imap4ServerName  POP3/IMAP4サーバ名の値
	 * @throws IllegalArgumentException 引数で指定した値がNULLだった場合
	 */
	public void setPop3Imap4ServerName(String pop3Imap4ServerName) {
		if (pop3Imap4ServerName == null) {
			throw new IllegalArgumentException("illegal parameter is specified.");
		}
		// The matching device key is spelled "pop3imap4serverName" in both deserializeInstance and
		// RdhDmFieldPropForMail, which differs from this setter's capitalisation.
		this.pop3Imap4ServerName = pop3Imap4ServerName;
	}

	/**
	 * POP3/IMAP4暗号化の値を取得します。
	 * 
	 * @return POP3/IMAP4暗号化の値
	 */
	public Pop3Imap4Encryption getPop3Imap4Encryption() {
		return pop3Imap4Encryption;
	}

	/**
	 * 設定用にPOP3/IMAP4暗号化の値をセットします。
	 * 
	 * @param pop3Imap4Encryption POP3/IMAP4暗号化の値
	 * @throws IllegalArgumentException 引数で指定した値がNULLだった場合
	 */
	public void setPop3Imap4Encryption(Pop3Imap4Encryption pop3Imap4Encryption) {
		if (pop3Imap4Encryption == null) {
			throw new IllegalArgumentException("illegal parameter is specified.");
		}
		// Like SMTP encryption, this field stays null until a recognised value is loaded or set,
		// and serialization skips it while null.
		this.pop3Imap4Encryption = pop3Imap4Encryption;
	}

	/**
	 * POP3ポート番号(受信用)の値を取得します。
	 * 
	 * @return POP3ポート番号(受信用)の値
	 */
	public int getPop3ReceivePortNumber() {
		return pop3ReceivePortNumber;
	}

	/**
	 * 設定用にPOP3ポート番号(受信用)の値をセットします。
	 * 
	 * @param pop3ReceivePortNumber POP3ポート番号(受信用)の値
	 */
	public void setPop3ReceivePortNumber(int pop3ReceivePortNumber) {
		this.pop3ReceivePortNumber = pop3ReceivePortNumber;
	}

	/**
	 * IMAP4ポート番号(受信用)の値を取得します。
	 * 
	 * @return IMAP4ポート番号(受信用)の値
	 */
	public int getImap4ReceivePortNumber() {
		return imap4ReceivePortNumber;
	}

	/**
	 * 設定用にIMAP4ポート番号(受信用)の値をセットします。
	 * 
	 * @param imap4ReceivePortNumber IMAP4ポート番号(受信用)の値
	 */
	public void setImap4ReceivePortNumber(int imap4ReceivePortNumber) {
		this.imap4ReceivePortNumber = imap4ReceivePortNumber;
	}

	/**
	 * SMTPポート番号(受信用)の値を取得します。
	 * 
	 * @return SMTPポート番号(受信用)の値
	 */
	public int getSmtpReceivePortNumber() {
		return smtpReceivePortNumber;
	}

	/**
	 * 設定用にSMTPポート番号(受信用)の値をセットします。
	 * 
	 * @param smtpReceivePortNumber SMTPポート番号(受信用)の値
	 */
	protected void setSmtpReceivePortNumber(int smtpReceivePortNumber) {
		// Protected, so public callers cannot change this port; deserializeInstance fills it, and
		// serialization still writes it whenever the capability list marks it writable.
		this.smtpReceivePortNumber = smtpReceivePortNumber;
	}

	/**
	 * ファクスに関する情報のサポートの有無を取得します。trueの場合、ファクスに関する情報はサポートされています。
	 * 
	 * @return ファクスに関する情報のサポートの有無
	 */
	public boolean isFaxSupported() {
		// True as soon as the capability list has any entry named "faxMailAddress", whether or not
		// that entry is readable or writable.
		return faxSupported;
	}

	/**
	 * ファクスメールアドレスの値を取得します。
	 * 
	 * @return ファクスメールアドレスの値
	 */
	public String getFaxMailAddress() {
		return faxMailAddress;
	}

	/**
	 * 設定用にファクスメールアドレスの値をセットします。
	 * 
	 * @param faxMailAddress ファクスメールアドレスの値
	 * @return フィールド書込み可能フラグの値
	 * @throws IllegalArgumentException 引数で指定した値がNULLだった場合
	 *                                  設定用にファクスメールアドレスと画像情報送信アドレスで同じ値をセットした場合
	 */
	public boolean setFaxMailAddress(String faxMailAddress) {

		// Checks run in a fixed order: fax support, writability, null, then the clash with
		// mailInfoAddress; when fax is unsupported or the field is read-only the call returns
		// false for any argument, even null, and nothing is stored.
		if (!isFaxSupported()) {
			return false;
		}

		if (!isFaxMailAddressWritable) {
			return isFaxMailAddressWritable;
		}

		if (faxMailAddress == null) {
			throw new IllegalArgumentException("illegal parameter is specified.");
		}
		// The comparison uses the mailInfoAddress currently held, and two empty strings are
		// allowed so both can be cleared; with mailInfoAddress "scan1", passing "scan1" throws
		// while passing "" is stored.
		if (!("").equals(faxMailAddress) && faxMailAddress.equals(mailInfoAddress)) {
			throw new IllegalArgumentException("mailInfoAddress and faxMailAddress cannot be set the same value.");
		}
		this.faxMailAddress = faxMailAddress;

		// Only reached when the writable flag is true, so a successful store always returns true.
		return isFaxMailAddressWritable;
	}

	/**
	 * ファクスメールユーザ名の値を取得します。
	 * 
	 * @return ファクスメールユーザ名の値
	 */
	public String getFaxMailUserName() {
		return faxMailUserName;
	}

	/**
	 * 設定用にファクスメールユーザ名の値をセットします。
	 * 
	 * @param faxMailUserName ファクスメールユーザ名の値
	 * @return フィールド書込み可能フラグの値
	 * @throws IllegalArgumentException 引数で指定した値がNULLだった場合
	 */
	public boolean setFaxMailUserName(String faxMailUserName) throws IllegalArgumentException {

		// Same order as the fax address setter but without the clash check: unsupported fax or a
		// read-only field gives false before null is checked.
		if (!isFaxSupported()) {
			return false;
		}

		if (!isFaxMailUserNameWritable) {
			return false;
		}

		if (faxMailUserName == null) {
			throw new IllegalArgumentException("illegal parameter is specified.");
		}
		this.faxMailUserName = faxMailUserName;

		return isFaxMailUserNameWritable;
	}

	/**
	 * ファクスメールパスワードの値を取得します。
	 * 
	 * @return ファクスメールパスワードの値
	 */
	protected String getFaxMailPassWord() {
		// Returns the encoded value stored by setFaxMailPassWord, or null until that setter
		// succeeds, because passwords are never loaded from the device.
		return faxMailPassWord;

	}

	/**
	 * 設定用にファクスメールパスワードの値をセットします。
	 * 
	 * @param faxMailPassWord ファクスメールパスワードの値
	 * @return フィールド書込み可能フラグの値
	 * @throws IllegalArgumentException 引数で指定した値がNULLだった場合
	 */
	public boolean setFaxMailPassWord(String faxMailPassWord) throws IllegalArgumentException {

		if (!isFaxSupported()) {
			return false;
		}

		if (!isFaxMailPasswordWritable) {
			return false;
		}

		if (faxMailPassWord == null) {
			throw new IllegalArgumentException("illegal parameter is specified.");
		}
		// Stores the GWUtil.getBase64EncodeForGW result, like the SMTP password setter, and only
		// when fax is supported and the field is writable.
		this.faxMailPassWord = GWUtil.getBase64EncodeForGW(faxMailPassWord);

		return isFaxMailPasswordWritable;
	}

	/**
	 * 画像情報送信アドレスの値を取得します。
	 * 
	 * @return 画像情報送信アドレスの値
	 */
	public String getMailInfoAddress() {
		return mailInfoAddress;
	}

	/**
	 * 設定用に画像情報送信アドレスの値をセットします。
	 * 
	 * @param mailInfoAddress 画像情報送信アドレスの値
	 * @return フィールド書込み可能フラグの値
	 * @throws IllegalArgumentException 引数で指定した値がNULLだった場合
	 *                                  設定用にファクスメールアドレスと画像情報送信アドレスで同じ値をセットした場合
	 */
	public boolean setMailInfoAddress(String mailInfoAddress) throws IllegalArgumentException {

		// Unlike setFaxMailAddress there is no fax-support check, and null and the clash with
		// faxMailAddress are checked before writability, so a read-only mailInfoAddress still
		// throws for these inputs instead of returning false.
		if (mailInfoAddress == null) {
			throw new IllegalArgumentException("illegal parameter is specified.");
		}
		if (!("").equals(mailInfoAddress) && mailInfoAddress.equals(faxMailAddress)) {
			// Symmetric with the fax address check: with faxMailAddress "scan1", passing "scan1"
			// throws, while "" always passes this test.
			throw new IllegalArgumentException("mailInfoAddress and faxMailAddress cannot be set the same value.");
		}

		if (!isMailInfoAddressWritable) {
			return false;
		}

		this.mailInfoAddress = mailInfoAddress;

		return isMailInfoAddressWritable;
	}

	/**
	 * 画像情報送信ユーザ名の値を取得します。
	 * 
	 * @return 画像情報送信ユーザ名の値
	 */
	public String getMailInfoUserName() {
		return mailInfoUserName;
	}

	/**
	 * 設定用に画像情報送信ユーザ名の値をセットします。
	 * 
	 * @param mailInfoUserName 画像情報送信ユーザ名の値
	 * @return フィールド書込み可能フラグの値
	 * @throws IllegalArgumentException 引数で指定した値がNULLだった場合
	 */
	public boolean setMailInfoUserName(String mailInfoUserName) throws IllegalArgumentException {

		// Writability is checked before null, so on a read-only field null is quietly answered
		// with false; no fax-support check applies to mailInfo fields.
		if (!isMailInfoUserNameWritable) {
			return false;
		}

		if (mailInfoUserName == null) {
			throw new IllegalArgumentException("illegal parameter is specified.");
		}

		this.mailInfoUserName = mailInfoUserName;

		return isMailInfoUserNameWritable;
	}

	/**
	 * 画像情報送信パスワードの値を取得します。
	 * 
	 * @return 画像情報送信パスワードの値
	 */
	protected String getMailInfoPassWord() {
		return mailInfoPassWord;
	}

	/**
	 * 設定用に画像情報送信パスワードの値をセットします。
	 * 
	 * @param mailInfoPassWord 画像情報送信パスワードの値
	 * @return フィールド書込み可能フラグの値
	 * @throws IllegalArgumentException 引数で指定した値がNULLだった場合
	 */
	public boolean setMailInfoPassWord(String mailInfoPassWord) throws IllegalArgumentException {

		// Writable flag first, then null; a stored password is the encoded form, matching the
		// other password setters.
		if (!isMailInfoPasswordWritable) {
			return false;
		}

		if (mailInfoPassWord == null) {
			throw new IllegalArgumentException("illegal parameter is specified.");
		}
		this.mailInfoPassWord = GWUtil.getBase64EncodeForGW(mailInfoPassWord);

		return isMailInfoPasswordWritable;
	}

	/**
	 * インスタンスを逆シリアル化し、フィールドに値をセットします。
	 * 
	 * @throws DeviceManagementException DMWebServiceで例外が発生した場合
	 */
	private void deserializeInstance() throws DeviceManagementException {
		// Collects the names of readable fields so a single getObject call fetches them all; their
		// order follows the capability list.
		Vector getFields = new Vector();
		Vector fieldList = null;
		AclGetObject managedObject = null;

		// Each element is cast to RdhDmFieldCapability, so the capability Vector must hold only
		// that type or a ClassCastException leaves the constructor.
		for (int i = 0; i < capability.size(); i++) {
			RdhDmFieldCapability fieldCapability = (RdhDmFieldCapability) capability.get(i);

			// ファクスのサポートの有無を判断します
			// 書き込み権限はなくても、キーが存在していれば、ファクスはサポートされているものとします。
			if (fieldCapability.name.equals("faxMailAddress")) {
				faxSupported = true;
			}

			// These six flags must be set in this first loop, before any setter runs in the second
			// loop, because the fax and mailInfo setters store nothing while their flag is false;
			// writability of other fields is only used later by serializeInstance.
			if (fieldCapability.writable) {
				if (fieldCapability.name.equals("faxMailAddress")) {
					isFaxMailAddressWritable = true;
				} else if (fieldCapability.name.equals("faxMailUserName")) {
					isFaxMailUserNameWritable = true;
				} else if (fieldCapability.name.equals("faxMailPassWord")) {
					isFaxMailPasswordWritable = true;
				} else if (fieldCapability.name.equals("mailInfoAddress")) {
					isMailInfoAddressWritable = true;
				} else if (fieldCapability.name.equals("mailInfoUserName")) {
					isMailInfoUserNameWritable = true;
				} else if (fieldCapability.name.equals("mailInfoPassWord")) {
					isMailInfoPasswordWritable = true;
				}

			}
			// A field that is writable but not readable is never requested, so it keeps its
			// initial value here yet is still written by serializeInstance.
			if (fieldCapability.readable) {
				getFields.addElement(fieldCapability.name);
			}
		}

		// The Vector is copied into a String array of exactly its size; with no readable
		// capabilities an empty array is passed.
		managedObject =  dss.getObject(objectId, (String[])getFields.toArray(new String[getFields.size()]));
		// A null field list is tolerated and leaves every field at its initial value.
		fieldList = managedObject.getFieldList();
		if (fieldList != null) {
			RdhDmField field = null;
			for (int i = 0; i < fieldList.size(); i++) {
				field = (RdhDmField) fieldList.get(i);
				// Fields with a null value are skipped, which also keeps the option lookups below
				// from calling equals on null; names matched by no branch, including the three
				// passwords, are ignored.
				if (field.getValue() != null) {
					if ("adminMailAddress".equals(field.getName())) {
						// Cannot throw here, since the value was just checked for null.
						setAdminMailAddress(field.getValue());
					} else if ("receiveProtocol".equals(field.getName())) {
						// An unrecognised string yields null, and this check keeps the current
						// value instead of letting setReceiveProtocol throw; the same pattern is
						// used for every option field below.
						ReceiveProtocol receiveProtocol = ReceiveProtocol.getReceiveProtocolByString(field.getValue());
						if (receiveProtocol != null) {
							setReceiveProtocol(receiveProtocol);
						}
					} else if ("receiveIntervalSetting".equals(field.getName())) {
						ReceiveIntervalSetting receiveIntervalSetting = ReceiveIntervalSetting.getReceiveIntervalSettingByString(field.getValue());
						if (receiveIntervalSetting != null) {
							setReceiveIntervalSetting(receiveIntervalSetting);
						}
					} else if ("receiveIntervalTime".equals(field.getName())) {
						// Integer.parseInt turns "15" into 15 but throws NumberFormatException for
						// text such as "" or "15min", and that exception propagates out of the
						// constructor; the other numeric fields behave the same.
						setReceiveIntervalTime(Integer.parseInt(field.getValue()));
					} else if ("receiveMailSizeLimit".equals(field.getName())) {
						setReceiveMailSizeLimit(Integer.parseInt(field.getValue()));
					} else if ("serverMailHold".equals(field.getName())) {
						ServerMailHold serverMailHold = ServerMailHold.getServerMailHoldByString(field.getValue());
						if (serverMailHold != null) {
							setServerMailHold(serverMailHold);
						}
					} else if ("smtpServerName".equals(field.getName())) {
						setSmtpServerName(field.getValue());
					} else if ("smtpPortNumber".equals(field.getName())) {
						setSmtpPortNumber(Integer.parseInt(field.getValue()));
					} else if ("smtpAuth".equals(field.getName())) {
						// Boolean.valueOf gives true only for "true" in any letter case, so "TRUE"
						// sets true while "1" or "yes" set false; the Boolean is unboxed for the
						// setter.
						setSmtpAuth(Boolean.valueOf(field.getValue()));
					} else if ("smtpAuthMailAddress".equals(field.getName())) {
						setSmtpAuthMailAddress(field.getValue());
					} else if ("smtpAuthUserName".equals(field.getName())) {
						setSmtpAuthUserName(field.getValue());
					} else if ("smtpAuthEncryption".equals(field.getName())) {
						SmtpAuthEncryption smtpAuthEncryption = SmtpAuthEncryption.getSmtpAuthEncryptionByString(field.getValue());
						if (smtpAuthEncryption != null) {
							setSmtpAuthEncryption(smtpAuthEncryption);
						}
					} else if ("popBeforeSmtp".equals(field.getName())) {
						setPopBeforeSmtp(Boolean.valueOf(field.getValue()));
					} else if ("popAuthWaitTime".equals(field.getName())) {
						setPopAuthWaitTime(Integer.parseInt(field.getValue()));
					} else if ("pop3imap4serverName".equals(field.getName())) {
						// The key is "pop3imap4serverName" with lower-case i and s, and
						// RdhDmFieldPropForMail uses the same spelling; the two must change
						// together.
						setPop3Imap4ServerName(field.getValue());
					} else if ("pop3Imap4Encryption".equals(field.getName())) {
						Pop3Imap4Encryption pop3Imap4Encryption = Pop3Imap4Encryption.getPop3Imap4EncryptionByString(field.getValue());
						if (pop3Imap4Encryption != null) {
							setPop3Imap4Encryption(pop3Imap4Encryption);
						}
					} else if ("pop3ReceivePortNumber".equals(field.getName())) {
						setPop3ReceivePortNumber(Integer.parseInt(field.getValue()));
					} else if ("imap4ReceivePortNumber".equals(field.getName())) {
						setImap4ReceivePortNumber(Integer.parseInt(field.getValue()));
					} else if ("smtpReceivePortNumber".equals(field.getName())) {
						// Loading uses the protected setter, the only way this field is set.
						setSmtpReceivePortNumber(Integer.parseInt(field.getValue()));
					} else if ("faxMailAddress".equals(field.getName())) {
						// Goes through the public setter, so the value is kept only when fax is
						// supported and faxMailAddress is writable; a readable but read-only value
						// is not stored and the field stays "". If mailInfoAddress already holds
						// the same non-empty value, the setter throws out of the constructor.
						setFaxMailAddress(field.getValue());
					} else if ("faxMailUserName".equals(field.getName())) {
						setFaxMailUserName(field.getValue());
					} else if ("mailInfoAddress".equals(field.getName())) {
						// Kept only when mailInfoAddress is writable, and the setter throws if
						// faxMailAddress already holds the same non-empty value.
						setMailInfoAddress(field.getValue());
					} else if ("mailInfoUserName".equals(field.getName())) {
						setMailInfoUserName(field.getValue());
					}
				}
			}
		}
	}

	/**
	 * インスタンスをシリアル化し、値を保存フィールドに保存します。
	 * 
	 * @throws DeviceManagementException DMWebServiceで例外が発生した場合
	 */
	protected void serializeInstance() throws DeviceManagementException {

		// Both name and objectClass are the fixed string "delivery.mail", and oid is the id passed
		// to the constructor, so the update targets the same object that was loaded.
		RdhDmManagedObject managedObject = new RdhDmManagedObject();
		managedObject.name = "delivery.mail";
		managedObject.objectClass = "delivery.mail";
		managedObject.oid = objectId;
		RdhDmManagedObject updateObject = null;

		// 次回以降のためにフィールドを覚えておきます。
		// 更新対象が未設定であれば、書込み可能なフィールドをすべて対象にします。
		if (mailFieldsForUpdate.size() == 0) {
			// The list is filled only while empty, so later calls reuse the first set of names; if
			// no capability is writable it stays empty, is rebuilt on each call and an empty field
			// array is sent.
			for (int i = 0; i < capability.size(); i++) {
				RdhDmFieldCapability fieldCapability = (RdhDmFieldCapability) capability.get(i);
				if (fieldCapability.writable) {
					mailFieldsForUpdate.addElement(fieldCapability.name);
				}
			}
		}

		// Every writable name is sent, not only changed ones, so each call writes the current
		// value of all of them, including initial values such as 15 or 0 for fields never loaded.
		RdhDmFieldPropForMail fieldProp = new RdhDmFieldPropForMail(mailFieldsForUpdate, this);
		managedObject.fieldList = new RdhDmArrayOfField(fieldProp.getField());

		// A DeviceManagementException from the service is passed to the caller.
		dss.updateObject(managedObject);
	}

	/**
	 * DMWebServiceで使用するFieldオブジェクトの配列を保持するクラスです。
	 */
	protected static class RdhDmFieldPropForMail {

		/**
		 * Holds the built RdhDmField entries in the order of the names passed to the constructor.
		 */
		@SuppressWarnings("rawtypes")
		private Vector vc = new Vector();

		/**
		 * コンストラクタです。
		 * 
		 * @param fieldNames フィールド名のVector
		 * @param aSetting MailSettingのインスタンス
		 */
		@SuppressWarnings("unchecked")
		protected RdhDmFieldPropForMail(Vector fieldNames, MailSetting aSetting) {
			String valueStr = "";
			// Adds at most one field per name; a name with no branch adds nothing, so the
			// resulting array can be shorter than fieldNames.
			for (int i = 0; i < fieldNames.size(); i++) {
				String name = (String) fieldNames.get(i);

				// 第3引数はフィールドの型IDです (1:文字列, 3:整数, 4:真偽値, 5:列挙, 10:パスワード)
				if ("adminMailAddress".equals(name)) {
					// String fields are sent even when empty, because the setters only refuse
					// null.
					vc.add(new RdhDmField("adminMailAddress", aSetting.getAdminMailAddress(), RdhDmFieldType.DM_FIELD_STRING));
				} else if ("receiveProtocol".equals(name)) {
					// Option fields are sent as their toString wire value and left out while null;
					// ReceiveProtocol.IMAP4, for example, is sent as "IMAP4".
					if (aSetting.getReceiveProtocol() != null) {
						vc.add(new RdhDmField("receiveProtocol", aSetting.getReceiveProtocol().toString(),
								RdhDmFieldType.DM_FIELD_ENUM));
					}
				} else if ("receiveIntervalSetting".equals(name)) {
					if (aSetting.getReceiveIntervalSetting() != null) {
						vc.add(new RdhDmField("receiveIntervalSetting",
								aSetting.getReceiveIntervalSetting().toString(), RdhDmFieldType.DM_FIELD_ENUM));
					}
				} else if ("receiveIntervalTime".equals(name)) {
					// Integer.toString writes the value in decimal, so 15 becomes "15", the form
					// Integer.parseInt reads back in deserializeInstance.
					vc.add(new RdhDmField("receiveIntervalTime", Integer.toString(aSetting.getReceiveIntervalTime()),
							RdhDmFieldType.DM_FIELD_UNSIGNED_INT));
				} else if ("receiveMailSizeLimit".equals(name)) {
					vc.add(new RdhDmField("receiveMailSizeLimit", Integer.toString(aSetting.getReceiveMailSizeLimit()),
							RdhDmFieldType.DM_FIELD_UNSIGNED_INT));
				} else if ("serverMailHold".equals(name)) {
					// serverMailHold starts as null, so this field is omitted until the device or
					// a caller supplies a value.
					if (aSetting.getServerMailHold() != null) {
						vc.add(new RdhDmField("serverMailHold", aSetting.getServerMailHold().toString(),
								RdhDmFieldType.DM_FIELD_ENUM));
					}
				} else if ("smtpServerName".equals(name)) {
					vc.add(new RdhDmField("smtpServerName", aSetting.getSmtpServerName(), RdhDmFieldType.DM_FIELD_STRING));
				} else if ("smtpPortNumber".equals(name)) {
					vc.add(new RdhDmField("smtpPortNumber", Integer.toString(aSetting.getSmtpPortNumber()),
							RdhDmFieldType.DM_FIELD_UNSIGNED_INT));
				} else if ("smtpAuth".equals(name)) {
					// String.valueOf gives "true" or "false", which Boolean.valueOf reads back
					// correctly when loading.
					vc.add(new RdhDmField("smtpAuth", String.valueOf(aSetting.isSmtpAuth()), RdhDmFieldType.DM_FIELD_BOOLEAN));
				} else if ("smtpAuthMailAddress".equals(name)) {
					vc.add(new RdhDmField("smtpAuthMailAddress", aSetting.getSmtpAuthMailAddress(),
							RdhDmFieldType.DM_FIELD_STRING));
				} else if ("smtpAuthUserName".equals(name)) {
					vc.add(new RdhDmField("smtpAuthUserName", aSetting.getSmtpAuthUserName(), RdhDmFieldType.DM_FIELD_STRING));
				} else if ("smtpAuthPassWord".equals(name)) {
					// Passwords are added only after a setter has stored an encoded value; while
					// null the field is left out of the update.
					if (aSetting.getSmtpAuthPassWord() != null) {
						vc.add(new RdhDmField("smtpAuthPassWord", aSetting.getSmtpAuthPassWord(),
								RdhDmFieldType.DM_FIELD_PASSWORD));
					}
				} else if ("smtpAuthEncryption".equals(name)) {
					if (aSetting.getSmtpAuthEncryption() != null) {
						vc.add(new RdhDmField("smtpAuthEncryption", aSetting.getSmtpAuthEncryption().toString(),
								RdhDmFieldType.DM_FIELD_ENUM));
					}
				} else if ("popBeforeSmtp".equals(name)) {
					vc.add(new RdhDmField("popBeforeSmtp", String.valueOf(aSetting.isPopBeforeSmtp()),
							RdhDmFieldType.DM_FIELD_BOOLEAN));
				} else if ("popAuthWaitTime".equals(name)) {
					vc.add(new RdhDmField("popAuthWaitTime", Integer.toString(aSetting.getPopAuthWaitTime()),
							RdhDmFieldType.DM_FIELD_UNSIGNED_INT));
				} else if ("pop3imap4serverName".equals(name)) {
					// Uses the same "pop3imap4serverName" spelling as deserializeInstance.
					vc.add(new RdhDmField("pop3imap4serverName", aSetting.getPop3Imap4ServerName(),
							RdhDmFieldType.DM_FIELD_STRING));
				} else if ("pop3Imap4Encryption".equals(name)) {
					if (aSetting.getPop3Imap4Encryption() != null) {
						vc.add(new RdhDmField("pop3Imap4Encryption", aSetting.getPop3Imap4Encryption().toString(),
								RdhDmFieldType.DM_FIELD_ENUM));
					}
				} else if ("pop3ReceivePortNumber".equals(name)) {
					vc.add(new RdhDmField("pop3ReceivePortNumber", Integer.toString(aSetting.getPop3ReceivePortNumber()),
							RdhDmFieldType.DM_FIELD_UNSIGNED_INT));
				} else if ("imap4ReceivePortNumber".equals(name)) {
					vc.add(new RdhDmField("imap4ReceivePortNumber",
							Integer.toString(aSetting.getImap4ReceivePortNumber()), RdhDmFieldType.DM_FIELD_UNSIGNED_INT));
				} else if ("smtpReceivePortNumber".equals(name)) {
					// Written whenever the name is in the list, even though public callers cannot
					// change this value.
					vc.add(new RdhDmField("smtpReceivePortNumber", Integer.toString(aSetting.getSmtpReceivePortNumber()),
							RdhDmFieldType.DM_FIELD_UNSIGNED_INT));
				} else if ("faxMailAddress".equals(name)) {
					vc.add(new RdhDmField("faxMailAddress", aSetting.getFaxMailAddress(), RdhDmFieldType.DM_FIELD_STRING));
				} else if ("faxMailUserName".equals(name)) {
					vc.add(new RdhDmField("faxMailUserName", aSetting.getFaxMailUserName(), RdhDmFieldType.DM_FIELD_STRING));
				} else if ("faxMailPassWord".equals(name)) {
					// Like the SMTP password, sent in encoded form and only once a setter has
					// stored it.
					if (aSetting.getFaxMailPassWord() != null) {
						vc.add(new RdhDmField("faxMailPassWord", aSetting.getFaxMailPassWord(),
								RdhDmFieldType.DM_FIELD_PASSWORD));
					}
				} else if ("mailInfoAddress".equals(name)) {
					vc.add(new RdhDmField("mailInfoAddress", aSetting.getMailInfoAddress(), RdhDmFieldType.DM_FIELD_STRING));
				} else if ("mailInfoUserName".equals(name)) {
					vc.add(new RdhDmField("mailInfoUserName", aSetting.getMailInfoUserName(), RdhDmFieldType.DM_FIELD_STRING));
				} else if ("mailInfoPassWord".equals(name)) {
					if (aSetting.getMailInfoPassWord() != null) {
						vc.add(new RdhDmField("mailInfoPassWord", aSetting.getMailInfoPassWord(),
								RdhDmFieldType.DM_FIELD_PASSWORD));
					}
				}
			}
		}

		/**
		 * RdhDmFieldの配列で返します。
		 * 
		 * @return RdhDmFieldの配列
		 */
		protected RdhDmField[] getField() {
			// Copies vc into a new array of exactly its current size, so each call returns a fresh
			// array with the same elements.
			return (RdhDmField[]) vc.toArray(new RdhDmField[vc.size()]);
		}
	}

	/**
	 * 受信プロトコルのオプションを定義したクラスです。
	 */
	public static class ReceiveProtocol {

		/**
		 * The initializer is replaced by the constructor argument; with the constructor private,
		 * the three constants below are the instances created, so values can be compared with ==.
		 */
		private String protocol = "POP3";

		public static final ReceiveProtocol POP3 = new ReceiveProtocol("POP3");

		public static final ReceiveProtocol IMAP4 = new ReceiveProtocol("IMAP4");

		public static final ReceiveProtocol SMTP = new ReceiveProtocol("SMTP");

		/**
		 * コンストラクタです。
		 * 
		 * @param protocol 受信プロトコルの文字列値
		 */
		private ReceiveProtocol(String protocol) {
			this.protocol = protocol;
		}

		/**
		 * 文字列化した値を取得します。
		 * 
		 * @return 文字列化した値
		 */
		public String toString() {
			// Returns the exact wire string that getReceiveProtocolByString accepts, so the two
			// round-trip.
			return protocol;
		}

		/**
		 * 文字列からReceiveProtocolに変換します
		 * @param aProtocol プロトコル値
		 * @return ReceiveProtocol値
		 */
		protected static ReceiveProtocol getReceiveProtocolByString(String aProtocol) {
			// Matching is exact and case-sensitive: "POP3" gives POP3 while "pop3" gives null. The
			// argument must not be null because equals is called on it; deserializeInstance skips
			// null values before calling this.
			if (aProtocol.equals("POP3")) {
				return POP3;
			} else if (aProtocol.equals("IMAP4")) {
				return IMAP4;
			} else if (aProtocol.equals("SMTP")) {
				return SMTP;
			} else {
				return null;
			}
		}
	}

	/**
	 * 受信間隔設定のオプションを定義したクラスです。
	 */
	public static class ReceiveIntervalSetting {

		/**
		 * Replaced by the constructor argument, leaving ON and OFF as the constants in use.
		 */
		private String receiveIntervalSetting = "ON";

		public static final ReceiveIntervalSetting ON = new ReceiveIntervalSetting("ON");

		public static final ReceiveIntervalSetting OFF = new ReceiveIntervalSetting("OFF");

		/**
		 * コンストラクタです。
		 * 
		 * @param receiveIntervalSetting 受信間隔設定の文字列値
		 */
		private ReceiveIntervalSetting(String receiveIntervalSetting) {
			this.receiveIntervalSetting = receiveIntervalSetting;
		}

		/**
		 * 文字列化した値を取得します。
		 * 
		 * @return 文字列化した値
		 */
		public String toString() {
			// Gives "ON" or "OFF", the strings getReceiveIntervalSettingByString maps back.
			return receiveIntervalSetting;
		}

		/**
		 * 文字列からReceiveIntervalSettingに変換します
		 * @param aReceiveIntervalSetting ReceiveIntervalSetting値
		 * @return ReceiveIntervalSetting値
		 */
		protected static ReceiveIntervalSetting getReceiveIntervalSettingByString(String aReceiveIntervalSetting) {
			// Case-sensitive; any other string, such as "on", yields null and the caller keeps the
			// current setting. A null argument would throw NullPointerException.
			if (aReceiveIntervalSetting.equals("ON")) {
				return ON;
			} else if (aReceiveIntervalSetting.equals("OFF")) {
				return OFF;
			} else {
				return null;
			}
		}
	}

	/**
	 * ServerMailHoldのオプションを定義したクラスです。
	 */
	public static class ServerMailHold {

		/**
		 * Replaced by the constructor argument; NOT, ALL and ERROR are the constants in use.
		 */
		private String serverMailHold = "NOT";

		public static final ServerMailHold NOT = new ServerMailHold("NOT");

		public static final ServerMailHold ALL = new ServerMailHold("ALL");

		public static final ServerMailHold ERROR = new ServerMailHold("ERROR");

		/**
		 * コンストラクタです。
		 * 
		 * @param serverMailHold サーバメール保存の文字列値
		 */
		private ServerMailHold(String serverMailHold) {
			this.serverMailHold = serverMailHold;
		}

		/**
		 * 文字列化した値を取得します。
		 * 
		 * @return 文字列化した値
		 */
		public String toString() {
			return this.serverMailHold;
		}

		/**
		 * 文字列からServerMailHoldに変換します
		 * @param aServerMailHold ServerMailHold値
		 * @return ServerMailHold値
		 */
		protected static ServerMailHold getServerMailHoldByString(String aServerMailHold) {
			// Exact match only, returning null for anything else, such as "all"; the argument must
			// be non-null.
			if (aServerMailHold.equals("NOT")) {
				return NOT;
			} else if (aServerMailHold.equals("ALL")) {
				return ALL;
			} else if (aServerMailHold.equals("ERROR")) {
				return ERROR;
			} else {
				return null;
			}
		}
	}

	/**
	 * SmtpAuthEncryptionのオプションを定義したクラスです。
	 */
	public static class SmtpAuthEncryption {

		/**
		 * "AUTO" is only the initializer and is replaced by the constructor; TRUE, FALSE and AUTO
		 * here are wire strings, not Java booleans.
		 */
		private String smtpAuthEncryption = "AUTO";

		public static final SmtpAuthEncryption TRUE = new SmtpAuthEncryption("TRUE");

		public static final SmtpAuthEncryption FALSE = new SmtpAuthEncryption("FALSE");

		public static final SmtpAuthEncryption AUTO = new SmtpAuthEncryption("AUTO");

		/**
		 * コンストラクタです。
		 * 
		 * @param smtpAuthEncryption SMTP認証暗号化の文字列値
		 */
		private SmtpAuthEncryption(String smtpAuthEncryption) {
			this.smtpAuthEncryption = smtpAuthEncryption;
		}

		/**
		 * 文字列化した値を取得します。
		 * 
		 * @return 文字列化した値
		 */
		public String toString() {
			return this.smtpAuthEncryption;
		}

		/**
		 * 文字列からSmtpAuthEncryptionに変換します
		 * @param aSmtpAuthEncryption SmtpAuthEncryption値
		 * @return SmtpAuthEncryption値
		 */
		protected static SmtpAuthEncryption getSmtpAuthEncryptionByString(String aSmtpAuthEncryption) {
			// Exact, case-sensitive match: "TRUE" gives TRUE, "true" gives null and leaves the
			// SMTP encryption unchanged when loading.
			if (aSmtpAuthEncryption.equals("TRUE")) {
				return TRUE;
			} else if (aSmtpAuthEncryption.equals("FALSE")) {
				return FALSE;
			} else if (aSmtpAuthEncryption.equals("AUTO")) {
				return AUTO;
			} else {
				return null;
			}
		}
	}

	/**
	 * Pop3Imap4Encryptionのオプションを定義したクラスです。
	 */
	public static class Pop3Imap4Encryption {

		/**
		 * Replaced by the constructor argument; the three constants share their strings with
		 * SmtpAuthEncryption but are a separate type.
		 */
		private String pop3Imap4Encryption = "AUTO";

		public static final Pop3Imap4Encryption TRUE = new Pop3Imap4Encryption("TRUE");

		public static final Pop3Imap4Encryption FALSE = new Pop3Imap4Encryption("FALSE");

		public static final Pop3Imap4Encryption AUTO = new Pop3Imap4Encryption("AUTO");

		/**
		 * コンストラクタです。
		 * 
		 * @param pop3Imap4Encryption POP3/IMAP4暗号化の文字列値
		 */
		private Pop3Imap4Encryption(String pop3Imap4Encryption) {
			this.pop3Imap4Encryption = pop3Imap4Encryption;
		}

		/**
		 * 文字列化した値を取得します。
		 * 
		 * @return 文字列化した値
		 */
		public String toString() {
			return this.pop3Imap4Encryption;
		}

		/**
		 * 文字列からPop3Imap4Encryptionに変換します
		 * @param aPop3Imap4Encryption Pop3Imap4Encryption値
		 * @return Pop3Imap4Encryption値
		 */
		protected static Pop3Imap4Encryption getPop3Imap4EncryptionByString(String aPop3Imap4Encryption) {
			// Same mapping as SmtpAuthEncryption: exact strings only, null for anything else, and
			// a null argument would throw.
			if (aPop3Imap4Encryption.equals("TRUE")) {
				return TRUE;
			} else if (aPop3Imap4Encryption.equals("FALSE")) {
				return FALSE;
			} else if (aPop3Imap4Encryption.equals("AUTO")) {
				return AUTO;
			} else {
				return null;
			}
		}
	}
}
