/*
 * Talks to a device management SOAP service on an MFP. The constructor builds a SoapTransport
 * aimed at the device's /DH/devicemanagement path and registers one response deserializer per
 * operation. Every request then goes through call, which turns transport failures into
 * DeviceManagementException with a public error code looked up in the static internal-code table.
 * A non-empty sessionID marks an open session: openSession fetches the protocol version once,
 * starts the session and, for EXCLUSIVE_LOCK, locks the device, while closeSession unlocks,
 * terminates and clears sessionID in a finally block. In between, the get/set methods read an
 * object's field capability, fetch or update the named fields, and translate them to and from
 * UserRestrictEntry, UserUsage, CaptureSetting and LdapSetting; capability replies, the protocol
 * version, the service capability and the mk1 state stay cached in instance fields for the life of
 * the stub, and updates are refused in SHARED_LOCK mode.
 */
package jp.co.velralio.dip.devicemanagement;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.PasswordAuthentication;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import jp.co.velralio.dip.ksoap2.serialization.SoapObject;
import jp.co.velralio.dip.logging.LogHelper;
import jp.co.velralio.dip.opt.net.http.SSLSetting;
import jp.co.velralio.dip.opt.net.rdh.RdhArrayOfProperty;
import jp.co.velralio.dip.opt.net.rdh.RdhArrayOfString;
import jp.co.velralio.dip.opt.net.rdh.RdhProperty;
import jp.co.velralio.dip.opt.net.rdh.devicemanagement.AclGetObject;
import jp.co.velralio.dip.opt.net.rdh.devicemanagement.AclGetObjectCapability;
import jp.co.velralio.dip.opt.net.rdh.devicemanagement.AclGetObjectClasses;
import jp.co.velralio.dip.opt.net.rdh.devicemanagement.AclGetObjects;
import jp.co.velralio.dip.opt.net.rdh.devicemanagement.AclLockDevice;
import jp.co.velralio.dip.opt.net.rdh.devicemanagement.AclRebootDevice;
import jp.co.velralio.dip.opt.net.rdh.devicemanagement.AclStartSession;
import jp.co.velralio.dip.opt.net.rdh.devicemanagement.AclTerminateSession;
import jp.co.velralio.dip.opt.net.rdh.devicemanagement.AclUnlockDevice;
import jp.co.velralio.dip.opt.net.rdh.devicemanagement.AclUpdateObject;
import jp.co.velralio.dip.opt.net.rdh.devicemanagement.RdhDmArrayOfField;
import jp.co.velralio.dip.opt.net.rdh.devicemanagement.RdhDmField;
import jp.co.velralio.dip.opt.net.rdh.devicemanagement.RdhDmFieldType;
import jp.co.velralio.dip.opt.net.rdh.devicemanagement.RdhDmFieldCapability;
import jp.co.velralio.dip.opt.net.rdh.devicemanagement.RdhDmManagedObject;
import jp.co.velralio.dip.opt.net.rdh.devicemanagement.RdhDmManagedObjectHolder;
import jp.co.velralio.dip.opt.net.rdh.devicemanagement.RdhDmPropertyInfo;
import jp.co.velralio.dip.opt.net.rdh.devicemanagement.RdhDmSoapEnvelope;
import jp.co.velralio.dip.opt.net.rdh.devicemanagement.ResponseGetProtocolVersion;
import jp.co.velralio.dip.opt.net.rdh.devicemanagement.ResponseGetServiceCapability;
import jp.co.velralio.dip.opt.net.soap.SoapDeserializer;
import jp.co.velralio.dip.opt.net.soap.SoapException;
import jp.co.velralio.dip.opt.net.soap.SoapTransport;

/**
 * This class manages openSession and closeSession and provides methods which need to open a session.
 * 
 */
class DeviceManagementServiceStub {

	/**
	 * specifies whether debug string is output
	 */
	protected boolean debug = false;

	/** string of OK */
	private static final String OK = "OK";

	/** string of startSession */
	private static final String RDHDM_STARTSESSION = "startSession";
	/** string of terminateSession */
	private static final String RDHDM_TERMINATESESSION = "terminateSession";
	/** string of getProtocolVersion */
	private static final String RDHDM_GETPROTOCOLVERSION = "getProtocolVersion";
	/** string of lockDevice */
	private static final String RDHDM_LOCKDEVICE = "lockDevice";
	/** string of unlockDevice */
	private static final String RDHDM_UNLOCKDEVICE = "unlockDevice";
	/** string of getObjects */
	private static final String RDHDM_GETOBJECTS = "getObjects";
	/** string of getObjectCapability */
	private static final String RDHDM_GETOBJECTCAPABILITY = "getObjectCapability";
	/**
	 * string of getServiceCapability
	 */
	private static final String RDHDM_GETSERVICECAPABILITY = "getServiceCapability";

	/** string of getObject */
	private static final String RDHDM_GETOBJECT = "getObject";

	/** string of updateObject */
	private static final String RDHDM_UPDATEOBJECT = "updateObject";

	/** string of getObjectClasses */
	private static final String RDHDM_GETOBJECTCLASSES = "getObjectClasses";

	/** string of rebootDevice */
	private static final String RDHDM_REBOOTDEVICE = "rebootDevice";
	/** string of Response */
	private static final String RESPONSE = "Response";

	/** URL which follows IP address */
	private static final String URL_LOCATION = "/DH/devicemanagement";

	/** soap namespace */
	private static final String METHOD_NAMESPACE = "http://www.velralio.co.jp/xmlns/soap/rdh/devicemanagement";

	/** default timelimit */
	private static final int DEFAULT_LIMIT_TIMER = 120;

	/** protocol version 04a */
	protected static final int PROTOCOL_VERSION_04A = 200;
	/** protocol version 05s */
	protected static final int PROTOCOL_VERSION_05S = 210;

	/** user id to start session */
	private String uid = "";

	/** password to start session */
	private char[] pwd = null;

	/** string of ON */
	private static final String ON = "ON";

	/** string of OFF */
	private static final String OFF = "OFF";

	/** object class of applRestrict */
	protected static final String OBJECT_CLASS_APPL = "usageControl.applRestrict";

	/** object class of userRestrict */
	protected static final String OBJECT_CLASS_USER_RESTRICT = "usageControl.userRestrict";

	/** object class of userCounter */
	protected static final String OBJECT_CLASS_USER_COUNTER = "usageCounter.userCounter";

	/** object class of capture.common */
	protected static final String OBJECT_CLASS_CAPTURE_COMMON = "capture.common";

	/** object class of capture.ByApl */
	protected static final String OBJECT_CLASS_CAPTURE_APL = "capture.ByApl";

	/** object of userRestrict */
	private static final String OBJECT_USER_RESTRICT = "110002";

	/** object of userCounter */
	private static final String OBJECT_USER_COUNTER = "111002";

	/** object of captureCommon */
	private static final String OBJECT_CAPTURE_COMMON = "120001001";

	/** object of captureCopy */
	private static final String OBJECT_CAPTURE_COPY = "120002001";

	/** object of captureDocbox */
	private static final String OBJECT_CAPTURE_DOCBOX = "120002002";

	/** object of captureFaxOut */
	private static final String OBJECT_CAPTURE_FAX_OUT = "120002003";

	/** object of captureFaxIn */
	private static final String OBJECT_CAPTURE_FAX_IN = "120002004";

	/** object of capturePrinter */
	private static final String OBJECT_CAPTURE_PRINTER = "120002005";

	/** object of captureScanner */
	private static final String OBJECT_CAPTURE_SCANNER = "120002006";

	/** connect state unknown */
	private static final int MK1_CONNECT_STATE_UNKNOWN = 0;
	/** not connected */
	private static final int MK1_CONNECT_STATE_NOT_CONNECTED = 1;
	/** connected */
	private static final int MK1_CONNECT_STATE_CONNECTED = 2;

	/** SOAP transport */
	private SoapTransport trans;

	/** SOAP envelope */
	private RdhDmSoapEnvelope env = new RdhDmSoapEnvelope(100);

	/** session ID */
	private String sessionID = "";

	/** time limit [sec] */
	private int timeLimit = 0;

	/** open mode */
	private OpenMode mode;

	/** protocol version */
	private int version = -1;

	/** application information */
	private AclGetObjectCapability aclCap = null;
	/** usage counter */
	private AclGetObjectCapability counterCap = null;
	/** LDAP information */
	private AclGetObjectCapability ldapCap = null;
	/** common information for imageTransfer */
	private AclGetObjectCapability capComCap = null;
	/** application information for imageTransfer */
	private AclGetObjectCapability capAplCap = null;
	/** service capability */
	private ResponseGetServiceCapability serviceCapability = null;

	/** check the mk1 state */
	private int mk1ConnectState = -1;

	/**
	 * Shared class-wide logger; in the shown code it is used only for the startSession debug lines
	 * and the updateObject error lines.
	 */
	private static final LogHelper LOG = new LogHelper(DeviceManagementServiceStub.class);
	
	/** Mapping table of internalErrorCode and error code */
	private static Map internalErrorCodeMap = new HashMap();

	static {
		// Filled once at class load and shared by every instance. It maps the string internal
		// error codes that SoapErrorTranslator leaves on a DeviceManagementException to the public
		// error codes, and it is read only by decideErrorCodeBySoapFault. Lookup is an exact
		// string match, so "306_1" needs its own key separate from "306". A code that has no key
		// keeps whatever error code the translator already set. This first group all becomes
		// ERROR_CODE_SYSTEM_ERROR.
		internalErrorCodeMap.put("2400", new Integer(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR));
		internalErrorCodeMap.put("2401", new Integer(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR));
		internalErrorCodeMap.put("303", new Integer(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR));
		internalErrorCodeMap.put("406", new Integer(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR));
		internalErrorCodeMap.put("301", new Integer(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR));
		internalErrorCodeMap.put("302", new Integer(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR));
		internalErrorCodeMap.put("305", new Integer(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR));
		internalErrorCodeMap.put("308", new Integer(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR));
		internalErrorCodeMap.put("309", new Integer(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR));
		internalErrorCodeMap.put("310", new Integer(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR));
		internalErrorCodeMap.put("311", new Integer(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR));
		internalErrorCodeMap.put("314", new Integer(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR));
		internalErrorCodeMap.put("402", new Integer(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR));
		internalErrorCodeMap.put("407", new Integer(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR));
		internalErrorCodeMap.put("403", new Integer(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR));

		// Three spellings of the authentication failure code share one public code. "307" becomes
		// ERROR_CODE_OPEN_TIMEOUT, and closeSession deliberately swallows that code instead of
		// rethrowing it.
		internalErrorCodeMap.put("306", new Integer(DeviceManagementException.ERROR_CODE_AUTHENTICATION_FAILED));
		internalErrorCodeMap.put("306_1", new Integer(DeviceManagementException.ERROR_CODE_AUTHENTICATION_FAILED));
		internalErrorCodeMap.put("306_2", new Integer(DeviceManagementException.ERROR_CODE_AUTHENTICATION_FAILED));
		internalErrorCodeMap.put("307", new Integer(DeviceManagementException.ERROR_CODE_OPEN_TIMEOUT));
		
		// Permission, busy and unavailable codes. The "404" entry gives ERROR_CODE_SYSTEM_BUSY by
		// default. rebootDevice replaces it with ERROR_CODE_SYSTEM_REBOOT_REJECTED, and
		// updateObjectFieldListForAccessControl replaces it with ERROR_CODE_SERVICE_UNAVAILABLE
		// when the mk1 state is unknown, so the mapping here is only the fallback.
		internalErrorCodeMap.put("315", new Integer(DeviceManagementException.ERROR_CODE_PERMISSION_DENIED));
		internalErrorCodeMap.put("316", new Integer(DeviceManagementException.ERROR_CODE_PERMISSION_DENIED));
		internalErrorCodeMap.put("404", new Integer(DeviceManagementException.ERROR_CODE_SYSTEM_BUSY));
		internalErrorCodeMap.put("405", new Integer(DeviceManagementException.ERROR_CODE_SYSTEM_BUSY));
		internalErrorCodeMap.put("2402", new Integer(DeviceManagementException.ERROR_CODE_SYSTEM_BUSY));
		internalErrorCodeMap.put("408", new Integer(DeviceManagementException.ERROR_CODE_SERVICE_UNAVAILABLE));
		
		// The rest map to ERROR_CODE_SYSTEM_ERROR, but callers also compare some of these raw
		// codes directly. updateObject turns "304" into an IllegalArgumentException. closeSession
		// re-terminates on "304" or "313". openSession terminates on "304", "315", "404" or "2402"
		// after a failed lock.
		internalErrorCodeMap.put("300", new Integer(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR));
		internalErrorCodeMap.put("304", new Integer(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR));
		internalErrorCodeMap.put("313", new Integer(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR));
		internalErrorCodeMap.put("317", new Integer(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR));
		internalErrorCodeMap.put("400", new Integer(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR));
		internalErrorCodeMap.put("401", new Integer(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR));
		internalErrorCodeMap.put("312", new Integer(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR));
		
	}

	/**
	 * constructor of this class
	 * 
	 * @param ipAddress
	 *            IP address of MFP
	 * @param setting
	 *            SOAP SSL setting
	 * @throws DeviceManagementException
	 *             if GeneralSecurityException occurs when creating the instance of soap SSL setting 
	 */
	protected DeviceManagementServiceStub(String ipAddress, SSLSetting setting) throws DeviceManagementException {
		// Only sets up the transport and its deserializers. No request is sent here, so sessionID
		// stays empty and version stays -1 until openSession runs.
		createSoapTransport(ipAddress, setting);
	}

	/**
	 * open a session
	 * 
	 * @param auth
	 *            user authenticate information
	 * @param timeLimit
	 *            MFP is locked during this time
	 * @param mode
	 *            open mode
	 * @throws DeviceManagementException
	 *             if Web Services returns invalid value to each parameter
	 * @throws DeviceManagementException
	 *             when error occurs in lock processing
	 */
	protected void openSession(PasswordAuthentication auth, int timeLimit, OpenMode mode) throws DeviceManagementException {
		// startSession reads uid, pwd and timeLimit from fields rather than parameters, so these
		// assignments must come before start(). mode is also kept for closeSession and
		// updateObject, which rely on it being set here.
		uid = auth.getUserName();
		char[] c = auth.getPassword();
		pwd = c;
		this.timeLimit = timeLimit;
		this.mode = mode;

		// get the protocol version if not yet known
		getVersion();
		// start a session
		try {
			// getVersion, called just before this, can run without a session because
			// getProtocolVersion sends no sessionId. start() throws IllegalStateException if a
			// session is already open, and on success it stores the new sessionID. The finally
			// drops the pwd reference whether start succeeds or throws, so pwd is non-null only
			// while start runs.
			start();
		} finally {
			pwd = null;
		}
		// try to lock MFP
		if (mode.equals(OpenMode.EXCLUSIVE_LOCK)) {
			// The lock is attempted only in EXCLUSIVE_LOCK mode and only when the reported version
			// is not 200 (PROTOCOL_VERSION_04A). For example, a version of 210 leads to
			// lockDevice, while 200 opens the session unlocked. closeSession applies the same two
			// tests before unlockDevice, so lock and unlock stay paired.
			if (version != PROTOCOL_VERSION_04A) {
				try {
					// Only an exception counts as a lock failure; the AclLockDevice return value
					// is not inspected.
					lockDevice();
				} catch (DeviceManagementException dme) {

					// lockDevice failed, so terminate the session for these errors
					if (dme.getInternalErrorCode().equals("304") || dme.getInternalErrorCode().equals("315") || dme.getInternalErrorCode().equals("404") || dme.getInternalErrorCode().equals("2402")) {
						// For these four internal codes the server-side session is ended
						// explicitly. For any other lock failure the session ID is only forgotten
						// locally.
						terminate();
					}

					// Clearing sessionID before rethrowing makes every later request fail its "not
					// opened" check, and it lets a new openSession pass startSession's "already
					// opened" guard.
					sessionID = "";
					throw dme;
				}
			}
		}
	}

