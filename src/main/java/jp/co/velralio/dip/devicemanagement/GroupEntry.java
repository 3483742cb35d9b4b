/*
 * Holds one group in a directory: its membership, an account ACL, a protect code and built-in
 * markers. Membership methods go straight to the service stub. They read all member ids in pages
 * sized by the capability's per-call limit, compare them with the requested ids, then put or
 * delete group-to-member relations, with the group id repeated once per member id. The ACL,
 * protect code and built-in state are only held in fields here, and the ACL list is edited locally
 * and handed in and out through the protected getAcl/setAcl pair. Built-in groups refuse single
 * and batch adds and deletes.
 */
package jp.co.velralio.dip.devicemanagement;

import java.util.Vector;

import jp.co.velralio.dip.opt.net.rdh.RdhAce;

public class GroupEntry extends DirectoryEntry {

    /**
     * True only after setBuiltInGroup got a non-empty array; the add and delete methods throw
     * IllegalArgumentException while it is set.
     */
    private boolean isBuiltInGroup = false;
    /**
     * Supplies the per-call object limit used for paging and for batch size checks, and the
     * admin-login flag that picks the ACL scope in getDirectoryEntries.
     */
    private Capability udirectoryCapability = null;
    /**
     * Both setProtectCode and setProtectCodeForRemoteFolder switch this on; while it is false the
     * protect code getters report an empty code and false.
     */
    private boolean protectCodeEnabled = false;
    private String protectCode = null;
    private boolean protectCodeForRemoteFolder = false;
    /**
     * BuiltIn markers collected by setBuiltInGroup; null whenever the group is not built-in.
     */
    private Vector builtIn = null;
    /**
     * List of RdhAce items; the account ACL methods work on items keyed by entry id, and
     * addAcntAcl inserts the Everyone item, stored under an empty id, at index 0.
     */
    private Vector acl = null;
    /**
     * When true, each remote operation prints a trace line to standard output.
     */
    private boolean debug = false;
    private static final String ERR_MSG_NOT_MODIFY_BUILTIN_GROUP = "cannot modify builtin group";
    /**
     * Internal error code that getDirectoryEntries turns into an empty result instead of an
     * exception.
     */
    private static final String SOAP_UDIRECTORY_BAD_OFFSET = "2809";

    /**
     * Passes QueryByAcl.OWNER_GROUP to the superclass and leaves udirectoryCapability null.
     */
    public GroupEntry() {
        super(EntryType.GROUP_TYPE, QueryByAcl.OWNER_GROUP);
    }

    /**
     * Used when a group comes from the directory service: the stub and domain go to the
     * superclass, and the capability is kept for paging and limits.
     */
    protected GroupEntry(UdirectoryServiceStub uss, Capability caps, QueryByAcl domain) {
        super(EntryType.GROUP_TYPE, uss, domain);
        udirectoryCapability = caps;
    }

    protected void setAcl(Vector vec) {
        acl = vec;
    }

    protected Vector getAcl() {
        return acl;
    }
    
    /**
     * Without a service stub there is nothing to query, so an empty array is returned; otherwise
     * the stub fetches the entries in the "acntAcl" space for this group.
     */
    public DirectoryEntry[] getAcntAclEntries() throws DeviceManagementException {
        if (null == uss) {
            return new DirectoryEntry[0];
        }
        return uss.getAclEntries(this, "acntAcl");
    }
    
    /**
     * Adds a new account ACL item for the given entry; a null entry or one whose id is "Everyone"
     * is recorded as the Everyone item with an empty id. The accounts are checked as a combination
     * first, and an existing item with the same id makes the call throw rather than merge.
     */
    public void addAcntAcl(DirectoryEntry entry, AcntAcl[] accounts) {
        AcntAcl.checkAcntAclCombination(accounts);

        // Scratch entry used only to resolve the id under which the item is stored; setAcntAcl,
        // getAcntAcl and deleteAcntAcl repeat the same mapping, so all four find the same item.
        DirectoryEntry acntAclEntry = new DirectoryEntry(EntryType.GROUP_TYPE, null);
        if (null != entry && !entry.getId().equals("Everyone")) {
            acntAclEntry.setId(entry.getId());
        } else {
            acntAclEntry.setId("");
            acntAclEntry.setAcntAclEveryone(true);
        }

        Vector privileges = new Vector();
        for(int i=0; i < accounts.length; i++) {
            privileges.add(accounts[i]);
        }
        
        int i;
        // The first ACL item creates the list, so no duplicate check is needed then.
        if (null == acl) {
            acl = new Vector();
            acl.add(new RdhAce(acntAclEntry.getId(), "acntAcl", privileges));

        } else {
            // Matches on id alone, regardless of user space, so an item from another space with
            // the same id also blocks the add.
            for (i = 0; i < acl.size(); i++) {
                RdhAce current = (RdhAce)acl.elementAt(i);
                if (current.getEntryId().equals(acntAclEntry.getId())) {
                    throw new IllegalArgumentException("entry that you want to add "
                            + " access rights is already exist.");
                }
            }
            // Reached only when the loop ran to the end, since a match throws.
            if (i >= acl.size()) {
                // the "Everyone" entry is kept at the head of the list
                if(true == acntAclEntry.isAcntAclEveryone()) {
                    acl.add(0, new RdhAce(acntAclEntry.getId(), "acntAcl", privileges));
                } else {
                    acl.add(new RdhAce(acntAclEntry.getId(), "acntAcl", privileges));
                }
            }
        }
    }

