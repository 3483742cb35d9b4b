/*
 * Implements the LocalDirectory interface by turning user, group and directory-entry operations
 * into calls on a UdirectoryServiceStub built from the given URL and SSL setting. Opening stores
 * the credentials, time limit and mode, then hands this object to the DeviceManagementService.
 * openService and closeService start and end the stub session, read the Capability, load the
 * tag-set data once, and flip isOpened, which most public methods check first. Most reads run in
 * two steps: fetch the matching entry ids, page by page where needed, then fetch properties for
 * those ids under an ACL chosen from the admin-login flag. When isEntryForDIPSupported is false,
 * name and attribute lookups use an in-memory Cache of users, rebuilt whenever its generation
 * string differs from the session's; internal code 2819 is remapped to the system-error code and
 * code 2809 turns paged reads into empty results.
 */
package jp.co.velralio.dip.devicemanagement;

import java.net.PasswordAuthentication;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import jp.co.velralio.dip.logging.LogHelper;
import jp.co.velralio.dip.opt.net.http.SSLSetting;

/**
 * LocalDirectory
 */
class LocalDirectoryImpl implements LocalDirectory {
    private final static boolean debug = false;
    private final static String OK = "OK";
    /**
     * Internal error code that the paged read methods catch and answer with an empty array instead
     * of rethrowing.
     */
    private final static String SOAP_UDIRECTORY_BAD_OFFSET = "2809";
    private DeviceManagementService dms = null;
    private Capability capability = null;
    /**
     * Zero means not yet read. openService fetches the version from the stub once and keeps it
     * across later opens of the same object.
     */
    private int protocolVersion = 0;
    /**
     * Created once in the constructor and used for every device request. Its session is opened by
     * openService and ended by closeService.
     */
    private final UdirectoryServiceStub uss;
    /**
     * Taken from the capability's maximum tags per entry during the first open. Tag-set type ids
     * run from 1 to this value.
     */
    private int tagSetNum = 0;
    /**
     * TagSet objects in id order, so the set whose type id is n sits at index n-1. Null until the
     * first successful open loads it.
     */
    private Vector tagSets = null;
    /**
     * TagSetType objects for ids 1 to tagSetNum. getTagSet uses this list to decide which types it
     * accepts.
     */
    private Vector tagSetTypes = null;
    /**
     * Credentials read by openService. closeService clears them, and the login-user variant of
     * open clears them right after its nested call.
     */
    private PasswordAuthentication auth = null;
    private int timeLimit = 0;
    private OpenMode mode = null;
    /**
     * Set true only at the end of a successful openService and false only in closeService. Public
     * methods that check it throw IllegalStateException while it is false.
     */
    private boolean isOpened = false;
    /**
     * User cache for devices without DIP entry search. Null until a cache-backed lookup first
     * needs it, and reset to null by close.
     */
    private Cache cache = null;
    /**
     * Login name passed to the last open. An empty string means no open has supplied a name, which
     * makes getOpenUser return null. Neither close nor closeService resets it.
     */
    private String loginUserID = "";

    // Max number of cache.
    private final static int ENTRY_MAX_NUMBER = 50;

    /**
     * Holds the class object for the logger. The static initialiser below assigns it while it is
     * still null.
     */
    static Class localDirectoryImplClass;

    /**
     * Resolves this class by its fully qualified name through classForName and builds the shared
     * logger from it. A failed lookup surfaces as NoClassDefFoundError during class
     * initialisation.
     */
    private static final LogHelper LOG = new LogHelper(localDirectoryImplClass == null ? (localDirectoryImplClass = classForName("jp.co.velralio.dip.devicemanagement.LocalDirectoryImpl")) : localDirectoryImplClass);

    /**
     * LocalDirectory class constructor
     *
     * @param url
     * @param dms
     * @throws DeviceManagementException
     */
    LocalDirectoryImpl(String url, DeviceManagementService dms, SSLSetting setting) throws DeviceManagementException {
        // The service is kept so that open and close can hand session handling to it.
        this.dms = dms;
        // The stub receives this object as well as the URL and SSL setting. Building it opens no
        // session; that waits for openService.
        this.uss = new UdirectoryServiceStub(url, this, setting);
    }

    /**
     * Open the method for the connection of the local directory (Get session 
     * ID)
     *
     * @param auth
     * @param timeLimit
     * @param mode
     * @throws DeviceManagementException
     */
    public synchronized void open(PasswordAuthentication auth, int timeLimit, OpenMode mode) throws DeviceManagementException {
        LOG.apiBegin("open(auth,timeLimit,mode)", "");

        // Both null checks run before the already-open check, so a null argument is reported even
        // when the service is already open.
        if (null == auth || null == mode) {
            throw new IllegalArgumentException("illegal UserAuthentication or OpenMode.");
        }

        if (isOpened) {
            throw new IllegalStateException("service is already opened.");
        }

        // Credentials, time limit and mode are stored before dms.open because openService reads
        // them from these fields rather than taking parameters.
        this.auth = auth;
        // Kept apart from auth so that getOpenUser can still look this user up after auth has been
        // cleared.
        loginUserID = auth.getUserName();
        this.timeLimit = timeLimit;
        this.mode = mode;
        // This method never sets isOpened itself; only openService does. The value logged next is
        // the flag as dms.open left it.
        dms.open(this, mode);
        LOG.apiEnd("open(auth,timeLimit,mode)", "return isOpened: " + isOpened);
    }

    /**
     * Open the method for the connection of the local directory (Get session 
     * ID)
     *
     * @param timeLimit
     * @param mode
     * @throws DeviceManagementException
     */
    public synchronized void open(int timeLimit, OpenMode mode) throws DeviceManagementException {
        LOG.apiBegin("open(timeLimit,mode)", "");
        // Checked first, so an unsupported device fails before LoginUser is consulted.
        if (!dms.isLoginUserSupported()) {
            throw new UnsupportedOperationException(
                    "login user function is not supported.");
        }
        PasswordAuthentication passwordAuthentication = null;

        try {
            LoginUser lu = new LoginUser();
            passwordAuthentication = lu.getPasswordAuthentication();

            // A null authentication becomes the login-user-not-found error and a
            // LoginUserException is wrapped, so callers only ever see DeviceManagementException
            // from this step.
            if (passwordAuthentication == null) {
                throw new DeviceManagementException(DeviceManagementException.ERROR_CODE_LOGIN_USER_NOT_FOUND);
            }
        } catch (LoginUserException e) {
            throw new DeviceManagementException(e);
        }

        try {
            // Re-enters this object's monitor, which Java allows for synchronized methods, and
            // also sets loginUserID. The finally clears auth whether the call succeeds or throws,
            // so the stored credentials last only for its duration.
            open(passwordAuthentication, timeLimit, mode);
        } finally {
            auth = null;
        }
        LOG.apiEnd("open(timeLimit,mode)", "return isOpened: " + isOpened);
    }

    /**
     * Close the method for the connection of the local directory (Destruction 
     * session ID)
     *
     * @throws DeviceManagementException
     */
    public synchronized void close() throws DeviceManagementException {
        LOG.apiBegin("close", "");

        // The cache is dropped before the open check, so even a close that throws
        // IllegalStateException discards the cached users.
        cache = null;

        if (!isOpened) {
            throw new IllegalStateException("service is not opened yet.");
        }

        // mode is passed as it was stored at open. closeService later resets it to null along with
        // auth and the time limit.
        dms.close(this, mode);

        LOG.apiEnd("close", "return isOpened: " + isOpened);
    }

    /**
     * Starts the stub session and loads the device data. If set-up fails, the stub's session id is
     * cleared and the exception is rethrown, and isOpened stays false.
     */
    protected void openService() throws DeviceManagementException {
        // The version is fetched only while it is still zero, so reopening the same object reuses
        // the first value.
        if (0 == protocolVersion) {
            protocolVersion = uss.getVersion();
        }

        LOG.info("openService", "protocol version: " + protocolVersion);
        uss.openSession(auth, timeLimit, mode);

        try {
            openSetUp();
        } catch (DeviceManagementException dme) {
            // Code 2819 from set-up is reported as ERROR_CODE_SYSTEM_ERROR. The same remap recurs
            // in most public methods below.
            if (dme.getInternalErrorCode().equals("2819")) {
                dme.setErrorCode(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR);
            }
            // Clearing the id means the stub no longer holds the session opened just above.
            uss.clearSessionId();
            LOG.error("openService", dme.getMessage() + ":" + dme.getInternalErrorCode());
            throw dme;
        }

        // Reached only when both the session and the set-up succeeded.
        isOpened = true;
    }

