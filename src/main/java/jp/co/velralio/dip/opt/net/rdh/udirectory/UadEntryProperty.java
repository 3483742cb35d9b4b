/*
 * Names the property keys of a uDirectory entry as plain strings. Keys for common entry data have
 * no prefix, while each sub-record uses a "group:" prefix such as auth:, mail:, fax: or
 * remoteFolder:, joined directly to the attribute name. Eight of the ten prefixed groups also have
 * an *_EXIST constant that is just the bare prefix, so a key belongs to a group exactly when it
 * starts with that constant. The ipfax: and faxRelay: keys have no such constant. Names like
 * password and passwordEncoding recur under several prefixes, so only the full prefixed string
 * identifies a key.
 */
package jp.co.velralio.dip.opt.net.rdh.udirectory;

/**
 * 機器登録情報を保持するクラス
 */
public class UadEntryProperty {

	// 機器共通情報
	/** 定数:種別 */
	public static final String ENTRY_TYPE = "entryType";
	/** 定数:ID */
	public static final String ID = "id";
	/** 定数:名称 */
	public static final String NAME = "name";
	/** 定数:ふりがな */
	public static final String PHONETIC_NAME = "phoneticName";
	/** 定数:正式名称 */
	public static final String LONG_NAME = "longName";
	/** 定数:索引 */
	public static final String INDEX = "index";
	/** 定数:ユーザ */
	public static final String IS_USER = "isUser";
	/** 定数:グループ */
	public static final String IS_GROUP = "isGroup";
	/** 定数:組み込み済みユーザ */
	public static final String IS_BUILT_IN_USER = "isBuiltInUser";
	/** 定数:組み込み済みグループ */
	public static final String IS_BUILT_IN_GROUP = "isBuiltInGroup";
	/** 定数:組み込み済みエントリ */
	public static final String BUILT_IN = "builtIn";
	/** 定数:ACLポリシー */
	public static final String ACCESS_CONTROL_POLICY = "accessControlPolicy";
	/** 定数:パスワード暗号設定 */
	public static final String PASSWORD_ENCODING = "passwordEncoding";
	/** 定数:宛先 */
	public static final String IS_DESTINATION = "isDestination";
	/** 定数:送信元 */
	public static final String IS_SENDER = "isSender";

	// auth情報
	public static final String AUTH_EXIST = "auth:";
	/** 定数:ユーザ名 */
	public static final String AUTH_NAME = "auth:name";
	/** 定数:パスワード */
	public static final String AUTH_PASSWORD = "auth:password";

	// password情報
	public static final String PWD_EXIST = "password:";
	/**
	 * Key for the password attribute of the password: group, whose prefix is PWD_EXIST. The
	 * unprefixed PASSWORD_ENCODING key "passwordEncoding" does not start with "password:" because
	 * of the colon, so it stays outside this group.
	 */
	public static final String PWD_PASSWORD = "password:password";
	/**
	 * Like the other PWD_* keys, this is the group prefix followed directly by the attribute name,
	 * with no further separator.
	 */
	public static final String PWD_USED_FOR_MAIL_SENDER = "password:usedForMailSender";
	public static final String PWD_USED_FOR_REMOTE_FOLDER = "password:usedForRemoteFolder";
	/**
	 * Distinct from PASSWORD_ENCODING, REMOTEFOLDER_PASSWORD_ENCODING, LDAP_PASSWORD_ENCODING and
	 * SMTP_PASSWORD_ENCODING. All of them share the attribute name passwordEncoding and differ
	 * only in prefix.
	 */
	public static final String PWD_PASSWORD_ENCODING = "password:passwordEncoding";

	// mailアドレス情報
	public static final String MAIL_EXIST = "mail:";
	/** 定数:アドレス */
	public static final String MAIL_ADDRESS = "mail:address";
	/** 定数:直接配布 */
	public static final String MAIL_IS_DIRECTSMTP = "mail:isDirectSMTP";
	/** 定数:パラメータ */
	public static final String MAIL_PARAMETER = "mail:parameter";