	/**
	 * close a session
	 * 
	 * @throws DeviceManagementException
	 *             if Web Services returns invalid value to each parameter
	 * @throws DeviceManagementException
	 *             when error occurs in lock / terminate processing
	 */
	protected void closeSession() throws DeviceManagementException {
		// Relies on mode and version having been set by a preceding openSession.
		try {
			// unlock MFP
			if (mode.equals(OpenMode.EXCLUSIVE_LOCK)) {
				if (version != PROTOCOL_VERSION_04A) {
					// The unlock must precede terminate because it needs the still-valid
					// sessionID.
					unlockDevice();
				}
			}
			// end a session
			terminate();
		} catch (DeviceManagementException dme) {
			// session should be terminated,
			// to keep consistency in unlockDevice errors.
			if (dme.getInternalErrorCode().equals("304") || dme.getInternalErrorCode().equals("313")) {
				// A "304" or "313" failure, whether from unlockDevice or from terminate itself,
				// triggers one more terminate. sessionID is still non-empty at this point because
				// the finally has not run yet, so terminate really sends the request.
				terminate();
			}
			// "307" (mapped to ERROR_CODE_OPEN_TIMEOUT) is swallowed, so closeSession returns
			// normally. Every other failure propagates after the optional re-terminate.
			if (!dme.getInternalErrorCode().equals("307")) {
				// time limit errors are ignored here
				throw dme;
			}
		} finally {
			// Runs on success and failure alike, so the stub always counts as closed afterwards
			// and can be opened again.
			sessionID = "";
		}
	}

	/**
	 * create an instance of SoapTransport
	 * 
	 * @param ipAddress
	 *            IP address of MFP
	 * @param setting
	 *            SOAP SSL Setting
	 * @throws DeviceManagementException
	 *             if GeneralSecurityException occurs when creating the instance of soap SSL setting
	 */
	private void createSoapTransport(String ipAddress, SSLSetting setting) throws DeviceManagementException {
		// The scheme depends only on whether an SSL setting was given: a non-null setting gives
		// https and null gives http. The ipAddress is placed directly before URL_LOCATION with no
		// port, so a caller wanting a port has to include it in ipAddress.
		String url = (setting != null ? "https://" : "http://") + ipAddress + URL_LOCATION;
		try {
			// soap transport instance
			trans = new SoapTransport(env, setting);
			trans.setEncoding("UTF-8");
			trans.setUrl(new URL(url));

		} catch (GeneralSecurityException e) {
			DeviceManagementException dme = new DeviceManagementException(e);
			dme.decideErrorCodeByException();
			throw dme;
		} catch (MalformedURLException e) {
			throw new IllegalArgumentException("Illegal ipAddress.");
		}

		// response data of openSession
		trans.addDeserializer(new SoapDeserializer(RDHDM_STARTSESSION + RESPONSE, METHOD_NAMESPACE) {
			public Object deserialize(SoapObject obj) {
				AclStartSession res = new AclStartSession();
				String tmp = getString(obj, "returnValue");
				res.setReturnValue(tmp);
				tmp = getString(obj, "stringOut");
				res.setStringOut(tmp);

				return res;
			}
		});

		// response data of terminateSession
		trans.addDeserializer(new SoapDeserializer(RDHDM_TERMINATESESSION + RESPONSE, METHOD_NAMESPACE) {
			// terminateSession, lockDevice, unlockDevice and rebootDevice replies carry only a
			// returnValue string. Of the matching request methods, only rebootDevice inspects it.
			public Object deserialize(SoapObject obj) {
				AclTerminateSession res = new AclTerminateSession();
				String tmp = getString(obj, "returnValue");
				res.setReturnValue(tmp);

				return res;
			}
		});

		// response data of lockDevice
		trans.addDeserializer(new SoapDeserializer(RDHDM_LOCKDEVICE + RESPONSE, METHOD_NAMESPACE) {
			public Object deserialize(SoapObject obj) {
				AclLockDevice res = new AclLockDevice();
				String tmp = getString(obj, "returnValue");
				res.setReturnValue(tmp);

				return res;
			}
		});

		// response data of unlockDevice
		trans.addDeserializer(new SoapDeserializer(RDHDM_UNLOCKDEVICE + RESPONSE, METHOD_NAMESPACE) {
			public Object deserialize(SoapObject obj) {
				AclUnlockDevice res = new AclUnlockDevice();
				String tmp = getString(obj, "returnValue");
				res.setReturnValue(tmp);

				return res;
			}
		});
		
		// response data of getProtocolVersion
		trans.addDeserializer(new SoapDeserializer(RDHDM_GETPROTOCOLVERSION + RESPONSE, METHOD_NAMESPACE) {
			// The returnValue string is later parsed by getVersion with Integer.parseInt and
			// compared against 200 and 210.
			public Object deserialize(SoapObject obj) {
				ResponseGetProtocolVersion res = new ResponseGetProtocolVersion();
				String tmp = getString(obj, "returnValue");
				res.setReturnValue(tmp);

				return res;
			}
		});

		// response data of getObjects
		trans.addDeserializer(new SoapDeserializer(RDHDM_GETOBJECTS + RESPONSE, METHOD_NAMESPACE) {
			// The returnValue vector holds the object ids of one class. getCaptureSetting turns
			// its elements into strings and treats a null vector as an empty list.
			public Object deserialize(SoapObject obj) {
				AclGetObjects res = new AclGetObjects();
				Vector v = (Vector) getObject(obj, "returnValue");
				res.setReturnValue(v);

				return res;
			}
		});

		// response data of getObjectCapability
		trans.addDeserializer(new SoapDeserializer(RDHDM_GETOBJECTCAPABILITY + RESPONSE, METHOD_NAMESPACE) {
			// The capability reply nests the field list one level down, under returnValue and then
			// fieldList. Its elements are consumed as RdhDmFieldCapability, whose name, readable,
			// writable and valueEnum members the callers read.
			public Object deserialize(SoapObject obj) {
				AclGetObjectCapability res = new AclGetObjectCapability();
				SoapObject o = (SoapObject) getObject(obj, "returnValue");
				Vector v = (Vector) getObject(o, "fieldList");
				res.setFieldList(v);

				return res;
			}
		});

		// response data of getServiceCapability 
		trans.addDeserializer(new SoapDeserializer(RDHDM_GETSERVICECAPABILITY + RESPONSE, METHOD_NAMESPACE) {
			// Both parts are read as Lists. getMk1ConnectState walks returnValue as RdhProperty
			// name/value pairs, and supportedClasses is stored but not read in the shown code.
			public Object deserialize(SoapObject obj) {
				ResponseGetServiceCapability res = new ResponseGetServiceCapability();
				
				List list = (List)getObject(obj, "returnValue");
				res.setReturnValue(list);
				
				list = (List) getObject(obj, "supportedClasses");
				res.setSupportedClasses(list);

				return res;
			}
		});
		
		// response data of getObject
		trans.addDeserializer(new SoapDeserializer(RDHDM_GETOBJECT + RESPONSE, METHOD_NAMESPACE) {
			// Same nesting as the capability reply, but the elements here are RdhDmField
			// name/value entries that the getters match by name.
			public Object deserialize(SoapObject obj) {
				AclGetObject res = new AclGetObject();
				SoapObject o = (SoapObject) getObject(obj, "returnValue");
				Vector v = (Vector) getObject(o, "fieldList");
				res.setFieldList(v);

				return res;
			}
		});

		// response data of updateObject
		trans.addDeserializer(new SoapDeserializer(RDHDM_UPDATEOBJECT + RESPONSE, METHOD_NAMESPACE) {
			// Six strings are captured. updateObject inspects returnValue for TRUNCATED or
			// REJECTED and then uses failedCode to choose the exception; objectId, postProcess,
			// truncatedParameter and failedPropertyIndex are only passed back to the caller.
			public Object deserialize(SoapObject obj) {
				AclUpdateObject res = new AclUpdateObject();
				String tmp = getString(obj, "returnValue");
				res.setReturnValue(tmp);

				tmp = getString(obj, "objectId");
				res.setObjectId(tmp);

				tmp = getString(obj, "postProcess");
				res.setPostProcess(tmp);

				tmp = getString(obj, "truncatedParameter");
				res.setTruncatedParameter(tmp);

				tmp = getString(obj, "failedPropertyIndex");
				res.setFailedPropertyIndex(tmp);

				tmp = getString(obj, "failedCode");
				res.setFailedCode(tmp);

				return res;
			}
		});

		// response data of getObjectClasses
		trans.addDeserializer(new SoapDeserializer(RDHDM_GETOBJECTCLASSES + RESPONSE, METHOD_NAMESPACE) {
			// Feeds getObjectClassList, which converts each element with toString.
			public Object deserialize(SoapObject obj) {
				AclGetObjectClasses res = new AclGetObjectClasses();
				Vector v = (Vector) getObject(obj, "returnValue");
				res.setReturnValue(v);

				return res;
			}
		});
		// response data of rebootDevice
		trans.addDeserializer(new SoapDeserializer(RDHDM_REBOOTDEVICE + RESPONSE, METHOD_NAMESPACE) {
			public Object deserialize(SoapObject obj) {
				AclRebootDevice res = new AclRebootDevice();
				String tmp = getString(obj, "returnValue");
				res.setReturnValue(tmp);

				return res;
			}
		});
	}

	/**
	 * start a session
	 * 
	 * @throws DeviceManagementException
	 *             if Web Services returns invalid value to timeLimit
	 */
	protected void start() throws DeviceManagementException {
		// if timeLimit is abnormal value, set default value
		if (0 >= timeLimit) {
			timeLimit = DEFAULT_LIMIT_TIMER;
		}

		// access device to acquire session ID
		AclStartSession res = startSession();
		// Any returnValue other than exactly "OK" fails with ERROR_CODE_SYSTEM_ERROR, and
		// sessionID is left empty.
		if (!res.getReturnValue().equals(OK)) {
			DeviceManagementException dme = new DeviceManagementException(
					"startSession response is NG.");
			dme.setErrorCode(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR);
			throw dme;
		}
		// The stringOut value becomes the session token that every later session-bound request
		// sends as sessionId.
		sessionID = res.getStringOut();
	}

	/**
	 * end a session
	 * 
	 * @throws DeviceManagementException
	 *             if Web Services returns invalid value to each parameter
	 */
	protected void terminate() throws DeviceManagementException {
		// Unlike terminateSession, this does nothing when no session is open, which is why
		// closeSession and openSession call it rather than terminateSession.
		if (!sessionID.equals("")) {
			// end a session
			terminateSession();
		}
	}

	/**
	 * return protocol version
	 * @return protocol version
	 * @throws DeviceManagementException
	 *             if Web Services returns invalid value to each parameter
	 */
	protected int getVersion() throws DeviceManagementException {
		// if getProtocolVersion is not executed, execute it.
		if (version == -1) {
			// Prints to standard output only when debug is true.
			if (debug) System.out.println("getProtocolVersion()が実行される！");
			ResponseGetProtocolVersion res = getProtocolVersion();
			// The result is cached once parsing succeeds; -1 means not yet fetched. If parseInt
			// throws NumberFormatException, version stays -1 and the next call asks the device
			// again. For example, a reply of "210" gives 210, which equals PROTOCOL_VERSION_05S.
			version = Integer.parseInt(res.getReturnValue());
		}		
		return version;
	}

	/**
	 * set UserRestrictEntry object from Web Services
	 * 
	 * @param ue
	 *            UserEntry set in UserRestrictEntry
	 * @return UserRestrictEntry object from Web Services
	 * @throws DeviceManagementException
	 *             if Web Services returns invalid value to each parameter
	 */
	protected UserRestrictEntry getRestrictEntry(UserEntry ue) throws DeviceManagementException {

		// Fields absent from the reply leave both the flag and its Support flag at the entry's
		// initial values.
		UserRestrictEntry userRestrictEntry = new UserRestrictEntry();

		if (aclCap == null) {
			// The capability is fetched once per stub, using the object id of the first user asked
			// about, and reused for later users. setRestrictEntry shares the same cached value.
			// The object id is the prefix "110002" followed by the user id, so a user id of "5"
			// gives "1100025".
			aclCap = getObjectCapability(OBJECT_USER_RESTRICT + ue.getId(), "ALL");
		}
		Vector vector = aclCap.getFieldList();
		Vector readableFields = new Vector();
		// Every capability field name is requested, with no readable filter, unlike getLdapSetting
		// and getCaptureSetting.
		for (int i = 0; i < vector.size(); i++) {
			RdhDmFieldCapability field = (RdhDmFieldCapability) vector.get(i);
			readableFields.addElement(field.name);
			if (debug) System.out.println("*** " + field.name);
		}

		AclGetObject aclGo = getObject(OBJECT_USER_RESTRICT + ue.getId(), (String[]) readableFields.toArray(new String[readableFields.size()]));
		Vector fields = aclGo.getFieldList();

		for (int i = 0; i < fields.size(); i++) {
			RdhDmField field = (RdhDmField) fields.get(i);
			if (debug) System.out.println(">>> " + field.getName());
			if (debug) System.out.println(">>> " + field.getValue());
			// For the usage fields the device value "OFF" means restricted: "OFF" sets the flag to
			// true, any other value leaves it false, and the Support flag is set whenever the
			// field is present. For example, copyBlack=OFF gives copyBlack true with support true,
			// while copyBlack=ON gives only support true.
			if ("copyBlack".equals(field.getName())) {
				if (OFF.equals(field.getValue())) {
					userRestrictEntry.setCopyBlack(true);
				}
				userRestrictEntry.setCopyBlackSupport(true);
			} else if ("copyMono".equals(field.getName())) {
				if (OFF.equals(field.getValue())) {
					userRestrictEntry.setCopyMono(true);
				}
				userRestrictEntry.setCopyMonoSupport(true);
			} else if ("copyTwin".equals(field.getName())) {
				if (OFF.equals(field.getValue())) {
					userRestrictEntry.setCopyTwin(true);
				}
				userRestrictEntry.setCopyTwinSupport(true);
			} else if ("copyAcs".equals(field.getName())) {
				if (OFF.equals(field.getValue())) {
					userRestrictEntry.setCopyAcs(true);
				}
				userRestrictEntry.setCopyAcsSupport(true);
			} else if ("copyFull".equals(field.getName())) {
				if (OFF.equals(field.getValue())) {
					userRestrictEntry.setCopyFull(true);
				}
				userRestrictEntry.setCopyFullSupport(true);
			} else if ("printerBlack".equals(field.getName())) {
				if (OFF.equals(field.getValue())) {
					userRestrictEntry.setPrinterBlack(true);
				}
				userRestrictEntry.setPrinterBlackSupport(true);
			} else if ("printerFull".equals(field.getName())) {
				if (OFF.equals(field.getValue())) {
					userRestrictEntry.setPrinterFull(true);
				}
				userRestrictEntry.setPrinterFullSupport(true);
			} else if ("scannerBlack".equals(field.getName())) {
				if (OFF.equals(field.getValue())) {
					userRestrictEntry.setScanner(true);
				}
				userRestrictEntry.setScannerSupport(true);
			} else if ("faxSend".equals(field.getName())) {
				if (OFF.equals(field.getValue())) {
					userRestrictEntry.setFax(true);
				}
				userRestrictEntry.setFaxSupport(true);
			} else if ("localStorage".equals(field.getName())) {
				if (OFF.equals(field.getValue())) {
					userRestrictEntry.setDocumentServer(true);
				}
				userRestrictEntry.setDocumentServerSupport(true);
			} else if ("sdkApplication01".equals(field.getName())) {
				if (OFF.equals(field.getValue())) {
					userRestrictEntry.setSdkApplication01(true);
				}
				userRestrictEntry.setSdkApplication01Support(true);
			} else if ("sdkApplication02".equals(field.getName())) {
				if (OFF.equals(field.getValue())) {
					userRestrictEntry.setSdkApplication02(true);
				}
				userRestrictEntry.setSdkApplication02Support(true);
			} else if ("sdkApplication03".equals(field.getName())) {
				if (OFF.equals(field.getValue())) {
					userRestrictEntry.setSdkApplication03(true);
				}
				userRestrictEntry.setSdkApplication03Support(true);
			} else if ("underCoverOfRestrict".equals(field.getName())) {
				if (ON.equals(field.getValue())) {
					userRestrictEntry.setUnderCoverOfRestrict(true);
				}
				userRestrictEntry.setUnderCoverOfRestrictSupport(true);
			}
		}

		return userRestrictEntry;
	}

	/**
	 * reflect UserRestrictEntry object to Web Services
	 * 
	 * @param ue
	 *            UserEntry to reflect UserRestrictEntry object 
	 * @param restrict
	 *            UserRestrictEntry object reflected
	 * @throws DeviceManagementException
	 *             if Web Services returns invalid value to each parameter
	 */
	protected void setRestrictEntry(UserEntry ue, UserRestrictEntry restrict) throws DeviceManagementException {

		// name and oid are both the prefixed per-user id.
		RdhDmManagedObject obj = new RdhDmManagedObject();
		obj.name = OBJECT_USER_RESTRICT + ue.getId();
		obj.objectClass = OBJECT_CLASS_USER_RESTRICT;
		obj.oid = OBJECT_USER_RESTRICT + ue.getId();

		if (aclCap == null) {
			aclCap = getObjectCapability(OBJECT_USER_RESTRICT + ue.getId(), "ALL");
		}
		Vector vector = aclCap.getFieldList();
		// Despite the name, all capability fields are collected without a writable test.
		// RdhDmFieldPropForUserRestrict then emits only the names it recognises.
		Vector writableFields = new Vector();
		for (int i = 0; i < vector.size(); i++) {
			RdhDmFieldCapability field = (RdhDmFieldCapability) vector.get(i);
			writableFields.addElement(field.name);
			if (debug) System.out.println("*** " + field.name);
		}

		// The builder inverts each flag back to the device form, so true becomes "OFF" and false
		// becomes "ON". Reading an entry with getRestrictEntry and writing it back unchanged
		// therefore preserves the usage fields.
		RdhDmFieldPropForUserRestrict fieldProp = new RdhDmFieldPropForUserRestrict((String[]) writableFields.toArray(new String[writableFields.size()]), restrict);
		obj.fieldList = new RdhDmArrayOfField(fieldProp.getField());
		// updateObject throws IllegalStateException in SHARED_LOCK mode before sending anything.
		updateObject(obj);
	}