    /**
     * Reads the capability on every open, but loads tag-set types and tag sets only while their
     * vectors are null, so they are loaded once per object.
     */
    private void openSetUp() throws DeviceManagementException {
        capability = uss.getCapability();
        // The version found by openService is stored into the capability before any feature check
        // reads it.
        capability.setProtocolVersion(protocolVersion);

        // An unsupported device is closed first. UnsupportedOperationException is unchecked, so
        // the DeviceManagementException catch in openService does not run for it.
        if (!capability.isOpenSupported()) {
            closeService();
            throw new UnsupportedOperationException();
        }

        // Types must load before sets: retrieveTagSetTypes sets tagSetNum, and retrieveTagSets
        // loops over it.
        if (null == tagSetTypes) {
            retrieveTagSetTypes();
        }

        if (null == tagSets) {
            retrieveTagSets();
        }
    }

    /**
     * Resets the open-time state and ends the stub session. Capability, tag sets, cache and
     * loginUserID are left as they are.
     */
    protected void closeService() throws DeviceManagementException {
        auth = null;
        timeLimit = 0;
        mode = null;
        isOpened = false;
        uss.closeSession();
    }

    /**
     * Get Acquire device capability method
     */
    public Capability getDirectoryCapability() {
        // Null until the first successful openService; each later open replaces it.
        return capability;
    }

    /**
     * Add user registration method
     */
    public UserEntry addUser(UserEntry entry) throws DeviceManagementException {
        if (null == entry) {
            throw new IllegalArgumentException("illegal entry is specified.");
        }

        // A one-element array lets the single add reuse the batch stub calls.
        UserEntry[] entrys = new UserEntry[] {entry };

        try {
            // Add user
            String[] ids;
            // The stub returns the new ids. They are read back with OWNER_GROUP, so the result
            // holds the device's stored values rather than the caller's input object.
            ids = uss.addUsersProperties(entrys);

            //Get and return user entry
            UserEntry[] userEntries =
                    uss.getUsersProperties(ids, QueryByAcl.OWNER_GROUP);

            // Only one entry was added, so the first element of the read-back is the result.
            return userEntries[0];

        } catch (DeviceManagementException e) {
            if (e.getInternalErrorCode().equals("2819")) {
                e.setErrorCode(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR);
            }
            throw e;
        }
    }

    /**
     * Batch user registration method
     */
    public UserEntry[] addUsers(UserEntry[] entrys)
            throws DeviceManagementException {
        // All validation finishes before any request: open state, a non-null array, a length from
        // 1 to getMaxObjectPerCall, and no null element. With a maximum of 50, an array of 51 is
        // rejected and nothing is added.
        if (!isOpened) {
            throw new IllegalStateException("service is not opened yet.");
        }

        if (null == entrys) {
            throw new IllegalArgumentException("illegal entry is specified.");
        }

        if (entrys.length == 0 || entrys.length > capability.getMaxObjectPerCall()) {
            throw new IllegalArgumentException("illegal entry is specified.");
        }

        for (int i = 0; i < entrys.length; i++) {
            if (null == entrys[i]) {
                throw new IllegalArgumentException("illegal entry is specified.");
            }
        }

        try {
            String[] ids;
            // All entries go out in one request. The returned ids are then read back in a second
            // request with OWNER_GROUP.
            ids = uss.addUsersProperties(entrys);

            UserEntry[] userEntries =
                    uss.getUsersProperties(ids, QueryByAcl.OWNER_GROUP);

            return userEntries;

        } catch (DeviceManagementException e) {
            if (e.getInternalErrorCode().equals("2819")) {
                e.setErrorCode(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR);
            }
            throw e;
        }
    }

    /**
     * Group registration method
     */
    public GroupEntry addGroup(GroupEntry entry)
            throws DeviceManagementException {
        if (null == entry) {
            throw new IllegalArgumentException("illegal entry is specified.");
        }

        GroupEntry[] entrys = new GroupEntry[] {entry };

        try {
            // group registration
            String[] ids;
            // Same two steps as addUser, an add followed by a read-back with OWNER_GROUP, using
            // the group stub calls.
            ids = uss.addGroupsProperties(entrys);

            //Get and return registered results
            GroupEntry[] groupEntries =
                    uss.getGroupsProperties(ids, QueryByAcl.OWNER_GROUP);

            return groupEntries[0];

        } catch (DeviceManagementException e) {
            if (e.getInternalErrorCode().equals("2819")) {
                e.setErrorCode(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR);
            }
            throw e;
        }
    }

    /**
     * Batch group registration method
     */
    public GroupEntry[] addGroups(GroupEntry[] entrys)
            throws DeviceManagementException {
        if (!isOpened) {
            throw new IllegalStateException("service is not opened yet.");
        }

        if (null == entrys) {
            throw new IllegalArgumentException("illegal entry is specified.");
        }

        // Same bounds as addUsers: 1 to getMaxObjectPerCall entries, none of them null.
        if (entrys.length == 0 || entrys.length > capability.getMaxObjectPerCall()) {
            throw new IllegalArgumentException("illegal entry is specified.");
        }

        for (int i = 0; i < entrys.length; i++) {
            if (null == entrys[i]) {
                throw new IllegalArgumentException("illegal entry is specified.");
            }
        }

        try {
            // Batch group registration
            String[] ids;
            ids = uss.addGroupsProperties(entrys);

            //Get and return registered results
            GroupEntry[] groupEntries =
                    uss.getGroupsProperties(ids, QueryByAcl.OWNER_GROUP);

            return groupEntries;

        } catch (DeviceManagementException e) {
            if (e.getInternalErrorCode().equals("2819")) {
                e.setErrorCode(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR);
            }
            throw e;
        }
    }

    /**
     * User change method
     */
    public UserEntry setUser(UserEntry entry) throws DeviceManagementException {
        if (null == entry) {
            throw new IllegalArgumentException("illegal entry is specified.");
        }

        // An empty id marks an entry never registered on the device. It is rejected because the
        // update needs an existing id.
        if (entry.getId().length() == 0) {
            throw new IllegalArgumentException(
                    "unregistered entry is specified.");
        }

        UserEntry[] entrys = new UserEntry[] {entry };

        // User changed
        uss.setUsersProperties(entrys);

        //Return change results
        UserEntry[] userEntries =
                uss.getUsersProperties(new String[] {entry.getId() },
                entry.getSpecifiedAcl());

        // The changed user is read back by its id under the ACL recorded in the entry itself, not
        // a fixed one.
        return userEntries[0];
    }

    /**
     * Batch user change method
     */
    public UserEntry[] setUsers(UserEntry[] entrys)
            throws DeviceManagementException {
        if (!isOpened) {
            throw new IllegalStateException("service is not opened yet.");
        }

        if (null == entrys) {
            throw new IllegalArgumentException("illegal entry is specified.");
        }

        if (entrys.length == 0 ||
                entrys.length > capability.getMaxObjectPerCall()) {
            throw new IllegalArgumentException("illegal entry is specified.");
        }

        // Each element must be non-null and carry an id. The first failure throws before any
        // update is sent.
        for (int i = 0; i < entrys.length; i++) {
            if (null == entrys[i]) {
                throw new IllegalArgumentException(
                        "illegal entry is specified.");
            } else if (0 == entrys[i].getId().length()) {
                throw new IllegalArgumentException(
                        "unregistered entry is specified.");
            }
        }

        // Batch user changed
        uss.setUsersProperties(entrys);
        // Return change results

        List ids = new ArrayList();

        for (int i = 0; i < entrys.length; i++) {
            ids.add(entrys[i].getId());
        }

        // An admin session reads all ids in one request with OWNER_GROUP. Otherwise each entry is
        // read alone with its own specified ACL, so three entries cost three requests. Both paths
        // keep the input order.
        if (capability.isAdminLoginned()) {
            UserEntry[] userEntries =
                    uss.getUsersProperties((String[]) ids.toArray(new String[ids.size()]),
                    QueryByAcl.OWNER_GROUP);

            return userEntries;
        } else {
            List userEntriesList = new ArrayList();

            for (int i = 0; i < entrys.length; i++) {
                String[] s = new String[1];
                s[0] = entrys[i].getId();

                UserEntry[] userEntries =
                        uss.getUsersProperties(s, entrys[i].getSpecifiedAcl());
                // Only the first element of each single-id read is kept.
                userEntriesList.add(userEntries[0]);
            }

            return (UserEntry[]) userEntriesList.toArray(new UserEntry[userEntriesList.size()]);
        }
    }

    /**
     * Group change method
     */
    public GroupEntry setGroup(GroupEntry entry)
            throws DeviceManagementException {
        if (null == entry) {
            throw new IllegalArgumentException("illegal entry is specified.");
        }

        // An entry without an id was never registered, so it cannot be changed.
        if (entry.getId().length() == 0) {
            throw new IllegalArgumentException(
                    "unregistered entry is specified.");
        }

        // A one-element array feeds the batch stub call.
        GroupEntry[] entrys = new GroupEntry[1];
        entrys[0] = entry;

        // Group change
        uss.setGroupsProperties(entrys);

        //Return group change results
        GroupEntry[] groupEntries =
                uss.getGroupsProperties(new String[] {entry.getId() },
                entry.getSpecifiedAcl());

        // Read back by id using the entry's own specified ACL.
        return groupEntries[0];
    }

