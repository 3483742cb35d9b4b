/*
 * Manages one session with the device at ipAddr. The open methods validate their arguments and
 * store the credentials, time limit and mode, then pass this object to the
 * DeviceManagementService. isOpened becomes true only in openService, which hands those stored
 * fields to dss.openSession, so they must be set before dms.open runs. The accessors share one
 * stub and a lazily fetched list of object class names; close drops that list so the next session
 * fetches it again.
 */
package jp.co.velralio.dip.devicemanagement;

import java.net.PasswordAuthentication;

import jp.co.velralio.dip.logging.LogHelper;
import jp.co.velralio.dip.opt.net.http.SSLSetting;

class DeviceConfigurationImpl implements DeviceConfiguration {
        
        private final String ipAddr;
        private final DeviceManagementServiceStub dss;
        private final DeviceManagementService dms;

        /**
         * Written by open and read by openService. closeService resets them to null, 0, null and
         * false.
         */
        private volatile PasswordAuthentication auth = null;
        private volatile int timeLimit = 0;
        private volatile OpenMode mode = null;
        private volatile boolean isOpened = false;
        /**
         * Object class names from dss.getObjectClassList, fetched by whichever accessor runs first
         * while the field is null, then shared by all accessors until close resets it to null.
         */
        private String[] objectClasses;

        private final SSLSetting sslSetting;

        /**
         * loadClass turns a missing class into NoClassDefFoundError, so a failed lookup stops
         * class initialisation instead of leaving a null logger.
         */
        private static final LogHelper LOG = new LogHelper(loadClass("jp.co.velralio.dip.devicemanagement.DeviceConfigurationImpl"));

        DeviceConfigurationImpl(String ipAddr, DeviceManagementService dms, SSLSetting sslSetting) throws DeviceManagementException {
                this.ipAddr = ipAddr;
                this.dms = dms;
                this.sslSetting = sslSetting;
                // One stub per instance, bound to ipAddr and sslSetting; every session call and
                // every object returned by the accessors goes through it.
                this.dss = new DeviceManagementServiceStub(ipAddr,sslSetting);
        }

        public synchronized void open(PasswordAuthentication auth, int timeLimit, OpenMode mode) throws DeviceManagementException {
                LOG.apiBegin("open(auth,timeLimit,mode)", ""); 
                // The null check comes before the isOpened check, so a null argument throws
                // IllegalArgumentException even while a session is open.
                if(null == auth || null == mode){
                        throw new IllegalArgumentException("illegal UserAuthentication or OpenMode.");
                }

                if (isOpened) {
                        throw new IllegalStateException("service is already opened.");
                }

                this.auth = auth;
                this.timeLimit = timeLimit;
                this.mode = mode;

                // The fields are assigned above before this call, because openService reads them
                // when the session is actually opened.
                this.dms.open(this, mode);
                
                LOG.apiEnd("open(auth,timeLimit,mode)", "return isOpened: " + isOpened);
        }

        public synchronized void open(int timeLimit, OpenMode mode) throws DeviceManagementException {
                LOG.apiBegin("open(timeLimit,mode)", "");

                // The credentials come from the current login user rather than from the caller;
                // the method fails with UnsupportedOperationException when the service reports no
                // support.
                if (!this.dms.isLoginUserSupported()) {
                        throw new UnsupportedOperationException("login user function is not supported.");
                } else {
                        PasswordAuthentication loginAuth;
                        try {
                                LoginUser loginUser = new LoginUser();
                                loginAuth = loginUser.getPasswordAuthentication();
                                // A lookup that returns no credentials is reported as
                                // ERROR_CODE_LOGIN_USER_NOT_FOUND (11).
                                if (loginAuth == null) {
                                        throw new DeviceManagementException(DeviceManagementException.ERROR_CODE_LOGIN_USER_NOT_FOUND);
                                }
                        } catch (LoginUserException e) {
                                // The exception constructor turns the LoginUserException reason
                                // into a code: not found gives 11, busy gives 2, and anything else
                                // gives 1.
                                throw new DeviceManagementException(e);
                        }
                        // the login user's credentials are not kept after the session has been opened
                        try {
                                this.open(loginAuth, timeLimit, mode);
                        } finally {
                                // Runs whether open succeeds or throws, so objects from later
                                // getAccessControl calls receive a null auth.
                                this.auth = null;
                        }
                } 

                LOG.apiEnd("open(timeLimit,mode)", "return isLoginUserOpened: " + isOpened);
        }

