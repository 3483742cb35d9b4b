package jp.co.velralio.dip.opt.net.rdh.devicemanagement;

/**
 * 機能名：LDAP認証設定機能のACLプロパティ名より構成される固有値定数マッピングクラス<br>
 * <br>
 * 本クラスでは、以下のACLオブジェクトクラス/ACLオブジェクトID/Propertyフィールド名に対し固定値を管理する<br>
 * (1)LDAPサーバー設定のフィールド名<br>
 * 	dispname:動的コンテンツ設定名前<br>
 * 	dispnameBufferSize:動的コンテンツ設定名前の最大長さ<br>
 * 	hostname:動的コンテンツ設定ホスト名<br>
 * 	hostnameBufferSize:動的コンテンツ設定ホスト最大長さ<br>
 * 	dn:動的コンテンツ設定ベースDN<br>
 * 	dnBufferSize:動的コンテンツ設定ベースDNの最大長さ<br>
 * 	userId:動的コンテンツ設定ユーザID<br>
 * 	userIdBufferSize:動的コンテンツ設定ユーザIDの最大長さ<br>
 * 	password:動的コンテンツ設定パスワード<br>
 * 	passwordBufferSize:動的コンテンツ設定パスワードの最大長さ<br>
 * 	ldapCharcode:動的コンテンツ設定LDAPキャラクタコード<br>
 * 	port:動的コンテンツ設定ポート<br>
 * 	ssl:動的コンテンツ設定SSL/TLS<br>
 * 	bind:動的コンテンツ設定バインド方法<br>
 * 	ldapinfoRegistered:動的コンテンツ設定LDAP登録情報<br>
 * 	realm:動的コンテンツ設定Kerberos<br>
 * 	cnAttr:動的コンテンツ設定属性情報＿アカウント名<br>
 * 	cnAttrBufferSize:動的コンテンツ設定属性情報＿アカウント名 最大バッファ<br>
 * 	mailAttr:動的コンテンツ設定属性情報＿メール<br>
 * 	mailAttrBufferSize:動的コンテンツ設定属性情報＿メール 最大バッファ<br>
 * 	faxAttr:動的コンテンツ設定属性情報＿ファックス<br>
 * 	faxAttrBufferSize:動的コンテンツ設定属性情報＿ファックス 最大バッファ<br>
 * 	oAttr:動的コンテンツ設定属性情報＿会社名<br>
 * 	oAttrBufferSize:動的コンテンツ設定属性情報＿会社名 最大バッファ<br>
 * 	ouAttr:動的コンテンツ設定属性情報＿部署名<br>
 * 	ouAttrBufferSize:動的コンテンツ設定属性情報＿部署名 最大バッファ<br>
 * 	sub1Attrdisp:動的コンテンツ設定属性情報＿副を分類<br>
 * 	sub1AttrdispBufferSize:動的コンテンツ設定属性情報＿副を分類 最大バッファ<br>
 * 	sub1Attr:動的コンテンツ設定属性情報＿副もリファレンスする<br>
 * 	sub1AttrBufferSize:動的コンテンツ設定ホスト属性情報＿副をリファレンスする 最大バッファ<br>
 * 	option:動的コンテンツ設定検索はGlobal Catalogを使用する<br>
 */
public class EdirLdapSettingProperty {

	/** LDAPサーバー設定LDAPサーバー名 */
	public final static String OBJECT_NAME_LDAP_SERVER = "ldapServer.ldapServer:01";
	/** LDAPサーバー設定LDAPサーバーのオブジェクトクラス名 */
	public final static String OBJECT_CLASS_LDAP_SERVER = "ldapServer.ldapServer";
	/** LDAPサーバー設定LDAPサーバーのオブジェクトID */
	public final static String OBJECT_ID_LDAP_SERVER = "ldapServer.ldapServer:01";

	/** LDAPサーバー設定LDAPサーバーの設定のオブジェクトクラス名 */
	public final static String OBJECT_CLASS_LDAP_SERVER_SETTING = "ldapServer.ldapServerSetting";

	/** 動的コンテンツ設定名前 */
	public final static String DISPNAME = "dispname";
	/** 動的コンテンツ設定名前の最大長さ */
	public final static String DISPNAME_BUFFER_SIZE = "dispnameBufferSize";