    /**
     * Batch group change method
     */
    public GroupEntry[] setGroups(GroupEntry[] entrys)
            throws DeviceManagementException {
        if (!isOpened) {
            throw new IllegalStateException("service is not opened yet.");
        }

        if (null == entrys) {
            throw new IllegalArgumentException("illegal entry is specified.");
        }

        if (entrys.length == 0 ||
                entrys.length > capability.getMaxObjectPerCall()) {
            throw new IllegalArgumentException("illegal entry is specified.");
        }

        // Every group is checked for null and for a missing id before the single update request.
        for (int i = 0; i < entrys.length; i++) {
            if (null == entrys[i]) {
                throw new IllegalArgumentException(
                        "illegal entry is specified.");
            } else if (0 == entrys[i].getId().length()) {
                throw new IllegalArgumentException(
                        "unregistered entry is specified.");
            }
        }

        // Batch Group change
        uss.setGroupsProperties(entrys);
        // Return change results

        List ids = new ArrayList();

        for (int i = 0; i < entrys.length; i++) {
            ids.add(entrys[i].getId());
        }

        // Same split as setUsers: admins read in one batch, others read entry by entry with each
        // entry's ACL.
        if (capability.isAdminLoginned()) {
            GroupEntry[] groupEntries =
                    uss.getGroupsProperties((String[]) ids.toArray(new String[ids.size()]),
                    QueryByAcl.OWNER_GROUP);

            return groupEntries;
        } else {
            List groupEntriesList = new ArrayList();

            for (int i = 0; i < entrys.length; i++) {
                String[] s = new String[1];
                s[0] = entrys[i].getId();

                GroupEntry[] groupEntries =
                        uss.getGroupsProperties(s, entrys[i].getSpecifiedAcl());
                groupEntriesList.add(groupEntries[0]);
            }

            return (GroupEntry[]) groupEntriesList.toArray(new GroupEntry[groupEntriesList.size()]);
        }
    }

    /**
     * User account Get number method
     */
    public int getUserCount() throws DeviceManagementException {
        // Counts entries that are neither built-in nor groups, with no value or ACL filter.
        QueryByAttr[] attrs = new QueryByAttr[] {QueryByAttr.NOTBUILTIN,
                QueryByAttr.NOTGROUP };

        try {
            return uss.getEntryCount(attrs);
        } catch (DeviceManagementException e) {
            if (e.getInternalErrorCode().equals("2819")) {
                e.setErrorCode(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR);
            }
            throw e;
        }
    }

    /**
     * User account Get number method (with ACL query) 
     */
    public int getUserCountWithAcl(QueryByAcl queryByAcl)
            throws DeviceManagementException {
        // A null ACL means ALL. It is then validated against the capability, a check that also
        // requires the service to be open.
        QueryByAcl acl = queryByAcl;

        if (null == acl) {
            acl = QueryByAcl.ALL;
        }

        checkQueryByAcl(acl);

        QueryByAttr[] attrs = new QueryByAttr[] {QueryByAttr.NOTBUILTIN,
                QueryByAttr.NOTGROUP };
        int count = 0;

        try {
            // The null argument applies no attribute-value filter, only the attributes and the
            // ACL.
            count = uss.getEntryCount(attrs, null, acl);
        } catch (DeviceManagementException e) {
            if (e.getInternalErrorCode().equals("2819")) {
                e.setErrorCode(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR);
            }
            throw e;
        }

        return count;
    }

    /**
     * Group account Get number method
     */
    public int getGroupCount() throws DeviceManagementException {
        // NOTBUILTIN together with GROUP counts the non-built-in groups.
        QueryByAttr[] attrs = new QueryByAttr[] {QueryByAttr.NOTBUILTIN,
                QueryByAttr.GROUP };

        try {
            return uss.getEntryCount(attrs);
        } catch (DeviceManagementException e) {
            if (e.getInternalErrorCode().equals("2819")) {
                e.setErrorCode(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR);
            }
            throw e;
        }
    }

    /**
     * Group account Get number method (with ACL query) 
     */
    public int getGroupCountWithAcl(QueryByAcl queryByAcl)
            throws DeviceManagementException {
        QueryByAcl acl = queryByAcl;

        if (null == acl) {
            acl = QueryByAcl.ALL;
        }

        // Validation also enforces the open state, since this method has no isOpened check of its
        // own.
        checkQueryByAcl(acl);

        QueryByAttr[] attrs = new QueryByAttr[] {QueryByAttr.NOTBUILTIN,
                QueryByAttr.GROUP };
        int count = 0;

        try {
            count = uss.getEntryCount(attrs, null, acl);
        } catch (DeviceManagementException e) {
            if (e.getInternalErrorCode().equals("2819")) {
                e.setErrorCode(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR);
            }
            throw e;
        }

        return count;
    }

    /**
     * Directory number acquisition method
     */
    public int getDirectoryCount(QueryByAttr[] attrs)
            throws DeviceManagementException {
        // Every requested attribute must be supported and the service must be open. A null array
        // passes the check and goes to the stub unchanged.
        checkQueryByAttr(attrs);

        int count = 0;

        try {
            count = uss.getEntryCount(attrs);
        } catch (DeviceManagementException e) {
            if (e.getInternalErrorCode().equals("2819")) {
                e.setErrorCode(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR);
            }
            throw e;
        }

        return count;
    }

    /**
     * Directory number acquisition method (with attribute and ACL query) 
     */
    public int getDirectoryCountWithAcl(QueryByAttr[] attrs,
            QueryByAcl queryByAcl) throws DeviceManagementException {
        QueryByAcl acl = queryByAcl;

        if (null == acl) {
            acl = QueryByAcl.ALL;
        }

        // Attributes are checked before the ACL, so an unsupported attribute is reported first.
        checkQueryByAttr(attrs);
        checkQueryByAcl(acl);
        int count = 0;

        try {
            count = uss.getEntryCount(attrs, null, acl);
        } catch (DeviceManagementException e) {
            if (e.getInternalErrorCode().equals("2819")) {
                e.setErrorCode(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR);
            }
            throw e;
        }

        return count;
    }

    /**
     * Obtain the user information in the local directory (by a user name)
     */
    public UserEntry[] getUsersByName(String username)
            throws DeviceManagementException {
        if (!isOpened) {
            throw new IllegalStateException("service is not opened yet.");
        }

        if (null == username || "".equals(username)) {
            throw new IllegalArgumentException(
                    "illegal user name is specified.");
        }

        try {
            UserEntry[] users = null;

            // With DIP entry search the device filters by exact name match; admins read with
            // OWNER_GROUP and others with ALL. Without it the name is matched against the local
            // cache.
            if (capability.isEntryForDIPSupported()) {
                QueryByAcl acl = QueryByAcl.OWNER_GROUP;

                if (!capability.isAdminLoginned()) {
                    acl = QueryByAcl.ALL;
                }

                users = getUsersByNameWithoutCache(username, acl);
            } else {
                users = getUsersByNameWithCache(username);
            }

            return users;
        } catch (DeviceManagementException e) {
            if (e.getInternalErrorCode().equals("2819")) {
                e.setErrorCode(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR);
            }
            throw e;
        }
    }

    /**
     * Obtain the user information in the local directory (with ACL, by a user name) 
     */
    public UserEntry[] getUsersByNameWithAcl(String username,
            QueryByAcl queryByAcl) throws DeviceManagementException {
        QueryByAcl acl = queryByAcl;

        if (null == acl) {
            acl = QueryByAcl.ALL;
        }

        // The name is checked before the ACL, so an empty name fails even while the service is
        // closed; checkQueryByAcl then enforces the open state.
        if (null == username || "".equals(username)) {
            throw new IllegalArgumentException(
                    "illegal user name is specified.");
        }

        checkQueryByAcl(acl);

        UserEntry[] users = null;

        // Without DIP entry search this variant returns an empty array rather than falling back to
        // the cache.
        if (capability.isEntryForDIPSupported()) {
            try {
                users = getUsersByNameWithoutCache(username, acl);
            } catch (DeviceManagementException e) {
                if (e.getInternalErrorCode().equals("2819")) {
                    e.setErrorCode(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR);
                }
                throw e;
            }
        } else {
            users = new UserEntry[0];
        }

        return users;
    }

    /**
     * Refreshes the cache when needed and takes the cached entries whose name matches.
     * getUserEntries then reads their properties and caps the result at ENTRY_MAX_NUMBER.
     */
    private UserEntry[] getUsersByNameWithCache(String username)
            throws DeviceManagementException {
        updateCache();

        CacheEntry[] entries = cache.getCacheEntriesByName(username);
        // Admins read with OWNER_GROUP and everyone else with ALL, the same choice as the
        // non-cache path.
        QueryByAcl acl = QueryByAcl.ALL;

        if (capability.isAdminLoginned()) {
            acl = QueryByAcl.OWNER_GROUP;
        }

        return getUserEntries(entries, acl);
    }

