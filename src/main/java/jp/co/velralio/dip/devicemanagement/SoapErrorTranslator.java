/*
 * Turns faults reported by the web service into DeviceManagementException objects. A table built
 * once when the class loads keys each exception by the fault code string, or by the code plus "+"
 * plus the description where the description refines the fault. translateSoapException is the
 * entry point. With no SOAP fault, it builds a new exception from the SoapException; with a fault,
 * it reads the detail through SoapFaultDetail and passes it to translate. translate tries the
 * compound key, then the plain code, then falls back to one shared unknown exception. Every member
 * is static, and the class cannot be instantiated.
 */
package jp.co.velralio.dip.devicemanagement;

import java.util.HashMap;
import java.util.Map;

import jp.co.velralio.dip.opt.net.soap.SoapException;

/**
 * This class is responsible for translating the error that occurred in the
 * Web Service to a device management exception.
 * 
 */
final class SoapErrorTranslator {

	/**
	 * Codes carried by the exceptions for UDIRECTORY_ faults; the table pairs each one with a key
	 * spelled like the constant name after INTERNAL_ERROR_CODE_.
	 */
	static final String INTERNAL_ERROR_CODE_UDIRECTORY_BAD_OBJECT = "2806";
	static final String INTERNAL_ERROR_CODE_UDIRECTORY_BAD_OBJECT_CLASS = "2807";
	static final String INTERNAL_ERROR_CODE_UDIRECTORY_BAD_OBJECT_ID = "2808";
	static final String INTERNAL_ERROR_CODE_UDIRECTORY_BAD_OFFSET = "2809";
	static final String INTERNAL_ERROR_CODE_UDIRECTORY_BAD_RESULT_SET_ID = "2810";
	static final String INTERNAL_ERROR_CODE_UDIRECTORY_LOCKED = "2817";
	static final String INTERNAL_ERROR_CODE_UDIRECTORY_OBJECT_DUPLICATED = "2818";
	static final String INTERNAL_ERROR_CODE_UDIRECTORY_OBJECT_NOT_FOUND = "2819";
	static final String INTERNAL_ERROR_CODE_UDIRECTORY_PERMISSION_DENIED = "2820";
	static final String INTERNAL_ERROR_CODE_UDIRECTORY_DIRECTORY_ERROR = "2910";
	static final String INTERNAL_ERROR_CODE_UDIRECTORY_DIRECTORY_INCONSISTENT = "2912";
	static final String INTERNAL_ERROR_CODE_UDIRECTORY_OBJECT_FULL = "2915";
	static final String INTERNAL_ERROR_CODE_UDIRECTORY_RESULT_SET_ID_FULL = "2916";
	static final String INTERNAL_ERROR_CODE_UDIRECTORY_UNAVAILABLE = "2919";
	
	/**
	 * The same pairing applies to the MANAGEMENT_ fault codes.
	 */
	static final String INTERNAL_ERROR_CODE_MANAGEMENT_BAD_OBJECT_CLASS = "2400";
	static final String INTERNAL_ERROR_CODE_MANAGEMENT_BAD_OBJECT_ID = "2401";
	static final String INTERNAL_ERROR_CODE_MANAGEMENT_DEVICE_LOCKED = "2402";
	static final String INTERNAL_ERROR_CODE_MANAGEMENT_UNSUPPORTED_URL_SCHEME = "2403";

