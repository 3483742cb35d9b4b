package jp.co.velralio.dip.devicemanagement;

/**
 * With a private constructor, the six constants below are the only instances, and they can be
 * compared by identity.
 */
public class QueryByAcl {
	/**
	 * Always overwritten by the constructor, which runs after this initializer.
	 */
	private String acl = ACL_ALL;

	private QueryByAcl(String acl) {
		this.acl = acl;
	}
	/**
	 * Returns the RDH-DM string. For example, OWNER_GROUP gives "ownerGroup".
	 */
	public String toString() {
		return acl;
	}

	// RDH-DM implementation defined names, strings.
	private static final String ACL_ALL = "all";
	private static final String ACL_READ = "read";
	private static final String ACL_MODIFY = "modify";
	private static final String ACL_DELETE = "delete";
	private static final String ACL_OWNER = "owner";
	private static final String ACL_OWNER_GROUP = "ownerGroup";

	// QueryByAcls
	// Return all object
	public static final QueryByAcl ALL = new QueryByAcl(ACL_ALL);
	// Return object with following permission, following acl means "or"
	public static final QueryByAcl READ = new QueryByAcl(ACL_READ);	
	public static final QueryByAcl MODIFY = new QueryByAcl(ACL_MODIFY);
	public static final QueryByAcl DELETE = new QueryByAcl(ACL_DELETE);
	// Return object with matching owner
	public static final QueryByAcl OWNER = new QueryByAcl(ACL_OWNER);
	// Return object with matching owner group
	public static final QueryByAcl OWNER_GROUP = new QueryByAcl(ACL_OWNER_GROUP);

}
