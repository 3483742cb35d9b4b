/*
 * Holds one user or group entry of the local directory: its kind, identifiers, names, registration
 * order, ACL flags and the tags it belongs to. Its public setters reject null strings and
 * out-of-range numbers. The tag list allows at most one tag per tag set, judged by Tag.getParent,
 * and deleteTag refuses to remove the last tag. Nested classes DocAcl, AcntAcl, BuiltIn and
 * EntryType each expose a fixed set of shared constants built from string codes, with lookups that
 * map a code back to its constant. DocAcl and AcntAcl also check that a set of ACLs matches one of
 * four allowed, cumulative combinations.
 */
package jp.co.velralio.dip.devicemanagement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

/**
 * <code>DirectoryEntry</code>クラスは、ローカル・ディレクトリのエントリを表しています。
 */

public class DirectoryEntry {

    /**
     * Fixed at construction and read through the package-level getEntryType.
     */
    private EntryType entryType = null;
    private String id = "";
    private String name = "";
    private String keyDisplayName = "";
    private String indexName = "";
    private int index = 0;
    private String accessControlPolicy = "";
    /**
     * Created by the first addTag; until then getTagCount and getTags treat the entry as having no
     * tags.
     */
    private Vector tags = null;
    private boolean isAcntAclEveryone = false;
    private boolean isDocAclEveryone = false;
    /**
     * Set only by the three-argument constructor; the two-argument one leaves it null.
     */
    protected final UdirectoryServiceStub uss;
    private QueryByAcl queryByAcl = null;
    
    /**
     * すべてのユーザがこのグループに対して読み込み権限を持っている場合に true を返します。
     * @return すべてのユーザがこのグループに対して読み込み権限を 持っている場合には <code>true</code> を、それ以外の場合には
     * <code>false</code> を返します。
     */
    
    public boolean isAcntAclEveryone() {
        return isAcntAclEveryone;
    }
    
    /**
     * The ACL flags are writable only from this package or subclasses; public callers can only
     * read them.
     */
    protected void setAcntAclEveryone(boolean isAcntAclEveryone) {
	this.isAcntAclEveryone = isAcntAclEveryone;
    }
    
    /**
     * すべてのユーザがドキュメントに対して読み込み権限を持っている場合に
     * <code>true</code> を返します。
     * @return すべてのユーザがドキュメントに対して読み込み権限を 持っている場合には <code>true</code> を、それ以外の場合には
     * <code>false</code> を返します。
     */
    
    public boolean isDocAclEveryone() {
	return isDocAclEveryone;
    }
    
    protected void setDocAclEveryone(boolean isDocAclEveryone) {
	this.isDocAclEveryone = isDocAclEveryone;
    }

    /**
     * uss is final, so this constructor has to assign null to it explicitly.
     */
    protected DirectoryEntry(EntryType entryType, QueryByAcl queryByAcl) {
        this.entryType = entryType;
        this.queryByAcl = queryByAcl;
        uss = null;
    }
    
    /**
     * Both constructors leave id, the names and index at their empty or zero defaults until the
     * setters are called.
     */
    protected DirectoryEntry(EntryType entryType, UdirectoryServiceStub uss, QueryByAcl queryByAcl) {
        this.entryType = entryType;
        this.uss = uss;
        this.queryByAcl = queryByAcl;
    }

    EntryType getEntryType() {
        return entryType;
    }
    
    protected String getId() {
        return id;
    }
    
    protected void setId(String id) {
	this.id = id;
    }
    
    /**
     * このエントリに設定されている索引名を返します。
     * @return 索引名を返します。
     */
    
    public String getIndexName() {
        return indexName;
    }
    
    /**
     * このエントリに対する索引名を設定します。
     * @param indexName 設定する索引名
     * @see LocalDirectory#setUseIndex
     */
    
    public void setIndexName(String indexName) {
        // Null is refused but an empty string is accepted, here and in setName and
        // setKeyDisplayName.
        if (null == indexName)
            throw new java.lang.IllegalArgumentException("illegal parameter is specified.");
        this.indexName = indexName;
    }
    