	/**
	 * COMMON_ fault codes; the values with "_1" and "_2" suffixes tell apart the two descriptions
	 * that refine COMMON_NOT_AUTHENTICATED.
	 */
	static final String INTERNAL_ERROR_CODE_COMMON_UNKNOWN_ERROR = "-1";
	static final String INTERNAL_ERROR_CODE_COMMON_NO_ERROR = "0";
	static final String INTERNAL_ERROR_CODE_COMMON_SOAP_MUST_UNDERSTAND = "100";
	static final String INTERNAL_ERROR_CODE_COMMON_SOAP_VERSION_MISMATCH = "200";
	static final String INTERNAL_ERROR_CODE_COMMON_SOAP_CLIENT = "300";
	static final String INTERNAL_ERROR_CODE_COMMON_BAD_MEDIA_TYPE = "301";
	static final String INTERNAL_ERROR_CODE_COMMON_XML_PARSE_ERROR = "302";
	static final String INTERNAL_ERROR_CODE_COMMON_METHOD_NOT_FOUND = "303";
	static final String INTERNAL_ERROR_CODE_COMMON_BAD_PARAMETER = "304";
	static final String INTERNAL_ERROR_CODE_COMMON_SOAPACTION_HEADER = "305";
	static final String INTERNAL_ERROR_CODE_COMMON_NOT_AUTHENTICATED = "306";
	static final String INTERNAL_ERROR_CODE_COMMON_NOT_AUTHENTICATED_ACCOUNT_FULL = "306_1";
	static final String INTERNAL_ERROR_CODE_COMMON_NOT_AUTHENTICATED_ACCOUNT_DUPLICATED = "306_2";
	static final String INTERNAL_ERROR_CODE_COMMON_BAD_SESSION_ID = "307";
	static final String INTERNAL_ERROR_CODE_COMMON_SERVICE_NOT_FOUND = "308";
	static final String INTERNAL_ERROR_CODE_COMMON_PARAMETER_NOT_SUPPORTED = "309";
	static final String INTERNAL_ERROR_CODE_COMMON_BAD_ASYNC_PROCESS_ID = "310";
	static final String INTERNAL_ERROR_CODE_COMMON_BAD_PROPERTY_NAME = "311";
	static final String INTERNAL_ERROR_CODE_COMMON_BAD_PROPERTY_VALUE = "312";
	static final String INTERNAL_ERROR_CODE_COMMON_NOT_LOCKED = "313";
	static final String INTERNAL_ERROR_CODE_COMMON_SERVICE_LOCKED = "314";
	static final String INTERNAL_ERROR_CODE_COMMON_PERMISSION_DENIED = "315";
	static final String INTERNAL_ERROR_CODE_COMMON_NOT_PERMITTED = "316";
	static final String INTERNAL_ERROR_CODE_COMMON_UNACCEPTABLE_SCHEME = "317";
	static final String INTERNAL_ERROR_CODE_COMMON_SOAP_SERVER = "400";
	static final String INTERNAL_ERROR_CODE_COMMON_NO_MEMORY = "401";
	static final String INTERNAL_ERROR_CODE_COMMON_DOM_RUNTIME_ERROR = "402";
	static final String INTERNAL_ERROR_CODE_COMMON_DOM_ERROR = "403";
	static final String INTERNAL_ERROR_CODE_COMMON_SYSTEM_BUSY = "404";
	static final String INTERNAL_ERROR_CODE_COMMON_SESSION_FULL = "405";
	static final String INTERNAL_ERROR_CODE_COMMON_IO_ERROR = "406";
	static final String INTERNAL_ERROR_CODE_COMMON_DATABASE_ERROR = "407";
	static final String INTERNAL_ERROR_CODE_COMMON_UNAVAILABLE = "408";
	
	/** error code for unknown exception. */
	static final String INTERNAL_ERROR_CODE_NO_NUMBER = "";

	/**
	 * Keys are fault codes as the server sends them, or code, "+" and description for refined
	 * faults. Values are single exception instances created once, so every translation of the same
	 * fault returns the same object, and any change made to it is seen by later callers. The map
	 * is raw-typed, so translate casts what it gets back.
	 */
	private static Map map = new HashMap();
	/**
	 * Returned when the detail is null or no key matches; it carries the code
	 * INTERNAL_ERROR_CODE_NO_NUMBER.
	 */
	private static DeviceManagementException unknown;	

