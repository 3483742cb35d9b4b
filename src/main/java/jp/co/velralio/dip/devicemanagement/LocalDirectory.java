package jp.co.velralio.dip.devicemanagement;

import java.net.PasswordAuthentication;

/**
 * This interface manages <code>UserEntry</code> and <code>GroupEntry</code> which are
 * addresses information in Device.
 * Client can obtain an instance of <code>LocalDirectory</code> using
 * <code>DeviceManager.open</code> method.
 * After using this interface, the client must call <code>DeviceManager.close</code>
 * method to release resource.
 * Client can work on the same <code>LocalDirectory</code> after call
 * <code>DeviceManager.getLocalDirectory</code> method.
 *
 */
public interface LocalDirectory {

	/**
	 * Opens a local directory.
	 * Whether UserName/Password matches correctly or not is not judged at
	 * this time.
	 *
	 * @param pass user name and password to be used.
	 * @param addressBookNumber	address book number to be opened.
	 * @param mode	indicates what mode opened in.
	 * @exception DeviceManagementException if an error occurs during protocol processing.
	 */
	public void open(PasswordAuthentication pass, int addressBookNumber, OpenMode mode)
		throws DeviceManagementException;

	/**
	 * Opens a local directory.
	 * In this case, it's unnecessary that the client is logged in in order to
	 * process the protocol.
	 *
	 * @param addressBookNumber	address book number to be opened.
	 * @param mode	indicates how to open a device.
	 * @exception DeviceManagementException if an error occurs during protocol processing.
	 */
	public void open(int addressBookNumber, OpenMode mode)
		throws DeviceManagementException;

	/**
	 * Closes a <code>LocalDirectory</code>.
	 * @exception DeviceManagementException if an error occurs during protocol processing.
	 */
	public void close()
		throws DeviceManagementException;

	/**
	 * Gets information of the directory.
	 * @return the information of the directory.
	 */
	public Capability getDirectoryCapability();

	/**
	 * Adds a new <code>UserEntry</code>.
	 * <p>
	 * Original <code>UserEntry</code> is left unchanged.
	 * It is recommended that properties which didn't obtain from
	 * <code>MfpDeviceCapability.UserEntry</code> are not set.
	 * Set the acls, the destination attributes, and the tagsets supported in MFP.
	 * Default value is set to the properties which is not set except acl.
	 * See {@link QueryByAcl} for how to set <code>Acl</code>.
	 *
	 * @param userEntry the <code>UserEntry</code> to be added.
	 * @return the added <code>UserEntry</code>.
	 * @throws NullPointerException if <code>userEntry</code> is <code>null</code>.
	 * @see DirectoryCapability.UserEntry
	 */
	public UserEntry addUser(UserEntry userEntry)
		throws DeviceManagementException;

	/**
	 * Adds some <code>UserEntry</code>s.
	 * <p>
	 * This is similars to {@link #addUser}, but you can add some <code>UserEntry</code>s
	 * at once. Therefore, if a <code>LdapUserEntry</code> is included in a <code>userEntries</code>,
	 * you can register several destinations in a <code>UserEntry</code>.
	 * For example, in case that you want to register two users,
	 * you must write as follows:
	 * <blockquote><pre>
	 * loc.addUsers(new UserEntry[]{new NormalUserEntry("A"), new LdapUserEntry(loc.getDirectoryCapability().getLdapInfo()[0])});
	 * </pre></blockquote>
	 *
	 * Please refer to {@link #addUser} for details about other properties.
	 *
	 * @param userEntries the <code>UserEntry</code>s to be added.
	 * @return the added <code>UserEntry</code>s.
	 * @throws NullPointerException if <code>userEntries</code> or its any element is <code>null</code>.
	 */
	public UserEntry[] addUsers(UserEntry[] userEntries)
		throws DeviceManagementException;

	/**
	 * Adds a new <code>GroupEntry</code>.
	 * <p>
	 * Original <code>GroupEntry</code> is left unchanged.
	 * It is recommended that properties which aren't obtained from
	 * <code>MfpDeviceCapability.DestAttr</code> are not set.
	 * Set the acls, the destination attributes, and the tagsets supported in MFP.
	 * See {@link QueryByAcl} for how to set <code>Acl</code>.
	 *
	 */
	public GroupEntry addGroup(GroupEntry groupEntry)
		throws DeviceManagementException;