        public synchronized void close() throws DeviceManagementException {
                LOG.apiBegin("close", "");

                // close is allowed only after a successful open; calling it twice throws
                // IllegalStateException on the second call.
                if (!isOpened) {
                        throw new IllegalStateException("service is not opened yet.");
                }
                this.dms.close(this, this.mode);
                // The next session may expose different object classes, so the cached list is
                // dropped here.
                clearObjectClasses();
                LOG.apiEnd("close", "return isOpened: " + isOpened);
        }

        protected void openService() throws DeviceManagementException {
                dss.openSession(auth, timeLimit, mode);
                isOpened = true;
        }

        protected void closeService() throws DeviceManagementException {
                // The state is cleared before closeSession, so the instance reads as closed and
                // can be opened again even when closeSession throws.
                auth = null;
                timeLimit = 0;
                mode = null;
                isOpened = false;
                try {
                        dss.closeSession();
                } catch (DeviceManagementException e) {
                        // An internal code of "404" is reported to callers as
                        // ERROR_CODE_SYSTEM_ERROR (1); every other error is rethrown with its code
                        // unchanged.
                        if (e.getInternalErrorCode().equals("404")) {
                                e.setErrorCode(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR);
                        }
                        throw e;
                }
        }

        public AccessControl getAccessControl() throws DeviceManagementException {
                LOG.apiBegin("getAccessControl" , "");
                if (null==objectClasses){
                        objectClasses = dss.getObjectClassList();
                } 
                // Passes the auth currently held, so what AccessControl receives depends on which
                // open variant was used.
                AccessControl ac = new AccessControl(dss, ipAddr, auth, sslSetting, objectClasses);
                LOG.apiEnd("getAccessControl","");
                return ac;
        }

        public Counter getCounter() {
                // Counter needs only the stub, not the object class list.
                return new Counter(dss);
        }

        public ExternalDirectory getExternalDirectory() throws DeviceManagementException {
                if (null==objectClasses){
                        objectClasses = dss.getObjectClassList();
                }

                return new ExternalDirectory(dss, objectClasses);
        }
        
        public Capture getCapture() throws DeviceManagementException {
                if (null==objectClasses){
                        objectClasses = dss.getObjectClassList();
                }
               // Guards against the stub returning null; in that case, or when "capture" is not
               // listed, the method returns null instead of throwing.
               if (null != objectClasses){
                        for (int i =0;i< objectClasses.length;i++){
                                if (objectClasses[i].equals("capture")){
                                        return new Capture(dss);
                                }
                        }
                }
                return null;
        }

        public Delivery getDelivery() throws DeviceManagementException {
                if (null==objectClasses){
                        objectClasses = dss.getObjectClassList();
                }
               if (null != objectClasses){
                        for (int i =0;i< objectClasses.length;i++){
                                // Same rule as getCapture: the method returns a Delivery only if
                                // "delivery" appears in the list, otherwise null.
                                if (objectClasses[i].equals("delivery")){
                                        return new Delivery(dss);
                                }
                        }
                }
                return null;

        }
        public SystemCommon getSystemCommon() throws DeviceManagementException {
                LOG.apiBegin("getSystemCommon","");
                if (null==objectClasses){
                        objectClasses = dss.getObjectClassList();
                }
                SystemCommon sc = new SystemCommon(dss,objectClasses);
                LOG.apiEnd("getSystemCommon","");
                return sc;

        }
        public Network getNetwork() throws DeviceManagementException {
                LOG.apiBegin("getNetwork","");
                if (null==objectClasses){
                        objectClasses = dss.getObjectClassList();
                }
                Network n = new Network(dss,objectClasses);
                LOG.apiEnd("getNetwork","");
                return n;
        }

        public Printer getPrinter() throws DeviceManagementException {
                LOG.apiBegin("getPrinter","");
                if (null==objectClasses){
                        objectClasses = dss.getObjectClassList();
                }
                Printer p = new Printer(dss,objectClasses);
                LOG.apiEnd("getPrinter","");
                return p;
        }

        private void clearObjectClasses(){
                objectClasses = null;
        }

		/**
		 * Resolves a class by name and rethrows ClassNotFoundException as NoClassDefFoundError, so
		 * the field initialiser that uses it needs no checked-exception handling.
		 */
		static Class loadClass(String className) {
			try {
				return Class.forName(className);
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

}