    /**
     * このエントリに対して設定されている名前を返します。
     * @return エントリに対して設定されている名前を返します。
     */
    
    public String getName() {
        return name;
    }
    
    /**
     * このエントリに対する名前を設定します。
     * @param name　設定する名前
     * @see LocalDirectory#registEntry
     */
    
    public void setName(String name) {
        if (null == name)
            throw new java.lang.IllegalArgumentException("illegal parameter is specified.");
        this.name = name;
    }
    
    /**
     * このエントリに対して設定されている表示名を返します。
     * @return エントリに対して設定されている表示名を返します。
     */
    
    public String getKeyDisplayName() {
        return keyDisplayName;
    }
    
    /**
     * このエントリに対する表示名を設定します。
     * @param keyDisplayName 設定する表示名
     */
    
    public void setKeyDisplayName(String keyDisplayName) {
        if (null == keyDisplayName)
            throw new java.lang.IllegalArgumentException("illegal parameter is specified.");
        this.keyDisplayName = keyDisplayName;
    }
    
    /**
     * このエントリに対して設定されている登録順を返します。
     * @return　エントリに対して設定されている登録順を返します。
     */
    
    public int getIndex() {
        return index;
    }
    
    /**
     * このエントリに対する登録順を設定します。設定する登録順は１－９９９９９の番号です。
     * @param index　１－９９９９９の番号
     */
    
    public void setIndex(int index) {
        // Both ends are inclusive: 1 and 99999 are accepted, while 0 and 100000 throw
        // IllegalArgumentException. Before any call the field holds 0, a value this setter itself
        // would refuse.
        if ((1 > index) || (99999 < index))
            throw new java.lang.IllegalArgumentException("index No should be between 1 and 99999.");
        this.index = index;
    }
    
    /**
     * Public read of a value that only package code can set through the protected setter.
     */
    public String getAccessControlPolicy() {
        return accessControlPolicy;
    }
    
    protected void setAccessControlPolicy(String accessControlPolicy) {
	this.accessControlPolicy = accessControlPolicy;
    }
    
    /**
     * このエントリが含まれている項目値（Tag）の数を返します。
     * @return　エントリが含まれている項目値（Tag）の数を返します。
     */
    
    public int getTagCount() {
        if (null == tags)
            return 0;
        return tags.size();
    }
    
    /**
     * このエントリが含まれている項目値（タグ）の配列を返します。
     * @return エントリが含まれている項目値（タグ）の配列を返します。
     * @see Tag
     */
    
    public Tag[] getTags() {
        if (null == tags)
            return new Tag[0];
        // Returns a new array on each call, so replacing its slots doesn't change the entry's own
        // list; the Tag objects themselves are shared.
        return (Tag[])tags.toArray(new Tag[tags.size()]);
    }

    /**
     * 指定された<code>Tag</code>オブジェクトでアクセスされるタグセットに、このエントリを追加します。
     * @param tag このエントリを追加するタグセットに属する<code>Tag</code>オブジェクト
     */
    
    public void addTag(Tag tag) {
        // A null tag is ignored without an exception.
        if (null == tag)
            return;
        if (null == tags) {
            tags = new Vector();
            tags.addElement(tag);
        } else {
            Tag t = null;
            // Rejects the new tag when any held tag has an equal parent. With a tag from set A
            // held, adding a second tag of set A throws, while a tag of set B is appended. Adding
            // the same tag twice also throws, since it shares its own parent.
            for (int i = 0, size = tags.size(); i < size; i++) {
                t = (Tag)tags.get(i);
                if (tag.getParent().equals(t.getParent()))
                    throw new java.lang.IllegalArgumentException("already a tag of the same tag set exists in entry's tags.");
            }
            tags.addElement(tag);
        }
    }
    
    /**
     * 指定した<code>Tag</code>オブジェクトでアクセスされるタグセットから、このエントリを削除します。
     * @param tag　削除するタグセットに属する<code>Tag</code>オブジェクト
     */
    