	/**
	 * Adds some <code>GroupEntry</code>s.
	 * <p>
	 * This is similars to {@link #addGroup}, but you can add some <code>GroupEntry</code>s
	 * at once.
	 * For example:
	 * <blockquote><pre>
	 * loc.addGroups(groupEntries);
	 * </pre></blockquote>
	 *
	 * Please refer to {@link #addGroup} for details about other properties.
	 *
	 * @param groupEntries the <code>GroupEntry</code>s to be added.
	 * @return the added <code>GroupEntry</code>s.
	 * @throws NullPointerException if <code>groupEntries</code> or its any element is <code>null</code>.
	 */
	public GroupEntry[] addGroups(GroupEntry[] groupEntries)
		throws DeviceManagementException;

	/**
	 * Sets <code>UserEntry</code>.
	 * <p>
	 * Previous <code>UserEntry</code> is left unchanged.
	 * It cannot set null to the properties which are not set.
	 * It's recommended that properties which didn't obtain from
	 * <code>MfpDeviceCapability.UserEntry</code> are not set.
	 *
	 * <p>
	 * See {@link #addUser} for setting Acl.
	 *
	 * @param userEntry the <code>UserEntry</code> to be set.
	 * @return the set <code>UserEntry</code>.
	 * @throws NullPointerException if <code>userEntry</code> is <code>null</code>.
	 * @see DirectoryCapability.UserEntry
	 */
	public UserEntry setUser(UserEntry userEntry)
		throws DeviceManagementException;

	/**
	 * Sets some <code>UserEntry</code>s.
	 * <p>
	 * This is similars to {@link #setUser}, but you can set some <code>UserEntry</code>s
	 * at once.
	 * For example:
	 * <blockquote><pre>
	 * loc.setUsers(userEntries);
	 * </pre></blockquote>
	 *
	 * Please refer to {@link #setUser} for details about other properties.
	 *
	 * @param userEntries the <code>UserEntry</code>s to be set.
	 * @return the set <code>UserEntry</code>s.
	 * @throws NullPointerException if <code>userEntries</code> or its any element is <code>null</code>.
	 */
	public UserEntry[] setUsers(UserEntry[] userEntries)
		throws DeviceManagementException;

	/**
	 * Sets a <code>GroupEntry</code>.
	 * <p>
	 * Previous <code>GroupEntry</code> is left unchanged.
	 * It cannot set null to the properties which are not set.
	 * It's recommended that properties which didn't obtain from
	 * <code>MfpDeviceCapability.DestAttr</code> are not set.
	 * See {@link #addUser} for setting Acl.
	 *
	 * @param groupEntry the <code>GroupEntry</code> to be set.
	 * @return the set <code>GroupEntry</code>.
	 * @throws NullPointerException if <code>groupEntry</code> is <code>null</code>.
	 */
	public GroupEntry setGroup(GroupEntry groupEntry)
		throws DeviceManagementException;

	/**
	 * Sets some <code>GroupEntry</code>s.
	 * <p>
	 * This is similars to {@link #setGroup}, but you can set some <code>GroupEntry</code>s
	 * at once.
	 * For example:
	 * <blockquote><pre>
	 * loc.setGroups(groupEntries);
	 * </pre></blockquote>
	 *
	 * Please refer to {@link #setGroup} for details about other properties.
	 *
	 * @param groupEntries the <code>GroupEntry</code>s to be set.
	 * @return the set <code>GroupEntry</code>s.
	 * @throws NullPointerException if <code>groupEntries</code> or its any element is <code>null</code>.
	 */
	public GroupEntry[] setGroups(GroupEntry[] groupEntries)
		throws DeviceManagementException;

	/**
	 * Gets <code>UserEntry</code>(s) whose name property matches query.
	 * <p>
	 * In case query is null, invoked same as getUsers.
	 * See {@link #getUsersWithAcl(int, int, QueryByAttrValue[], QueryByAcl)} for information on queries.
	 * <p>
	 */
	public UserEntry[] getUsersByName(String query)
		throws DeviceManagementException;

	/**
	 * Gets <code>UserEntry</code>(s) whose name and Acl properties match query.
	 * <p>
	 * In case query is null, invoked same as getUsers.
	 * See {@link #getUsersWithAcl(int, int, QueryByAttrValue[], QueryByAcl)} for information on queries.
	 * <p>
	 */
	public UserEntry[] getUsersByNameWithAcl(String query, QueryByAcl baseAcl)
		throws DeviceManagementException;

