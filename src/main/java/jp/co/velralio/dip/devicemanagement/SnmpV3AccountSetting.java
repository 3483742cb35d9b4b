package jp.co.velralio.dip.devicemanagement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.velralio.dip.logging.LogHelper;

/**
 * This Class represents the account information for support of SNMPv3.
 * 
 */
public class SnmpV3AccountSetting {
    
    /**
     * An instance of {@link DeviceManagementObject}, which is used to access the setting.
     */
    private final DeviceManagementObject snmpAccountDmo;
    
    /**
     * The value for the Administrator account, returned by
     * {@link #getAvailableAdministrators() getAvailableAdministrators()}.
     */
    public static final String ADMINISTRATOR = "administrator";
    
    /**
     * The value for the Machine Administrator account, returned by
     * {@link #getAvailableAdministrators() getAvailableAdministrators()}.
     */
    public static final String MACHINE_ADMINISTRATOR = "machineAdministrator";

    /**
     * The value for the Network Administrator account, returned by
     * {@link #getAvailableAdministrators() getAvailableAdministrators()}.
     */
    public static final String NETWORK_ADMINISTRATOR = "networkAdministrator";
    
    /**
     * These defaults stay in place for any field the device does not expose. The user account
     * stays "initial" with READ_ONLY, and each administrator access type stays READ_WRITE.
     */
    private String userAccountName = "initial";
    private AccessType userAccountAccessType = AccessType.READ_ONLY;
    /**
     * Passwords are held only in the encoded form that setUserAccount stores, and read() does not
     * fetch them. Until setUserAccount is called, update() sends empty strings.
     */
    private String authenticationPassword = "";
    private String encryptionPassword = "";
    private AccessType administratorAccountAccessType = AccessType.READ_WRITE;
    private AccessType machineAdministratorAccountAccessType = AccessType.READ_WRITE;
    private AccessType networkAdministratorAccountAccessType = AccessType.READ_WRITE;
    private final String[] objectClasses;
    
    private final static LogHelper LOG = new LogHelper(SnmpV3AccountSetting.class);
    
    /**
     * Builds an instance with the defaults and does not read from the device; getInstance() does
     * the reading.
     */
    public SnmpV3AccountSetting(Network network) {
        if (network == null) {
            throw new IllegalArgumentException("illegal parameter is specified.");
        }
        snmpAccountDmo = new DeviceManagementObject(network.getDeviceManagementServiceStub(), "network.snmpv3Account", "network.snmpv3Account:1");
        objectClasses = network.getObjectClasses();
    }
    
    /**
     * Get the administrators that can be set on this SnmpV3AccountSetting instance.
     * @return The administrator that can be set on this SnmpV3AccountSetting instance.
     */
    public String[] getAvailableAdministrators() throws DeviceManagementException{
        
        // Returns an empty array when the object class is not supported. An administrator is
        // listed only when its access-type field is present on the device, and every call queries
        // the device again.
        List availableAdministrators = new ArrayList();

        if (snmpAccountDmo.isObjectSupported(objectClasses)) {
            if (snmpAccountDmo.getFieldValue("accessTypeOfAdministrator") != null) {
                availableAdministrators.add(ADMINISTRATOR);
            }

            if (snmpAccountDmo.getFieldValue("accessTypeOfMachineAdmin") != null) {
                availableAdministrators.add(MACHINE_ADMINISTRATOR);
            }
            
            if (snmpAccountDmo.getFieldValue("accessTypeOfNetworkAdmin") != null) {
                availableAdministrators.add(NETWORK_ADMINISTRATOR);
            }
        }
        
        return GWUtil.listToStringArray(availableAdministrators);
    }

    /** 
     * Get the user account name.
     * @return the user account name.
     */
    public String getUserAccountName() {
        return userAccountName;
    }

    /**
     * Get the access type of the user account.
     * @return the access type of the user Account.
     */
    public AccessType getUserAccountAccessType() {
        return userAccountAccessType;
    }

    /**
     * Set the user account.
     * @param userAccountName the user account name.
     * @param authenticationPassword the password used for authentication.
     * @param encryptionPassword the password used for encryption.
     * @param userAccountAccessType the access type of the user account.
     */
    public void setUserAccount(String userAccountName, String authenticationPassword, String encryptionPassword, AccessType userAccountAccessType) {
        // All four arguments are required. A single null rejects the whole call before any field
        // changes.
        if (userAccountName == null || authenticationPassword == null || encryptionPassword == null || userAccountAccessType == null) {
            throw new IllegalArgumentException("illegal parameter is specified.");
        }
        this.userAccountName = userAccountName;
        // Both passwords are stored in encoded form, and this class has no getter that returns
        // them.
        this.authenticationPassword = GWUtil.getBase64EncodeForGW(authenticationPassword);
        this.encryptionPassword = GWUtil.getBase64EncodeForGW(encryptionPassword);
        this.userAccountAccessType = userAccountAccessType;
    }

