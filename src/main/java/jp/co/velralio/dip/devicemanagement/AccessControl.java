package jp.co.velralio.dip.devicemanagement;

import java.net.PasswordAuthentication;

import jp.co.velralio.dip.logging.LogHelper;
import jp.co.velralio.dip.opt.net.http.SSLSetting;

/**
 * Class acquiring/setting access control for a device.
 *
 */
public class AccessControl {

    /**A function constant that shows copy. */
    public static final int FUNCTION_COPY = 1;

    /**A function constant that shows print. */
    public static final int FUNCTION_PRINT = 2;

    /**A function constant that shows document server. */
    public static final int FUNCTION_DOCSERVER = 3;

    /**A function constant that shows fax. */
    public static final int FUNCTION_FAX = 4;

    /**A function constant that shows scan. */
    public static final int FUNCTION_SCAN = 5;

    /**A function constant that shows the external application 1. */
    public static final int FUNCTION_EXTAPPLICATION1 = 6;

    /**A function constant that shows the external application 2. */
    public static final int FUNCTION_EXTAPPLICATION2 = 7;

    /**A function constant that shows the external application 3. */
    public static final int FUNCTION_EXTAPPLICATION3 = 8;

    /**A function constant that shows the maximum number. */
    protected static final int FUNCTION_MAX_NUMBER = 8;

    /** The time limit to hold in the session. */
    private static final int TIME_LIMIT = 180;

    /** The logger. */
    private static final LogHelper LOG = new LogHelper(AccessControl.class);

    /** The general operation of a device. */
    private final DeviceManagementServiceStub dss;

    /** The IP address of the device where this GW is connected. */
    private final String ipAddr;

    /** Service stub for the authentication authority information, used for the access to udirectory. */
    private final UdirectoryServiceStub uss;

    /** The user information to log in. When <code>null</code>, the current login user is used. */
    private final PasswordAuthentication auth;

    /** Flag determining whether permission group is supported. */
    private final boolean isPermissionGroupSupported;

    /**
     * Creates an object for access control.
     */
    protected AccessControl(final DeviceManagementServiceStub dss, final String ipAddr,
            final PasswordAuthentication auth, final SSLSetting sslSetting,
            final String[] supportedItems)
            throws DeviceManagementException {

        // Initializes a general attribute of a printer.
        this.dss = dss;
        this.ipAddr = ipAddr;
        this.auth = auth;

        // This must come after ipAddr is assigned, because the udirectory stub is built from
        // this.ipAddr. It takes the same SSL setting and no local directory.
        this.uss = new UdirectoryServiceStub(this.ipAddr, (LocalDirectoryImpl) null, sslSetting);

        // Check permission group support.
        this.isPermissionGroupSupported = isPermissionGroupSupported(supportedItems);
    }

    /**
     * Sets the operation restriction to a designated product to a user.
     *
     * @param entry
     *            the entry to perform the authority setting.
     * @param ar
     *            the restriction type and settings to set.
     *
     * @throws DeviceManagementException
     *             when a request fails to be called.
     */
    public void setUserRestriction(final UserEntry entry, final UserRestrictEntry ar)
            throws DeviceManagementException {

        // Check the arguments.
        if (null == entry) {
            throw new IllegalArgumentException("illegal entry is specified.");
        } else if (null == ar) {
            throw new IllegalArgumentException("illegal access control is specified.");
        } else if ("".equals(entry.getId()) || "".equals(entry.getLoginName())) {
            // Only empty strings are rejected as unregistered. A null id or login name is passed
            // on to the stub.
            throw new IllegalArgumentException("unregistered entry was set.");
        }

        // The implementation of updating restriction information.
        dss.setRestrictEntry(entry, ar);
    }

    /**
     * Gets the restriction for a set user.
     *
     * @param entry
     *            the entry to acquire the authority setting.
     *
     * @return UserRestrictEntry The operation restriction where the result of function restriction is saved per user.
     *
     * @throws DeviceManagementException
     *             when a request fails to be called.
     */
    public UserRestrictEntry getUserRestriction(final UserEntry entry)
            throws DeviceManagementException {

        if (null == entry) {
            throw new IllegalArgumentException("illegal entry is specified.");
        } else if ("".equals(entry.getId()) || "".equals(entry.getLoginName())) {
            // The same argument rules as setUserRestriction apply, except that no restriction
            // argument is needed.
            throw new IllegalArgumentException("unregistered entry was set.");
        }

        return dss.getRestrictEntry(entry);
    }

    /**
     * Gets a generation from udirectory.
     *
     * @return String The generation is returned as String format value.
     * @throws DeviceManagementException
     *             when a request fails to be called.
     */
    public String getGeneration() throws DeviceManagementException {
        LOG.apiBegin("getGeneration", "");
        String ret = "";

        // With no stored credentials, the user currently logged in is used. If there is none,
        // error code 11 is thrown.
        if (auth == null) {
            PasswordAuthentication loginUser;
            try {
                loginUser = (new LoginUser()).getPasswordAuthentication();
                if (loginUser == null) {
                    throw new DeviceManagementException(DeviceManagementException.ERROR_CODE_LOGIN_USER_NOT_FOUND);
                }
            } catch (final LoginUserException e) {
                // A login lookup failure is wrapped, so callers only see
                // DeviceManagementException.
                throw new DeviceManagementException(e);
            }
            ret = getGenerationByAuth(loginUser);
        } else {
            ret = getGenerationByAuth(auth);
        }

        LOG.apiEnd("getGeneration", "return: " + ret);
        return ret;
    }

