/*
 * Gathers, as public static final Strings, the property names for delivery-related settings: mail
 * gateway receiving, SMTP and POP3/IMAP4 servers, primary and secondary delivery servers, filing
 * limits, ScanRouter delivery limits, and an encoding key and scheme. The class has no methods or
 * state and only supplies literals. Every constant is a compile-time String constant, so Java
 * inlines its value into each referring class, and changing a literal here means recompiling those
 * classes too. Constant names and literals do not always match; for example, CURRENT_PRINT holds
 * "concurrentPrint", so the literal is what counts.
 */
package jp.co.velralio.dip.opt.net.rdh.devicemanagement;

/**
 * 機能：配信設定用情報を保持するクラス。<br>
 */
public class DeliveryProperty
{
	
	/* MailGateway メール配信設定用*/
	/** 管理者メールアドレス */
	public static final String ADMIN_MAIL_ADDRESS = "adminMailAddress";
    /** 受信プロトコル */
    public static final String RECEIVE_PROTOCOL = "receiveProtocol";
    /** 受信間隔設定 */
    public static final String RECEIVE_INTERVAL_SETTING = "receiveIntervalSetting";
    /** 受信間隔時間 */
    public static final String RECEIVE_INTERVAL_TIME = "receiveIntervalTime";
    /** 受信メールサイズ制限 */
    public static final String RECEIVE_MAIL_SIZE_LIMIT = "receiveMailSizeLimit";
    /** サーバーメール保持設定 */
    public static final String SERVER_MAIL_HOLD = "serverMailHold";
  
    /** SmtpServerSetting メール配信設定用*/
     /** SMTPサーバ名 */
    public static final String SMTP_SERVER_NAME = "smtpServerName";
    /** SMTP通信ポート番号 */
    public static final String SMTP_PORT_NUMBER = "smtpPortNumber";
    /** SMTP認証 */
    public static final String SMTP_AUTH = "smtpAuth";
    /** SMTP認証用メールアドレス */
    public static final String SMTP_AUTH_MAIL_ADDRESS = "smtpAuthMailAddress";
    /** SMTP認証用ユーザ名 */
    public static final String SMTP_AUTH_USER_NAME = "smtpAuthUserName";
    /** SMTP認証用パスワード */
    public static final String SMTP_AUTH_PASSWORD = "smtpAuthPassWord";
    /** SMTP暗号化 */
    public static final String SMTP_AUTH_ENCRYPTION = "smtpAuthEncryption";
    /** POP before SMTP */
    public static final String POP_BEFORE_SMTP = "popBeforeSmtp";
    /** POP認証待機時間 */
    public static final String POP_AUTH_WAIT_TIME = "popAuthWaitTime";
    /** POP3/IMAP4サーバ名 */
    public static final String POP3_IMAP4_SERVER_NAME = "pop3imap4serverName";
    /** POP3/IMAP4暗号化設定　*/
    public static final String POP3_IMAP4_ENCRYPTION = "pop3Imap4Encryption";
    /** POP3受信ポート番号 */
    public static final String POP3_RECEIVE_PORT_NUMBER ="pop3ReceivePortNumber";
    /** IMAP4受信ポート番号 */
    public static final String IMAP4_RECEIVE_PORT_NUMBER = "imap4ReceivePortNumber";
    /** SMTP受信ポート番号 */
    public static final String SMTP_RECEIVE_PORT_NUMBER = "smtpReceivePortNumber";
    /** ファクス」メールアドレス */
    public static final String FAX_MAIL_ADDRESS = "faxMailAddress";
    /** ファクス」メールユーザー名 */
    public static final String FAX_MAIL_USER_NAME = "faxMailUserName";
    /** ファクス」メールパスワード */
    public static final String FAX_MAIL_PASSWORD = "faxMailPassWord";
    /** インフォメーションメールアドレス */
    public static final String MAIL_INFO_ADDRESS = "mailInfoAddress";
    /** インフォメーションメールアドレス メールユーザー名 */
    public static final String MAIL_INFO_USER_NAME = "mailInfoUserName";
    /** インフォメーションメールアドレス メールパスワード */
    public static final String MAIL_INFO_PASSWORD = "mailInfoPassWord";
    