    /**
     * Counts the matches first and sizes the result to that count. It then pages through the ids
     * with getEntrySearchNumber as the page size, copying each page's properties into place.
     */
    private UserEntry[] getUsersByNameWithoutCache(String username,
            QueryByAcl acl) throws DeviceManagementException {
        QueryByAttr[] attrs = new QueryByAttr[] {QueryByAttr.NOTBUILTIN,
                QueryByAttr.NOTGROUP };
        QueryByAttrValue[] attrValues = new QueryByAttrValue[] {
                new QueryByAttrValue(QueryByAttrValueProp.VAL_NAME, username,
                        QueryByAttrValueOption.OPTION_EXACT_MATCH)};

        int count = uss.getEntryCount(attrs, attrValues, acl);
        UserEntry[] users = new UserEntry[count];

        // Example: a count of 25 and a page size of 10 give offsets 0, 10 and 20, and the last
        // page of five fills slots 20 to 24.
        for (int offset = 0; offset < count; offset += getEntrySearchNumber()) {
            List entryIdList =
                    uss.getEntryIds(attrs, attrValues, acl,
                    getEntrySearchNumber(), offset);

            UserEntry[] userEntries = null;

            // An empty page ends the search with an empty array, dropping any pages already
            // copied.
            if (entryIdList.size() == 0) {
                return new UserEntry[0];
            }
            userEntries =
                    uss.getUsersProperties(GWUtil.listToStringArray(entryIdList),
                    acl);

            System.arraycopy(userEntries, 0, users, offset, userEntries.length);
        }

        return users;
    }

    /**
     * Obtain the user information in the local directory (by a login user name) 
     */
    public UserEntry[] getUsersByLoginName(String loginName)
            throws DeviceManagementException {
        if (!isOpened) {
            throw new IllegalStateException("service is not opened yet.");
        }

        if (null == loginName || "".equals(loginName)) {
            throw new IllegalArgumentException(
                    "illegal login user name is specified.");
        }

        try {
            UserEntry[] users = null;

            // Same ACL choice as getUsersByName. The cache path scans the device when the cache is
            // absent or stale.
            if (capability.isEntryForDIPSupported()) {
                QueryByAcl acl = QueryByAcl.OWNER_GROUP;

                if (!capability.isAdminLoginned()) {
                    acl = QueryByAcl.ALL;
                }

                users = getUsersByLoginNameWithoutCache(loginName, acl);
            } else {
                users = getUsersByLoginNameWithCache(loginName);
            }

            return users;
        } catch (DeviceManagementException e) {
            if (e.getInternalErrorCode().equals("2819")) {
                e.setErrorCode(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR);
            }
            throw e;
        }
    }

    /**
     * Obtain the user information in the local directory (with ACL, by a login user name) 
     */
    public UserEntry[] getUsersByLoginNameWithAcl(String loginName,
            QueryByAcl queryByAcl) throws DeviceManagementException {
        QueryByAcl acl = queryByAcl;

        if (null == acl) {
            acl = QueryByAcl.ALL;
        }

        if (null == loginName || "".equals(loginName)) {
            throw new IllegalArgumentException(
                    "illegal login user name is specified.");
        }

        checkQueryByAcl(acl);

        UserEntry[] users = null;

        // As in getUsersByNameWithAcl there is no cache fallback: without DIP search the result is
        // empty.
        if (capability.isEntryForDIPSupported()) {
            try {
                users = getUsersByLoginNameWithoutCache(loginName, acl);
            } catch (DeviceManagementException e) {
                if (e.getInternalErrorCode().equals("2819")) {
                    e.setErrorCode(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR);
                }
                throw e;
            }
        } else {
            users = new UserEntry[0];
        }

        return users;
    }

    /**
     * Obtain the login user information in the local directory
     */
    public UserEntry getOpenUser() throws DeviceManagementException {
        LOG.apiBegin("getOpenUser", "");

        // An empty login id means no open supplied a user name, so there is no user to look up.
        if ("".equals(loginUserID)) {
            return null;
        } else {
            UserEntry[] users = null;

            if (capability.isEntryForDIPSupported()) {
                // DIP lookups use OWNER for this user's own entry. The cache path picks its ACL
                // from the admin flag.
                QueryByAcl acl = QueryByAcl.OWNER;

                users = getUsersByLoginNameWithoutCache(loginUserID, acl);
            } else {
                users = getUsersByLoginNameWithCache(loginUserID);
            }

            UserEntry userEntry = null;

            // An empty result and an unfilled first slot both yield null. Otherwise the first
            // match is taken as the open user.
            if (users.length == 0 || users[0] == null) {
                userEntry = null;
            } else {
                userEntry = users[0];
            }
            LOG.apiEnd("getOpenUser", "return");
            return userEntry;
        }
    }

    /**
     * Answers from the cache only when its generation matches the session's. Otherwise it empties
     * the cache and scans the device directly, without refilling the cache.
     */
    private UserEntry[] getUsersByLoginNameWithCache(String loginName)
            throws DeviceManagementException, IllegalArgumentException {
        UserEntry[] users = null;

        if (cache != null) {
            String entityGeneration = uss.getSessionProps().getGeneration();
            String cacheGeneration = cache.getGeneration();

            if (entityGeneration.equals(cacheGeneration)) {
                QueryByAcl acl = QueryByAcl.ALL;

                if (capability.isAdminLoginned()) {
                    acl = QueryByAcl.OWNER_GROUP;
                }

                return getUserEntries(cache.getCacheEntriesByLoginName(loginName),
                        acl);
            }

            // The Cache object stays but loses its entries. Its generation is not updated here, so
            // the next call compares against the old value again.
            cache.clearCacheEntries();
        }

        // The scan covers non-built-in, non-group entries that carry the AUTH attribute.
        QueryByAttr[] attrs = new QueryByAttr[] {QueryByAttr.NOTBUILTIN,
                QueryByAttr.NOTGROUP, QueryByAttr.AUTH };
        int nEntry = uss.getEntryCount(attrs);
        List userList = new ArrayList();

        // Pages use getEntrySearchNumber as their size: 25 entries with a size of 10 take three id
        // requests and three property requests.
        for (int offset = 0; offset < nEntry; offset += getEntrySearchNumber()) {
            Vector entries = uss.getEntryIds(attrs, getEntrySearchNumber(),
                    offset);
            QueryByAcl acl = QueryByAcl.ALL;

            if (capability.isAdminLoginned()) {
                acl = QueryByAcl.OWNER_GROUP;
            }

            users =
                    uss.getUsersProperties(GWUtil.listToStringArray(entries), acl);

            if (null != users) {
                for (int i = 0; i < users.length; i++) {
                    // The break keeps at most one match per page, so a login name found on two
                    // pages yields two entries.
                    if (loginName.equals(users[i].getLoginName())) {
                        userList.add(users[i]);
                        break;
                    }
                }
            }
        }

        if (userList.size() == 0) {
            return new UserEntry[0];
        }

        return (UserEntry[]) userList.toArray(new UserEntry[userList.size()]);
    }

    private UserEntry[] getUsersByLoginNameWithoutCache(String loginName,
            QueryByAcl acl) throws DeviceManagementException,
            IllegalArgumentException {
        // Exact match on the auth name, with no attribute filter, asking for up to
        // getMaxObjectPerCall ids from offset zero.
        QueryByAttrValue[] prop =
                new QueryByAttrValue[] {new QueryByAttrValue(QueryByAttrValueProp.VAL_AUTH_NAME,
                loginName, QueryByAttrValueOption.OPTION_EXACT_MATCH)};
        List entries =
                uss.getEntryIds(null, prop, acl, capability.getMaxObjectPerCall(),
                0);
        UserEntry[] userEntries = null;

        if (0 == entries.size()) {
            return new UserEntry[0];
        }
        // Only the first matching id is read, so the result holds whatever the device returns for
        // that single id.
        String[] entryId = new String[] {(String) entries.get(0)};
        userEntries = uss.getUsersProperties(entryId, acl);

        return userEntries;
    }

