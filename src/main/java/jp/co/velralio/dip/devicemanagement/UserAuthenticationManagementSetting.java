/*
 * Keeps a cached copy of a device's user-authentication settings and moves it to and from four
 * device-management objects: common, Windows, LDAP and integration server. getInstance builds an
 * instance and calls read, which loads the selected authentication type and then only the sections
 * whose type the device lists as available. Each setter validates its arguments, stores the values
 * and raises one dirty flag per section. update then writes only the flagged sections through the
 * stub it is given. Two nested classes hold fixed constant sets tied to device strings, and static
 * maps convert realm and LDAP server indices to and from their enum names.
 */
package jp.co.velralio.dip.devicemanagement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.velralio.dip.logging.LogHelper;
import jp.co.velralio.dip.opt.net.rdh.devicemanagement.RdhDmField;
import jp.co.velralio.dip.opt.net.rdh.devicemanagement.RdhDmFieldType;

/**
 * Getters return cached fields and never contact the device. The is...Supported methods query the
 * wrapped objects on every call, so their answer can change between read and update.
 */
public class UserAuthenticationManagementSetting {
	
	// ------------------------------- Public Class -------------------------------
	public static class IntegrationServerType {
		
		// ------------------------------- Private Parameter -------------------------------
		private String integrationServerType = ""; //$NON-NLS-1$
		// ------------------------------- Public Parameter -------------------------------
		public static final IntegrationServerType WINDOWS_AUTHENTICATION_NATIVE = new IntegrationServerType("Windows_native"); //$NON-NLS-1$
		/**
		 * Each constant is one shared instance and no equals is defined, so comparison is by
		 * identity. The constructor string is the exact value exchanged in the RDHServerKind
		 * field.
		 */
		public static final IntegrationServerType WINDOWS_AUTHENTICATION_NT_COMPATIBLE = new IntegrationServerType("Windows_NT"); //$NON-NLS-1$
		public static final IntegrationServerType BASIC_AUTHENTICATION_INTEGRATION_SERVER = new IntegrationServerType("RdhOriginal"); //$NON-NLS-1$
		public static final IntegrationServerType NOTES_AUTHENTICATION = new IntegrationServerType("Notes"); //$NON-NLS-1$
		/**
		 * DEFAULT is the initial value of integrationServerAuthenticationType until
		 * readIntegrationAuthenticationFields or a setter replaces it.
		 */
		public static final IntegrationServerType DEFAULT = new IntegrationServerType("Default"); //$NON-NLS-1$		
		
		// ------------------------------- Private Constructor -------------------------------
		private IntegrationServerType(String type) {
			integrationServerType = type;
		}
		
		// ------------------------------- Public Method -------------------------------
		public String toString() {
			// Returns the device string unchanged; writeIntegrationAuthenticationFields sends it
			// directly as the enum field value.
			return integrationServerType;
		}
		
		// ------------------------------- Package Private Method -------------------------------
		static IntegrationServerType getIntegrationServerTypeByString(String aString) {
			// Matching is exact and case-sensitive. An unrecognised string returns null, which
			// readIntegrationAuthenticationFields turns into a system error. A null argument
			// throws NullPointerException from equals.
			if (aString.equals("Windows_native")) { //$NON-NLS-1$
				return WINDOWS_AUTHENTICATION_NATIVE;
			} else if (aString.equals("Windows_NT")) { //$NON-NLS-1$
				return WINDOWS_AUTHENTICATION_NT_COMPATIBLE;
			} else if (aString.equals("RdhOriginal")) { //$NON-NLS-1$
				return BASIC_AUTHENTICATION_INTEGRATION_SERVER;
			} else if (aString.equals("Notes")) { //$NON-NLS-1$
				return NOTES_AUTHENTICATION;
			} else if (aString.equals("Default")) { //$NON-NLS-1$
				return DEFAULT;
			} else {
				return null;
			}
		}
	}	
	
	/**
	 * Same constant-set pattern as IntegrationServerType, but its strings are the values of the
	 * userAuthentication field on the common object.
	 */
	public static class Type {
		
		// ------------------------------- Private Parameter -------------------------------
		private String type = ""; //$NON-NLS-1$
		// ------------------------------- Public Parameter -------------------------------
		public static final Type NONE = new Type("Off"); //$NON-NLS-1$
		/**
		 * NONE (Off) is the initial selected type before readUserAuthenticationType runs.
		 */
		public static final Type USER_CODE = new Type("User Code"); //$NON-NLS-1$
		public static final Type BASIC_AUTHENTICATION = new Type("Local"); //$NON-NLS-1$
		public static final Type WINDOWS_AUTHENTICATION = new Type("Windows"); //$NON-NLS-1$
		public static final Type LDAP_AUTHENTICATION = new Type("LDAP"); //$NON-NLS-1$
		public static final Type INTEGRATION_SERVER_AUTHENTICATION = new Type("RDH"); //$NON-NLS-1$
		
		// ------------------------------- Private Constructor -------------------------------
		private Type(String aType) {
			type = aType;
		}
		
