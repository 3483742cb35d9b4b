package jp.co.velralio.dip.devicemanagement;

import java.util.ArrayList;
import java.util.List;

import jp.co.velralio.dip.logging.LogHelper;

/**
 * This Class represents the basic information setting for support of SNMP.
 *
 */
public class SnmpV3CommonSetting {

    /**
     * These are the defaults of a new instance. getInstance() overwrites both from the device.
     */
    private boolean snmpFunctionEnabled = true;
    private AuthenticationAlgorithmType authenticationAlgorithm = AuthenticationAlgorithmType.MD5;

    private final static LogHelper LOG = new LogHelper(SnmpV3CommonSetting.class);

    /**
     * Checks the state of the SNMP function.
     */
    public boolean isSnmpFunctionEnabled() {
        return snmpFunctionEnabled;
    }

    /**
     * Stop or start the SNMP function. If you want to change the state, you need to update the setting by calling the update() method.
     * @param snmpFunctionEnabled "true" to start the SNMP function, "false" to stop it.
     */
    public void setSnmpFunctionEnabled(boolean snmpFunctionEnabled) {
        this.snmpFunctionEnabled = snmpFunctionEnabled;
    }

    /**
     * Get the hashing algorithm used for authentication.
     */
    public AuthenticationAlgorithmType getAuthenticationAlgorithm() {
        return authenticationAlgorithm;
    }

    /**
     * Set the hashing algorithm used for authentication.
     * @param authenticationAlgorithm the hashing algorithm used for authentication.
     */
    public void setAuthenticationAlgorithm(AuthenticationAlgorithmType authenticationAlgorithm) {
        if (authenticationAlgorithm == null) {
            throw new IllegalArgumentException("illegal parameter is specified.");
        }
        this.authenticationAlgorithm = authenticationAlgorithm;
    }

    /**
     * Checks whether the device supports a basic information setting function of the SNMP.
     */
    static boolean isSupported(DeviceManagementServiceStub stub, String[] objectClasses){
        // This checks only that the object class exists; no device object is built, unlike the
        // other settings classes.
        return stub.isObjectClassExist(objectClasses, "network.snmpv3Common");
    }

    /**
     * Get the basic information of the SNMP from the device.
     */
    static SnmpV3CommonSetting getInstance(Network network) throws DeviceManagementException {

        LOG.wsCall("getInstance", "");

        final DeviceManagementObject deviceManagementObject = new DeviceManagementObject(network.getDeviceManagementServiceStub(), "network.snmpv3Common", "network.snmpv3Common:1");

        final SnmpV3CommonSetting snmpV3CommonSetting = new SnmpV3CommonSetting();
        snmpV3CommonSetting.setSnmpFunctionEnabled(deviceManagementObject.getBooleanFieldValue("snmpv3Enabled"));
        final AuthenticationAlgorithmType authenticationAlgorithmType = AuthenticationAlgorithmType.getauthenticationAlgorithmByString(deviceManagementObject.getFieldValue("authenticationAlgorithm"));
        // A missing or unrecognised algorithm string is reported as DeviceManagementException(1).
        // Passing it on would make the setter throw IllegalArgumentException instead.
        if (authenticationAlgorithmType == null) {
            throw new DeviceManagementException(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR);
        }
        snmpV3CommonSetting.setAuthenticationAlgorithm(authenticationAlgorithmType);

        LOG.wsReturn("getInstance", "");

        return snmpV3CommonSetting;
    }

    /**
     * Set the basic information of the SNMP to the device.
     */
    void update(DeviceManagementServiceStub deviceManagementServiceStub) throws DeviceManagementException {

        final List fieldList = new ArrayList();
        // Both fields are always sent together, so update() also rewrites the algorithm when only
        // the enabled state changed.
        fieldList.add(deviceManagementServiceStub.createBooleanRdhDmField("snmpv3Enabled", isSnmpFunctionEnabled()));
        fieldList.add(deviceManagementServiceStub.createEnumRdhDmField("authenticationAlgorithm", getAuthenticationAlgorithm().toString()));

        LOG.wsCall("update", "updateObjectFieldList");
        deviceManagementServiceStub.updateObjectFieldList("network.snmpv3Common", "network.snmpv3Common:1", fieldList);
        LOG.wsReturn("update", "updateObjectFieldList");
    }
    
    /**
     * the class to specify the algorithm of hashing.
     */
    public static class AuthenticationAlgorithmType {

        /**
         * The constructor is private, so MD5 and SHA1 are the only instances and the lookup below
         * returns them.
         */
        private final String type;

        private static final String TYPE_MD5 = "MD5";

        private static final String TYPE_SHA1 = "SHA1";

        private AuthenticationAlgorithmType(String type) {
            this.type = type;
        }

        /**
         * use MD5.
         */
        public static final AuthenticationAlgorithmType MD5 = new AuthenticationAlgorithmType(TYPE_MD5);

        /**
         * use SHA1.
         */
        public static final AuthenticationAlgorithmType SHA1 = new AuthenticationAlgorithmType(TYPE_SHA1);

        /**
         * @return String expression of the authenticationAlgorithm.
         */
        public String toString() {
            return type;
        }

        // Returns null for an unknown or missing value.
        static AuthenticationAlgorithmType getauthenticationAlgorithmByString(String type) {

            // Matching is exact and case-sensitive, so "sha1" or "SHA-1" gives null, and
            // getInstance() then throws.
            if (TYPE_MD5.equals(type)) {
                return MD5;
            } else if (TYPE_SHA1.equals(type)) {
                return SHA1;
            } else {
                return null;
            }
        }
    }
}