    /**
     * User information seeking and return method (order and number of case) 
     */
    public UserEntry[] getUsers(int offset, int count)
            throws DeviceManagementException {
        if (!isOpened) {
            throw new IllegalStateException("service is not opened yet.");
        }
        // LocalDirectoryUtil validates offset and count against the capability before any request
        // is made.
        LocalDirectoryUtil.checkOffsetCount(offset, count, capability);

        Vector entries = new Vector();

        try {
            // Three cases. With no cache, a page of ids is read straight from the device. A
            // current cache supplies the ids for the slice. A stale cache is emptied and the
            // device is read as in the first case.
            if (null == cache) {
                QueryByAttr[] attrs = new QueryByAttr[] {QueryByAttr.NOTBUILTIN,
                        QueryByAttr.NOTGROUP };
                entries = uss.getEntryIds(attrs, count, offset);

                // An empty page returns an empty array without a property request.
                if (0 != entries.size()) {
                    QueryByAcl acl = QueryByAcl.ALL;

                    if (capability.isAdminLoginned()) {
                        acl = QueryByAcl.OWNER_GROUP;
                    }

                    String[] retEntries =
                            (String[]) entries.toArray(new String[entries.size()]);

                    return uss.getUsersProperties(retEntries, acl);
                }
                return new UserEntry[0];
            } else {
                String entityGeneration =
                        uss.getSessionProps().getGeneration();
                String cacheGeneration = cache.getGeneration();

                UserEntry[] userEntries = null;

                if (entityGeneration.equals(cacheGeneration)) {
                    // Cached ids for the range are still resolved to full entries through the
                    // device, so only the id list comes from memory.
                    CacheEntry[] entries_temp = cache.getCacheEntries(offset, count);

                    if (entries_temp.length == 0) {
                        userEntries = new UserEntry[0];
                        return userEntries;
                    }

                    for (int i = 0; i < entries_temp.length; i++) {
                        entries.addElement(entries_temp[i].getEntryID());
                    }
                    QueryByAcl acl = QueryByAcl.ALL;

                    if (capability.isAdminLoginned()) {
                        acl = QueryByAcl.OWNER_GROUP;
                    }

                    String[] entryId =
                            (String[]) entries.toArray(new String[entries.size()]);
                    userEntries = uss.getUsersProperties(entryId, acl);

                    return userEntries;
                } else {
                    // The stale cache is emptied but not rebuilt on this path. updateCache
                    // rebuilds it on the next cache-backed name or attribute query.
                    cache.clearCacheEntries();

                    QueryByAttr[] attrs = new QueryByAttr[] {QueryByAttr.NOTBUILTIN,
                            QueryByAttr.NOTGROUP };
                    entries = uss.getEntryIds(attrs, count, offset);

                    if (0 != entries.size()) {
                        QueryByAcl acl = QueryByAcl.ALL;

                        if (capability.isAdminLoginned()) {
                            acl = QueryByAcl.OWNER_GROUP;
                        }

                        String[] retEntries =
                                (String[]) entries.toArray(new String[entries.size()]);

                        return uss.getUsersProperties(retEntries,
                                acl);
                    }

                    return new UserEntry[0];
                }
            }
        } catch (DeviceManagementException dme) {
            // The bad-offset code gives an empty array rather than an exception.
            if (dme.getInternalErrorCode().equals(SOAP_UDIRECTORY_BAD_OFFSET)) {
                return new UserEntry[0];
            }

            if (dme.getInternalErrorCode().equals("2819")) {
                dme.setErrorCode(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR);
            }
            throw dme;
        }
    }

    /**
     * User information seeking and return method (order and number of case, with ACL) 
     */
    public UserEntry[] getUsersWithAcl(int offset, int count,
            QueryByAcl queryByAcl) throws DeviceManagementException {
        if (!isOpened) {
            throw new IllegalStateException("service is not opened yet.");
        }

        QueryByAcl acl = queryByAcl;

        if (null == acl) {
            acl = QueryByAcl.ALL;
        }
        LocalDirectoryUtil.checkOffsetCount(offset, count, capability);
        checkQueryByAcl(acl);

        Vector entries = new Vector();

        try {
            // The caller's ACL filters the id query and the property read alike, unlike getUsers,
            // which derives the ACL from the admin flag.
            if (null == cache) {
                QueryByAttrValue[] attrValue = null;
                QueryByAttr[] attrs = new QueryByAttr[] {QueryByAttr.NOTBUILTIN,
                        QueryByAttr.NOTGROUP };
                entries = uss.getEntryIds(attrs, attrValue, acl, count, offset);

                if (0 != entries.size()) {
                    return uss.getUsersProperties((String[]) entries.toArray(new String[entries.size()]),
                            acl);
                }
                return new UserEntry[0];
            } else {
                String entityGeneration =
                        uss.getSessionProps().getGeneration();
                String cacheGeneration = cache.getGeneration();

                UserEntry[] userEntries = null;

                // With a current cache the ids come from the cache slice and are read with
                // getEntriesProperties, whose result is cast to UserEntry[].
                if (entityGeneration.equals(cacheGeneration)) {
                    CacheEntry[] entries_temp = cache.getCacheEntries(offset, count);

                    if (entries_temp.length == 0) {
                        userEntries = new UserEntry[0];
                    } else {

                        for (int i = 0; i < entries_temp.length; i++) {
                            entries.addElement(entries_temp[i].getEntryID());
                        }
                        userEntries =
                                (UserEntry[]) uss.getEntriesProperties((String[]) entries.toArray(new String[entries.size()]),
                                acl);
                    }
                } else {
                    // A stale cache is not cleared on this path; the ids come from the device
                    // instead.
                    QueryByAttrValue[] attrValue = null;
                    QueryByAttr[] attrs = new QueryByAttr[] {
                            QueryByAttr.NOTBUILTIN, QueryByAttr.NOTGROUP };
                    entries = uss.getEntryIds(attrs, attrValue, acl, count, offset);

                    if (0 != entries.size()) {
                        userEntries =
                                uss.getUsersProperties((String[]) entries.toArray(new String[entries.size()]),
                                acl);
                    } else {
                        userEntries = new UserEntry[0];
                    }
                }

                return userEntries;
            }
        } catch (DeviceManagementException dme) {
            if (dme.getInternalErrorCode().equals(SOAP_UDIRECTORY_BAD_OFFSET)) {
                return new UserEntry[0];
            }

            if (dme.getInternalErrorCode().equals("2819")) {
                dme.setErrorCode(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR);
            }
            throw dme;
        }
    }

    /**
     * User information seeking and return method (For Advanced search) 
     */
    public UserEntry[] getUsers(int offset, int count,
            QueryByAttrValue[] prop) throws DeviceManagementException {
        if (!isOpened) {
            throw new IllegalStateException("service is not opened yet.");
        }
        LocalDirectoryUtil.checkOffsetCount(offset, count, capability);
        // Every property and option in prop must be supported. A null or empty prop passes.
        checkQueryByAttrValue(prop);

        try {
            UserEntry[] userEntries = null;

            // With DIP search the device applies the filter. Otherwise the cache is filtered in
            // memory for the requested range.
            if (capability.isEntryForDIPSupported()) {
                QueryByAcl acl = QueryByAcl.ALL;

                if (capability.isAdminLoginned()) {
                    acl = QueryByAcl.OWNER_GROUP;
                }
                userEntries = getUsersWithoutCache(offset, count, prop, acl);
            } else {
                userEntries = getUsersWithCache(offset, count, prop);
            }

            return userEntries;
        } catch (DeviceManagementException e) {
            // The literal 2809 is the same code as SOAP_UDIRECTORY_BAD_OFFSET and likewise gives
            // an empty array.
            if ("2809".equals(e.getInternalErrorCode())) {
                return new UserEntry[0];
            }

            if (e.getInternalErrorCode().equals("2819")) {
                e.setErrorCode(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR);
            }
            throw e;
        }
    }

    /**
     * Refreshes the cache and selects the range of cached entries that match the attribute values.
     * It then reads properties for at most ENTRY_MAX_NUMBER of them.
     */
    private UserEntry[] getUsersWithCache(int offset, int count,
            QueryByAttrValue[] attrValues) throws DeviceManagementException {
        updateCache();

        CacheEntry[] entries =
                cache.getCacheEntryByQueryAttrValue(offset, count, attrValues);

        QueryByAcl acl = QueryByAcl.ALL;

        if (capability.isAdminLoginned()) {
            acl = QueryByAcl.OWNER_GROUP;
        }

        return getUserEntries(entries, acl);
    }

    /**
     * Builds the cache when it is absent and rebuilds it when the session's generation string
     * differs from the cached one. A matching generation leaves it untouched.
     */
    private void updateCache() throws DeviceManagementException {
        String entityGeneration = uss.getSessionProps().getGeneration();
        if (null == cache) {
            buildCache(entityGeneration);
        } else {
            String cacheGeneration = cache.getGeneration();
            if (!entityGeneration.equals(cacheGeneration)) {
                // Entries are cleared first, so the appends in buildCache start from an empty
                // cache.
                cache.clearCacheEntries();
                buildCache(entityGeneration);
            }
        }
    }

