package jp.co.velralio.dip.devicemanagement;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.StringWriter;
import java.net.PasswordAuthentication;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import devicestandin.DeviceStandIn;
import jp.co.velralio.dip.opt.net.rdh.RdhArrayOfQueryTerm;
import jp.co.velralio.dip.opt.net.rdh.RdhQueryTerm;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.kxml2.io.KXmlSerializer;

/**
 * The address book: the local directory of a remote device, and its sessions. Each test starts
 * with an exclusive session on an empty book (only the built-in entries).
 */
public class LocalDirectoryTest {

    /**
     * A second login. In aclQueryForAUser the entry with login name "user1" is the one this
     * session reads back as its own user.
     */
    static final PasswordAuthentication USER1 = new PasswordAuthentication("user1", "secret".toCharArray());
    /**
     * Filters out built-in entries, so counts and searches see only what a test added; after
     * deleteAllDirectoryEntries the count through this filter is 0.
     */
    static final QueryByAttr[] NOT_BUILTIN = {QueryByAttr.NOTBUILTIN};
    /**
     * Shared by every test and started once; its HTTP port completes each service address.
     */
    static DeviceStandIn device;
    LocalDirectory ld;

    @BeforeClass
    public static void startDevice() throws Exception {
        device = SessionTest.start("127.0.0.2", 0, -1);
    }

    @AfterClass
    public static void stopDevice() {
        device.stop();
    }

    @Before
    public void open() throws Exception {
        // Holding an exclusive lock as admin lets a test add and delete any entry and keeps other
        // sessions out, as sessionsLockTheBook shows.
        ld = open(SessionTest.ADMIN, OpenMode.EXCLUSIVE_LOCK);
    }

    @After
    public void close() throws Exception {
        // Must run before close(), while the session is still open; it leaves only built-in
        // entries for the next test.
        ld.deleteAllDirectoryEntries();
        ld.close();
    }

    static LocalDirectory open(PasswordAuthentication user, OpenMode mode) throws Exception {
        // A new service and directory object on each call, so one test can hold several sessions
        // at once.
        LocalDirectory d = DeviceManagementService.createRemote("127.0.0.2:" + device.httpPort()).getLocalDirectory();
        d.open(user, 60, mode);
        return d;
    }

    void reopen(PasswordAuthentication user, OpenMode mode) throws Exception {
        // Closing first releases the lock; an exclusive open made while the old session is still
        // held fails with ERROR_CODE_SYSTEM_BUSY.
        ld.close();
        ld = open(user, mode);
    }

    static UserEntry user(String name, String login) {
        UserEntry u = new UserEntry();
        u.setName(name);
        if (login != null) {
            u.setLoginName(login);
        }
        return u;
    }

    static GroupEntry group(String name) {
        GroupEntry g = new GroupEntry();
        g.setName(name);
        return g;
    }

    /**
     * Keeps the order the device returns, so comparing these lists also checks ordering.
     */
    static List<String> names(DirectoryEntry[] entries) {
        return Arrays.stream(entries).map(DirectoryEntry::getName).collect(Collectors.toList());
    }

    static QueryByAttrValue[] nameStartsWith(String key) {
        // A prefix match on the name: "Sam" matches both users named Sam and the group "Sam's
        // team".
        return new QueryByAttrValue[] {new QueryByAttrValue(QueryByAttrValueProp.VAL_NAME, key, QueryByAttrValueOption.OPTION_PREFIX_MATCH)};
    }

    @Test
    public void sessionsLockTheBook() throws Exception {
        DeviceManagementService dms = DeviceManagementService.createRemote("127.0.0.2:" + device.httpPort());
        LocalDirectory a = dms.getLocalDirectory(), b = dms.getLocalDirectory();
        // Fails as busy because the session opened in @Before holds the exclusive lock.
        assertEquals(DeviceManagementException.ERROR_CODE_SYSTEM_BUSY,
                assertThrows(DeviceManagementException.class, () -> a.open(SessionTest.ADMIN, 60, OpenMode.EXCLUSIVE_LOCK)).getErrorCode());
        ld.close();
        PasswordAuthentication wrong = new PasswordAuthentication("admin", "nope".toCharArray());
        // With no lock held, a wrong password is reported as an authentication failure rather than
        // as busy.
        assertEquals(DeviceManagementException.ERROR_CODE_AUTHENTICATION_FAILED,
                assertThrows(DeviceManagementException.class, () -> a.open(wrong, 60, OpenMode.SHARED_LOCK)).getErrorCode());
        a.open(SessionTest.ADMIN, 60, OpenMode.SHARED_LOCK);
        // Two shared sessions for different users can be open together.
        b.open(USER1, 60, OpenMode.SHARED_LOCK);
        a.close();
        // An exclusive open still fails while b keeps its shared lock, even though a has closed.
        assertThrows(DeviceManagementException.class, () -> open(SessionTest.ADMIN, OpenMode.EXCLUSIVE_LOCK));
        b.close();
        // Restores an open exclusive ld, because the @After method needs an open session to clean
        // up.
        ld = open(SessionTest.ADMIN, OpenMode.EXCLUSIVE_LOCK);
    }