	/**
	 * create a field of Integer Type
	 * 
	 * @param name field name
	 * @param value field value
	 * @return a field of Integer Type
	 */
	RdhDmField createIntegerRdhDmField(String name, int value) {
		// String.valueOf gives the decimal text, so 8080 becomes "8080" and -1 becomes "-1".
		return new RdhDmField(name, String.valueOf(value), RdhDmFieldType.DM_FIELD_INT);
	}

	/**
	 * create a field of Boolean Type
	 * 
	 * @param name field name
	 * @param value field value
	 * @return a field of Boolean Type
	 */
	RdhDmField createBooleanRdhDmField(String name, boolean value) {
		// String.valueOf(boolean) yields exactly "true" or "false", which the readers in this
		// class compare against "true".
		return new RdhDmField(name, String.valueOf(value), RdhDmFieldType.DM_FIELD_BOOLEAN);
	}

	/**
	 * create a field of Enum Type
	 * 
	 * @param name field name
	 * @param value field value
	 * @return a field of Enum Type
	 */
	RdhDmField createEnumRdhDmField(String name, String value) {
		return new RdhDmField(name, value, RdhDmFieldType.DM_FIELD_ENUM);
	}

	/**
	 * create a field of String Type
	 * 
	 * @param name field name
	 * @param value field value
	 * @return a field of String Type
	 */
	RdhDmField createStringRdhDmField(String name, String value) {
		return new RdhDmField(name, value, RdhDmFieldType.DM_FIELD_STRING);
	}

	/**
	 * create a field of Password Type
	 * 
	 * @param name field name
	 * @param value field value
	 * @return a field of Password Type
	 */
	RdhDmField createPasswordRdhDmField(String name, String value) {
		return new RdhDmField(name, value, RdhDmFieldType.DM_FIELD_PASSWORD);
	}

	/**
	 * return int field value<br>
	 * if paramter is null, return 0
	 * 
	 * @param m fields list
	 * @param name field name
	 * @return field value
	 */
	int getIntValue(Map m, String name) {
		// The map values must be Strings. A missing name returns 0, and a non-numeric value throws
		// NumberFormatException from parseInt.
		String tmp = (String)m.get(name);
		if (null == tmp) return 0;
		return Integer.parseInt(tmp);
	}

	/**
	 * return boolean field value<br>
	 * if paramter is null, return false
	 * 
	 * @param m fields list
	 * @param name field name
	 * @return field value
	 */
	boolean getBooleanValue(Map m, String name) {
		// Boolean.valueOf gives true only for "true" ignoring case, so a missing name, a null
		// value or any other text yields false.
		String tmp = (String)m.get(name);
		return (Boolean.valueOf(tmp)).booleanValue();
	}

	/**
	 * judge a session
	 * 
	 */
	private void checkOpened() {
		// Only rebootDevice calls this; the other request methods repeat the same empty-sessionID
		// test inline with the same message.
		if ("".equals(sessionID)) {
			throw new IllegalStateException("service is not opened yet.");
		}
	}

	/**
	 * reboot the device
	 * 
	 * @return AclRebootDevice
	 * @throws DeviceManagementException
	 *             if Web Services returns invalid value to each parameter
	 * @throws DeviceManagementException
	 *             if the device is locked or the request is rejected
	 */
	AclRebootDevice rebootDevice() throws DeviceManagementException {
		// Unlike lockDevice and unlockDevice, which are called by openSession and closeSession
		// regardless of mode, reboot is sent in any open mode and only needs the session check.
		checkOpened();
		SoapObject request = new SoapObject(METHOD_NAMESPACE, RDHDM_REBOOTDEVICE);
		request.addProperty("sessionId", sessionID);
		request.addProperty("deviceId", "0");

		AclRebootDevice res = null;
		try {
			res = (AclRebootDevice) call(request);
		} catch(DeviceManagementException e) {
			// "404" would map to ERROR_CODE_SYSTEM_BUSY through the table. Here it is rewrapped as
			// ERROR_CODE_SYSTEM_REBOOT_REJECTED, with the original exception as cause.
			if(e.getInternalErrorCode().equals("404")) {
				throw new DeviceManagementException(e, DeviceManagementException.ERROR_CODE_SYSTEM_REBOOT_REJECTED);
			} else {
				throw e;
			}
		}
		// A normal reply can also refuse the reboot. "REJECTED" gets the same public code as the
		// 404 fault, and any other returnValue is returned to the caller.
		if(res.getReturnValue().equals("REJECTED")) {
			throw new DeviceManagementException(DeviceManagementException.ERROR_CODE_SYSTEM_REBOOT_REJECTED);
		}
		return res;
	}

	/**
	 * reflect values to appliction objectCapabilities
	 * @param objClazz object class name
	 * @param oid object id
	 * @param fieldList a list of RdhDmField property
	 * 
	 * @throws DeviceManagementException
	 *             if Web Services returns invalid value to each parameter           
	 */
	void updateObjectFieldList(String objClazz, String oid, List/*RdhDmField*/ fieldList) throws DeviceManagementException {
		// name and oid are both set to the given oid. The field list is converted in the caller's
		// order and sent through updateObject, so SHARED_LOCK mode and the TRUNCATED/REJECTED
		// checks apply.
		RdhDmManagedObject obj = new RdhDmManagedObject();
		obj.name = oid;
		obj.objectClass = objClazz;
		obj.oid = oid;
		obj.fieldList = new RdhDmArrayOfField((RdhDmField[]) fieldList.toArray(new RdhDmField[fieldList.size()]));
		updateObject(obj);
	}

	/**
	 * If the objectClass is in objectClasses, return true, if not, return false
	 * 
	 * @param objectClasses list of object class
	 * @param objectClassName object class name
	 * @return whether exists or not
	 */
	boolean isObjectClassExist(String objectClasses[], String objectClassName) {
		// A linear scan with exact, case-sensitive equals that stops at the first match. An empty
		// array returns false.
		boolean result = false;
		for (int i=0; i<objectClasses.length; i++) {
			if (objectClasses[i].equals(objectClassName)) {
				result = true;
				break;
			}
		}
		return result;
	}

	/**
	 * get fields from a session based on the field list
	 * @param objId object id
	 * @param fieldNameList list of object name
	 * @return fields aquired from a session
	 * 
	 * @throws DeviceManagementException
	 *             if no field is returned or a field has no value
	 */
	Map/*String, RdhDmField*/ getRdhDmField(String objId, List/*String*/ fieldNameList) throws DeviceManagementException {
		Map fieldMap = new HashMap();
		// Fetches only the named fields. An empty reply is reported as
		// ERROR_CODE_PERMISSION_DENIED, and any field with a null value as
		// ERROR_CODE_SYSTEM_ERROR, so the returned map never holds a null-valued field. The values
		// are RdhDmField objects keyed by name, and a repeated name keeps the last one.
		List aclGoFields = getObject(objId, (String[]) fieldNameList.toArray(new String[fieldNameList.size()])).getFieldList();

		if (aclGoFields.isEmpty()) {
			throw new DeviceManagementException(DeviceManagementException.ERROR_CODE_PERMISSION_DENIED);
		}
		for (Iterator iterator = aclGoFields.iterator(); iterator.hasNext();) {
			RdhDmField field = (RdhDmField) iterator.next();
			if (null == field.getValue()) throw new DeviceManagementException(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR);
			fieldMap.put(field.getName(), field);
		}
		return fieldMap;
	}

	/**
	 * get field from a session
	 * return the names of the writable fields returned by the object
	 * @param objId object id
	 * @return field list
	 * 
	 * @throws DeviceManagementException
	 *             when capability is null
	 */
	List/*String*/ getWritableFieldList(String objId) throws DeviceManagementException {
		List fieldNameList = new ArrayList();
		// Takes two round trips and caches nothing. A null capability list fails with
		// ERROR_CODE_SYSTEM_ERROR. Only names the device actually returns from getObject are kept,
		// so a field marked writable in the capability but omitted from the object reply does not
		// appear in the result.
		List aclGocFields = getObjectCapability(objId, "ALL").getFieldList();
		if (aclGocFields == null) throw new DeviceManagementException(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR);
		List writableFieldNameList = new ArrayList();
		for (Iterator iterator = aclGocFields.iterator(); iterator.hasNext();) {
			RdhDmFieldCapability field = (RdhDmFieldCapability) iterator.next();
			// check that the field is writable
			if (field.writable) writableFieldNameList.add(field.name);
		}
		List aclGoFields = getObject(objId, (String[])writableFieldNameList.toArray(new String[writableFieldNameList.size()])).getFieldList();
		for (Iterator iterator = aclGoFields.iterator(); iterator.hasNext();) {
			RdhDmField field = (RdhDmField) iterator.next();
			fieldNameList.add(field.getName());
		}
		return fieldNameList;
	}

	/**
	 * get object field list
	 * @param objId object id
	 * @return fields aquired from a session
	 * 
	 * @throws DeviceManagementException
	 *             if Web Services returns invalid value to each parameter
	 */
	protected List/*String*/ getObjectFieldList(String objId) throws DeviceManagementException {
		// Returns null when the capability has no field list, and otherwise the getObject reply
		// for the readable fields.
		List fieldList = null;
		List aclGocFields = getObjectCapability(objId, "ALL").getFieldList();
		if (aclGocFields != null) {
			List readableFieldNameList = new ArrayList();
			for (Iterator iterator = aclGocFields.iterator(); iterator.hasNext();) {
				RdhDmFieldCapability field = (RdhDmFieldCapability) iterator.next();
				// check that the field is readable
				if (field.readable) readableFieldNameList.add(field.name);
			}
			fieldList = getObject(objId, (String[]) readableFieldNameList.toArray(new String[readableFieldNameList.size()])).getFieldList();
		}
		return fieldList;
	}

	/*****
	 * reflect values to appliction objectCapabilities
	 * @param objClazz object class name
	 * @param oid object id
	 * @param fieldList list of field name
	 * @throws DeviceManagementException
	 *             if Web Services returns invalid value to each parameter
	 *  
	 * @throws DeviceManagementException
	 *             if MK1 is connected
	 */
	protected void updateObjectFieldListForAccessControl(String objClazz, String oid, List/*RdhDmField*/ fieldList) throws DeviceManagementException {

		// check mk1 state
		if (mk1ConnectState == -1) {
			// -1 means not yet checked. The state is fetched once and then reused for the life of
			// the stub, so a later change on the device is not seen.
			mk1ConnectState = getMk1ConnectState();
		}

		// if mk1 is connected, operation is rejected
		if( MK1_CONNECT_STATE_CONNECTED == mk1ConnectState) {
			DeviceManagementException e = new DeviceManagementException();
			e.setErrorCode(DeviceManagementException.ERROR_CODE_SERVICE_UNAVAILABLE);		
			throw e; 
		}
		try {			
			// Unlike updateObjectFieldList, obj.name is left unset here.
			RdhDmManagedObject obj = new RdhDmManagedObject();
			obj.objectClass = objClazz;
			obj.oid = oid;
			obj.fieldList = new RdhDmArrayOfField((RdhDmField[]) fieldList.toArray(new RdhDmField[fieldList.size()]));
			updateObject(obj);
		} catch (DeviceManagementException dme) {
			// A "404" is reported as ERROR_CODE_SERVICE_UNAVAILABLE only when the mk1 state is
			// unknown (no MK1ConnectState property). When the state is known to be not connected,
			// the table's ERROR_CODE_SYSTEM_BUSY stays.
			if( dme.getInternalErrorCode().equals("404") && MK1_CONNECT_STATE_UNKNOWN == mk1ConnectState){
				dme.setErrorCode(DeviceManagementException.ERROR_CODE_SERVICE_UNAVAILABLE);
			}
			throw dme;
		}
	}
	
	/**
	 * Get the mk1 status
	 * 
	 * @throws DeviceManagementException
	 *             if Web Services returns invalid value to each parameter
	 */
	private int getMk1ConnectState() throws DeviceManagementException {
		// The service capability is fetched at most once per stub. getServiceCapability sends the
		// current sessionID without checking that a session is open.
		if ( null == serviceCapability) {
			serviceCapability = getServiceCapability();
		}
		Iterator itr = serviceCapability.getReturnValue().iterator();
		while(itr.hasNext()) {
			RdhProperty prop = (RdhProperty)itr.next();
			// The first property named MK1ConnectState decides the state: "false" means not
			// connected and any other value means connected. If no such property exists, the state
			// is MK1_CONNECT_STATE_UNKNOWN.
			if("MK1ConnectState".equals(prop.getPropName())) {
				if(prop.getPropVal().equals("false")) {
					return MK1_CONNECT_STATE_NOT_CONNECTED;	
				}
				else {
					return MK1_CONNECT_STATE_CONNECTED;						
				}
			}
		}
		return MK1_CONNECT_STATE_UNKNOWN;
	}

