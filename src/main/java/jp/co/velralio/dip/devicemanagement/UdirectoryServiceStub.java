/*
 * Connects to a device's directory SOAP service over one SoapTransport and converts between
 * DirectoryEntry, UserEntry, GroupEntry and Tag objects and flat lists of named properties. The
 * constructor builds the transport and registers one response deserializer per operation.
 * openSession then stores the session ID that every later request carries, and getCapability must
 * run before the property readers and writers, because they read the cached Capability without a
 * null check. Reads rebuild entries from a flat property stream in which each "entryType" value
 * starts a new entry. Writes turn entries into property arrays, scramble secrets with
 * encodeGwpwes002 and then push ACLs; every request passes through call, which maps failures to
 * DeviceManagementException codes.
 */
package jp.co.velralio.dip.devicemanagement;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.PasswordAuthentication;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import jp.co.velralio.dip.ksoap2.serialization.SoapObject;
import jp.co.velralio.dip.logging.LogHelper;
import jp.co.velralio.dip.opt.net.http.SSLSetting;
import jp.co.velralio.dip.opt.net.rdh.RdhAce;
import jp.co.velralio.dip.opt.net.rdh.RdhArrayOfAce;
import jp.co.velralio.dip.opt.net.rdh.RdhArrayOfArrayOfProperty;
import jp.co.velralio.dip.opt.net.rdh.RdhArrayOfObjectRelation;
import jp.co.velralio.dip.opt.net.rdh.RdhArrayOfProperty;
import jp.co.velralio.dip.opt.net.rdh.RdhArrayOfQueryTerm;
import jp.co.velralio.dip.opt.net.rdh.RdhArrayOfString;
import jp.co.velralio.dip.opt.net.rdh.RdhObjectRelation;
import jp.co.velralio.dip.opt.net.rdh.RdhProperty;
import jp.co.velralio.dip.opt.net.rdh.RdhQueryTerm;
import jp.co.velralio.dip.opt.net.rdh.udirectory.RdhUaSoapEnvelope;
import jp.co.velralio.dip.opt.net.rdh.udirectory.UadDeleteObjectRelations;
import jp.co.velralio.dip.opt.net.rdh.udirectory.UadDeleteObjects;
import jp.co.velralio.dip.opt.net.rdh.udirectory.UadGetObjectAcl;
import jp.co.velralio.dip.opt.net.rdh.udirectory.UadGetObjectsProps;
import jp.co.velralio.dip.opt.net.rdh.udirectory.UadGetProtocolVersion;
import jp.co.velralio.dip.opt.net.rdh.udirectory.UadGetServiceCapability;
import jp.co.velralio.dip.opt.net.rdh.udirectory.UadGetServiceState;
import jp.co.velralio.dip.opt.net.rdh.udirectory.UadGetServiceVersion;
import jp.co.velralio.dip.opt.net.rdh.udirectory.UadGetSessionProps;
import jp.co.velralio.dip.opt.net.rdh.udirectory.UadPutObjectAcl;
import jp.co.velralio.dip.opt.net.rdh.udirectory.UadPutObjectProps;
import jp.co.velralio.dip.opt.net.rdh.udirectory.UadPutObjectRelations;
import jp.co.velralio.dip.opt.net.rdh.udirectory.UadPutObjects;
import jp.co.velralio.dip.opt.net.rdh.udirectory.UadSearchObjects;
import jp.co.velralio.dip.opt.net.rdh.udirectory.UadStartSession;
import jp.co.velralio.dip.opt.net.rdh.udirectory.UadTerminateSession;
import jp.co.velralio.dip.opt.net.soap.SoapDeserializer;
import jp.co.velralio.dip.opt.net.soap.SoapException;
import jp.co.velralio.dip.opt.net.soap.SoapTransport;

import java.util.Base64;

/**
 * This class represents the client stub of the Udirectory SOAP service.
 **/
class UdirectoryServiceStub {

	private final boolean debug = false;
	
	//return value
	private static final String OK = "OK";

	//service function
	private static final String RDHUD_STARTSESSION = "startSession";
	/**
	 * Each operation name is used twice: as the SOAP method name when a request is built, and,
	 * with RESPONSE appended, as the key under which createSoapTransport registers that
	 * operation's deserializer. Renaming one constant changes both sides at once.
	 */
	private static final String RDHUD_TERMINATESESSION = "terminateSession";
	private static final String RDHUD_GETSESSIONPROPS = "getSessionProps";
	private static final String RDHUD_GETPROTOCOLVERSION = "getProtocolVersion";
	private static final String RDHUD_GETSERVICEVERSION = "getServiceVersion";
	private static final String RDHUD_GETSERVICECAPABILITY = "getServiceCapability";
	private static final String RDHUD_GETSERVICESTATE = "getServiceState";
	private static final String RDHUD_SEARCHOBJECTS = "searchObjects";
	private static final String RDHUD_GETOBJECTSPROPS = "getObjectsProps";
	private static final String RDHUD_PUTOBJECTS = "putObjects";
	private static final String RDHUD_DELETEOBJECTS = "deleteObjects";
	private static final String RDHUD_PUTOBJECTPROPS = "putObjectProps";
	private static final String RDHUD_PUTOBJECTRELATIONS = "putObjectRelations";
	private static final String RDHUD_DELETEOBJECTRELATIONS = "deleteObjectRelations";
	private static final String RDHUD_GETOBJECTACL = "getObjectAcl";
	private static final String RDHUD_PUTOBJECTACL = "putObjectAcl";

	/**
	 * Every request and every registered deserializer uses this same namespace, so it has to stay
	 * identical in both places.
	 */
	private static final String METHOD_NAMESPACE = "http://www.velralio.co.jp/xmlns/soap/rdh/udirectory";
	private static final String RESPONSE = "Response";

	/**
	 * createSoapTransport appends this path to the host string after a plain http scheme to form
	 * the service URL.
	 */
	private static final String URL_LOCATION = "/DH/udirectory";
	/**
	 * Minutes that start substitutes when the caller passes a time limit of zero or less.
	 */
	private static final int DEFAULT_LIMIT_TIMER = 120;
	
	//For session handling
	private String uid = "";
	/**
	 * Holds the password only while openSession runs; its finally block sets the field back to
	 * null, so startSession is the only reader that sees a value.
	 */
	private char[] pwd = null;
	private int timeLimit = 0;
	/**
	 * Set only by openSession. modifyOpenModeCheck dereferences it, so every write operation
	 * requires openSession to have run first.
	 */
	private OpenMode mode; 
	/**
	 * Built once in the constructor; call sends every request through it.
	 */
	private SoapTransport trans = null;
	private int protoVer = 0;
	/**
	 * Cached by getCapability. The user, group and tag readers and writers dereference it
	 * directly, so they need getCapability to have run first.
	 */
	private Capability capability = null;
	/**
	 * Resolves tag ID strings from responses into Tag objects.
	 */
	private LocalDirectoryImpl localDir = null;
	/**
	 * An empty string means no open session. startSession refuses to run while it is non-empty,
	 * and every other operation except getProtocolVersion refuses to run while it is empty.
	 */
	String sessionID = "";
	/**
	 * Extra buffer capacity in encodeGwpwes002: up to 8 random pad bytes plus the single 'z'
	 * marker byte.
	 */
	private static final int PRECODE = 9;
	/**
	 * getObjectsProps accepts only this prefix or ENTRY_PREFIX and prepends it to bare IDs.
	 */
	private static final String INDEX_SETS_PREFIX = "tagSet:";
	private static final String ENTRY_PREFIX = "entry:";
	/**
	 * Batch size that getAclEntries uses for property lookups. getCapability sets it from
	 * maxObjectPerCall, but only while it is still zero.
	 */
	private int entrySearchNumber = 0;
	private static final LogHelper LOG = new LogHelper(UdirectoryServiceStub.class);
	
	/**
	 * deleteObjects rejects any ID in this list before it sends a request.
	 * getBuiltinIdsWithoutProp removes a 7-ID subset of it from search results.
	 */
	private static final String BUILTIN_IDS[] = new String[]{
		"4294967040",
		"4294967041",
		"4294967042",
		"4294967043",
		
		"4294967168",
		"4294967169",
		"4294967170",
		"4294967171",
		"4294967172",
		"4294967173",
		"4294967174",
		"4294967175",
		"4294967176",
		"4294967177",
		"4294967178",
		"4294967179",
	};
	
	/**
	 * Maps the device's internal error code strings to public DeviceManagementException codes.
	 * decideErrorCodeBySoapFault looks codes up here; a code that is missing keeps whatever code
	 * SoapErrorTranslator assigned.
	 */
	private static Map internalErrorCodeMap = new HashMap();
	
	static {
		internalErrorCodeMap.put("408", new Integer(DeviceManagementException.ERROR_CODE_SERVICE_UNAVAILABLE));
		internalErrorCodeMap.put("2910", new Integer(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR));
		internalErrorCodeMap.put("2912", new Integer(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR));
		internalErrorCodeMap.put("2817", new Integer(DeviceManagementException.ERROR_CODE_SYSTEM_BUSY));
		internalErrorCodeMap.put("2807", new Integer(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR));
		internalErrorCodeMap.put("2808", new Integer(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR));
		internalErrorCodeMap.put("2915", new Integer(DeviceManagementException.ERROR_CODE_ENTRY_FULL));
		internalErrorCodeMap.put("2819", new Integer(DeviceManagementException.ERROR_CODE_ENTRY_NOT_FOUND));
		internalErrorCodeMap.put("307", new Integer(DeviceManagementException.ERROR_CODE_OPEN_TIMEOUT));
		internalErrorCodeMap.put("2820", new Integer(DeviceManagementException.ERROR_CODE_PERMISSION_DENIED));
		internalErrorCodeMap.put("401", new Integer(DeviceManagementException.ERROR_CODE_NO_MEMORY));
		internalErrorCodeMap.put("304", new Integer(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR));
		internalErrorCodeMap.put("303", new Integer(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR));
		internalErrorCodeMap.put("400", new Integer(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR));
		internalErrorCodeMap.put("2809", new Integer(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR));
		internalErrorCodeMap.put("405", new Integer(DeviceManagementException.ERROR_CODE_SYSTEM_BUSY));
		internalErrorCodeMap.put("306", new Integer(DeviceManagementException.ERROR_CODE_AUTHENTICATION_FAILED));
		// Keys are matched as whole strings, so "306", "306_1" and "306_2" are three separate
		// entries that map to the same public code.
		internalErrorCodeMap.put("306_1", new Integer(DeviceManagementException.ERROR_CODE_AUTHENTICATION_FAILED));
		internalErrorCodeMap.put("306_2", new Integer(DeviceManagementException.ERROR_CODE_AUTHENTICATION_FAILED));
		internalErrorCodeMap.put("404", new Integer(DeviceManagementException.ERROR_CODE_SYSTEM_BUSY));
		internalErrorCodeMap.put("317", new Integer(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR));
	}
	
    /**
     * Constructor.
     * 
     * @param ipAddress IP address.
     * @param localDir LocalDirectoryImpl
     * @param setting SslSetting
     * @exception DeviceManagementException
     **/
	UdirectoryServiceStub(String ipAddress, LocalDirectoryImpl localDir, SSLSetting setting) throws DeviceManagementException {
		// localDir is stored before the transport is created, so it is already set even when
		// createSoapTransport throws and the constructor fails.
		this.localDir = localDir;
		createSoapTransport(ipAddress,setting);

	}

    /**
     * Opens DeviceManagement service.
     * 
     * @param pwd the user name and password for connecting to the DeviceManagement service.
     * @param timeLimit the time limit(minutes) for this session.
     * @param mode An open mode for DeviceManagement service.
     * @exception DeviceManagementException
     **/
	protected void openSession(PasswordAuthentication pwd, int timeLimit,OpenMode mode)throws DeviceManagementException {
		// Records the credentials and mode, then lets start open the session. The mode is kept for
		// modifyOpenModeCheck, and timeLimit may be rewritten by start.
		uid = pwd.getUserName();
		this.pwd = pwd.getPassword();
		this.timeLimit = timeLimit;
		this.mode = mode;
		try{
			// sessionID is assigned only when start returns normally. If start throws, sessionID
			// keeps its previous value, which is empty after construction or after clearSessionId.
			sessionID = start(this.mode.toString());
		}finally{
			// The password reference is dropped whether start succeeds or throws. startSession
			// reads pwd.length, so it depends on being reached from this method.
			this.pwd = null;
		}
	}

    /**
     * Closes Udirectory service.
     * 
     * @exception DeviceManagementException
     **/
	protected void closeSession()throws DeviceManagementException {
		// terminate sends a request only when a session ID exists, so closing an instance that was
		// never opened sends nothing.
		try {
			terminate();
		} catch ( DeviceManagementException e ) {
			// A failure whose internal code is "307" is swallowed, so closing still completes; the
			// map above translates that code to ERROR_CODE_OPEN_TIMEOUT. Any other failure
			// propagates to the caller.
			if (!e.getInternalErrorCode().equals("307")) {
				throw e;
			}
		} finally {
			// The ID is cleared on every path, so a later openSession passes startSession's
			// already-open check even after a failed terminate.
			clearSessionId();
		}
	}
	