	/**
	 * Gets <code>UserEntry</code>(s) whose login name property matches query.
	 * <p>
	 * In case query is null, invoked same as getUsers.
	 * See {@link #getUsersWithAcl(int, int, QueryByAttrValue[], QueryByAcl)} for information on queries.
	 * <p>
	 */
	public UserEntry[] getUsersByLoginName(String query)
		throws DeviceManagementException;

	/**
	 * Gets <code>UserEntry</code>(s) whose login name and Acl properties match query.
	 * <p>
	 * In case query is null, invoked same as getUsers.
	 * See {@link #getUsersWithAcl(int, int, QueryByAttrValue[], QueryByAcl)} for information on queries.
	 * <p>
	 */
	public UserEntry[] getUsersByLoginNameWithAcl(String query, QueryByAcl baseAcl)
		throws DeviceManagementException;

	/**
	 * Returns <code>UserEntry</code> specified by <code>open</code>.
	 * @return <code>UserEntry</code> specified by <code>open</code>.
	 */
	public UserEntry getOpenUser()
		throws DeviceManagementException;

	/**
	 * Gets <code>UserEntry</code>s.
	 *
	 * @param start the starting index of <code>UserEntry</code>s to be searched.
	 * @param getSize the number of <code>UserEntry</code>s to be returned.
	 * @return the searched <code>UserEntry</code>s.
	 */
	public UserEntry[] getUsers(int start, int getSize)
		throws DeviceManagementException;

	/**
	 * Get <code>UserEntry</code>s whose ACL matches query.
	 * See {@link #getUsersWithAcl(int, int, QueryByAttrValue[], QueryByAcl)} for information on queries.
	 * <p>
	 */
	public UserEntry[] getUsersWithAcl(int start, int getSize, QueryByAcl baseAcl)
		throws DeviceManagementException;

	/**
	 * Gets <code>UserEntry</code>s whose attribute matches query.
	 * If query is null, search works like getUsers(int, int).
	 * At that time, search results aren't limited in main entries.
	 * See {@link #getUsersWithAcl(int, int, QueryByAttrValue[], QueryByAcl)} for information on queries.
	 */
	public UserEntry[] getUsers(int start, int getSize, QueryByAttrValue[] attrValues)
		throws DeviceManagementException;

	/**
	 * Gets <code>UserEntry</code>s whose attribute values and ACL match query.
	 */
	public UserEntry[] getUsersWithAcl(int start, int getSize, QueryByAttrValue[] attrValues, QueryByAcl baseAcl)
		throws DeviceManagementException;

	/**
	 * Gets <code>GroupEntry</code>s.
	 *
	 * @param start the starting index of <code>GroupEntry</code>s to be searched.
	 * @param getSize the number of <code>GroupEntry</code>s to be returned.
	 * @return the searched <code>GroupEntry</code>s.
	 * @exception DeviceManagementException if an error occurs during protocol processing.
	 */
	public GroupEntry[] getGroups(int start, int getSize)
		throws DeviceManagementException;

	/**
	 * Gets <code>GroupEntry</code>s.
	 * See {@link #getUsersWithAcl(int, int, QueryByAcl)} for information on queries.
	 */
	public GroupEntry[] getGroupsWithAcl(int start, int getSize, QueryByAcl baseAcl)
		throws DeviceManagementException;

	/**
	 * Gets <code>GroupEntry</code>s.
	 * See {@link #getUsers(int, int, QueryByAttrValue[])} for information on queries.
	 */
	public GroupEntry[] getGroups(int start, int getSize, QueryByAttrValue[] attrValues)
		throws DeviceManagementException;

	/**
	 * Gets <code>GroupEntry</code>s whose attribute values and ACL match query.
	 */
	public GroupEntry[] getGroupsWithAcl(int start, int getSize, QueryByAttrValue[] attrValues, QueryByAcl baseAcl)
		throws DeviceManagementException;