		// ------------------------------- Public Method -------------------------------
		public String toString() {
			return type;
		}
		
		// ------------------------------- Package Private Method -------------------------------
		static Type getTypeByString(String aString) {
			// Exact, case-sensitive lookup that returns a shared constant or null. The current
			// value treats null as an error, while the candidate list keeps null entries in place.
			if (aString.equals("Off")) { //$NON-NLS-1$
				return NONE;
			} else if (aString.equals("User Code")) { //$NON-NLS-1$
				return USER_CODE;
			} else if (aString.equals("Local")) { //$NON-NLS-1$
				return  BASIC_AUTHENTICATION;
			} else if (aString.equals("Windows")) { //$NON-NLS-1$
				return WINDOWS_AUTHENTICATION;
			} else if (aString.equals("LDAP")) { //$NON-NLS-1$
				return LDAP_AUTHENTICATION;
			} else if (aString.equals("RDH")) { //$NON-NLS-1$
				return INTEGRATION_SERVER_AUTHENTICATION;
			} else {
				return null;
			}
		}
	}
	
	// ------------------------------- Private Parameter -------------------------------
	// Management System Setting
	private Type userAuthenticationType = Type.NONE;
	/**
	 * Defaults to 1 and is replaced during read only when the device exposes the kerberos field.
	 */
	private int windowsAuthenticationKerberosRealmIndex = 1;
	/**
	 * Bounds checked by setLdapAuthentication. They match the keys 1 to 5 of indexToLdapServer, so
	 * any accepted index has a server name when it is written.
	 */
	static final int LDAP_SERVER_NUMBER_MAX = 5;
	static final int LDAP_SERVER_NUMBER_MIN = 1;
	private int ldapAuthenticationLdapServerIndex = 1; 
	/**
	 * Stays DEFAULT unless the integration server type is available on the device or
	 * setIntegrationServerAuthentication is called.
	 */
	private IntegrationServerType integrationServerAuthenticationType = IntegrationServerType.DEFAULT;
	
	/**
	 * Built once in the constructor and used for reads and support checks only. Writes go through
	 * the stub passed to update.
	 */
	private final DeviceManagementObject userAuthDmo;
	private final DeviceManagementObject windowsAuthDmo;
	private final DeviceManagementObject ldapAuthDmo;
	private final DeviceManagementObject integrationAuthDmo;	
	
	// Management POST Field
	private boolean windowsAuthenticationSsl = true;
	/**
	 * These values remain defaults until read overwrites them, and only for sections the device
	 * reports as available.
	 */
	private boolean windowsAuthenticationKerberos = false;
	private String windowsAuthenticationDomainName = ""; //$NON-NLS-1$
	private String ldapAuthenticationLoginNameAttribute = ""; //$NON-NLS-1$
	private String ldapAuthenticationUniqueAttribute = ""; //$NON-NLS-1$
	private String integrationServerAuthenticationServerName = ""; //$NON-NLS-1$
	private String integrationServerAuthenticationDomainName = ""; //$NON-NLS-1$
	private boolean integrationServerAuthenticationSSL = true;
	
	// Flag
	private boolean isNeedToUpdateUserAuthenticationType = false;
	/**
	 * Dirty flags, one per device object. Setters raise them and update clears each one only after
	 * its write returns.
	 */
	private boolean isNeedToUpdateWindowsAuthentication = false;
	private boolean isNeedToUpdateLdapAuthentication = false;
	private boolean isNeedToUpdateIntegrationAuthentication = false;	
	
	// ------------------------------- Private Parameter -------------------------------
	private static Map indexToKerberosRealm = new HashMap();
	static {
		// Static initializers run in text order, so this block fills the map before reverseMap
		// builds kerberosRealmToIndex below from it.
		indexToKerberosRealm.put(new Integer(1), "Realm1"); //$NON-NLS-1$
		indexToKerberosRealm.put(new Integer(2), "Realm2"); //$NON-NLS-1$
		indexToKerberosRealm.put(new Integer(3), "Realm3"); //$NON-NLS-1$
		indexToKerberosRealm.put(new Integer(4), "Realm4"); //$NON-NLS-1$
		indexToKerberosRealm.put(new Integer(5), "Realm5"); //$NON-NLS-1$
	}
	/**
	 * Used by readWindowsAuthenticationFields to turn a realm name into its index; for example
	 * "Realm3" gives 3. An unknown name gives null.
	 */
	private static Map kerberosRealmToIndex = GWUtil.reverseMap(indexToKerberosRealm);
	private static Map indexToLdapServer = new HashMap();
	static {
		// Must run before ldapServerToIndex is derived, for the same text-order reason as the
		// realm block.
		indexToLdapServer.put(new Integer(1), "Server1"); //$NON-NLS-1$
		indexToLdapServer.put(new Integer(2), "Server2"); //$NON-NLS-1$
		indexToLdapServer.put(new Integer(3), "Server3"); //$NON-NLS-1$
		indexToLdapServer.put(new Integer(4), "Server4"); //$NON-NLS-1$
		indexToLdapServer.put(new Integer(5), "Server5"); //$NON-NLS-1$
	}
	/**
	 * Used by readLdapAuthenticationFields; for example "Server4" gives 4. An unknown name gives
	 * null and is treated as a system error.
	 */
	private static Map ldapServerToIndex = GWUtil.reverseMap(indexToLdapServer);
	