    /**
     * Loads every non-built-in, non-group entry into the cache, paging by getMaxObjectPerCall
     * rather than by the entry search number.
     */
    private void buildCache(String entityGeneration) throws DeviceManagementException {
        QueryByAttr[] attrs = new QueryByAttr[] {QueryByAttr.NOTBUILTIN,
                QueryByAttr.NOTGROUP };
        int nEntry = uss.getEntryCount(attrs);

        if (null == cache) {
            cache = new Cache(entityGeneration);
        }

        // Example: 120 entries with a maximum of 50 per call are read at offsets 0, 50 and 100.
        for (int offset = 0; offset < nEntry; offset += capability.getMaxObjectPerCall()) {
            Vector entries =
                    uss.getEntryIds(attrs, capability.getMaxObjectPerCall(), offset);

            QueryByAcl acl = QueryByAcl.ALL;

            if (capability.isAdminLoginned()) {
                acl = QueryByAcl.OWNER_GROUP;
            }
            // getUsersPropertiesForCache produces the cache entries directly from each page of
            // ids.
            cache.addCacheEntries(uss.getUsersPropertiesForCache(GWUtil.listToStringArray(entries),
                    acl));
        }
        // The generation is recorded after all pages have loaded. A new Cache was already given it
        // in its constructor.
        cache.setGeneration(entityGeneration);
    }

    /**
     * Turns cache hits into full user entries by reading their ids from the device, capped at
     * ENTRY_MAX_NUMBER and split into pages of getEntrySearchNumber.
     */
    private UserEntry[] getUserEntries(CacheEntry[] result, QueryByAcl acl)
            throws DeviceManagementException {
        if (result.length == 0) {
            return new UserEntry[0];
        }

        List entriesList = new ArrayList();

        for (int i = 0; i < result.length; i++) {
            entriesList.add(result[i].getEntryID());
        }

        // Example: 120 hits are cut down to the first 50.
        if (entriesList.size() > ENTRY_MAX_NUMBER) {
            entriesList = entriesList.subList(0, ENTRY_MAX_NUMBER);
        }

        UserEntry[] users = new UserEntry[entriesList.size()];

        // With 50 ids and a page size of 20, the reads cover 0 to 19, 20 to 39 and 40 to 49.
        // Math.min stops the last slice at the end of the list.
        for (int offset = 0; offset < entriesList.size();
                offset += getEntrySearchNumber()) {
            List subEntriesList = null;
            subEntriesList =
                    entriesList.subList(offset,
                    Math.min(offset + getEntrySearchNumber(), entriesList.size()));
            UserEntry[] userEntries = null;
            userEntries =
                    uss.getUsersProperties(GWUtil.listToStringArray(subEntriesList),
                    acl);
            // Each page lands at its own offset, so the output keeps the cache order.
            System.arraycopy(userEntries, 0, users, offset, userEntries.length);
        }

        return users;
    }

    /**
     * The given ACL filters the id query. The property read then uses OWNER_GROUP for admins and
     * ALL otherwise, replacing the parameter.
     */
    private UserEntry[] getUsersWithoutCache(int offset, int count,
            QueryByAttrValue[] attrValues, QueryByAcl acl)
            throws DeviceManagementException {
        QueryByAttr[] attrs = new QueryByAttr[] {QueryByAttr.NOTBUILTIN,
                QueryByAttr.NOTGROUP };
        List entryIdList =
                uss.getEntryIds(attrs, attrValues, acl, count, offset);

        if (entryIdList.size() == 0) {
            return new UserEntry[0];
        }
        acl = QueryByAcl.ALL;

        if (capability.isAdminLoginned()) {
            acl = QueryByAcl.OWNER_GROUP;
        }

        return uss.getUsersProperties(GWUtil.listToStringArray(entryIdList),
                acl);
    }

    /**
     * User information seeking and return method (with attribute query and ACL) 
     */
    public UserEntry[] getUsersWithAcl(int offset, int count,
            QueryByAttrValue[] prop, QueryByAcl queryByAcl)
            throws DeviceManagementException {
        if (!isOpened) {
            throw new IllegalStateException("service is not opened yet.");
        }

        QueryByAcl acl = queryByAcl;

        if (null == acl) {
            acl = QueryByAcl.ALL;
        }
        // Checks run in this order: open state, null ACL to ALL, offset and count, attribute
        // values, then the ACL.
        LocalDirectoryUtil.checkOffsetCount(offset, count, capability);
        checkQueryByAttrValue(prop);
        checkQueryByAcl(acl);

        Vector entries = new Vector();
        QueryByAttr[] attrs = new QueryByAttr[] {QueryByAttr.NOTBUILTIN,
                QueryByAttr.NOTGROUP };

        try {
            // Both the id query and the property read use the caller's ACL; this method has no
            // cache path.
            entries = uss.getEntryIds(attrs, prop, acl, count, offset);

            if (0 != entries.size()) {
                UserEntry[] userEntries =
                        uss.getUsersProperties((String[]) entries.toArray(new String[entries.size()]),
                        acl);

                return userEntries;
            }
        } catch (DeviceManagementException dme) {
            if (dme.getInternalErrorCode().equals(SOAP_UDIRECTORY_BAD_OFFSET)) {
                return new UserEntry[0];
            }

            if (dme.getInternalErrorCode().equals("2819")) {
                dme.setErrorCode(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR);
            }
            throw dme;
        }

        // Reached when the id query returns no ids.
        return new UserEntry[0];
    }

    /**
     * Group information seeking and return method (order and number of case) 
     */
    public GroupEntry[] getGroups(int offset, int count)
            throws DeviceManagementException {
        if (!isOpened) {
            throw new IllegalStateException("service is not opened yet.");
        }
        LocalDirectoryUtil.checkOffsetCount(offset, count, capability);

        Vector entries = new Vector();
        QueryByAttr[] attrs = new QueryByAttr[] {QueryByAttr.GROUP,
                QueryByAttr.NOTBUILTIN };
        // The ACL is chosen before the request: OWNER_GROUP for admins, ALL otherwise.
        QueryByAcl acl = QueryByAcl.ALL;

        if (capability.isAdminLoginned()) {
            acl = QueryByAcl.OWNER_GROUP;
        }

        try {
            // The id query has no ACL filter; the ACL governs only the property read.
            entries = uss.getEntryIds(attrs, count, offset);

            if (0 != entries.size()) {

                String[] retEntries =
                        (String[]) entries.toArray(new String[entries.size()]);

                return uss.getGroupsProperties(retEntries, acl);
            }
            return new GroupEntry[0];
        } catch (DeviceManagementException dme) {
            if (dme.getInternalErrorCode().equals(SOAP_UDIRECTORY_BAD_OFFSET)) {
                return new GroupEntry[0];
            }

            if (dme.getInternalErrorCode().equals("2819")) {
                dme.setErrorCode(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR);
            }
            throw dme;
        }
    }

    /**
     * Group information seeking and return method (with ACL, order and number of case) 
     */
    public GroupEntry[] getGroupsWithAcl(int offset, int count,
            QueryByAcl queryByAcl) throws DeviceManagementException {
        if (!isOpened) {
            throw new IllegalStateException("service is not opened yet.");
        }

        QueryByAcl acl = queryByAcl;

        if (null == acl) {
            acl = QueryByAcl.ALL;
        }
        LocalDirectoryUtil.checkOffsetCount(offset, count, capability);
        checkQueryByAcl(acl);

        Vector entries = new Vector();
        QueryByAttr[] attrs = new QueryByAttr[] {QueryByAttr.GROUP,
                QueryByAttr.NOTBUILTIN };

        try {
            // The caller's ACL filters both the id query and the property read.
            entries = uss.getEntryIds(attrs, null, acl, count, offset);

            if (0 != entries.size()) {
                return uss.getGroupsProperties((String[]) entries.toArray(new String[entries.size()]),
                        acl);
            }
        } catch (DeviceManagementException dme) {
            if (dme.getInternalErrorCode().equals(SOAP_UDIRECTORY_BAD_OFFSET)) {
                return new GroupEntry[0];
            }

            if (dme.getInternalErrorCode().equals("2819")) {
                dme.setErrorCode(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR);
            }
            throw dme;
        }

        return new GroupEntry[0];
    }

