/*
 * Carries a numeric error code in the range 0 to 13, an internal code string and an optional
 * source throwable. Some constructors set the code directly. Others keep only the source and leave
 * it to the decideErrorCodeBy methods, which must run after source is set. setErrorCode clamps any
 * out-of-range value to ERROR_CODE_SYSTEM_ERROR. commonExceptionMap maps exact exception classes
 * to codes for decideErrorCodeByException.
 */
package jp.co.velralio.dip.devicemanagement;

import java.util.HashMap;
import java.util.Map;

import jp.co.velralio.dip.ksoap2.SoapFault;
import jp.co.velralio.dip.opt.net.soap.SoapException;
import jp.co.velralio.dsdk.auth.info.UserInfoVasAccess;

public class DeviceManagementException extends Exception {
        
        //error code for system error
        public static final int ERROR_CODE_UNKNOWN_ERROR = 0;
        public static final int ERROR_CODE_SYSTEM_ERROR = 1;
		public static final int ERROR_CODE_SYSTEM_BUSY = 2;
		
        //error code for authentication
        public static final int ERROR_CODE_AUTHENTICATION_FAILED = 3;

        //error code for permission
        public static final int ERROR_CODE_PERMISSION_DENIED = 4;

        //error code for service availability
        public static final int ERROR_CODE_SERVICE_UNAVAILABLE = 5;
        public static final int ERROR_CODE_OPEN_TIMEOUT = 6;
        public static final int ERROR_CODE_CONNECT_ERROR = 7;
        public static final int ERROR_CODE_SSL_AUTHENTICATION_FAILED = 8;
        
        //error code for data entry
        public static final int ERROR_CODE_ENTRY_FULL = 9;
        public static final int ERROR_CODE_ENTRY_NOT_FOUND = 10;
        
        public static final int ERROR_CODE_LOGIN_USER_NOT_FOUND = 11;
        
        public static final int ERROR_CODE_SYSTEM_REBOOT_REJECTED = 12;

        public static final int ERROR_CODE_NO_MEMORY = 13;

        //constant to check allow error codes
        private static final int ERROR_CODE_MAX_VALUE = ERROR_CODE_NO_MEMORY;
        
        /**
         * Package-visible and null unless code in the same package assigns it.
         */
        SoapFault soapFault = null;

        /**
         * Stays 0 (ERROR_CODE_UNKNOWN_ERROR) for the constructors that never call setErrorCode.
         */
        private int errorCode = 0;

        /**
         * Empty unless set through the two-argument String constructor;
         * DeviceConfigurationImpl.closeService compares it with "404".
         */
        private String internalErrorCode = "";

        private Throwable source = null;

		public Throwable getSource() {
			return source;
		}

        /**
         * Keys are exact Class objects and values are Integer codes. Because the lookup uses
         * getClass(), a subclass of a listed exception is not matched and falls back to
         * ERROR_CODE_SYSTEM_ERROR.
         */
        private static Map commonExceptionMap = new HashMap();
        
        static {
                // Each class is loaded through loadClass, so a missing one fails class
                // initialisation with NoClassDefFoundError.
                commonExceptionMap.put(loadClass("java.net.MalformedURLException"),new Integer(ERROR_CODE_SYSTEM_ERROR));
                commonExceptionMap.put(loadClass("java.net.ConnectException"), new Integer(ERROR_CODE_CONNECT_ERROR));
                commonExceptionMap.put(loadClass("javax.net.ssl.SSLHandshakeException"), new Integer(ERROR_CODE_SSL_AUTHENTICATION_FAILED));
                commonExceptionMap.put(loadClass("javax.net.ssl.SSLKeyException"), new Integer(ERROR_CODE_SSL_AUTHENTICATION_FAILED));
                commonExceptionMap.put(loadClass("javax.net.ssl.SSLPeerUnverifiedException"), new Integer(ERROR_CODE_SSL_AUTHENTICATION_FAILED));
                commonExceptionMap.put(loadClass("javax.net.ssl.SSLProtocolException"), new Integer(ERROR_CODE_SSL_AUTHENTICATION_FAILED));
                commonExceptionMap.put(loadClass("java.security.KeyManagementException"), new Integer(ERROR_CODE_SSL_AUTHENTICATION_FAILED));
                commonExceptionMap.put(loadClass("java.security.NoSuchAlgorithmException"), new Integer(ERROR_CODE_SYSTEM_ERROR));
        }