    public void deleteTag(Tag tag) {
        if (null == tag)
            return;
        Tag t = null;
        // Removes the first tag equal to the argument; a tag that isn't held leaves the list
        // unchanged. When the match is the only tag held, the removal is refused with
        // IllegalArgumentException.
        for (int i = 0, size = tags.size(); i < size; i++) {
            t = (Tag)tags.get(i);
            if (t.equals(tag)) {
                if (1 == tags.size())
                    throw new java.lang.IllegalArgumentException("entry must belong to at least one tag.");
                tags.remove(i);
                break;
            }
        }
    }

    /**
     * Returns the QueryByAcl given at construction, which may be null.
     */
    protected QueryByAcl getSpecifiedAcl() {
        return queryByAcl;
    }
    
    /**
     * 文書に対する ACL (アクセスコントロールリスト) を表しています。<br>
     * 文書に対する ACL の種類は、<code>DocAcl.READ</code>(文書の読み取り), <code>DocAcl.EDIT</code>(文書の編集・保存),
     * <code>DocAcl.DELETE</code>(文書の削除), <code>DocAcl.CHANGE_ACL</code>(文書の ACL の変更)の４種類が存在します。<br>
     * 文書に対する ACL の組み合わせとして、以下以外の設定値を使用することはできません。<br>
     * <CODE>DocAcl.READ</CODE>のみ<br>
     * <CODE>DocAcl.READ</CODE>および<CODE>DocAcl.EDIT</CODE>の組み合わせ<br>
     * <CODE>DocAcl.READ</CODE>, <CODE>DocAcl.EDIT</CODE>および<CODE>DocAcl.DELETE</CODE>の組み合わせ<br>
     * <CODE>DocAcl.READ</CODE>, <CODE>DocAcl.EDIT</CODE>, <CODE>DocAcl.DELETE</CODE>および<CODE>DocAcl.CHANGE_ACL</CODE>の組み合わせ<br>
     */
    
    public static class DocAcl {
        /**
         * The four string codes are private: callers get the shared constants, and getDocAcl maps
         * a code back to one of them.
         */
        private static final String DOC_ACL_READ = "rgw:read";
        private static final String DOC_ACL_EDIT = "rgw:edit";
        private static final String DOC_ACL_DELETE = "rgw:delete";
        private static final String DOC_ACL_CHANGE_ACL = "rgw:change_acl";
        
        public static final DocAcl READ = new DocAcl(DOC_ACL_READ);
        public static final DocAcl EDIT = new DocAcl(DOC_ACL_EDIT);
        public static final DocAcl DELETE = new DocAcl(DOC_ACL_DELETE);
        public static final DocAcl CHANGE_ACL = new DocAcl(DOC_ACL_CHANGE_ACL);
        
        private String docAcl = "";
        
        /**
         * A private constructor makes the four public constants the only instances.
         */
        private DocAcl(String docAcl) {
            this.docAcl = docAcl;
        }
        
        protected String getDocAcl() {
            return docAcl;
        }
        
        /**
         * Equal only to an object of exactly this class with the same code. The Class used for the
         * comparison is looked up by name once and cached in the outer docAclClass field.
         */
        public boolean equals(Object obj) {
            if ((null == obj) || ((docAclClass == null ? docAclClass = classForName("jp.co.velralio.dip.devicemanagement.DirectoryEntry$DocAcl") : docAclClass) != obj.getClass()))
                return false;
            if (!this.docAcl.equals(((DocAcl)obj).getDocAcl()))
                return false;
            return true;
        }
        
	/**
	 * A constant hash keeps equal objects hashing alike, as equals requires; every instance falls
	 * into the same hash bucket.
	 */
	public int hashCode()
	{
	    return 0;
	}
        
        public String toString() {
            return this.docAcl;
        }
        