    /**
     * Group information seeking and return method (with attribute query, order and number of case) 
     */
    public GroupEntry[] getGroups(int offset, int count,
            QueryByAttrValue[] prop) throws DeviceManagementException {
        if (!isOpened) {
            throw new IllegalStateException("service is not opened yet.");
        }

        // Advanced search support is required only when prop has at least one element. A null or
        // empty prop needs nothing.
        if (!capability.isAdvancedSearchSupported() && prop != null &&
                prop.length != 0) {
            throw new IllegalArgumentException(
                    "advanced search function is not supported.");
        }

        LocalDirectoryUtil.checkOffsetCount(offset, count, capability);
        checkQueryByAttrValue(prop);

        Vector entries = new Vector();
        QueryByAttr[] attrs = new QueryByAttr[] {QueryByAttr.GROUP,
                QueryByAttr.NOTBUILTIN };

        try {
            // Without DIP search prop is not sent, so the ids come from the attributes alone, even
            // though prop was validated.
            if (!capability.isEntryForDIPSupported()) {
                entries = uss.getEntryIds(attrs, count, offset);
            } else {
                // With DIP search prop filters the ids, and the query carries no ACL filter.
                entries = uss.getEntryIds(attrs, prop, null, count, offset);
            }

            if (0 != entries.size()) {
                QueryByAcl acl = QueryByAcl.ALL;

                if (capability.isAdminLoginned()) {
                    acl = QueryByAcl.OWNER_GROUP;
                }
                return uss.getGroupsProperties((String[]) entries.toArray(new String[entries.size()]),
                        acl);
            }
        } catch (DeviceManagementException dme) {
            if (dme.getInternalErrorCode().equals(SOAP_UDIRECTORY_BAD_OFFSET)) {
                return new GroupEntry[0];
            }

            if (dme.getInternalErrorCode().equals("2819")) {
                dme.setErrorCode(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR);
            }
            throw dme;
        }

        return new GroupEntry[0];
    }

    /**
     * Group information seeking and return method (with attribute query, ACL, order and number of case) 
     */
    public GroupEntry[] getGroupsWithAcl(int offset, int count,
            QueryByAttrValue[] prop, QueryByAcl queryByAcl)
            throws DeviceManagementException {
        if (!isOpened) {
            throw new IllegalStateException("service is not opened yet.");
        }

        QueryByAcl acl = queryByAcl;

        if (null == acl) {
            acl = QueryByAcl.ALL;
        }
        LocalDirectoryUtil.checkOffsetCount(offset, count, capability);
        checkQueryByAttrValue(prop);
        checkQueryByAcl(acl);

        Vector entries = new Vector();
        QueryByAttr[] attrs = new QueryByAttr[] {QueryByAttr.GROUP,
                QueryByAttr.NOTBUILTIN };

        try {
            // The caller's ACL filters the ids and the properties alike.
            entries = uss.getEntryIds(attrs, prop, acl, count, offset);

            if (0 != entries.size()) {
                return uss.getGroupsProperties((String[]) entries.toArray(new String[entries.size()]),
                        acl);
            }
        } catch (DeviceManagementException dme) {
            if (dme.getInternalErrorCode().equals(SOAP_UDIRECTORY_BAD_OFFSET)) {
                return new GroupEntry[0];
            }

            if (dme.getInternalErrorCode().equals("2819")) {
                dme.setErrorCode(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR);
            }
            throw dme;
        }
        return new GroupEntry[0];
    }

    /**
     * Directory information seeking and return method (Order and number of case) 
     */
    public DirectoryEntry[] getDirectoryEntries(int offset, int count,
            QueryByAttr[] queryByAttr, QueryByAttrValue[] prop)
            throws DeviceManagementException {
        if (!isOpened) {
            throw new IllegalStateException("service is not opened yet.");
        }

        // Same rule as getGroups: a non-empty prop needs advanced search support.
        if (!capability.isAdvancedSearchSupported() && prop != null &&
                prop.length != 0) {
            throw new IllegalArgumentException(
                    "advanced search function is not supported.");
        }

        LocalDirectoryUtil.checkOffsetCount(offset, count, capability);
        checkQueryByAttr(queryByAttr);
        checkQueryByAttrValue(prop);

        Vector entries = new Vector();

        try {
            // Without DIP search prop is dropped from the id query. With it, prop filters the ids
            // and no ACL is applied.
            if (!capability.isEntryForDIPSupported()) {
                entries = uss.getEntryIds(queryByAttr, count, offset);
            } else {
                entries = uss.getEntryIds(queryByAttr, prop, null, count, offset);
            }

            if (0 != entries.size()) {

                QueryByAcl acl = QueryByAcl.ALL;

                if (capability.isAdminLoginned()) {
                    acl = QueryByAcl.OWNER_GROUP;
                }

                // Properties are read as generic directory entries, since the caller's attributes
                // decide which kinds of entry match.
                return uss.getEntriesProperties((String[]) entries.toArray(new String[entries.size()]),
                        acl);
            }
        } catch (DeviceManagementException dme) {
            if (dme.getInternalErrorCode().equals(SOAP_UDIRECTORY_BAD_OFFSET)) {
                return new DirectoryEntry[0];
            }

            if (dme.getInternalErrorCode().equals("2819")) {
                dme.setErrorCode(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR);
            }
            throw dme;
        }
        return new DirectoryEntry[0];
    }

    /**
     * Directory information seeking and return method (With ACL, order and number of cases) 
     */
    public DirectoryEntry[] getDirectoryEntriesWithAcl(int offset, int count,
            QueryByAttr[] queryByAttr, QueryByAttrValue[] prop,
            QueryByAcl queryByAcl) throws DeviceManagementException {
        if (!isOpened) {
            throw new IllegalStateException("service is not opened yet.");
        }

        QueryByAcl acl = queryByAcl;

        if (null == acl) {
            acl = QueryByAcl.ALL;
        }
        LocalDirectoryUtil.checkOffsetCount(offset, count, capability);
        checkQueryByAttr(queryByAttr);
        checkQueryByAttrValue(prop);
        checkQueryByAcl(acl);

        Vector entries = new Vector();

        try {
            // Without DIP search both prop and the ACL are left out of the id query, yet the ACL
            // still governs the property read.
            if (!capability.isEntryForDIPSupported()) {
                entries = uss.getEntryIds(queryByAttr, count, offset);
            } else {
                entries = uss.getEntryIds(queryByAttr, prop, acl, count, offset);
            }

            if (0 != entries.size()) {
                return uss.getEntriesProperties((String[]) entries.toArray(new String[entries.size()]),
                        acl);
            }
        } catch (DeviceManagementException dme) {
            if (dme.getInternalErrorCode().equals(SOAP_UDIRECTORY_BAD_OFFSET)) {
                return new DirectoryEntry[0];
            }

            if (dme.getInternalErrorCode().equals("2819")) {
                dme.setErrorCode(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR);
            }
            throw dme;
        }
        return new DirectoryEntry[0];
    }

    /**
     * User account delete methods 
     */
    public void deleteUser(UserEntry entry) throws DeviceManagementException {
        if (null == entry) {
            throw new IllegalArgumentException("illegal entry is specified.");
        }

        // An entry with an empty id was never registered, so there is nothing to delete and no
        // request is sent.
        if (entry.getId().length() == 0) {
            return;
        }

        // User delete
        uss.deleteObjects(new String[] {entry.getId() });
    }

    /**
     * User account batch deletion method 
     */
    public void deleteUsers(UserEntry[] entrys)
            throws DeviceManagementException {
        if (!isOpened) {
            throw new IllegalStateException("service is not opened yet.");
        }

        // An empty array returns quietly after the null and size checks. Every element is checked
        // before the single delete request, so one bad element stops the whole batch.
        if (null == entrys) {
            throw new IllegalArgumentException("illegal entry is specified.");
        } else if (entrys.length > capability.getMaxObjectPerCall()) {
            throw new IllegalArgumentException("illegal entry is specified.");
        } else if (0 == entrys.length) {
            return;
        }

        Vector entryIDs = new Vector();

        for (int i = 0; i < entrys.length; i++) {
            if (null == entrys[i]) {
                throw new IllegalArgumentException(
                        "illegal entry is specified.");
            } else if (0 == entrys[i].getId().length()) {
                throw new IllegalArgumentException(
                        "unregistered entry is specified.");
            } else {
                entryIDs.addElement(entrys[i].getId());
            }
        }

        // Batch deletions
        uss.deleteObjects((String[]) entryIDs.toArray(new String[entryIDs.size()]));
    }

    /**
     * Group account delete methods 
     */
    public void deleteGroup(GroupEntry entry)
            throws DeviceManagementException {
        if (null == entry) {
            throw new IllegalArgumentException("illegal entry is specified.");
        }

        // Same quiet return as deleteUser for an entry with no id.
        if (entry.getId().length() == 0) {
            return;
        }

        //Group deletion
        uss.deleteObjects(new String[] {entry.getId() });
    }

    /**
     * Group account batch deletion method 
     */
    public void deleteGroups(GroupEntry[] entrys)
            throws DeviceManagementException {
        if (!isOpened) {
            throw new IllegalStateException("service is not opened yet.");
        }

        // Same checks as deleteUsers: null and oversize arrays throw, an empty array returns, and
        // all elements are validated before deleting.
        if (null == entrys) {
            throw new IllegalArgumentException("illegal entry is specified.");
        } else if (entrys.length > capability.getMaxObjectPerCall()) {
            throw new IllegalArgumentException("illegal entry is specified.");
        } else if (0 == entrys.length) {
            return;
        }

        Vector entryIDs = new Vector();

        for (int i = 0; i < entrys.length; i++) {
            if (null == entrys[i]) {
                throw new IllegalArgumentException(
                        "illegal entry is specified.");
            } else if (0 == entrys[i].getId().length()) {
                throw new IllegalArgumentException(
                        "unregistered entry is specified.");
            } else {
                entryIDs.addElement(entrys[i].getId());
            }
        }

        // Batch deletions
        uss.deleteObjects((String[]) entryIDs.toArray(new String[entryIDs.size()]));
    }

