package jp.co.velralio.dip.devicemanagement;

/**
 * Cache entry
 */
class CacheEntry {

	/**
	 * registNumber holds the user index as decimal text, so all comparisons on it are textual.
	 */
	private String entryID = null;
	private String userName = null;
	private String loginName = null;
	private String registNumber = null;
	
	/**
	 * Constructor.
	 * @param entryID 
	 * @param userName
	 * @param loginName
	 * @param registNumber
	 */
	protected CacheEntry (String entryID, String userName, String loginName, String registNumber) {
		this.entryID = entryID;
		this.userName = userName;
		this.loginName = loginName;
		this.registNumber = registNumber;
	}
	
	/**
	 * Set entry id.
	 * @param entryID
	 */
	protected void setEntryID (String entryID) {
		// Cache hands out these same objects, so a setter called on a returned entry changes the
		// cached entry.
		this.entryID = entryID;
	}
	
	/**
	 * Get entry id.
	 * @return entry id
	 */
	protected String getEntryID() {
		return this.entryID;
	}
	
	/**
	 * Set user name.
	 * @param userName
	 */
	protected void setUserName (String userName) {
		this.userName = userName;
	}
	
	/**
	 * Get user name.
	 * @return user name
	 */
	protected String getUserName() {
		return this.userName;
	}
	
	/**
	 * Set login name.
	 * @param loginName of the user
	 */
	protected void setLoginName(String loginName) {
		this.loginName = loginName;
	}
	
	/**
	 * Get login name.
	 * @return login name
	 */
	protected String getLoginName() {
		return this.loginName;
	}
	
	/**
	 * Set regist number.
	 * @param registNumber
	 */
	protected void setRegistNumber (String registNumber) {
		this.registNumber = registNumber;
	}
	
	/**
	 * Get regist number
	 * @return regist number
	 */
	protected String getRegistNumber() {
		return this.registNumber;
	}

}