	/**
	 * Create soap transport.
	 * 
	 * @param ipAddress IP address.
	 * @param setting SSLSetting.
	 * @throws DeviceManagementException
	 */
	private void createSoapTransport(String ipAddress,SSLSetting setting) throws DeviceManagementException{
		RdhUaSoapEnvelope udirectoryEnv = new RdhUaSoapEnvelope(100);
		String urlSpec = "http://"+ipAddress+URL_LOCATION;

		try{
			// A GeneralSecurityException raised while applying the SSLSetting becomes a
			// DeviceManagementException whose code is chosen from the exception type.
			trans = new SoapTransport(udirectoryEnv,setting);
			trans.setEncoding("UTF-8");
			// Setting the URL is the only step here that can raise MalformedURLException, which
			// happens when the host string cannot form a valid URL.
			trans.setUrl(new URL(urlSpec));
		} catch (GeneralSecurityException e) {
			DeviceManagementException de = new DeviceManagementException(e);
			de.decideErrorCodeByException();
			throw de;
		} catch (MalformedURLException e) {
			// A host that cannot form a URL is reported as an IllegalArgumentException rather than
			// as a DeviceManagementException.
			throw new IllegalArgumentException("Illegal ipAddress.");
		}
		
		// startSession
		trans.addDeserializer(new SoapDeserializer(RDHUD_STARTSESSION + RESPONSE,METHOD_NAMESPACE) {
			// Each deserializer below reads named fields through getString and getObject, which
			// return null for fields that are absent. A missing field therefore shows up as a null
			// inside the Uad result object rather than as an exception here.
			public Object deserialize(SoapObject resp) {
				UadStartSession des = new UadStartSession();
				des.setReturnValue(getString(resp,"returnValue"));
				des.setStringOut(getString(resp,"stringOut"));
				return des;
			}
		});
		// terminateSession
		trans.addDeserializer(new SoapDeserializer(RDHUD_TERMINATESESSION + RESPONSE,METHOD_NAMESPACE) {
			public Object deserialize(SoapObject resp) {
				UadTerminateSession des = new UadTerminateSession();
				des.setReturnValue(getString(resp,"returnValue"));
				return des;
			}
		});
		// getSessionProps
		trans.addDeserializer(new SoapDeserializer(RDHUD_GETSESSIONPROPS + RESPONSE,METHOD_NAMESPACE) {
			public Object deserialize(SoapObject resp) {
				UadGetSessionProps des = new UadGetSessionProps();
				des.setReturnValue((Vector)getObject(resp,"returnValue"));
				Vector sesResponse = des.getReturnValue();
				// Scans the returned property vector for the "generation" entry; if that name
				// appears more than once, the last one wins.
				for(int i=0 ; i<sesResponse.size() ; i++){
					RdhProperty prop = (RdhProperty)des.getReturnValue().get(i);
					if(("generation").equals(prop.getPropName())){
						des.setGeneration(prop.getPropVal());
					}
				}
				
				return des;
			}
		});
		// getProtocolVersion
		trans.addDeserializer(new SoapDeserializer(RDHUD_GETPROTOCOLVERSION + RESPONSE,METHOD_NAMESPACE) {
			public Object deserialize(SoapObject resp) {
				UadGetProtocolVersion des = new UadGetProtocolVersion();
				des.setReturnValue(getString(resp,"returnValue"));
				return des;
			}
		});
		// getServiceVersion
		trans.addDeserializer(new SoapDeserializer(RDHUD_GETSERVICEVERSION + RESPONSE,METHOD_NAMESPACE) {
			public Object deserialize(SoapObject resp) {
				UadGetServiceVersion des = new UadGetServiceVersion();
				des.setReturnValue((Vector)getObject(resp,"returnValue"));
				return des;
			}
		});
		// getServiceCapability
		trans.addDeserializer(new SoapDeserializer(RDHUD_GETSERVICECAPABILITY + RESPONSE,METHOD_NAMESPACE) {
			public Object deserialize(SoapObject resp) {
				UadGetServiceCapability des = new UadGetServiceCapability();
				// "returnValue" carries the RdhProperty list that getCapability reads by name;
				// "supportedClasses" carries class names that are compared as strings.
				des.setItem((Vector)getObject(resp,"returnValue"));
				des.setSupportedClasses((Vector)getObject(resp,"supportedClasses"));
				return des;
			}
		});
		// getServiceState
		trans.addDeserializer(new SoapDeserializer(RDHUD_GETSERVICESTATE + RESPONSE,METHOD_NAMESPACE) {
			public Object deserialize(SoapObject resp) {
				UadGetServiceState des = new UadGetServiceState();
				des.setReturnValue(getString(resp,"returnValue"));
				return des;
			}
		});
		// searchObjects
		trans.addDeserializer(new SoapDeserializer(RDHUD_SEARCHOBJECTS + RESPONSE,METHOD_NAMESPACE) {
			public Object deserialize(SoapObject resp) {
				UadSearchObjects des = new UadSearchObjects();
				des.setReturnValue(getString(resp,"returnValue"));
				// numOfResults arrives as a string; getEntryCount parses it with Integer.parseInt.
				des.setnumOfResults(getString(resp,"numOfResults"));
				// rowList is a flat vector of RdhProperty. Every row contributes one property per
				// selected name, in the order of the select list.
				des.setItem((Vector)getObject(resp,"rowList"));
				return des;
			}
		});
		// getObjectsProps
		trans.addDeserializer(new SoapDeserializer(RDHUD_GETOBJECTSPROPS + RESPONSE,METHOD_NAMESPACE) {
			public Object deserialize(SoapObject resp) {
				UadGetObjectsProps des = new UadGetObjectsProps();
				des.setItem((Vector)getObject(resp,"returnValue"));
				return des;
			}
		});
		// putObjects
		trans.addDeserializer(new SoapDeserializer(RDHUD_PUTOBJECTS + RESPONSE,METHOD_NAMESPACE) {
			public Object deserialize(SoapObject resp) {
				UadPutObjects des = new UadPutObjects();
				// Holds the new object IDs in the same order as the submitted property lists. The
				// add methods rely on that order to pair each ID with its entry.
				des.setReturnValue((Vector)getObject(resp,"returnValue"));
				return des;
			}
		});
		// deleteObjects
		trans.addDeserializer(new SoapDeserializer(RDHUD_DELETEOBJECTS + RESPONSE,METHOD_NAMESPACE) {
			public Object deserialize(SoapObject resp) {
				UadDeleteObjects des = new UadDeleteObjects();
				des.setReturnValue(getString(resp,"returnValue"));
				return des;
			}
		});
		// putObjectProps
		trans.addDeserializer(new SoapDeserializer(RDHUD_PUTOBJECTPROPS + RESPONSE,METHOD_NAMESPACE) {
			public Object deserialize(SoapObject resp) {
				UadPutObjectProps des = new UadPutObjectProps();
				des.setReturnValue(getString(resp,"returnValue"));
				return des;
			}
		});
		// putObjectRelations
		trans.addDeserializer(new SoapDeserializer(RDHUD_PUTOBJECTRELATIONS + RESPONSE,METHOD_NAMESPACE) {
			public Object deserialize(SoapObject resp) {
				UadPutObjectRelations des = new UadPutObjectRelations();
				des.setReturnValue(getString(resp,"returnValue"));
				return des;
			}
		});
		// deleteObjectRelations
		trans.addDeserializer(new SoapDeserializer(RDHUD_DELETEOBJECTRELATIONS + RESPONSE,METHOD_NAMESPACE) {
			public Object deserialize(SoapObject resp) {
				UadDeleteObjectRelations des = new UadDeleteObjectRelations();
				des.setReturnValue(getString(resp,"returnValue"));
				return des;
			}
		});
		// getObjectAcl
		// resp --> des : Vector<RdhAce>
		trans.addDeserializer(new SoapDeserializer(RDHUD_GETOBJECTACL + RESPONSE,METHOD_NAMESPACE) {
			public Object deserialize(SoapObject resp) {
				UadGetObjectAcl des = new UadGetObjectAcl();
				des.setReturnValue(getString(resp,"returnValue"));
				// The ACL arrives as a Vector of RdhAce. getAcl later replaces each ACE's
				// privilege strings with enum values.
				des.setAcl((Vector)getObject(resp,"acl"));
				return des;
			}
		});
		// putObjectAcl
		trans.addDeserializer(new SoapDeserializer(RDHUD_PUTOBJECTACL + RESPONSE,METHOD_NAMESPACE) {
			public Object deserialize(SoapObject resp) {
				UadPutObjectAcl des = new UadPutObjectAcl();
				des.setReturnValue(getString(resp,"returnValue"));
				return des;
			}
		});
		
	}
	
    /**
     * Starts a session of DeviceManagement service.
     * 
     * @param lockMode the lock mode for this session.
     * @return session ID
     * @exception DeviceManagementException
     **/
	private String  start(String lockMode)throws DeviceManagementException {
		// The field itself is overwritten, so later reads also see the default. Example: a
		// timeLimit of -5 becomes 120 and is sent as "120".
		if( 0 >= timeLimit){
			timeLimit = DEFAULT_LIMIT_TIMER;
		}
		UadStartSession sessionId = startSession(lockMode,timeLimit);
		// Any return value other than OK becomes a system error; on success, stringOut carries the
		// session ID.
		if ( ! sessionId.getReturnValue().equals(OK) ) {
			DeviceManagementException de = new DeviceManagementException("startSession response is NG.");
			de.setErrorCode(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR);
			throw de;
		}
		return sessionId.getStringOut();
	}

    /**
     * Closes DeviceManagement service.
     * 
     * @exception DeviceManagementException
     **/
	private void terminate()throws DeviceManagementException {
		// Skipping the call when no session is open avoids the IllegalStateException that
		// terminateSession would otherwise throw.
		if ( !sessionID.equals("") ) {
			terminateSession();
		}
	}

    /**
     * Gets protocol version to communicate with M1.
     * 
     * @return protocol version
     **/
	protected int getVersion() throws DeviceManagementException{
		// Requires no open session. Integer.parseInt throws NumberFormatException if the device
		// returns a non-numeric value or no value.
		UadGetProtocolVersion udres = getProtocolVersion();
		protoVer = Integer.parseInt(udres.getReturnValue());
		return protoVer;
	}

    /**
     * Gets service capability of M1.
     * 
     * @return service capability
     **/
	protected Capability getCapability() throws DeviceManagementException{
		// Builds a fresh Capability from the named properties and the supported-class list, then
		// caches it in the capability field for the readers and writers.
		Capability cap = new Capability();
		UadGetServiceCapability udres = getServiceCapability();
		Vector v = udres.getItem();
		Vector c = udres.getSupportedClasses();
		// The checks are separate ifs rather than an else-chain, so each property is tested
		// against every name. Unknown names are ignored, and a non-numeric value for a numeric
		// limit propagates as NumberFormatException.
		for(int i=0 ; i<v.size() ; i++){
			RdhProperty prop = (RdhProperty)v.get(i);
			if(("maxFaxUser").equals(prop.getPropName())){
				cap.setMaxFaxUser(Integer.parseInt(prop.getPropVal()));
			}
			if(("maxLdapUser").equals(prop.getPropName())){
				cap.setMaxLdapUser(Integer.parseInt(prop.getPropVal()));
			}
			if(("maxMailUser").equals(prop.getPropName())){
				cap.setMaxMailUser(Integer.parseInt(prop.getPropVal()));
			}
			if(("maxRemoteFolderUser").equals(prop.getPropName())){
				cap.setMaxRemoteFolderUser(Integer.parseInt(prop.getPropVal()));
			}
			if(("maxSmtpUser").equals(prop.getPropName())){
				cap.setMaxSmtpUser(Integer.parseInt(prop.getPropVal()));
			}
			if(("maxObjectPerCall").equals(prop.getPropName())){
				int propVal = Integer.parseInt(prop.getPropVal());
				cap.setMaxObjectPerCall(propVal);
				// The batch size is seeded only while it is still zero, so a value set earlier
				// through setEntrySearchNumber is kept.
				if(0 == getEntrySearchNumber()){
					setEntrySearchNumber(propVal);
				}
			}
			if(("maxTagPerEntry").equals(prop.getPropName())){
				cap.setMaxTagPerEntry(Integer.parseInt(prop.getPropVal()));
			}
			if(("maxFaxAux").equals(prop.getPropName())){
				cap.setMaxFaxAux(Integer.parseInt(prop.getPropVal()));
			}
			if(("maxProtectcodeUser").equals(prop.getPropName())){
				cap.setMaxProtectcodeUser(Integer.parseInt(prop.getPropVal()));
			}
			if(("maxProtectcodeGroup").equals(prop.getPropName())){
				cap.setMaxProtectcodeGroup(Integer.parseInt(prop.getPropVal()));
			}
			// entryProperty is a single string that is searched with indexOf. Example: a value
			// containing "tagId" and "auth:lockOut" turns on tag-ID support and auth lock-out
			// support, and leaves the other two flags false.
			if(("entryProperty").equals(prop.getPropName())){
				String propVal = prop.getPropVal();
				if( -1 != propVal.indexOf("tagId")){
					cap.setTagIdSupported(true);
				}
				if( -1 != propVal.indexOf("mail:isDirectSMTP")){
					cap.setMailDirectSmtpSupported(true);
				}
				if( -1 != propVal.indexOf("remoteFolder:logonMode")){
					cap.setRemoteFolderLogonModeSupported(true);
				}
				if( -1 != propVal.indexOf("auth:lockOut")){
					cap.setAuthLockOutSupported(true);
				}
			}
			if(("objectClass").equals(prop.getPropName())){
				if(-1 != prop.getPropVal().indexOf("entryForDIP")){
					cap.setEntryForDIPSupported(true);
				}
			}
		}
		
		// Transaction support is set when any supported class's string form equals "transaction".
		for(int i=0 ; i<c.size() ; i++){
			if(("transaction").equals(c.get(i).toString())) {
				cap.setTransactionSupported(true);
			}
		}
					
		// Every caller replaces the cached capability, including callers that only use the return
		// value.
		capability = cap;
		return cap;
	}

    /**
	 * Gets the number of registered directory entries by Administrator. <br>
	 * <br>
     *
     * @param attrs query-attributes
     * @return entry of count
	 * @exception DeviceManagementException   Exception
     **/
	// getUserCount
	protected int getEntryCount(QueryByAttr[] attrs) throws DeviceManagementException{
		// Passes a row count and offset of zero; only the numOfResults field of the response is
		// read.
		return Integer.parseInt(searchObjects(attrs,0,0).getnumOfResults());
	}
	
    /**
	 * Gets the number of registered directory entries by Administrator. <br>
	 * <br>
     *
     * @param selectProps   see getEntriesProperties ( 1 -> id only )
     * @param fromClass     parameter for searchObjects("user","group","tag","tagSet")
     * @param parentId      parameter for searchObjects()
     * @param attrs         parameter for searchObjects()
     * @return entry of count
	 * @exception DeviceManagementException   Exception
     **/
	// getUserCount
	protected int getEntryCount(String[] selectProps,String fromClass,
						String parentId,QueryByAttr[] attrs) throws DeviceManagementException{
		return Integer.parseInt(searchObjects(selectProps,fromClass,parentId,attrs,0,0).
							getnumOfResults());
	}

    /**
	 * Gets the count of directory entries that an Administrator can retrieve the DirectoryEntry property and a User can his/her destinations.
	 * <br>
     *
     * @param attrs search attributes.
     * @param values search values.
     * @param acl The ACL for this entry. <tt>null</tt> should be specified for Administrator. <tt>QueryByAcl.ALL</tt> or <tt>QueryByAcl.MODIFY</tt> should be specified for User depending on whether the User can only view his/her destinations or also have authority to modify his/her destinations.
     * @return count of entries.
	 * @exception DeviceManagementException   Exception
     **/
	protected int getEntryCount(QueryByAttr[] attrs,QueryByAttrValue[] values,QueryByAcl acl) throws DeviceManagementException{
		// Counts entryForDIP objects with an empty parent, selecting only "id". The query terms
		// carry "all" when acl is null.
		return Integer.parseInt(searchObjects(new String[]{"id"},"entryForDIP","",attrs,values,acl,0,0)
							.getnumOfResults());
	}
	
    /**
	 * Gets the ID list of user-registered directory entries by Administrator. <br>
	 * <br>
     *
     * @param attrs query attributes
     * @param rowCount row count (0 means rowCount = count - rowOffset)
     * @param rowOffset row offset
     * @return ID ( vector of object ID )
     * @see #getBuiltinIdsWithoutProp
	 * @exception DeviceManagementException   Exception
     **/
	// getUserIds
	protected Vector getEntryIds(QueryByAttr[] attrs,int rowCount,int rowOffset)throws DeviceManagementException{
		Vector result;
		// Every returned RdhProperty value is taken as an object ID, whatever its property name.
		Vector resSetList = searchObjects(attrs,rowCount,rowOffset)
					.getItem();
		result = new Vector();
		for(int i=0;i < resSetList.size(); i++){
			RdhProperty rdhProp = (RdhProperty)resSetList.get(i);
			result.add(rdhProp.getPropVal());
		}
		// Built-in IDs are removed after the page has been fetched, so a page can hold fewer IDs
		// than rowCount. Example: a result of 4294967168 and 12 yields just 12.
		result.removeAll(getBuiltinIdsWithoutProp());
		return result;
	}
	
    /**
	 * Gets the ID list of user-registered directory entries by Administrator. <br>
	 * <br>
     *
     * @param selectProps   see getEntriesProperties ( 1 -> id only )
     * @param fromClass     parameter for searchObjects("user","group","tag","tagSet")
     * @param parentId      parameter for searchObjects()
     * @param attrs         parameter for searchObjects()
     * @param rowCount row count (0 means rowCount = count - rowOffset)
     * @param rowOffset row offset
     * @return ID ( vector of object ID )
     * @see #getBuiltinIdsWithoutProp
	 * @exception DeviceManagementException   Exception
     **/
	// getUserIds
	protected Vector getEntryIds(String[] selectProps,String fromClass,
					String parentId,QueryByAttr[] attrs,int rowCount,
					int rowOffset)throws DeviceManagementException{
		Vector result;
		Vector resSetList = searchObjects(selectProps,fromClass,parentId,attrs,rowCount,rowOffset)
					.getItem();
		result = new Vector();
		for(int i=0;i < resSetList.size(); i++){
			RdhProperty rdhProp = (RdhProperty)resSetList.get(i);
			result.add(rdhProp.getPropVal());
		}
		// Same flattening and built-in filtering as the overload above, but the caller chooses the
		// class, the parent and the select list.
		result.removeAll(getBuiltinIdsWithoutProp());
		return result;
	}

    /**
	 * Gets the ID vector of directory entries that an Administrator can retrieve the DirectoryEntry property and a User can his/her destinations.
	 * <br>
     *
     * @param attrs search attributes.
     * @param values search values.
     * @param acl The ACL for this entry. <tt>null</tt> should be specified for Administrator. <tt>QueryByAcl.ALL</tt> or <tt>QueryByAcl.MODIFY</tt> should be specified for User depending on whether the User can only view his/her destinations or also have authority to modify his/her destinations.
     * @param rowCount maximum number of rows to be read.
     * @param rowOffset offset to the next position of the last row which has been read in the previous read.
     * @return vector of entries ID.
     * @see #getBuiltinIdsWithoutProp
	 * @exception DeviceManagementException   Exception
     **/
	protected Vector getEntryIds(QueryByAttr[] attrs,QueryByAttrValue[] values,QueryByAcl acl,int rowCount,int rowOffset) throws DeviceManagementException{
		Vector result;
		Vector resSetList = searchObjects(new String[]{"id"},"entryForDIP","",attrs,values,acl,rowCount,rowOffset)
					.getItem();
		result = new Vector();
		for(int i=0;i < resSetList.size(); i++){
			RdhProperty rdhProp = (RdhProperty)resSetList.get(i);
			result.add(rdhProp.getPropVal());
		}
		// The ACL and value filters act on the device side; only the built-in subset is removed
		// here.
		result.removeAll(getBuiltinIdsWithoutProp());
		return result;
	}

