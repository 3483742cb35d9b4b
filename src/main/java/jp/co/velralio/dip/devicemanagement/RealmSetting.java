/*
 * Reads and writes one of five Kerberos realm entries (realm name, KDC server name, domain) on a
 * device through the device management service. The static getInstance maps a realm number to an
 * object id, checks device support, then loads three fields into a new instance. Callers change
 * values through the setters, then call update with the same realm number, which sends all three
 * fields back in one updateObjectFieldList call.
 */
package jp.co.velralio.dip.devicemanagement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.velralio.dip.logging.LogHelper;
import jp.co.velralio.dip.opt.net.rdh.devicemanagement.RdhDmField;
import jp.co.velralio.dip.opt.net.rdh.devicemanagement.RdhDmFieldType;

/**
 * This class represents the KDC server information of a device.
 */
public class RealmSetting {

    /**
     * Lowest valid realm number; getInstance rejects anything below it, and it is the first key of
     * objectIdMap.
     */
    static final int REALM_NUMBER_MIN = 1;

    /**
     * Highest valid realm number, so valid numbers run 1 to 5 inclusive.
     */
    static final int REALM_NUMBER_MAX = 5;

    private final static LogHelper LOG = new LogHelper(RealmSetting.class);

    private String realmName = "";
    private String kdcServerName = "";
    private String domainName = "";

    /**
     * Maps each realm number 1 to 5 to its object id; any other number looks up to null.
     */
    private static Map objectIdMap = new HashMap();
    static {
        objectIdMap.put(new Integer(REALM_NUMBER_MIN), "system.userauthKerberosRealm:1");
        objectIdMap.put(new Integer(2), "system.userauthKerberosRealm:2");
        objectIdMap.put(new Integer(3), "system.userauthKerberosRealm:3");
        objectIdMap.put(new Integer(4), "system.userauthKerberosRealm:4");
        objectIdMap.put(new Integer(REALM_NUMBER_MAX), "system.userauthKerberosRealm:5");
    }

    /**
     * Creates the KDC server information.
     */
    public RealmSetting(String realmName, String kdcServerName, String domainName) {
        // Goes through the setters so a null argument is rejected here too; empty strings are
        // accepted.
        setRealmName(realmName);
        setKdcServerName(kdcServerName);
        setDomainName(domainName);
    }

    /**
     * Get the realm name.
     * @return realm name.
     */
    public String getRealmName() {
        return this.realmName;
    }

    /**
     * Get the KDC server name.
     * @return KDC server name.
     */
    public String getKdcServerName() {
        return this.kdcServerName;
    }

    /**
     * Get the domain name.
     * @return domain name.
     */
    public String getDomainName() {
        return this.domainName;
    }

    /**
     * Set the realm name.
     */
    public void setRealmName(String realmName) {
        if (realmName == null) {
            throw new IllegalArgumentException("illegal parameter is specified.");
        }
        this.realmName = realmName;
    }

    /**
     * Set the KDC server name.
     */
    public void setKdcServerName(String kdcServerName) {
        if (kdcServerName == null) {
            throw new IllegalArgumentException("illegal parameter is specified.");
        }
        this.kdcServerName = kdcServerName;
    }

    /**
     * Set the domain name.
     */
    public void setDomainName(String domainName) {
        if (domainName == null) {
            throw new IllegalArgumentException("illegal parameter is specified.");
        }
        this.domainName = domainName;
    }

    /**
     * Checks whether the device supports the KDC server information setting function.
     */
    static boolean isSupported(DeviceManagementServiceStub deviceManagementServiceStub, String[] objectClasses) throws DeviceManagementException {
        // Support is probed with realm 1's object id only, as a proxy for the whole realm object
        // class.
        final DeviceManagementObject deviceManagementObject = new DeviceManagementObject(deviceManagementServiceStub, "system.userauthKerberosRealm", "system.userauthKerberosRealm:1");
        return deviceManagementObject.isObjectSupported(objectClasses);
    }

    /**
     * Get the KDC server information.
     * @param realmNo KDC server information number.
     */
    static RealmSetting getInstance(DeviceManagementServiceStub deviceManagementServiceStub, String[] objectClasses, int realmNo) throws DeviceManagementException {

        // The id is looked up before the range check, so for example realmNo 7 builds the object
        // with a null id; the support check also runs first, so an unsupported device throws
        // UnsupportedOperationException whatever the number.
        final DeviceManagementObject deviceManagementObject = new DeviceManagementObject(deviceManagementServiceStub, "system.userauthKerberosRealm", (String) objectIdMap.get(new Integer(realmNo)));

        if (! deviceManagementObject.isObjectSupported(objectClasses)) {
            throw new UnsupportedOperationException("realm setting function is not supported.");
        }

        if (realmNo < REALM_NUMBER_MIN || REALM_NUMBER_MAX < realmNo) {
            throw new IllegalArgumentException("no such a realm setting number.");
        }

        // The device field for the domain is named "domain", not "domainName"; update writes the
        // same name.
        final String realmName = deviceManagementObject.getFieldValue("realmName");
        final String kdcServerName = deviceManagementObject.getFieldValue("kdcServerName");
        final String domainName = deviceManagementObject.getFieldValue("domain");

        // A field the device did not return comes back null, and any one missing is reported as a
        // system error rather than defaulted to an empty string.
        if (realmName == null || kdcServerName == null || domainName == null) {
            throw new DeviceManagementException(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR);
        }

        return new RealmSetting(realmName, kdcServerName, domainName);
    }

    /**
     * Set the KDC server information for the device. 
     * @param realmNo KDC server information number.
     */
    void update(DeviceManagementServiceStub deviceManagementServiceStub, int realmNo) throws DeviceManagementException {

        // realmNo is not range-checked here, so it must be 1 to 5; any other number gives a null
        // object id in the call below.
        List list = new ArrayList();
        list.add(new RdhDmField("realmName", getRealmName(), RdhDmFieldType.DM_FIELD_STRING));
        list.add(new RdhDmField("kdcServerName", getKdcServerName(), RdhDmFieldType.DM_FIELD_STRING));
        list.add(new RdhDmField("domain", getDomainName(), RdhDmFieldType.DM_FIELD_STRING));

        // If updateObjectFieldList throws, the matching wsReturn line is not logged.
        LOG.wsCall("update", "updateObjectFieldList");
        deviceManagementServiceStub.updateObjectFieldList("system.userauthKerberosRealm", (String) objectIdMap.get(new Integer(realmNo)), list);
        LOG.wsReturn("update", "updateObjectFieldList");
    }
}
