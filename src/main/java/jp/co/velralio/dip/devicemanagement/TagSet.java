package jp.co.velralio.dip.devicemanagement;

/**
 * Represents the tag set instance which is managed by the multi-function peripheral itself
 * and provides a interface which gives a device manager an ability to know whether there is
 * a tag set which has specified tag or not, and returns the tag which belongs to this tag set.
 *
 * @draft_jp 本クラスはタグセットインスタンス。Common、Type1、Type2、Type3種別のタグセットがある。
 */
public class TagSet {

	/**
	 * The type is fixed at construction, and id is derived from it.
	 */
	private TagSetType tagSetType;
	// /////////////////////////////////////////////////////////////////////////
	/*
	 * tag set type definition.
	 */
	// /////////////////////////////////////////////////////////////////////////
	public static class TagSetType {

		// common tag set
		/**
		 * @draft_jp 共通[tag_set]を表す場合に値[1]をもつ定数を返します。
		 */
		public static final TagSetType TAGSET_COMMON = new TagSetType("1");
		// type_1 tag set
		/**
		 * @draft_jp Type1[tag_set]を表す場合に値[2]をもつ定数を返します。
		 */
		public static final TagSetType TAGSET_TYPE1 = new TagSetType("2");
		// type_2 tag set
		/**
		 * @draft_jp Type2[tag_set]を表す場合に値[3]をもつ定数を返します。
		 */
		public static final TagSetType TAGSET_TYPE2 = new TagSetType("3");
		// type_3 tag set
		/**
		 * @draft_jp Type3[tag_set]を表す場合に値[4]をもつ定数を返します。
		 */
		public static final TagSetType TAGSET_TYPE3 = new TagSetType("4");

		/**
		 * The constructor is private, so the four constants are the only instances and can be
		 * compared with ==.
		 */
		private String id = "";

		private TagSetType(String id) {
			this.id = id;
		}

		/*
		 * Get id for this tag set type.
		 */
		protected String getId() {
			return id;
		}

		/*
		 * Get tag set type by the id parameter, or null if the id is unknown.
		 */
		protected static TagSetType getTagSetType(String id) {
			// Maps "1" to "4" onto the constants. Any other id, including null, gives null, which
			// callers must handle.
			if ("1".equals(id))
				return TAGSET_COMMON;
			if ("2".equals(id))
				return TAGSET_TYPE1;
			if ("3".equals(id))
				return TAGSET_TYPE2;
			if ("4".equals(id))
				return TAGSET_TYPE3;
			return null;
		}
	}

	// /////////////////////////////////////////////////////////////////////////
	//
	// ** private fields **
	//
	private String id = "";
	/**
	 * The flags stay false and the limits 0 until the setters are called; the constructor sets
	 * only type, id and tags.
	 */
	private boolean isCommon = false;
	private boolean isIndex = false;
	private boolean isCustomizable = false;
	private int minTagPerSet = 0;
	private int maxTagPerSet = 0;
	private int maxTagLabelLength;
	private int maxTagLabelSize;
	private Tag[] tags = null;
	private boolean debug = false;

	// /////////////////////////////////////////////////////////////////////////
	//
	// ** private methods **
	//
	private void retrieveTags(UdirectoryServiceStub uss)
			throws DeviceManagementException {
		try {
			if (debug) {
				System.out.println("********** retrieveTags");
			}
			// The stub receives this set while it is still being constructed, so only type and id
			// are set at this point. The previous array is replaced, not merged.
			tags = uss.getTagProperty(this); // get tag entries belong to this

			return;
		} catch (DeviceManagementException dme) {
			throw dme;
		}
	}

	// /////////////////////////////////////////////////////////////////////////
	//
	// ** Constructor **
	//
	/*
	 * Create the tag set instance which has arguments' values for tag set
	 * properties.
	 * 
	 * @param type tag set type
	 * 
	 * @throws DeviceManagementException error occurs in communication with the
	 * server
	 */
	protected TagSet(TagSetType type, UdirectoryServiceStub uss)
			throws DeviceManagementException {
		// Type and id are assigned before retrieveTags because the stub is given this object.
		tagSetType = type;
		id = tagSetType.getId();

		retrieveTags(uss); // get tags belong to this tag set

		return;
	}

	// /////////////////////////////////////////////////////////////////////////
	//
	// ** public methods **
	//
	protected boolean isChild(String tagId) {
		// This requires a non-null tagId and a loaded tags array. The first matching id wins.
		for (int i = 0; i < tags.length; i++) {
			if (tagId.equals(tags[i].getId()))
				return true;
		}
		return false;
	}

	/*
	 * @draft_jp 引数文字列をタグID（[tag_id]）に持つタグインスタンスを返します。
	 */
	protected Tag getTagById(String tagId) {
		// Returns null when no tag in this set has the id.
		for (int i = 0; i < tags.length; i++) {
			if (tagId.equals(tags[i].getId()))
				return tags[i];
		}
		return null;
	}