    /** MailGateway プロパティ共通*/
	/** ユーザ名 */
    public static final String USER_NAME = "userName";
    /** パスワード */
    public static final String PASSWORD = "passWord"; 
        
    /* ServiceState */
    /**isActive **/
    public static final String IS_ACTIVE ="isActive";

    /* プロパティ名 */
    public static final String CURRENT_PRINT = "concurrentPrint";
    /**
     * Holds the literal "byCodeReceiveOnly" under a matching name; like the rest of this block it
     * has no descriptive note, so the string itself is its only definition.
     */
    public static final String BY_CODE_RECEIVE_ONLY = "byCodeReceiveOnly";
    /**
     * Holds "serverType", which is a property name and not a server type value; the ftp scheme
     * constant further down is a different kind of constant, a value.
     */
    public static final String SERVER_TYPE = "serverType";
    /**
     * The literal spells "userDirectorycommentSupported" with a lowercase c in comment, unlike the
     * constant name's word split; String.equals is case-sensitive, so retyping it as
     * "userDirectoryCommentSupported" would give a different key.
     */
    public static final String USER_DIRECTORY_COMMENT_SUPPORTED = "userDirectorycommentSupported";
    /**
     * Holds "directMailAddressSupported"; like the other Supported names in this block, it is only
     * a key string and carries no default value or type.
     */
    public static final String DIRECT_MAIL_ADDRESS_SUPPORTED = "directMailAddressSupported";
    /**
     * Holds "mdnSupported"; the lowercase mdn prefix in the literal must be kept as written,
     * because the capitalisation in the constant's name is not part of the value.
     */
    public static final String MDN_SUPPORTED = "mdnSupported";
    /**
     * Holds "autoSynchronizeSupported", a key name only; this class gives no type or range for the
     * value stored under it.
     */
    public static final String AUTO_SYNCHRONIZE_SUPPORTED = "autoSynchronizeSupported";
    /**
     * Holds "faxDeliverySupported"; the faxMailAddress, faxMailUserName and faxMailPassWord keys
     * above are separate names, so this one cannot stand in for them.
     */
    public static final String FAX_DELIVERY_SUPPORTED = "faxDeliverySupported";
    /**
     * Holds "senderAddressProtected", which differs from SENDER_ADDRESS_PROTECTION_SUPPORTED
     * further down ("senderAddressProtectionSupported"); the two literals are distinct keys and
     * are not interchangeable.
     */
    public static final String SENDER_ADDRESS_PROTECTED = "senderAddressProtected";
    /**
     * The constant's name reads USER_EXTERNAL_USER_CODE, but its literal is "useExternalUserCode",
     * with "use" rather than "user"; anything referencing this constant gets the literal, so the
     * name is no guide for retyping the string.
     */
    public static final String USER_EXTERNAL_USER_CODE = "useExternalUserCode";
    /**
     * The name ends in _SUPPORTED, but the literal is "senderAddressMandatory" with no Supported
     * suffix; the literal, not the constant's name, is the value any reference obtains.
     */
    public static final String SENDER_ADDRESS_MANDATORY_SUPPORTED = "senderAddressMandatory";
    
    /** スキームの種類 */
    /** FTP */
    public static final String SERVER_SCHEME_FTP = "ftp";
    
    /* DeliveryServerSetting プロパティ */
    /** プライマリサーバスキーム */
    public static final String PRIMARY_SERVER_SCHEME = "primaryServerScheme";
    /** プライマリサーバIPアドレス */
    public static final String PRIMARY_SERVER_IP_ADDRESS = "primaryServerIPAddress";
    /** プライマリサーバーポート番号 */
    public static final String PRIMARY_SERVER_PORT_NO = "primaryServerPortNo";
    /** プライマリサーバーURLパス */
    public static final String PRIMARY_SERVER_URL_PATH = "primaryServerUrlPath";
    