    /**
     * Get the access type of the Administrator account.
     * @return the access type of the Administrator account.
     */
    public AccessType getAdministratorAccountAccessType() {
        return administratorAccountAccessType;
    }

    /**
     * Get the access type of the Machine Administrator account.
     * @return the access type of the Machine Administrator account.
     */
    public AccessType getMachineAdministratorAccountAccessType() {
        return machineAdministratorAccountAccessType;
    }

    /**
     * Get the access type of the Network Administrator account.
     * @return the access type of the Network Administrator account.
     */
    public AccessType getNetworkAdministratorAccountAccessType() {
        return networkAdministratorAccountAccessType;
    }

    /**
     * Set the access type of the Administrator.
     * @param administratorAccountAccessType access type of the Administrator account.
     */
    public void setAdministratorAccountAccessType(AccessType administratorAccountAccessType) {
        if (administratorAccountAccessType == null) {
            throw new IllegalArgumentException("illegal parameter is specified.");
        }
        this.administratorAccountAccessType = administratorAccountAccessType;
    }

    /**
     * Set the access type of the Machine Administrator.
     * @param machineAdministratorAccountAccessType access type of the Machine Administrator account.
     */
    public void setMachineAdministratorAccountAccessType(AccessType machineAdministratorAccountAccessType) {
        if (machineAdministratorAccountAccessType == null) {
            throw new IllegalArgumentException("illegal parameter is specified.");
        }
        this.machineAdministratorAccountAccessType = machineAdministratorAccountAccessType;
    }

    /**
     * Set the access type of the Network Administrator.
     * @param networkAdministratorAccountAccessType access type of the Network Administrator account.
     */
    public void setNetworkAdministratorAccountAccessType(AccessType networkAdministratorAccountAccessType) {
        if (networkAdministratorAccountAccessType == null) {
            throw new IllegalArgumentException("illegal parameter is specified.");
        }
        this.networkAdministratorAccountAccessType = networkAdministratorAccountAccessType;
    }

    /**
     * Get the account information from the device.
     */
    static SnmpV3AccountSetting getInstance(Network network) throws DeviceManagementException {
        LOG.wsCall("getInstance", "");
       
        final SnmpV3AccountSetting snmpV3AccountSetting = new SnmpV3AccountSetting(network);
        snmpV3AccountSetting.read();

        LOG.wsReturn("getInstance", "");
        return snmpV3AccountSetting;
    }

    /**
     * The user account is read before the administrators. Either step can throw
     * DeviceManagementException(1), and getInstance then returns no instance.
     */
    private void read() throws DeviceManagementException {

        readUserAccountInformation();
        readAccessTypeOfAdministrators();
    }

    private void readUserAccountInformation() throws DeviceManagementException{
        
        // The user account counts as accessible only when the device returns "accountOfUser".
        // Otherwise the defaults are kept.
        if (isUserAccountInformationAccessible()) {
            final String userAccountName = snmpAccountDmo.getFieldValue("accountOfUser");
            final AccessType userAccountAccessType = AccessType.getAccessTypeByString(snmpAccountDmo.getFieldValue("accessTypeOfUser"));
            // A present name with an unrecognised access-type string is treated as a device error.
            if (userAccountName == null || userAccountAccessType == null) {
                throw new DeviceManagementException(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR);
            }

            this.userAccountName = userAccountName;
            this.userAccountAccessType =userAccountAccessType;
        }
    }

    private void readAccessTypeOfAdministrators() throws DeviceManagementException{
        
        // update() uses the same list, so reading and writing cover the same administrator fields.
        List administrators = Arrays.asList(getAvailableAdministrators());

        if (administrators.contains(ADMINISTRATOR)) {
            setAdministratorAccountAccessType(readAccessType("accessTypeOfAdministrator"));
        }

        if (administrators.contains(MACHINE_ADMINISTRATOR)) {
            setMachineAdministratorAccountAccessType(readAccessType("accessTypeOfMachineAdmin"));
        }

        if (administrators.contains(NETWORK_ADMINISTRATOR)) {
            setNetworkAdministratorAccountAccessType(readAccessType("accessTypeOfNetworkAdmin"));
        }
    }

    private AccessType readAccessType(String accessTypeFieldName) throws DeviceManagementException{
        
        final AccessType accessType = AccessType.getAccessTypeByString(snmpAccountDmo.getFieldValue(accessTypeFieldName));
            if (accessType == null) {
                throw new DeviceManagementException(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR);
            }
        return accessType;
    }
    