	  /**
	   * This method returns IDs of builtin entries with no specified properties.
	   * @return ID ( vector of object ID )
	   */
		// only resources for getIds above
	private Vector getBuiltinIdsWithoutProp(){
		Vector result;
		// Returns a new Vector on each call, holding 7 of the 16 BUILTIN_IDS. IDs in BUILTIN_IDS
		// that are not listed here stay in search results.
		result = new Vector();
				
		result.add("4294967168");
		result.add("4294967169");
		result.add("4294967170");
		result.add("4294967171");
		result.add("4294967172");
		result.add("4294967173");
		result.add("4294967179");
		
		return result;
	}

    /**
	 * Gets properties of directory entries registered by Administrator. <br>
	 * <br>
     *
     * @param ids      IDs
     * @param acl      acl
     * @return UserEntry[]
	 * @exception DeviceManagementException   Exception
     **/
	// getUsersPropertiesForCache
	UserEntry[] getUsersPropertiesForCache(String[] ids, QueryByAcl acl) throws DeviceManagementException{
		// Cache mode requests only the identifying properties and skips the per-entry tag lookup.
		return getUsersProperties(ids, acl, true);
	}


    /**
	 * Gets properties of directory entries registered by Administrator. <br>
	 * <br>
     *
     * @param ids      IDs
     * @param acl      acl
     * @return UserEntry[]
	 * @exception DeviceManagementException   Exception
     **/
	// getUserPropertiesForVertical
	UserEntry[] getUsersProperties(String[] ids, QueryByAcl acl) throws DeviceManagementException{
		return getUsersProperties(ids, acl, false);
	}
	/**
	 * Requests one select list for all ids in a single getObjectsProps call, then walks the
	 * returned flat property stream as a small state machine. An "entryType" value closes the
	 * current entry and opens the next one. Only "user" entries become UserEntry objects;
	 * properties of other entry types are skipped until the next entryType.
	 */
	protected UserEntry[] getUsersProperties(String[] ids, QueryByAcl acl, boolean forCache) throws DeviceManagementException{
		Vector entryVector = new Vector();
		UserEntry usrEntry = null;
		Vector usrProps = new Vector();
		String attrName = "";
		String entryType = "user";
		int newRowCount = 0;
		boolean skipEntry = false;
	
		// get props for users that are not tagIds
		if(forCache){
			// The cache list is exactly these five names; the parser below ignores everything
			// except id, name, index and auth:name when forCache is set.
			usrProps.addElement("entryType");
			usrProps.addElement("id");
			usrProps.addElement("index");
			usrProps.addElement("name");
			usrProps.addElement("auth:name");
		}else{
			usrProps.addElement("entryType");
			usrProps.addElement("isUser");
			usrProps.addElement("accessControlPolicy");
			usrProps.addElement("id");
			usrProps.addElement("index");
			usrProps.addElement("name");
			usrProps.addElement("longName");
			usrProps.addElement("phoneticName");
			usrProps.addElement("isSender");
			usrProps.addElement("isDestination");
			usrProps.addElement("builtIn");
			// When tag IDs are not supported, tagId is left out and each finished entry triggers a
			// separate getTagToEntry search instead.
			if(this.capability.isTagIdSupported()){
				usrProps.addElement("tagId");
			}
			// Contact details are requested only for these five ACLs, so a null or ALL acl reads
			// only the basic fields. Each group also needs its capability maximum to be non-zero,
			// and each group's flag name comes before its subfields, which the remoteFolder
			// parsing depends on.
			if(QueryByAcl.READ.equals(acl) || QueryByAcl.MODIFY.equals(acl) || QueryByAcl.DELETE.equals(acl)
			|| QueryByAcl.OWNER.equals(acl) || QueryByAcl.OWNER_GROUP.equals(acl)) {
				if(this.capability.getMaxMailUser() != 0){//Mail support
					usrProps.addElement("mail:");
					usrProps.addElement("mail:address");
					usrProps.addElement("mail:parameter");
					usrProps.addElement("mail:isDirectSMTP");
				}
				if(this.capability.getMaxRemoteFolderUser() != 0){//remoteFolder support
					usrProps.addElement("remoteFolder:");
					usrProps.addElement("remoteFolder:accountName");
					usrProps.addElement("remoteFolder:path");
					usrProps.addElement("remoteFolder:serverName");
					usrProps.addElement("remoteFolder:port");
					usrProps.addElement("remoteFolder:select");
					usrProps.addElement("remoteFolder:type");
					usrProps.addElement("remoteFolder:characterEncoding");
					if(this.capability.isRemoteFolderLogonModeSupported()) {
						usrProps.addElement("remoteFolder:logonMode");
					}
				}
				if(this.capability.getMaxFaxUser() != 0){//Fax support
					usrProps.addElement("fax:");
					usrProps.addElement("fax:number");
					usrProps.addElement("fax:lineType");
					usrProps.addElement("fax:isAbroad");
					usrProps.addElement("fax:parameter");
				}
				if(0 != this.capability.getMaxFaxAux()){
					usrProps.addElement("faxAux:");
					usrProps.addElement("faxAux:ttiNo");
					usrProps.addElement("faxAux:label1");
					usrProps.addElement("faxAux:label2String");
					usrProps.addElement("faxAux:messageNo");
				}
			}
			// Login, SMTP, LDAP and protect-code properties are requested only for the owner ACLs.
			if(QueryByAcl.OWNER.equals(acl) || QueryByAcl.OWNER_GROUP.equals(acl)){
				usrProps.addElement("auth:");
					
				if(this.capability.getMaxSmtpUser() != 0){
					usrProps.addElement("smtp:");
					usrProps.addElement("smtp:accountName");
					usrProps.addElement("smtp:select");
				}
				if(this.capability.getMaxLdapUser() != 0){
					usrProps.addElement("ldap:");
					usrProps.addElement("ldap:select");
					usrProps.addElement("ldap:accountName");
				}
				if(0 != this.capability.getMaxProtectcodeUser()){
					usrProps.addElement("password:");
					usrProps.addElement("password:password");
					usrProps.addElement("password:usedForMailSender");
					usrProps.addElement("password:usedForRemoteFolder");
				}
				usrProps.addElement("auth:name");
			}
		}
		// ids are passed bare; getObjectsProps prefixes each with "entry:".
		UadGetObjectsProps propList = getObjectsProps(ENTRY_PREFIX,ids,(String[])usrProps.toArray(new String[usrProps.size()]));

		Vector rplv = propList.getItem();

		for(int i=0; i < rplv.size(); i++){
			RdhProperty rdhProp = (RdhProperty)rplv.get(i);

			String rdhPropValue = null;
			// skip properties without value
			if (rdhProp.getPropVal() != null) {
				rdhPropValue = rdhProp.getPropVal();
			}
			else {
				continue;
			}
			
			attrName = rdhProp.getPropName();
			// get the user props as follows :-
			if("entryType".equals(attrName)) {
				// The previous entry is finished before the new type is examined. Example: for a
				// stream of user A, group B and user C, A is added when B's entryType arrives, B's
				// properties are skipped, and C is added after the loop.
				entryType = rdhPropValue;
				if(null != usrEntry){
				//add to return array
						//work around if not support tag id
						if( !this.capability.isTagIdSupported() && !forCache){
							// When the device cannot return tagId, tags are fetched with one extra
							// search per entry, and only outside cache mode.
							getTagToEntry(usrEntry);
						}
						entryVector.add(usrEntry);
				}
				if( "user".equals(entryType) ) {
					if(skipEntry){
						skipEntry = false;
					}
					usrEntry = new UserEntry(this, acl);
				}
				else {//"group"
					usrEntry = null;
					skipEntry = true;
				}
			}
			//skip the properties of non-user entries
			if(skipEntry) {
				continue;
			}

			// These setters expect an earlier entryType property to have opened an entry;
			// entryType is first in the select list. In cache mode every property after these four
			// ends up in the empty forCache branch.
			if("id".equals(attrName)){
				usrEntry.setId(rdhPropValue);
			}
			else if("name".equals(attrName)){
				usrEntry.setName(rdhPropValue);
			}
			else if("index".equals(attrName)){
				usrEntry.setIndex(Integer.parseInt(rdhPropValue));
			}
			else if("auth:name".equals(attrName)) {
				// An empty login name leaves the entry's login name unset.
				if(!"".equals(rdhPropValue)){//not empty
					usrEntry.setLoginName(rdhPropValue);
				}
			}
			else if(forCache){
				//CONTINUE
			}
			else if("isUser".equals(attrName)) {
				if( "true".equals(rdhPropValue) )
					entryType = "user" ;
				else
					entryType = "group" ;
			}
			else if("accessControlPolicy".equals(attrName)) {
				usrEntry.setAccessControlPolicy(rdhPropValue);
			}
			else if("longName".equals(attrName)) {
				usrEntry.setKeyDisplayName(rdhPropValue);
			}
			else if("phoneticName".equals(attrName)) {
				usrEntry.setIndexName(rdhPropValue);
			}
			else if("isSender".equals(attrName)) {
				if( "true".equals(rdhPropValue) )
					usrEntry.setSender(true) ;
			}
			else if("auth:".equals(attrName)){
				usrEntry.setLoginEnabled(true);
			}
			else if("isDestination".equals(attrName)) {
				if( "true".equals(rdhPropValue) )
					usrEntry.setDestination(true) ;
			}
			else if("builtIn".equals(attrName)) {
				// The comma-separated built-in list is turned into a BuiltIn array. Example:
				// "a,,b" gives three lookups, including one for an empty string.
				usrEntry.setBuiltInUser((DirectoryEntry.BuiltIn[])splitBuiltin(rdhPropValue,usrEntry));
			}
			else if("mail:".equals(attrName)){
				usrEntry.setMailEnabled(true);
			}
			else if("mail:address".equals(attrName)) {
				usrEntry.setMailAddress(rdhPropValue);
			}
			else if("mail:parameter".equals(attrName)) {
				usrEntry.setMailParameter(rdhPropValue);
			}
			else if("mail:isDirectSMTP".equals(attrName)) {
				if("true".equals(rdhPropValue)){
					usrEntry.setDirectSMTP(true);
				}
			}
			else if("smtp:".equals(attrName)){
				usrEntry.setSmtpEnabled(true);
			}
			else if("smtp:accountName".equals(attrName)) {
				if(!"".equals(rdhPropValue)){//not empty
					usrEntry.setSmtpLoginUserName(rdhPropValue);
				}
			}
			else if("smtp:select".equals(attrName)) {
				usrEntry.setSmtpSelect(UserEntry.SmtpSelect.getSmtpSelect(rdhPropValue));
			}
			else if("ldap:".equals(attrName)){
				usrEntry.setLdapEnabled(true);
			}
			else if("ldap:accountName".equals(attrName)) {
				if(!"".equals(rdhPropValue)){//not empty
					usrEntry.setLdapLoginUserName(rdhPropValue);
				}
			}
			else if("ldap:select".equals(attrName)) {
				usrEntry.setLdapSelect(UserEntry.LdapSelect.getLdapSelect(rdhPropValue));
			}
			else if("remoteFolder:".equals(attrName)){
				usrEntry.setFolderEnabled(true);
			}
			else if("remoteFolder:accountName".equals(attrName)) {
				// Each remoteFolder subfield is applied only after the "remoteFolder:" flag has
				// enabled the folder for this entry. That flag is requested before its subfields.
				if(usrEntry.isFolderEnabled()){//folder is enabled
					if(!"".equals(rdhPropValue)){//not empty
						usrEntry.setFolderLoginUserName(rdhPropValue);
					}
				}
			}
			else if("remoteFolder:path".equals(attrName)) {
				if(usrEntry.isFolderEnabled()){//folder is enabled
					usrEntry.setFolderPath(rdhPropValue);
				}
			}
			else if("remoteFolder:serverName".equals(attrName)) {
				if(usrEntry.isFolderEnabled()){//folder is enabled
					usrEntry.setFolderServerName(rdhPropValue);
				}
			}
			else if("remoteFolder:port".equals(attrName)) {
				if(usrEntry.isFolderEnabled()){//folder is enabled
					// A non-numeric port value propagates as NumberFormatException and aborts the
					// whole read.
					usrEntry.setFolderPort(Integer.parseInt(rdhPropValue));
				}
			}
			else if("remoteFolder:type".equals(attrName)) {
				if(usrEntry.isFolderEnabled()){//folder is enabled
					usrEntry.setFolderProtocol(UserEntry.FolderProtocol.getFolderProtocol(rdhPropValue));
				}
			}
			else if("remoteFolder:select".equals(attrName)) {
				if(usrEntry.isFolderEnabled()){//folder is enabled
					usrEntry.setFolderSelect(UserEntry.FolderSelect.getFolderSelect(rdhPropValue));
				}
			}
			else if("remoteFolder:characterEncoding".equals(attrName)) {
				if(usrEntry.isFolderEnabled()){//folder is enabled
					if(!"".equals(rdhPropValue)){//not empty
						usrEntry.setFolderCharacter(UserEntry.FolderCharSet.getFolderCharacter(rdhPropValue));
					}
				}
			}
			else if("remoteFolder:logonMode".equals(attrName)) {
				if(usrEntry.isFolderEnabled()){//folder is enabled
					usrEntry.setFolderLogon(UserEntry.FolderLogon.getFolderLogon(rdhPropValue));
				}
			}
			else if("fax:".equals(attrName)){
				usrEntry.setFaxEnabled(true);
			}
			else if("fax:number".equals(attrName)) {
				usrEntry.setFaxDestination(rdhPropValue);
			}
			else if("fax:lineType".equals(attrName)) {
				usrEntry.setFaxLineType(UserEntry.FaxLineType.getFaxLine(rdhPropValue));
			}
			else if("fax:isAbroad".equals(attrName)) {
				if( "true".equals(rdhPropValue) ) {
					usrEntry.setFaxAbroad(true) ;
				}
			}
			else if("fax:parameter".equals(attrName)) {
				usrEntry.setFaxParameter(rdhPropValue);
			}
			else if("faxAux:".equals(attrName)){
				usrEntry.setFaxAuxEnabled(true);
			}
			else if("faxAux:ttiNo".equals(attrName)) {
				usrEntry.setFaxAuxTtiNo(UserEntry.FaxAuxTti.getFaxAuxTti(rdhPropValue));
			}
			else if("faxAux:label1".equals(attrName)) {
				if( "true".equals(rdhPropValue) ) {
					usrEntry.setFaxAuxLabel1(true) ;
				}
			}
			else if("faxAux:label2String".equals(attrName)) {
				usrEntry.setFaxAuxLabel2String(rdhPropValue);
			}
			else if("faxAux:messageNo".equals(attrName)) {
				usrEntry.setFaxAuxMessageNo(UserEntry.FaxAuxMsgNo.getFaxAuxMsgNo(rdhPropValue));
			}
			else if ("password:".equals(attrName) ){
				usrEntry.setProtectCodeEnabled(true);
			}
			else if ("password:password".equals(attrName) ) {
				// decodeGwpwes002 returns null when there is no marker or nothing follows it, for
				// example for an empty protect code; the entry's protect code is then left unset.
				String decPwd = decodeGwpwes002(rdhPropValue);
				if ( null != decPwd ) {
					usrEntry.setProtectCode(decPwd);
				}
			}
			else if ("password:usedForMailSender".equals(attrName) ){
				if("true".equals(rdhPropValue)){
					usrEntry.setProtectCodeForMailSender(true);
				}
			}
			else if ("password:usedForRemoteFolder".equals(attrName) ){
				if("true".equals(rdhPropValue)){
					usrEntry.setProtectCodeForRemoteFolder(true);
				}
			}
			else if("tagId".equals(attrName)){
				// Tag IDs are comma-separated with empty segments dropped; each is resolved to a
				// Tag through localDir.
				String[] strArray = splitWithComma(rdhPropValue);
				for(int j=0;j<strArray.length;j++){
					usrEntry.addTag(this.localDir.getTagById(strArray[j]));
				}
			}
		}
		// The loop only adds an entry when the next entryType arrives, so the last open entry is
		// added here.
		if(null != usrEntry){
			//work around if not support tag id
			if(!this.capability.isTagIdSupported() && !forCache){
				getTagToEntry(usrEntry);
			}
			entryVector.add(usrEntry);
		}
		return (UserEntry[])entryVector.toArray(new UserEntry[entryVector.size()]);
	}//end of getUserProperties