	static {
		// Many entries share a message such as "bad parameter" or "other error", so only the code
		// tells these causes apart.
		map.put("UDIRECTORY_BAD_OBJECT", new DeviceManagementException("bad parameter", INTERNAL_ERROR_CODE_UDIRECTORY_BAD_OBJECT));
		map.put("UDIRECTORY_BAD_OBJECT_CLASS", new DeviceManagementException("bad parameter", INTERNAL_ERROR_CODE_UDIRECTORY_BAD_OBJECT_CLASS));
		map.put("UDIRECTORY_BAD_OBJECT_ID", new DeviceManagementException("bad parameter", INTERNAL_ERROR_CODE_UDIRECTORY_BAD_OBJECT_ID));
		map.put("UDIRECTORY_BAD_OFFSET", new DeviceManagementException("bad parameter", INTERNAL_ERROR_CODE_UDIRECTORY_BAD_OFFSET));
		// This entry and UDIRECTORY_RESULT_SET_ID_FULL have an empty message but still carry their
		// own codes.
		map.put("UDIRECTORY_BAD_RESULT_SET_ID", new DeviceManagementException("", INTERNAL_ERROR_CODE_UDIRECTORY_BAD_RESULT_SET_ID));
		map.put("UDIRECTORY_LOCKED", new DeviceManagementException("addressbook locked", INTERNAL_ERROR_CODE_UDIRECTORY_LOCKED));
		map.put("UDIRECTORY_OBJECT_DUPLICATED", new DeviceManagementException("entry duplicated", INTERNAL_ERROR_CODE_UDIRECTORY_OBJECT_DUPLICATED));
		map.put("UDIRECTORY_OBJECT_NOT_FOUND", new DeviceManagementException("entry not found", INTERNAL_ERROR_CODE_UDIRECTORY_OBJECT_NOT_FOUND));
		map.put("UDIRECTORY_PERMISSION_DENIED", new DeviceManagementException("permission denied", INTERNAL_ERROR_CODE_UDIRECTORY_PERMISSION_DENIED));
		map.put("UDIRECTORY_DIRECTORY_ERROR", new DeviceManagementException("addressbook error", INTERNAL_ERROR_CODE_UDIRECTORY_DIRECTORY_ERROR));
		map.put("UDIRECTORY_DIRECTORY_INCONSISTENT", new DeviceManagementException("addressbook data error", INTERNAL_ERROR_CODE_UDIRECTORY_DIRECTORY_INCONSISTENT));
		map.put("UDIRECTORY_OBJECT_FULL", new DeviceManagementException("addressbook full", INTERNAL_ERROR_CODE_UDIRECTORY_OBJECT_FULL));
		map.put("UDIRECTORY_RESULT_SET_ID_FULL", new DeviceManagementException("", INTERNAL_ERROR_CODE_UDIRECTORY_RESULT_SET_ID_FULL));
		map.put("UDIRECTORY_UNAVAILABLE", new DeviceManagementException("addressbook unavailable", INTERNAL_ERROR_CODE_UDIRECTORY_UNAVAILABLE));
		
		map.put("MANAGEMENT_BAD_OBJECT_CLASS", new DeviceManagementException("bad parameter", INTERNAL_ERROR_CODE_MANAGEMENT_BAD_OBJECT_CLASS));
		map.put("MANAGEMENT_BAD_OBJECT_ID", new DeviceManagementException("bad parameter", INTERNAL_ERROR_CODE_MANAGEMENT_BAD_OBJECT_ID));
		map.put("MANAGEMENT_DEVICE_LOCKED", new DeviceManagementException("device locked or lock permission denied", INTERNAL_ERROR_CODE_MANAGEMENT_DEVICE_LOCKED));
		map.put("MANAGEMENT_UNSUPPORTED_URL_SCHEME", new DeviceManagementException("unsupported url scheme", INTERNAL_ERROR_CODE_MANAGEMENT_UNSUPPORTED_URL_SCHEME));

		map.put("COMMON_UNKNOWN_ERROR", new DeviceManagementException("other error", INTERNAL_ERROR_CODE_COMMON_UNKNOWN_ERROR));
		// Even the no-error code maps to an exception, so a caller gets an exception object here
		// like for any other fault.
		map.put("COMMON_NO_ERROR", new DeviceManagementException("no error", INTERNAL_ERROR_CODE_COMMON_NO_ERROR));
		map.put("COMMON_SOAP_MUST_UNDERSTAND", new DeviceManagementException("other error", INTERNAL_ERROR_CODE_COMMON_SOAP_MUST_UNDERSTAND));
		map.put("COMMON_SOAP_VERSION_MISMATCH", new DeviceManagementException("other error", INTERNAL_ERROR_CODE_COMMON_SOAP_VERSION_MISMATCH));
		map.put("COMMON_SOAP_CLIENT", new DeviceManagementException("other error", INTERNAL_ERROR_CODE_COMMON_SOAP_CLIENT));
		map.put("COMMON_BAD_MEDIA_TYPE", new DeviceManagementException("other error", INTERNAL_ERROR_CODE_COMMON_BAD_MEDIA_TYPE));
		map.put("COMMON_XML_PARSE_ERROR", new DeviceManagementException("other error", INTERNAL_ERROR_CODE_COMMON_XML_PARSE_ERROR));
		map.put("COMMON_METHOD_NOT_FOUND", new DeviceManagementException("function is not supported", INTERNAL_ERROR_CODE_COMMON_METHOD_NOT_FOUND));
		map.put("COMMON_BAD_PARAMETER", new DeviceManagementException("bad parameter", INTERNAL_ERROR_CODE_COMMON_BAD_PARAMETER));
		map.put("COMMON_SOAPACTION_HEADER", new DeviceManagementException("other error", INTERNAL_ERROR_CODE_COMMON_SOAPACTION_HEADER));
		map.put("COMMON_NOT_AUTHENTICATED", new DeviceManagementException("authentication failed", INTERNAL_ERROR_CODE_COMMON_NOT_AUTHENTICATED));
		// translate looks up compound keys first. Fault code COMMON_NOT_AUTHENTICATED with
		// description "account full" gives "entry full" and code 306_1, while any other
		// description falls back to the plain COMMON_NOT_AUTHENTICATED entry with code 306.
		map.put("COMMON_NOT_AUTHENTICATED+account full", new DeviceManagementException("entry full", INTERNAL_ERROR_CODE_COMMON_NOT_AUTHENTICATED_ACCOUNT_FULL));
		map.put("COMMON_NOT_AUTHENTICATED+account duplicated", new DeviceManagementException("entry already exists", INTERNAL_ERROR_CODE_COMMON_NOT_AUTHENTICATED_ACCOUNT_DUPLICATED));
		map.put("COMMON_BAD_SESSION_ID", new DeviceManagementException("session expired", INTERNAL_ERROR_CODE_COMMON_BAD_SESSION_ID));
		map.put("COMMON_SERVICE_NOT_FOUND", new DeviceManagementException("service not found", INTERNAL_ERROR_CODE_COMMON_SERVICE_NOT_FOUND));
		map.put("COMMON_PARAMETER_NOT_SUPPORTED", new DeviceManagementException("bad parameter", INTERNAL_ERROR_CODE_COMMON_PARAMETER_NOT_SUPPORTED));
		map.put("COMMON_BAD_ASYNC_PROCESS_ID", new DeviceManagementException("other error", INTERNAL_ERROR_CODE_COMMON_BAD_ASYNC_PROCESS_ID));
		map.put("COMMON_BAD_PROPERTY_NAME", new DeviceManagementException("bad parameter", INTERNAL_ERROR_CODE_COMMON_BAD_PROPERTY_NAME));
		map.put("COMMON_BAD_PROPERTY_VALUE", new DeviceManagementException("bad parameter", INTERNAL_ERROR_CODE_COMMON_BAD_PROPERTY_VALUE));
		map.put("COMMON_NOT_LOCKED", new DeviceManagementException("not locked", INTERNAL_ERROR_CODE_COMMON_NOT_LOCKED));
		map.put("COMMON_SERVICE_LOCKED", new DeviceManagementException("service locked", INTERNAL_ERROR_CODE_COMMON_SERVICE_LOCKED));
		map.put("COMMON_PERMISSION_DENIED", new DeviceManagementException("permission denied", INTERNAL_ERROR_CODE_COMMON_PERMISSION_DENIED));
		map.put("COMMON_NOT_PERMITTED", new DeviceManagementException("permission denied", INTERNAL_ERROR_CODE_COMMON_NOT_PERMITTED));
		map.put("COMMON_UNACCEPTABLE_SCHEME", new DeviceManagementException("bad parameter", INTERNAL_ERROR_CODE_COMMON_UNACCEPTABLE_SCHEME));
		map.put("COMMON_SOAP_SERVER", new DeviceManagementException("unknown server error", INTERNAL_ERROR_CODE_COMMON_SOAP_SERVER));
		map.put("COMMON_NO_MEMORY", new DeviceManagementException("no memory", INTERNAL_ERROR_CODE_COMMON_NO_MEMORY));
		map.put("COMMON_NO_MEMROY", new DeviceManagementException("no memory", INTERNAL_ERROR_CODE_COMMON_NO_MEMORY));
		map.put("COMMON_DOM_RUNTIME_ERROR", new DeviceManagementException("other error", INTERNAL_ERROR_CODE_COMMON_DOM_RUNTIME_ERROR));
		map.put("COMMON_DOM_ERROR", new DeviceManagementException("other error", INTERNAL_ERROR_CODE_COMMON_DOM_ERROR));
		map.put("COMMON_SYSTEM_BUSY", new DeviceManagementException("system busy", INTERNAL_ERROR_CODE_COMMON_SYSTEM_BUSY));
		map.put("COMMON_SESSION_FULL", new DeviceManagementException("server session is full", INTERNAL_ERROR_CODE_COMMON_SESSION_FULL));
		map.put("COMMON_IO_ERROR", new DeviceManagementException("other error", INTERNAL_ERROR_CODE_COMMON_IO_ERROR));
		map.put("COMMON_DATABASE_ERROR", new DeviceManagementException("other error", INTERNAL_ERROR_CODE_COMMON_DATABASE_ERROR));
		map.put("COMMON_UNAVAILABLE", new DeviceManagementException("service unavailable", INTERNAL_ERROR_CODE_COMMON_UNAVAILABLE));
		// This compound key holds the same message and code as the plain COMMON_UNAVAILABLE entry,
		// so the result is the same whichever lookup matches.
		map.put("COMMON_UNAVAILABLE+web service result code : 408", new DeviceManagementException("service unavailable", INTERNAL_ERROR_CODE_COMMON_UNAVAILABLE));

		// Created after the table entries, as the fallback that translate returns in place of
		// null.
		unknown = new DeviceManagementException("unknown error", INTERNAL_ERROR_CODE_NO_NUMBER);
	}