	/**
	 * Gets <code>DirectoryEntrie</code>s from Device address book.
	 * <code>DirectoryEntrie</code> means all the address except broadcast fax.
	 *
	 * @param start the starting index of <code>DirectoryEntrie</code> to be searched.
	 * @param getSize the number of <code>DirectoryEntrie</code> to be returned.
	 * @param searchAttrs attributes which can be specified for the search condition
	 *            Only  <code>Acl</code>, <code>Dest.Name</code>,<code>Dest.LoginName</code>,
	 *             <code>Dest.FaxNumber</code>, and <code>Dest.EmailAddress</code>can be specified.
	 * @param searchValues the expression to be specified for each search condition.
	 * @return the searched <code>DirectoryEntry</code>s.
	 * @exception DeviceManagementException if an error occurs during protocol processing.
	 */
	public DirectoryEntry[] getDirectoryEntries(int start, int getSize, QueryByAttr[] searchAttrs,
							QueryByAttrValue[] searchValues)
		throws DeviceManagementException;
	
/**
 * Get an array of DirectoryEntries that matches the one or more attributes of each target DirectoryEntry.
 * User should provide <code>attr</code> and <code>value</code> elements as the query, 
 * in which <code>value</code> is the value of the specified attribute.
         * Users can also supply an access control list (<code>acl</code>) to restrict what data is returned.
 * Note that indexes count from zero, so in order to start listing from the first entry, an index of 0 must 
 * be passed for <code>firstIndex</code>
 * @param firstIndex : The zero index of the first DirectoryEntry to be fetched
 * @param searchCount : Size of subset to be returned
 * @param searchAttrs : attributes which can be specified for the search condition
 * @param queryBuff : the expression to be specified for each search condition
         * @param acl : Specific access control list associated with the ACL associated with entry.
 * @return the searched <code>DirectoryEntry</code>s.
 * @exception DeviceManagementException if an error occurs during protocol processing.
 * 
 * The following example gets an array of entries based on filtering
 * on values for any or all entries that match 80000.
 * 
 * QueryByAcl acl = new QueryByAcl( new QueryBy.Attr(DirectoryCapability.DirectoryEntry.Acl.UserId), "80001", QueryBy.MethodOfMatching.EQUAL);
   QueryByAttrValue []queryValues = new QueryByAttrValue[1];
   QueryByAttr [] queryAttr = new QueryByAttr[1];
   queryValues[0] = new QueryByAttrValue(DirectoryCapability.DirectoryEntry.Num, "80000", QueryBy.MethodOfMatching.GREATER_OR_EQUAL); 
   queryAttr[0] = new QueryByAttr(DirectoryCapability.DirectoryEntry.Num);
   DirectoryEntry[] entry= locDir.getDirectoryEntriesWithAcl(0, 10, queryAttr, queryValues, acl);
         Note that the acl here will filter the search only to entries in which access to user id 80001 is allowed; 
         all other entries are filtered.
 */

	public DirectoryEntry[] getDirectoryEntriesWithAcl(int firstIndex, int searchCount, QueryByAttr[]searchAttrs, 
						        QueryByAttrValue[] queryBuff, QueryByAcl acl)
		        		throws DeviceManagementException;

	/**
	 * Get count of <code>UserEntry</code>.
	 * @return the number of <code>UserEntry</code> registered  Device address book.
	 * @exception DeviceManagementException if an error occurs during protocol processing.
	 */
	public int getUserCount()
		throws DeviceManagementException;

	/**
	 * Get count of <code>UserEntry</code> with acl.
	 * @return the number of <code>UserEntries</code> registered  Device address book
	 */
	public int getUserCountWithAcl(QueryByAcl acl)
		throws DeviceManagementException;

	/**
	 * Get count of <code>GroupEntry</code>.
	 * @return the number of <code>GroupEntry</code>s registered to	Device address book.
	 * @exception DeviceManagementException if an error occurs during protocol processing.
	 */
	public int getGroupCount()
		throws DeviceManagementException;

	/**
	 * Get count of <code>GroupEntry</code> with acl.
	 * @return the number of <code>GroupEntries</code> registered  Device address book
	 */
	public int getGroupCountWithAcl(QueryByAcl acl)
		throws DeviceManagementException;