    /**
	 * Gets properties of group directory entries registered by Administrator. <br>
	 * <br>
     *
     * @param ids      IDs
     * @param acl      acl
     * @return GroupEntry[]
	 * @exception DeviceManagementException   Exception
     **/
	// getGroupPropertiesForVertical
	protected GroupEntry[] getGroupsProperties(String[] ids, QueryByAcl acl
			) throws DeviceManagementException{
		// Mirrors the user reader for groups. "group" entries become GroupEntry objects,
		// properties of other entry types are skipped until the next entryType, and the tag
		// workaround runs for every finished group because there is no cache mode.
		Vector entryVector = new Vector();
		GroupEntry grpEntry = null;
		Vector grpProps = new Vector();
		String entryType = "group";
		String attrName = "";
		int newRowCount = 0;
		boolean skipEntry = false;
		
		grpProps.addElement("entryType");
		grpProps.addElement("isGroup");
		grpProps.addElement("accessControlPolicy");
		grpProps.addElement("id");
		grpProps.addElement("index");
		grpProps.addElement("name");
		grpProps.addElement("longName");
		grpProps.addElement("phoneticName");
		grpProps.addElement("builtIn");
		if(this.capability.isTagIdSupported()){
			grpProps.addElement("tagId");
		}
		
		// Group protect-code properties are requested only for OWNER_GROUP, and only when the
		// device allows group protect codes.
		if( QueryByAcl.OWNER_GROUP.equals(acl))	{
			if(0 != this.capability.getMaxProtectcodeGroup()){
				grpProps.addElement("password:");
				grpProps.addElement("password:password");
				grpProps.addElement("password:usedForRemoteFolder");
			}
		}

		// get props for group that are not tagIds
		UadGetObjectsProps propList = getObjectsProps(ENTRY_PREFIX,ids,(String[])grpProps.toArray(new String[grpProps.size()]));
		Vector rplv = propList.getItem();

		for(int i=0; i < rplv.size(); i++){
			RdhProperty rdhProp = (RdhProperty)rplv.get(i);
			String rdhPropValue = null;
			// skip properties without value
			if (rdhProp.getPropVal() != null) {
				rdhPropValue = rdhProp.getPropVal();
			}
			else {
				continue;
			}
			
			attrName = rdhProp.getPropName();
			// get the group props as follows :-
			if("entryType".equals(attrName)) {
				entryType = rdhPropValue;
				// The previous group is finished, including any tag workaround search, before the
				// new entry type is examined.
				if(null != grpEntry){
					//work around if not support tag id
					if(!this.capability.isTagIdSupported()){
						getTagToEntry(grpEntry);
					}
					entryVector.add(grpEntry);
				}
				if( "group".equals(entryType) ) {
					if(skipEntry){
						skipEntry = false;
					}
					grpEntry = new GroupEntry(this, this.capability, acl);
				}
				else {
					grpEntry = null;
					skipEntry = true;
				}
			}
			//skip the properties of non-group entries
			if(skipEntry) {
				continue;
			}

			// isGroup is requested but ignored; the entry's class is decided by entryType alone.
			if("isGroup".equals(attrName)) {
				// the entry type is decided by entryType
			}
			else if("accessControlPolicy".equals(attrName)){
				grpEntry.setAccessControlPolicy(rdhPropValue);
			}
			else if("id".equals(attrName)) {
				grpEntry.setId(rdhPropValue);
			}
			else if("name".equals(attrName)) {
				grpEntry.setName(rdhPropValue);
			}
			else if("longName".equals(attrName)) {
				grpEntry.setKeyDisplayName(rdhPropValue);
			}
			else if("phoneticName".equals(attrName)) {
				grpEntry.setIndexName(rdhPropValue);
			}
			else if("index".equals(attrName)) {
				grpEntry.setIndex(Integer.parseInt(rdhPropValue));
			}
			else if("builtIn".equals(attrName)) {
				grpEntry.setBuiltInGroup((DirectoryEntry.BuiltIn[])splitBuiltin(rdhPropValue,grpEntry));
			}
			else if ("password:".equals(attrName) ){
				grpEntry.setProtectCodeEnabled(true);
			}
			else if ("password:password".equals(attrName) ) {
				// A null result from decodeGwpwes002 leaves the group's protect code unset.
				String decPwd = decodeGwpwes002(rdhPropValue);
				if ( null != decPwd ) {
					grpEntry.setProtectCode(decPwd);
				}
			}
			else if("password:usedForRemoteFolder".equals(attrName)){
				if("true".equals(rdhPropValue)){
					grpEntry.setProtectCodeForRemoteFolder(true);
				}
			}
			else if("tagId".equals(attrName)){
				// Same comma splitting and localDir lookup as the user reader.
				String[] strArray = splitWithComma(rdhPropValue);
				for(int j=0;j<strArray.length;j++){
					grpEntry.addTag(this.localDir.getTagById(strArray[j]));
				}
			}

		}

		// Adds the last group, which no later entryType closed.
		if(null != grpEntry){
			//work around if not support tag id
			if(!this.capability.isTagIdSupported()){
				getTagToEntry(grpEntry);
			}
			entryVector.add(grpEntry);
		}

		return (GroupEntry[])entryVector.toArray(new GroupEntry[entryVector.size()]);
	}

    /**
	 * Gets properties of directory entries. <br>
	 * <br>
     *
     * @param ids      IDs
     * @param acl      acl
     * @return Array of DirectoryEntry (user or group)
	 * @exception DeviceManagementException   Exception
     **/
	// getEntriesPropertiesForVertical
	protected DirectoryEntry[] getEntriesProperties(String[] ids, QueryByAcl acl
			) throws DeviceManagementException{
		// Reads users and groups together: entryType decides which class is built. Properties both
		// classes share are applied through DirectoryEntry, and user-only properties are applied
		// only to user entries because of the filter further down.
		Vector entryVector = new Vector();
		DirectoryEntry entry = null;
		Vector entryProps = new Vector();
		String attrName = "";
		String entryType = "";
		int newRowCount = 0;
	
		entryProps.addElement("entryType");
		entryProps.addElement("isUser");
		entryProps.addElement("accessControlPolicy");
		entryProps.addElement("id");
		entryProps.addElement("index");
		entryProps.addElement("name");
		entryProps.addElement("longName");
		entryProps.addElement("phoneticName");
		entryProps.addElement("isSender");
		entryProps.addElement("isDestination");
		entryProps.addElement("builtIn");
		if(this.capability.isTagIdSupported()){
			entryProps.addElement("tagId");
		}
		// The select list is the same one the user reader builds. Group entries simply ignore the
		// user-only names.
		if(QueryByAcl.READ.equals(acl) || QueryByAcl.MODIFY.equals(acl) || QueryByAcl.DELETE.equals(acl)
		|| QueryByAcl.OWNER.equals(acl) || QueryByAcl.OWNER_GROUP.equals(acl)){
			if(this.capability.getMaxMailUser() != 0){//Mail support
					entryProps.addElement("mail:");
					entryProps.addElement("mail:address");
					entryProps.addElement("mail:parameter");
					entryProps.addElement("mail:isDirectSMTP");
			}
			if(this.capability.getMaxRemoteFolderUser() != 0){//remoteFolder support
				entryProps.addElement("remoteFolder:");
				entryProps.addElement("remoteFolder:accountName");
				entryProps.addElement("remoteFolder:path");
				entryProps.addElement("remoteFolder:serverName");
				entryProps.addElement("remoteFolder:port");
				entryProps.addElement("remoteFolder:select");
				entryProps.addElement("remoteFolder:type");
				entryProps.addElement("remoteFolder:characterEncoding");
				if(this.capability.isRemoteFolderLogonModeSupported()) {
					entryProps.addElement("remoteFolder:logonMode");
				}
			}
			if(this.capability.getMaxFaxUser() != 0){//Fax support
				entryProps.addElement("fax:");
				entryProps.addElement("fax:number");
				entryProps.addElement("fax:lineType");
				entryProps.addElement("fax:isAbroad");
				entryProps.addElement("fax:parameter");
			}
			if(0 != this.capability.getMaxFaxAux()){
				entryProps.addElement("faxAux:");
				entryProps.addElement("faxAux:ttiNo");
				entryProps.addElement("faxAux:label1");
				entryProps.addElement("faxAux:label2String");
				entryProps.addElement("faxAux:messageNo");
			}
		}
		
		//OWNER or OWNER_GRP.
		if(QueryByAcl.OWNER.equals(acl) || QueryByAcl.OWNER_GROUP.equals(acl)){
			entryProps.addElement("auth:");
			
			if(this.capability.getMaxSmtpUser() != 0){
				entryProps.addElement("smtp:");
				entryProps.addElement("smtp:accountName");
				entryProps.addElement("smtp:select");
			}
			if(this.capability.getMaxLdapUser() != 0){
				entryProps.addElement("ldap:");
				entryProps.addElement("ldap:select");
				entryProps.addElement("ldap:accountName");
			}
			if(0 != this.capability.getMaxProtectcodeUser()){
				entryProps.addElement("password:");
				entryProps.addElement("password:password");
				entryProps.addElement("password:usedForMailSender");
				entryProps.addElement("password:usedForRemoteFolder");
			}
			entryProps.addElement("auth:name");
			
		}
		
		// get props for users that are not tagIds
		UadGetObjectsProps propList = getObjectsProps(ENTRY_PREFIX,ids,(String[])entryProps.toArray(new String[entryProps.size()]));

		Vector rplv = propList.getItem();

		for(int i=0; i < rplv.size(); i++){
			RdhProperty rdhProp = (RdhProperty)rplv.get(i);
			String rdhPropValue = null;
			// skip properties without value
			if (rdhProp.getPropVal() != null) {
				rdhPropValue = rdhProp.getPropVal();
			}
			else {
				continue;
			}
			attrName = rdhProp.getPropName();
			// get the user props as follows :-
			if("entryType".equals(attrName)) {
				entryType = rdhPropValue;
				// The finished entry gets its tag workaround before it is stored; an entryType
				// other than user or group builds no new entry.
				if(null != entry){
					//work around if not support tag id
					if(!this.capability.isTagIdSupported()){
						getTagToEntry(entry);
					}
					entryVector.add(entry);
				}
				if( "user".equals(entryType) ) {
					entry = new UserEntry(this, acl);
				}
				else if("group".equals(entryType)){
					entry = new GroupEntry(this, this.capability, acl);
				}
			}
			else if("isUser".equals(attrName)) {
				// the entry type is decided by entryType
			}
			else if("accessControlPolicy".equals(attrName)){
				entry.setAccessControlPolicy(rdhPropValue);
			}
			else if("id".equals(attrName)) {
				entry.setId(rdhPropValue);
			}
			else if("name".equals(attrName)) {
				entry.setName(rdhPropValue);
			}
			else if("longName".equals(attrName)) {
				entry.setKeyDisplayName(rdhPropValue);
			}
			else if("index".equals(attrName)) {
				entry.setIndex(Integer.parseInt(rdhPropValue));
			}
			else if("phoneticName".equals(attrName)) {
				entry.setIndexName(rdhPropValue);
			}
			else if("builtIn".equals(attrName)) {
				// builtIn, password: and password:password are cast by the current entryType,
				// because users and groups have separate setters.
				if( "user".equals(entryType) ) {
					((UserEntry)entry).setBuiltInUser((DirectoryEntry.BuiltIn[])splitBuiltin(rdhPropValue,entry));
				}
				else {//"group"
					((GroupEntry)entry).setBuiltInGroup((DirectoryEntry.BuiltIn[])splitBuiltin(rdhPropValue,entry));
				}
			}
			else if ("password:".equals(attrName) ){
				if( "user".equals(entryType) ) {
					((UserEntry)entry).setProtectCodeEnabled(true);
				}
				else {//"group"
					((GroupEntry)entry).setProtectCodeEnabled(true);
				}
			}
			else if ("password:password".equals(attrName) ) {
				// The value is decoded once and applied to whichever entry type is open; a null
				// result is ignored.
				String decPwd = decodeGwpwes002(rdhPropValue);
				if( "user".equals(entryType) ) {
					if ( null != decPwd ) {
						((UserEntry)entry).setProtectCode(decPwd);
					}
				}
				else {//"group"
					if ( null != decPwd ) {
						((GroupEntry)entry).setProtectCode(decPwd);
					}
				}
			}
			else if ("password:usedForRemoteFolder".equals(attrName) ){
				if("true".equals(rdhPropValue)){
					if( "user".equals(entryType) ) {
						((UserEntry)entry).setProtectCodeForRemoteFolder(true);
					}
					else {//"group"
						((GroupEntry)entry).setProtectCodeForRemoteFolder(true);
					}
				}
			}

			// For groups every property ends here, so the user-only chain below is reached only by
			// user entries, and its casts to UserEntry hold. tagId is handled here for both types.
			if(!"user".equals(entryType) || "tagId".equals(attrName)) {
				if("tagId".equals(attrName)){
					String[] strArray = splitWithComma(rdhPropValue);
					for(int j=0;j<strArray.length;j++){
						entry.addTag(this.localDir.getTagById(strArray[j]));
					}
				}
				continue;
			}
			
			if("isSender".equals(attrName)) {
				if( "true".equals(rdhPropValue) ) {
					((UserEntry)entry).setSender(true);
				}
			}
			else if("auth:".equals(attrName)){
				((UserEntry)entry).setLoginEnabled(true);
			}
			else if("auth:name".equals(attrName)) {
				if(!"".equals(rdhPropValue)){//not empty
					((UserEntry)entry).setLoginName(rdhPropValue);
				}
			}
			else if("isDestination".equals(attrName)) {
				if( "true".equals(rdhPropValue) )
					((UserEntry)entry).setDestination(true) ;
			}
			else if("mail:".equals(attrName)){
				((UserEntry)entry).setMailEnabled(true);
			}
			else if("mail:address".equals(attrName)) {
				((UserEntry)entry).setMailAddress(rdhPropValue);
			}
			else if("mail:parameter".equals(attrName)) {
				((UserEntry)entry).setMailParameter(rdhPropValue);
			}
			else if("mail:isDirectSMTP".equals(attrName)) {
				if("true".equals(rdhPropValue)){
					((UserEntry)entry).setDirectSMTP(true);
				}
			}
			else if("smtp:".equals(attrName)){
				((UserEntry)entry).setSmtpEnabled(true);
			}
			else if("smtp:accountName".equals(attrName)) {
				if(!"".equals(rdhPropValue)){//not empty
					((UserEntry)entry).setSmtpLoginUserName(rdhPropValue);
				}
			}
			else if("smtp:select".equals(attrName)) {
				((UserEntry)entry).setSmtpSelect(UserEntry.SmtpSelect.getSmtpSelect(rdhPropValue));
			}
			else if("ldap:".equals(attrName)){
				((UserEntry)entry).setLdapEnabled(true);
			}
			else if("ldap:accountName".equals(attrName)) {
				if(!"".equals(rdhPropValue)){//not empty
					((UserEntry)entry).setLdapLoginUserName(rdhPropValue);
				}
			}
			else if("ldap:select".equals(attrName)) {
				((UserEntry)entry).setLdapSelect(UserEntry.LdapSelect.getLdapSelect(rdhPropValue));
			}
			else if("remoteFolder:".equals(attrName)){
				((UserEntry)entry).setFolderEnabled(true);
			}
			else if("remoteFolder:accountName".equals(attrName)) {
				// As in the user reader, folder subfields are applied only after "remoteFolder:"
				// has enabled the folder.
				if(((UserEntry)entry).isFolderEnabled()){//folder is enabled
					if(!"".equals(rdhPropValue)){//not empty
						((UserEntry)entry).setFolderLoginUserName(rdhPropValue);
					}
				}
			}
			else if("remoteFolder:path".equals(attrName)) {
				if(((UserEntry)entry).isFolderEnabled()){//folder is enabled
					((UserEntry)entry).setFolderPath(rdhPropValue);
				}
			}
			else if("remoteFolder:serverName".equals(attrName)) {
				if(((UserEntry)entry).isFolderEnabled()){//folder is enabled
					((UserEntry)entry).setFolderServerName(rdhPropValue);
				}
			}
			else if("remoteFolder:port".equals(attrName)) {
				// A non-numeric port propagates as NumberFormatException.
				if(((UserEntry)entry).isFolderEnabled()){//folder is enabled
					((UserEntry)entry).setFolderPort(Integer.parseInt(rdhPropValue));
				}
			}
			else if("remoteFolder:type".equals(attrName)) {
				if(((UserEntry)entry).isFolderEnabled()){//folder is enabled
					((UserEntry)entry).setFolderProtocol(UserEntry.FolderProtocol.getFolderProtocol(rdhPropValue));
				}
			}
			else if("remoteFolder:select".equals(attrName)) {
				if(((UserEntry)entry).isFolderEnabled()){//folder is enabled
					((UserEntry)entry).setFolderSelect(UserEntry.FolderSelect.getFolderSelect(rdhPropValue));
				}
			}
			else if("remoteFolder:characterEncoding".equals(attrName)) {
				if(((UserEntry)entry).isFolderEnabled()){//folder is enabled
					if(!"".equals(rdhPropValue)){//not empty
						((UserEntry)entry).setFolderCharacter(UserEntry.FolderCharSet.getFolderCharacter(rdhPropValue));
					}
				}
			}
			else if("remoteFolder:logonMode".equals(attrName)) {
				if(((UserEntry)entry).isFolderEnabled()){//folder is enabled
					((UserEntry)entry).setFolderLogon(UserEntry.FolderLogon.getFolderLogon(rdhPropValue));
				}
			}
			else if("fax:".equals(attrName)){
				((UserEntry)entry).setFaxEnabled(true);
			}
			else if("fax:number".equals(attrName)) {
				((UserEntry)entry).setFaxDestination(rdhPropValue);
			}
			else if("fax:lineType".equals(attrName)) {
				((UserEntry)entry).setFaxLineType(UserEntry.FaxLineType.getFaxLine(rdhPropValue));
			}
			else if("fax:isAbroad".equals(attrName)) {
				if( "true".equals(rdhPropValue) ) {
					((UserEntry)entry).setFaxAbroad(true) ;
				}
			}
			else if("fax:parameter".equals(attrName)) {
				((UserEntry)entry).setFaxParameter(rdhPropValue);
			}
			else if("faxAux:".equals(attrName)){
				((UserEntry)entry).setFaxAuxEnabled(true);
			}
			else if("faxAux:ttiNo".equals(attrName)) {
				((UserEntry)entry).setFaxAuxTtiNo(UserEntry.FaxAuxTti.getFaxAuxTti(rdhPropValue));
			}
			else if("faxAux:label1".equals(attrName)) {
				if( "true".equals(rdhPropValue) ) {
					((UserEntry)entry).setFaxAuxLabel1(true) ;
				}
			}
			else if("faxAux:label2String".equals(attrName)) {
				((UserEntry)entry).setFaxAuxLabel2String(rdhPropValue);
			}
			else if("faxAux:messageNo".equals(attrName)) {
				((UserEntry)entry).setFaxAuxMessageNo(UserEntry.FaxAuxMsgNo.getFaxAuxMsgNo(rdhPropValue));
			}
			else if ("password:usedForMailSender".equals(attrName) ){
				// password:usedForMailSender exists only for users, so it sits in the user-only
				// chain, unlike password:usedForRemoteFolder.
				if("true".equals(rdhPropValue)){
					((UserEntry)entry).setProtectCodeForMailSender(true);
				}
			}
		}

		// Adds the last entry, which no later entryType closed.
		if(null != entry){
			//work around if not support tag id
			if(!this.capability.isTagIdSupported()){
				getTagToEntry(entry);
			}
			entryVector.add(entry);
		}
		return (DirectoryEntry[])entryVector.toArray(new DirectoryEntry[entryVector.size()]);
	}

