package jp.co.velralio.dip.opt.net.rdh.devicemanagement;

/**
 * system共通のプロパティの定義を行うクラス
 */
public class SystemCommonProperty {
	/** オブジェクトクラス:localtime */
	public static final String OBJECT_CLASS_LOCAL_TIME = "system.localtime";
	/** オブジェクトクラス:sntp */
	public static final String OBJECT_CLASS_SNTP ="system.sntp";
	/** オブジェクトクラス:timezone */
	public static final String OBJECT_CLASS_TIME_ZONE ="system.timezone";
	/** オブジェクトクラス:adminauthCommon */
	public static final String OBJECT_CLASS_ADMIN_AUTH_COMMON ="system.adminauthCommon";
	/** オブジェクトクラス:userauthCommon */
	public static final String OBJECT_CLASS_USER_AUTH_COMMON = "system.userauthCommon";
	/** オブジェクトクラス:userauthPrinter */
	public static final String OBJECT_CLASS_USER_AUTH_PRINTER = "system.userauthPrinter";
	/** オブジェクトクラス:userauthWindows */
	public static final String OBJECT_CLASS_USER_AUTH_WINDOWS = "system.userauthWindows";
	/** オブジェクトクラス:userauthLdap */
	public static final String OBJECT_CLASS_USER_AUTH_LDAP = "system.userauthLdap";
	/** オブジェクトクラス:userauthRdh */
	public static final String OBJECT_CLASS_USER_AUTH_RDH = "system.userauthRdh";
	/** オブジェクトクラス:userauthKerberosRealm */
	public static final String OBJECT_CLASS_USER_AUTH_KERBEROS_REALM = "system.userauthKerberosRealm";
	/** オブジェクトクラス:commonBase */
	public static final String OBJECT_CLASS_COMMON_BASE = "system.commonBase";
	/** オブジェクトクラス:SecPasswordLock */
	public static final String OBJECT_CLASS_SEC_PASSWORD_LOCK = "system.secPasswordLock";
	/** オブジェクトID:localtime */
	public static final String OBJECT_ID_LOCAL_TIME = OBJECT_CLASS_LOCAL_TIME+":1";
	/** オブジェクトID:sntp */
	public static final String OBJECT_ID_SNTP = OBJECT_CLASS_SNTP+":1";
	/** オブジェクトID:timezone */
	public static final String OBJECT_ID_TIME_ZONE = OBJECT_CLASS_TIME_ZONE+":1";
	/** オブジェクトID:adminauthCommon */
	public static final String OBJECT_ID_ADMIN_AUTH_COMMON = OBJECT_CLASS_ADMIN_AUTH_COMMON+":1";
	/** オブジェクトID:userauthCommon */
	public static final String OBJECT_ID_USER_AUTH_COMMON = OBJECT_CLASS_USER_AUTH_COMMON+":1";
	/** オブジェクトID:userauthPrinter */
	public static final String OBJECT_ID_USER_AUTH_PRINTER = OBJECT_CLASS_USER_AUTH_PRINTER+":1";
	/** オブジェクトID:userauthWindows */
	public static final String OBJECT_ID_USER_AUTH_WINDOWS = OBJECT_CLASS_USER_AUTH_WINDOWS+":1";
	/** オブジェクトID:userauthLdap */
	public static final String OBJECT_ID_USER_AUTH_LDAP = OBJECT_CLASS_USER_AUTH_LDAP+":1";
	/** オブジェクトID:userauthRdh */
	public static final String OBJECT_ID_USER_AUTH_RDH = OBJECT_CLASS_USER_AUTH_RDH+":1";
	/** オブジェクトID:userauthKerberosRealm_1 */
	public static final String OBJECT_ID_USER_AUTH_KERBEROS_REALM_1 = OBJECT_CLASS_USER_AUTH_KERBEROS_REALM+":1";
	/** オブジェクトID:userauthKerberosRealm_2 */
	public static final String OBJECT_ID_USER_AUTH_KERBEROS_REALM_2 = OBJECT_CLASS_USER_AUTH_KERBEROS_REALM+":2";
	/** オブジェクトID:userauthKerberosRealm_3 */
	public static final String OBJECT_ID_USER_AUTH_KERBEROS_REALM_3 = OBJECT_CLASS_USER_AUTH_KERBEROS_REALM+":3";
	/** オブジェクトID:userauthKerberosRealm_4 */
	public static final String OBJECT_ID_USER_AUTH_KERBEROS_REALM_4 = OBJECT_CLASS_USER_AUTH_KERBEROS_REALM+":4";
	/** オブジェクトID:userauthKerberosRealm_5 */
	public static final String OBJECT_ID_USER_AUTH_KERBEROS_REALM_5 = OBJECT_CLASS_USER_AUTH_KERBEROS_REALM+":5";
	/** オブジェクトID:commonBase */
	public static final String OBJECT_ID_COMMON_BASE = OBJECT_CLASS_COMMON_BASE+":1";
	/** オブジェクトID:SecPasswordLock */
	public static final String OBJECT_ID_SEC_PASSWORD_LOCK = OBJECT_CLASS_SEC_PASSWORD_LOCK+":1";
	/** 名称:時間 */
	public static final String FIELD_NAME_LOCAL_TIME = "time";
	/** 名称:DNS名またはIPアドレス */
	public static final String FIELD_NAME_SNTP_SERVER_ADDRESS = "sntpServerAddress";
	/** 名称:動作設定 */
	public static final String FIELD_NAME_SNTP_POLLING_ENABLED = "sntpPollingEnabled";
	/** 名称:更新間隔 */
	public static final String FIELD_NAME_SNTP_INTERVAL = "interval";
	/** 名称:標準時間のオフセット */
	public static final String FIELD_NAME_TIME_ZONE_STANDARD_OFFSET = "standardOffset";
	/** 名称:サマータイムの設定 */
	public static final String FIELD_NAME_TIME_ZONE_SUMMER_TIME_ENABLED = "summerTimeEnabled";
	/** 名称:月(夏時間開始)  */
	public static final String FIELD_NAME_TIME_ZONE_DAYLIGHT_MONTH = "daylightMonth";
	/** 名称:日(夏時間開始) */
	public static final String FIELD_NAME_TIME_ZONE_DAYLIGHT_DAY = "daylightDay";
	/** 名称:曜日(夏時間開始) */
	public static final String FIELD_NAME_TIME_ZONE_DAYLIGHT_DAY_OF_WEEK = "daylightDayOfWeek";
	/** 名称:時刻(夏時間開始) */
	public static final String FIELD_NAME_TIME_ZONE_DAYLIGHT_START_TIME_OF_DAY = "daylightStartTimeOfDay";
	/** 名称:月(標準時間開始)  */
	public static final String FIELD_NAME_TIME_ZONE_STANDARD_MONTH = "standardMonth";
	/** 名称:日(標準時間開始) */
	public static final String FIELD_NAME_TIME_ZONE_STANDARD_DAY = "standardDay";
	/** 名称:曜日(標準時間開始) */
	public static final String FIELD_NAME_TIME_ZONE_STANDARD_DAY_OF_WEEK = "standardDayOfWeek";
	/** 名称:時刻(標準時間開始) */
	public static final String FIELD_NAME_TIME_ZONE_STANDARD_START_TIME_OF_DAY = "standardStartTimeOfDay";
	/** 名称:オフセット */
	public static final String FIELD_NAME_TIME_ZONE_DAYLIGHT_OFFSET = "daylightOffset";
	/** 名称:管理者によるユーザ登録 */
	public static final String FIELD_NAME_ADMIN_AUTH_COMMOM_USER_ADMIN_AUTH = "userAdminAuth";
	/** 名称:管理者以外のユーザーへの特権付与 */
	public static final String FIELD_NAME_ADMIN_AUTH_COMMOM_USER_ADMIN_AUTH_PRIVILEGE = "userAdminAuthPrivilege";
	/** 名称:装置設定管理者認証 */
	public static final String FIELD_NAME_ADMIN_AUTH_COMMOM_MACHINE_ADMIN_AUTH = "machineAdminAuth";
	/** 名称:管理者以外のユーザーへの特権付与 */
	public static final String FIELD_NAME_ADMIN_AUTH_COMMOM_MACHINE_ADMIN_AUTH_PRIVILEGE = "machineAdminAuthPrivilege";
	/** 名称:ネットワーク設定管理者認証 */
	public static final String FIELD_NAME_ADMIN_AUTH_COMMOM_NETWORK_ADMIN_AUTH = "networkAdminAuth";
	/** 名称:管理者以外のユーザーへの特権付与 */
	public static final String FIELD_NAME_ADMIN_AUTH_COMMOM_NETWORK_ADMIN_AUTH_PRIVILEGE = "networkAdminAuthPrivilege";
	/** 名称:ファイル設定管理者認証 */
	public static final String FIELD_NAME_ADMIN_AUTH_COMMOM_DOCUMENT_ADMIN_AUTH = "documentAdminAuth";
	/** 名称:管理者以外のユーザーへの特権付与 */
	public static final String FIELD_NAME_ADMIN_AUTH_COMMOM_DOCUMENT_ADMIN_AUTH_PRIVILEGE = "documentAdminAuthPrivilege";
	/** 名称:本体認証 */
	public static final String FIELD_NAME_USER_AUTH_COMMOM_USER_AUTHENTICATION = "userAuthentication";
	/** 名称:プリンタジョブ認証 */
	public static final String FIELD_NAME_USER_AUTH_PRINTER_JOB_AUTHENTICATION = "printerJobAuthentication";
	/** 名称:範囲1(開始) */
	public static final String FIELD_NAME_USER_AUTH_PRINTER_RANGE_1_FROM = "range1From";
	/** 名称:範囲1(終了) */
	public static final String FIELD_NAME_USER_AUTH_PRINTER_RANGE_1_TO = "range1To";
	/** 名称:範囲2(開始) */
	public static final String FIELD_NAME_USER_AUTH_PRINTER_RANGE_2_FROM = "range2From";
	/** 名称:範囲2(終了) */
	public static final String FIELD_NAME_USER_AUTH_PRINTER_RANGE_2_TO = "range2To";
	/** 名称:範囲3(開始) */
	public static final String FIELD_NAME_USER_AUTH_PRINTER_RANGE_3_FROM = "range3From";
	/** 名称:範囲3(終了) */
	public static final String FIELD_NAME_USER_AUTH_PRINTER_RANGE_3_TO = "range3To";
	/** 名称:範囲4(開始) */
	public static final String FIELD_NAME_USER_AUTH_PRINTER_RANGE_4_FROM = "range4From";
	/** 名称:範囲4(終了) */
	public static final String FIELD_NAME_USER_AUTH_PRINTER_RANGE_4_TO = "range4To";
	/** 名称:範囲5(開始) */
	public static final String FIELD_NAME_USER_AUTH_PRINTER_RANGE_5_FROM = "range5From";
	/** 名称:範囲5(終了) */
	public static final String FIELD_NAME_USER_AUTH_PRINTER_RANGE_5_TO = "range5To";
	/** 名称:Centro */
	public static final String FIELD_NAME_USER_AUTH_PRINTER_CENTRO = "centro";
	/** 名称:USB */
	public static final String FIELD_NAME_USER_AUTH_PRINTER_USB = "usb";
	/** 名称:ドメイン */
	public static final String FIELD_NAME_USER_AUTH_WINDOWS_DOMAIN_NAME = "domainName";
	/** 名称:SSLを使う */
	public static final String FIELD_NAME_USER_AUTH_WINDOWS_SSL = "ssl";
	/** 名称:Kerberos認証を使う */
	public static final String FIELD_NAME_USER_AUTH_WINDOWS_KERBEROS = "kerberos";
	/** 名称:Realm */
	public static final String FIELD_NAME_USER_AUTH_WINDOWS_REALM = "realm";
	/** 名称:LDAP認証サーバ */
	public static final String FIELD_NAME_USER_AUTH_LDAP_AUTHENTICATION_SERVER = "LDAPAuthenticationServer";
	/** 名称:ログイン名属性 */
	public static final String FIELD_NAME_USER_AUTH_LDAP_LOGIN_NAME_ATTRIBUTE = "LDAPLoginNameAttribute";
	/** 名称:ユーザー識別属性 */
	public static final String FIELD_NAME_USER_AUTH_LDAP_GLOBAL_UNIQUE_IDENTIFIER = "LDAPGlobalUniqueIdentifier";
	/** 名称:サーバ名 */
	public static final String FIELD_NAME_USER_AUTH_RDH_SERVER_NAME = "RDHServerName";
	/** 名称:ドメイン名 */
	public static final String FIELD_NAME_USER_AUTH_RDH_DOMAIN_NAME = "RDHDomainName";
	/** 名称:サーバ種別 */
	public static final String FIELD_NAME_USER_AUTH_RDH_SERVER_KIND = "RDHServerKind";
	/** 名称:SSLを使う */
	public static final String FIELD_NAME_USER_AUTH_RDH_SSL = "ssl";
	/** 名称:Realm */
	public static final String FIELD_NAME_USER_AUTH_KERBEROS_REALM_NAME = "realmName";
	/** 名称:KDC server name */
	public static final String FIELD_NAME_USER_AUTH_KERBEROS_REALM_KDC_SERVER_NAME = "kdcServerName";
	/** 名称:domain */
	public static final String FIELD_NAME_USER_AUTH_KERBEROS_REALM_DOMAIN = "domain";
	/** 名称:ファーム自動更新設定 */
	public static final String FIELD_NAME_COMMON_BASE_FIRM_UPDATE = "firmUpdate";
	/** 名称:構成変更パネル表示設定 */
	public static final String FIELD_NAME_COMMON_BASE_COMP_CHANGE = "compChange";
	/** 名称:IPアドレス自動表示設定 */
	public static final String FIELD_NAME_COMMON_BASE_IP_ADDR_DISP = "ipAddrDisp";
	/** 名称:ロック機能設定 */
	public static final String FIELD_NAME_SEC_PASSWORD_LOCK_LOCK_ENABLE = "lockEnable";
	/** 名称:ロック回数設定 */
	public static final String FIELD_NAME_SEC_PASSWORD_LOCK_LOCK_TIMES = "lockTimes";
	/** 名称:ロック解除機能設定 */
	public static final String FIELD_NAME_SEC_PASSWORD_LOCK_LOCK_RELEASE_ENABLE = "lockReleaseEnable";
	/** 名称:時間指定 */
	public static final String FIELD_NAME_SEC_PASSWORD_LOCK_LOCK_RELEASE_TIME = "lockReleaseTime";
}