    /**
     * Queries the device each time it is called, from both read() and update().
     */
    private boolean isUserAccountInformationAccessible() throws DeviceManagementException{
            
        return snmpAccountDmo.getFieldValue("accountOfUser") != null;
    }
    
    /**
     * Register the user information and set the access type of the Administrator to the device.
     */
    void update(DeviceManagementServiceStub deviceManagementServiceStub) throws DeviceManagementException {

        // All fields go to the device in one updateObjectFieldList call. The list is empty when
        // the device exposes none of these fields.
        final ArrayList fieldList = new ArrayList();

        writeUserAccountInformation(fieldList, deviceManagementServiceStub);
        writeAccessTypeOfAdministrators(fieldList, deviceManagementServiceStub);
      
        LOG.wsCall("update", "updateObjectFieldList");
        deviceManagementServiceStub.updateObjectFieldList("network.snmpv3Account", "network.snmpv3Account:1", fieldList);
        LOG.wsReturn("update", "updateObjectFieldList");
    }

    private void writeUserAccountInformation(List fieldList, DeviceManagementServiceStub deviceManagementServiceStub) throws DeviceManagementException {

        // Uses the same check as reading. When the device has no user account field, the name,
        // access type and passwords are not sent, even if setUserAccount was called.
        if (isUserAccountInformationAccessible()) {
            fieldList.add(deviceManagementServiceStub.createStringRdhDmField("accountOfUser", getUserAccountName()));
            // toString() gives strings such as "Read-Only", the same strings getAccessTypeByString
            // parses back.
            fieldList.add(deviceManagementServiceStub.createEnumRdhDmField("accessTypeOfUser", getUserAccountAccessType().toString()));
            fieldList.add(deviceManagementServiceStub.createPasswordRdhDmField("authenticationPasswordOfUser", authenticationPassword));
            fieldList.add(deviceManagementServiceStub.createPasswordRdhDmField("encryptionPasswordOfUser", encryptionPassword));
        }
    }

    private void writeAccessTypeOfAdministrators(List fieldList, DeviceManagementServiceStub deviceManagementServiceStub) throws DeviceManagementException {

        final List administrators = Arrays.asList(getAvailableAdministrators());

        if (administrators.contains(ADMINISTRATOR)) {
            fieldList.add(deviceManagementServiceStub.createEnumRdhDmField("accessTypeOfAdministrator", getAdministratorAccountAccessType().toString()));
        }

        if (administrators.contains(MACHINE_ADMINISTRATOR)) {
            fieldList.add(deviceManagementServiceStub.createEnumRdhDmField("accessTypeOfMachineAdmin", getMachineAdministratorAccountAccessType().toString()));
        }

        if (administrators.contains(NETWORK_ADMINISTRATOR)) {
            fieldList.add(deviceManagementServiceStub.createEnumRdhDmField("accessTypeOfNetworkAdmin", getNetworkAdministratorAccountAccessType().toString()));
        }
    }
      
    /**
     * The class to represent the access type.
     */
    public static class AccessType {

        /**
         * The constructor is private, so the four constants are the only instances, and
         * getAccessTypeByString returns those same objects.
         */
        private final String type;

        private static final String TYPE_READ_ONLY = "Read-Only";

        private static final String TYPE_WRITE_ONLY = "Write-Only";

        private static final String TYPE_READ_WRITE = "Read-Write";

        private static final String TYPE_NOT_ACCESSIBLE = "Not-Accessible";

        private AccessType(String type) {
            this.type = type;
        }

        /**
         * Read-Only
         */
        public static final AccessType READ_ONLY = new AccessType(TYPE_READ_ONLY);

        /**
         * Write-Only
         */
        public static final AccessType WRITE_ONLY = new AccessType(TYPE_WRITE_ONLY);

        /**
         * Read-Write
         */
        public static final AccessType READ_WRITE = new AccessType(TYPE_READ_WRITE);

        /**
         * Not-Accessible
         */
        public static final AccessType NOT_ACCESSIBLE = new AccessType(TYPE_NOT_ACCESSIBLE);

        /**
         * @return String expression of the access type.
         */
        public String toString() {
            return type;
        }

        // Returns null for an unknown or missing value.
        static AccessType getAccessTypeByString(String type) {
            // Matching is exact and case-sensitive. "read-only" and null both fall through to
            // null.
            if (TYPE_READ_ONLY.equals(type)) {
                return READ_ONLY;
            } else if (TYPE_WRITE_ONLY.equals(type)) {
                return WRITE_ONLY;
            } else if (TYPE_READ_WRITE.equals(type)) {
                return READ_WRITE;
            } else if (TYPE_NOT_ACCESSIBLE.equals(type)) {
                return NOT_ACCESSIBLE;
            } else {
                return null;
            }
        }
    }
}