    /**
     * Replaces the privileges of an existing item in place, keeping its position in the list.
     * Throws if no ACL list exists or no item has the resolved id; the match is on id alone.
     */
    public void setAcntAcl(DirectoryEntry entry, AcntAcl[] accounts) {
        AcntAcl.checkAcntAclCombination(accounts);

        DirectoryEntry acntAclEntry = new DirectoryEntry(EntryType.GROUP_TYPE, null);
        if (null != entry && !entry.getId().equals("Everyone")) {
            acntAclEntry.setId(entry.getId());
        } else {
            acntAclEntry.setId("");
            acntAclEntry.setAcntAclEveryone(true);
        }

        Vector privileges = new Vector();
        for(int i=0; i < accounts.length; i++) {
            privileges.add(accounts[i]);
        }

        int i;
        if (null == acl) {
            throw new IllegalArgumentException("ACL is not exist.");
        } else {
            for (i = 0; i < acl.size(); i++) {
                RdhAce current = (RdhAce)acl.elementAt(i);
                if (current.getEntryId().equals(acntAclEntry.getId())) {
                    RdhAce ace =  new RdhAce(acntAclEntry.getId(), "acntAcl", privileges);
                    acl.setElementAt(ace, i);
                    // Stops at the match so that i stays below the size and the not-found check
                    // below passes.
                    break;
                }
            }
            if (i >= acl.size()) {
                throw new IllegalArgumentException("entry that you want to modify "
                        + "access rights is not exist.");
            }
        }
    }
        
    /**
     * Returns the privileges of the item with the resolved id and user space "acntAcl", or an
     * empty array when the list is null or nothing matches. The loop runs to the end, so if two
     * items match, the later one wins.
     */
    public AcntAcl[] getAcntAcl(DirectoryEntry entry) {
        AcntAcl[] acntAcl = new AcntAcl[0];
        
        DirectoryEntry acntAclEntry = new DirectoryEntry(EntryType.GROUP_TYPE, null);
        if (null != entry && !entry.getId().equals("Everyone")) {
            acntAclEntry.setId(entry.getId());
        } else {
            acntAclEntry.setId("");
            acntAclEntry.setAcntAclEveryone(true);
        }

        if (null != acl) {
            for (int i = 0; i < acl.size(); i++) {
                RdhAce ace = (RdhAce) acl.elementAt(i);
                if (ace.getEntryId().equals(acntAclEntry.getId())) {
                    if (ace.getUserSpace().equals("acntAcl")) { 
                        Vector v = ace.getPrivilegeList();
                        acntAcl = (AcntAcl[])v.toArray(new AcntAcl[v.size()]);
                    }
                }
            }
        }
        return acntAcl;
    }

    /**
     * Removes the single item whose id and user space both match; throws when the list is null or
     * no such item exists.
     */
    public void deleteAcntAcl(DirectoryEntry entry) {
        DirectoryEntry acntAclEntry = new DirectoryEntry(EntryType.GROUP_TYPE, null);
        if (null != entry && !entry.getId().equals("Everyone")) {
            acntAclEntry.setId(entry.getId());
        } else {
            acntAclEntry.setId("");
            acntAclEntry.setAcntAclEveryone(true);
        }
        
        int i,s;
        if (null == acl) {
            throw new IllegalArgumentException("ACL is not exist.");
        } else {
            // The size is captured before the loop. After a removal the break exits at once, so
            // the stale bound is never used, and i < s marks success.
            s = acl.size();
            for (i = 0; i < s; i++) {
                RdhAce current = (RdhAce)acl.elementAt(i);
                if (current.getEntryId().equals(acntAclEntry.getId()) && 
                        current.getUserSpace().equals("acntAcl")) {
                    acl.removeElementAt(i);
                    break;
                }
            }
            if (i >= s) {
                throw new IllegalArgumentException("entry that you want to delete"
                        + " is not exist.");
            }
        }
    }