	/**
	 * Supplied by common and passed to every isObjectSupported call to decide whether a device
	 * object exists.
	 */
	private final String[] objectClasses;

	// ------------------------------- Private static final -------------------------------
	private static final LogHelper LOG = new LogHelper(classForName("jp.co.velralio.dip.devicemanagement.UserAuthenticationManagementSetting")); //$NON-NLS-1$
	
	// ------------------------------- Public Constructor -------------------------------
	/* constructor */
	public UserAuthenticationManagementSetting(SystemCommon common) {
		// Rejected early because every wrapped object below needs the service stub from common.
		if (common == null) {
			throw new IllegalArgumentException("illegal parameter is specified."); //$NON-NLS-1$
		} else {
			// All four objects share one stub. Each pairs an object name with the instance id
			// formed as name:1, and the write methods repeat the same pair.
			this.userAuthDmo = new DeviceManagementObject(common.getDeviceManagementServiceStub(), "system.userauthCommon", "system.userauthCommon:1"); //$NON-NLS-1$ //$NON-NLS-2$
			this.windowsAuthDmo = new DeviceManagementObject(common.getDeviceManagementServiceStub(), "system.userauthWindows", "system.userauthWindows:1"); //$NON-NLS-1$ //$NON-NLS-2$
			this.ldapAuthDmo = new DeviceManagementObject(common.getDeviceManagementServiceStub(), "system.userauthLdap", "system.userauthLdap:1"); //$NON-NLS-1$ //$NON-NLS-2$
			this.integrationAuthDmo = new DeviceManagementObject(common.getDeviceManagementServiceStub(), "system.userauthRdh", "system.userauthRdh:1"); //$NON-NLS-1$ //$NON-NLS-2$
			this.objectClasses = common.getObjectClasses();
		}
	}

	// ------------------------------- Package Private Method -------------------------------
	/**
	 * INSTANCE を取得する。
	 * 動作説明：ユーザ認証管理設定を取得する。
	 * 
	 * @return UserAuthenticationManagementSetting
	 *         取得したユーザ認証管理設定
	 *         
	 * @throws DeviceManagementException
	 *            RDHデバイス管理に関する例外を通知する
	 */
	static UserAuthenticationManagementSetting getInstance(SystemCommon common) throws DeviceManagementException {
		// A new instance is read before it is returned. If read throws, the exception propagates
		// and no partly loaded instance escapes.
		UserAuthenticationManagementSetting us = new UserAuthenticationManagementSetting(common);
		LOG.wsCall("getInstance", "read"); //$NON-NLS-1$ //$NON-NLS-1$
		us.read();
		LOG.wsReturn("getInstance", "read"); //$NON-NLS-1$ //$NON-NLS-1$
		return us;
	}
	
	/**
	 * 機能の対応状況を取得する。
	 * 動作説明：当該機能が対応しているかどうかを取得する。
	 * 
	 * @param stub
	 *             対象のサービスを指定。
	 * @param objectClasses
	 *             対象のオブジェクトクラスを指定。
	 * @return boolean
	 *            true: 当該機能は対応しており、使用可能である。
	 *            false: 当該機能は非対応であり、使用不可である。
	 *        
	 * @throws DeviceManagementException
	 *             RDHデバイス管理に関する例外を通知する
	 */	
	static boolean isSupported(
	final DeviceManagementServiceStub stub, final String[] objectClasses) throws DeviceManagementException {
		// Static so a caller can test support before building an instance. It wraps only the
		// common object, using the same name and id as the constructor.
		final DeviceManagementObject wrappedObject = new DeviceManagementObject(stub, "system.userauthCommon", "system.userauthCommon:1"); //$NON-NLS-1$ //$NON-NLS-2$
		return wrappedObject.isObjectSupported(objectClasses);
	}
	
	// ------------------------------- Public Method -------------------------------
	/**
	 * ユーザ認証方式を取得する。
	 * 動作説明：選択可能なユーザ認証方式を取得する。
	 * 
	 * @return Type[]
	 *             認証方式配列
	 *         注）認証方式の対応・非対応によって、可変することがある(RDH依存)。
	 *         
	 * @throws DeviceManagementException
	 *            RDHデバイス管理に関する例外を通知する
	 */
	public Type[] getAvailableUserAuthenticationTypes() throws DeviceManagementException {
		// An unsupported common object yields an empty array, so read skips every section read.
		if (!this.userAuthDmo.isObjectSupported(this.objectClasses)) {
			return new Type[] {}; 
		}
		else {
			// The result has one entry per device candidate in the same order. A candidate not
			// known to Type leaves a null slot, so callers must allow nulls.
			String[] candidates = this.userAuthDmo.getSupportedFieldCandidates("userAuthentication"); //$NON-NLS-1$
			Type[] availableUserAuthenticationTypes = new Type[candidates.length];
			for (int i = 0; i < candidates.length ; i++) {
				availableUserAuthenticationTypes[i] = Type.getTypeByString(candidates[i]);
			}
			return availableUserAuthenticationTypes;			
		}		
	}
	