	/**
	 * get UserUsage from a session
	 * 
	 * @param ue
	 *            UserEntry
	 * @return UserUsage
	 * @throws DeviceManagementException
	 *             if Web Services returns invalid value to each parameter
	 */
	protected UserUsage getUserCounter(UserEntry ue) throws DeviceManagementException {

		// Cached once per stub from the first user's counter object, as with aclCap in
		// getRestrictEntry, and shared with setUserCounter.
		if (counterCap == null) {
			counterCap = getObjectCapability(OBJECT_USER_COUNTER + ue.getId(), "ALL");
		}
		Vector vector = counterCap.getFieldList();
		Vector readableFields = new Vector();
		for (int i = 0; i < vector.size(); i++) {
			RdhDmFieldCapability field = (RdhDmFieldCapability) vector.get(i);
			readableFields.addElement(field.name);
		}

		AclGetObject aclGo = getObject(OBJECT_USER_COUNTER + ue.getId(), (String[]) readableFields.toArray(new String[readableFields.size()]));
		Vector fields = aclGo.getFieldList();

		UserUsage userUsage = new UserUsage();

		for (int i = 0; i < fields.size(); i++) {

			RdhDmField field = (RdhDmField) fields.get(i);
			// Each recognised counter is parsed with Integer.parseInt, so a non-numeric or missing
			// value throws NumberFormatException, and its Support flag is set. Names ending in
			// "A3Over" feed the LargeSize setters and "Full" feeds the FullColor setters; unknown
			// names are ignored.
			if ("copyBlack".equals(field.getName())) {
				userUsage.setCopyBlack(Integer.parseInt(field.getValue()));
				userUsage.setCopyBlackSupport(true);
			} else if ("copyBlackA3Over".equals(field.getName())) {
				userUsage.setCopyBlackLargeSize(Integer.parseInt(field.getValue()));
				userUsage.setCopyBlackLargeSizeSupport(true);
			} else if ("copyMono".equals(field.getName())) {
				userUsage.setCopyMono(Integer.parseInt(field.getValue()));
				userUsage.setCopyMonoSupport(true);
			} else if ("copyMonoA3Over".equals(field.getName())) {
				userUsage.setCopyMonoLargeSize(Integer.parseInt(field.getValue()));
				userUsage.setCopyMonoLargeSizeSupport(true);
			} else if ("copyTwin".equals(field.getName())) {
				userUsage.setCopyTwin(Integer.parseInt(field.getValue()));
				userUsage.setCopyTwinSupport(true);
			} else if ("copyTwinA3Over".equals(field.getName())) {
				userUsage.setCopyTwinLargeSize(Integer.parseInt(field.getValue()));
				userUsage.setCopyTwinLargeSizeSupport(true);
			} else if ("copyFull".equals(field.getName())) {
				userUsage.setCopyFullColor(Integer.parseInt(field.getValue()));
				userUsage.setCopyFullColorSupport(true);
			} else if ("copyFullA3Over".equals(field.getName())) {
				userUsage.setCopyFullColorLargeSize(Integer.parseInt(field.getValue()));
				userUsage.setCopyFullColorLargeSizeSupport(true);
			} else if ("printerBlack".equals(field.getName())) {
				userUsage.setPrinterBlack(Integer.parseInt(field.getValue()));
				userUsage.setPrinterBlackSupport(true);
			} else if ("printerBlackA3Over".equals(field.getName())) {
				userUsage.setPrinterBlackLargeSize(Integer.parseInt(field.getValue()));
				userUsage.setPrinterBlackLargeSizeSupport(true);
			} else if ("printerMono".equals(field.getName())) {
				userUsage.setPrinterMono(Integer.parseInt(field.getValue()));
				userUsage.setPrinterMonoSupport(true);
			} else if ("printerMonoA3Over".equals(field.getName())) {
				userUsage.setPrinterMonoLargeSize(Integer.parseInt(field.getValue()));
				userUsage.setPrinterMonoLargeSizeSupport(true);
			} else if ("printerTwin".equals(field.getName())) {
				userUsage.setPrinterTwin(Integer.parseInt(field.getValue()));
				userUsage.setPrinterTwinSupport(true);
			} else if ("printerTwinA3Over".equals(field.getName())) {
				userUsage.setPrinterTwinLargeSize(Integer.parseInt(field.getValue()));
				userUsage.setPrinterTwinLargeSizeSupport(true);
			} else if ("printerFull".equals(field.getName())) {
				userUsage.setPrinterFullColor(Integer.parseInt(field.getValue()));
				userUsage.setPrinterFullColorSupport(true);
			} else if ("printerFullA3Over".equals(field.getName())) {
				userUsage.setPrinterFullColorLargeSize(Integer.parseInt(field.getValue()));
				userUsage.setPrinterFullColorLargeSizeSupport(true);
			} else if ("scannerBlack".equals(field.getName())) {
				userUsage.setScannerBlack(Integer.parseInt(field.getValue()));
				userUsage.setScannerBlackSupport(true);
			} else if ("scannerBlackA3Over".equals(field.getName())) {
				userUsage.setScannerBlackLargeSize(Integer.parseInt(field.getValue()));
				userUsage.setScannerBlackLargeSizeSupport(true);
			} else if ("scannerFull".equals(field.getName())) {
				userUsage.setScannerFullColor(Integer.parseInt(field.getValue()));
				userUsage.setScannerFullColorSupport(true);
			} else if ("scannerFullA3Over".equals(field.getName())) {
				userUsage.setScannerFullColorLargeSize(Integer.parseInt(field.getValue()));
				userUsage.setScannerFullColorLargeSizeSupport(true);
			} else if ("faxBlack".equals(field.getName())) {
				userUsage.setFaxBlack(Integer.parseInt(field.getValue()));
				userUsage.setFaxBlackSupport(true);
			} else if ("faxBlackA3Over".equals(field.getName())) {
				userUsage.setFaxBlackLargeSize(Integer.parseInt(field.getValue()));
				userUsage.setFaxBlackLargeSizeSupport(true);
			} else if ("faxMono".equals(field.getName())) {
				userUsage.setFaxMono(Integer.parseInt(field.getValue()));
				userUsage.setFaxMonoSupport(true);
			} else if ("faxMonoA3Over".equals(field.getName())) {
				userUsage.setFaxMonoLargeSize(Integer.parseInt(field.getValue()));
				userUsage.setFaxMonoLargeSizeSupport(true);
			} else if ("faxSend".equals(field.getName())) {
				userUsage.setFaxSend(Integer.parseInt(field.getValue()));
				userUsage.setFaxSendSupport(true);
			} else if ("faxCharge".equals(field.getName())) {
				userUsage.setFaxCharge(Integer.parseInt(field.getValue()));
				userUsage.setFaxChargeSupport(true);
			} else if ("blackImage".equals(field.getName())) {
				userUsage.setBlackImage(Integer.parseInt(field.getValue()));
				userUsage.setBlackImageSupport(true);
			} else if ("blackTotal".equals(field.getName())) {
				userUsage.setBlackTotal(Integer.parseInt(field.getValue()));
				userUsage.setBlackTotalSupport(true);
			} else if ("blackAccount".equals(field.getName())) {
				userUsage.setBlackAccount(Integer.parseInt(field.getValue()));
				userUsage.setBlackAccountSupport(true);
			} else if ("colorImage".equals(field.getName())) {
				userUsage.setColorImage(Integer.parseInt(field.getValue()));
				userUsage.setColorImageSupport(true);
			} else if ("colorTotal".equals(field.getName())) {
				userUsage.setColorTotal(Integer.parseInt(field.getValue()));
				userUsage.setColorTotalSupport(true);
			} else if ("colorAccount".equals(field.getName())) {
				userUsage.setColorAccount(Integer.parseInt(field.getValue()));
				userUsage.setColorAccountSupport(true);
			} else if ("scanTotal".equals(field.getName())) {
				userUsage.setScanTotal(Integer.parseInt(field.getValue()));
				userUsage.setScanTotalSupport(true);
			}
		}

		return userUsage;
	}

	/**
	 * reflect UserUsage object to Web Services
	 * 
	 * @param ue
	 *            UserEntry to reflect UserUsage object 
	 * @param counter
	 *            UserUsage object reflected
	 * @throws DeviceManagementException
	 *             if Web Services returns invalid value to each parameter
	 */
	protected void setUserCounter(UserEntry ue, UserUsage counter) throws DeviceManagementException {

		// obj.name is the bare user id while oid carries the counter prefix, unlike
		// setRestrictEntry where both carry the prefix.
		RdhDmManagedObject obj = new RdhDmManagedObject();
		obj.name = ue.getId();
		obj.objectClass = OBJECT_CLASS_USER_COUNTER;
		obj.oid = OBJECT_USER_COUNTER + ue.getId();

		if (counterCap == null) {
			counterCap = getObjectCapability(OBJECT_USER_COUNTER + ue.getId(), "ALL");
		}
		Vector vector = counterCap.getFieldList();
		Vector writableFields = new Vector();
		for (int i = 0; i < vector.size(); i++) {
			RdhDmFieldCapability field = (RdhDmFieldCapability) vector.get(i);
			writableFields.addElement(field.name);
		}

		// RdhDmFieldPropForUserUsage emits a field only for counters whose value in counter is 0,
		// and then always sends "0". For example, copyBlack=0 and printerBlack=12 send only
		// copyBlack="0", so this update can clear counters but cannot set them to other values.
		RdhDmFieldPropForUserUsage fieldProp = new RdhDmFieldPropForUserUsage((String[]) writableFields.toArray(new String[writableFields.size()]), counter);
		obj.fieldList = new RdhDmArrayOfField(fieldProp.getField());
		updateObject(obj);
	}