    /**
     * Removes every item in the "acntAcl" space and keeps the items of other spaces in their
     * order; throws when the list is null. Example: [acntAcl A, other B, acntAcl C] ends as [other
     * B].
     */
    public void deleteAllAcntAcl() {
        if (null == acl) {
            throw new IllegalArgumentException("ACL is not exist.");
        } else {
            int i = 0;
            while(i < acl.size()) {
                RdhAce current = (RdhAce)acl.elementAt(i);
                if(current.getUserSpace().equals("acntAcl")) {
                    // rescan from the start after each removal
                    acl.removeElementAt(i);
                    i = 0;
                    continue;
                }
                i++;
            }
        }
    }
    
    public void setProtectCodeEnabled(boolean b) {
        protectCodeEnabled = b;
    }

    public boolean isProtectCodeEnabled() {
        return protectCodeEnabled;
    }

    /**
     * Turning on the remote-folder flag also enables the protect code as a whole.
     */
    public void setProtectCodeForRemoteFolder(boolean b) {
        protectCodeEnabled = true;
        protectCodeForRemoteFolder = b;
    }

    /**
     * Reports false whenever the protect code is disabled, even if the flag was set true before
     * setProtectCodeEnabled(false) was called.
     */
    public boolean isProtectCodeForRemoteFolder() {
        if (!protectCodeEnabled) {
            return false;
        }
        return protectCodeForRemoteFolder;
    }

    /**
     * A null code is rejected; any non-null code enables the protect code.
     */
    public void setProtectCode(String code) {
        if (null == code) {
            throw new IllegalArgumentException("illegal parameter is specified.");
        }
        protectCodeEnabled = true;
        protectCode = code;
    }

    /**
     * Hides the stored code while the protect code is disabled: returns "" if it is disabled or
     * never set, so callers never get null.
     */
    public String getProtectCode() {
        if ((!protectCodeEnabled) || (null == protectCode)) {
            return "";
        }
        return protectCode;
    }

    /**
     * Returns the stored value as is, which may be null, even while the protect code is disabled.
     */
    protected String getInsideProtectCode() {
        return protectCode;
    }

    public boolean isBuiltInGroup() {
        return isBuiltInGroup;
    }

    /**
     * A null or empty array clears both the flag and the list. A non-empty array sets the flag and
     * appends to any list already held, so calling it twice with [X] leaves [X, X].
     */
    protected void setBuiltInGroup(BuiltIn[] builtIn) {
        if ((null == builtIn) || (0 == builtIn.length)) {
            isBuiltInGroup = false;
            this.builtIn = null;
        } else {
            isBuiltInGroup = true;
            if (null == this.builtIn) {
                this.builtIn = new Vector();
            }
            for (int i = 0; i < builtIn.length; i++) {
                this.builtIn.add(builtIn[i]);
            }
        }
    }

    /**
     * Returns an empty array for groups that are not built-in; otherwise copies the held list into
     * a new array.
     */
    public BuiltIn[] getBuiltInGroup() {
        if (!isBuiltInGroup) {
            return new BuiltIn[0];
        }
        return (BuiltIn[]) builtIn.toArray( new BuiltIn[builtIn.size()]);
    }

    /**
     * Counts the group's member relations through the stub with no attribute filter, unlike
     * deleteAllDirectoryEntries. An internal error code of "2819" is reported as a system error;
     * other errors pass through unchanged.
     */
    public int getDirectoryCount() throws DeviceManagementException {
        if (debug) {
            System.out.println("**************Group: getDirectoryEntryCount");
        }
        String[] fields = {"id"};
        String objClass = "groupMember";
        try {
            return uss.getEntryCount(fields, objClass, getId(), null);
        } catch (DeviceManagementException dme) {
            if (dme.getInternalErrorCode().equals("2819")) {
                dme.setErrorCode(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR);
            }
            throw dme;
        }
    }

    /**
     * Reads every member id in pages of getMaxObjectPerCall, at offsets 0, max, 2*max and so on,
     * until the count read first is used up. Example: a count of 250 and a max of 100 give calls
     * at offsets 0, 100 and 200, with the count going 150, 50, then -50. Errors are rethrown
     * without remapping codes.
     */
    private Vector getAllMemberIds() throws DeviceManagementException {
        if (debug) {
            System.out.println("**************Group: getUsersCount");
        }
        String[] fields = {"id"};
        String objClass = "groupMember";
        int count = uss.getEntryCount(fields, objClass, getId(), null);
        Vector result = new Vector();
        int i = 0;
        
        while (count > 0) {
            result.addAll(uss.getEntryIds(fields, objClass, getId(), null, udirectoryCapability.getMaxObjectPerCall(),
                        (udirectoryCapability.getMaxObjectPerCall() * i)));
            count -= udirectoryCapability.getMaxObjectPerCall();
            i++;
        }
        
        return result;
    }