    @Test
    public void theBookTellsWhatItOffers() throws Exception {
        Capability c = ld.getDirectoryCapability();
        // The device reports a limit of 50; the default search number below is also 50, and 51 is
        // rejected in mistakes().
        assertEquals(50, c.getMaxNumOfOperableEntry());
        assertTrue(c.isAdminLoginned() && c.isAdvancedSearchSupported());
        TagSet.TagSetType[] types = ld.getTagSetTypes();
        assertEquals(c.getMaxTagPerEntry(), types.length);
        // types[1] is the index tag set. Its first tag, labelled "AB", is the one other tests
        // attach to entries.
        TagSet index = ld.getTagSet(types[1]);
        assertTrue(index.isIndex() && !index.isCommon() && ld.getTagSet(types[0]).isCommon());
        assertEquals("AB", index.getTags()[0].getLabel());
        assertEquals(50, ld.getEntrySearchNumber());
        ld.setEntrySearchNumber(10);
        assertEquals(10, ld.getEntrySearchNumber());
        // No user entry matches the admin login yet. Adding one with login "admin" changes the
        // generation and makes it the open user.
        assertNull(ld.getOpenUser());
        String generation = ld.getGeneration();
        ld.addUser(user("Administrator", "admin"));
        assertNotEquals(generation, ld.getGeneration());
        assertEquals("Administrator", ld.getOpenUser().getName());
    }

    @Test
    public void usersAreStoredAndChanged() throws Exception {
        UserEntry u = user("Alice", "alice");
        u.setIndex(7);
        u.setKeyDisplayName("Alice A.");
        u.setMailAddress("alice@example.com");
        u.setFaxDestination("0123456");
        u.setFaxLineType(UserEntry.FaxLineType.G3);
        u.setFolderProtocol(UserEntry.FolderProtocol.SMB);
        u.setFolderServerName("files");
        u.setFolderPath("\\\\files\\alice");
        u.addTag(ld.getTagSet(ld.getTagSetTypes()[1]).getTags()[0]);
        ld.addUsers(new UserEntry[] {u, user("Bob", "bob")});
        // Reopening makes the following reads come from the device rather than from the local
        // object.
        reopen(SessionTest.ADMIN, OpenMode.EXCLUSIVE_LOCK);
        UserEntry alice = ld.getUsersByLoginName("alice")[0];
        // The fax line type reads back with toString() as "g3", and the index tag reads back by
        // its label "AB".
        assertEquals(asList(7, "Alice A.", "alice@example.com", "0123456", "g3", "files", "\\\\files\\alice", "AB"),
                asList(alice.getIndex(), alice.getKeyDisplayName(), alice.getMailAddress(), alice.getFaxDestination(),
                        alice.getFaxLineType().toString(), alice.getFolderServerName(), alice.getFolderPath(), alice.getTags()[0].getLabel()));
        alice.setMailAddress("alice@example.org");
        alice.setFaxEnabled(false);
        ld.setUser(alice);
        reopen(SessionTest.ADMIN, OpenMode.EXCLUSIVE_LOCK);
        // Alice comes back before Bob, in the order they were added.
        UserEntry[] both = ld.getUsers(0, 10);
        assertEquals(asList("alice@example.org", false, "bob"), asList(both[0].getMailAddress(), both[0].isFaxEnabled(), both[1].getLoginName()));
        both[1].setKeyDisplayName("Bobby");
        // setUsers returns the stored entries in the same order as its argument.
        assertEquals("Bobby", ld.setUsers(both)[1].getKeyDisplayName());
        ld.deleteUser(both[0]);
        assertEquals(asList("Bob"), names(ld.getUsers(0, 10)));
        ld.addUser(user("Carol", null));
        ld.deleteUsers(ld.getUsersByName("Carol"));
        // Only Bob remains, because Alice and Carol were deleted.
        assertEquals(1, ld.getUserCount());
        ld.deleteAllUsers();
        assertEquals(0, ld.getUserCount());
    }