    /**
     * Opens a udirectory session with the given authentication and reads the generation from it.
     */
    private String getGenerationByAuth(final PasswordAuthentication pAuth)
            throws DeviceManagementException {
        String ret = "";
        try {
            // The session is opened with a shared lock and the TIME_LIMIT value. An open failure
            // with code 3 is reported as code 1, and other codes pass through unchanged.
            this.uss.openSession(pAuth, TIME_LIMIT, OpenMode.SHARED_LOCK);
        } catch (final DeviceManagementException e) {
            if (e.getErrorCode() == DeviceManagementException.ERROR_CODE_AUTHENTICATION_FAILED) {
                throw new DeviceManagementException(e, DeviceManagementException.ERROR_CODE_SYSTEM_ERROR);
            } else {
                throw e;
            }
        }
        // Opening happens outside this try, so closeSession runs only after a successful open,
        // even if reading the generation fails.
        try {
            ret = this.uss.getSessionProps().getGeneration();
        } catch (final DeviceManagementException e) {
            // Reported with the same error code as a failed session open.
            if (e.getErrorCode() == DeviceManagementException.ERROR_CODE_OPEN_TIMEOUT) {
                // Error 6 while reading the properties is reported as code 1. Other codes pass
                // through unchanged.
                throw new DeviceManagementException(e, DeviceManagementException.ERROR_CODE_SYSTEM_ERROR);
            } else {
                throw e;
            }

        } finally {
            this.uss.closeSession();
        }
        return ret;
    }

    /**
     * Gets a permission group with a designated group number.
     *
     * @param group
     *            the number of the group which the permission group to get.
     *
     * @return PermissionGroup the permission group with a designated number, or <code>null</code> if
     *         permission groups are not supported.
     *
     * @throws DeviceManagementException
     *             when a request fails to be called.
     */
    public PermissionGroup getPermissionGroup(final int group) throws DeviceManagementException {

        PermissionGroup ret = null;

        // Valid group numbers are 1 to 10. The range is checked before support, so an out-of-range
        // number throws even on devices without permission groups.
        if (group < 1 || group > PermissionGroup.GROUP_NUMBER_MAX) {
            throw new IllegalArgumentException("illegal group number is specified.");
        } else if (isPermissionGroupSupported) {
            // Without permission group support this returns null instead of throwing.
            ret = new PermissionGroup(group, this.dss);
        }

        return ret;
    }

    /**
     * Sets the permission group.
     *
     * @param pg
     *            the permission group to set.
     *
     * @throws DeviceManagementException
     *             when a request fails to be called.
     */
    public void setPermissionGroup(final PermissionGroup pg) throws DeviceManagementException {

        if (pg == null) {
            throw new IllegalArgumentException("illegal permission group is specified.");
        }

        // The group writes its own settings to the device through the stub it was created with.
        pg.updatePermissionGroup();
    }

    /**
     * Gets the operation restriction definition upon establishing a session.
     *
     * @return UserCodeRestriction the restricted user code on a session.
     *
     * @throws DeviceManagementException
     *             when a request fails to be called.
     */
    public UserCodeRestriction getUserCodeRestriction() throws DeviceManagementException {

        // A new object is built on every call, bound to the same stub.
        return new UserCodeRestriction(this.dss);
    }

    /**
     * Sets the operation restriction on a session.
     *
     * @param ur
     *            the restriction to set on a session.
     *
     * @throws DeviceManagementException
     *             when a request fails to be called.
     */
    public void setUserCodeRestriction(final UserCodeRestriction ur)
            throws DeviceManagementException {

        if (ur == null) {
            throw new IllegalArgumentException("illegal usercode restriction is specified.");
        }

        ur.updateUserCodeRestriction();
    }

    /**
     * Determines whether permission group is supported.
     *
     * @param supportedItems - List of supported items.
     * @return true if the permission group is supported, otherwise false.
     * @throws DeviceManagementException - if unknown error is occurred.
     */
    private boolean isPermissionGroupSupported(final String[] supportedItems)
            throws DeviceManagementException {

        // supportedItems must not be null, because the loop below reads its length.
        boolean isSupported = false;

        // Check permission group support.
        for (int i = 0; i < supportedItems.length; i++) {

            if ("usageControl.groupRestrict".equals(supportedItems[i])) {
                isSupported = true;
                break;
            }
        }

        // Otherwise ask the device for the object; errors 304 and 2400 mean it is not supported.
        if (!isSupported) {
            try {
                // The device is queried only when the item list does not name the object. The
                // result is discarded; a successful call alone counts as support.
                dss.getObjects("usageControl.groupRestrict");
                isSupported = true;
            } catch (DeviceManagementException e1) {
                if (!"304".equals(e1.getInternalErrorCode())
                        && !"2400".equals(e1.getInternalErrorCode())) {
                    // Any other internal error code aborts the check, so it propagates out of the
                    // constructor.
                    throw e1;
                }
            }
        }

        return isSupported;
    }

}