        /**
         * An unknown code, or null, yields null rather than an exception.
         */
        protected static DocAcl getDocAcl(String s) {
            if (DOC_ACL_READ.equals(s))
                return DocAcl.READ;
            else if (DOC_ACL_EDIT.equals(s))
                return DocAcl.EDIT;
            else if (DOC_ACL_DELETE.equals(s))
                return DocAcl.DELETE;
            else if (DOC_ACL_CHANGE_ACL.equals(s))
                return DocAcl.CHANGE_ACL;
            return null;
        }
        
        /**
         * The array is treated as a set. It is valid when its length equals that of one allowed
         * row and it contains every member of that row, in any order. For example, {EDIT, READ}
         * matches the second row and {READ, DELETE} matches none. {READ, READ} has length two but
         * lacks EDIT, so it is refused, and an empty array matches nothing.
         */
        protected static void checkDocAclCombination(DocAcl[] docAcls) {
            if (null == docAcls)
                throw new java.lang.IllegalArgumentException("illegal ACL is specified.");
            boolean isValid = false;
            List l = new ArrayList(Arrays.asList(docAcls));
            for (int i = 0, size = validAclCombinations.length; i < size; i++) {
                List lValid = Arrays.asList(validAclCombinations[i]);
                if ((l.size() == lValid.size()) && l.containsAll(lValid)) {
                    isValid = true;
                }
            }
            if (!isValid)
                throw new java.lang.IllegalArgumentException("specified ACL combination is invalid.");
        }
        
        /**
         * Static fields initialize in textual order, so this table must stay after the four
         * constants; placed earlier, it would hold nulls.
         */
        static DocAcl[][] validAclCombinations = {
            {DocAcl.READ},
            {DocAcl.READ, DocAcl.EDIT},
            {DocAcl.READ, DocAcl.EDIT, DocAcl.DELETE},
            {DocAcl.READ, DocAcl.EDIT, DocAcl.DELETE, DocAcl.CHANGE_ACL},
        };
    }

    /**
     * ユーザ、グループのエントリに対する ACL (アクセスコントロールリスト) を表しています。<br>
     * ユーザ、グループのエントリに対する ACL の種類は、<code>AcntAcl.READ</code>(エントリ情報の読み取り),
     *  <code>AcntAcl.MODIFY</code>(エントリの変更),<code>AcntAcl.DELETE</code>(エントリの削除),
     * <code>AcntAcl.CHANGE_ACL</code>(エントリの ACL の変更)の４種類が存在します。<br>
     * ユーザ、グループのエントリに対する ACL の組み合わせとして、以下以外の設定値を使用することはできません。<br>
     * <code>AcntAcl.READ</code>のみ<br>
     * <code>AcntAcl.READ</code>および<code>AcntAcl.MODIFY</code>の組み合わせ<br>
     * <code>AcntAcl.READ</code>、<code>AcntAcl.MODIFY</code>および<code>AcntAcl.DELETE</code>の組み合わせ<br>
     * <code>AcntAcl.READ</code>、<code>AcntAcl.MODIFY</code>、<code>AcntAcl.DELETE</code>および<code>AcntAcl.
     * CHANGE_ACL</code>の組み合わせ<br>
     */
    
    public static class AcntAcl {
        /**
         * Account ACLs use codes of their own, separate from the DocAcl codes.
         */
        private static final String ACNT_ACL_READ = "read";
        private static final String ACNT_ACL_MODIFY = "modify";
        private static final String ACNT_ACL_DELETE = "delete";
        private static final String ACNT_ACL_CHANGE_ACL = "changeAcl";
        
        public static final AcntAcl READ = new AcntAcl(ACNT_ACL_READ);
        public static final AcntAcl MODIFY = new AcntAcl(ACNT_ACL_MODIFY);
        public static final AcntAcl DELETE = new AcntAcl(ACNT_ACL_DELETE);
        public static final AcntAcl CHANGE_ACL = new AcntAcl(ACNT_ACL_CHANGE_ACL);
        
        private String acntAcl = "";
        
        private AcntAcl(String acntAcl) {
            this.acntAcl = acntAcl;
        }
        