	/**
	 * Get count of <code>DirectoryEntry</code>.
	 *
	 * @param searchAttrs attributes which can be specified for the search condition
	 *            Only  <code>Acl</code>, <code>Dest.Name</code>, <code>Dest.LoginName</code>,
	 *             <code>Dest.FaxNumber</code>, and <code>Dest.EamilAddress</code> can be specified.
	 * @return the number of <code>DirectoryEntry</code> registered to Device address book.
	 * @exception DeviceManagementException if an error occurs during protocol processing.
	 */
	public int getDirectoryCount(QueryByAttr[] searchAttrs) throws DeviceManagementException;
	
/**
 * Returns the count of the subset of DirectoryEntries that match the specified search condition for the ACL.   This function returns the count of the 
 * DirectoryEntries that match the specified search condition for the any of the Acl attributes of the DestAttr objects: (UserId, LoginName, AccountishId 
 * and Accessibity)   
 * @param searchAttrs : attributes which can be specified for the search condition.  Only Acl, Dest.Name, Dest.LoginName, Dest.FaxNumber, and  
 * Dest.EamilAddress can be specified.
 * @param acl : Access Control List to check against.
 * @return the number of <code>DirectoryEntry</code> with with given ACl registered to Device address book.
 * @exception DeviceManagementException if an error occurs during protocol processing.

 */
	public int getDirectoryCountWithAcl(QueryByAttr[] searchAttrs, QueryByAcl acl) throws DeviceManagementException;
	
	/**
	 * Deletes <code>UserEntry</code>.
	 * If passed by something other than <code>UserEntry</code> 
	 * which is created by <code>LocalDirectory</code>,
	 * an exception might be returned.
	 */
	public void deleteUser(UserEntry userEntry)
		throws DeviceManagementException;

	/**
	 * Deletes some <code>UserEntry</code>s.
	 * This is similar to {@link #deleteUser} but can delete multiple 
	 * entries at once.
	 */
	public void deleteUsers(UserEntry[] userEntry)
		throws DeviceManagementException;

	/**
	 * Deletes <code>GroupEntry</code>.
	 * @exception DeviceManagementException if an error occurs during protocol processing.
	 */
	public void deleteGroup(GroupEntry groupEntry)
		throws DeviceManagementException;

	/**
	 * Deletes some <code>GroupEntry</code>s.
	 * This is similar to {@link #deleteGroup(GroupEntry)} but 
	 * can delete multiple entries at once.
	 */
	public void deleteGroups(GroupEntry[] groupEntries)
		throws DeviceManagementException;

	/**
	 * Deletes all the <code>UserEntry</code>, from Device address book.
	 * @exception DeviceManagementException if an error occurs during protocol processing.
	 */
	public void deleteAllUsers()
		throws DeviceManagementException;

	/**
	 * Deletes all the <code>GroupEntry</code> from Device address book.
	 * @exception DeviceManagementException if an error occurs during protocol processing.
	 */
	public void deleteAllGroups()
		throws DeviceManagementException;

	/**
	 * Deletes all the <code>DirectoryEntry</code> from Device address book.
	 * @exception DeviceManagementException if an error occurs during protocol processing.
	 */
	public void deleteAllDirectoryEntries()
		throws DeviceManagementException;

	/**
	 * Gets the types of <code>TagSet</code> for <code>DirectoryEntry</code>.
	 * There may be two or more <code>TagSet</code>s for <code>DirectoryEntry</code>
	 * depending on device model.
	 *
	 * @return the types of <code>TagSet</code>.
	 */
	public TagSet.TagSetType[] getTagSetTypes();
	
	/**
	 * Gets <code>TagSet</code> specified with tagSetType.
	 * If the device has determined its tag set in advance,
	 * this returns the tag set that has already been determined
	 * announced by the device instead of the tagSetType specified
	 * by a client software.
	 * <pre>
	 * TagSet.TagSetType[] types = device.getLocalDirectory(1).getTagSetTypes();
	 * TagSet tagSet = device.getLocalDirectory(1).getTagSet(types[0]); 
	 * </pre>
	 * @param tagSetType
	 * @return corresponding Tag Set 
	 */
	public TagSet getTagSet(TagSet.TagSetType tagSetType);
	
/**
 * Get generation of a local directory.
 * <p>
 * The device maintains a generation of the local directory, which changes every time that an entry in the local directory
 * is updated. This function returns a generation of the local directory of the device at the time of call.
 * 
 * @return the current generation value of the local directory
 * @exception DeviceManagementException if an error occurs during protocol processing.
 */
	public String getGeneration() 
	  throws DeviceManagementException;
	
	/**
	 * searchAll in device causes memory usage on the device to increase.
	 * @return <code>searchAll</code> to show max search entries.
	 */
	public int getEntrySearchNumber();
	/**
	 * Sets searchNum.
	 * @param num max search entries.
	 */
	public void setEntrySearchNumber(int num);
}