	/**
	 * kerberosが対応しているかを確認する。
	 * 動作説明：当該機能が対応しているかどうかを取得する。
	 * 
	 * @return boolean
	 *            true: 当該機能は対応しており、使用可能である。
	 *            false: 当該機能は非対応であり、使用不可である。
	 *        
	 * @throws DeviceManagementException
	 *             RDHデバイス管理に関する例外を通知する
	 */
	public boolean isWindowsAuthenticationKerberosSupported() throws DeviceManagementException {
		// False when the Windows object is unsupported or has no kerberos value. Both the read and
		// write paths use this answer to decide whether kerberos and realm are touched.
		if (!this.windowsAuthDmo.isObjectSupported(objectClasses)) {
			return false;
		}
		else if (this.windowsAuthDmo.getFieldValue("kerberos") == null) { //$NON-NLS-1$
			return false;
		} else {
			return true;
		}
	}
	
	/**
	 * sslが対応しているかを確認する。
	 * 動作説明：当該機能が対応しているかどうかを取得する。
	 * 
	 * @return boolean
	 *            true: 当該機能は対応しており、使用可能である。
	 *            false: 当該機能は非対応であり、使用不可である。
	 *        
	 * @throws DeviceManagementException
	 *             RDHデバイス管理に関する例外を通知する
	 */
	public boolean isWindowsAuthenticationSslSupported() throws DeviceManagementException {
		// Same two-step test as the Kerberos check, applied to the ssl field of the Windows
		// object.
		if (!this.windowsAuthDmo.isObjectSupported(objectClasses)) {
			return false;
		}
		else if (this.windowsAuthDmo.getFieldValue("ssl") == null) { //$NON-NLS-1$
			return false;
		} else {
			return true;
		}
	}
	
	/**
	 * sslが対応しているかを確認する。
	 * 動作説明：当該機能が対応しているかどうかを取得する。
	 * 
	 * @return boolean
	 *            true: 当該機能は対応しており、使用可能である。
	 *            false: 当該機能は非対応であり、使用不可である。
	 *        
	 * @throws DeviceManagementException
	 *             RDHデバイス管理に関する例外を通知する
	 */
	public boolean isIntegrationServerAuthenticationSslSupported() throws DeviceManagementException {
		// Same check on the integration server object. When it fails, neither read nor write
		// touches its ssl field, and the cached flag keeps its default true.
		if (!this.integrationAuthDmo.isObjectSupported(objectClasses)) {
			return false;
		}
		else if (this.integrationAuthDmo.getFieldValue("ssl") == null) { //$NON-NLS-1$
			return false;
		} else {
			return true;
		}
	}
	
	/**
	 * ユーザ認証方式を取得する。
	 * 動作説明：選択したユーザ認証方式を取得する。
	 * 
	 * @return Type
	 *            ユーザ認証方式
	 */
	public Type getUserAuthenticationType() {
		return userAuthenticationType;
	}
	
	/**
	 * ユーザ認証方式を設定する。
	 * 動作説明：ユーザ認証方式を設定する。
	 * 
	 * @param aType
	 *            ユーザ認証方式を指定する。
	 * 
	 * @throws IllegalArgumentException
	 *             aTypeに不正な値が指定された時
	 */
	public void setUserAuthenticationType(Type aType) {
		// Null is rejected. A valid call marks the section dirty even when the type is unchanged,
		// so the next update always writes the common object.
		if (aType == null) {
			throw new IllegalArgumentException("illegal parameter is specified."); //$NON-NLS-1$
		} else {
			isNeedToUpdateUserAuthenticationType = true;
			userAuthenticationType = aType;			
		}
	}
	
	/**
	 * Windowsドメイン名を取得する。
	 * 動作説明：Windowsドメイン名を取得する。
	 * 
	 * @return String
	 *            Windowsドメイン名
	 */
	public String getWindowsAuthenticationDomainName() {
		return windowsAuthenticationDomainName;
	}
	
	/**
	 * sslを取得する。
	 * 動作説明：sslを取得する。
	 * 
	 * @return boolean
	 *            SSL
	 */
	public boolean isWindowsAuthenticationSsl() {
		return windowsAuthenticationSsl;
	}
	
	/**
	 * KerberosRealmインデックスが、WindowsKerberos認証か否か判断する
	 * 動作説明：KerberosRealmインデックスのkerberos認証識別を取得する
	 * 
	 * @return boolean
	 *            true: コードを含むレルムの名前によりIDを使用
	 *            false: コードを使用
	 */
	public boolean isWindowsAuthenticationKerberos() {
		return windowsAuthenticationKerberos;
	}
	