    /**
     * Adds the users properties by Administrator.<br>
	 * <br>
     *
     * @param entries users
     * @return user ID
	 * @exception DeviceManagementException   Exception
     **/
	// addUsersProperties
	protected String[] addUsersProperties(DirectoryEntry[] entries) throws DeviceManagementException{
		// All entries are created in one putObjects call. The returned IDs are paired with entries
		// by position, so their order must match the input order.
		UadPutObjects udpo = putObjects(entries);
		Vector resSetList = udpo.getReturnValue();

		//work around if not support tag id
		if(!this.capability.isTagIdSupported()){
			for(int idx=0; idx<resSetList.size(); idx++){
				Tag[] tags = entries[idx].getTags();
				if(0 != tags.length){
					setTagToEntry(resSetList.get(idx).toString(),tags);
				}
			}
		}

		Vector result = new Vector();
		for(int i=0; i < resSetList.size(); i++){
			// Writes the new ID into the caller's entry object and then sends its ACL.
			// putObjectAcl needs that ID and sends nothing when the entry has no ACL.
			entries[i].setId(resSetList.get(i).toString());
			putObjectAcl(entries[i]);
			result.add(resSetList.get(i).toString());
		}

		return (String[])result.toArray(new String[result.size()]);
	}

    /**
     * Adds the groups properties by Administrator.<br>
	 * <br>
     *
     * @param entries groups
     * @return group ID
	 * @exception DeviceManagementException   Exception
     **/
	// addGroupsProperties
	protected String[] addGroupsProperties(DirectoryEntry[] entries) throws DeviceManagementException{
		// Same create, tag-workaround and ACL sequence as addUsersProperties, applied to groups.
		UadPutObjects udpo = putObjects(entries);
		Vector resSetList = udpo.getReturnValue();

		//work around if not support tag id
		if(!this.capability.isTagIdSupported()){
			for(int idx=0; idx<resSetList.size(); idx++){
				Tag[] tags = entries[idx].getTags();
				if(0 != tags.length){
					setTagToEntry(resSetList.get(idx).toString(),tags);
				}
			}
		}

		Vector result = new Vector();
		for(int i=0; i < resSetList.size(); i++){
			entries[i].setId(resSetList.get(i).toString());
			putObjectAcl(entries[i]);
			result.add(resSetList.get(i).toString());
		}
		return (String[])result.toArray(new String[result.size()]);
	}

    /**
     * Sets properties of users by Administrator. <br>
	 * <br>
     *
     * @param entries users
	 * @exception DeviceManagementException   Exception
     **/
	// setUsersProperties
	protected void setUsersProperties(UserEntry[] entries) throws DeviceManagementException{
		Vector idVector = new Vector();
		String targetId = "";
		RdhPropForUserEntry rdhop = null;
	
		// Sends one putObjectProps per entry, each built by RdhPropForUserEntry and sent with
		// replaceAll set to "false". If a call fails partway, earlier entries have already been
		// updated.
		for(int i=0; i < entries.length; i++){
			idVector.addElement(entries[i].getId());
			targetId = ENTRY_PREFIX + entries[i].getId();
			rdhop = new RdhPropForUserEntry(entries[i], this.capability);
			putObjectProps(targetId,(new RdhArrayOfProperty(rdhop.getProperties())));
		}

		// All property updates are sent before any ACL update.
		for(int i=0; i < entries.length; i++){
			putObjectAcl(entries[i]);
		}
	}

    /**
     * Sets properties of groups by Administrator. <br>
	 * <br>
     *
     * @param entries groups
	 * @exception DeviceManagementException   Exception
     **/
	// setGroupsProperties
	protected void setGroupsProperties(GroupEntry[] entries) throws DeviceManagementException{
		Vector idVector = new Vector();
		String targetId = "";
		RdhPropForGroupEntry groupProp = null;
		
		// Same two passes as setUsersProperties: every group's properties first, then every
		// group's ACL.
		for(int i=0; i < entries.length; i++){
			idVector.addElement(entries[i].getId());
			targetId = ENTRY_PREFIX + entries[i].getId();
			groupProp = new RdhPropForGroupEntry(entries[i], this.capability);
			putObjectProps(targetId,(new RdhArrayOfProperty(groupProp.getProperties())));
		}
			
		for(int i=0; i < entries.length; i++){
			putObjectAcl(entries[i]);
		}
	}


    /**
     * Gets TagSet Properties.<br>
	 * <br>
     *
     * @param setId setId
     * @return TagSet
	 * @exception DeviceManagementException   Exception
     **/
	protected TagSet getTagSetProperty(String setId) throws DeviceManagementException{
		TagSet tagSet = null;
		Vector resSetList = null;
		RdhProperty rdhProp = null;
		String[] idArray = {setId};
		Vector props = new Vector();
		props.addElement("id");
		props.addElement("isCommon");
		props.addElement("isIndex");
		props.addElement("isCustomizable");
		props.addElement("minTagPerSet");
		props.addElement("maxTagPerSet");
		props.addElement("maxTagLabelLength");
		props.addElement("maxTagLabelSize");
		// Queries one tagSet object, so the response holds a single property list.
		resSetList = getObjectsProps(INDEX_SETS_PREFIX,idArray,(String[])props.toArray(new String[props.size()]))
						.getItem();

		for(int i=0; i < resSetList.size(); i++){
			rdhProp = (RdhProperty)resSetList.get(i);
			if("id".equals(rdhProp.getPropName())) {
				// The TagSet is created from the "id" value. The later branches assume that id
				// arrived first, matching the order of the select list. If no id property comes
				// back, the method returns null.
				tagSet = new TagSet(TagSet.TagSetType.getTagSetType(rdhProp.getPropVal()),this);
			}
			else if("isCommon".equals(rdhProp.getPropName())) {
				tagSet.setIsCommon(rdhProp.getPropVal().equals("true"));
			}
			else if("isIndex".equals(rdhProp.getPropName())) {
				tagSet.setIsIndex(rdhProp.getPropVal().equals("true"));
			}
			else if("isCustomizable".equals(rdhProp.getPropName())) {
				tagSet.setIsCustomizable(rdhProp.getPropVal().equals("true"));
			}
			else if("minTagPerSet".equals(rdhProp.getPropName())) {
				tagSet.setMinTagPerSet(Integer.parseInt(rdhProp.getPropVal()));
			}
			else if("maxTagPerSet".equals(rdhProp.getPropName())) {
				tagSet.setMaxTagPerSet(Integer.parseInt(rdhProp.getPropVal()));
			}
			else if("maxTagLabelLength".equals(rdhProp.getPropName())) {
				tagSet.setMaxTagLabelLength(Integer.parseInt(rdhProp.getPropVal()));
			}
			else if("maxTagLabelSize".equals(rdhProp.getPropName())) {
				tagSet.setMaxTagLabelSize(Integer.parseInt(rdhProp.getPropVal()));
			}
		}
		return tagSet;
	}

    /**
     * Sets the property of Tag. <br>
	 * <br>
     *
     * @param tag Tag
     * @exception DeviceManagementException
     **/
	protected void setTagProperty(Tag tag)throws DeviceManagementException{
		Vector props;
		String objId = "";
	
		props = null;
		// The object ID is "tag:" plus the bare tag ID, built here because getObjectsProps accepts
		// only the entry and tagSet prefixes.
		objId = "tag:"+tag.getId();
		RdhProperty[] rdhProp = new RdhProperty[1];
		rdhProp[0] = new RdhProperty("label",tag.getLabel());
	
		// Only the label property is sent, through putObjectProps with replaceAll set to "false".
		putObjectProps(objId,(new RdhArrayOfProperty(rdhProp)));
	}

    /**
     * Gets properties of tags. <br>
	 * <br>
     *
     * @param tagSet request of tag properties by setId
     * @return Tag property that matches setId
	 * @exception DeviceManagementException   Exception
     **/
	//getTagProperty(TagSet tagSet)
	protected Tag[] getTagProperty(TagSet tagSet) throws DeviceManagementException{
		Tag tag = null;
		Vector tags = new Vector();
		RdhProperty rdhProp = null;
		Vector rplv;
		String[] selectPros = {"id","label"};
		String formClass = "tag";
		String parentId = tagSet.getId();
	
		// Searches "tag" objects under the tag set's ID with a row limit of maxObjectPerCall and
		// offset 0, so only a single page is read.
		rplv = searchObjects(selectPros,formClass,parentId,
					new QueryByAttr[0], this.capability.getMaxObjectPerCall(), 0).getItem();
		for(int i=0; i < rplv.size(); i++){
			rdhProp = (RdhProperty)rplv.get(i);
			if("id".equals(rdhProp.getPropName())){
				// Each "id" starts a new Tag and stores the previous one; a "label" applies to the
				// current Tag, and the last Tag is stored after the loop.
				if(null != tag) tags.add(tag); 
				tag = new Tag(rdhProp.getPropVal(),tagSet,this);
			}
			if("label".equals(rdhProp.getPropName())) 
				tag.setLabel(rdhProp.getPropVal());
		}
		if(null != tag) tags.add(tag);
		return (Tag[])tags.toArray(new Tag[tags.size()]);
	}

	//work around if not support tag id
	private void getTagToEntry(DirectoryEntry entry) throws DeviceManagementException{
		// Searches the "tagEntry" children of "entry:" plus the entry ID, selecting tagId; each
		// returned value is resolved through localDir and added to the entry.
		Vector resSetList = searchObjects(new String[]{"tagId"},"tagEntry",ENTRY_PREFIX + entry.getId(),
				new QueryByAttr[0], this.capability.getMaxObjectPerCall(), 0).getItem();
		for(int i=0; i < resSetList.size(); i++){
			entry.addTag(
			this.localDir.getTagById(((RdhProperty)resSetList.get(i)).getPropVal())
			);
		}
	}

	//work around if not support tag id
	private void setTagToEntry(String parentId,Tag[] tags) throws DeviceManagementException{
		// Builds a putObjects request directly, with class "tagEntry" under the given parent.
		// Errors return through call without the IllegalArgumentException translation that
		// putObjects applies.
		SoapObject request = new SoapObject(METHOD_NAMESPACE,RDHUD_PUTOBJECTS);
		request.addProperty("sessionId",sessionID);
		request.addProperty("objectClass","tagEntry");
		request.addProperty("parentObjectId",parentId);
				
		int length = tags.length;
		RdhProperty rdhProp = null;
		RdhArrayOfProperty[] propsArray;
		RdhArrayOfArrayOfProperty propList;
		Vector propLists = new Vector();
		
		// Each tag becomes its own property list holding a single tagId, so one child object is
		// requested per tag.
		for(int i=0;i<length;i++){
			rdhProp = new RdhProperty("tagId",tags[i].getId());
			RdhProperty[] rdhProps = new RdhProperty[1];
			rdhProps[0] = rdhProp;
			propLists.addElement((new RdhArrayOfProperty(rdhProps)));
		}
		int vecSize = propLists.size();
		propsArray = (RdhArrayOfProperty[]) 
		(propLists.toArray(new RdhArrayOfProperty[vecSize]));
		
		propList = new RdhArrayOfArrayOfProperty(propsArray);
		request.addProperty("propListList",propList);
		
		request.addProperty("options",null);
		
		call(request);
	}

    /**
	 * Starts a session.
	 * <br>
     *
     * @param lockMode lock mode
     * @param limit time limit of the session
     * @return UadStartSession
	 * @exception DeviceManagementException   Exception
     **/
	// startSession
	private UadStartSession startSession(String lockMode,
										 int limit
	) throws DeviceManagementException{

		LOG.wsCall("startSession","");
	
		// A session that is already open must be closed before another can start.
		if(!"".equals(sessionID)){
			throw new IllegalStateException("service is already opened.");
		}
		LOG.debug("startSession", "uid:" + uid);
		LOG.debug("startSession", "uid_length:" + uid.length());
		// The user name is always Base64-encoded through GWUtil. An empty password is sent as an
		// empty value rather than being encoded.
		String uid64 = GWUtil.getBase64EncodeForGW(uid);
		LOG.debug("startSession", "uid64:" + uid64);
		String pw64 = "";
		if( 0 < pwd.length ){
			pw64 = GWUtil.getBase64EncodeForGW(new String(pwd));
		}

		// Produces "SCHEME=<fixed token>=;UID:UserName=<encoded uid>;PWD:Password=<encoded
		// password>;PES:Encoding=;". Each field is terminated by a semicolon, and the encoding
		// field is empty.
		StringBuffer sb = new StringBuffer();
		sb.append("SCHEME=");
		sb.append("QkFTSUM");
		sb.append("=;");
		sb.append("UID:UserName=");
		sb.append(uid64);
		sb.append(";");
		sb.append("PWD:Password=");
		sb.append(pw64);
		sb.append(";");
		sb.append("PES:Encoding=");
		sb.append(";");
		String stringIn = sb.toString();
		
		SoapObject request = new SoapObject(METHOD_NAMESPACE,RDHUD_STARTSESSION);
		request.addProperty("stringIn",stringIn);
		// A non-positive limit is sent as null. When reached through start, the limit is always
		// positive.
		request.addProperty("timeLimit",(limit<=0)?null:String.valueOf(limit));
		request.addProperty("lockMode",lockMode);
		UadStartSession f = (UadStartSession)call(request);

		LOG.wsReturn("startSession", "returnValue:" + f.getReturnValue());

		return f;
	}



	private void decideErrorCodeBySoapFault(DeviceManagementException de) {

		// An empty internal code, or a code that is not in the map, leaves the error code set by
		// the translator unchanged.
		String ic = de.getInternalErrorCode();
		if( !ic.equals("") ){
			Integer iec = (Integer)internalErrorCodeMap.get(ic);
			if ( iec != null ) {
				de.setErrorCode(iec.intValue());
			}
		}
	}