	/**
	 * get CaptureSetting object from Web Services
	 * 
	 * @return captureSetting
	 * @throws DeviceManagementException
	 *             if Web Services returns invalid value to each parameter
	 */
	protected CaptureSetting getCaptureSetting() throws DeviceManagementException {

		// Object ids of both capture classes are listed first. A null reply vector becomes an
		// empty id array, which simply matches nothing below.
		AclGetObjects objectsCommon = getObjects(OBJECT_CLASS_CAPTURE_COMMON);
		Vector vObjCommon = objectsCommon.getReturnValue();
		String oIdCommon[] = new String [null == vObjCommon ? 0 : vObjCommon.size()];
		if( null != vObjCommon) {
			for (int i = 0; i < vObjCommon.size(); i++ ) {
				Object obj = vObjCommon.get(i);
				oIdCommon[i] = obj.toString();
			}
		}

		AclGetObjects objectsApl = getObjects(OBJECT_CLASS_CAPTURE_APL);
		Vector vObjApl = objectsApl.getReturnValue();
		String oIdApl[] = new String [null == vObjApl ? 0 : vObjApl.size()];
		if( null != vObjApl) {
			for (int i = 0; i < vObjApl.size(); i++ ) {
				Object obj = vObjApl.get(i);
				oIdApl[i] = obj.toString();
			}
		}		

		/* Common */
		boolean isObjCommon = false;
		// The whole setting depends on the common object id being listed. Without it, the method
		// returns null.
		if( null != oIdCommon) {
			for (int i = 0; i < oIdCommon.length; i++) {
				if( oIdCommon[i].equals(OBJECT_CAPTURE_COMMON)) 
					isObjCommon = true;
			}
		}

		if (isObjCommon == true ) {
			// Cached once per stub and shared with setCaptureSetting.
			if( null == capComCap) capComCap = getObjectCapability(OBJECT_CAPTURE_COMMON, "ALL");
			Vector vComCap = capComCap.getFieldList();
			Vector fields = null;
			Vector vComm = new Vector();
			List list = new ArrayList();
			if( null != vComCap) {
				for (int i = 0; i < vComCap.size(); i++) {
					RdhDmFieldCapability field = (RdhDmFieldCapability) vComCap.get(i);
					if (field.readable) {
						vComm.addElement(field.name);
						// The allowed values of captureServerScheme are taken from the
						// capability's valueEnum. They later set the http and https support flags
						// on the result.
						if( "captureServerScheme".equals(field.name)) list = Arrays.asList(field.valueEnum);
					}
				}
			}

			/* Application */
			boolean isObjCopy = false;
			boolean isObjDocBox = false;
			boolean isObjFaxOut = false;
			boolean isObjFaxIn = false;
			boolean isObjPrint = false;
			boolean isObjScan = false;
			if( null != oIdApl) {
				// Each application id is compared against all six known ids, so any combination
				// can be present. Unknown ids are ignored.
				for (int i = 0; i < oIdApl.length; i++) {
					if( oIdApl[i].equals(OBJECT_CAPTURE_COPY)) 
						isObjCopy = true;
					if( oIdApl[i].equals(OBJECT_CAPTURE_DOCBOX)) 
						isObjDocBox = true;
					if( oIdApl[i].equals(OBJECT_CAPTURE_FAX_OUT)) 
						isObjFaxOut = true;
					if( oIdApl[i].equals(OBJECT_CAPTURE_FAX_IN)) 
						isObjFaxIn = true;
					if( oIdApl[i].equals(OBJECT_CAPTURE_PRINTER)) 
						isObjPrint = true;
					if( oIdApl[i].equals(OBJECT_CAPTURE_SCANNER)) 
						isObjScan = true;
				}
			}
			// The result is assembled only inside this branch. If the copy object is not listed,
			// control falls through to return null even when the common object exists.
			if ( isObjCopy == true ) {
				// The readable field names of the copy object are reused when reading every
				// application object below, and updateApl uses the same cached capability.
				if( null == capAplCap) capAplCap = getObjectCapability(OBJECT_CAPTURE_COPY, "ALL");
				Vector vAplCap = capAplCap.getFieldList();
				Vector fields1 = null;
				Vector vApl = new Vector();
				if( null != vAplCap) {
					for (int i = 0; i < vAplCap.size(); i++) {
						RdhDmFieldCapability field = (RdhDmFieldCapability) vAplCap.get(i);
						if (field.readable) {
							vApl.addElement(field.name);
						}
					}
				}

				/* Common */
				AclGetObject aclGo = getObject(OBJECT_CAPTURE_COMMON, (String[]) vComm.toArray(new String[vComm.size()]));
				Vector vCom = aclGo.getFieldList();

				CaptureSetting cSetting =  new CaptureSetting();
				CaptureAplSetting capAplSetting = null;

				/* Common */
				String tmpScheme = "ftp";
				String tmpAddress = "";
				int tmpPort = 80;
				String tmpPath = "";
				if( null != vCom) {
					for (int i = 0; i < vCom.size(); i++) {
						RdhDmField field = (RdhDmField) vCom.get(i);
						if ("captureServerScheme".equals(field.getName())) {
							tmpScheme = field.getValue();
							// The support flags come from the capability's enum list, not from the
							// current value, and they are set only when captureServerScheme
							// appears in the reply.
							if(list.contains("http")) cSetting.setHttpTransferSupported(true);
							if(list.contains("https")) cSetting.setHttpsTransferSupported(true);
							if (debug) System.out.println(">>" + field.getName() + ":" + field.getValue());
						}  else if ("captureServerIPAddress".equals(field.getName())) {
							tmpAddress = field.getValue();
							if (debug) System.out.println(">>" + field.getName() + ":" + field.getValue());
						} else if ("captureServerPortNo".equals(field.getName())) {
							// parseInt throws NumberFormatException for a non-numeric port, which
							// is not caught here.
							tmpPort = Integer.parseInt(field.getValue());
							if (debug) System.out.println(">>" + field.getName() + ":" + field.getValue());
						} else if ("captureServerUrlPath".equals(field.getName())) {
							tmpPath = field.getValue();
							if (debug) System.out.println(">>" + field.getName() + ":" + field.getValue());
						} else if ("captureFuncSwitch".equals(field.getName())) {
							CaptureSetting.CaptureFuncSwitch captureFunc = CaptureSetting.CaptureFuncSwitch.getCaptureFuncSwitchByString(field.getValue());
							if (null != captureFunc ) cSetting.setCaptureFuncSwitch(captureFunc);
							if (debug) System.out.println(">>" + field.getName() + ":" + field.getValue());
						} else if ("multipleOwners".equals(field.getName())) {
							CaptureSetting.MultipleOwners multipleOwners = CaptureSetting.MultipleOwners.getMultipleOwnersByString(field.getValue());
							if (null != multipleOwners ) cSetting.setMultipleOwners(multipleOwners);
							if (debug) System.out.println(">>" + field.getName() + ":" + field.getValue());
						}
					}
				}
				java.net.URL captureServerUrl = null;
				try {
					// For ftp only the address is used, so port and path are dropped. Any other
					// scheme uses the four-part URL constructor; for example, scheme "http",
					// address "h", port 8080 and path "/p" give a URL with those four parts. An
					// unknown scheme throws MalformedURLException, which is reported as
					// ERROR_CODE_SYSTEM_ERROR.
					if ("ftp".equals(tmpScheme)) {
						captureServerUrl = new java.net.URL("ftp://" + tmpAddress);
					} else {
						captureServerUrl = new java.net.URL(tmpScheme, tmpAddress, tmpPort, tmpPath);
					}
				} catch (MalformedURLException e) {
					DeviceManagementException dme = new DeviceManagementException(e);
					dme.setErrorCode(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR);
					throw dme;
				}
				cSetting.setCaptureServerUrl(captureServerUrl);


				/* Application */
				if ( isObjCopy == true ) {
					// Each listed application object is fetched with the copy object's readable
					// names. The target apl is set only when a field list comes back, but the
					// setting is added to cSetting in every case.
					AclGetObject aclGoApl = getObject(OBJECT_CAPTURE_COPY, (String[]) vApl.toArray(new String[vApl.size()]));
					Vector vAplFields = aclGoApl.getFieldList();
					capAplSetting =  new CaptureAplSetting();
					if( null != vAplFields) {
						capAplSetting.setCaptureTargetApl(CaptureAplSetting.CaptureTargetApl.COPY);
						for (int i = 0; i < vAplFields.size(); i++) {
							RdhDmField field = (RdhDmField) vAplFields.get(i);	 		
							if ("captureSupported".equals(field.getName())) {
								// captureSupported is true only for exactly "true".
								capAplSetting.setCaptureSupported("true".equals(field.getValue()));
								if (debug) System.out.println(">>" + field.getName() + ":" + field.getValue());
							} else if ("captureMode".equals(field.getName())) {
								// The string lookups return null for unrecognised text, and a null
								// leaves the setting's existing default in place.
								CaptureAplSetting.CaptureMode captureMode = CaptureAplSetting.CaptureMode.getCaptureModeByString(field.getValue());
								if (null != captureMode ) capAplSetting.setCaptureMode(captureMode);
								if (debug) System.out.println(">>" + field.getName() + ":" + field.getValue());
							} else if ("defaultOwner".equals(field.getName())) {
								capAplSetting.setDefaultOwner(field.getValue());
								if (debug) System.out.println(">>" + field.getName() + ":" + field.getValue());
							} else if ("defaultValueOfPublic".equals(field.getName())) {
								CaptureAplSetting.DefaultValueOfPublic defaultValueOfPublic = CaptureAplSetting.DefaultValueOfPublic.getDefaultValueOfPublicByString(field.getValue());
								if (null != defaultValueOfPublic ) capAplSetting.setDefaultValueOfPublic(defaultValueOfPublic);
								if (debug) System.out.println(">>" + field.getName() + ":" + field.getValue());
							}
						}
					}
					cSetting.addCaptureAplSetting(capAplSetting);
				}
				// The docBox, faxOut, faxIn, print and scan blocks repeat the copy block,
				// differing only in the object id and the CaptureTargetApl value set.
				if ( isObjDocBox == true ) {
					AclGetObject aclGoApl = getObject(OBJECT_CAPTURE_DOCBOX, (String[]) vApl.toArray(new String[vApl.size()]));
					Vector vAplFields = aclGoApl.getFieldList();
					capAplSetting =  new CaptureAplSetting();
					if( null != vAplFields) {
						capAplSetting.setCaptureTargetApl(CaptureAplSetting.CaptureTargetApl.DOCBOX);
						for (int i = 0; i < vAplFields.size(); i++) {
							RdhDmField field = (RdhDmField) vAplFields.get(i);	 		
							if ("captureSupported".equals(field.getName())) {
								capAplSetting.setCaptureSupported("true".equals(field.getValue()));
								if (debug) System.out.println(">>" + field.getName() + ":" + field.getValue());
							} else if ("captureMode".equals(field.getName())) {
								CaptureAplSetting.CaptureMode captureMode = CaptureAplSetting.CaptureMode.getCaptureModeByString(field.getValue());
								if (null != captureMode ) capAplSetting.setCaptureMode(captureMode);
								if (debug) System.out.println(">>" + field.getName() + ":" + field.getValue());
							} else if ("defaultOwner".equals(field.getName())) {
								capAplSetting.setDefaultOwner(field.getValue());
								if (debug) System.out.println(">>" + field.getName() + ":" + field.getValue());
							} else if ("defaultValueOfPublic".equals(field.getName())) {
								CaptureAplSetting.DefaultValueOfPublic defaultValueOfPublic = CaptureAplSetting.DefaultValueOfPublic.getDefaultValueOfPublicByString(field.getValue());
								if (null != defaultValueOfPublic ) capAplSetting.setDefaultValueOfPublic(defaultValueOfPublic);
								if (debug) System.out.println(">>" + field.getName() + ":" + field.getValue());
							}
						}
					}
					cSetting.addCaptureAplSetting(capAplSetting);
				}
				if ( isObjFaxOut == true ) {
					AclGetObject aclGoApl = getObject(OBJECT_CAPTURE_FAX_OUT, (String[]) vApl.toArray(new String[vApl.size()]));
					Vector vAplFields = aclGoApl.getFieldList();
					capAplSetting =  new CaptureAplSetting();
					if( null != vAplFields) {
						capAplSetting.setCaptureTargetApl(CaptureAplSetting.CaptureTargetApl.FAXOUT);
						for (int i = 0; i < vAplFields.size(); i++) {
							RdhDmField field = (RdhDmField) vAplFields.get(i);	 		
							if ("captureSupported".equals(field.getName())) {
								capAplSetting.setCaptureSupported("true".equals(field.getValue()));
								if (debug) System.out.println(">>" + field.getName() + ":" + field.getValue());
							} else if ("captureMode".equals(field.getName())) {
								CaptureAplSetting.CaptureMode captureMode = CaptureAplSetting.CaptureMode.getCaptureModeByString(field.getValue());
								if (null != captureMode ) capAplSetting.setCaptureMode(captureMode);
								if (debug) System.out.println(">>" + field.getName() + ":" + field.getValue());
							} else if ("defaultOwner".equals(field.getName())) {
								capAplSetting.setDefaultOwner(field.getValue());
								if (debug) System.out.println(">>" + field.getName() + ":" + field.getValue());
							} else if ("defaultValueOfPublic".equals(field.getName())) {
								CaptureAplSetting.DefaultValueOfPublic defaultValueOfPublic = CaptureAplSetting.DefaultValueOfPublic.getDefaultValueOfPublicByString(field.getValue());
								if (null != defaultValueOfPublic ) capAplSetting.setDefaultValueOfPublic(defaultValueOfPublic);
								if (debug) System.out.println(">>" + field.getName() + ":" + field.getValue());
							}
						}
					}
					cSetting.addCaptureAplSetting(capAplSetting);
				}
				if ( isObjFaxIn == true ) {
					AclGetObject aclGoApl = getObject(OBJECT_CAPTURE_FAX_IN, (String[]) vApl.toArray(new String[vApl.size()]));
					Vector vAplFields = aclGoApl.getFieldList();
					capAplSetting =  new CaptureAplSetting();
					if( null != vAplFields) {
						capAplSetting.setCaptureTargetApl(CaptureAplSetting.CaptureTargetApl.FAXIN);
						for (int i = 0; i < vAplFields.size(); i++) {
							RdhDmField field = (RdhDmField) vAplFields.get(i);	 		
							if ("captureSupported".equals(field.getName())) {
								capAplSetting.setCaptureSupported("true".equals(field.getValue()));
								if (debug) System.out.println(">>" + field.getName() + ":" + field.getValue());
							} else if ("captureMode".equals(field.getName())) {
								CaptureAplSetting.CaptureMode captureMode = CaptureAplSetting.CaptureMode.getCaptureModeByString(field.getValue());
								if (null != captureMode ) capAplSetting.setCaptureMode(captureMode);
								if (debug) System.out.println(">>" + field.getName() + ":" + field.getValue());
							} else if ("defaultOwner".equals(field.getName())) {
								capAplSetting.setDefaultOwner(field.getValue());
								if (debug) System.out.println(">>" + field.getName() + ":" + field.getValue());
							} else if ("defaultValueOfPublic".equals(field.getName())) {
								CaptureAplSetting.DefaultValueOfPublic defaultValueOfPublic = CaptureAplSetting.DefaultValueOfPublic.getDefaultValueOfPublicByString(field.getValue());
								if (null != defaultValueOfPublic ) capAplSetting.setDefaultValueOfPublic(defaultValueOfPublic);
								if (debug) System.out.println(">>" + field.getName() + ":" + field.getValue());
							}
						}
					}
					cSetting.addCaptureAplSetting(capAplSetting);
				}
				if ( isObjPrint == true ) {
					AclGetObject aclGoApl = getObject(OBJECT_CAPTURE_PRINTER, (String[]) vApl.toArray(new String[vApl.size()]));
					Vector vAplFields = aclGoApl.getFieldList();
					capAplSetting =  new CaptureAplSetting();
					if( null != vAplFields) {
						capAplSetting.setCaptureTargetApl(CaptureAplSetting.CaptureTargetApl.PRINT);
						for (int i = 0; i < vAplFields.size(); i++) {
							RdhDmField field = (RdhDmField) vAplFields.get(i);	 		
							if ("captureSupported".equals(field.getName())) {
								capAplSetting.setCaptureSupported("true".equals(field.getValue()));
								if (debug) System.out.println(">>" + field.getName() + ":" + field.getValue());
							} else if ("captureMode".equals(field.getName())) {
								CaptureAplSetting.CaptureMode captureMode = CaptureAplSetting.CaptureMode.getCaptureModeByString(field.getValue());
								if (null != captureMode ) capAplSetting.setCaptureMode(captureMode);
								if (debug) System.out.println(">>" + field.getName() + ":" + field.getValue());
							} else if ("defaultOwner".equals(field.getName())) {
								capAplSetting.setDefaultOwner(field.getValue());
								if (debug) System.out.println(">>" + field.getName() + ":" + field.getValue());
							} else if ("defaultValueOfPublic".equals(field.getName())) {
								CaptureAplSetting.DefaultValueOfPublic defaultValueOfPublic = CaptureAplSetting.DefaultValueOfPublic.getDefaultValueOfPublicByString(field.getValue());
								if (null != defaultValueOfPublic ) capAplSetting.setDefaultValueOfPublic(defaultValueOfPublic);
								if (debug) System.out.println(">>" + field.getName() + ":" + field.getValue());
							}
						}
					}
					cSetting.addCaptureAplSetting(capAplSetting);
				}
				// The scan block is the last one; after it the assembled cSetting is returned with
				// one CaptureAplSetting for each listed application id.
				if ( isObjScan == true ) {
					AclGetObject aclGoApl = getObject(OBJECT_CAPTURE_SCANNER, (String[]) vApl.toArray(new String[vApl.size()]));
					Vector vAplFields = aclGoApl.getFieldList();
					capAplSetting =  new CaptureAplSetting();
					if( null != vAplFields) {
						capAplSetting.setCaptureTargetApl(CaptureAplSetting.CaptureTargetApl.SCAN);
						for (int i = 0; i < vAplFields.size(); i++) {
							RdhDmField field = (RdhDmField) vAplFields.get(i);	 		
							if ("captureSupported".equals(field.getName())) {
								capAplSetting.setCaptureSupported("true".equals(field.getValue()));
								if (debug) System.out.println(">>" + field.getName() + ":" + field.getValue());
							} else if ("captureMode".equals(field.getName())) {
								CaptureAplSetting.CaptureMode captureMode = CaptureAplSetting.CaptureMode.getCaptureModeByString(field.getValue());
								if (null != captureMode ) capAplSetting.setCaptureMode(captureMode);
								if (debug) System.out.println(">>" + field.getName() + ":" + field.getValue());
							} else if ("defaultOwner".equals(field.getName())) {
								capAplSetting.setDefaultOwner(field.getValue());
								if (debug) System.out.println(">>" + field.getName() + ":" + field.getValue());
							} else if ("defaultValueOfPublic".equals(field.getName())) {
								CaptureAplSetting.DefaultValueOfPublic defaultValueOfPublic = CaptureAplSetting.DefaultValueOfPublic.getDefaultValueOfPublicByString(field.getValue());
								if (null != defaultValueOfPublic ) capAplSetting.setDefaultValueOfPublic(defaultValueOfPublic);
								if (debug) System.out.println(">>" + field.getName() + ":" + field.getValue());
							}
						}
					}
					cSetting.addCaptureAplSetting(capAplSetting);
				}
				return cSetting;
			}
		}
		return null;
	}
	/**
	 * update Application Setting
	 * 
	 * @param captureApl
	 *            CaptureAplSetting
	 * @param obj
	 *            RdhDmManagedObject
	 * @throws DeviceManagementException
	 *             if Web Services returns invalid value to each parameter
	 */
	private void updateApl(CaptureAplSetting captureApl, RdhDmManagedObject obj) throws DeviceManagementException {
		// Whichever application object is being updated, the field names come from the copy
		// object's cached capability and are chosen by the readable flag.
		// RdhDmFieldPropForCaptureApl then emits only captureMode, defaultOwner and
		// defaultValueOfPublic.
		if( null == capAplCap) capAplCap = getObjectCapability(OBJECT_CAPTURE_COPY, "ALL");
		Vector vector = capAplCap.getFieldList();
		Vector writableFields = new Vector();
		for (int i = 0; i < vector.size(); i++) {
			RdhDmFieldCapability field = (RdhDmFieldCapability) vector.get(i);
			if (field.readable) {
				writableFields.addElement(field.name);
			}
		}
		RdhDmFieldPropForCaptureApl fieldProp = new RdhDmFieldPropForCaptureApl((String[]) writableFields.toArray(new String[writableFields.size()]), captureApl);
		obj.fieldList = new RdhDmArrayOfField(fieldProp.getField());
		updateObject(obj);
	}
	/**
	 * reflect captureSetting object to Web Services
	 * 
	 * @param captureSetting
	 *            captureSetting object reflected
	 * @throws DeviceManagementException
	 *             if Web Services returns invalid value to each parameter
	 */
	protected void setCaptureSetting(CaptureSetting captureSetting) throws DeviceManagementException {

		/* Common */
		RdhDmManagedObject obj = new RdhDmManagedObject();
		// The common object is updated first. If that update throws, none of the application
		// settings are sent.
		obj.name = OBJECT_CAPTURE_COMMON;
		obj.objectClass = OBJECT_CLASS_CAPTURE_COMMON;
		obj.oid = OBJECT_CAPTURE_COMMON;

		if( null == capComCap) capComCap = getObjectCapability(OBJECT_CAPTURE_COMMON, "ALL");
		Vector vector = capComCap.getFieldList();
		Vector writableFields = new Vector();
		if( null != vector) {
			for (int i = 0; i < vector.size(); i++) {
				RdhDmFieldCapability field = (RdhDmFieldCapability) vector.get(i);
				// Names are chosen by the readable flag, and RdhDmFieldPropForCapture decides
				// which of them carry values.
				if (field.readable) {
					writableFields.addElement(field.name);
				}
			}
		}

		RdhDmFieldPropForCapture fieldProp = new RdhDmFieldPropForCapture((String[]) writableFields.toArray(new String[writableFields.size()]), captureSetting);
		obj.fieldList = new RdhDmArrayOfField(fieldProp.getField());		
		updateObject(obj);
		// Each application setting is routed by the toString of its target: "copy", "docBox",
		// "faxOut", "faxIn", "print" or "scan". Anything else is skipped silently. A null array
		// means only the common object is updated.
		CaptureAplSetting[] captureApl = captureSetting.getCaptureAplSetting();
		if ( null != captureApl ) {
			for(int i = 0; i < captureApl.length; i++) {
				if(captureApl[i].getCaptureTargetApl().toString().equals("copy")) {
					obj = new RdhDmManagedObject();
					obj.name = OBJECT_CAPTURE_COPY;
					obj.objectClass = OBJECT_CLASS_CAPTURE_APL;
					obj.oid = OBJECT_CAPTURE_COPY;
					updateApl(captureApl[i], obj);
				}
				if(captureApl[i].getCaptureTargetApl().toString().equals("docBox")) {
					obj = new RdhDmManagedObject();
					obj.name = OBJECT_CAPTURE_DOCBOX;
					obj.objectClass = OBJECT_CLASS_CAPTURE_APL;
					obj.oid = OBJECT_CAPTURE_DOCBOX;
					updateApl(captureApl[i], obj);
				}
				if(captureApl[i].getCaptureTargetApl().toString().equals("faxOut")) {
					obj = new RdhDmManagedObject();
					obj.name = OBJECT_CAPTURE_FAX_OUT;
					obj.objectClass = OBJECT_CLASS_CAPTURE_APL;
					obj.oid = OBJECT_CAPTURE_FAX_OUT;
					updateApl(captureApl[i], obj);
				}
				if(captureApl[i].getCaptureTargetApl().toString().equals("faxIn")) {
					obj = new RdhDmManagedObject();
					obj.name = OBJECT_CAPTURE_FAX_IN;
					obj.objectClass = OBJECT_CLASS_CAPTURE_APL;
					obj.oid = OBJECT_CAPTURE_FAX_IN;
					updateApl(captureApl[i], obj);
				}
				if(captureApl[i].getCaptureTargetApl().toString().equals("print")) {
					obj = new RdhDmManagedObject();
					obj.name = OBJECT_CAPTURE_PRINTER;
					obj.objectClass = OBJECT_CLASS_CAPTURE_APL;
					obj.oid = OBJECT_CAPTURE_PRINTER;
					updateApl(captureApl[i], obj);
				}
				if(captureApl[i].getCaptureTargetApl().toString().equals("scan")) {
					obj = new RdhDmManagedObject();
					obj.name = OBJECT_CAPTURE_SCANNER;
					obj.objectClass = OBJECT_CLASS_CAPTURE_APL;
					obj.oid = OBJECT_CAPTURE_SCANNER;
					updateApl(captureApl[i], obj);
				}
			}
		}	
	}

	/**
	 * return supported object class list
	 * 
	 * @throws DeviceManagementException
	 *             if Web Services returns invalid value to each parameter
	 */ 

	protected String[] getObjectClassList() throws DeviceManagementException {
		// Turns every returned class entry into a string with toString; isObjectClassExist can
		// then test membership in the result.
		AclGetObjectClasses aclGoc = getObjectClasses();

		Vector ovVector = aclGoc.getReturnValue();
		String oId[] = new String [ovVector.size()];
		for (int i = 0; i < ovVector.size(); i++ ) {
			Object obj = ovVector.get(i);
			oId[i] = obj.toString();
		}
		return oId;	
	}