	/** 動的コンテンツ設定ホスト名 */
	public final static String HOSTNAME = "hostname";
	/** 動的コンテンツ設定ホストの最大長さ */
	public final static String HOSTNAME_BUFFER_SIZE = "hostnameBufferSize";

	/** 動的コンテンツ設定ベースDN */
	public final static String DN = "dn";
	/** 動的コンテンツ設定ベースDNの最大長さ*/
	public final static String DN_BUFFER_SIZE = "dnBufferSize";

	/** 動的コンテンツ設定ユーザID */
	public final static String USER_ID = "userId";
	/** 動的コンテンツ設定ユーザIDの最大長さ*/
	public final static String USER_ID_BUFFER_SIZE = "userIdBufferSize";

	/** 動的コンテンツ設定パスワード */
	public final static String PASSWORD = "password";
	/** 動的コンテンツ設定パスワードの最大長さ*/
	public final static String PASSWORD_BUFFER_SIZE = "passwordBufferSize";

	/** 動的コンテンツ設定LDAPキャラクタコード */
	public final static String LDAP_CHAR_CODE = "ldapCharcode";

	/** 動的コンテンツ設定ポート */
	public final static String PORT = "port";

	/** 動的コンテンツ設定SSL/TLS */
	public final static String SSL = "ssl";

	/** 動的コンテンツ設定バインド方法 */
	public final static String BIND = "bind";

	/** 動的コンテンツ設定LDAP登録情報 */
	public final static String LDAPINFO_REGISTERED = "ldapinfoRegistered";

	/** 動的コンテンツ設定Kerberos 動的コンテンツ設定Kerberos-EdirではRealm名 */
	public final static String KERBEROS_REALM = "realm";

	/** 動的コンテンツ設定属性情報＿アカウント名 */
	public final static String CN_ATTR = "cnAttr";
	/** 動的コンテンツ設定属性情報＿アカウント名の最大サイズ */
	public final static String CN_ATTR_BUFFER_SIZE = "cnAttrBufferSize";

	/** 動的コンテンツ設定属性情報＿メール */
	public final static String MAIL_ATTR = "mailAttr";
	/** 動的コンテンツ設定属性情報＿メール 最大バッファ*/
	public final static String MAIL_ATTR_BUFFER_SIZE = "mailAttrBufferSize";

	/** 動的コンテンツ設定属性情報＿ファックス */
	public final static String FAX_ATTR = "faxAttr";
	/** 動的コンテンツ設定属性情報＿ファックスの最大バッファ */
	public final static String FAX_ATTR_BUFFER_SIZE = "faxAttrBufferSize";

	/** 動的コンテンツ設定属性情報＿会社名 */
	public final static String O_ATTR = "oAttr";
	/** 動的コンテンツ設定属性情報＿会社名 最大バッファ*/
	public final static String O_ATTR_BUFFER_SIZE = "oAttrBufferSize";

	/** 動的コンテンツ設定属性情報＿部署名 */
	public final static String OU_ATTR = "ouAttr";
	/** 動的コンテンツ設定属性情報＿部署名 最大バッファ*/
	public final static String OU_ATTR_BUFFER_SIZE = "ouAttrBufferSize";

	/** 動的コンテンツ設定属性情報＿副を分類 */
	public final static String SUB1_ATTR_DISP = "sub1Attrdisp";
	/** 動的コンテンツ設定属性情報＿副を分類 最大バッファ */
	public final static String SUB1_ATTR_DISP_BUFFER_SIZE = "sub1AttrdispBufferSize";

	/** 動的コンテンツ設定属性情報＿副もリファレンスする */
	public final static String SUB1_ATTR = "sub1Attr";
	/** 動的コンテンツ設定ホスト属性情報＿副もリファレンスする 最大バッファ */
	public final static String SUB1_ATTR_BUFFER_SIZE = "sub1AttrBufferSize";

	/** 動的コンテンツ設定検索はGlobal Catalogを使用する */
	public final static String OPTION = "option";
	/** 検索はGlobal Catalogを使用する オプション定数 */
	public final static String OPTION_VALUE_TRUE = "true";
}