    /**
	 * Clears session ID.
	 * <br>
     *
     **/
	protected void clearSessionId(){
		// Resets to the state startSession and the open checks treat as not opened.
		sessionID = "";
	}


    /**
	 * Terminates the session. <br>
	 * <br>
     *
     * @return UadTerminateSession
	 * @exception DeviceManagementException   Exception
     **/
	// terminateSession
	private UadTerminateSession terminateSession() throws DeviceManagementException{
		// Requires an open session; closeSession reaches this only through terminate's check.
		if("".equals(sessionID)){
			throw new IllegalStateException("service is not opened yet.");
		}
		SoapObject request = new SoapObject(METHOD_NAMESPACE,RDHUD_TERMINATESESSION);
		request.addProperty("sessionId",sessionID);
		return (UadTerminateSession)call(request);
	}
	// getSessionPropsWrapper
    /**
	 * Gets the generation property of the session.
	 * <br>
     *
     **/
	protected UadGetSessionProps getSessionProps() throws DeviceManagementException{
		if("".equals(sessionID)){
			throw new IllegalStateException("service is not opened yet.");
		}
		SoapObject request = new SoapObject(METHOD_NAMESPACE,RDHUD_GETSESSIONPROPS);
		request.addProperty("sessionId",sessionID);
		// Only the "generation" property is selected; its deserializer copies that value into the
		// result.
		String[] selectProps = {"generation"};
		request.addProperty("selectProps",(new RdhArrayOfString(selectProps)));
	
		return (UadGetSessionProps)call(request);
	}
	// getProtocolVersion
    /**
	 * Gets the protocol version of the SOAP interface specifications by Administrator. <br>
	 * <br>
     *
     * @return protocol version
	 * @exception DeviceManagementException   Exception
     **/
	private UadGetProtocolVersion getProtocolVersion() throws DeviceManagementException{
		// Sent without a session ID, so it works before openSession.
		SoapObject request = new SoapObject(METHOD_NAMESPACE,RDHUD_GETPROTOCOLVERSION);
	
		return (UadGetProtocolVersion)call(request);
	}
    /**
	 * Gets capability of Udirectory service.<br>
	 * <br>
     *
     * @return UadGetServiceCapability
	 * @exception DeviceManagementException   Exception
     **/
	// getServiceCapability
	private UadGetServiceCapability getServiceCapability() throws DeviceManagementException{
		if("".equals(sessionID)){
			throw new IllegalStateException("service is not opened yet.");
		}
		SoapObject request = new SoapObject(METHOD_NAMESPACE,RDHUD_GETSERVICECAPABILITY);
		request.addProperty("sessionId",sessionID);
	
		return (UadGetServiceCapability)call(request);
	}

    /**
	 * Gets users list of directory entries by Administrator. <br>
	 * <br>
     *
     * @param attrs attributes of the property of user served as search key
     * @param rowCount row count (0 means rowCount = count - rowOffset)
     * @param rowOffset row offset
     * @return UadSearchObjects
	 * @exception DeviceManagementException   Exception
     **/
	// getUserIds
	private UadSearchObjects searchObjects(QueryByAttr[] attrs, int rowCount,
				int rowOffset) throws DeviceManagementException{

		if("".equals(sessionID)){
			throw new IllegalStateException("service is not opened yet.");
		}
		// Fixed query: selects "id" from class "entry" with an empty parent. Query terms carry
		// only property names, with an empty operator, value and ACL.
		SoapObject request = new SoapObject(METHOD_NAMESPACE,RDHUD_SEARCHOBJECTS);
		request.addProperty("sessionId",sessionID);
		String[] selectProps = {"id"};
		request.addProperty("selectProps",(new RdhArrayOfString(selectProps)));
		request.addProperty("fromClass","entry");
		request.addProperty("parentObjectId","");
		
		Vector v = new Vector();
		
		// Null array elements are skipped, and a null or empty attrs array sends an empty whereAnd
		// list.
		if ( null != attrs) {
			for (int idx=0;idx < attrs.length;idx++) {
				// null attributes are skipped
				if ( null != attrs[idx] ){
					v.addElement(new RdhQueryTerm("",//operator
						attrs[idx].getPropName(),
						"",//propVal
						""
					));
				}
			}
		}
		request.addProperty("whereAnd",(new RdhArrayOfQueryTerm((RdhQueryTerm[]) (v.toArray(new RdhQueryTerm[v.size()])))));
		
		// Counts and offsets go on the wire as decimal strings.
		request.addProperty("rowCount",String.valueOf(rowCount));
		request.addProperty("rowOffset",String.valueOf(rowOffset));
		
		return (UadSearchObjects)call(request);

	}

    /**
	 * Gets IDs of directory entries held by the specified tag. <br>
	 * <br>
     *
     * @param selectProps property name of the directory entry to be gotten.
     * @param fromClass class
     * @param parentId ID of parent object
     * @param attrs attributes
     * @param rowCount row count (0 means rowCount = count - rowOffset)
     * @param rowOffset Row offset
     * @return UadSearchObjects
	 * @exception DeviceManagementException   Exception
     **/
	private UadSearchObjects searchObjects(String[] selectProps,
					String fromClass,String parentId,
					QueryByAttr[] attrs,int rowCount,
					int rowOffset) throws DeviceManagementException{

		// Caller-chosen select list, class and parent. Unlike the first overload, every element of
		// attrs must be non-null, because each one is dereferenced.
		if("".equals(sessionID)){
			throw new IllegalStateException("service is not opened yet.");
		}
		SoapObject request = new SoapObject(METHOD_NAMESPACE,RDHUD_SEARCHOBJECTS);
		request.addProperty("sessionId",sessionID);
		
		request.addProperty("selectProps",(new RdhArrayOfString(selectProps)));
		request.addProperty("fromClass",fromClass);
		request.addProperty("parentObjectId",parentId);
				
		Vector vp = new Vector();
	
		if(null != attrs) {
			for(int idx=0;idx < attrs.length;idx++){
				vp.addElement(new RdhQueryTerm("",//operator
								attrs[idx].getPropName(),
								"",//propVal
								""
				));
			}
		}

		RdhArrayOfQueryTerm param = null;
		param = new RdhArrayOfQueryTerm((RdhQueryTerm[])
					(vp.toArray(new RdhQueryTerm[vp.size()])));
		
		request.addProperty("whereAnd",param);
		
		request.addProperty("rowCount",String.valueOf(rowCount));
		request.addProperty("rowOffset",String.valueOf(rowOffset));
		
		return (UadSearchObjects)call(request);

	}

    /**
	 * Gets IDs of directory entries held by the specified tag. <br>
	 * <br>
     *
     * @param selectProps property name of the directory entry to be gotten.
     * @param fromClass class
     * @param parentId ID of parent object
     * @param attrs attributes
     * @param values search values
     * @param acl acl
     * @param rowCount row count (0 means rowCount = count - rowOffset)
     * @param rowOffset Row offset
     * @return UadSearchObjects
	 * @exception DeviceManagementException   Exception
     **/
	private UadSearchObjects searchObjects(String[] selectProps,
					String fromClass,String parentId,
					QueryByAttr[] attrs,QueryByAttrValue[] values,
					QueryByAcl acl,int rowCount,
					int rowOffset) throws DeviceManagementException{
		// A null acl means an administrator query and is sent as "all"; otherwise the acl's string
		// form is attached to every query term.
		String aclStr = "";
		if(null == acl) {
			// Administrator
			aclStr = "all";
		}else {
			// User
			aclStr = acl.toString();
		}
		
		if("".equals(sessionID)){
			throw new IllegalStateException("service is not opened yet.");
		}
		SoapObject request = new SoapObject(METHOD_NAMESPACE,RDHUD_SEARCHOBJECTS);
		request.addProperty("sessionId",sessionID);
		
		request.addProperty("selectProps",(new RdhArrayOfString(selectProps)));
		request.addProperty("fromClass",fromClass);
		request.addProperty("parentObjectId",parentId);
				
		Vector vp = new Vector();
	
		if(null != attrs) {
			for(int idx=0;idx < attrs.length;idx++){
				vp.addElement(new RdhQueryTerm("",//operator
								attrs[idx].getPropName(),
								"",//propVal
								aclStr));
			}
		}
		if(null != values) {
			for(int idx=0;idx < values.length;idx++){
				// Value terms take their operator from the option string and compare the key
				// against the named property.
				vp.addElement(new RdhQueryTerm(values[idx].getOption().getOptionString(),//operator
								values[idx].getPropName(),
								values[idx].getKey(),//propVal
								aclStr));
			}
		}
		// A query with no terms still gets one catch-all term, so the ACL is sent. Example: null
		// attrs, null values and a null acl produce one term with operator "", property "all",
		// value "" and ACL "all".
		if(0 == vp.size()){
			vp.addElement(new RdhQueryTerm("","all","",aclStr));
		}
				
		RdhArrayOfQueryTerm param = null;
		param = new RdhArrayOfQueryTerm((RdhQueryTerm[])
			(vp.toArray(new RdhQueryTerm[vp.size()])));
		
		request.addProperty("whereAnd",param);
		
		request.addProperty("rowCount",String.valueOf(rowCount));
		request.addProperty("rowOffset",String.valueOf(rowOffset));
		
		return (UadSearchObjects)call(request);
	}

    /**
	 * Gets properties of directory entities specified with ID.<br>
	 * <br>
     *
     * @param objType object type ("entry:" or "tagSet:")
     * @param ids  IDs
     *             ( ID of DirectoryEntry without prefix("entry:") )
     * @param selectProps property name to get
     * @return UadGetObjectsProps
	 * @exception DeviceManagementException   Exception
     **/
	// getUserProps(objId,selectProps)
	private UadGetObjectsProps getObjectsProps(String objType, String[] ids,
				String[] selectProps) throws DeviceManagementException{
		if("".equals(sessionID)){
			throw new IllegalStateException("service is not opened yet.");
		}
		
		SoapObject request = new SoapObject(METHOD_NAMESPACE,RDHUD_GETOBJECTSPROPS);
		request.addProperty("sessionId",sessionID);
		
		// Only the two known prefixes pass; any other objType becomes null and is rejected as a
		// system error before anything is sent.
		objType = (objType.equals(ENTRY_PREFIX) ? ENTRY_PREFIX :
				(objType.equals(INDEX_SETS_PREFIX) ? INDEX_SETS_PREFIX :
				null));
		
		if ( null == objType ){
			DeviceManagementException de = new DeviceManagementException("invalid obj type was set.");
			de.setErrorCode(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR);
			throw de;
		}else {
			Vector objectIdList = new Vector();
			// Each bare ID is prefixed. Example: objType "tagSet:" with ids {"3"} requests
			// "tagSet:3".
			for(int idx = 0; idx < ids.length; idx++ ){
				String objectId = objType + ids[idx];
				objectIdList.addElement(objectId);
			}
			request.addProperty("objectIdList",new RdhArrayOfString((String[]) (objectIdList.toArray(new String[objectIdList.size()]))));
		}
	
		request.addProperty("selectProps",(new RdhArrayOfString(selectProps)));

		return (UadGetObjectsProps)call(request);
	}

    /**
	 * Registers directory entries. ( Same as putGroups ) <br>
	 * <br>
     *
     * @param entries user or group entries
     * @return UadPutObjects
	 * @exception DeviceManagementException   Exception
     * @see #putObjectRelations
     **/
	// putUsersProperties
	// putGroupsProperties
	private UadPutObjects putObjects(Object[] entries) throws DeviceManagementException{

		if("".equals(sessionID)){
			throw new IllegalStateException("service is not opened yet.");
		}
		// Writes are refused in shared-lock mode before the request is built.
		modifyOpenModeCheck();
		SoapObject request = new SoapObject(METHOD_NAMESPACE,RDHUD_PUTOBJECTS);
		request.addProperty("sessionId",sessionID);
		request.addProperty("objectClass","entry");
		request.addProperty("parentObjectId","");
		int length = entries.length;
		RdhArrayOfProperty[] propsArray = new RdhArrayOfProperty[length];
		RdhArrayOfProperty props = null;
		
		// An element that is neither a UserEntry nor a GroupEntry leaves its slot in the array
		// null.
		for(int i=0;i<length;i++){
			if(entries[i] instanceof UserEntry) {
				RdhPropForUserEntry rdhop = new RdhPropForUserEntry((UserEntry)entries[i], this.capability);
				props = new RdhArrayOfProperty(rdhop.getProperties());
				propsArray[i] = props;
			}
			else if(entries[i] instanceof GroupEntry){
				RdhPropForGroupEntry rdhop = new RdhPropForGroupEntry((GroupEntry)entries[i], this.capability);
				props = new RdhArrayOfProperty(rdhop.getProperties());
				propsArray[i] = props;
			}
		}
		
		RdhArrayOfArrayOfProperty propList = new RdhArrayOfArrayOfProperty(propsArray);
		
		request.addProperty("propListList",propList);
		request.addProperty("options",null);
		
		try{
			return (UadPutObjects)call(request);
		}catch(DeviceManagementException e){
			// The three translated internal codes surface as IllegalArgumentException; every other
			// failure is rethrown unchanged.
			translateToIllegalArgumentException(e);
			throw e;
		}
	}

	private void translateToIllegalArgumentException(DeviceManagementException e) {
		// Returns normally for codes it does not translate, so the caller's rethrow of the
		// original exception still happens.
		IllegalArgumentException ie = null;
		String errorCode = e.getInternalErrorCode();
		if(errorCode.equals("2912")){
			ie = new IllegalArgumentException("inconsistent data error");
			LOG.error("translateToIllegalArgumentException",e.getMessage()+errorCode);
		}else if(errorCode.equals("2806")){
			ie = new IllegalArgumentException("bad parameter");
			LOG.error("translateToIllegalArgumentException",e.getMessage()+errorCode);
		}else if(errorCode.equals("2818")){
			ie = new IllegalArgumentException("entry duplicated");
			LOG.error("translateToIllegalArgumentException",e.getMessage()+errorCode);
		}
		if(ie != null) throw ie;
	}

	private void modifyOpenModeCheck(){
		// Requires openSession to have set mode; only SHARED_LOCK is refused, and every other mode
		// allows writes.
		if(this.mode.equals(OpenMode.SHARED_LOCK)){
			throw new IllegalStateException("operation is not supported in shared lock mode.");
		}
	}

    /**
	 * Sets properties of the specified object. <br>
	 * <br>
     *
     * @param objectId ID of the object
     * @param propList properties to be set
     * @return UadPutObjectProps
	 * @exception DeviceManagementException   Exception
     **/
	private UadPutObjectProps putObjectProps(String objectId,RdhArrayOfProperty propList)
												throws DeviceManagementException   {
		RdhProperty[] rdhProp;
		SoapObject request;

		if("".equals(sessionID)){
			throw new IllegalStateException("service is not opened yet.");
		}
		// Property writes are refused in shared-lock mode, like the other write operations.
		modifyOpenModeCheck();
		request = new SoapObject(METHOD_NAMESPACE,RDHUD_PUTOBJECTPROPS);
		request.addProperty("sessionId",sessionID);
		request.addProperty("objectId",objectId);
		
		request.addProperty("propList",propList);
		rdhProp = new RdhProperty[1];
		// Every property update is sent with the option replaceAll set to "false".
		rdhProp[0] = new RdhProperty("replaceAll","false");
		
		request.addProperty("options",(new RdhArrayOfProperty(rdhProp)));
		
		try{
			return (UadPutObjectProps)call(request);
		}catch(DeviceManagementException e){
			translateToIllegalArgumentException(e);	
			throw e;
		}
	}

    /**
     * Deletes the directory entries by Administrator. <br>
	 * <br>
     *
     * @param ids an array of IDs to be deleted.
     * @return UadDeleteObjects
	 * @exception DeviceManagementException   Exception
     * @see #putObjectRelations
     **/
	// deleteObjects
	protected UadDeleteObjects deleteObjects(String[] ids)
										throws DeviceManagementException   {

		if("".equals(sessionID)){
			throw new IllegalStateException("service is not opened yet.");
		}
		modifyOpenModeCheck();
		// The whole ID list is checked before anything is sent, so one built-in ID rejects the
		// entire batch.
		List builtinIds = Arrays.asList(BUILTIN_IDS);
		for(int i=0;i<ids.length;i++){
			if(builtinIds.contains(ids[i])){
				throw new IllegalArgumentException("cannot delete builtin entries");
			}	
		}

		SoapObject request = new SoapObject(METHOD_NAMESPACE,RDHUD_DELETEOBJECTS);
		String[] arrid = new String[ids.length];
		// IDs are expected without a prefix; each is sent as "entry:" plus the ID.
		for(int i=0 ; i<ids.length ;i++){
			arrid[i] = ENTRY_PREFIX + ids[i] ;
		}
		request.addProperty("sessionId",sessionID);
		request.addProperty("objectIdList",(new RdhArrayOfString(arrid)));
	
		request.addProperty("options",null);
		return (UadDeleteObjects)call(request);
	}

