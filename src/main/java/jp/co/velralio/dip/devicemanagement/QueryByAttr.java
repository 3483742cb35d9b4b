package jp.co.velralio.dip.devicemanagement;

/**
 * With a private constructor, the constants below are the only instances, and each carries one
 * RDH-DM query string.
 */
public class QueryByAttr {
	
	// RDH-DM implementation defined names, strings.
	// Return everything
	private static final String QUERY_BY_ATTR_ALL = "all";
	// general, ifax dest
	private static final String QUERY_BY_ATTR_DEST = "dest";
	// general, mail, fifax, dest
	private static final String QUERY_BY_ATTR_SENDER = "sender";
	// general, mail dest
	private static final String QUERY_BY_ATTR_MAIL = "mail";
	// general, group
	private static final String QUERY_BY_ATTR_GROUP = "group";
	// fax dest
	private static final String QUERY_BY_ATTR_FAX = "fax";
	// auth, user
	private static final String QUERY_BY_ATTR_AUTH = "auth";
	// fo admin and user name
	private static final String QUERY_BY_ATTR_PASSWORD = "password";
	// remote saved folder
	private static final String QUERY_BY_ATTR_REMOTEFOLDER = "remoteFolder";
	// ifax dest
	private static final String QUERY_BY_ATTR_IFAX = "ifax";
	// general and not group
	private static final String QUERY_BY_ATTR_NOTGROUP = "notGroup";
	// general and not builtin
	private static final String QUERY_BY_ATTR_NOTBUILTIN = "notBuiltin";
	// user and lockout is true
	private static final String QUERY_BY_ATTR_AUTH_LOCKOUT = "auth:lockOut";

	/**
	 * The strings are compile-time constants, so using them before this point in the file is still
	 * valid.
	 */
	public static final QueryByAttr ALL = new QueryByAttr(QUERY_BY_ATTR_ALL);
	public static final QueryByAttr DEST = new QueryByAttr(QUERY_BY_ATTR_DEST);
	public static final QueryByAttr SENDER = new QueryByAttr(QUERY_BY_ATTR_SENDER);
	public static final QueryByAttr MAIL = new QueryByAttr(QUERY_BY_ATTR_MAIL);
	public static final QueryByAttr GROUP = new QueryByAttr(QUERY_BY_ATTR_GROUP);
	public static final QueryByAttr FAX = new QueryByAttr(QUERY_BY_ATTR_FAX);
	public static final QueryByAttr AUTH = new QueryByAttr(QUERY_BY_ATTR_AUTH);
	public static final QueryByAttr PASSWORD = new QueryByAttr(QUERY_BY_ATTR_PASSWORD);
	public static final QueryByAttr REMOTEFOLDER = new QueryByAttr(QUERY_BY_ATTR_REMOTEFOLDER);
	public static final QueryByAttr IFAX = new QueryByAttr(QUERY_BY_ATTR_IFAX);
	public static final QueryByAttr NOTGROUP = new QueryByAttr(QUERY_BY_ATTR_NOTGROUP);
	public static final QueryByAttr NOTBUILTIN = new QueryByAttr(QUERY_BY_ATTR_NOTBUILTIN);
	/**
	 * A value with a sub-qualifier: getPropName() returns "auth:lockOut".
	 */
	public static final QueryByAttr AUTH_LOCKOUT = new QueryByAttr(QUERY_BY_ATTR_AUTH_LOCKOUT);

	private QueryByAttr(String val) {
		this.queryByAttr = val;
	}
		
	/**
	 * Returns the exact string given to the constructor, e.g. "notBuiltin" for NOTBUILTIN.
	 */
	public String getPropName() {
		return queryByAttr;
	}

	/**
	 * Instance initializers run before the constructor body, so the constructor's value always
	 * replaces this default.
	 */
	private String queryByAttr = QUERY_BY_ATTR_ALL;

}