    @Test
    public void groupsAndTheirMembers() throws Exception {
        UserEntry ann = user("Ann", null);
        ann.addTag(ld.getTagSet(ld.getTagSetTypes()[1]).getTags()[0]);
        // The returned entry, not the local one, is what gets added to the group.
        ann = ld.addUser(ann);
        GroupEntry[] groups = ld.addGroups(new GroupEntry[] {group("Sales"), group("Staff")});
        // A group can contain both users and other groups.
        groups[0].addDirectoryEntries(new DirectoryEntry[] {ann, groups[1]});
        groups[0].setName("Sales EU");
        ld.setGroup(groups[0]);
        reopen(SessionTest.ADMIN, OpenMode.EXCLUSIVE_LOCK);
        GroupEntry sales = ld.getGroups(0, 10)[0];
        assertEquals("Sales EU", sales.getName());
        DirectoryEntry[] members = sales.getDirectoryEntries(0, 10);
        assertEquals(asList("Ann", "Staff"), names(members));
        // Members come back with their tags.
        assertEquals("AB", members[0].getTags()[0].getLabel());
        sales.deleteDirectoryEntry(ann);
        assertEquals(1, sales.getDirectoryCount());
        // Index 1 is Staff, which is removed both as a group and as a member of Sales EU.
        ld.deleteGroups(new GroupEntry[] {ld.getGroups(0, 10)[1]});
        assertEquals(asList("Sales EU"), names(ld.getGroups(0, 10)));
        ld.deleteAllGroups();
        // deleteAllGroups leaves users alone: 0 groups and Ann still present.
        assertEquals(asList(0, 1), asList(ld.getGroupCount(), ld.getUserCount()));
        ld.addGroup(group("Ops"));
        ld.deleteAllDirectoryEntries();
        assertEquals(0, ld.getDirectoryCount(NOT_BUILTIN));
    }

    @Test
    public void lookUps() throws Exception {
        UserEntry tom = user("Tom", "tom");
        tom.setDirectSMTP(true);
        ld.addUsers(new UserEntry[] {user("Sam", "sam1"), user("Sam", "sam2"), tom});
        ld.addGroup(group("Sam's team"));
        QueryByAttrValue[] sam = nameStartsWith("Sam");
        assertEquals(asList("sam1", "sam2"), Arrays.stream(ld.getUsersByName("Sam")).map(UserEntry::getLoginName).collect(Collectors.toList()));
        assertEquals("Tom", ld.getUsersByLoginName("tom")[0].getName());
        // The prefix query finds 2 users, 1 group and 3 entries in total, because the group name
        // also starts with "Sam".
        assertEquals(asList(2, 1, 3), asList(ld.getUsers(0, 10, sam).length, ld.getGroups(0, 10, sam).length,
                ld.getDirectoryEntries(0, 10, NOT_BUILTIN, sam).length));
        assertEquals(asList(3, 1, 4), asList(ld.getUserCount(), ld.getGroupCount(), ld.getDirectoryCount(NOT_BUILTIN)));
        // Logged in as admin, each ACL filter, including null, returns every match. For example,
        // login "sam2" gives 1 user.
        assertEquals(asList(2, 1, 3, 2, 1, 1, 4), asList(ld.getUsersByNameWithAcl("Sam", QueryByAcl.READ).length,
                ld.getUsersByLoginNameWithAcl("sam2", null).length, ld.getUsersWithAcl(0, 10, QueryByAcl.ALL).length,
                ld.getUsersWithAcl(0, 10, sam, QueryByAcl.OWNER_GROUP).length, ld.getGroupsWithAcl(0, 10, QueryByAcl.ALL).length,
                ld.getGroupsWithAcl(0, 10, sam, null).length, ld.getDirectoryEntriesWithAcl(0, 10, NOT_BUILTIN, null, QueryByAcl.ALL).length));
        assertEquals(asList(3, 1, 4), asList(ld.getUserCountWithAcl(null), ld.getGroupCountWithAcl(QueryByAcl.ALL),
                ld.getDirectoryCountWithAcl(NOT_BUILTIN, QueryByAcl.ALL)));
        // Passing a null query gives the same lists as the overloads that take no query.
        assertEquals(asList(names(ld.getGroups(0, 10)), names(ld.getGroupsWithAcl(0, 10, QueryByAcl.ALL)), names(ld.getUsersWithAcl(0, 10, QueryByAcl.ALL))),
                asList(names(ld.getGroups(0, 10, null)), names(ld.getGroupsWithAcl(0, 10, null, QueryByAcl.ALL)), names(ld.getUsersWithAcl(0, 10, null, QueryByAcl.ALL))));
        // The direct-SMTP flag survives the generic entry lookup once the result is cast back to
        // UserEntry.
        assertTrue(((UserEntry) ld.getDirectoryEntries(0, 10, NOT_BUILTIN, nameStartsWith("Tom"))[0]).isDirectSMTP());
    }