	/**
	 * KerberosRealmの情報を取得する。
	 * 動作説明：KerberosRealmの情報を取得する
	 * 
	 * @return int
	 *            選択した realm1 - 5 の realmの位置数字
	 */
	public int getWindowsAuthenticationKerberosRealmIndex() {
		return windowsAuthenticationKerberosRealmIndex;
	}
	
	/**
	 * Windows認証を設定する。
	 * 動作説明：Windows認証に必要な情報を設定する。
	 * 
	 * @param aDomainName 
	 *            Windowsドメイン名を指定する。
	 * @param aSsl
	 *            SSL有無を指定する。
	 * 
	 * @throws IllegalArgumentException
	 *             aDomainNameにnullが指定された場合に通知
	 */
	public void setWindowsAuthentication(String aDomainName, boolean aSsl) {
		// Clears the Kerberos flag but keeps the stored realm index. If the device supports
		// Kerberos, that index is still sent with kerberos set to false.
		if (aDomainName == null) {
			throw new IllegalArgumentException("illegal parameter is specified."); //$NON-NLS-1$
		} else {
			isNeedToUpdateWindowsAuthentication = true;
			windowsAuthenticationKerberos = false;
			windowsAuthenticationDomainName = aDomainName;
			windowsAuthenticationSsl = aSsl;
		}
	}
	
	/**
	 * KerberosRealmの情報を設定する。
	 * 動作説明：KerberosRealmの情報を設定する。
	 * 
	 * @param aRealm
	 *            realm1 - 5 の realmの位置数字を指定する。
	 *               
	 * @param aSsl
	 *            SSL有無を指定する。
	 * 
	 * @throws IllegalArgumentException
	 *             aRealmに1から5以外の値が指定された場合に通知
	 */	
	public void setWindowsAuthenticationWithKerberos(int aRealm, boolean aSsl) {
		// The accepted range comes from RealmSetting and must stay within the keys of
		// indexToKerberosRealm. Otherwise writeWindowsAuthenticationFields finds no realm name for
		// the index. The stored domain name is left as it was.
		if ((aRealm < RealmSetting.REALM_NUMBER_MIN) || (aRealm > RealmSetting.REALM_NUMBER_MAX)) {
			throw new IllegalArgumentException("no such a realm setting number."); //$NON-NLS-1$
		} else {
			isNeedToUpdateWindowsAuthentication = true;
			windowsAuthenticationKerberosRealmIndex = aRealm;
			windowsAuthenticationKerberos = true;
			windowsAuthenticationSsl = aSsl;			
		}
	}

	/**
	 * 選択したLDAP設定を取得する。
	 * 動作説明：選択したLDAP設定を取得する。
	 * 
	 * @return int
	 *             LDAPの設定順番 (1から5)
	 */
	public int getLdapAuthenticationLdapServerIndex() {
		return ldapAuthenticationLdapServerIndex;
	}
	
	/**
	 * ログインユーザ名属性情報を取得する。
	 * 動作説明：ログインユーザ名属性情報を取得する。
	 * 
	 * @return String
	 *            ログインユーザ名属性
	 */
	public String getLdapAuthenticationLoginNameAttribute() {
		return ldapAuthenticationLoginNameAttribute;
	}
	
	/**
	 * ユーザを識別する属性情報を取得する。
	 * 動作説明：ユーザを識別する属性情報を取得する。
	 * 
	 * @return String
	 *            ユーザ識別する属性
	 */
	public String getLdapAuthenticationUniqueAttribute() {
		return ldapAuthenticationUniqueAttribute;
	}	
	
	/**
	 * LDAP認証を設定する。
	 * 動作説明：LDAP認証に必要な情報を設定する。
	 * 
	 * @param aLdapName
	 *          LDAPの設定番号(1から5)を指定する。
	 * @param aLoginNameAttribute
	 *          ログインユーザ名属性を指定する。
	 * @param aUniqueAttribute
	 *          ユーザを識別する属性を指定する。
	 * 
	 * @throws IllegalArgumentException
	 *              不正な引数値を指定した時に通知する
	 */
	public void setLdapAuthentication(int aLdapName, String aLoginNameAttribute, String aUniqueAttribute) {
		// The range is checked before nulls, so 6 with null attributes reports the range error.
		// Accepted indices 1 to 5 become Server1 to Server5 on write.
		if ((aLdapName < LDAP_SERVER_NUMBER_MIN) || (aLdapName > LDAP_SERVER_NUMBER_MAX)) {
			throw new IllegalArgumentException("no such a ldap setting number."); //$NON-NLS-1$
		}
		else if ((aLoginNameAttribute == null) || (aUniqueAttribute == null)) {
			throw new IllegalArgumentException("illegal parameter is specified."); //$NON-NLS-1$
		} else {
			isNeedToUpdateLdapAuthentication = true;
			ldapAuthenticationLdapServerIndex = aLdapName;
			ldapAuthenticationLoginNameAttribute = aLoginNameAttribute;
			ldapAuthenticationUniqueAttribute = aUniqueAttribute;			
		}
	}
	