	/**
	 * Returns the type of this [tag set] on the local directory.
	 * 
	 * @return the type of this [tag set] on the local directory.
	 * @draft_jp 当該[tag_set]の種類（[type_x]）を返します。
	 */
	public TagSetType getTagSetType() {
		return tagSetType;
	}

	/**
	 * Returns the identifier of this [tag set].
	 * 
	 * @return the identifier of this [tag set].
	 * @draft_jp 当該[tag_set]の識別子（[tag_set_id]）を返します。
	 */
	protected String getId() {
		return id;
	}

	/**
	 * Returns array of the tags belong to this [tag set].
	 * 
	 * @return array of the tags belong to this [tag set].
	 * @draft_jp 当該[tag_set内]の[tag]一覧を返します。
	 */
	public Tag[] getTags() {
		// A new array is returned per call, so callers cannot reorder or replace this set's tags.
		// The Tag objects themselves are shared, and a modifyLabel on one is seen here.
		return tags.clone();
	}

	/**
	 * Returns true if this [tag set] is [common tag set], otherwise false.
	 * 
	 * @return true if this [tag set] is [common tag set], otherwise false.
	 * @draft_jp 当該[tag_set]が[共通]であるかどうかを返します。
	 */
	public boolean isCommon() {
		return isCommon;
	}

	protected void setIsCommon(boolean isCommon) {
		this.isCommon = isCommon;
	}

	/**
	 * Returns true if this [tag set] is [index], otherwise false.
	 * 
	 * @return true if this [tag set] is [index], otherwise false.
	 * @draft_jp 当該[tag_set]が[索引]であるかを返します。
	 */
	public boolean isIndex() {
		return isIndex;
	}

	protected void setIsIndex(boolean isIndex) {
		this.isIndex = isIndex;
	}

	/**
	 * Returns true if user can edit the label of the [tag] belongs to this [tag
	 * set], otherwise false.
	 * 
	 * @return true if user can edit the label of the [tag] belongs to this
	 *         [tag set], otherwise false.
	 * @draft_jp 当該[tag_set内]の[tag]ラベルが編集可能であるかを返します。
	 */
	public boolean isCustomizable() {
		return isCustomizable;
	}

	/*
	 * @draft_jp isCustomizable属性をセットします。
	 */
	protected void setIsCustomizable(boolean isCustomizable) {
		this.isCustomizable = isCustomizable;
	}

	/**
	 * Returns the minimum count of tags in this tag set.
	 * 
	 * @return the minimum count of tags in this tag set.
	 * @draft_jp 当該[tag_set]が保持するべき[tag]最少数を返します。
	 */
	public int getMinTagPerSet() {
		return minTagPerSet;
	}

	/*
	 * @draft_jp タグの最小数値をセットします。
	 */
	protected void setMinTagPerSet(int minTagPerSet) {
		this.minTagPerSet = minTagPerSet;
	}

	/**
	 * Returns the max count of tags in this tag set.
	 * 
	 * @return the max count of tags in this tag set.
	 * @draft_jp 当該[tag_set]が保持できる[tag]最大数を返します。
	 */
	public int getMaxTagPerSet() {
		return maxTagPerSet;
	}

	/*
	 * @draft_jp タグの最大数値をセットします。
	 */
	protected void setMaxTagPerSet(int maxTagPerSet) {
		this.maxTagPerSet = maxTagPerSet;
	}

	/**
	 * Returns the max count of the characters of the [tag] belongs to this [tag
	 * set].
	 * 
	 * @return the max count of the characters of the [tag] belongs to this [tag
	 *         set].
	 * @draft_jp 当該[tag_set]が保持できる[tag]のラベル最大文字数を返します。
	 */
	public int getMaxTagLabelCharacters() {
		// The character limit is held in maxTagLabelLength, while the byte limit is held in
		// maxTagLabelSize.
		return maxTagLabelLength;
	}

	/*
	 * @draft_jp タグの最大文字数をセットします。
	 */
	protected void setMaxTagLabelLength(int maxTagLabelLength) {
		this.maxTagLabelLength = maxTagLabelLength;
	}

	/**
	 * Returns the max bytes of the label of the [tag] belongs to this [tag set].
	 * 
	 * @return the max bytes of the label of the [tag] belongs to this [tag set].
	 * @draft_jp 当該[tag_set]が保持できる[tag]のラベル最大バイト数を返します。
	 */
	public int getMaxTagLabelBytes() {
		return maxTagLabelSize;
	}

	protected void setMaxTagLabelSize(int maxTagLabelSize) {
		this.maxTagLabelSize = maxTagLabelSize;
	}
}