    /**
     * Returns one page of members with their properties. The offset and count are checked against
     * the capability first, then the ids are fetched and resolved in one more call. An admin login
     * reads properties with OWNER_GROUP scope, others with ALL.
     */
    public DirectoryEntry[] getDirectoryEntries(int offset, int count)
    throws DeviceManagementException {
        if (debug) {
            System.out.println("**************Group: getDirectoryEntries");
        }

        LocalDirectoryUtil.checkOffsetCount(offset, count, udirectoryCapability);

        String[] fields = {"id"};
        String objClass = "groupMember";
        Vector ids;
        try {
            ids = uss.getEntryIds(fields, objClass, getId(), null, count, offset);
            // An empty page skips the property call.
            if (0 != ids.size()) {
                return uss.getEntriesProperties(
                    (String[]) ids.toArray(new String[ids.size()]),
                    ( udirectoryCapability.isAdminLoginned() ?QueryByAcl.OWNER_GROUP: QueryByAcl.ALL));
            }
            return new DirectoryEntry[0];
        } catch (DeviceManagementException dme) {
            // This internal code yields an empty page instead of an exception; "2819" is remapped
            // to a system error as elsewhere.
            if (dme.getInternalErrorCode().equals(SOAP_UDIRECTORY_BAD_OFFSET)) {
                return new DirectoryEntry[0];
            }
            if (dme.getInternalErrorCode().equals("2819")) {
                dme.setErrorCode(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR);
            }
            throw dme;
        }
    }

    /**
     * Wraps the entry in a one-element array so the shared addEntries path does the membership
     * check and the insert.
     */
    public void addDirectoryEntry(DirectoryEntry arg) throws DeviceManagementException {
        if (debug) {
            System.out.println("**************Group: addDirectoryEntry");
        }
        if (isBuiltInGroup()) {
            throw new IllegalArgumentException(ERR_MSG_NOT_MODIFY_BUILTIN_GROUP);
        }
        if (null == arg) {
            throw new IllegalArgumentException("null object was passed.");
        }
        DirectoryEntry[] args = new DirectoryEntry[1];
        args[0] = arg;
        addEntries(args);
    }

    /**
     * Rejects batches larger than the per-call limit, so the relations go out in a single put
     * call.
     */
    public void addDirectoryEntries(DirectoryEntry[] args) throws DeviceManagementException {
        if (debug) {
            System.out.println("**************Group: addDirectoryEntries");
        }
        if (isBuiltInGroup()) {
            throw new IllegalArgumentException(ERR_MSG_NOT_MODIFY_BUILTIN_GROUP);
        }
        if (null == args) {
            throw new IllegalArgumentException("null object was passed.");
        }
        if (args.length > udirectoryCapability.getMaxObjectPerCall()) {
            throw new IllegalArgumentException("illegal entry is specified.");
        } else {
            addEntries(args);
        }
    }

    /**
     * Removes one member relation. If the id is not currently a member, it returns without any
     * remote write or error.
     */
    public void deleteDirectoryEntry(DirectoryEntry arg) throws DeviceManagementException {
        if (isBuiltInGroup()) {
            throw new IllegalArgumentException(ERR_MSG_NOT_MODIFY_BUILTIN_GROUP);
        }
        if (null == arg) {
            throw new IllegalArgumentException("null object was passed.");
        }
        if (0 == arg.getId().length()) {
            throw new IllegalArgumentException("unregistered entry is specified.");
        }
        if (debug) {
            System.out.println("**************Group: deleteEntries");
        }

        Vector ownerIds = new Vector();
        Vector targetIds = getAllMemberIds();
        Vector tmpIds = new Vector();

        tmpIds.addElement(arg.getId());
        // containsAll on a one-element list is a membership test against the full id list read
        // above.
        if (false == targetIds.containsAll(tmpIds)) {
            return ;
        }

        ownerIds.add(getId());
        uss.deleteObjectRelations((String[]) ownerIds.toArray(new String[ownerIds.size()]),
        (String[]) tmpIds.toArray(new String[tmpIds.size()]));
    }