	/**
	 * サーバ名を取得する。
	 * 動作説明：サーバ名を取得する。
	 * 
	 * @return String
	 *            サーバ名
	 */
	public String getIntegrationServerAuthenticationServerName() {
		return integrationServerAuthenticationServerName;
	}	
	
	/**
	 * ドメイン名情報を取得する。
	 * 動作説明：ドメイン名情報を取得する
	 * 
	 * @return String
	 *            ドメイン名情報
	 */
	public String getIntegrationServerAuthenticationDomainName() {
		return integrationServerAuthenticationDomainName;
	}
	
	/**
	 * SSL情報を取得する。
	 * 動作説明：SSL情報を取得する
	 * 
	 * @return boolean
	 *            SSL情報
	 */
	public boolean isIntegrationServerAuthenticationSsl() {
		return integrationServerAuthenticationSSL;
	}
	
	/**
	 * 統合サーバ認証タイプを取得する。
	 * 動作説明：統合サーバ認証タイプを取得する。
	 * 
	 * @return IntegrationServerType
	 *             統合サーバ認証方式名称
	 */
	public IntegrationServerType getIntegrationServerAuthenticationType() {
		return integrationServerAuthenticationType;
	}

	/**
	 * 統合サーバ認証を設定する。
	 * 動作説明：統合サーバ認証に必要な情報を設定する。
	 * 
	 * @param aAuthenticationType
	 *            統合サーバ認証タイプを指定する。
	 * @param aServerName
	 *            サーバ名を指定する。
	 * @param aDomainName   
	 *            ドメイン名を指定する。
	 * @param aSsl   
	 *            SSL有無を指定する。
	 *               
	 * @throws IllegalArgumentException
	 * 				 不正な引数値を指定した時に通知する
	 */
	public void setIntegrationServerAuthentication(IntegrationServerType aAuthenticationType, final String aServerName, final String aDomainName, boolean aSsl) {
		// All three references must be non-null, while aSsl has no invalid value. Nothing is
		// assigned or flagged when any check fails.
		if ((aAuthenticationType == null) || (aServerName == null) || (aDomainName == null)) {
			throw new IllegalArgumentException("illegal parameter is specified."); //$NON-NLS-1$
		} else {
			isNeedToUpdateIntegrationAuthentication = true;
			integrationServerAuthenticationType = aAuthenticationType;
			integrationServerAuthenticationServerName = aServerName;
			integrationServerAuthenticationDomainName = aDomainName;
			integrationServerAuthenticationSSL = aSsl;
		}
	}
	
	// ------------------------------- Private Method -------------------------------
	private void read() throws DeviceManagementException {
		// The current type is read first and must be valid, or read stops before any section is
		// loaded.
		readUserAuthenticationType();
		
		// contains relies on equals, which falls back to identity here. This works because
		// getTypeByString returns the shared constants. A null slot never matches.
		List ableUserAuthenticaionTypeList = Arrays.asList(getAvailableUserAuthenticationTypes());

		// Sections whose type is unavailable keep their field defaults, and their device objects
		// are never queried.
		if (ableUserAuthenticaionTypeList.contains(Type.WINDOWS_AUTHENTICATION)) {
			readWindowsAuthenticationFields();
		}
		if (ableUserAuthenticaionTypeList.contains(Type.LDAP_AUTHENTICATION)) {
			readLdapAuthenticationFields();
		}
		if (ableUserAuthenticaionTypeList.contains(Type.INTEGRATION_SERVER_AUTHENTICATION)) {
			readIntegrationAuthenticationFields();
		}
	}
	
	private void readUserAuthenticationType() throws DeviceManagementException {
		// A null or unrecognised value ends read with a system error instead of leaving a guessed
		// type.
		String str = this.userAuthDmo.getFieldValue("userAuthentication"); //$NON-NLS-1$
		Type type = Type.getTypeByString(str);
		if (type == null) {
			throw new DeviceManagementException(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR);
		}
		userAuthenticationType = type;
	}
	
	private void readWindowsAuthenticationFields() throws DeviceManagementException {
		// The domain name is mandatory; a missing value is a system error before any Windows field
		// is assigned.
		String domainName = this.windowsAuthDmo.getFieldValue("domainName"); //$NON-NLS-1$
		if (domainName == null) {
			throw new DeviceManagementException(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR);
		}
		windowsAuthenticationDomainName = domainName;
		
		// kerberos is assigned before the realm is checked, so an unknown realm name throws after
		// the flag has already changed. For example, "Realm2" stores 2.
		if (isWindowsAuthenticationKerberosSupported()) {
			windowsAuthenticationKerberos = this.windowsAuthDmo.getBooleanFieldValue("kerberos"); //$NON-NLS-1$
			String realmName = this.windowsAuthDmo.getFieldValue("realm"); //$NON-NLS-1$
			Integer realmIndex = (Integer)kerberosRealmToIndex.get(realmName);
			if (realmIndex == null) {
				throw new DeviceManagementException(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR);
			}
			windowsAuthenticationKerberosRealmIndex = realmIndex.intValue();
		}
		// Without an ssl field the cached value stays at its default true.
		if (isWindowsAuthenticationSslSupported()) {
			windowsAuthenticationSsl = this.windowsAuthDmo.getBooleanFieldValue("ssl"); //$NON-NLS-1$
		}
	}	
		