    /**
     * Registers group members. <br>
	 * <br>
     *
     * @param parentObjectIds IDs of groups
     * @param memberObjectIds   IDs of members
     * @return UadPutObjectRelations
	 * @exception DeviceManagementException   Exception
     **/
	// putObjectRelations
	protected UadPutObjectRelations putObjectRelations(String[] parentObjectIds, String[] memberObjectIds)
														throws DeviceManagementException   {

		if("".equals(sessionID)){
			throw new IllegalStateException("service is not opened yet.");
		}
		modifyOpenModeCheck();
		SoapObject request = new SoapObject(METHOD_NAMESPACE,RDHUD_PUTOBJECTRELATIONS);
		Vector orVector = new Vector();
		// Relations are paired by index: parent i with member i. memberObjectIds must be at least
		// as long as parentObjectIds, and extra members are ignored.
		for(int i=0; i < parentObjectIds.length; i++){
			orVector.add(new RdhObjectRelation("groupMember",parentObjectIds[i],
						 memberObjectIds[i]));
		}
		RdhObjectRelation[] ora = (RdhObjectRelation[])orVector.toArray(new RdhObjectRelation[orVector.size()]);
	
		RdhArrayOfObjectRelation param = new RdhArrayOfObjectRelation(ora);
		request.addProperty("sessionId",sessionID);
		request.addProperty("objectRelationList",param);
		request.addProperty("options",null);
	
		return (UadPutObjectRelations)call(request);
	}

    /**
     * Deletes group members. <br>
	 * <br>
     *
     * @param parentObjectIds IDs of groups
     * @param memberObjectIds   IDs of members
     * @return UadDeleteObjectRelations
	 * @exception DeviceManagementException   Exception
     **/
	// deleteObjectRelations
	protected UadDeleteObjectRelations deleteObjectRelations(String[] parentObjectIds,
																String[] memberObjectIds)
												throws DeviceManagementException   {

		if("".equals(sessionID)){
			throw new IllegalStateException("service is not opened yet.");
		}
		modifyOpenModeCheck();
		SoapObject request = new SoapObject(METHOD_NAMESPACE,RDHUD_DELETEOBJECTRELATIONS);
		Vector orVector = new Vector();
		// Same pairing by index as putObjectRelations; unlike that method, no options property is
		// sent.
		for(int i=0; i < parentObjectIds.length; i++){
			orVector.add(new RdhObjectRelation("groupMember",parentObjectIds[i],
						 memberObjectIds[i]));
		}
		RdhObjectRelation[] ora = (RdhObjectRelation[])orVector.toArray(new RdhObjectRelation[orVector.size()]);
	
		RdhArrayOfObjectRelation param = new RdhArrayOfObjectRelation(ora);
		request.addProperty("sessionId",sessionID);
		request.addProperty("objectRelationList",param);

		return (UadDeleteObjectRelations)call(request);
	}

    /**
	 * Gets the ACL property of entry object. <br>
	 * <br>
     *
     * @param objectId ID of the object
     * @return UadGetObjectAcl
	 * @exception DeviceManagementException   Exception
     **/
	// getObjectAcl
	protected UadGetObjectAcl getObjectAcl(String objectId) throws DeviceManagementException   {

		if("".equals(sessionID)){
			throw new IllegalStateException("service is not opened yet.");
		}
		SoapObject request = new SoapObject(METHOD_NAMESPACE,RDHUD_GETOBJECTACL);
		request.addProperty("sessionId",sessionID);
		request.addProperty("objectId",objectId);
		request.addProperty("options",null);
	
		return (UadGetObjectAcl)call(request);
	}

    /**
     * Sets the ACL property of entry object.<br>
	 * <br>
     *
     * @param entry user or group entry
     * @return UadPutObjectAcl, or null if the entry has no ACL
	 * @exception DeviceManagementException   Exception
     **/
	// putObjectAcl (user)
	// putObjectAcl (group)
	protected UadPutObjectAcl putObjectAcl(Object entry) throws DeviceManagementException   {

		Vector aclVector;
		String objectId = "";
		UserEntry userEntry = null;
		GroupEntry groupEntry = null;
	
		if("".equals(sessionID)){
			throw new IllegalStateException("service is not opened yet.");
		}
		Vector sv = null;
		SoapObject request = new SoapObject(METHOD_NAMESPACE,RDHUD_PUTOBJECTACL);
	
		// Only an object whose class is exactly UserEntry takes the user branch; any other object
		// is cast to GroupEntry.
		if(UserEntry.class.equals(entry.getClass())){
			aclVector = ((UserEntry)entry).getAcl();
			objectId = ((UserEntry)entry).getId();
		}else {
			aclVector = ((GroupEntry)entry).getAcl();
			objectId = ((GroupEntry)entry).getId();
		}
		// An entry with no ACL vector sends nothing, and the method returns null.
		if(null == aclVector) return null ;
	
		//the order must be acntAcl docAcl
		Vector or = new Vector();
		
		// Rebuilds the ACL with all acntAcl ACEs first and then all docAcl ACEs; other user spaces
		// are dropped. Example: doc A, acnt B, doc C is sent as acnt B, doc A, doc C.
		for(int i=0;i<aclVector.size();i++){
			RdhAce rdhAce = (RdhAce)aclVector.elementAt(i);
			String proxyId = rdhAce.getEntryId();
			String type = rdhAce.getUserSpace();
			Vector vvpriv = rdhAce.getPrivilegeList();
			if(type.equals("acntAcl")){
				or.add(new RdhAce(proxyId,type,vvpriv));
			}
		}
		// if there is no acntAcl, add a dummy acntAcl
		if(0 == or.size()){
			// When the ACL has no account ACE, a placeholder with entry ID "0" and no privileges
			// keeps an acntAcl ACE at the head of the list.
			or.add(new RdhAce("0","acntAcl",new Vector()));
		}
		for(int i=0;i<aclVector.size();i++){
			RdhAce rdhAce = (RdhAce)aclVector.elementAt(i);
			String proxyId = rdhAce.getEntryId();
			String type = rdhAce.getUserSpace();
			Vector vvpriv = rdhAce.getPrivilegeList();
			if(type.equals("docAcl")){
				or.add(new RdhAce(proxyId,type,vvpriv));
			}
		}
		
		RdhAce[] ora = (RdhAce[])or.toArray(new RdhAce[or.size()]);
		RdhArrayOfAce param = new RdhArrayOfAce(ora);
		
		request.addProperty("sessionId",sessionID);
		request.addProperty("objectId",objectId);
		request.addProperty("acl",param);
	
		RdhProperty[] rdhProp = new RdhProperty[2];
		// Sent with putUserInfo set to "false" and replaceAll set to "true", so the list above is
		// submitted as the object's complete ACL.
		rdhProp[0] = new RdhProperty("putUserInfo","false");
		rdhProp[1] = new RdhProperty("replaceAll","true");
		
		request.addProperty("options",(new RdhArrayOfProperty(rdhProp)));
		
		return (UadPutObjectAcl)call(request);
	}

	private Object call(SoapObject request) throws DeviceManagementException{
		try{
			// Every operation passes through here. SOAP faults are translated and then refined by
			// the internal-code map; I/O failures get a code chosen from the exception type.
			return trans.call(request);
		}catch(SoapException e){
			DeviceManagementException de = SoapErrorTranslator.translateSoapException(e);
			decideErrorCodeBySoapFault(de);
			throw de;
		}catch(IOException e){
			DeviceManagementException de = new DeviceManagementException(e);
			de.decideErrorCodeByException();
			throw de;
		}
	}
		
	private Object getObject(SoapObject object,String name) {
		try {
			// A RuntimeException from getProperty, such as one for a name that is not present, is
			// treated as an absent field and returns null.
			return object.getProperty(name);
		} catch (RuntimeException e) {
			return null;
		}
	}
	
	private String getString(SoapObject object,String name) {
		try {
			// Converts a present value with toString and passes a missing one through as null.
			Object obj = getObject(object,name);
			return obj==null?null:obj.toString();
		} catch (RuntimeException e) {
			return null;
		}
	}
	
	int getEntrySearchNumber(){
		return this.entrySearchNumber;
	}
	
	void setEntrySearchNumber(int num){
		this.entrySearchNumber = num;
	}

	/**
	 * Loads the base entry's ACL, keeps the ACEs for the requested user space, and turns their
	 * entry IDs back into full DirectoryEntry objects. An ACE with an empty ID becomes a synthetic
	 * "Everyone" entry, which is placed first.
	 */
	DirectoryEntry[] getAclEntries(DirectoryEntry baseEntry,String userSpace) throws DeviceManagementException {
		try{
			Vector baseEntryTemp = new Vector();
			baseEntryTemp.add(baseEntry);
			// getAcl writes the fetched ACL onto baseEntry itself, which is why the ACL is read
			// back from the entry on the next lines.
			getAcl(baseEntryTemp);
			Vector acl = null;
			if(baseEntry instanceof UserEntry){
				acl = ((UserEntry)baseEntry).getAcl();
			}else if(baseEntry instanceof GroupEntry){
				acl = ((GroupEntry)baseEntry).getAcl();
			}
			if ( null != acl && 0 != acl.size() ) {
				DirectoryEntry everyone = null;
				List tmp = new ArrayList();
				for(int i = 0 ; i < acl.size() ; i ++){
					RdhAce rdhAce = (RdhAce)acl.elementAt(i);
					if(rdhAce.getUserSpace().equals(userSpace)){
						// When user space is Everyone, String of id length is 0.
						// So, When User space is Everyone, entry id will be set "Everyone",
						// and flag will be set true.
						if(0 == rdhAce.getEntryId().length()){
							everyone = new DirectoryEntry(baseEntry.getEntryType(), null);
							everyone.setId("Everyone");
							if(userSpace.equals("acntAcl")){
								everyone.setAcntAclEveryone(true);
							}
							else{
								everyone.setDocAclEveryone(true);
							}
						}else {
							tmp.add(rdhAce.getEntryId());
						}
					}
				}
				DirectoryEntry[] entries = new DirectoryEntry[tmp.size()];
				// Looks IDs up in batches of getEntrySearchNumber, which must be positive.
				// Example: 250 IDs with a batch size of 100 are read as 0–99, 100–199 and 200–249,
				// and each batch is copied to its own offset.
				for (int i = 0; i < tmp.size(); i += getEntrySearchNumber()) {
					DirectoryEntry[] tmpAcl = getEntriesProperties(
							GWUtil.listToStringArray(tmp.subList(i, Math.min(i + getEntrySearchNumber(), tmp.size()))),
							capability.isAdminLoginned() ? QueryByAcl.OWNER_GROUP : QueryByAcl.ALL);
					System.arraycopy(tmpAcl, 0, entries, i, tmpAcl.length);
				}
				
				List ret = new ArrayList();
				if(null != everyone){
					ret.add(everyone);
				}

				for(int i = 0 ; i < entries.length ; i ++){
					ret.add(entries[i]);
				}

				return (DirectoryEntry[]) ret.toArray(new DirectoryEntry[ret.size()]);
				
			}

				// Reached when the entry has no ACL or an empty one.
				return new DirectoryEntry[] {};
		} catch ( DeviceManagementException e ) {
			// Within this method, the internal code "2819", which maps to
			// ERROR_CODE_ENTRY_NOT_FOUND, is reported as a system error instead.
			if( (e.getInternalErrorCode()).equals("2819") ){
				e.setErrorCode(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR);
			}
			throw e;
		}
		


	}
	/**
	 * get acl of vector
	 * 
	 * @param entryVector entries whose ACL is to be read
	 * @throws DeviceManagementException
	 */
	