	/**
	 * get LDAP information from a session
	 * 
	 * @param objectId
	 *  
	 * @return LDAP setting
	 * @throws DeviceManagementException
	 *             if Web Services returns invalid value to each parameter
	 */
	protected LdapSetting getLdapSetting(String objectId) throws DeviceManagementException {

		// Cached from the first objectId seen and reused for later calls, including calls with a
		// different objectId. setLdapSetting shares the same cached value.
		if (ldapCap == null) {
			ldapCap = getObjectCapability(objectId, "ALL");
		}
		Vector vector = ldapCap.getFieldList();
		Vector readableFields = new Vector();
		LdapSetting ldapSetting = null;
		if (debug) System.out.println("ldapSetting: " + objectId);
		ldapSetting = new LdapSetting();

		for (int i = 0; i < vector.size(); i++) {
			RdhDmFieldCapability field = (RdhDmFieldCapability) vector.get(i);
			if (field.readable) {
				readableFields.addElement(field.name);
			}
			// special case for password
			if ("password".equals(field.name) && field.writable) {
				ldapSetting.setPasswordSupport(true);
			}
		}
		AclGetObject aclGo = getObject(objectId, (String[]) readableFields.toArray(new String[readableFields.size()]));
		Vector fields = aclGo.getFieldList();

		for (int i = 0; i < fields.size(); i++) {
			RdhDmField field = (RdhDmField) fields.get(i);
			// Fields with a null value are skipped entirely, so both the value and its Support
			// flag stay unset.
			if( null != field.getValue()) {
				if ("dispname".equals(field.getName())) {
					ldapSetting.setDispName(field.getValue());
					if (debug) System.out.println(">> " + field.getName() + ":" + field.getValue());
					ldapSetting.setDispnameSupport(true);
				} else if ("dispnameBufferSize".equals(field.getName())) {
					// Every ...BufferSize field is parsed with Integer.parseInt; a non-numeric
					// value throws NumberFormatException.
					ldapSetting.setDispNameSize(Integer.parseInt(field.getValue()));
					if (debug) System.out.println(">> " + field.getName() + ":" + field.getValue());
					ldapSetting.setDispnameBufferSizeSupport(true);
				} else if ("hostname".equals(field.getName())) {
					ldapSetting.setHostName(field.getValue());
					if (debug) System.out.println(">> " + field.getName() + ":" + field.getValue());
					ldapSetting.setHostnameSupport(true);
				} else if ("hostnameBufferSize".equals(field.getName())) {
					ldapSetting.setHostNameSize(Integer.parseInt(field.getValue()));
					if (debug) System.out.println(">> " + field.getName() + ":" + field.getValue());
					ldapSetting.setHostnameBufferSizeSupport(true);
				} else if ("dn".equals(field.getName())) {
					ldapSetting.setDomainName(field.getValue());
					if (debug) System.out.println(">> " + field.getName() + ":" + field.getValue());
					ldapSetting.setDnSupport(true);
				} else if ("dnBufferSize".equals(field.getName())) {
					ldapSetting.setDomainNameSize(Integer.parseInt(field.getValue()));
					if (debug) System.out.println(">> " + field.getName() + ":" + field.getValue());
					ldapSetting.setDnBufferSizeSupport(true);
				} else if ("userId".equals(field.getName())) {
					ldapSetting.setUserId(field.getValue());
					if (debug) System.out.println(">> " + field.getName() + ":" + field.getValue());
					ldapSetting.setUserIdSupport(true);
				} else if ("userIdBufferSize".equals(field.getName())) {
					ldapSetting.setUserIdSize(Integer.parseInt(field.getValue()));
					if (debug) System.out.println(">> " + field.getName() + ":" + field.getValue());
					ldapSetting.setUserIdBufferSupport(true);
				} else if ("passwordBufferSize".equals(field.getName())) {
					ldapSetting.setPasswordSize(Integer.parseInt(field.getValue()));
					if (debug) System.out.println(">> " + field.getName() + ":" + field.getValue());
					ldapSetting.setPasswordBufferSizeSupport(true);
				} else if ("ldapCharcode".equals(field.getName())) {
					// An unrecognised ldapCharcode leaves the charset at its default, but the
					// Support flag is still set because the field was present. bind and realm
					// follow the same rule.
					LdapSetting.LdapCharSet ldapCharCode = LdapSetting.LdapCharSet
					.getLdapCharCodeByString(field.getValue());
					if (null != ldapCharCode ) ldapSetting.setLdapCharCode(ldapCharCode);
					if (debug) System.out.println(">> " + field.getName() + ":" + field.getValue());
					ldapSetting.setLdapCharcodeSupport(true);
				} else if ("port".equals(field.getName())) {
					ldapSetting.setPort(Integer.parseInt(field.getValue()));
					if (debug) System.out.println(">> " + field.getName() + ":" + field.getValue());
					ldapSetting.setPortSupport(true);
				} else if ("ssl".equals(field.getName())) {
					// ssl and ldapinfoRegistered are true only for exactly "true".
					ldapSetting.setSsl("true".equals(field.getValue()));
					if (debug) System.out.println(">> " + field.getName() + ":" + field.getValue());
					ldapSetting.setSslSupport(true);
				} else if ("bind".equals(field.getName())) {
					LdapSetting.Bind bind = LdapSetting.Bind.getBindByString(field.getValue());
					if (null != bind ) ldapSetting.setBind(bind);
					if (debug) System.out.println(">> " + field.getName() + ":" + field.getValue());
					ldapSetting.setBindSupport(true);
				} else if ("realm".equals(field.getName())) {
					LdapSetting.KerberosRealm realm = LdapSetting.KerberosRealm
					.getKerberosRealmByString(field.getValue());
					if (null != realm ) ldapSetting.setKerberosRealm(realm);
					if (debug) System.out.println(">> " + field.getName() + ":" + field.getValue());
					ldapSetting.setKerberosRealmSupport(true);
				} else if ("ldapinfoRegistered".equals(field.getName())) {
					ldapSetting.setLdapInfoRegistered("true".equals(field.getValue()));
					if (debug) System.out.println(">> " + field.getName() + ":" + field.getValue());
					ldapSetting.setLdapInfoRegisteredSupport(true);
				} else if ("cnAttr".equals(field.getName())) {
					ldapSetting.setCnAttr(field.getValue());
					if (debug) System.out.println(">> " + field.getName() + ":" + field.getValue());
					ldapSetting.setCnAttrSupport(true);
				} else if ("cnAttrBufferSize".equals(field.getName())) {
					ldapSetting.setCnAttrSize(Integer.parseInt(field.getValue()));
					if (debug) System.out.println(">> " + field.getName() + ":" + field.getValue());
					ldapSetting.setCnAttrBufferSizeSupport(true);
				} else if ("mailAttr".equals(field.getName())) {
					ldapSetting.setMailAttr(field.getValue());
					if (debug) System.out.println(">> " + field.getName() + ":" + field.getValue());
					ldapSetting.setMailAttrSupport(true);
				} else if ("mailAttrBufferSize".equals(field.getName())) {
					ldapSetting.setMailAttrSize(Integer.parseInt(field.getValue()));
					if (debug) System.out.println(">> " + field.getName() + ":" + field.getValue());
					ldapSetting.setMailAttrBufferSizeSupport(true);
				} else if ("faxAttr".equals(field.getName())) {
					ldapSetting.setFaxAttr(field.getValue());
					if (debug) System.out.println(">> " + field.getName() + ":" + field.getValue());
					ldapSetting.setFaxAttrSupport(true);
				} else if ("faxAttrBufferSize".equals(field.getName())) {
					ldapSetting.setFaxAttrSize(Integer.parseInt(field.getValue()));
					if (debug) System.out.println(">> " + field.getName() + ":" + field.getValue());
					ldapSetting.setFaxAttrBufferSizeSupport(true);
				} else if ("oAttr".equals(field.getName())) {
					ldapSetting.setOAttr(field.getValue());
					if (debug) System.out.println(">> " + field.getName() + ":" + field.getValue());
					ldapSetting.setOAttrSupport(true);
				} else if ("oAttrBufferSize".equals(field.getName())) {
					ldapSetting.setOAttrSize(Integer.parseInt(field.getValue()));
					if (debug) System.out.println(">> " + field.getName() + ":" + field.getValue());
					ldapSetting.setOAttrBufferSizeSupport(true);
				} else if ("ouAttr".equals(field.getName())) {
					ldapSetting.setOuAttr(field.getValue());
					if (debug) System.out.println(">> " + field.getName() + ":" + field.getValue());
					ldapSetting.setOuAttrSupport(true);
				} else if ("ouAttrBufferSize".equals(field.getName())) {
					ldapSetting.setOuAttrSize(Integer.parseInt(field.getValue()));
					if (debug) System.out.println(">> " + field.getName() + ":" + field.getValue());
					ldapSetting.setOuAttrBufferSizeSupport(true);
				} else if ("sub1Attrdisp".equals(field.getName())) {
					ldapSetting.setSub1AttrDisp(field.getValue());
					if (debug) System.out.println(">> " + field.getName() + ":" + field.getValue());
					ldapSetting.setSub1AttrDispSupport(true);
				} else if ("sub1AttrdispBufferSize".equals(field.getName())) {
					ldapSetting.setSub1AttrDispSize(Integer.parseInt(field
							.getValue()));
					if (debug) System.out.println(">> " + field.getName() + ":" + field.getValue());
					ldapSetting.setSub1AttrDispBufferSizeSupport(true);
				} else if ("sub1Attr".equals(field.getName())) {
					ldapSetting.setSub1Attr(field.getValue());
					if (debug) System.out.println(">> " + field.getName() + ":" + field.getValue());
					ldapSetting.setSub1AttrSupport(true);
				} else if ("sub1AttrBufferSize".equals(field.getName())) {
					ldapSetting.setSub1AttrSize(Integer.parseInt(field.getValue()));
					if (debug) System.out.println(">> " + field.getName() + ":" + field.getValue());
					ldapSetting.setSub1AttrBufferSizeSupport(true);
				}
			}
		}
		return ldapSetting;
	}

	/**
	 * reflect value to LDAP
	 * 
	 * @param objectId
	 * @param ldapSetting
	 *            LdapSetting with value to be reflected
	 * @throws DeviceManagementException
	 *             if Web Services returns invalid value to each parameter
	 */
	protected void setLdapSetting(String objectId, LdapSetting ldapSetting) throws DeviceManagementException {

		RdhDmManagedObject obj = new RdhDmManagedObject();
		obj.name = objectId;
		// The object class here is a fixed literal, while the object id comes from the caller.
		obj.objectClass = "ldapServer.ldapServerSetting";
		obj.oid = objectId;

		if (ldapCap == null) {
			ldapCap = getObjectCapability(objectId, "ALL");
		}
		Vector vector = ldapCap.getFieldList();

		Vector writableFields = new Vector();

		if (debug) System.out.println("ldapSetting: " + objectId);

		for (int i = 0; i < vector.size(); i++) {
			RdhDmFieldCapability field = (RdhDmFieldCapability) vector.get(i);
			// Only fields the capability marks writable are offered to
			// RdhDmFieldPropForLdapSetting, unlike the restrict and counter setters, which offer
			// every field.
			if (field.writable) {
				writableFields.addElement(field.name);
				if (debug) System.out.println("*** " + field.name + ": " + field.value);
			}
		}

		// Known names are emitted in capability order. password, ldapCharcode, bind and realm are
		// skipped when null, and the String fields are sent even if null.
		RdhDmFieldPropForLdapSetting fieldProp = new RdhDmFieldPropForLdapSetting((String[]) writableFields
				.toArray(new String[writableFields.size()]), ldapSetting);
		obj.fieldList = new RdhDmArrayOfField(fieldProp.getField());

		updateObject(obj);
	}

	/**
	 * reflect startSession
	 * 
	 * @return AclStartSession
	 * @throws DeviceManagementException
	 *             if Web Services returns invalid value to each parameter
	 */
	private AclStartSession startSession() throws DeviceManagementException {
		// Guards against opening twice on the same stub; closeSession and the lock-failure path
		// clear sessionID so a reopen can pass this check.
		if ("".equals(sessionID) == false) {
			throw new IllegalStateException("service is already opened.");
		}

		LOG.debug("startSession", "uid:" + uid);
		LOG.debug("startSession", "uid_length:" + uid.length());

		// The user name goes through GWUtil's encoder before being placed in stringIn.
		String uid64 = GWUtil.getBase64EncodeForGW(uid);

		LOG.debug("startSession", "uid64:" + uid64);

		// Base64 encode
		String tmp = "";
		// pwd must be non-null here, which holds only while openSession is running start. An empty
		// password sends an empty PWD:Password value rather than an encoded one.
		if( pwd.length > 0) {
			tmp = GWUtil.getBase64EncodeForGW(new String(pwd));
		}
		
		// stringIn is a semicolon-separated list of key=value entries: a fixed SCHEME value, the
		// encoded user name, the encoded password and an empty PES:Encoding entry.
		String stringIn = "SCHEME=QkFTSUM=;UID:UserName=" + uid64 + ";" + "PWD:Password=" + tmp + ";PES:Encoding=;";
		SoapObject request = new SoapObject(METHOD_NAMESPACE, RDHDM_STARTSESSION);
		request.addProperty("stringIn", stringIn);
		// timeLimit is already at least 1 here, because start() replaces values of 0 or less
		// before calling.
		request.addProperty("timeLimit", Integer.toString(timeLimit));
		return (AclStartSession) call(request);
	}

	/**
	 * reflect terminateSession
	 * 
	 * @return AclTerminateSession
	 * @throws DeviceManagementException
	 *             if Web Services returns invalid value to each parameter
	 */
	private AclTerminateSession terminateSession() throws DeviceManagementException {
		if ("".equals(sessionID)) {
			throw new IllegalStateException("service is not opened yet.");
		}

		SoapObject request = new SoapObject(METHOD_NAMESPACE, RDHDM_TERMINATESESSION);
		request.addProperty("sessionId", sessionID);
		return (AclTerminateSession) call(request);
	}

	/**
	 * reflect lockDevice
	 * 
	 * @return AclLockDevice
	 * @throws DeviceManagementException
	 *             if Web Services returns invalid value to each parameter
	 */
	private AclLockDevice lockDevice() throws DeviceManagementException {
		// The device id is always "0" and the validDurationHint is always "0"; the session's own
		// timeLimit was already sent with startSession.
		if ("".equals(sessionID)) {
			throw new IllegalStateException("service is not opened yet.");
		}

		SoapObject request = new SoapObject(METHOD_NAMESPACE, RDHDM_LOCKDEVICE);
		request.addProperty("sessionId", sessionID);
		request.addProperty("deviceId", "0");
		request.addProperty("validDurationHint", "0");
		return (AclLockDevice) call(request);
	}

	/**
	 * reflect unlockDevice
	 * 
	 * @return AclUnlockDevice
	 * @throws DeviceManagementException
	 *             if Web Services returns invalid value to each parameter
	 */
	protected AclUnlockDevice unlockDevice() throws DeviceManagementException {
		// Protected, so subclass code can also call this outside closeSession. closeSession itself
		// calls it only for EXCLUSIVE_LOCK with a version other than 200.
		if ("".equals(sessionID)) {
			throw new IllegalStateException("service is not opened yet.");
		}

		SoapObject request = new SoapObject(METHOD_NAMESPACE, RDHDM_UNLOCKDEVICE);
		request.addProperty("sessionId", sessionID);
		request.addProperty("deviceId", "0");
		return (AclUnlockDevice) call(request);
	}
	/**
	 * reflect getObjects
	 * 
	 * @param objectClass
	 * @return AclGetObjects
	 * @throws DeviceManagementException
	 *             if Web Services returns invalid value to each parameter
	 */
	protected AclGetObjects getObjects(String objectClass) throws DeviceManagementException {
		// objectClass is passed as given, for example OBJECT_CLASS_CAPTURE_COMMON. The reply's id
		// vector may be null.
		if ("".equals(sessionID)) {
			throw new IllegalStateException("service is not opened yet.");
		}

		SoapObject request = new SoapObject(METHOD_NAMESPACE, RDHDM_GETOBJECTS);
		request.addProperty("sessionId", sessionID);
		request.addProperty("deviceId", "0");
		request.addProperty("objectClass", objectClass);
		return (AclGetObjects) call(request);
	}

	/**
	 * reflect getObjectClasses
	 * 
	 * @return AclGetObjectClasses
	 * @throws DeviceManagementException
	 *             if Web Services returns invalid value to each parameter
	 */
	protected AclGetObjectClasses getObjectClasses() throws DeviceManagementException {
		// Lists every object class of device "0" in one request.
		if ("".equals(sessionID)) {
			throw new IllegalStateException("service is not opened yet.");
		}

		SoapObject request = new SoapObject(METHOD_NAMESPACE, RDHDM_GETOBJECTCLASSES);
		request.addProperty("sessionId", sessionID);
		request.addProperty("deviceId", "0");
		return (AclGetObjectClasses) call(request);
	}

	/**
	 * reflect getObjectCapability
	 * 
	 * @param objectId
	 * @return AclGetObjectCapability
	 * @throws DeviceManagementException
	 *             if Web Services returns invalid value to each parameter
	 */
	protected AclGetObjectCapability getObjectCapability(String objectId) throws DeviceManagementException {
		// Same as passing "ALL", which every caller in this class does.
		return getObjectCapability(objectId, "ALL");
	}

	/**
	 * reflect getObjectCapability
	 * 
	 * @param objectId
	 * @param option
	 *            -"ALL": information of all fields are received
	 *            -"READABLE": information of readable fields are received
	 *            -"WRITABLE": information of writable fields are received
	 * @return AclGetObjectCapability
	 * @throws DeviceManagementException
	 *             if Web Services returns invalid value to each parameter
	 */
	protected AclGetObjectCapability getObjectCapability(String objectId, String option) throws DeviceManagementException {
		if ("".equals(sessionID)) {
			throw new IllegalStateException("service is not opened yet.");
		}

		SoapObject request = new SoapObject(METHOD_NAMESPACE, RDHDM_GETOBJECTCAPABILITY);
		request.addProperty("sessionId", sessionID);
		request.addProperty("deviceId", "0");
		request.addProperty("objectId", objectId);
		request.addProperty("option", option);
		return (AclGetObjectCapability) call(request);
	}