    /**
     * All or nothing by membership: if any given id is not a member, nothing is deleted and no
     * error is raised. Example: members [a, b] and args [a, c] delete nothing.
     */
    public void deleteDirectoryEntries(DirectoryEntry[] args)
    throws DeviceManagementException {
        Vector targetIds;
        Vector tmpIds;
        Vector ownerIds;

        if (isBuiltInGroup()) {
            throw new IllegalArgumentException(ERR_MSG_NOT_MODIFY_BUILTIN_GROUP);
        }
        if (null == args) {
            throw new IllegalArgumentException("null object was passed.");
        }

        if (args.length > udirectoryCapability.getMaxObjectPerCall()) {
            throw new IllegalArgumentException("illegal entry is specified.");
        }

        // An empty batch returns before the member ids are read.
        if (0 == args.length) {
            return ;
        }

        ownerIds = new Vector();
        targetIds = getAllMemberIds();
        tmpIds = new Vector();
        for (int i = 0; i < args.length; i++) {
            if (null == args[i]) {
                throw new IllegalArgumentException("illegal entry is specified.");
            }

            if (0 == args[i].getId().length()) {
                throw new IllegalArgumentException("unregistered entry is specified.");
            }
            tmpIds.addElement(args[i].getId());
        }

        if (false == targetIds.containsAll(tmpIds)) {
            return ;
        }

        // deleteObjectRelations takes parallel arrays, so the group id is repeated once per member
        // id.
        for (int i = 0; i < tmpIds.size(); i++) {
            ownerIds.add(getId());
        }
        uss.deleteObjectRelations((String[]) ownerIds.toArray(new String[ownerIds.size()]),
        (String[]) tmpIds.toArray(new String[tmpIds.size()]));
    }

    /**
     * Removes every member relation that the NOTBUILTIN attribute filter selects, in batches of
     * getMaxObjectPerCall, with no check of whether the group itself is built-in. Example: 250
     * matches and a limit of 100 give three read-and-delete rounds.
     */
    public void deleteAllDirectoryEntries() throws DeviceManagementException {
        if (debug) {
            System.out.println("************** deleteAllEntries() ");
        }
        String[] fields = {"id"};
        String objClass = "groupMember";
        QueryByAttr[] attrs = {QueryByAttr.NOTBUILTIN};
        Vector ids;
        try {
            int count = uss.getEntryCount(fields, objClass, getId(), attrs);
            int i = 0;
            while( count > 0 ) {
                // deleted relations drop out of the list, so each batch is read from offset 0
                ids = uss.getEntryIds(fields, objClass, getId(), attrs, udirectoryCapability.getMaxObjectPerCall(), 0);
                Vector ownerIds = new Vector();
                for( int h = 0; h < ids.size(); h++ ) {
                    ownerIds.add(getId());
                }
                uss.deleteObjectRelations((String[])ownerIds.toArray(new String[ownerIds.size()]),
                                            (String[])ids.toArray(new String[ids.size()]));
                count -= udirectoryCapability.getMaxObjectPerCall();
                i++;
            }
        } catch (DeviceManagementException ude) {
            // As in the other listing methods, "2819" is reported as a system error.
            if (ude.getInternalErrorCode().equals("2819")) {
                ude.setErrorCode(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR);
            }
            throw ude;
        }
    }

    /**
     * Shared add path. Null entries and entries with an empty id throw before any relation is
     * written. If all the ids are already members it returns; otherwise the ids already present
     * are dropped and only the rest are put. Example: members [a, b] and args [b, c] put one
     * relation, from the group to c.
     */
    private void addEntries(DirectoryEntry[] args) throws DeviceManagementException {
        Vector ids = new Vector();

        if (0 == args.length) {
            return ;
        }

        Vector idList = getAllMemberIds();
        Vector tmpIds = new Vector();
        for (int i = 0; i < args.length; i++) {
            if (null == args[i]) {
                throw new IllegalArgumentException("illegal entry is specified.");
            }

            if (0 == args[i].getId().length()) {
                throw new IllegalArgumentException("unregistered entry is specified.");
            }
            tmpIds.addElement(args[i].getId());
        }

        if (idList.containsAll(tmpIds)) {
            if (debug) {
                System.out.println("AlreadyExists!!");
            }
            return ;
        }

        // removeAll drops every occurrence of a current member id, leaving only the ids to be
        // added.
        tmpIds.removeAll(idList);
        if (0 != tmpIds.size()) {
            for (int i = 0; i < tmpIds.size(); i++) {
                ids.add(getId());
            }
            uss.putObjectRelations((String[]) ids.toArray(new String[ids.size()]),
                    (String[]) tmpIds.toArray(new String[tmpIds.size()]));
        }
    }
}