        protected String getAcntAcl() {
            return acntAcl;
        }
        
        public boolean equals(Object obj) {
            // Same exact-class test as DocAcl.equals, with the Class cached in the outer
            // acntAclClass field, so an AcntAcl is never equal to a DocAcl.
            if ((null == obj) || ((acntAclClass == null ? acntAclClass = classForName("jp.co.velralio.dip.devicemanagement.DirectoryEntry$AcntAcl") : acntAclClass) != obj.getClass()))
                return false;
            if (!this.acntAcl.equals(((AcntAcl)obj).getAcntAcl()))
                return false;
            return true;
        }

	public int hashCode()
	{
	    return 0;
	}

        public String toString() {
            return this.acntAcl;
        }
        
        /**
         * Maps a code to its shared constant; an unknown or null code gives null.
         */
        protected static AcntAcl getAcntAcl(String s) {
            if (ACNT_ACL_READ.equals(s))
                return AcntAcl.READ;
            else if (ACNT_ACL_MODIFY.equals(s))
                return AcntAcl.MODIFY;
            else if (ACNT_ACL_DELETE.equals(s))
                return AcntAcl.DELETE;
            else if (ACNT_ACL_CHANGE_ACL.equals(s))
                return AcntAcl.CHANGE_ACL;
            return null;
        }
        
        /**
         * Same set test as the document check. {MODIFY, READ} passes, {READ, DELETE} and {MODIFY}
         * are refused, and a null array throws before any comparison.
         */
        protected static void checkAcntAclCombination(AcntAcl[] acntAcls) {
            if (null == acntAcls)
                throw new java.lang.IllegalArgumentException("illegal ACL is specified.");
            boolean isValid = false;
            List l = new ArrayList(Arrays.asList(acntAcls));
            for (int i = 0, size = validAclCombinations.length; i < size; i++) {
                List lValid = Arrays.asList(validAclCombinations[i]);
                if ((l.size() == lValid.size()) && l.containsAll(lValid)) {
                    isValid = true;
                }
            }
            if (!isValid)
                throw new java.lang.IllegalArgumentException("specified ACL combination is invalid.");
        }
        
        /**
         * Like the document table, it depends on the constants above already being built.
         */
        static AcntAcl[][] validAclCombinations = {
            {AcntAcl.READ},
            {AcntAcl.READ, AcntAcl.MODIFY},
            {AcntAcl.READ, AcntAcl.MODIFY, AcntAcl.DELETE},
            {AcntAcl.READ, AcntAcl.MODIFY, AcntAcl.DELETE, AcntAcl.CHANGE_ACL},
        };
    }

    static class EntryType {
        /**
         * The constructor always overwrites this default before the instance is used.
         */
        private String entryType = "user";
        
        public static final EntryType USER_TYPE = new EntryType("user");
        public static final EntryType GROUP_TYPE = new EntryType("group");

        private EntryType(String entryType) {
            this.entryType = entryType;
        }

        protected String getEntryType() {
            return entryType;
        }
        
        /**
         * Calls equals on the argument, so a null argument throws NullPointerException; an unknown
         * code returns null.
         */
        protected static EntryType getEntryType(String s) {
            if (s.equals(USER_TYPE.entryType))
                return USER_TYPE;
            else if (s.equals(GROUP_TYPE.entryType))
                return GROUP_TYPE;
            return null;
        }
    }
    
    /**
     * 組み込み項目値を表しています。<br>
     * ＜組み込み項目値＞<br>
     * <code>BuiltIn.USER</code>, <code>BuiltIn.DOCUMENT</code>, <code>BuiltIn.MACHINE</code>, 
     * <code>BuiltIn.NETWORK</code>, <code>BuiltIn.SUPERVISOR</code>, <code>BuiltIn.ADMIN1</code>, 
     * <code>BuiltIn.ADMIN2</code>, <code>BuiltIn.ADMIN3</code>, <code>BuiltIn.ADMIN4</code><br>
     */
    