    /** セカンダリサーバースキーム */
    public static final String SECONDARY_SERVER_SCHEME = "secondaryServerScheme";
    /** セカンダリサーバーIPアドレス */
    public static final String SECONDARY_SERVER_IP_ADDRESS = "secondaryServerIPAddress";
    /** セカンダリサーバーポート番号 */
    public static final String SECONDARY_SERVER_PORT_NO = "secondaryServerPortNo";
    /** セカンダリサーバーURLパス */ 
    public static final String SECONDARY_SERVER_URL_PATH = "secondaryServerUrlPath";
    
    /* PrimaryFilingFunctionSettings プロパティ */
    /** 最大ディレクトリエントリー */
    public static final String MAX_ENTRY = "maxEntry";
    /** 最大アカウントエントリー */
    public static final String MAX_ACCOUNT_ENTRY = "maxAccountEntry";
    /** 最大グループエントリー */
    public static final String MAX_GROUP_ENTRY = "maxGroupEntry";
    /** 最大グループ当たりのアカウント数 */
    public static final String MAX_ACCOUNT_PER_GROUP = "maxAccountPerGroup";
    /** アカウント名の最大サイズ */
    public static final String MAX_ACCOUNT_NAME_SIZE = "maxAccountNameSize";
    /** アカウントディスプレイネームの最大サイズ */
    public static final String MAX_ACCOUNT_DISPLAY_NAME_SIZE = "maxAccountDisplayNameSize"; 
    /** グループ名の最大サイズ */
    public static final String MAX_GROUP_NAME_SIZE = "maxGroupNameSize";
    /** グループディスプレイネームの最大サイズ */
    public static final String MAX_GROUP_DISPLAY_NAME_SIZE = "maxGroupDisplayNameSize";
    /** コメントの最大サイズ */
    public static final String MAX_GCOMMENT_SIZE = "maxCommentSize";
    
    /* DeliveryServerFunctionalSettings プロパティ */
    /** セカンダリ配信サーバー 設定利用可否 **/
    public static final String SECONDARY_SERVER_SUPPORTED = "secondaryServerSupported";
    /** 送信者アドレス保護可否 **/
    public static final String SENDER_ADDRESS_PROTECTION_SUPPORTED = "senderAddressProtectionSupported";
    
    /* ScanRouter DeliveryIncemetalBackupSettings プロパティ */
    /** 最大件数 */ 
    public static final String MAX_INDEX = "maxIndex";
    
    /* ScanRouter DeliverySettings プロパティ */
   /** 最大配信数 */  
    public static final String MAX_NUM_OF_SCAN_DELIVERY = "maxNumOfScanDelivery";
     /** 最大送信数 */ 
    public static final String MAX_NUM_OF_SCAN_RECEIVER = "maxNumOfScanReceiver";
    /** 件名Tag文字列の最大入力文字数 */
    public static final String MAX_LENGTH_OF_SCAN_SUBJECT = "maxLengthOfScanSubject";
    /** ScanRouterの配信サーバーでのRdhticket処理の機能 */
    public static final String DELIVERY_SERVER_RDH_TICKET_SUPPORTED = "deliveryServerRdhTicketSupported";
    /** ScanRouterの配信サーバーでのセキュリティ機能 */
    public static final String DELIVERY_SERVER_SECURITY_SUPPORTED = "deliveryServerSecuritySupported";
    
    /* encodingKy プロパティ */
    /* エンコード鍵 */ 
    public static final String ENCODING_KEY = "encodingKey";
    /* エンコード種類 */
    public static final String ENCODING_SHCEME_SUPPORTED = "encodingScheme";
}
