/*
 * Holds fixed English error-message texts for directory ACL, attribute, entry and address-book
 * operations, plus one static check of paging arguments against a device capability. The check has
 * no state of its own and either returns normally or throws IllegalArgumentException with one of
 * these messages.
 */
package jp.co.velralio.dip.devicemanagement;

/**
 * LocalDirectoryAclManager,LocalDirectoryEntryManagerの共通クラス
 */
class LocalDirectoryUtil {

	/**
	 * Every message is a compile-time constant, so other package classes can pass the exact same
	 * text to exceptions and callers can compare against it.
	 */
	protected static final String ERR_MSG_ACL_QUERY_NOT_SUPPORTED = "specified ACL query is not supported.";
	protected static final String ERR_MSG_ATTRIBUTE_QUERY_NOT_SUPPORTED = "specified attribute query is not supported.";
	protected static final String ERR_MSG_ATTRIBUTE_VALUE_QUERY_NOT_SUPPORTED = "specified attribute-value query is not supported.";
	protected static final String ERR_MSG_ILLEGAL_OFFSET = "illegal offset is specified.";
	protected static final String ERR_MSG_ILLEGAL_COUNT = "illegal count is specified.";

	protected static final String ERR_MSG_ILLEGAL_USER_NAME = "illegal user name is specified.";
	protected static final String ERR_MSG_ILLEGAL_LOGIN_USER_NAME = "illegal login user name is specified.";

	protected static final String ERR_MSG_ADVANCED_SEARCH_FUNCTION_NOT_SUPPORTED = 
				"advanced search function is not supported.";

	protected static final String ERR_MSG_DELETE_ENTRY_NOT_EXIST = "entry that you want to delete is not exist.";
	protected static final String ERR_MSG_ILLEGAL_ACL = "illegal ACL is specified.";
	protected static final String ERR_MSG_ACL_COMBINATION_INVALID = "specified ACL combination is invalid.";
	protected static final String ERR_MSG_ADD_ENTRY_ALREADY_EXIST = 
				"entry that you want to add  access rights is already exist.";

	protected static final String ERR_MSG_MODIFY_ENTRY_NOT_EXIST = 
				"entry that you want to modify access rights is not exist.";
	protected static final String ERR_MSG_ACL_NOT_EXIST = "ACL is not exist.";
	protected static final String ERR_MSG_DELETE_ENTRY_YOUR_OWN = "entry that you want to delete is your own.";

	protected static final String ERR_MSG_ADDRESS_BOOK_FUNCTION_NOT_SUPPORTED = 
				"address book function is not supported in this machine.";

	protected static final String ERR_MSG_UNREGISTERED_ENTRY = "unregistered entry is specified.";
	protected static final String ERR_MSG_ILLEGAL_TAG_LABEL = "illegal tag label is specified.";

	/**
	 * オフセット指定及びカウント指定が正しいかどうかをチェックする
	 * 
	 * @param offset
	 *            検索開始位置
	 * 
	 * @param count
	 *            最大検索数
	 * 
	 * @param capability
	 *            ケーパビリティー情報
	 * 
	 * @throws IllegalArgumentException
	 *             不正な引数が指定された場合
	 */
	static void checkOffsetCount(int offset, int count, Capability capability)
		throws IllegalArgumentException {

		// Zero is a valid offset; only negatives are rejected, and no upper bound is checked here
		// because the total entry count is not known.
		if (offset < 0) {
			throw (new IllegalArgumentException(
				ERR_MSG_ILLEGAL_OFFSET));
		}

		// Both ends are inclusive. With a capability maximum of 100, counts 0 and 100 pass while
		// -1 and 101 throw. A null capability fails with NullPointerException, but only after the
		// offset has passed.
		if (count < 0 || count > capability.getMaxObjectPerCall()) {
			throw (new IllegalArgumentException(
				ERR_MSG_ILLEGAL_COUNT));
		}
	}

}