	/** 
	 * reflect getServiceCapability
	 * 
	 * @return ResponseGetServiceCapability
	 * @throws DeviceManagementException
	 *             if Web Services returns invalid value to each parameter
	 */
	private ResponseGetServiceCapability getServiceCapability() throws DeviceManagementException {
		// There is no session check here, unlike the other session requests; the current
		// sessionID, possibly empty, is sent as is.
		SoapObject request = new SoapObject(METHOD_NAMESPACE, RDHDM_GETSERVICECAPABILITY);
		request.addProperty("sessionId", sessionID);
		return (ResponseGetServiceCapability) call(request);
	}
	/**
	 * reflect getObject
	 * 
	 * @param objectId
	 *            object id
	 * @param fields
	 *            a list of fields
	 * @return AclGetObject
	 * @throws DeviceManagementException
	 *             if Web Services returns invalid value to each parameter
	 */
	protected AclGetObject getObject(String objectId, String[] fields) throws DeviceManagementException {
		if ("".equals(sessionID)) {
			throw new IllegalStateException("service is not opened yet.");
		}

		SoapObject request = new SoapObject(METHOD_NAMESPACE, RDHDM_GETOBJECT);
		request.addProperty("sessionId", sessionID);
		request.addProperty("deviceId", "0");
		request.addProperty("objectId", objectId);
		// The names are wrapped in RdhArrayOfString. An empty array still sends a request, and
		// what comes back for it depends on the device.
		request.addProperty("fieldList", new RdhArrayOfString(fields));
		return (AclGetObject) call(request);
	}

	/**
	 * reflect updateObject
	 * 
	 * @param holder
	 *            RdhDmManagedObjectHolder
	 * @return AclUpdateObject
	 * @throws DeviceManagementException
	 *             if Web Services returns invalid value to each parameter
	 */
	protected AclUpdateObject updateObject(RdhDmManagedObjectHolder holder) throws DeviceManagementException {
		// Converts the holder and applies the same checks and error mapping as the
		// RdhDmManagedObject overload.
		return updateObject(holder.toRdhDmManagedObject());
	}

	/**
	 * reflect updateObject
	 * 
	 * @param obj
	 *            RdhDmManagedObject
	 * @return AclUpdateObject
	 * @throws DeviceManagementException
	 *             if Web Services returns invalid value to each parameter
	 */
	protected AclUpdateObject updateObject(RdhDmManagedObject obj) throws DeviceManagementException {
		if ("".equals(sessionID)) {
			throw new IllegalStateException("service is not opened yet.");
		}

		// updating is not allowed in shared lock mode
		if (mode.equals(OpenMode.SHARED_LOCK)) {
			throw new IllegalStateException("operation is not supported in shared lock mode.");
		}

		// create RdhProp
		RdhProp rp = new RdhProp();
		RdhArrayOfProperty prop = new RdhArrayOfProperty();
		
		// The only option sent is replaceAll=false, delivered as the "options" argument.
		rp.add(new RdhProperty("replaceAll", "false"));
		prop.arrayOfProperty = rp.getProperties();

		SoapObject request = new SoapObject(METHOD_NAMESPACE, RDHDM_UPDATEOBJECT);
		request.addProperty("sessionId", sessionID);
		request.addProperty("deviceId", "0");
		
		// The object and options parts are added with explicit property names "object" and
		// "options" through RdhDmPropertyInfo, rather than as plain name/value properties.
		RdhDmPropertyInfo infoObj = new RdhDmPropertyInfo();
		infoObj.name = "object";
		infoObj.type = RdhDmManagedObject.class.getClass();
		request.addProperty(infoObj, obj);
		
		RdhDmPropertyInfo infoProp = new RdhDmPropertyInfo();
		infoProp.name = "options";
		infoProp.type = RdhArrayOfProperty.class.getClass();
		request.addProperty(infoProp, prop);

		AclUpdateObject res = null;
		try{
			res = (AclUpdateObject) call(request);
		}
		catch(DeviceManagementException e){
			// A "304" fault is logged and turned into an unchecked IllegalArgumentException with
			// the message "bad parameter". Callers catching DeviceManagementException will not see
			// it, and the original exception is not attached as cause.
			if(e.getInternalErrorCode().equals("304")){
				IllegalArgumentException argException = new IllegalArgumentException("bad parameter");
				LOG.error("updateObject", e.getMessage()+e.getInternalErrorCode());
				throw argException;
			}
			else{
				throw e;
			}
		}

		// TRUNCATED means only part of the object was set, and REJECTED means none of it was. For
		// both, COMMON_PERMISSION_DENIED gives ERROR_CODE_PERMISSION_DENIED,
		// COMMON_BAD_PROPERTY_VALUE or COMMON_BAD_PARAMETER give IllegalArgumentException, and any
		// other code gives ERROR_CODE_SYSTEM_ERROR. Any other returnValue is returned to the
		// caller.
		if ("TRUNCATED".equals(res.getReturnValue())) {
			String failedCode = res.getFailedCode();
			LOG.error("updateObject", "TRUNCATED"+failedCode);
			if (failedCode.equals("COMMON_PERMISSION_DENIED")) throw new DeviceManagementException(DeviceManagementException.ERROR_CODE_PERMISSION_DENIED);
			else if (failedCode.equals("COMMON_BAD_PROPERTY_VALUE") || failedCode.equals("COMMON_BAD_PARAMETER")) throw new IllegalArgumentException("because illegal value is set to the attribute, part of attribute was not able to be set.");
			else throw new DeviceManagementException(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR);
		} else if ("REJECTED".equals(res.getReturnValue())) {
			LOG.error("updateObject", "REJECTED"+ res.getFailedCode());
			String failedCode = res.getFailedCode();
			if (failedCode.equals("COMMON_PERMISSION_DENIED")) throw new DeviceManagementException(DeviceManagementException.ERROR_CODE_PERMISSION_DENIED);
			else if (failedCode.equals("COMMON_BAD_PROPERTY_VALUE") || failedCode.equals("COMMON_BAD_PARAMETER")) throw new IllegalArgumentException("because illegal value is set to the attribute, all attributes were not able to be set.");
			else throw new DeviceManagementException(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR);
		}
		return res;
	}

	/**
	 * send a SOAP request through the transport
	 * 
	 * @param soapObj
	 *            SOAP request object
	 * @return response object
	 * @throws DeviceManagementException
	 *             if Web Services returns invalid value to each parameter
	 */
	private Object call(SoapObject soapObj) throws DeviceManagementException {

		try {
			// The single exit to the network for every request. A SoapException is translated and
			// then refined by the internal-code table, and an IOException gets a code from
			// decideErrorCodeByException. Runtime exceptions from the transport pass through
			// unchanged.
			return trans.call(soapObj);
		} catch (SoapException e) {
			// translate fault code(String)
			DeviceManagementException dme = SoapErrorTranslator.translateSoapException(e);

			// decide error code from fault code
			decideErrorCodeBySoapFault(dme);
			throw dme;
		} catch (IOException e) {
			DeviceManagementException dme = new DeviceManagementException(e);
			// decide error code from other Exception
			dme.decideErrorCodeByException();
			throw dme;
		}

	}

	/**
	 * decide error code from faultCode
	 * 
	 * @param dme
	 *            DeviceManagementException
	 */
	private void decideErrorCodeBySoapFault(DeviceManagementException dme) {
		// An empty internal code, or one missing from the table, keeps the translator's error
		// code. For example, "2402" becomes ERROR_CODE_SYSTEM_BUSY.
		String internalErrorCode = dme.getInternalErrorCode();

		if (!internalErrorCode.equals("")) {
			// judge from map
			Integer errorCode = (Integer) internalErrorCodeMap.get(internalErrorCode);
			if (errorCode != null)
				dme.setErrorCode(errorCode.intValue());
		}
	}

	/**
	 * parse SOAP response
	 * 
	 * @param obj
	 *            SOAP response object
	 * @param key
	 *            key of soap response
	 * @return String
	 */
	private String getString(SoapObject obj, String key) {
		// Any RuntimeException from the lookup is turned into null, so callers see a missing or
		// unreadable property as null rather than an exception. A non-null value is converted with
		// toString.
		try {
			Object o = obj.getProperty(key);
			return (o == null ? null : o.toString());
		} catch (RuntimeException e) {
			return null;
		}
	}

	/**
	 * parse SOAP response
	 * 
	 * @param obj
	 *            SOAP response object
	 * @param key
	 *            key of soap response
	 * @return Object
	 */
	private Object getObject(SoapObject obj, String key) {
		// Same as getString but returns the raw property object, leaving callers to cast it.
		try {
			return obj.getProperty(key);
		} catch (RuntimeException e) {
			return null;
		}
	}
	
	/**
	 * reflect getProtocolVersion
	 * 
	 * @return ResponseGetProtocolVersion
	 * @throws DeviceManagementException
	 */
	private ResponseGetProtocolVersion getProtocolVersion() throws DeviceManagementException {
		// No sessionId is sent, which is what lets openSession learn the version before
		// startSession.
		SoapObject request = new SoapObject(METHOD_NAMESPACE, RDHDM_GETPROTOCOLVERSION);

		return (ResponseGetProtocolVersion) call(request);
	}

	/**
	 * this class is for creating RdhProp
	 * 
	 */
	class RdhProp {
		/**
		 * Elements keep insertion order, and getProperties returns them as an array in that order.
		 * updateObject uses only add and getProperties.
		 */
		private Vector elements = new Vector();

		void add(RdhProperty ele) {
			this.elements.addElement(ele);
		}

		void remove(int index) {
			this.elements.remove(index);
		}

		void removeAll() {
			this.elements.removeAllElements();
		}

		RdhProperty[] getProperties() {
			return (RdhProperty[]) this.elements.toArray(new RdhProperty[this.elements.size()]);
		}
	}

	/** 
	 * RdhDmFieldPropForLdapSetting
	 * 
	 */
	class RdhDmFieldPropForLdapSetting {

		/**
		 * Each builder class collects RdhDmField entries in a Vector; getField hands them out as
		 * an array for RdhDmArrayOfField.
		 */
		private Vector elements = new Vector();

		/**
		 * Walks the offered names in order and emits one typed field for each recognised LDAP
		 * name. Unknown names and the ...BufferSize names are not written.
		 */
		RdhDmFieldPropForLdapSetting(String[] writableFields, LdapSetting ldapSetting) {
			String type = "";
			for (int i = 0; i < writableFields.length; i++) {
				String field = writableFields[i];
				if ("dispname".equals(field)) {
					elements.add(new RdhDmField("dispname", ldapSetting.getDispName(), RdhDmFieldType.DM_FIELD_STRING));
				} else if ("hostname".equals(field)) {
					elements.add(new RdhDmField("hostname", ldapSetting.getHostName(), RdhDmFieldType.DM_FIELD_STRING));
				} else if ("dn".equals(field)) {
					elements.add(new RdhDmField("dn", ldapSetting.getDomainName(), RdhDmFieldType.DM_FIELD_STRING));
				} else if ("userId".equals(field)) {
					elements.add(new RdhDmField("userId", ldapSetting.getUserId(), RdhDmFieldType.DM_FIELD_STRING));
				} else if ("password".equals(field)) {
					if(null != ldapSetting.getPassword()) {
						elements.add(new RdhDmField("password", ldapSetting.getPassword(), RdhDmFieldType.DM_FIELD_PASSWORD));
					}
				} else if ("ldapCharcode".equals(field)) {
					if(null != ldapSetting.getLdapCharCode()) {
						elements.add(new RdhDmField("ldapCharcode", ldapSetting.getLdapCharCode().toString(),
								RdhDmFieldType.DM_FIELD_ENUM));
					}
				} else if ("port".equals(field)) {
					// The port is sent as its decimal text with the unsigned-int field type.
					elements.add(new RdhDmField("port", new Integer(ldapSetting.getPort()).toString(),
							RdhDmFieldType.DM_FIELD_UNSIGNED_INT));
				} else if ("ssl".equals(field)) {
					elements.add(new RdhDmField("ssl", String.valueOf(ldapSetting.isSsl()), RdhDmFieldType.DM_FIELD_BOOLEAN));
				} else if ("bind".equals(field)) {
					if(null != ldapSetting.getBind()) {
						elements.add(new RdhDmField("bind", ldapSetting.getBind().toString(), RdhDmFieldType.DM_FIELD_ENUM));
					}
				} else if ("realm".equals(field)) {
					if(null != ldapSetting.getKerberosRealm()) {
						elements.add(new RdhDmField("realm", ldapSetting.getKerberosRealm().toString(),
								RdhDmFieldType.DM_FIELD_ENUM));
					}
				} else if ("ldapinfoRegistered".equals(field)) {
					elements.add(new RdhDmField("ldapinfoRegistered", String.valueOf(ldapSetting
							.isLdapInfoRegistered()), RdhDmFieldType.DM_FIELD_BOOLEAN));
				} else if ("cnAttr".equals(field)) {
					elements.add(new RdhDmField("cnAttr", ldapSetting.getCnAttr(), RdhDmFieldType.DM_FIELD_STRING));
				} else if ("mailAttr".equals(field)) {
					elements.add(new RdhDmField("mailAttr", ldapSetting.getMailAttr(), RdhDmFieldType.DM_FIELD_STRING));
				} else if ("faxAttr".equals(field)) {
					elements.add(new RdhDmField("faxAttr", ldapSetting.getFaxAttr(), RdhDmFieldType.DM_FIELD_STRING));
				} else if ("oAttr".equals(field)) {
					elements.add(new RdhDmField("oAttr", ldapSetting.getOAttr(), RdhDmFieldType.DM_FIELD_STRING));
				} else if ("ouAttr".equals(field)) {
					elements.add(new RdhDmField("ouAttr", ldapSetting.getOuAttr(), RdhDmFieldType.DM_FIELD_STRING));
				} else if ("sub1Attrdisp".equals(field)) {
					elements
							.add(new RdhDmField("sub1Attrdisp", ldapSetting.getSub1AttrDisp(),
									RdhDmFieldType.DM_FIELD_STRING));
				} else if ("sub1Attr".equals(field)) {
					elements.add(new RdhDmField("sub1Attr", ldapSetting.getSub1Attr(), RdhDmFieldType.DM_FIELD_STRING));
				}

			}
		}

		void add(RdhDmField ele) {
			this.elements.addElement(ele);
		}

		void remove(int index) {
			this.elements.remove(index);
		}

		void removeAll() {
			this.elements.removeAllElements();
		}

		RdhDmField[] getField() {
			return (RdhDmField[]) this.elements.toArray(new RdhDmField[this.elements.size()]);
		}
	}

	/**
	 * RdhDmFieldPropForCaptureApl
	 * 
	 */
	class RdhDmFieldPropForCaptureApl {

		private Vector elements = new Vector();

		/**
		 * Only the three application fields that can be changed are mapped. captureSupported,
		 * which getCaptureSetting reads, is never written back.
		 */
		RdhDmFieldPropForCaptureApl(String[] writableFields, CaptureAplSetting captureAplSetting) {
			String type = "";
			for (int i = 0; i < writableFields.length; i++) {
				String field = writableFields[i];
				if ("captureMode".equals(field)) {
					CaptureAplSetting.CaptureMode captureMode = captureAplSetting.getCaptureMode();
					// A null captureMode or defaultValueOfPublic is left out of the request, so
					// the device keeps its current value for it.
					if (null != captureMode ) elements.add(new RdhDmField("captureMode", captureMode.toString(), RdhDmFieldType.DM_FIELD_ENUM));
				} else if ("defaultOwner".equals(field)) {
					elements.add(new RdhDmField("defaultOwner", captureAplSetting.getDefaultOwner(), RdhDmFieldType.DM_FIELD_STRING));
				} else if ("defaultValueOfPublic".equals(field)) {
					CaptureAplSetting.DefaultValueOfPublic defaultValueOfPublic = captureAplSetting.getDefaultValueOfPublic();
					if (null != defaultValueOfPublic ) elements.add(new RdhDmField("defaultValueOfPublic", defaultValueOfPublic.toString(), RdhDmFieldType.DM_FIELD_ENUM));
				}
			}
		}

		void add(RdhDmField ele) {
			this.elements.addElement(ele);
		}

		void remove(int index) {
			this.elements.remove(index);
		}

		void removeAll() {
			this.elements.removeAllElements();
		}

		RdhDmField[] getField() {
			return (RdhDmField[]) this.elements.toArray(new RdhDmField[this.elements.size()]);
		}
	}