	private void getAcl(Vector entryVector) throws DeviceManagementException{
		for(int i = 0 ; i < entryVector.size() ; i++ ){
			DirectoryEntry entity = (DirectoryEntry)entryVector.elementAt(i);
			// Only entries whose access control policy is "acl" are queried; all others keep their
			// current ACL.
			if (entity.getAccessControlPolicy().equals("acl")) {
				UadGetObjectAcl getAcl = getObjectAcl(entity.getId());
				Vector vv = getAcl.getAcl();
				// USER_TYPE entries are cast to UserEntry and all other entry types to GroupEntry,
				// so the entry's class must match its entry type.
				if(DirectoryEntry.EntryType.USER_TYPE.equals(entity.getEntryType())){
					((UserEntry)entity).setAcl(vv);
				}else {
					((GroupEntry)entity).setAcl(vv);
				}
				for (int j = 0; j < vv.size(); j++) {
					RdhAce rdhAce = (RdhAce)vv.get(j);
					Vector rdhPriv = rdhAce.getPrivilegeList();
					Vector avP = new Vector();
					for (int k = 0; k < rdhPriv.size(); k++) {
						// Each privilege string is looked up as both an account privilege and a
						// document privilege. Every non-null match is kept, and strings matching
						// neither are dropped.
						DirectoryEntry.AcntAcl acntAcl = DirectoryEntry.AcntAcl.getAcntAcl(rdhPriv.elementAt(k).toString());
						DirectoryEntry.DocAcl docAcl = DirectoryEntry.DocAcl.getDocAcl(rdhPriv.elementAt(k).toString());
						if (null != acntAcl) {
							avP.addElement(acntAcl);
						}
						if (null != docAcl) {
							avP.addElement(docAcl);
						}
					}
					// The ACE objects are the ones just set on the entry, so replacing their
					// privilege lists here changes what entity.getAcl() returns.
					rdhPriv.clear();
					rdhAce.setPrivilegeList(avP);
				}
			}
		}
		return;
	}

	
	/**
	 * This method devides a string delimited by comma.
	 * @param value  the string delimited by comma.
	 * @return  the substrings of the original string.
	 */
	private static String[] splitWithComma(String value) {
		// Empty segments are dropped. Example: "a,,b," gives "a" at the first comma, nothing
		// between the double comma, then "b", and no trailing piece, for a result of {"a","b"}.
		int fromIndex = 0;
		int toIndex = 0;
		Vector result = new Vector();
		int ret;

		while (true) {
			ret = value.indexOf(',', fromIndex);
			if (ret == -1)  {
				break;
			}
			toIndex = ret;
			if (fromIndex < toIndex) {
				result.addElement(value.substring(fromIndex, toIndex));
			}
			fromIndex = toIndex + 1;
		}
		if (fromIndex < value.length()) {
			result.addElement(value.substring(fromIndex, value.length()));
		}
		return (String[])result.toArray(new String[result.size()]);
	}
	/**
	 * This method converts comma-delimited builtin values into BuiltIn.
	 * @param split comma-delimited builtin values
	 * @param obj the entry the values belong to
	 * @return  BuiltIn.
	 */
	private Object[] splitBuiltin(String split,Object obj) {
		// Unlike splitWithComma, inner empty segments are kept and only a trailing empty segment
		// is dropped. Example: "x,,y," becomes "x", "", "y", and an empty input gives an empty
		// array.
		Vector result = new Vector();
		int commaIndex = 0;
		int fromIndex = 0;
		while (true) {
			commaIndex = split.indexOf(',', fromIndex);
			if (commaIndex == -1)  {
				break;
			}
			result.add(split.substring(fromIndex,commaIndex));
			fromIndex = commaIndex + 1 ;
		}
		String st = split.substring(fromIndex);
		if(!st.equals("")){
			result.add(st);
		}
		if(obj instanceof UserEntry){
			DirectoryEntry.BuiltIn[] builtIns = new DirectoryEntry.BuiltIn[result.size()];
			for(int i=0;builtIns.length > i;i++){
				builtIns[i] = DirectoryEntry.BuiltIn.getBuiltIn((String)result.elementAt(i));
			}
			return builtIns;
		}
			DirectoryEntry.BuiltIn[] builtIns = new DirectoryEntry.BuiltIn[result.size()];
			for(int i=0;builtIns.length > i;i++){
				builtIns[i] = DirectoryEntry.BuiltIn.getBuiltIn((String)result.elementAt(i));
			}
			return builtIns;
	}
	private String decodeGwpwes002(String rdhPropValue){
		String decPwd = null;
		byte[] bytePass = null;
		try {
			// The MIME decoder also accepts the standard encoding produced by encodeGwpwes002. A
			// decoding failure is printed, and the method then returns null.
			bytePass = Base64.getMimeDecoder().decode(rdhPropValue);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		if(null != bytePass){
			byte[] swap = new byte[bytePass.length];
			for(int index=0;index < bytePass.length;index++){
				// swap the nibbles, then rotate right by 2 bits
				int doubleShift = (byte)((bytePass[index] & 0xF0) >>> 4 | (bytePass[index] & 0x0F) << 4);
				swap[index] = (byte)((doubleShift & 0x03) << 6 | (doubleShift & 0xFC) >>> 2);
			}
			
			int lengthOfBuffer = swap.length;
			// pad search
			int pointer = 0;
			// Finds the first 'z'. The random pad bytes range only from 'a' to 'y', so the first
			// 'z' is always the marker written by encodeGwpwes002.
			for(pointer=0;pointer < lengthOfBuffer;pointer++){
				if(swap[pointer] == 'z'){
					break;
				}
			}
			
			// The pre-increment moves past the marker; nothing after it, or no marker at all,
			// gives null. Example: an empty secret encodes as 8 pad bytes plus the marker, so the
			// pointer reaches 9, which is not below 9, and null is returned.
			if(++pointer < lengthOfBuffer){			
				char[] strSwap = new char[lengthOfBuffer];
				for(int index=0;index < lengthOfBuffer;index++){
					strSwap[index] = (char)swap[index];
				}
				// The characters after the marker, up to the end of the buffer, form the result.
				decPwd = String.copyValueOf(strSwap,pointer,lengthOfBuffer-pointer);
				
			}
		}
		return decPwd;
	}

	protected String encodeGwpwes002(String rdhPropValue){
		byte[] byteReqPass;
		try {
			// A runtime without UTF-8 is reported as a RuntimeException, so callers need not
			// declare it.
			byteReqPass = rdhPropValue.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException("UnsupportedEncodingException is occurred.");
		}
		// Sized for the worst case of 8 pad bytes plus the marker; the unused tail is trimmed
		// before encoding.
		byte[] byteSwap = new byte[byteReqPass.length+PRECODE];
		int index = 0;
		int incIdx = 0;
		// Only secrets shorter than 8 bytes get a random pad. Example: "abc" becomes 8 pad bytes,
		// the marker and 3 bytes, 12 in all; a 9-byte secret becomes the marker plus 9 bytes, 10
		// in all.
		if(byteReqPass.length < 8){
			for (incIdx = 0; incIdx < 8; incIdx++) {
				// Math.random() is below 1, so each pad byte falls between 'a' and 'y' and never
				// equals the 'z' marker.
				byteSwap[incIdx] = (byte) ((int) (Math.random() * (double) ('z' - 'a') + (double) 'a'));
			}
		}
		byteSwap[incIdx++] = (byte)'z';
		for(index = incIdx ; index < (byteReqPass.length+incIdx) ; index++){
			byteSwap[index] = byteReqPass[index-incIdx];
		}
		// index ends just past the last secret byte, so only the bytes actually written are
		// scrambled and encoded.
		byte[] byteLastSwap = new byte[index];
		for ( int inc = 0 ; inc < index ; inc++ ){
			// rotate left by 2 bits, then swap the nibbles
			int doubleShift = (byte)((byteSwap[inc] & 0xC0) >>> 6 | (byteSwap[inc] & 0x3F) << 2);
			// Example: 0x41 rotates left by two bits to 0x05, and the nibble swap turns that into
			// 0x50.
			byteLastSwap[inc] = (byte)((doubleShift & 0xF0) >>> 4 | (doubleShift & 0x0F) << 4);
		}
		
		// Encoded with the standard Base64 alphabet without line breaks.
		return Base64.getEncoder().encodeToString(byteLastSwap);
	}

    /**
	 * Inner class for GROUP.
	 * <br>
     */
    class RdhPropForGroupEntry{
    	
		/**
		 * Collects the property list for one group; getProperties copies it into the array that
		 * putObjects and putObjectProps send.
		 */
		private Vector vc = new Vector();
		private static final String TRUE = "true";
		private static final String FALSE = "false";
		private static final String GWPWES002 = "gwpwes002";
		
		/**
		 * Always sends the entry type, names and index. Tags and protect-code fields are added
		 * according to the capability and the group's specified ACL.
		 */
		RdhPropForGroupEntry(GroupEntry group, Capability cap){
			//Entry Type
			vc.add(new RdhProperty("entryType", "group"));
			//Editable Item
			vc.add(new RdhProperty("name",group.getName()));
			vc.add(new RdhProperty("longName",group.getKeyDisplayName()));
			vc.add(new RdhProperty("phoneticName",group.getIndexName()));
			vc.add(new RdhProperty("index",Integer.toString(group.getIndex())));

			if(cap.isTagIdSupported()){
				Tag[] tags = group.getTags();
				String value = "";

				// Between one and four tag IDs are joined with commas; no tags or more than four
				// tags send an empty value. Example: tags with IDs "3" and "7" send "3,7".
				if(null != tags && 0 < tags.length && 4 >= tags.length){
					if( 1 == tags.length ){
						value = tags[0].getId();
					}else{
						for(int i=0; i<tags.length; i++ ){
							if( i != (tags.length - 1) ){
								value = value + tags[i].getId() + ",";
							}else{
								value = value + tags[i].getId();
							}
						}
					}
				}
				vc.add(new RdhProperty("tagId", value));
			}

			// Group protect-code properties are written only for an OWNER_GROUP ACL and only when
			// the device supports group protect codes.
			if( QueryByAcl.OWNER_GROUP.equals(group.getSpecifiedAcl()) && 0 != cap.getMaxProtectcodeGroup()){
				vc.add(new RdhProperty("password:", group.isProtectCodeEnabled() ? TRUE : FALSE));
				if ( group.isProtectCodeEnabled() ) {
					// The encoded password and its encoding name are sent only when an inside
					// protect code exists; otherwise just the enabled flag and the remote-folder
					// usage flag are sent.
					if ( null != group.getInsideProtectCode() ) {
						vc.add(new RdhProperty("password:password", encodeGwpwes002(group.getProtectCode())));
						vc.add(new RdhProperty("password:passwordEncoding", RdhPropForUserEntry.GWPWES002));
					}
					vc.add(new RdhProperty("password:usedForRemoteFolder", group.isProtectCodeForRemoteFolder() ? TRUE : FALSE));
				}
			}
		}
		
		void add(RdhProperty prop){
			vc.addElement(prop);
		}
		void removeAll(){
			vc.removeAllElements();
		}
		RdhProperty[] getProperties(){
			return (RdhProperty[])vc.toArray(new RdhProperty[vc.size()]);
		}
    }

    /**
	 * Inner class for USER.
	 * <br>
     */
    class RdhPropForUserEntry{
		private Vector vc = new Vector();
		private static final String TRUE = "true";
		private static final String FALSE = "false";
		private static final String GWPWES002 = "gwpwes002";
		
		/**
		 * Always sends the entry type, names, the sender and destination flags and the index. The
		 * other properties are added according to the user's specified ACL and the capability,
		 * matching the properties the reader requests for the same ACL.
		 */
		RdhPropForUserEntry(UserEntry user, Capability cap){
			//Entry Type
			vc.add(new RdhProperty("entryType", "user"));
			//Editable Item
			vc.add(new RdhProperty("name",user.getName()));
			vc.add(new RdhProperty("longName",user.getKeyDisplayName()));
			vc.add(new RdhProperty("phoneticName",user.getIndexName()));
			vc.add(new RdhProperty("isSender",(user.isSender()?TRUE:FALSE)));
			vc.add(new RdhProperty("isDestination",(user.isDestination()?TRUE:FALSE)));
			vc.add(new RdhProperty("index",Integer.toString(user.getIndex())));
			
			if(cap.isTagIdSupported()){
				Tag[] tags = user.getTags();
				String value = "";
				Tag tag = null;
					
				if(null != tags && 0 < tags.length && 4 >= tags.length){
					if( 1 == tags.length ){
						value = tags[0].getId();
					}else{
						for(int i=0; i<tags.length; i++ ){
							if( i != (tags.length - 1) ){
								value = value + tags[i].getId() + ",";
							}else{
								value = value + tags[i].getId();
							}
						}
					}
				}
				vc.add(new RdhProperty("tagId", value));
			}

			// Mail, fax, extra fax and remote-folder properties are written only for these five
			// ACLs, and each needs its capability maximum to be non-zero.
			if(QueryByAcl.READ.equals(user.getSpecifiedAcl()) || QueryByAcl.MODIFY.equals(user.getSpecifiedAcl()) 
				|| QueryByAcl.DELETE.equals(user.getSpecifiedAcl()) || QueryByAcl.OWNER.equals(user.getSpecifiedAcl())
				|| QueryByAcl.OWNER_GROUP.equals(user.getSpecifiedAcl()) ) {
				if(cap.getMaxMailUser() != 0){
					vc.add(new RdhProperty("mail:", user.isMailEnabled()?TRUE:FALSE));
					if( user.isMailEnabled() ){
						vc.add(new RdhProperty("mail:address", user.getMailAddress()));
						// The mail parameter is sent only when non-empty; getMailParameter must
						// return a non-null string, because its length is read.
						if( 0 != user.getMailParameter().length()){
							vc.add(new RdhProperty("mail:parameter", user.getMailParameter()));
						}
						if(cap.isMailDirectSmtpSupported()) {
							vc.add(new RdhProperty("mail:isDirectSMTP", user.isDirectSMTP()?TRUE:FALSE));
						}
					}
				}
				if(cap.getMaxFaxUser() != 0){
					vc.add(new RdhProperty("fax:", user.isFaxEnabled()?TRUE:FALSE));
					if( user.isFaxEnabled() ){
						vc.add(new RdhProperty("fax:number", user.getFaxDestination()));
						if( null != user.getFaxLineType() ) {
							vc.add(new RdhProperty("fax:lineType",user.getFaxLineType().toString()));
						}
						vc.add(new RdhProperty("fax:isAbroad", (user.isFaxAbroad()?TRUE:FALSE)));
						// The fax parameter is likewise sent only when non-empty, and must also be
						// non-null.
						if( 0 != user.getFaxParameter().length()){
							vc.add(new RdhProperty("fax:parameter", user.getFaxParameter()));
						}
					}
				}
				if( 0 != cap.getMaxFaxAux() ) {
					vc.add(new RdhProperty("faxAux:", user.isFaxAuxEnabled()?TRUE:FALSE));
					if( user.isFaxAuxEnabled() ){
						if( null != user.getFaxAuxTtiNo() ) {
							vc.add(new RdhProperty("faxAux:ttiNo",user.getFaxAuxTtiNo().toString()));
						}
						vc.add(new RdhProperty("faxAux:label1",( user.isFaxAuxLabel1() ? TRUE : FALSE)));
						vc.add(new RdhProperty("faxAux:label2String", user.getFaxAuxLabel2String()));
						if( null != user.getFaxAuxMessageNo() ) {
							vc.add(new RdhProperty("faxAux:messageNo",user.getFaxAuxMessageNo().toString()));
						}
					}
				}

				if(cap.getMaxRemoteFolderUser() != 0){
					vc.add(new RdhProperty("remoteFolder:", user.isFolderEnabled()?TRUE:FALSE));
					if( user.isFolderEnabled() ){
						// An enabled folder without a protocol throws from this constructor, so
						// nothing is sent for any entry in that call.
						if(null == user.getFolderProtocol()) {
							throw new IllegalArgumentException("illegal folder protocol is specified.");
						}
						vc.add(new RdhProperty("remoteFolder:accountName",user.getFolderLoginUserName()));
						// The folder password is sent, scrambled and tagged with its encoding
						// name, only when one is set.
						if( null != user.getFolderLoginPassword() ) {
							vc.add(new RdhProperty("remoteFolder:password", encodeGwpwes002(user.getFolderLoginPassword())));
							vc.add(new RdhProperty("remoteFolder:passwordEncoding", RdhPropForUserEntry.GWPWES002));
						}
						vc.add(new RdhProperty("remoteFolder:path", user.getFolderPath()));
						vc.add(new RdhProperty("remoteFolder:serverName", user.getFolderServerName()));
						vc.add(new RdhProperty("remoteFolder:port", String.valueOf(user.getFolderPort())));
						if( null != user.getFolderProtocol() ) {
							vc.add(new RdhProperty("remoteFolder:type", user.getFolderProtocol().toString()));
						}
						// A null folder selection is sent as an empty string rather than being
						// left out.
						vc.add(new RdhProperty("remoteFolder:select", (null == user.getFolderSelect() ? "" : user.getFolderSelect().toString())));
						// Character encoding is sent only for FTP folders that have one set.
						if( UserEntry.FolderProtocol.FTP.equals(user.getFolderProtocol()) && null != user.getFolderCharacter() ) {
							vc.add(new RdhProperty("remoteFolder:characterEncoding", user.getFolderCharacter().toString()));
						}
						if( cap.isRemoteFolderLogonModeSupported() && null != user.getFolderLogon()) {
							vc.add(new RdhProperty("remoteFolder:logonMode", user.getFolderLogon().toString()));
						}
					}
				}
			}
			// SMTP, LDAP, protect-code and login properties are written only for the owner ACLs,
			// matching what the reader requests.
			if (QueryByAcl.OWNER.equals(user.getSpecifiedAcl()) || QueryByAcl.OWNER_GROUP.equals(user.getSpecifiedAcl())){
				if(cap.getMaxSmtpUser() != 0){
					vc.add(new RdhProperty("smtp:", user.isSmtpEnabled() ? TRUE : FALSE));
					if(user.isSmtpEnabled()){
						vc.add(new RdhProperty("smtp:accountName",user.getSmtpLoginUserName()));
						if( null != user.getSmtpLoginPassword()) {
							vc.add(new RdhProperty("smtp:password", encodeGwpwes002(user.getSmtpLoginPassword())));
							vc.add(new RdhProperty("smtp:passwordEncoding", UdirectoryServiceStub.RdhPropForUserEntry.GWPWES002));
						}
						if( null != user.getSmtpSelect() ) {
							vc.add(new RdhProperty("smtp:select", user.getSmtpSelect().toString()));
						}
					}
				}
				if(cap.getMaxLdapUser() != 0){
					vc.add(new RdhProperty("ldap:", user.isLdapEnabled()?TRUE:FALSE));
					if(user.isLdapEnabled()){
						vc.add(new RdhProperty("ldap:accountName", user.getLdapLoginUserName()));
						if( null != user.getLdapLoginPassword() ) {
							vc.add(new RdhProperty("ldap:password", encodeGwpwes002(user.getLdapLoginPassword())));
							vc.add(new RdhProperty("ldap:passwordEncoding", UdirectoryServiceStub.RdhPropForUserEntry.GWPWES002));
						}
						if( null != user.getLdapSelect() ) {
							vc.add(new RdhProperty("ldap:select", user.getLdapSelect().toString()));
						}
					}
				}
				if( 0 != cap.getMaxProtectcodeUser()){
					vc.add(new RdhProperty("password:", user.isProtectCodeEnabled() ? TRUE : FALSE));
					if ( user.isProtectCodeEnabled() ) {
						if ( null != user.getInsideProtectCode() ) {
							vc.add(new RdhProperty("password:password", encodeGwpwes002(user.getProtectCode())));
							vc.add(new RdhProperty("password:passwordEncoding", RdhPropForUserEntry.GWPWES002));
						}
						vc.add(new RdhProperty("password:usedForMailSender", (user.isProtectCodeForMailSender() ? TRUE : FALSE)));
						vc.add(new RdhProperty("password:usedForRemoteFolder", (user.isProtectCodeForRemoteFolder() ? TRUE : FALSE)));
					}
				}
				
				// The login flag is always sent; the name and password follow only when login is
				// enabled.
				vc.add(new RdhProperty("auth:", user.isLoginEnabled() ? TRUE : FALSE));
				if (user.isLoginEnabled()) {
					vc.add(new RdhProperty("auth:name", user.getLoginName()));
					String pwdTmp = user.getLoginPassword();
					// For a new entry, which has an empty ID, a missing login password is sent as
					// an encoded empty string. For an existing entry a missing password is left
					// out of the request.
					if("".equals(user.getId()) && (null == pwdTmp)) {
						pwdTmp = "";
					}
					if ( null != pwdTmp ) {
						vc.add(new RdhProperty("auth:password", encodeGwpwes002(pwdTmp)));
						vc.add(new RdhProperty("auth:passwordEncoding", UdirectoryServiceStub.RdhPropForUserEntry.GWPWES002));
					}
				}
			}
		}
		void add(RdhProperty prop){
			vc.addElement(prop);
		}
		void removeAll(){
			vc.removeAllElements();
		}
		RdhProperty[] getProperties(){
			return (RdhProperty[])vc.toArray(new RdhProperty[vc.size()]);
		}
    }
}
