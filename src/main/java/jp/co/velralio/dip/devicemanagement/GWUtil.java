/*
 * Shared static helpers for this package: a set of fixed English error message texts, a charset
 * name, UTF-8 Base64 encoding with every CR and LF removed from the result, conversion of a raw
 * List into a String array, and inversion of a Map's keys and values. The helpers keep no state
 * between calls, so they can be called in any order and from any thread.
 */
package jp.co.velralio.dip.devicemanagement;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import java.util.Base64;

/**
 * Package-private holder. Every member is static, and every field is a final String constant, so
 * callers use the class name and never need an instance.
 */
class GWUtil {

	/**
	 * The message constants are plain fixed sentences. Most end with a period, but
	 * ERR_MSG_UNEXPECTED_VALUE has none, so callers that append text to a message should not rely
	 * on a trailing period.
	 */
	protected static final String ERR_MSG_SERVICE_NOT_OPENED = "service is not opened yet.";
	protected static final String ERR_MSG_SERVICE_ALREADY_OPENED = "service is already opened.";
	protected static final String ERR_MSG_ILLEGAL_AUTH_OR_MODE = "illegal UserAuthentication or OpenMode.";
	protected static final String ERR_MSG_OPERATION_NOT_SUPPORTED = "operation is not supported in shared lock mode.";
	protected static final String ERR_MSG_ILLEGAL_ENTRY = "illegal entry is specified.";
	protected static final String ERR_MSG_ILLEGAL_PARAMETER = "illegal parameter is specified.";
	protected static final String ERR_MSG_LDAP_FUNCTION_NOT_SUPPORTED = "LDAP function is not supported.";
	protected static final String ERR_MSG_LDAP_SEARCH_FUNCTION_NOT_SUPPORTED = "LDAP search function is not supported.";
	protected static final String ERR_MSG_LDAP_SEARCH_FIELD_NOT_FOUND = "LDAP search function field is not found.";
	protected static final String ERR_MSG_ILLEGAL_ACCESS_CONTROL = "illegal access control is specified.";
	protected static final String ERR_MSG_ILLEGAL_PERMISSION_GROUP = "illegal permission group is specified.";
	protected static final String ERR_MSG_ILLEGAL_USERCODE_RESTRICTION = "illegal usercode restriction is specified.";
	protected static final String ERR_MSG_ILLEGAL_COUNTER = "illegal counter is specified.";
	protected static final String ERR_MSG_ILLEGAL_LDAP_SETTING = "illegal ldap setting is specified.";
	protected static final String ERR_MSG_NO_SUCH_LDAP_SETTING_NUMBER = "no such a ldap setting number.";
	protected static final String ERR_MSG_UNREGISTERED_ENTRY = "unregistered entry was set.";
	protected static final String ERR_MSG_ILLEGAL_CAPTURE_SETTING = "illegal capture setting is specified.";
	protected static final String ERR_MSG_ILLEGAL_DELIVERY_SERVER_SETTING = "illegal delivery server setting is specified.";
	protected static final String ERR_MSG_ILLEGAL_FILE_FOLDER_SETTING = "illegal file folder setting is specified.";
	protected static final String ERR_MSG_ILLEGAL_FAX_PORT_SETTING = "illegal fax port setting is specified.";
	protected static final String ERR_MSG_ILLEGAL_MAIL_SETTING = "illegal mail setting is specified.";
	protected static final String ERR_MSG_ILLEGAL_FUNCTION_TYPE = "illegal function type is specified.";
	protected static final String ERR_MSG_ILLEGAL_GROUP_NUMBER = "illegal group number is specified.";
	protected static final String ERR_MSG_DUPLICATED_GROUP_NAME = "duplicated group name is specified.";
	protected static final String ERR_MSG_DEFAULT_GROUP_NAME = "default group name is set.";
	protected static final String ERR_MSG_UNEXPECTED_VALUE = "unexpected value is selected";
	protected static final String ERR_MSG_ILLEGAL_FOLDER_PROTOCOL = "illegal folder protocol is specified.";
	/**
	 * This is the charset name, not a message. getBase64EncodeForGW passes it to String.getBytes.
	 * If it is changed to a name the JVM does not know, every call to that method fails with a
	 * RuntimeException.
	 */
	protected static final String GWWS_CHAR_CODE_SET = "UTF-8";
	protected static final String ERR_MSG_SNTP_SERVER_FUNCTION_NOT_SUPPORTED = "sntp server function is not supported.";
	protected static final String ERR_MSG_LOCAL_TIME_FUNCTION_NOT_SUPPORTED = "local time function is not supported.";
	protected static final String ERR_MSG_TIME_ZONE_SETTING_FUNCTION_NOT_SUPPORTED = "time zone setting function is not supported.";
	protected static final String ERR_MSG_ILLEGAL_LOCAL_TIME = "illegal local time is specified.";
	protected static final String ERR_MSG_ILLEGAL_TIME_ZONE_SETTING = "illegal time zone setting is specified.";
	protected static final String ERR_MSG_ILLEGAL_SNTP_SERVER = "illegal sntp server is specified.";
	protected static final String ERR_MSG_BASE_SETTING_FUNCTION_NOT_SUPPORTED = "base setting function is not supported.";
	protected static final String ERR_MSG_ILLEGAL_BASE_SETTING = "illegal base setting is specified.";
	protected static final String ERR_MSG_USER_LOCKOUT_SETTING_FUNCTION_NOT_SUPPORTED = "user lockout setting function is not supported.";
	protected static final String ERR_MSG_ILLEGAL_USER_LOCKOUT_SETTING = "illegal user lockout setting is specified.";
	protected static final String ERR_MSG_REALM_SETTING_FUNCTION_NOT_SUPPORTED = "realm setting function is not supported.";
	protected static final String ERR_MSG_ILLEGAL_REALM_SETTING = "illegal realm setting is specified.";
	protected static final String ERR_MSG_NO_SUCH_REALM_SETTING_NUM = "no such a realm setting number.";
	protected static final String ERR_MSG_PRINTER_JOB_AUTHENTICATION_SETTING_FUNCTION_NOT_SUPPORTED = "printer job authentication setting function is not supported.";
	protected static final String ERR_MSG_ILLEGAL_PRINTER_JOB_AUTHENTICATION_SETTING = "illegal printer job authentication setting is specified.";
	protected static final String ERR_MSG_ILLEGAL_PRINTER_JOB_AUTHENTICATION_SETTING_RANGE_NUM = "illegal printer job authentication setting range number is specified.";
	protected static final String ERR_MSG_ILLEGAL_PRINTER_JOB_AUTHENTICATION_SETTING_RANGE = "illegal printer job authentication setting range is specified.";
	protected static final String ERR_MSG_ADMINISTRATOR_AUTHENTICATION_MANAGEMENT_SETTING_FUNCTION_NOT_SUPPORTED = "admin authentication management setting function is not supported.";
	protected static final String ERR_MSG_ILLEGAL_ADMINISTRATOR_AUTHENTICATION_MANAGEMENT_SETTING = "illegal admin authentication management setting is specified.";
	protected static final String ERR_MSG_USER_AUTHENTICATION_MANAGEMENT_SETTING_FUNCTION_NOT_SUPPORTED = "user authentication management setting function is not supported.";
	protected static final String ERR_MSG_ILLEGAL_USER_AUTHENTICATION_MANAGEMENT_SETTING = "illegal user authentication management setting is specified.";
	protected static final String ERR_MSG_IPV4_COMMON_FUNCTION_NOT_SUPPORTED = "internet protocolV4 common setting function is not supported.";
	protected static final String ERR_MSG_ILLEGAL_IPV4_COMMON_SETTING = "illegal internet protocolV4 common setting is specified.";
	protected static final String ERR_MSG_IPV4_DOMAIN_FUNCTION_NOT_SUPPORTED = "internet protocolV4 domain name setting function is not supported.";
	protected static final String ERR_MSG_ILLEGAL_IPV4_DOMAIN_SETTING = "illegal internet protocolV4 domain name setting is specified.";
	protected static final String ERR_MSG_IPV4_DNS_SERVER_FUNCTION_NOT_SUPPORTED = "internet protocolV4 dns server setting function is not supported.";
	protected static final String ERR_MSG_ILLEGAL_IPV4_DNS_SERVER_SETTING = "illegal internet protocolV4 dns server setting is specified.";
	protected static final String ERR_MSG_IPV6_COMMON_FUNCTION_NOT_SUPPORTED = "internet protocolV6 common setting function is not supported.";
	protected static final String ERR_MSG_ILLEGAL_IPV6_COMMON_SETTING = "illegal internet protocolV6 common setting is specified.";
	protected static final String ERR_MSG_IPV6_DNS_SERVER_FUNCTION_NOT_SUPPORTED = "internet protocolV6 dns server setting function is not supported.";
	protected static final String ERR_MSG_ILLEGAL_IPV6_DNS_SERVER_SETTING = "illegal internet protocolV6 dns server setting is specified.";
	protected static final String ERR_MSG_SNMPV3_COMMON_FUNCTION_NOT_SUPPORTED = "snmpV3 common setting function is not supported.";
	protected static final String ERR_MSG_ILLEGAL_SNMPV3_COMMON_SETTING = "illegal snmpV3 common setting is specified.";
	protected static final String ERR_MSG_SNMPV3_ACCOUNT_FUNCTION_NOT_SUPPORTED = "snmpV3 account setting function is not supported.";
	protected static final String ERR_MSG_ILLEGAL_SNMPV3_ACCOUNT_SETTING = "illegal snmpV3 account setting is specified.";
	protected static final String ERR_MSG_ETHERNET_FUNCTION_NOT_SUPPORTED = "ethernet setting function is not supported.";
	protected static final String ERR_MSG_ILLEGAL_ETHERNET_SETTING = "illegal ethernet setting is specified.";
	protected static final String ERR_MSG_PRINTER_MAINTENANCE_FUNCTION_NOT_SUPPORTED = "printer maintenance function is not supported.";
	protected static final String ERR_MSG_ILLEGAL_PRINTER_MAINTENANCE = "illegal printer maintenance is specified.";
	protected static final String ERR_MSG_PRINTER_INTERFACE_FUNCTION_NOT_SUPPORTED = "printer interface function is not supported.";
	protected static final String ERR_MSG_ILLEGAL_PRINTER_INTERFACE = "illegal printer interface is specified.";
	protected static final String ERR_MSG_PRINTER_SYSTEM_SETTING_FUNCTION_NOT_SUPPORTED = "printer system setting function is not supported.";
	protected static final String ERR_MSG_ILLEGAL_PRINTER_SYSTEM_SETTING = "illegal printer system setting is specified.";
	protected static final String ERR_MSG_PCL_SETTING_FUNCTION_NOT_SUPPORTED = "PCL setting function is not supported.";
	protected static final String ERR_MSG_ILLEGAL_PCL_SETTING = "illegal PCL setting is specified.";
	protected static final String ERR_MSG_PCL_TRAY_PARAMETERS_FUNCTION_NOT_SUPPORTED = "PCL tray parameters function is not supported.";
	protected static final String ERR_MSG_ILLEGAL_PCL_TRAY_PARAMETERS = "illegal PCL tray parameters is specified.";
	protected static final String ERR_MSG_PS_SETTING_FUNCTION_NOT_SUPPORTED = "PS setting function is not supported.";
	protected static final String ERR_MSG_ILLEGAL_PS_SETTING = "illegal PS setting is specified.";
	protected static final String ERR_MSG_PS_TRAY_PARAMETERS_FUNCTION_NOT_SUPPORTED = "PS tray parameters function is not supported.";
	protected static final String ERR_MSG_ILLEGAL_PS_TRAY_PARAMETERS = "illegal PS tray parameters is specified.";
	protected static final String ERR_MSG_PDF_SETTING_FUNCTION_NOT_SUPPORTED = "PDF setting function is not supported.";
	protected static final String ERR_MSG_ILLEGAL_PDF_SETTING = "illegal PDF setting is specified.";