    @Test
    public void searchTermsAreSentAsAQueryTermArray() throws Exception {
        StringWriter out = new StringWriter();
        KXmlSerializer writer = new KXmlSerializer();
        writer.setOutput(out);
        // Binds the ct prefix so that the arrayType value can name the queryTerm type through it.
        writer.setPrefix("ct", "http://www.velralio.co.jp/xmlns/schema/rdh/commontypes");
        writer.startTag("", "whereAnd");
        // writeInstance is called on a separate instance and takes the array to write as its
        // argument.
        new RdhArrayOfQueryTerm().writeInstance(writer, new RdhArrayOfQueryTerm(new RdhQueryTerm[] {new RdhQueryTerm("", "name", "Sam", "")}));
        writer.endTag("", "whereAnd");
        writer.flush();
        // The attribute must give the element type and the length, here 1 for the single term.
        assertTrue(out.toString(), out.toString().contains(":arrayType=\"ct:queryTerm[1]\""));
    }

    @Test
    public void pagingAndCounts() throws Exception {
        UserEntry[] pats = new UserEntry[5];
        for (int i = 0; i < pats.length; i++) {
            pats[i] = user("Pat", "pat" + i);
        }
        ld.addUsers(pats);
        // A search number of 2 does not cap lookups by name, which still return all 5 users.
        ld.setEntrySearchNumber(2);
        assertEquals(5, ld.getUsersByName("Pat").length);
        // The first argument is a zero-based offset and the second a count, so (3, 2) returns pat3
        // and pat4.
        assertEquals(asList("pat3", "pat4"), Arrays.stream(ld.getUsers(3, 2)).map(UserEntry::getLoginName).collect(Collectors.toList()));
        // An offset at the end of the list returns an empty array rather than throwing.
        assertEquals(0, ld.getUsers(5, 2).length);
        // All 5 users count under AUTH, and none has a mail address, so MAIL counts 0.
        assertEquals(asList(5, 5, 0), asList(ld.getUserCount(), ld.getDirectoryCount(new QueryByAttr[] {QueryByAttr.AUTH}),
                ld.getDirectoryCount(new QueryByAttr[] {QueryByAttr.MAIL})));
    }

    @Test
    public void aUsersGroups() throws Exception {
        UserEntry ann = ld.addUser(user("Ann", null));
        GroupEntry[] groups = ld.addGroups(new GroupEntry[] {group("A"), group("B")});
        for (GroupEntry g : groups) {
            g.addDirectoryEntry(ann);
        }
        // Adding Ann to A a second time leaves the count at 1.
        groups[0].addDirectoryEntry(ann);
        assertEquals(1, groups[0].getDirectoryCount());
        assertEquals(asList("Ann"), names(groups[1].getDirectoryEntries(0, 10)));
        // Deleting a user also removes it from every group that held it.
        ld.deleteUser(ann);
        assertEquals(0, groups[0].getDirectoryCount() + groups[1].getDirectoryCount());
    }

    @Test
    public void aclQueryForAUser() throws Exception {
        UserEntry shared = user("Shared", null);
        // A null first argument with READ makes the entry readable by everyone, which reads back
        // as isAcntAclEveryone.
        shared.addAcntAcl(null, new DirectoryEntry.AcntAcl[] {DirectoryEntry.AcntAcl.READ});
        ld.addUsers(new UserEntry[] {user("Mine", "user1"), shared, user("Private", null)});
        assertTrue(ld.getUsersByName("Shared")[0].getAcntAclEntries()[0].isAcntAclEveryone());
        // As user1, READ matches the user's own entry and the shared one, OWNER only the own one,
        // and Private matches neither READ nor MODIFY.
        reopen(USER1, OpenMode.SHARED_LOCK);
        assertFalse(ld.getDirectoryCapability().isAdminLoginned());
        assertEquals(asList("Mine", "Shared"), names(ld.getUsersWithAcl(0, 10, QueryByAcl.READ)));
        assertEquals(asList("Mine"), names(ld.getUsersWithAcl(0, 10, QueryByAcl.OWNER)));
        assertEquals(0, ld.getUsersByNameWithAcl("Private", QueryByAcl.MODIFY).length);
        assertEquals("Mine", ld.getOpenUser().getName());
        // Returns to an exclusive admin session so the @After method can delete all entries.
        reopen(SessionTest.ADMIN, OpenMode.EXCLUSIVE_LOCK);
    }

    @Test
    public void mistakes() throws Exception {
        UserEntry gone = ld.addUser(user("Gone", null));
        ld.deleteUser(gone);
        assertEquals(DeviceManagementException.ERROR_CODE_ENTRY_NOT_FOUND,
                assertThrows(DeviceManagementException.class, () -> ld.deleteUser(gone)).getErrorCode());
        // 51 is above the reported maximum of 50 and is refused with IllegalArgumentException, not
        // with DeviceManagementException.
        assertThrows(IllegalArgumentException.class, () -> ld.setEntrySearchNumber(51));
    }
}