    public static class BuiltIn {
        /**
         * Nine built-in codes, each backed by one shared constant below.
         */
        private static final String BUILTIN_USER = "user";
        private static final String BUILTIN_DOCUMENT = "document";
        private static final String BUILTIN_MACHINE = "machine";
        private static final String BUILTIN_NETWORK = "network";
        private static final String BUILTIN_SUPERVISOR = "supervisor";
        private static final String BUILTIN_ADMIN1 = "admin1";
        private static final String BUILTIN_ADMIN2 = "admin2";
        private static final String BUILTIN_ADMIN3 = "admin3";
        private static final String BUILTIN_ADMIN4 = "admin4";
        
        public static final BuiltIn USER = new BuiltIn(BUILTIN_USER);
        public static final BuiltIn DOCUMENT = new BuiltIn(BUILTIN_DOCUMENT);
        public static final BuiltIn MACHINE = new BuiltIn(BUILTIN_MACHINE);
        public static final BuiltIn NETWORK = new BuiltIn(BUILTIN_NETWORK);
        public static final BuiltIn SUPERVISOR = new BuiltIn(BUILTIN_SUPERVISOR);
        public static final BuiltIn ADMIN1 = new BuiltIn(BUILTIN_ADMIN1);
        public static final BuiltIn ADMIN2 = new BuiltIn(BUILTIN_ADMIN2);
        public static final BuiltIn ADMIN3 = new BuiltIn(BUILTIN_ADMIN3);
        public static final BuiltIn ADMIN4 = new BuiltIn(BUILTIN_ADMIN4);
        
        private String builtIn = "";
        
        private BuiltIn(String builtIn) {
            this.builtIn = builtIn;
        }
        
        protected String getBuiltIn() {
            return builtIn;
        }
        
        public boolean equals(Object obj) {
            // Equal only to an object of exactly this class with the same code, using the Class
            // cached in the outer builtInClass field.
            if ((null == obj) || ((builtInClass == null ? builtInClass = classForName("jp.co.velralio.dip.devicemanagement.DirectoryEntry$BuiltIn") : builtInClass) != obj.getClass()))
                return false;
            if (!this.builtIn.equals(((BuiltIn)obj).getBuiltIn()))
                return false;
            return true;
        }

	public int hashCode()
	{
	    return 0;
	}
        
        public String toString() {
            return this.builtIn;
        }
        
        /**
         * Checks the nine codes in turn; no match, including null, returns null.
         */
        protected static BuiltIn getBuiltIn(String s) {
            if (BUILTIN_USER.equals(s))
                return BuiltIn.USER;
            else if (BUILTIN_DOCUMENT.equals(s))
                return BuiltIn.DOCUMENT;
            else if (BUILTIN_MACHINE.equals(s))
                return BuiltIn.MACHINE;
            else if (BUILTIN_NETWORK.equals(s))
                return BuiltIn.NETWORK;
            else if (BUILTIN_SUPERVISOR.equals(s))
                return BuiltIn.SUPERVISOR;
            else if (BUILTIN_ADMIN1.equals(s))
                return BuiltIn.ADMIN1;
            else if (BUILTIN_ADMIN2.equals(s))
                return BuiltIn.ADMIN2;
            else if (BUILTIN_ADMIN3.equals(s))
                return BuiltIn.ADMIN3;
            else if (BUILTIN_ADMIN4.equals(s))
                return BuiltIn.ADMIN4;
            return null;
        }
    }
    /**
     * Each starts null, is filled by the first equals call of the matching nested class and is
     * reused afterwards.
     */
    static  Class builtInClass;
    static  Class docAclClass;
    static  Class acntAclClass;
    
    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError, so the lookups inside the equals
     * methods need no checked-exception handling.
     */
    static Class classForName(String className)
    {
      try
      {
        return Class.forName(className);
      }
      catch (ClassNotFoundException ex)
      {
        throw new NoClassDefFoundError(ex.getMessage());
      }
    }
}