	/**
	 * RdhDmFieldPropForCapture
	 * 
	 */
	class RdhDmFieldPropForCapture {

		private Vector elements = new Vector();

		/**
		 * Every URL-derived field reads captureSetting.getCaptureServerUrl(), so the setting must
		 * carry a URL whenever one of those names is offered.
		 */
		RdhDmFieldPropForCapture(String[] writableFields, CaptureSetting captureSetting) {
			String type = "";
			for (int i = 0; i < writableFields.length; i++) {
				String field = writableFields[i];
				if ("captureServerScheme".equals(field)) {
					elements.add(new RdhDmField("captureServerScheme", captureSetting.getCaptureServerUrl()
							.getProtocol(), RdhDmFieldType.DM_FIELD_ENUM));
				} else if ("captureServerIPAddress".equals(field)) {
					String host = captureSetting.getCaptureServerUrl().getHost();
					CaptureSetting.CaptureFuncSwitch func = captureSetting.getCaptureFuncSwitch();
					if (null != func ) {
						if (func.equals(CaptureSetting.CaptureFuncSwitch.OFF)) host = "0.0.0.0";
					} 
					elements.add(new RdhDmField("captureServerIPAddress", host, RdhDmFieldType.DM_FIELD_STRING));
				} else if ("captureServerPortNo".equals(field)) {
					int port = captureSetting.getCaptureServerUrl().getPort();
					// URL.getPort returns -1 when the URL has no explicit port, so the port field
					// is omitted in that case. For example, the ftp URL built by getCaptureSetting
					// has no port.
					if(port >= 0) {
						elements.add(new RdhDmField("captureServerPortNo", String.valueOf(port), RdhDmFieldType.DM_FIELD_UNSIGNED_INT));
					} 
				} else if ("captureServerUrlPath".equals(field)) {
					// getPath gives an empty string when the URL has no path.
					elements.add(new RdhDmField("captureServerUrlPath", captureSetting.getCaptureServerUrl()
							.getPath(), RdhDmFieldType.DM_FIELD_STRING));
				} else if ("captureFuncSwitch".equals(field)) {
					CaptureSetting.CaptureFuncSwitch captureFuncSwitch = captureSetting.getCaptureFuncSwitch();
					// As with the application builder, null enum values are not sent.
					if (null != captureFuncSwitch ) elements.add(new RdhDmField("captureFuncSwitch", captureFuncSwitch.toString(), RdhDmFieldType.DM_FIELD_ENUM));
				} else if ("multipleOwners".equals(field)) {
					CaptureSetting.MultipleOwners multipleOwners = captureSetting.getMultipleOwners();
					if (null != multipleOwners ) elements.add(new RdhDmField("multipleOwners", multipleOwners.toString(), RdhDmFieldType.DM_FIELD_ENUM));
				}
			}
		}

		void add(RdhDmField ele) {
			this.elements.addElement(ele);
		}

		void remove(int index) {
			this.elements.remove(index);
		}

		void removeAll() {
			this.elements.removeAllElements();
		}

		RdhDmField[] getField() {
			return (RdhDmField[]) this.elements.toArray(new RdhDmField[this.elements.size()]);
		}
	}

	/** 
	 * RdhDmFieldPropForUserUsage
	 * 
	 */
	class RdhDmFieldPropForUserUsage {

		private Vector elements = new Vector();

		/**
		 * Counter fields carry values only as resets. A field is added with "0" only when the
		 * matching counter in usage is 0, and nothing is sent otherwise.
		 */
		RdhDmFieldPropForUserUsage(String[] writableFields, UserUsage usage) {
			String type = "";
			for (int i = 0; i < writableFields.length; i++) {
				String field = writableFields[i];
				// authName and userName have empty branches, so they are matched but never
				// written. blackTotal, blackAccount, colorTotal, colorAccount and scanTotal below
				// are treated the same way.
				if ("authName".equals(field)) {
				} else if ("userName".equals(field)) {
				} else if ("copyBlack".equals(field)) {
					// For example, getCopyBlack() == 0 adds copyBlack="0", while a value of 7 adds
					// nothing.
					if( 0 == usage.getCopyBlack()) {
						elements.add(new RdhDmField("copyBlack", "0", RdhDmFieldType.DM_FIELD_UNSIGNED_INT));
					}
				} else if ("copyBlackA3Over".equals(field)) {
					if( 0 == usage.getCopyBlackLargeSize()) {
						elements.add(new RdhDmField("copyBlackA3Over", "0", RdhDmFieldType.DM_FIELD_UNSIGNED_INT));
					}
				} else if ("copyMono".equals(field)) {
					if( 0 == usage.getCopyMono()) {
						elements.add(new RdhDmField("copyMono", "0", RdhDmFieldType.DM_FIELD_UNSIGNED_INT));
					}
				} else if ("copyMonoA3Over".equals(field)) {
					if( 0 == usage.getCopyMonoLargeSize()) {
						elements.add(new RdhDmField("copyMonoA3Over", "0", RdhDmFieldType.DM_FIELD_UNSIGNED_INT));
					}
				} else if ("copyTwin".equals(field)) {
					if( 0 == usage.getCopyTwin()) {
						elements.add(new RdhDmField("copyTwin", "0", RdhDmFieldType.DM_FIELD_UNSIGNED_INT));
					}
				} else if ("copyTwinA3Over".equals(field)) {
					if( 0 == usage.getCopyTwinLargeSize()) {
						elements.add(new RdhDmField("copyTwinA3Over", "0", RdhDmFieldType.DM_FIELD_UNSIGNED_INT));
					}
				} else if ("copyFull".equals(field)) {
					if( 0 == usage.getCopyFullColor()) {
						elements.add(new RdhDmField("copyFull", "0", RdhDmFieldType.DM_FIELD_UNSIGNED_INT));
					}
				} else if ("copyFullA3Over".equals(field)) {
					if( 0 == usage.getCopyFullColorLargeSize()) {
						elements.add(new RdhDmField("copyFullA3Over", "0", RdhDmFieldType.DM_FIELD_UNSIGNED_INT));
					}
				} else if ("printerBlack".equals(field)) {
					if( 0 == usage.getPrinterBlack()) {
						elements.add(new RdhDmField("printerBlack", "0", RdhDmFieldType.DM_FIELD_UNSIGNED_INT));
					}
				} else if ("printerBlackA3Over".equals(field)) {
					if( 0 == usage.getPrinterBlackLargeSize()) {
						elements.add(new RdhDmField("printerBlackA3Over", "0", RdhDmFieldType.DM_FIELD_UNSIGNED_INT));
					}
				} else if ("printerMono".equals(field)) {
					if( 0 == usage.getPrinterMono()) {
						elements.add(new RdhDmField("printerMono", "0", RdhDmFieldType.DM_FIELD_UNSIGNED_INT));
					}
				} else if ("printerMonoA3Over".equals(field)) {
					if( 0 == usage.getPrinterMonoLargeSize()) {
						elements.add(new RdhDmField("printerMonoA3Over", "0", RdhDmFieldType.DM_FIELD_UNSIGNED_INT));
					}
				} else if ("printerTwin".equals(field)) {
					if( 0 == usage.getPrinterTwin()) {
						elements.add(new RdhDmField("printerTwin", "0", RdhDmFieldType.DM_FIELD_UNSIGNED_INT));
					}
				} else if ("printerTwinA3Over".equals(field)) {
					if( 0 == usage.getPrinterTwinLargeSize()) {
						elements.add(new RdhDmField("printerTwinA3Over", "0", RdhDmFieldType.DM_FIELD_UNSIGNED_INT));
					}
				} else if ("printerFull".equals(field)) {
					if( 0 == usage.getPrinterFullColor()) {
						elements.add(new RdhDmField("printerFull", "0", RdhDmFieldType.DM_FIELD_UNSIGNED_INT));
					}
				} else if ("printerFullA3Over".equals(field)) {
					if( 0 == usage.getPrinterFullColorLargeSize()) {
						elements.add(new RdhDmField("printerFullA3Over", "0", RdhDmFieldType.DM_FIELD_UNSIGNED_INT));
					}
				} else if ("scannerBlack".equals(field)) {
					if( 0 == usage.getScannerBlack()) {
						elements.add(new RdhDmField("scannerBlack", "0", RdhDmFieldType.DM_FIELD_UNSIGNED_INT));
					}
				} else if ("scannerBlackA3Over".equals(field)) {
					if( 0 == usage.getScannerBlackLargeSize()) {
						elements.add(new RdhDmField("scannerBlackA3Over", "0", RdhDmFieldType.DM_FIELD_UNSIGNED_INT));
					}
				} else if ("scannerFull".equals(field)) {
					if( 0 == usage.getScannerFullColor()) {
						elements.add(new RdhDmField("scannerFull", "0", RdhDmFieldType.DM_FIELD_UNSIGNED_INT));
					}
				} else if ("scannerFullA3Over".equals(field)) {
					if( 0 == usage.getScannerFullColorLargeSize()) {
						elements.add(new RdhDmField("scannerFullA3Over", "0", RdhDmFieldType.DM_FIELD_UNSIGNED_INT));
					}
				} else if ("faxBlack".equals(field)) {
					if( 0 == usage.getFaxBlack()) {
						elements.add(new RdhDmField("faxBlack", "0", RdhDmFieldType.DM_FIELD_UNSIGNED_INT));
					}
				} else if ("faxBlackA3Over".equals(field)) {
					if( 0 == usage.getFaxBlackLargeSize()) {
						elements.add(new RdhDmField("faxBlackA3Over", "0", RdhDmFieldType.DM_FIELD_UNSIGNED_INT));
					}
				} else if ("faxMono".equals(field)) {
					if( 0 == usage.getFaxMono()) {
						elements.add(new RdhDmField("faxMono", "0", RdhDmFieldType.DM_FIELD_UNSIGNED_INT));
					}
				} else if ("faxMonoA3Over".equals(field)) {
					if( 0 == usage.getFaxMonoLargeSize()) {
						elements.add(new RdhDmField("faxMonoA3Over", "0", RdhDmFieldType.DM_FIELD_UNSIGNED_INT));
					}
				} else if ("faxSend".equals(field)) {
					if( 0 == usage.getFaxSend()) {
						elements.add(new RdhDmField("faxSend", "0", RdhDmFieldType.DM_FIELD_UNSIGNED_INT));
					}
				} else if ("faxCharge".equals(field)) {
					if( 0 == usage.getFaxCharge()) {
						elements.add(new RdhDmField("faxCharge", "0", RdhDmFieldType.DM_FIELD_UNSIGNED_INT));
					}
				} else if ("blackImage".equals(field)) {
					if( 0 == usage.getBlackImage()) {
						elements.add(new RdhDmField("blackImage", "0", RdhDmFieldType.DM_FIELD_UNSIGNED_INT));
					}
				} else if ("blackTotal".equals(field)) {

				} else if ("blackAccount".equals(field)) {

				} else if ("colorImage".equals(field)) {
					// colorImage is the only colour total that can be reset; the other total and
					// account names fall into empty branches.
					if( 0 == usage.getColorImage()) {
						elements.add(new RdhDmField("colorImage", "0", RdhDmFieldType.DM_FIELD_UNSIGNED_INT));
					}
				} else if ("colorTotal".equals(field)) {

				} else if ("colorAccount".equals(field)) {

				} else if ("scanTotal".equals(field)) {

				}

			}
		}

		void add(RdhDmField ele) {
			this.elements.addElement(ele);
		}

		void remove(int index) {
			this.elements.remove(index);
		}

		void removeAll() {
			this.elements.removeAllElements();
		}

		RdhDmField[] getField() {
			return (RdhDmField[]) this.elements.toArray(new RdhDmField[this.elements.size()]);
		}
	}

	/**
	 * RdhDmFieldPropForUserRestrict
	 * 
	 */
	class RdhDmFieldPropForUserRestrict {

		private Vector elements = new Vector();

		/**
		 * Writes only the usage fields. authName and userName are matched but skipped, and
		 * underCoverOfRestrict is not among the names handled.
		 */
		RdhDmFieldPropForUserRestrict(String[] writableFields, UserRestrictEntry userRestrictEntry) {
			String type = "";
			for (int i = 0; i < writableFields.length; i++) {
				String field = writableFields[i];
				if ("authName".equals(field)) {
				} else if ("userName".equals(field)) {
				} else if ("copyBlack".equals(field)) {
					// A true flag in the entry means restricted and is sent as "OFF"; false is
					// sent as "ON". This mirrors the reading in getRestrictEntry.
					elements.add(new RdhDmField("copyBlack", (userRestrictEntry.isCopyBlack()) ? OFF : ON,
							RdhDmFieldType.DM_FIELD_ENUM));
				} else if ("copyMono".equals(field)) {
					elements.add(new RdhDmField("copyMono", (userRestrictEntry.isCopyMono()) ? OFF : ON,
							RdhDmFieldType.DM_FIELD_ENUM));
				} else if ("copyTwin".equals(field)) {
					elements.add(new RdhDmField("copyTwin", (userRestrictEntry.isCopyTwin()) ? OFF : ON,
							RdhDmFieldType.DM_FIELD_ENUM));
				} else if ("copyAcs".equals(field)) {
					elements.add(new RdhDmField("copyAcs", (userRestrictEntry.isCopyAcs()) ? OFF : ON,
							RdhDmFieldType.DM_FIELD_ENUM));
				} else if ("copyFull".equals(field)) {
					elements.add(new RdhDmField("copyFull", (userRestrictEntry.isCopyFull()) ? OFF : ON,
							RdhDmFieldType.DM_FIELD_ENUM));
				} else if ("printerBlack".equals(field)) {
					elements.add(new RdhDmField("printerBlack", (userRestrictEntry.isPrinterBlack()) ? OFF : ON,
							RdhDmFieldType.DM_FIELD_ENUM));
				} else if ("printerFull".equals(field)) {
					elements.add(new RdhDmField("printerFull", (userRestrictEntry.isPrinterFull()) ? OFF : ON,
							RdhDmFieldType.DM_FIELD_ENUM));
				} else if ("scannerBlack".equals(field)) {
					// The entry's scanner flag is written to the device field "scannerBlack",
					// matching how getRestrictEntry reads it.
					elements.add(new RdhDmField("scannerBlack", (userRestrictEntry.isScanner()) ? OFF : ON,
							RdhDmFieldType.DM_FIELD_ENUM));
				} else if ("faxSend".equals(field)) {
					elements.add(new RdhDmField("faxSend", (userRestrictEntry.isFax()) ? OFF : ON, RdhDmFieldType.DM_FIELD_ENUM));
				} else if ("localStorage".equals(field)) {
					// The document server flag maps to the device field "localStorage", the same
					// pairing getRestrictEntry uses.
					elements.add(new RdhDmField("localStorage", (userRestrictEntry.isDocumentServer()) ? OFF
							: ON, RdhDmFieldType.DM_FIELD_ENUM));
				} else if ("sdkApplication01".equals(field)) {
					// The three sdkApplication fields follow the same OFF-means-restricted rule as
					// the other usage fields.
					elements.add(new RdhDmField("sdkApplication01", (userRestrictEntry.isSdkApplication01()) ? OFF
							: ON, RdhDmFieldType.DM_FIELD_ENUM));
				} else if ("sdkApplication02".equals(field)) {
					elements.add(new RdhDmField("sdkApplication02", (userRestrictEntry.isSdkApplication02()) ? OFF
							: ON, RdhDmFieldType.DM_FIELD_ENUM));
				} else if ("sdkApplication03".equals(field)) {
					elements.add(new RdhDmField("sdkApplication03", (userRestrictEntry.isSdkApplication03()) ? OFF
							: ON, RdhDmFieldType.DM_FIELD_ENUM));
				}

			}
		}

		void add(RdhDmField ele) {
			this.elements.addElement(ele);
		}

		void remove(int index) {
			this.elements.remove(index);
		}

		void removeAll() {
			this.elements.removeAllElements();
		}

		RdhDmField[] getField() {
			return (RdhDmField[]) this.elements.toArray(new RdhDmField[this.elements.size()]);
		}
	}

	/**
	 * this class is for creating RdhDmFieldProp
	 * 
	 */
	class RdhDmFieldProp {
		/**
		 * A general-purpose builder with the same add, remove and getField behaviour as the
		 * specialised builders, but without a constructor that fills it from a setting object.
		 */
		private Vector elements = new Vector();

		void add(RdhDmField ele) {
			this.elements.addElement(ele);
		}

		void remove(int index) {
			this.elements.remove(index);
		}

		void removeAll() {
			this.elements.removeAllElements();
		}

		RdhDmField[] getField() {
			// Returns a new array in insertion order. An empty builder gives a zero-length array.
			return (RdhDmField[]) this.elements.toArray(new RdhDmField[this.elements.size()]);
		}
	}
}