	/**
	 * Private so that the class is only used through its static members.
	 */
	private SoapErrorTranslator() {
		super();
	}

	/**
	 * Translates an error into an exception based on the object containing
	 * error information reported from the server side of Web Service.
	 * 
	 * @param soapFaultDetail
	 *            the object containing error information reported from the
	 *            server side of Web Service
	 * 
	 * @return The device management exception that corresponds to the error
	 *         condition specified by the error information.
	 */
	protected static DeviceManagementException translate(SoapFaultDetail soapFaultDetail) {
		DeviceManagementException dme = null;

		// A null detail gives the shared unknown exception instead of failing.
		if (null == soapFaultDetail) {
			return unknown;
		}
		String errorCode = soapFaultDetail.errorCode;
		String errorDescription = soapFaultDetail.errorDescription;
		// Only an empty description takes the plain-code path directly; a null description goes to
		// the compound lookup below.
		if ("".equals(errorDescription)) {
			dme = (DeviceManagementException) map.get(errorCode);
		} else {
			// Tries the refined key first, for example "COMMON_UNAVAILABLE+web service result code
			// : 408". For a null description, StringBuffer appends "null", giving a key such as
			// "COMMON_SOAP_SERVER+null". That key matches nothing, so the plain-code lookup
			// decides.
			dme = (DeviceManagementException) map.get(new StringBuffer().append(errorCode).append("+").append(errorDescription).toString());
			if (dme == null) {
				// The description did not refine this code, so the plain code's entry is used.
				dme = (DeviceManagementException) map.get(errorCode);
			}
		}
		// This also covers a null errorCode, since the HashMap finds nothing for a null key when
		// none was put.
		if (null == dme) {
			return unknown;
		}
		return dme;
	}

	/**
	 * Translates soap exception to device management exception
	 * 
	 * @param rse
	 *            SoapException object from rdh
	 * @return translated device management exception
	 */
	protected static DeviceManagementException translateSoapException(SoapException rse) {

		DeviceManagementException dme = null;

		// With no SOAP fault, a new exception is built from the SoapException itself, and its code
		// is set by decideErrorCodeBySoapException. This path returns a fresh object each time,
		// unlike the table path.
		if (rse.soapFault == null) {
			dme = new DeviceManagementException(rse);
			dme.decideErrorCodeBySoapException();
		} else {
			// Descends two levels of first child elements. firstElement here takes the first
			// element inside the fault's detail, and the SoapFaultDetail constructor takes the
			// first element inside that, whose errorCode and errorDescription children are then
			// read.
			dme = SoapErrorTranslator.translate(new SoapFaultDetail(SoapFaultDetail.firstElement(rse.soapFault.detail)));
		}
		return dme;
	}
}