	// ファクス情報
	public static final String FAX_EXIST = "fax:";
	/** 定数:ファクス番号 */
	public static final String FAX_NUMBER = "fax:number";
	/** 定数:ライン種別 */
	public static final String FAX_LINE_TYPE = "fax:lineType";
	/** 定数:海外送信 */
	public static final String FAX_IS_ABROAD = "fax:isAbroad";
	/** 定数:パラメータ */
	public static final String FAX_PARAMETER = "fax:parameter";

	/** 定数:アドレス */
	public static final String IPFAX_ADDRESS = "ipfax:address";
	/** 定数:パラメータ */
	public static final String IPFAX_PARAMETER = "ipfax:parameter";
	/** 定数:プロトコルタイプ */
	public static final String IPFAX_TYPE = "ipfax:type";

	// ファクス付加情報
	public static final String FAXAUX_EXIST = "faxAux:";
	/** 定数:ttiにのみ設定できる半角(4桁) */
	public static final String FAXAUX_TTINO = "faxAux:ttiNo";
	/** 定数:ttiとglobalに設定できる半角アルファベットのみ(英数字と記号) */
	public static final String FAXAUX_LABEL1 = "faxAux:label1";
	/** 定数:ttiとglobalに設定できる半角(SJISの一般的な文字) */
	public static final String FAXAUX_LABEL2_STRING = "faxAux:label2String";
	/** 定数:テキストデータ登録文書番号(0001~0200) */
	public static final String FAXAUX_MESSAGENO = "faxAux:messageNo";

	/** 定数:番号 */
	public static final String FAXRELAY_NUMBER = "faxRelay:numbers";

	// 共有フォルダ情報
	public static final String REMOTEFOLDER_EXIST = "remoteFolder:";
	/** 定数:種別 */
	public static final String REMOTEFOLDER_TYPE = "remoteFolder:type";
	/** 定数:サーバ名 */
	public static final String REMOTEFOLDER_SERVERNAME = "remoteFolder:serverName";
	/** 定数:パス */
	public static final String REMOTEFOLDER_PATH = "remoteFolder:path";
	/** 定数:アカウント名 */
	public static final String REMOTEFOLDER_ACCOUNT_NAME = "remoteFolder:accountName";
	/** 定数:パスワード */
	public static final String REMOTEFOLDER_PASSWORD = "remoteFolder:password";
	/** 定数:ポート */
	public static final String REMOTEFOLDER_PORT = "remoteFolder:port";
	/** 定数:文字コード */
	public static final String REMOTEFOLDER_CHARACTER_ENCODING = "remoteFolder:characterEncoding";
	/** 定数:パスワード暗号設定 */
	public static final String REMOTEFOLDER_PASSWORD_ENCODING = "remoteFolder:passwordEncoding";
	/** 定数:選択ステータス */
	public static final String REMOTEFOLDER_SELECT = "remoteFolder:select";
	/** 定数:ログオンモード */
	public static final String REMOTEFOLDER_LOGON_MODE =  "remoteFolder:logonMode";
	
	// LDAP情報
	public static final String LDAP_EXIST = "ldap:";
	/** 定数:アカウント名 */
	public static final String LDAP_ACCOUNTNAME = "ldap:accountName";
	/** 定数:パスワード */
	public static final String LDAP_PASSWORD = "ldap:password";
	/** 定数:パスワード暗号設定 */
	public static final String LDAP_PASSWORD_ENCODING="ldap:passwordEncoding";
	/** 定数:選択ステータス */
	public static final String LDAP_SELECT="ldap:select";

	// SMTP情報
	public static final String SMTP_EXIST = "smtp:";
	/** 定数:アカウント名 */
	public static final String SMTP_ACCOUNTNAME = "smtp:accountName";
	/** 定数:パスワード */
	public static final String SMTP_PASSWORD = "smtp:password";
	/** 定数:パスワード暗号設定 */
	public static final String SMTP_PASSWORD_ENCODING="smtp:passwordEncoding";
	/** 定数:選択ステータス */
	public static final String SMTP_SELECT="smtp:select";
	
	/** 定数:タグID */
	public static final String TAG_ID="tagId";
}