	private void readLdapAuthenticationFields() throws DeviceManagementException {
		// All three values are fetched and validated together, so no LDAP field changes unless the
		// server name and both attributes are valid.
		String server = this.ldapAuthDmo.getFieldValue("LDAPAuthenticationServer"); //$NON-NLS-1$
		Integer ldapServerIndex = (Integer)ldapServerToIndex.get(server);
		String loginNameAttribute = this.ldapAuthDmo.getFieldValue("LDAPLoginNameAttribute"); //$NON-NLS-1$
		String uniqueAttribute = this.ldapAuthDmo.getFieldValue("LDAPGlobalUniqueIdentifier"); //$NON-NLS-1$
		
		if ((ldapServerIndex == null) || (loginNameAttribute == null) || (uniqueAttribute == null)) {
			throw new DeviceManagementException(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR);
		}
		ldapAuthenticationLdapServerIndex = ldapServerIndex.intValue();
		ldapAuthenticationLoginNameAttribute = loginNameAttribute;
		ldapAuthenticationUniqueAttribute = uniqueAttribute;
	}
	
	private void readIntegrationAuthenticationFields() throws DeviceManagementException {
		// Type, server name and domain name are assigned only when all three are present and the
		// type is recognised. SSL is read afterwards, only if supported.
		IntegrationServerType type = IntegrationServerType.getIntegrationServerTypeByString(this.integrationAuthDmo.getFieldValue("RDHServerKind")); //$NON-NLS-1$
		String serverName = this.integrationAuthDmo.getFieldValue("RDHServerName"); //$NON-NLS-1$
		String domainName = this.integrationAuthDmo.getFieldValue("RDHDomainName"); //$NON-NLS-1$
		
		if ((type == null) || (serverName == null) || (domainName == null)) {
			throw new DeviceManagementException(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR);
		}
		integrationServerAuthenticationType = type;
		integrationServerAuthenticationServerName = serverName;
		integrationServerAuthenticationDomainName = domainName;
		
		if (isIntegrationServerAuthenticationSslSupported()) {
			integrationServerAuthenticationSSL = this.integrationAuthDmo.getBooleanFieldValue("ssl"); //$NON-NLS-1$
		}
	}	
	
	/**
	 * ユーザ認証管理設定情報を更新する。
	 * 変更された設定のみ書き込みを行う。
	 * 
	 * @throws DeviceManagementException
	 *             RDHデバイス管理に関する例外を通知する
	 */
	void update(DeviceManagementServiceStub stub) throws DeviceManagementException {
		// Writes follow a fixed order: common type, then Windows, LDAP and integration server. If
		// one write throws, its flag and every later flag stay set, so a later update retries
		// them.
		LOG.wsCall("update", ""); //$NON-NLS-1$ //$NON-NLS-1$
		
		if (isNeedToUpdateUserAuthenticationType) {
			writeUserAuthenticationType(stub);
			// Cleared only after the write returned, so a failed write keeps the section pending.
			isNeedToUpdateUserAuthenticationType = false;
		}
		
		if (isNeedToUpdateWindowsAuthentication) {
			writeWindowsAuthenticationFields(stub);
			isNeedToUpdateWindowsAuthentication = false;
		}
		if (isNeedToUpdateLdapAuthentication) {
			writeLdapAuthenticationFields(stub);
			isNeedToUpdateLdapAuthentication = false;
		}
		if (isNeedToUpdateIntegrationAuthentication) {
			writeIntegrationAuthenticationFields(stub);
			isNeedToUpdateIntegrationAuthentication = false;
		}
		
		LOG.wsReturn("update", ""); //$NON-NLS-1$ //$NON-NLS-1$
	}

	private void writeUserAuthenticationType(DeviceManagementServiceStub stub) throws DeviceManagementException {
		List fields = new ArrayList();
		// ユーザ認証方式
		fields.add(stub.createEnumRdhDmField("userAuthentication", getUserAuthenticationType().toString())); //$NON-NLS-1$
		// update object
		LOG.wsCall("update", "updateObjectFieldList"); //$NON-NLS-1$ //$NON-NLS-1$
		// This object name and id must match the pair used for userAuthDmo, or the write targets a
		// different object than the one read.
		stub.updateObjectFieldList("system.userauthCommon", "system.userauthCommon:1", fields); //$NON-NLS-1$ //$NON-NLS-2$
		LOG.wsReturn("update", "updateObjectFieldList"); //$NON-NLS-1$ //$NON-NLS-1$
	}
	