        public DeviceManagementException(){
                this((String) null);
        }

        public DeviceManagementException(String s){
                // A null message becomes "" so getMessage never returns null for these two
                // constructors.
                super(s == null ? "" : s);
        }

        protected DeviceManagementException(Throwable e){
                // The message is the class name and message joined by ":"; for example, a
                // ConnectException with message "refused" gives
                // "java.net.ConnectException:refused". The code stays 0 until a decide method
                // runs.
                super(e != null ? e.getClass().getName() + ":" + e.getMessage() : "");
                source = e;
        }

        protected DeviceManagementException(String s, String internalErrorCode){
                super(s);
                this.internalErrorCode = internalErrorCode;
        }
        
        protected DeviceManagementException(SoapException e){
                // This constructor sets no code; decideErrorCodeBySoapException reads the source
                // stored here.
                super(e.getMessage() + ":" + "SOAP Service is not ready.");
                source = e;
        }

        /**
         * The superclass no-argument constructor leaves the message null here, unlike the String
         * constructors.
         */
        DeviceManagementException(Exception e, int errorCode){
                source = e;
                setErrorCode(errorCode);
        }

        DeviceManagementException(int errorCode){
                setErrorCode(errorCode);
        }
        
        DeviceManagementException(LoginUserException e){
                source = e;
                decideErrorCodeByLoginUserException(e);
        }

        private void decideErrorCodeByLoginUserException(LoginUserException loginUserException) {
                // Reasons compare by ==, so only the two listed values get specific codes; every
                // other reason maps to ERROR_CODE_SYSTEM_ERROR (1).
                if (loginUserException.getReason() == UserInfoVasAccess.SDK_USR_NOTEXIST) {
                        setErrorCode(ERROR_CODE_LOGIN_USER_NOT_FOUND);
                } else if (loginUserException.getReason() == UserInfoVasAccess.SDK_USR_BUSY) {
                        setErrorCode(ERROR_CODE_SYSTEM_BUSY);
                } else {
                        setErrorCode(ERROR_CODE_SYSTEM_ERROR);
                }
        }

        public String getInternalErrorCode(){
                return this.internalErrorCode;
        }

        public int getErrorCode() {
                return this.errorCode;
        }

        protected void setErrorCode(int errorCode) {
                // Out-of-range values are clamped; for example 14 or -1 both store 1
                // (ERROR_CODE_SYSTEM_ERROR), while 13 is kept.
                if ((errorCode >= 0) && (errorCode <= ERROR_CODE_MAX_VALUE)) {
                        this.errorCode = errorCode;
                } else {
                        this.errorCode = ERROR_CODE_SYSTEM_ERROR;
                }
        }

        protected void decideErrorCodeBySoapException() {
                // Needs a source with a non-null message. Only an exact "SoapFault exception."
                // gives ERROR_CODE_CONNECT_ERROR (7); any other text gives 1.
                if (getSource().getMessage().equals("SoapFault exception.")) {
                        setErrorCode(ERROR_CODE_CONNECT_ERROR);
                } else {
                        setErrorCode(ERROR_CODE_SYSTEM_ERROR);
                }
        }

        protected void decideErrorCodeByException() {
                // Looks up the exact class of the source, for example an SSLHandshakeException
                // gives 8 and an unlisted class gives 1.
                Object o = commonExceptionMap.get(getSource().getClass());
                if (o != null) {
                        setErrorCode(((Integer) o).intValue());
                } else {
                        setErrorCode(ERROR_CODE_SYSTEM_ERROR);
                }
        }

		/**
		 * Rethrows ClassNotFoundException as NoClassDefFoundError so the static initialiser needs
		 * no checked-exception handling.
		 */
		static Class loadClass(String className) {
			try {
				return Class.forName(className);
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}
}