	/**
	 * Base64エンコード処理<br>
	 * <br>
	 * 
	 * @param in
	 * 
	 *            エンコード対象文字列 <br>
	 * 
	 * @return Base64エンコード後文字列(チャンクサイズの影響を受けない)
	 * 
	 */
	static String getBase64EncodeForGW(String in) {
		// Null is rejected before any work, with an IllegalArgumentException that carries no
		// message. An empty string passes and yields an empty result.
		if (in == null) {
			throw new IllegalArgumentException();
		}
		String base64Value = "";
		byte[] btVal;
		try {
			// The text is turned into bytes as UTF-8, so non-ASCII characters take two to four
			// bytes each. For example, "abc" gives 3 bytes and encodes to "YWJj", while "é" gives
			// the 2 bytes C3 A9 and encodes to "w6k=".
			btVal = in.getBytes(GWWS_CHAR_CODE_SET);
			// Base64.getEncoder() is the basic RFC 4648 encoder. It pads with '=' and adds no line
			// separators, so for its output the removal loop below ends on its first check.
			base64Value = Base64.getEncoder().encodeToString(btVal);
		} catch (UnsupportedEncodingException e) {
			// The checked exception is rethrown as an unchecked one naming the charset. The caught
			// exception is not attached as the cause.
			throw new RuntimeException(
					"UnsupportedEncodingException is occurred.:"
							+ GWWS_CHAR_CODE_SET);
		}

		// The buffer is the copy that gets edited, while base64Value is the copy that is searched.
		// After each deletion the two are brought back in step, so each index found refers to the
		// current text.
		StringBuffer sb = new StringBuffer(base64Value);

		// The loop condition assigns idx. It searches for '\r' first and looks for '\n' only when
		// no '\r' is left, so all CRs go before any LF. One character is removed per pass. For
		// example, "QU\r\nJD" loses '\r', then '\n', and becomes "QUJD". Each pass rescans from
		// the start.
		int idx = 0;
		// 0x0d もしくは 0x0aが存在する限り下記を繰り返す。<br>
		while ((idx = base64Value.indexOf("\r")) != -1
				|| (idx = base64Value.indexOf("\n")) != -1) {
			// Deleting shifts every later character one place left. base64Value is refreshed right
			// away so that the next indexOf does not use positions from the old text.
			sb.deleteCharAt(idx);
			base64Value = sb.toString();

		}
		// At this point the buffer and base64Value hold the same text, so either could be
		// returned.
		return sb.toString();
	}

	/**
	 * The list is raw, so toArray is statically typed as Object[] and the cast restores String[].
	 * The array is sized to the list, so its contents are written straight into it. An empty list
	 * gives an empty array. A non-String element causes an ArrayStoreException, and a null list
	 * causes a NullPointerException.
	 */
	static String[] listToStringArray(List list) {
		return (String[]) list.toArray(new String[list.size()]);
	}

	/**
	 * Builds a new HashMap in which each value maps back to its key, and leaves the input
	 * unchanged. If several keys share one value, only the last one put survives, and which one
	 * that is depends on the input map's iteration order. For example, {A=1, B=1} becomes either
	 * {1=A} or {1=B}. A null value becomes a null key, which HashMap accepts.
	 */
	static Map reverseMap(Map map) {
		Map resultMap = new HashMap();
		Iterator iterator = map.entrySet().iterator();

		while (iterator.hasNext()) {
			// The entry set is iterated raw, so each element is cast to Map.Entry. Keys and values
			// stay untyped Objects.
			Map.Entry entry = (Map.Entry) iterator.next();
			resultMap.put(entry.getValue(), entry.getKey());
		}
		return resultMap;
	}

}