	private void writeWindowsAuthenticationFields(DeviceManagementServiceStub stub) throws DeviceManagementException {
		List fields = new ArrayList();
		// ドメイン名
		fields.add(new RdhDmField("domainName", getWindowsAuthenticationDomainName(), RdhDmFieldType.DM_FIELD_STRING)); //$NON-NLS-1$
		// SSL
		if (isWindowsAuthenticationSslSupported()) {
			// The domain name is always sent, but ssl is added only when the device has that
			// field. This keeps the field list in line with what read found.
			fields.add(stub.createBooleanRdhDmField("ssl", isWindowsAuthenticationSsl())); //$NON-NLS-1$
		}
		// Kerberos
		if (isWindowsAuthenticationKerberosSupported()) {
			// The kerberos flag and realm are sent together. The index is turned back into its
			// name; for example, 3 becomes "Realm3".
			fields.add(stub.createBooleanRdhDmField("kerberos", isWindowsAuthenticationKerberos())); //$NON-NLS-1$
			Object realmValue = indexToKerberosRealm.get(new Integer(getWindowsAuthenticationKerberosRealmIndex()));
			fields.add(stub.createEnumRdhDmField("realm", (String)realmValue)); //$NON-NLS-1$
		}
		// update object
		LOG.wsCall("update", "updateObjectFieldList"); //$NON-NLS-1$ //$NON-NLS-1$
		// Sends the domain name plus any supported ssl, kerberos and realm fields in one update
		// call.
		stub.updateObjectFieldList("system.userauthWindows", "system.userauthWindows:1", fields); //$NON-NLS-1$ //$NON-NLS-2$
		LOG.wsReturn("update", "updateObjectFieldList"); //$NON-NLS-1$ //$NON-NLS-1$
	}
	
	private void writeLdapAuthenticationFields(DeviceManagementServiceStub stub) throws DeviceManagementException {
		List fields = new ArrayList();
		// LDAP サーバ
		Object ldapServerValue = indexToLdapServer.get(new Integer(getLdapAuthenticationLdapServerIndex()));
		// The index is mapped to its enum name; for example, 2 becomes "Server2". Setter and read
		// both keep the index within the map keys.
		fields.add(stub.createEnumRdhDmField("LDAPAuthenticationServer", (String)ldapServerValue)); //$NON-NLS-1$
		// ログイン属性
		fields.add(new RdhDmField("LDAPLoginNameAttribute", getLdapAuthenticationLoginNameAttribute(), RdhDmFieldType.DM_FIELD_STRING)); //$NON-NLS-1$
		// 一意識別属性
		fields.add(new RdhDmField("LDAPGlobalUniqueIdentifier", getLdapAuthenticationUniqueAttribute(), RdhDmFieldType.DM_FIELD_STRING)); //$NON-NLS-1$
		// update object
		LOG.wsCall("update", "updateObjectFieldList"); //$NON-NLS-1$ //$NON-NLS-1$
		// The LDAP object receives the server and both attributes together, even if only one of
		// them changed.
		stub.updateObjectFieldList("system.userauthLdap", "system.userauthLdap:1", fields); //$NON-NLS-1$ //$NON-NLS-2$
		LOG.wsReturn("update", "updateObjectFieldList"); //$NON-NLS-1$ //$NON-NLS-1$
	}
	
	private void writeIntegrationAuthenticationFields(DeviceManagementServiceStub stub) throws DeviceManagementException {
		List fields = new ArrayList();
		// サーバ名
		fields.add(new RdhDmField("RDHServerName", getIntegrationServerAuthenticationServerName(), RdhDmFieldType.DM_FIELD_STRING)); //$NON-NLS-1$
		// ドメイン名
		fields.add(new RdhDmField("RDHDomainName", getIntegrationServerAuthenticationDomainName(), RdhDmFieldType.DM_FIELD_STRING)); //$NON-NLS-1$
		// サーバタイプ
		fields.add(stub.createEnumRdhDmField("RDHServerKind", getIntegrationServerAuthenticationType().toString())); //$NON-NLS-1$
		// ssl
		if (isIntegrationServerAuthenticationSslSupported()) {
			// SSL is included only when supported. Name, domain and kind are always sent as one
			// list.
			fields.add(stub.createBooleanRdhDmField("ssl", isIntegrationServerAuthenticationSsl())); //$NON-NLS-1$
		}
		// update object
		LOG.wsCall("update", "updateObjectFieldList"); //$NON-NLS-1$ //$NON-NLS-1$
		// Uses the same object name and id as integrationAuthDmo, so the write lands on the object
		// that read used.
		stub.updateObjectFieldList("system.userauthRdh", "system.userauthRdh:1", fields); //$NON-NLS-1$ //$NON-NLS-2$
		LOG.wsReturn("update", "updateObjectFieldList"); //$NON-NLS-1$ //$NON-NLS-1$
	}	
	
	// ------------------------------- Package Private Static Method -------------------------------
	static Class classForName(final String name) {
		// Wraps the checked ClassNotFoundException so this method can run inside the static LOG
		// field initializer, which cannot throw checked exceptions.
		try {
			return Class.forName(name);
		} catch (final ClassNotFoundException e) {
			// An unknown class name becomes an unchecked error, which would fail class
			// initialization while LOG is being set.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