    /**
     * User account, all deletes method 
     */
    public void deleteAllUsers() throws DeviceManagementException {
        // The stop threshold: deletion repeats while the remaining count is above zero.
        int max = 0;
        QueryByAttr[] attrs = new QueryByAttr[] {QueryByAttr.NOTBUILTIN,
                QueryByAttr.NOTGROUP };

        try {
            int count = uss.getEntryCount(attrs);

            // Each round takes up to getMaxObjectPerCall ids from offset zero, since the entries
            // deleted in the previous round no longer occupy the front. Example: 120 users with 50
            // per call give rounds at 120, 70 and 20, three in all.
            for (; count > max; count -= capability.getMaxObjectPerCall()) {
                Vector entries = uss.getEntryIds(attrs, capability.getMaxObjectPerCall(), 0);
                uss.deleteObjects((String[]) entries.toArray(new String[entries.size()]));
            }
        } catch (DeviceManagementException e) {
            if (e.getInternalErrorCode().equals("2819")) {
                e.setErrorCode(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR);
            }
            throw e;
        }
    }

    /**
     * Group account, all deletes method 
     */
    public void deleteAllGroups() throws DeviceManagementException {
        int max = 0;
        QueryByAttr[] attrs = new QueryByAttr[] {QueryByAttr.NOTBUILTIN,
                QueryByAttr.GROUP };

        try {
            // Same counted loop as deleteAllUsers, limited to non-built-in groups.
            int count = uss.getEntryCount(attrs);

            for (; count > max; count -= capability.getMaxObjectPerCall()) {
                Vector entries = uss.getEntryIds(attrs, capability.getMaxObjectPerCall(), 0);
                uss.deleteObjects((String[]) entries.toArray(new String[entries.size()]));
            }
        } catch (DeviceManagementException e) {
            if (e.getInternalErrorCode().equals("2819")) {
                e.setErrorCode(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR);
            }
            throw e;
        }
    }

    /**
     * Directory information, all deletes method 
     */
    public void deleteAllDirectoryEntries() throws DeviceManagementException {
        int max = 0;
        // Only NOTBUILTIN is set, so both users and groups are removed.
        QueryByAttr[] attrs = new QueryByAttr[] {QueryByAttr.NOTBUILTIN };

        try {
            int count = uss.getEntryCount(attrs);

            for (; count > max; count -= capability.getMaxObjectPerCall()) {
                Vector entries = uss.getEntryIds(attrs, capability.getMaxObjectPerCall(), 0);
                uss.deleteObjects((String[]) entries.toArray(new String[entries.size()]));
            }
        } catch (DeviceManagementException e) {
            if (e.getInternalErrorCode().equals("2819")) {
                e.setErrorCode(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR);
            }
            throw e;
        }
    }

    /**
     * Tag collection Get number method
     */
    public int getTagSetCount() {
        // Zero until the tag-set types load during the first open.
        return tagSetNum;
    }

    /**
     * Tag collection type Get method
     */
    public TagSet.TagSetType[] getTagSetTypes() {
        // Requires a prior successful open, since tagSetTypes is null until then. The vector is
        // copied into a new array, so callers cannot change the stored list.
        TagSet.TagSetType[] returnTypes =
                new TagSet.TagSetType[tagSetTypes.size()];
        tagSetTypes.copyInto(returnTypes);

        return returnTypes;
    }

    /**
     * Tag collection type acquisition method
     */
    private void retrieveTagSetTypes() throws DeviceManagementException {
        // Type ids are the strings 1 to tagSetNum; with four tags per entry the types are 1, 2, 3
        // and 4.
        tagSetNum = capability.getMaxTagPerEntry();
        tagSetTypes = new Vector();

        for (int i = 1; i <= tagSetNum; i++) {
            tagSetTypes.addElement(TagSet.TagSetType.getTagSetType(Integer.toString(
                    i)));
        }
    }

    /**
     * Tag collection acquisition method
     */
    private void retrieveTagSets() throws DeviceManagementException {
        tagSets = new Vector();

        if (0 != tagSetNum) {
            // One device request per tag set in id order, so list index i holds the set for id
            // i+1.
            for (int i = 1; i <= tagSetNum; i++) {
                tagSets.add(uss.getTagSetProperty(String.valueOf(i)));
            }
        }
    }

    /**
     * Tag collection Get method
     */
    public TagSet getTagSet(TagSet.TagSetType tagSetType) {
        // Only types listed at open are accepted. The type's id then serves as a one-based index,
        // so id 3 returns the element at index 2.
        if (!tagSetTypes.contains(tagSetType)) {
            throw new IllegalArgumentException(
                    "specified tag set type is not supported.");
        }

        return (TagSet) tagSets.get(Integer.parseInt(tagSetType.getId()) - 1);
    }

    /**
     * Tag collection (ID specified) Get method
     */
    protected Tag getTagById(String id) throws DeviceManagementException {
        // Searches the tag sets in order and returns the tag from the first set that claims the
        // id. Returns null when none does.
        for (int i = 0; i < tagSets.size(); i++) {
            TagSet work = (TagSet) tagSets.get(i);

            if (work.isChild(id)) {
                return work.getTagById(id);
            }
        }

        return null;
    }
    
    /**
     * Get the generation of the directory entries held by the device
     */
    public String getGeneration() throws DeviceManagementException {
        // Read from the current session each time, not from the cache, so this is the value the
        // cache is compared against.
        return uss.getSessionProps().getGeneration();
    }

    public int getEntrySearchNumber() {
        if (!isOpened) {
            throw new IllegalStateException("service is not opened yet.");
        }

        // Page size used by the name and login-name scans and by getUserEntries. The value is held
        // by the stub.
        return uss.getEntrySearchNumber();
    }

    public void setEntrySearchNumber(int entrySearchNumber) {
        if (!isOpened) {
            throw new IllegalStateException("service is not opened yet.");
        }

        // Must lie between 1 and getMaxObjectPerCall inclusive: with a maximum of 50, both 0 and
        // 51 are rejected.
        if ((capability.getMaxObjectPerCall() < entrySearchNumber) ||
                (0 >= entrySearchNumber)) {
            throw new IllegalArgumentException(
                    "illegal parameter is specified.");
        }
        uss.setEntrySearchNumber(entrySearchNumber);
    }

    private void checkQueryByAttr(QueryByAttr[] prop) {
        // Also guards the open state, since the supported list comes from the capability.
        if (!isOpened) {
            throw new IllegalStateException("service is not opened yet.");
        }
        List supportedAttrs =
                Arrays.asList(capability.getSupportedQueryByAttr());

        // A null array passes, and so does an empty one. Otherwise every element must appear among
        // the supported attributes.
        if ((prop != null) && !supportedAttrs.containsAll(Arrays.asList(prop))) {
            throw new IllegalArgumentException(
                    "specified attribute query is not supported.");
        }
    }

    /**
     * Collects the property and option of each query and requires all of them to be supported. A
     * null or empty array yields empty lists, which containsAll accepts.
     */
    private void checkQueryByAttrValue(QueryByAttrValue[] prop) {
        if (!isOpened) {
            throw new IllegalStateException("service is not opened yet.");
        }
        List propList = new ArrayList();
        List optionList = new ArrayList();

        if (prop != null) {
            for (int i = 0; i < prop.length; i++) {
                propList.add(prop[i].getProp());
                optionList.add(prop[i].getOption());
            }
        }

        List supportedProps =
                Arrays.asList(capability.getSupportedQueryByAttrValue());
        List supportedOptions =
                Arrays.asList(capability.getSupportedQueryByAttrValueOption());

        if (supportedProps.containsAll(propList) && supportedOptions.containsAll(optionList)) {
            return;
        } else {
            throw new IllegalArgumentException(
                    "specified attribute-value query is not supported.");
        }
    }

    private void checkQueryByAcl(QueryByAcl prop) {
        if (!isOpened) {
            throw new IllegalStateException("service is not opened yet.");
        }
        List supportedAcls =
                Arrays.asList(capability.getSupportedQueryByAcl());

        // A null ACL passes. A non-null one fails when the device lists no supported ACLs or
        // leaves this one out.
        if ((prop != null) &&
                ((supportedAcls.size() == 0) || !supportedAcls.contains(prop))) {
            throw new IllegalArgumentException(
                    "specified ACL query is not supported.");
        }
    }

    /**
     * The checked ClassNotFoundException is rethrown as NoClassDefFoundError, so the call can sit
     * in a static field initialiser.
     */
    static Class classForName(String string) {
        try {
            return Class.forName(string);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
