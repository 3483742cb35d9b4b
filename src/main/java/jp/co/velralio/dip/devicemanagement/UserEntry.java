/*
 * Holds one user's address-book record on top of DirectoryEntry: feature groups for login, mail,
 * SMTP auth, LDAP auth, folder access, fax, protect code and FAXAUX, each paired with an enabled
 * flag, plus a Vector of RdhAce records for document and account access rights and a list of
 * built-in module names. Setting a detail through a group's public setter generally switches that
 * group's flag on, and most detail getters return a neutral default ("", null, false or 0) while
 * the flag is off. Turning a group off therefore hides its values without clearing them. The ACL
 * methods share one Vector keyed by entry id, where a null entry or the id "Everyone" maps to the
 * empty id; additions reject any id already present and put the Everyone record first. Nested
 * classes are fixed sets of string-coded constants with lookups from their codes.
 */
package jp.co.velralio.dip.devicemanagement;

import java.util.Vector;

import jp.co.velralio.dip.opt.net.rdh.RdhAce;

/**
 * ユーザエントリー 
 *
 */
public class UserEntry extends DirectoryEntry {
    /** 登録先であるか否か */
    private boolean isDestination = false;
    /** 送信者であるか否か */
    private boolean isSender = false;
    /** ログイン可能か否か */
    private boolean loginEnabled = false;
    /** ログイン名 */
    private String loginName = "";
    /** ログインパスワード */
    private String loginPassword = null;

    /** メール送信可能か否か */
    private boolean mailEnabled = false;
    /** メールアドレス */
    private String mailAddress = "";
    /** Eメール機能に関する付加情報(16進数表記20桁) */
    private String mailParameter = "";
    /** ダイレクトSMTPの設定を行うか否か */
    private boolean isDirectSMTP = false;

    /** SMTP 認証可能か否か */
    private boolean smtpEnabled = false;
    /** SMTP 認証ログインユーザ名  */
    private String smtpLoginUserName = "";
    /** SMTP 認証ログインパスワード */
    private String smtpLoginPassword = null;
    /** SMTP サーバ */
    private SmtpSelect smtpSelect = null;

    /** LDAP 認証可能か否か  */
    private boolean ldapEnabled = false;
    /** LDAP 認証ログインユーザ名 */
    private String ldapLoginUserName = "";
    /** LDAP 認証ログインパスワード  */
    private String ldapLoginPassword = null;
    /** LDAP サーバ */
    private LdapSelect ldapSelect = null;

    /** フォルダーアクセス可能か否か  */
    private boolean folderEnabled = false;
    /** フォルダーアクセスユーザ名 */
    private String folderLoginUserName = "";
    /** フォルダーアクセスパスワード  */
    private String folderLoginPassword = null;
    /** フォルダーアクセスパス  */
    private String folderPath = "";
    /** フォルダーアクセスサーバ  */
    private String folderServerName = "";
    /** フォルダーアクセスポート */
    private int folderPort = 0;
    /** フォルダーアクセスプロトコル  */
    private FolderProtocol folderProtocol = null;
    /** フォルダーアクセス文字  */
    private FolderCharSet folderCharacter = null;
    /** フォルダー選択  */
    private FolderSelect folderSelect = null;
    /** フォルダーアクセス用名前  */
    private FolderLogon folderLogon = null;

    /** FAX送信可能か否か  */
    private boolean faxEnabled = false;
    /** アクセス先 FAX番号  */
    private String faxDestination = "";
    /** FAX回線 */
    private FaxLineType faxLineType = null;
    /** FAX送信モード ABROAD (TRUE) or NORMAL (FALSE) */
    private boolean faxABROAD = false;
    /** FAX関連の付加情報(16進数表記20桁) */
    private String faxParameter = "";

    /** 認証コード */
    private boolean protectCodeEnabled = false;
    /**
     * 認証コード(FAXAUX関係も含む)
     *  - [null]未設定
     */
    private String protectCode = null;
    /** Eメール ＊此処限りで無効時はOFF=false */
    private boolean protectCodeForMailSender = false;
    /** リモートフォルダー ＊此処限りで無効時はOFF=false */
    private boolean protectCodeForRemoteFolder = false;

    /** FAXAUX */
    private boolean faxAuxEnabled = false;
    /** TTI NO */
    private FaxAuxTti faxAuxTti = null;
    /** ラベル1(YES) */
    private boolean faxAuxLabel1 = false;
    /** ラベル2文字列 */
    private String faxAuxLabel2String = "";
    /** メッセージ */
    private FaxAuxMsgNo faxAuxMsgNo = null;

    /** ビルトインユーザ */
    private boolean isBuiltInUser = false;
    /** ビルトインユーザのモジュール名(ビルトインユーザの場合のみ保持) */
    private Vector builtIn = null;
    /** ACL情報 */
    private Vector acl = null;


    /**
     * デフォルトコンストラクタ
     */
    public UserEntry() {
        // New entries start with the user entry type and QueryByAcl.OWNER, and no directory
        // service stub is passed, unlike the protected constructor below.
        super(EntryType.USER_TYPE, QueryByAcl.OWNER);
    }
    /**
     * DirectoryEntry からの移譲コンストラクタ
     * @param uss
     * @param aquery
     */
    protected UserEntry(UdirectoryServiceStub uss, QueryByAcl aquery) {
        // Used when the entry comes with a UdirectoryServiceStub, which getDocAclEntries and
        // getAcntAclEntries need in order to query entries; the caller decides the query mode.
        super(EntryType.USER_TYPE, uss, aquery);
    }

    /**
     * 登録先であるか否か
     *
     * @return true：登録先である
     */
    public boolean isDestination() {
        return this.isDestination;
    }

    /**
     * 登録先に設定する
     *
     * @param isDestination true：登録先である
     */
    public void setDestination(boolean isDestination) {
        this.isDestination = isDestination;
    }

    /**
     * 送信者であるか否か
     *
     * @return true：送信者である
     */
    public boolean isSender() {
        return this.isSender;
    }

    /**
     * 送信者に設定する
     *
     * @param isSender true：送信者である
     */
    public void setSender(boolean isSender) {
        this.isSender = isSender;
    }

    /**
     * ACL情報を保持する
     *
     * @param acl ACL情報
     */
    protected void setAcl(Vector acl) {
        // Stores the caller's Vector by reference, not a copy, so later add, set and delete calls
        // edit that same Vector in place and the caller sees the changes.
        this.acl = acl;
    }

    /**
     * ACL情報を提供する
     *
     * @return ACL情報
     */
    protected Vector getAcl() {
        // Returns the live Vector rather than a copy, or null when nothing has been stored or
        // added yet.
        return this.acl;
    }

    /**
     * ドキュメントアクセス管理設定を取得する
     *
     * @return ディレクトリエントリの配列
     *
     * @throws DeviceManagementException 取得処理で発生した例外
     */
    public DirectoryEntry[] getDocAclEntries() throws DeviceManagementException {
        // With no service stub held there is nothing to ask, so an empty array is returned instead
        // of an error; otherwise the stub is asked for entries under the "docAcl" user space and
        // any DeviceManagementException it raises passes straight through.
        if (null == this.uss) {
            return new DirectoryEntry[0];
        } else {
            return this.uss.getAclEntries(this, "docAcl");
        }
    }

    /**
     * ドキュメントアクセス管理設定を追加する
     *
     * @param entry ディレクトリエントリ
     * @param acl   ドキュメントアクセス管理割り当て情報の配列で表現されるドキュメントアクセス権
     */
    public void addDocAcl(DirectoryEntry entry, DocAcl[] acl) {
        // The combination check runs before anything else, so any exception it raises comes before
        // this.acl is touched.
        DocAcl.checkDocAclCombination(acl);

        // A throwaway DirectoryEntry only carries the normalised id and the Everyone flag and is
        // never stored. A null entry and an entry with id "Everyone" both become id "", so both
        // forms address the same ACL record.
        DirectoryEntry deAcl = new DirectoryEntry(EntryType.USER_TYPE, null);
        if ( null == entry || entry.getId().equals("Everyone") ) {
            deAcl.setId("");
            deAcl.setDocAclEveryone(true);
        } else
                deAcl.setId(entry.getId());
        // RdhAce takes its privileges as a Vector, so the rights array is copied into one element
        // by element, keeping the given order.
        Vector docAcl = new Vector();
        for ( int i = 0; i < acl.length; i++ ) {
            docAcl.add(acl[i]);
        }

        // The first addition creates the list; a single record needs no ordering, so it is simply
        // appended even when it is the Everyone record.
        if ( null == this.acl ) {
            this.acl = new Vector();
            this.acl.add( new RdhAce(deAcl.getId(), "docAcl", docAcl) );
        } else {
            int i;
            // The duplicate test compares entry ids only, whatever the user space, so an id that
            // already has any record cannot be added again. For example, adding document rights
            // for "u1" throws when the list already holds ("u1", "acntAcl").
            for ( i = 0; i < this.acl.size(); i++ ) {
                if ( ((RdhAce)this.acl.elementAt(i)).getEntryId().equals(deAcl.getId()) )
                    throw new IllegalArgumentException("entry that you want to add  access rights is already exist.");
            }
            // The loop ends without throwing only when i has reached the size, so this test holds
            // whenever control gets here. The Everyone record goes to index 0 and others to the
            // end: [u1, u2] plus Everyone gives [Everyone, u1, u2].
            if ( i >= this.acl.size() ) {
                if ( true == deAcl.isDocAclEveryone() )
                    this.acl.add( 0, new RdhAce(deAcl.getId(), "docAcl", docAcl) );
                else
                    this.acl.add( new RdhAce(deAcl.getId(), "docAcl", docAcl) );
            }
        }
    }

    /**
     * ドキュメントアクセス管理設定を設定する
     *
     * @param acl ドキュメントアクセス管理割り当て情報の配列で表現されるドキュメントアクセス権
     */
    public void setDocAcl(DirectoryEntry entry, DocAcl[] acl) {
        DocAcl.checkDocAclCombination(acl);

        // Same normalisation as addDocAcl: a null entry or the id "Everyone" addresses the record
        // with id "".
        DirectoryEntry deAcl = new DirectoryEntry(EntryType.USER_TYPE, null);
        if ( null == entry || entry.getId().equals("Everyone") ) {
            deAcl.setId("");
            deAcl.setDocAclEveryone(true);
        } else
            deAcl.setId(entry.getId());
        Vector docAcl = new Vector();
        for ( int i = 0; i < acl.length; i++ ) {
            docAcl.add(acl[i]);
        }

        // Unlike addDocAcl, this needs both an existing list and an existing record for the id,
        // and creates neither; either absence throws IllegalArgumentException.
        if ( null == this.acl ) {
            throw new IllegalArgumentException("ACL is not exist.");
        } else {
            int i;
            // The first record whose entry id matches is replaced by a fresh "docAcl" record at
            // the same index, so an Everyone record keeps index 0. The match looks at the id only,
            // not at the old record's user space.
            for ( i = 0; i < this.acl.size(); i++ ) {
                if ( ((RdhAce)this.acl.elementAt(i)).getEntryId().equals(deAcl.getId()) ) {
                    RdhAce rdhAce = new RdhAce(deAcl.getId(), "docAcl", docAcl);
                    this.acl.setElementAt( rdhAce, i );
                    break;
                }
            }
            // A match breaks out with i below the size, so i reaching the size means no record had
            // this id.
            if ( i >= this.acl.size() )
                throw new IllegalArgumentException("entry that you want to modify access rights is not exist.");
        }
    }

    /**
     * ドキュメントアクセス管理設定を取得する
     *
     * @return ドキュメントアクセス管理割り当て情報の配列で表現されるドキュメントアクセス権
     */
    public DocAcl[] getDocAcl(DirectoryEntry entry) {
        // Starts as an empty array, so a missing list or a missing record gives a zero-length
        // result, never null.
        DocAcl[] acl = new DocAcl[0];

        DirectoryEntry deAcl = new DirectoryEntry(EntryType.USER_TYPE, null);
        if ( null == entry || entry.getId().equals("Everyone") ) {
            deAcl.setId("");
            deAcl.setDocAclEveryone(true);
        } else
            deAcl.setId(entry.getId());

        // A record must match both the id and the "docAcl" user space. Each match overwrites the
        // result, so if several matched, the last one in list order would be returned. toArray
        // into a DocAcl array throws ArrayStoreException if the privilege list holds anything
        // else.
        if ( null != this.acl ) {
            for ( int i = 0; i < this.acl.size(); i++ ) {
                RdhAce rdhAce = (RdhAce)this.acl.elementAt(i);
                if ( rdhAce.getEntryId().equals(deAcl.getId()) && rdhAce.getUserSpace().equals("docAcl") ) {
                    Vector docAcl = rdhAce.getPrivilegeList();
                    acl = (DocAcl[])docAcl.toArray( new DocAcl[docAcl.size()] );
                }
            }
        }

        return acl;
    }

    /**
     * ドキュメントアクセス管理設定を削除する
     *
     * @param entry ディレクトリエントリ
     */
    public void deleteDocAcl(DirectoryEntry entry) {
        // Same id normalisation as the other ACL methods, so a null entry deletes the Everyone
        // record.
        DirectoryEntry deAcl = new DirectoryEntry(EntryType.USER_TYPE, null);
        if ( null == entry || entry.getId().equals("Everyone") ) {
            deAcl.setId("");
            deAcl.setDocAclEveryone(true);
        } else
            deAcl.setId(entry.getId());

        // A missing list is an error here, not an empty result as in getDocAcl.
        if ( null == this.acl ) {
            throw new IllegalArgumentException("ACL is not exist.");
        }
        // Refuses to remove this entry's own record when this entry has a non-empty id equal to
        // the target. An entry whose id is "" skips the test, so the Everyone record (also id "")
        // can still be deleted through it.
        if ( !this.getId().equals("") && getId().equals(deAcl.getId()) )
            throw new IllegalArgumentException("entry that you want to delete is your own.");

        int i;
        // The size is read once before the loop. This stays correct because the loop breaks right
        // after its single removal, and the i >= size test below compares against that pre-removal
        // size.
        int size = this.acl.size();
        for ( i = 0; i < size; i++ ) {
            RdhAce rdhAce = (RdhAce)this.acl.elementAt(i);
            // Deletion matches id and user space together, so only the "docAcl" record of that id
            // is removed and an "acntAcl" record with the same id stays.
            if ( rdhAce.getEntryId().equals(deAcl.getId()) && rdhAce.getUserSpace().equals("docAcl") ) {
                this.acl.removeElementAt(i);
                break;
            }
        }
        if ( i >= size )
            throw new IllegalArgumentException("entry that you want to delete is not exist.");
    }

    /**
     * 変更時の自アカウント設定を取得する
     *
     * @return ディレクトリエントリの配列
     *
     * @throws DeviceManagementException 取得処理で発生した例外
     */
    public DirectoryEntry[] getAcntAclEntries() throws DeviceManagementException {
        // Same as getDocAclEntries but queries the "acntAcl" user space; an empty array comes back
        // when no stub is held.
        if (null == this.uss) {
            return new DirectoryEntry[0];
        } else {
            return this.uss.getAclEntries(this, "acntAcl");
        }
    }

    /**
     * 変更時の自アカウント設定を追加する
     *
     * @param entry ディレクトリエントリ
     * @param acl   アカウントアクセス管理割り当て情報の配列で表現されるアカウントアクセス権
     */
    public void addAcntAcl(DirectoryEntry entry, AcntAcl[] acl) {
        // The combination check runs first, so any exception it raises comes before the ACL list
        // changes.
        AcntAcl.checkAcntAclCombination(acl);

        // A null entry or the id "Everyone" becomes id "" with the account Everyone flag set; the
        // helper entry is never stored.
        DirectoryEntry daAcl = new DirectoryEntry(EntryType.USER_TYPE, null);
        if ( null == entry || entry.getId().equals("Everyone") ) {
            daAcl.setId("");
            daAcl.setAcntAclEveryone(true);
        } else
                daAcl.setId(entry.getId());
        Vector accountAcl = new Vector();
        for ( int i = 0; i < acl.length; i++ ) {
            accountAcl.add(acl[i]);
        }

        // The first addition creates the list and appends its one record.
        if ( null == this.acl ) {
            this.acl = new Vector();
            this.acl.add( new RdhAce(daAcl.getId(), "acntAcl", accountAcl) );
        } else {
            int i;
            // As in addDocAcl, any record with the same id blocks the addition, whether it is a
            // document or an account record.
            for ( i = 0; i < this.acl.size(); i++ ) {
                if ( ((RdhAce)this.acl.elementAt(i)).getEntryId().equals(daAcl.getId()) )
                    throw new IllegalArgumentException("entry that you want to add  access rights is already exist.");
            }
            if ( i >= this.acl.size() ) {
                // Everyoneの場合、先頭に挿入する
                if ( true == daAcl.isAcntAclEveryone() )
                    this.acl.add( 0, new RdhAce(daAcl.getId(), "acntAcl", accountAcl) );
                else
                    this.acl.add( new RdhAce(daAcl.getId(), "acntAcl", accountAcl) );
            }
        }
    }

    /**
     * 変更時の自アカウント設定を設定する
     *
     * @param entry ディレクトリエントリ
     * @param acl   アカウントアクセス管理割り当て情報の配列で表現されるアカウントアクセス権
     */
    public void setAcntAcl(DirectoryEntry entry, AcntAcl[] acl) {
        // Needs an existing list and an existing record for the id; neither is created here.
        AcntAcl.checkAcntAclCombination(acl);

        DirectoryEntry daAcl = new DirectoryEntry(EntryType.USER_TYPE, null);
        if ( null == entry || entry.getId().equals("Everyone") ) {
            daAcl.setId("");
            daAcl.setAcntAclEveryone(true);
        } else
            daAcl.setId(entry.getId());
        Vector accountAcl = new Vector();
        for ( int i = 0; i < acl.length; i++ ) {
            accountAcl.add(acl[i]);
        }

        if ( null == this.acl ) {
            throw new IllegalArgumentException("ACL is not exist.");
        } else {
            int i;
            // The first record with a matching id, of either user space, is replaced in place by
            // an "acntAcl" record at the same index.
            for ( i = 0; i < this.acl.size(); i++ ) {
                if ( ((RdhAce)this.acl.elementAt(i)).getEntryId().equals(daAcl.getId()) ) {
                    RdhAce rdhAce = new RdhAce(daAcl.getId(), "acntAcl", accountAcl);
                    this.acl.setElementAt( rdhAce, i );
                    break;
                }
            }
            // Reaching the size means the loop never broke, so no record had this id.
            if ( i >= this.acl.size() )
                throw new IllegalArgumentException("entry that you want to modify access rights is not exist.");
        }
    }

    /**
     * 変更時の自アカウント設定を取得する
     *
     * @return アカウントアクセス管理割り当て情報の配列で表現されるアカウントアクセス権
     */
    public AcntAcl[] getAcntAcl(DirectoryEntry entry) {
        // An empty array is returned when the list is missing or no account record matches.
        AcntAcl[] acl = new AcntAcl[0];

        DirectoryEntry daAcl = new DirectoryEntry(EntryType.USER_TYPE, null);
        if ( null == entry || entry.getId().equals("Everyone") ) {
            daAcl.setId("");
            daAcl.setAcntAclEveryone(true);
        } else
            daAcl.setId(entry.getId());

        // Both the id and the "acntAcl" user space must match; if several did, the last one in
        // list order would win. toArray throws ArrayStoreException if the privilege list holds
        // anything other than AcntAcl.
        if ( null != this.acl ) {
            for ( int i = 0; i < this.acl.size(); i++ ) {
                RdhAce rdhAce = (RdhAce)this.acl.elementAt(i);
                if ( rdhAce.getEntryId().equals(daAcl.getId()) && rdhAce.getUserSpace().equals("acntAcl") ) {
                    Vector accountAcl = rdhAce.getPrivilegeList();
                    acl = (AcntAcl[])accountAcl.toArray( new AcntAcl[accountAcl.size()] );
                }
            }
        }

        return acl;
    }

    /**
     * 変更時の自アカウント設定を削除する
     *
     * @param entry ディレクトリエントリ
     */
    public void deleteAcntAcl(DirectoryEntry entry) {
        // A null entry or the id "Everyone" targets the record with id "".
        DirectoryEntry daAcl = new DirectoryEntry(EntryType.USER_TYPE, null);
        if ( null == entry || entry.getId().equals("Everyone") ) {
            daAcl.setId("");
            daAcl.setAcntAclEveryone(true);
        } else
            daAcl.setId(entry.getId());

        // A missing list throws instead of counting as nothing to delete.
        if ( null == this.acl ) {
            throw new IllegalArgumentException("ACL is not exist.");
        }

        int i;
        // The size is taken before the loop and the loop breaks after one removal, so i >= size
        // afterwards means nothing matched.
        int size = this.acl.size();
        for ( i = 0; i < size; i++ ) {
            RdhAce rdhAce = (RdhAce)this.acl.elementAt(i);
            // Only the "acntAcl" record of the id is removed; a "docAcl" record with the same id
            // stays.
            if ( rdhAce.getEntryId().equals(daAcl.getId()) && rdhAce.getUserSpace().equals("acntAcl") ) {
                this.acl.removeElementAt(i);
                break;
            }
        }
        if ( i >= size )
            throw new IllegalArgumentException("entry that you want to delete is not exist.");
    }

    /**
     * 変更時の全アカウント設定を削除する
     */
    public void deleteAllAcntAcl() {
        // Throws on a missing list, even though there would be nothing to remove.
        if ( null == this.acl ) {
            throw new IllegalArgumentException("ACL is not exist.");
        }

        // After each removal the scan restarts at index 0 instead of keeping i, because
        // removeElementAt shifts the later records left. Example: [acnt A, doc B, acnt C] removes
        // A and restarts; B is kept (i becomes 1), C is removed and the scan restarts; B is kept
        // again and the loop ends with [doc B]. Document records are never removed.
        for ( int i = 0; i < this.acl.size(); ) {
            RdhAce rdhAce = (RdhAce)this.acl.elementAt(i);
            if ( rdhAce.getUserSpace().equals("acntAcl") ) {
                this.acl.removeElementAt(i);
                i = 0;
            } else
                i++;
        }
    }

    /**
     * ビルトインユーザか否かを返す
     * @return true：ビルトインユーザである
     */
    public boolean isBuiltInUser() {
        return this.isBuiltInUser;
    }
    /**
     * ビルトインユーザのモジュール名を保持する
     *
     * @param builtInUser モジュール名。ビルトインユーザでない場合NULL。
     */
    protected void setBuiltInUser(BuiltIn[] builtInUser) {
        // A null or empty array clears both the flag and the stored list.
        if ( null == builtInUser || 0 == builtInUser.length ) {
            this.isBuiltInUser = false;
            this.builtIn = null;
        } else {
            // Any non-empty array sets the flag, even one holding only nulls. Names are appended
            // to the existing list rather than replacing it, so calls with [A] then [B] leave [A,
            // B], and null elements are skipped: [A, null, B] adds A and B.
            this.isBuiltInUser = true;
            if ( null == this.builtIn )
                this.builtIn = new Vector();
            for ( int i = 0; i < builtInUser.length; i++ ) {
                if ( null != builtInUser[i] )
                    this.builtIn.add(builtInUser[i]);
            }
        }
    }
    /**
     * ビルトインユーザのモジュール名を提供する
     *
     * @return builtInUser ビルトインモジュール名の配列
     */
    public BuiltIn[] getBuiltInUser() {
        // The flag, not the list, decides the result: a flagged entry returns its stored names in
        // order (none if only nulls were given), and any other entry gets an empty array rather
        // than null.
        BuiltIn[] bi = null;
        if ( true == isBuiltInUser )
            bi = (BuiltIn[])this.builtIn.toArray( new BuiltIn[this.builtIn.size()] );
        else
            bi = new BuiltIn[0];

        return bi;
    }

    /**
     * FAXAUX 設定値を設定する
     * 無効化を明示的に行いたい場合に使用する。
     *
     * @param enabled 未設定の時はOFF
     */
    public void setFaxAuxEnabled(boolean enabled) {
        // Clearing the flag leaves the TTI, labels and message stored; the FAXAUX getters report
        // defaults until a setter or this method turns the flag on again.
        this.faxAuxEnabled = enabled;
    }

    /**
     * FAXAUX 設定値を取得する
     *
     * @return faxauxEnabled 未設定の時はOFF
     */
    public boolean isFaxAuxEnabled() {
        return this.faxAuxEnabled;
    }

    /**
     * FAXAUX TTI NOを設定する
     *
     * @param fa TTI NO
     */
    public void setFaxAuxTtiNo(FaxAuxTti fa) {
        // Null is rejected before any change; a successful call also switches FAXAUX on, so
        // getFaxAuxTtiNo returns the value straight away.
        if ( null == fa )
            throw new IllegalArgumentException("illegal parameter is specified.");
        this.faxAuxEnabled = true;
        this.faxAuxTti = fa;
    }

    /**
     * FAXAUX TTI NOを取得する
     *
     * @return faxAuxTti 未設定の時nullを返す
     */
    public FaxAuxTti getFaxAuxTtiNo() {
        // Returns null while FAXAUX is off, even if a TTI was stored earlier.
        if ( this.faxAuxEnabled )
            return this.faxAuxTti;
        else
            return null;
    }

    /**
     * FAXAUX ラベル1(YES)を設定する
     *
     * @param automatic TRUE:ラべル1(YES)
     *                  FALSE:用紙の自動選択
     */
    public void setFaxAuxLabel1(boolean automatic) {
        // Switches FAXAUX on even when false is passed, so setting label 1 to false still enables
        // the FAXAUX group.
        this.faxAuxEnabled = true;
        this.faxAuxLabel1 = automatic;
    }

    /**
     * FAXAUX ラベル1(YES)を取得する
     * TTI自動レポート用情報（ラベル1）
     * ON : ラベル1 固定選択
     * OFF: 用紙自動選択
     *
     * @return faxAuxLabel1 未設定の時はOFFを返す
     */
    public boolean isFaxAuxLabel1() {
        // Reports false while FAXAUX is off, whatever was stored.
        if ( this.faxAuxEnabled )
            return this.faxAuxLabel1;
        else
            return false;
    }

    /**
     * FAXAUX ラベル2文字列を設定する
     *
     * @param label2 ラベル名
     */
    public void setFaxAuxLabel2String(String label2) {
        // Null is rejected, but "" is accepted, stored and still turns FAXAUX on.
        if ( null == label2 )
            throw new IllegalArgumentException("illegal parameter is specified.");
        this.faxAuxEnabled = true;
        this.faxAuxLabel2String = label2;
    }

    /**
     * FAXAUX ラベル2文字列を取得する
     * TTIラベル２固定選択用文字列
     *
     * @return faxAuxLabel2 未設定の時は""を返す
     */
    public String getFaxAuxLabel2String() {
        // Returns "" while FAXAUX is off, so an unset label and a disabled group look the same.
        if ( this.faxAuxEnabled )
            return this.faxAuxLabel2String;
        else
            return "";
    }

    /**
     * FAXAUX メッセージNOを設定する
     *
     * @param message メッセージNO
     */
    public void setFaxAuxMessageNo(FaxAuxMsgNo message) {
        // Null is rejected before any change; a valid message number turns FAXAUX on.
        if ( null == message )
            throw new IllegalArgumentException("illegal parameter is specified.");
        this.faxAuxEnabled = true;
        this.faxAuxMsgNo = message;
    }

    /**
     * FAXAUX メッセージNOを取得する
     *
     * @return faxAuxMessageNo 未設定はnull
     */
    public FaxAuxMsgNo getFaxAuxMessageNo() {
        // Returns null while FAXAUX is off, even if a message number was stored.
        if ( this.faxAuxEnabled )
            return this.faxAuxMsgNo;
        else
            return null;
    }

    /**
     * 認証コード設定値を設定する
     * 無効化を明示的に行いたい場合に使用する。
     *
     * @param enabled true:有効
     */
    public void setProtectCodeEnabled(boolean enabled) {
        // Turning the flag off hides the code and both bypass flags from their public getters; the
        // stored values stay and reappear when the flag is turned on again.
        this.protectCodeEnabled = enabled;
    }

    /**
     * 認証コード設定値を取得する
     *
     * @return true:有効
     */
    public boolean isProtectCodeEnabled() {
        return this.protectCodeEnabled;
    }

    /**
     * Eメール ＊此処限りで無効時に設定する
     *
     * @param enabled true:有効
     */
    public void setProtectCodeForMailSender(boolean enabled) {
        // Turns protect code on even when false is passed, so setting this bypass to false still
        // enables the protect-code group.
        this.protectCodeEnabled = true;
        this.protectCodeForMailSender = enabled;
    }

    /**
     * Eメール ＊此処限りで無効時にを取得する
     * 未設定の時はOFFを返す
     *
     * @return true:有効
     */
    public boolean isProtectCodeForMailSender() {
        // Reports false while protect code is off, whatever was stored.
        if ( this.protectCodeEnabled )
            return this.protectCodeForMailSender;
        else
            return false;
    }

    /**
     * リモートフォルダー ＊此処限りで無効時に設定する
     *
     * @param enabled true:有効
     */
    public void setProtectCodeForRemoteFolder(boolean enabled) {
        // Like the mail-sender bypass, this enables the protect-code group whatever value is
        // passed.
        this.protectCodeEnabled = true;
        this.protectCodeForRemoteFolder = enabled;
    }

    /**
     * リモートフォルダー ＊此処限りで無効時にを取得する
     * 未設定の時はOFFを返す
     *
     * @return true:有効
     */
    public boolean isProtectCodeForRemoteFolder() {
        // Reports false while protect code is off, whatever was stored.
        if ( this.protectCodeEnabled )
            return this.protectCodeForRemoteFolder;
        else
            return false;
    }

    /**
     * 認証コードを設定する
     *
     * @param code 個人別認証コード
     */
    public void setProtectCode(String code) {
        // Null is rejected; "" is stored as given and still enables the group.
        if ( null == code )
            throw new IllegalArgumentException("illegal parameter is specified.");
        this.protectCodeEnabled = true;
        this.protectCode = code;
    }

    /**
     * 認証コードを取得する
     * 未設定の時は""を返す
     *
     * @return protectCode 個人別認証コード
     */
    public String getProtectCode() {
        // Returns "" both when the group is off and when no code was ever set, so those cases
        // cannot be told apart here; getInsideProtectCode gives the raw field.
        if ( this.protectCodeEnabled && null != this.protectCode )
            return this.protectCode;
        else
            return "";
    }

    /**
     * 保持している認証コードそのものを取得する
     *
     * @return 個人別認証コード(未設定時はnull)
     */
    protected String getInsideProtectCode() {
        // Ignores the enabled flag and returns null when no code was set, unlike getProtectCode.
        return protectCode;
    }

    /**
     * Fax機能を有効にするか無効にするかを返す
     *
     * @return true:有効、false:無効
     */
    public boolean isFaxEnabled() {
        // The flag alone; clearing it hides, but does not erase, the line type, destination,
        // parameter and abroad mode.
        return this.faxEnabled;
    }

    /**
     * Fax機能を有効にするか無効にするかを設定する
     *
     * @param enable true:有効
     */
    public void setFaxEnabled(boolean enable) {
        this.faxEnabled = enable;
    }

    /**
     * FAX国際通信モード（ABROAD）か否かを取得する
     * 未設定時はOFFを返す
     *
     * @return faxABROAD TRUE:ABROAD, FALSE:NORMAL
     */
    public boolean isFaxAbroad() {
        // Reports false while fax is off, whatever was stored.
        if ( this.faxEnabled )
            return this.faxABROAD;
        else
            return false;
    }

    /**
     * FAXのABROAD 機能を有効にするか無効にするかを設定する
     *
     * @param abroad true:有効
     */
    public void setFaxAbroad(boolean abroad) {
        // Enables fax even when false is passed, so choosing NORMAL mode still turns the fax group
        // on.
        this.faxEnabled = true;
        this.faxABROAD = abroad;
    }

    /**
     * FAX回線 ENUM値を取得する
     *
     * @return FAX回線処理設定（G3,EXT等）を返す
     *         未設定時はnull
     */
    public FaxLineType getFaxLineType() {
        // Returns null while fax is off, even if a line type was stored.
        if ( this.faxEnabled )
            return this.faxLineType;
        else
            return null;
    }

    /**
     * FAX回線 ENUM値を設定する
     *
     * @param faxLineType FAX回線処理設定（G3,EXT等）
     */
    public void setFaxLineType(FaxLineType faxLineType) {
        // Null is rejected before any change; a valid line type turns fax on.
        if ( null == faxLineType )
            throw new IllegalArgumentException("illegal parameter is specified.");
        this.faxEnabled = true;
        this.faxLineType = faxLineType;
    }

    /**
     * FAX送信先情報を取得する
     *
     * @return faxSenderData 未設定時は""を返す
     */
    public String getFaxDestination() {
        // Returns "" while fax is off.
        if ( this.faxEnabled )
            return this.faxDestination;
        else
            return "";
    }

    /**
     * FAX送信先情報を設定する
     *
     * @param destination FAX送信先情報
     */
    public void setFaxDestination(String destination) {
        // Null is rejected, but "" is accepted and still enables fax.
        if ( null == destination )
            throw new IllegalArgumentException("illegal parameter is specified.");
        this.faxEnabled = true;
        this.faxDestination = destination;
    }

    /**
     * FAX付加情報を取得する
     *
     * @return faxParameter 未設定時は""を返す
     */
    public String getFaxParameter() {
        // Returns "" while fax is off, whatever was stored.
        if ( this.faxEnabled )
            return this.faxParameter;
        else
            return "";
    }

    /**
     * FAX付加情報を設定する
     *
     * @param parameter FAX付加情報(16進数表記20桁)
     *
     * @throws IllegalArgumentException 引数に異常があった場合
     */
    public void setFaxParameter(String parameter) {
        // The length test runs first, so a null parameter throws NullPointerException here rather
        // than IllegalArgumentException; exactly 20 characters are required.
        if ( 20 != parameter.length() )
            throw new IllegalArgumentException("illegal parameter is specified.");

        // Each character must pass Character.digit with radix 16, which takes upper and lower
        // case: "00112233445566778899" and "abcdefABCDEF01234567" pass, while
        // "0011223344556677889G" fails at its last character. When a check fails nothing is stored
        // and the fax flag is unchanged.
        char[] c = parameter.toCharArray();
        for ( int i = 0; i < c.length; i++ ) {
            if ( -1 == Character.digit(c[i], 16) )
                throw new IllegalArgumentException("illegal parameter is specified.");
        }
        this.faxEnabled = true;
        this.faxParameter = parameter;
    }

    /**
     * フォルダーアクセス可能か否かを返す
     *
     * @return true:可、false:不可
     */
    public boolean isFolderEnabled() {
        // The flag alone; the folder detail getters return "", 0 or null while it is false.
        return this.folderEnabled;
    }
    /**
     * フォルダーアクセス可能か否かを設定する
     *
     * @param enable true:可
     */
    public void setFolderEnabled(boolean enable) {
        // Clearing the flag keeps every stored folder value; they reappear when the flag is set
        // again.
        this.folderEnabled = enable;
    }
    /**
     * フォルダーアクセス用ユーザ名情報を取得する
     *
     * @return loginId 未設定時は""を返す
     */
    public String getFolderLoginUserName() {
        // Returns "" while folder access is off.
        if (this.folderEnabled)
            return this.folderLoginUserName;
        else
            return "";
    }

    /**
     * フォルダーアクセス用ユーザ名情報を設定する
     *
     * @param userName フォルダーアクセス用ユーザ名情報
     *
     * @throws IllegalArgumentException 引数に異常があった場合
     */
    public void setFolderLoginUserName(String userName) {
        // Both null and "" are rejected for the user name, while path, server name and password
        // accept "".
        if ( null == userName || 0 == userName.length() )
            throw new IllegalArgumentException("illegal parameter is specified.");
        setFolderEnabled(true);
        this.folderLoginUserName = userName;
    }

    /**
     * フォルダーアクセス用パスワードを取得する
     *
     * @return loginPassword フォルダーアクセス用パスワード
     */
    protected String getFolderLoginPassword() {
        // Protected, and returns the stored value whatever the folder flag says; null until a
        // password is set.
        return this.folderLoginPassword;
    }

    /**
     * フォルダーアクセス用パスワードを設定する
     *
     * @param password フォルダーアクセス用パスワード
     *
     * @throws IllegalArgumentException 引数に異常があった場合
     */
    public void setFolderLoginPassword(String password) {
        // Only null is rejected; "" is stored and still enables folder access.
        if ( null == password )
            throw new IllegalArgumentException("illegal parameter is specified.");
        setFolderEnabled(true);
        this.folderLoginPassword = password;
    }

    /**
     * フォルダーアクセスPATH情報を取得する
     *
     * @return loginId 未設定時は""を返す
     */
    public String getFolderPath() {
        // Returns "" while folder access is off.
        if (this.folderEnabled)
            return this.folderPath;
        else
            return "";
    }

    /**
     * フォルダーアクセスPATH情報を設定する
     *
     * @param folderPath フォルダーアクセスPATH情報
     *
     * @throws IllegalArgumentException 引数に異常があった場合
     */
    public void setFolderPath(String folderPath) {
        // Null is rejected; an empty path is accepted and enables folder access.
        if ( null == folderPath )
            throw new IllegalArgumentException("illegal parameter is specified.");
        setFolderEnabled(true);
        this.folderPath = folderPath;
    }

    /**
     * フォルダーアクセスPORT情報を取得する
     *
     * @return loginId 未設定時は 0 を返す
     */
    public int getFolderPort() {
        // Returns 0 while folder access is off, so 0 also stands for unset.
        if (this.folderEnabled)
            return this.folderPort;
        else
            return 0;
    }

    /**
     * フォルダーアクセスPORT情報を設定する
     *
     * @param folderPort フォルダーアクセスPORT情報
     */
    public void setFolderPort(int folderPort) {
        // No range check: any int, including 0 or a negative value, is stored and enables folder
        // access.
        setFolderEnabled(true);
        this.folderPort = folderPort;
    }

    /**
     * フォルダーアクセスSERVER名を取得する
     *
     * @return loginId 未設定時は""を返す
     */
    public String getFolderServerName() {
        // Returns "" while folder access is off.
        if (this.folderEnabled)
            return this.folderServerName;
        else
            return "";
    }

    /**
     * フォルダーアクセスSERVER名を設定する
     *
     * @param folderServerName フォルダーアクセスSERVER名
     *
     * @throws IllegalArgumentException 引数に異常があった場合
     */
    public void setFolderServerName(String folderServerName) {
        // Null is rejected; "" is accepted and enables folder access.
        if ( null == folderServerName )
            throw new IllegalArgumentException("illegal parameter is specified.");
        setFolderEnabled(true);
        this.folderServerName = folderServerName;
    }
    /**
     * フォルダーアクセスプロトコルを取得する
     *
     * @return folderProtocol 未設定時はnull
     */
    public FolderProtocol getFolderProtocol() {
        // Returns null while folder access is off, even if a protocol was stored.
        if (this.folderEnabled)
            return this.folderProtocol;
        else
            return null;
    }

    /**
     * フォルダーアクセスプロトコルを設定する
     *
     * @param folderProtocol フォルダーアクセスプロトコル
     *
     * @throws IllegalArgumentException 引数に異常があった場合
     */
    public void setFolderProtocol(FolderProtocol folderProtocol) {
        // Null is rejected before any change; a valid protocol turns folder access on.
        if ( null == folderProtocol )
            throw new IllegalArgumentException("illegal parameter is specified.");
        setFolderEnabled(true);
        this.folderProtocol = folderProtocol;
    }

    /**
     * フォルダーアクセス文字を取得する
     *
     * @return folderCharacter 未設定時はnull
     */
    public FolderCharSet getFolderCharacter() {
        // Returns null while folder access is off.
        if (this.folderEnabled)
            return this.folderCharacter;
        else
            return null;
    }

    /**
     * フォルダーアクセス文字を設定する
     *
     * @param folderCharacter フォルダーアクセス文字
     *
     * @throws IllegalArgumentException 引数に異常があった場合
     */
    public void setFolderCharacter(FolderCharSet folderCharacter) {
        // Null is rejected before any change; a valid character set turns folder access on.
        if ( null == folderCharacter )
            throw new IllegalArgumentException("illegal parameter is specified.");
        setFolderEnabled(true);
        this.folderCharacter = folderCharacter;
    }

    /**
     * フォルダーSELECT情報を取得する
     *
     * @return folderSelecの設定値(system or private); null for nothing was specified.
     */
    public FolderSelect getFolderSelect() {
        // Returns null while folder access is off, and also when null was the last value set.
        if ( this.folderEnabled )
            return this.folderSelect;
        else
            return null;
    }

    /**
     * フォルダーSELECT情報を設定する
     *
     * @param folderSelect フォルダーSELECT情報
     */
    public void setFolderSelect(FolderSelect folderSelect) {
        // Unlike the other folder setters, null is allowed: it clears the selection without
        // touching the folder flag, while a non-null value also turns folder access on.
        if ( null != folderSelect ) {
            this.folderEnabled = true;
        }
        this.folderSelect = folderSelect;
    }

    /**
     * フォルダーログオン情報を取得する
     *
     * @return フォルダーログオン情報 未設定時はnull
     */
    public FolderLogon getFolderLogon() {
        // Returns null while folder access is off.
        if (this.folderEnabled)
            return this.folderLogon;
        else
            return null;
    }

    /**
     * フォルダーログオン情報を設定する
     *
     * @param folderLogon フォルダーログオン情報(nds or bind)
     *
     * @throws IllegalArgumentException 引数に異常があった場合
     */
    public void setFolderLogon(FolderLogon folderLogon) {
        // Null is rejected before any change; a valid logon kind turns folder access on.
        if ( null == folderLogon )
            throw new IllegalArgumentException("illegal parameter is specified.");
        setFolderEnabled(true);
        this.folderLogon = folderLogon;
    }

    /**
     * LDAP認証可能か否かを返す
     *
     * @return true:可、false:不可
     */
    public boolean isLdapEnabled() {
        // The flag alone; getLdapLoginUserName and getLdapSelect return defaults while it is
        // false.
        return this.ldapEnabled;
    }

    /**
     * LDAP認証可能か否かを設定する
     * 有効にする際にLDAPサーバが未設定ならPRIVATEを設定する
     *
     * @param enable true:可
     */
    public void setLdapEnabled(boolean enable) {
        // Enabling with no server choice first defaults it to PRIVATE through setLdapSelect, which
        // sets the flag itself. Disabling keeps the stored choice, so enabling again later brings
        // back that choice rather than PRIVATE.
        if ( enable && null == this.ldapSelect )
            setLdapSelect(LdapSelect.PRIVATE);

        this.ldapEnabled = enable;
    }

    /**
     * LDAP認証ユーザ名情報を取得する
     *
     * @return loginId 未設定時は""を返す
     */
    public String getLdapLoginUserName() {
        // Returns "" while LDAP authentication is off.
        if (this.ldapEnabled)
            return this.ldapLoginUserName;
        else
            return "";
    }

    /**
     * LDAP認証ユーザ名情報を設定する
     *
     * @param userName LDAP認証ユーザ名情報
     *
     * @throws IllegalArgumentException 引数に異常があった場合
     */
    public void setLdapLoginUserName(String userName) {
        // Goes through setLdapEnabled, so the first user name set also defaults the server choice
        // to PRIVATE if none was chosen.
        if ( null == userName || 0 == userName.length() )
            throw new IllegalArgumentException("illegal parameter is specified.");
        setLdapEnabled(true);
        this.ldapLoginUserName = userName;
    }

    /**
     * LDAP認証ログインパスワードを取得する
     *
     * @return loginPassword LDAP認証ログインパスワード
     */
    protected String getLdapLoginPassword() {
        // Protected and independent of the LDAP flag; null until a password is set.
        return this.ldapLoginPassword;
    }

    /**
     * LDAP認証ログインパスワードを設定する
     *
     * @param password LDAP認証ログインパスワード
     *
     * @throws IllegalArgumentException 引数に異常があった場合
     */
    public void setLdapLoginPassword(String password) {
        // Only null is rejected; setting a password also enables LDAP and may default the server
        // choice to PRIVATE.
        if ( null == password )
            throw new IllegalArgumentException("illegal parameter is specified.");
        setLdapEnabled(true);
        this.ldapLoginPassword = password;
    }

    /**
     * LDAP認証を系取得する
     *
     * @return LDAP認証を系：SYSTEM or PRIVATE; null for nothing was specified.
     */
    public LdapSelect getLdapSelect() {
        // Returns null while LDAP authentication is off, even though a choice may be stored.
        if ( this.ldapEnabled )
            return this.ldapSelect;
        else
            return null;
    }

    /**
     * LDAP認証を系設定する。
     *
     * @param ldapSelect LDAP認証を系：ENUM
     *
     * @throws IllegalArgumentException 引数に異常があった場合
     */
    public void setLdapSelect(LdapSelect ldapSelect) {
        // Null is rejected; setting a choice turns LDAP authentication on directly without going
        // through setLdapEnabled.
        if ( null == ldapSelect )
            throw new IllegalArgumentException("illegal parameter is specified.");
        this.ldapEnabled = true;
        this.ldapSelect = ldapSelect;
    }

    /**
     * メール送信可能か否かを設定する
     *
     * @param enable 設定値。原則terueを渡す.
     */
    public void setMailEnabled(boolean enable) {
        // The flag alone; clearing it hides the address, parameter and direct-SMTP setting without
        // erasing them.
        this.mailEnabled = enable;
    }

    /**
     * メール送信可能か否かを取得する
     *
     * @return true:可、false:不可
     */
    public boolean isMailEnabled() {
        return this.mailEnabled;
    }

    /**
     * メールアドレスを取得する
     *
     * @return mailAddress 未設定時は""を返す
     */
    public String getMailAddress() {
        // Returns "" while mail is off.
        if ( this.mailEnabled )
            return this.mailAddress;
        else
            return "";
    }

    /**
     * メールアドレスを設定する
     *
     * @param address 電子メールアドレス
     *
     * @throws IllegalArgumentException 引数に異常があった場合
     */
    public void setMailAddress(String address) {
        // Null is rejected, but "" is accepted and still enables mail.
        if ( null == address )
            throw new IllegalArgumentException("illegal parameter is specified.");
        this.mailEnabled = true;
        this.mailAddress = address;
    }

    /**
     * Eメール機能に関する付加情報を取得する
     *
     * @return mailParameter 未設定時は""を返す
     */
    public String getMailParameter() {
        // Returns "" while mail is off.
        if ( this.mailEnabled )
            return this.mailParameter;
        else
            return "";
     }

    /**
     * Eメール機能に関する付加情報を設定する
     *
     * @param parameter 付加情報(16進数表記20桁)
     *
     * @throws IllegalArgumentException 引数に異常があった場合
     */
    public void setMailParameter(String parameter) {
        // As in setFaxParameter, a null parameter throws NullPointerException at the length test,
        // and exactly 20 characters are needed.
        if ( 20 != parameter.length() )
            throw new IllegalArgumentException("illegal parameter is specified.");

        // Every character must be a hex digit in either case, e.g. "0123456789abcdef0123" passes;
        // on failure nothing is stored and the mail flag stays as it was.
        char[] c = parameter.toCharArray();
        for ( int i = 0; i < c.length; i++ ) {
            if ( -1 == Character.digit(c[i], 16) )
                throw new IllegalArgumentException("illegal parameter is specified.");
        }
        this.mailEnabled = true;
        this.mailParameter = parameter;
    }

    /**
     * Ｅメール直接送信設定を設定する
     * メール送信も有効になる
     *
     * @param enable set true for setting it and false for reset.
     */
    public void setDirectSMTP(boolean enable) {
        // Enables mail even when false is passed, so resetting direct SMTP still turns the mail
        // group on.
        this.mailEnabled = true;
        this.isDirectSMTP = enable;
    }

    /**
     * Ｅメール直接送信設定を取得する
     * 未設定時はfalseを返す
     *
     * @return true:可、false:不可
     */
    public boolean isDirectSMTP() {
        // Reports false while mail is off, whatever was stored.
        if ( this.mailEnabled )
            return this.isDirectSMTP;
        else
            return false;
    }

    /**
     * ログインパスワードを取得する
     *
     * @return loginPassword ログインパスワード
     */
    protected String getLoginPassword() {
        // Protected, and returned whether or not login is enabled; null until a password is set.
        return this.loginPassword;
    }

    /**
     * ログインパスワードを設定する
     *
     * @param password ログインパスワード
     *
     * @throws IllegalArgumentException 引数に異常があった場合
     */
    public void setLoginPassword(String password) {
        // Only null is rejected, and the login flag is left alone, unlike setLoginName.
        if ( null == password )
            throw new IllegalArgumentException("illegal parameter is specified.");
        this.loginPassword = password;
    }

    /**
     * SMTP認証可能か否かを返す
     *
     * @return true:可、false:不可
     */
    public boolean isSmtpEnabled() {
        // The flag alone; the SMTP user name and server choice getters return defaults while it is
        // false.
        return this.smtpEnabled;
    }

    /**
     * SMTP認証可能か否かを設定する
     * 有効にする際にSMTPサーバが未設定ならPRIVATEを設定する
     *
     * @param enable true:可
     */
    public void setSmtpEnabled(boolean enable) {
        // Enabling with no server choice first defaults it to PRIVATE through setSmtpSelect;
        // disabling keeps the stored choice for the next time SMTP authentication is enabled.
        if ( enable && null == this.smtpSelect )
            setSmtpSelect(SmtpSelect.PRIVATE);

        this.smtpEnabled = enable;
    }

    /**
     * SMTP認証ユーザ名情報を取得する
     *
     * @return loginId 未設定時は""を返す
     */
    public String getSmtpLoginUserName() {
        // Returns "" while SMTP authentication is off.
        if (this.smtpEnabled)
            return this.smtpLoginUserName;
        else
            return "";
    }

    /**
     * SMTP認証ユーザ名情報を設定する
     *
     * @param userName SMTP認証ユーザ名情報
     *
     * @throws IllegalArgumentException 引数に異常があった場合
     */
    public void setSmtpLoginUserName(String userName) {
        // Goes through setSmtpEnabled, so the first user name also defaults the server choice to
        // PRIVATE if none was chosen.
        if ( null == userName || 0 == userName.length() )
            throw new IllegalArgumentException("illegal parameter is specified.");
        setSmtpEnabled(true);
        this.smtpLoginUserName = userName;
    }

    /**
     * SMTP認証ログインパスワードを取得する
     *
     * @return SMTP認証ログインパスワード
     */
    protected String getSmtpLoginPassword() {
        // Protected and independent of the SMTP flag; null until a password is set.
        return this.smtpLoginPassword;
    }

    /**
     * SMTP認証ログインパスワードを設定する
     *
     * @param password SMTP認証ログインパスワード
     *
     * @throws IllegalArgumentException 引数に異常があった場合
     */
    public void setSmtpLoginPassword(String password) {
        // Only null is rejected; setting a password enables SMTP authentication and may default
        // the server choice to PRIVATE.
        if ( null == password )
            throw new IllegalArgumentException("illegal parameter is specified.");
        setSmtpEnabled(true);
        this.smtpLoginPassword = password;
    }

    /**
     * SMTP認証を系取得する
     *
     * @return SMTP認証を系：SYSTEM or PRIVATE; null for nothing was specified.
     */
    public SmtpSelect getSmtpSelect() {
        // Returns null while SMTP authentication is off.
        if ( this.smtpEnabled )
            return this.smtpSelect;
        else
            return null;
    }

    /**
     * SMTP認証を系設定する。
     *
     * @param smtpSelect SMTP認証を系：ENUM
     *
     * @throws IllegalArgumentException 引数に異常があった場合
     */
    public void setSmtpSelect(SmtpSelect smtpSelect) {
        // Null is rejected; setting a choice turns SMTP authentication on directly.
        if ( null == smtpSelect )
            throw new IllegalArgumentException("illegal parameter is specified.");
        this.smtpEnabled = true;
        this.smtpSelect = smtpSelect;
    }

    /**
     * ログイン可能か否かを設定する
     *
     * @param enable 設定値。原則truelを渡す.
     */
    public void setLoginEnabled(boolean enable) {
        this.loginEnabled = enable;
    }

    /**
     * ログイン可能か否かを取得する
     *
     * @return true:可、false:不可
     */
    public boolean isLoginEnabled() {
        return this.loginEnabled;
    }

    /**
     * ログイン名を取得する
     *
     * @return loginName ログイン名
     */
    public String getLoginName() {
        // Returned regardless of loginEnabled, unlike the feature-group getters; stays "" until
        // setLoginName succeeds.
        return this.loginName;
    }

    /**
     * ログイン名を設定する
     *
     * @param name ログイン名
     *
     * @throws IllegalArgumentException 引数に異常があった場合
     */
    public void setLoginName(String name) {
        // Both null and "" are rejected; a valid name also turns login on.
        if ( null == name || 0 == name.length() )
            throw new IllegalArgumentException("illegal parameter is specified.");
        setLoginEnabled(true);
        this.loginName = name;
    }

    /**
     * FAXAUX SUBチーム指定用情報を示す内部クラス
     */
    public static class FaxAuxTti {
        /** FAXAUX SUBチーム情報固定値 */
        private static final String FAXAUX_TTI_0 = "0";
        /** FAXAUX SUBチーム情報固定値 */
        private static final String FAXAUX_TTI_1 = "1";
        /** FAXAUX SUBチーム情報固定値 */
        private static final String FAXAUX_TTI_2 = "2";
        /** FAXAUX SUBチーム情報固定値 */
        private static final String FAXAUX_TTI_3 = "3";
        /** FAXAUX SUBチーム情報固定値 */
        private static final String FAXAUX_TTI_4 = "4";
        /** FAXAUX SUBチーム情報固定値 */
        private static final String FAXAUX_TTI_5 = "5";
        /** FAXAUX SUBチーム情報固定値 */
        private static final String FAXAUX_TTI_6 = "6";
        /** FAXAUX SUBチーム情報固定値 */
        private static final String FAXAUX_TTI_7 = "7";
        /** FAXAUX SUBチーム情報固定値 */
        private static final String FAXAUX_TTI_8 = "8";
        /** FAXAUX SUBチーム情報固定値 */
        private static final String FAXAUX_TTI_9 = "9";
        /** FAXAUX SUBチーム情報固定値 */
        private static final String FAXAUX_TTI_10 = "10";

        /**
         * FAXAUX SUBチーム情報
         *  "0"から"10"のコードを指定する。
         */
        public static final FaxAuxTti TTI0 = new FaxAuxTti(FAXAUX_TTI_0 );
        /**
         * TTI1 to TTI10 follow TTI0, each wrapping its decimal code "1" to "10". The constructor
         * is private, so outside UserEntry these constants are the only instances.
         */
        public static final FaxAuxTti TTI1 = new FaxAuxTti(FAXAUX_TTI_1 );
        public static final FaxAuxTti TTI2 = new FaxAuxTti(FAXAUX_TTI_2 );
        public static final FaxAuxTti TTI3 = new FaxAuxTti(FAXAUX_TTI_3 );
        public static final FaxAuxTti TTI4 = new FaxAuxTti(FAXAUX_TTI_4 );
        public static final FaxAuxTti TTI5 = new FaxAuxTti(FAXAUX_TTI_5 );
        public static final FaxAuxTti TTI6 = new FaxAuxTti(FAXAUX_TTI_6 );
        public static final FaxAuxTti TTI7 = new FaxAuxTti(FAXAUX_TTI_7 );
        public static final FaxAuxTti TTI8 = new FaxAuxTti(FAXAUX_TTI_8 );
        public static final FaxAuxTti TTI9 = new FaxAuxTti(FAXAUX_TTI_9 );
        public static final FaxAuxTti TTI10 = new FaxAuxTti(FAXAUX_TTI_10 );

        /** FAXAUX SUBチーム情報上書き用 */
        private String faxAuxTti = FAXAUX_TTI_0;

        /**
         * コンストラクタ。
         *
         * @param faxAuxTti FAXAUX SUBチーム情報
         */
        private FaxAuxTti(String faxAuxTti) {

            // The constructor always overwrites the field's initial value with the given code.
            this.faxAuxTti = faxAuxTti;
        }

        /**
         * FAXAUX SUBチーム情報を返す。
         *
         * @return FAXAUX SUBチーム情報
         */
        protected String getFaxAuxTti() {
            return this.faxAuxTti;
        }

        public boolean equals(Object objFaxAuxTti) {
            // Equality needs the exact same class and the same code string; a null argument or any
            // other type gives false.
            if ( objFaxAuxTti == null ) {
                return false;
            } else if ( FaxAuxTti.class !=
                objFaxAuxTti.getClass() ) {
                return false;
            }

            // The code strings come from the constants and are never null, so this comparison
            // cannot fail on a missing value.
            if ( !this.faxAuxTti.equals( ((FaxAuxTti)objFaxAuxTti).getFaxAuxTti() ) )        return false;

            return true;
        }

        public int hashCode() {
            // A constant hash keeps hashCode consistent with equals, since equal objects always
            // get the same value; every instance therefore falls into one hash bucket.
            return 0;
        }

        public String toString() {
            // The bare code, e.g. "10" for TTI10.
            return this.faxAuxTti;
        }

        protected static FaxAuxTti getFaxAuxTti(String cmd) {
            // Maps a code back to its shared constant by exact string comparison, so "00" or " 1"
            // match nothing. Null and unknown codes return null rather than throwing.
            if ( FAXAUX_TTI_0.equals(cmd) ) {
                return FaxAuxTti.TTI0;
            }
            if ( FAXAUX_TTI_1.equals(cmd) ) {
                return FaxAuxTti.TTI1;
            }
            if ( FAXAUX_TTI_2.equals(cmd) ) {
                return FaxAuxTti.TTI2;
            }
            if ( FAXAUX_TTI_3.equals(cmd) ) {
                return FaxAuxTti.TTI3;
            }
            if ( FAXAUX_TTI_4.equals(cmd) ) {
                return FaxAuxTti.TTI4;
            }
            if ( FAXAUX_TTI_5.equals(cmd) ) {
                return FaxAuxTti.TTI5;
            }
            if ( FAXAUX_TTI_6.equals(cmd) ) {
                return FaxAuxTti.TTI6;
            }
            if ( FAXAUX_TTI_7.equals(cmd) ) {
                return FaxAuxTti.TTI7;
            }
            if ( FAXAUX_TTI_8.equals(cmd) ) {
                return FaxAuxTti.TTI8;
            }
            if ( FAXAUX_TTI_9.equals(cmd) ) {
                return FaxAuxTti.TTI9;
            }
            if ( FAXAUX_TTI_10.equals(cmd) ) {
                return FaxAuxTti.TTI10;
            }

            return null;
        }
    }

    /**
     * FAXAUX MSG情報
     *  FAXAUX  アドレスブック　宛先グループ　TTIメッセージ
     *  定型文　０から７のコードを指定する。
     */
    public static class FaxAuxMsgNo {
        /** FAXAUX メッセージTAG固定値 */
        private static final String FAXAUX_MSG_0 = "0";
        /** FAXAUX メッセージTAG固定値 */
        private static final String FAXAUX_MSG_1 = "1";
        /** FAXAUX メッセージTAG固定値 */
        private static final String FAXAUX_MSG_2 = "2";
        /** FAXAUX メッセージTAG固定値 */
        private static final String FAXAUX_MSG_3 = "3";
        /** FAXAUX メッセージTAG固定値 */
        private static final String FAXAUX_MSG_4 = "4";
        /** FAXAUX メッセージTAG固定値 */
        private static final String FAXAUX_MSG_5 = "5";
        /** FAXAUX メッセージTAG固定値 */
        private static final String FAXAUX_MSG_6 = "6";
        /** FAXAUX メッセージTAG固定値 */
        private static final String FAXAUX_MSG_7 = "7";
        /**
         * FAXAUX MSG情報
         *  FAXAUX  アドレスブック　宛先グループ　TTIメッセージ
         *  定型文　０から７のコードを指定する。
         */
        public static final FaxAuxMsgNo MSG0 = new FaxAuxMsgNo(FAXAUX_MSG_0 );
        /**
         * MSG1 to MSG7 wrap the codes "1" to "7"; with a private constructor, outside code can
         * only use these eight constants.
         */
        public static final FaxAuxMsgNo MSG1 = new FaxAuxMsgNo(FAXAUX_MSG_1 );
        public static final FaxAuxMsgNo MSG2 = new FaxAuxMsgNo(FAXAUX_MSG_2 );
        public static final FaxAuxMsgNo MSG3 = new FaxAuxMsgNo(FAXAUX_MSG_3 );
        public static final FaxAuxMsgNo MSG4 = new FaxAuxMsgNo(FAXAUX_MSG_4 );
        public static final FaxAuxMsgNo MSG5 = new FaxAuxMsgNo(FAXAUX_MSG_5 );
        public static final FaxAuxMsgNo MSG6 = new FaxAuxMsgNo(FAXAUX_MSG_6 );
        public static final FaxAuxMsgNo MSG7 = new FaxAuxMsgNo(FAXAUX_MSG_7 );

        /** FAXAUX メッセージTAG上書き用 */
        private String faxAuxMsgNo = FAXAUX_MSG_0;

        /**
         * コンストラクタ。
         *
         * @param faxAuxMsgNo FAXAUX MSG情報
         */
        private FaxAuxMsgNo(String faxAuxMsgNo) {

            // The code passed in replaces the field's initial "0".
            this.faxAuxMsgNo = faxAuxMsgNo;
        }

        /**
         * FAXAUX MSG情報を返す。
         *
         * @return FAXAUX MSG情報
         */
        protected String getFaxAuxMsgNo() {
            return this.faxAuxMsgNo;
        }

        public boolean equals(Object objFaxAuxMsgNo) {
            // Instances are equal only with the exact same class and the same code string.
            if ( objFaxAuxMsgNo == null ) {
                return false;
            } else if ( FaxAuxMsgNo.class !=
                objFaxAuxMsgNo.getClass() ) {
                return false;
            }

            if ( !this.faxAuxMsgNo.equals( ((FaxAuxMsgNo)objFaxAuxMsgNo).getFaxAuxMsgNo() ) )        return false;

            return true;
        }

        public int hashCode() {
            // A constant hash stays consistent with equals, at the cost of placing every instance
            // in the same hash bucket.
            return 0;
        }

        public String toString() {
            // The bare code, e.g. "7" for MSG7.
            return this.faxAuxMsgNo;
        }

        protected static FaxAuxMsgNo getFaxAuxMsgNo(String cmd) {
            // Only "0" to "7" are recognised by exact comparison; "8", "" or null return null.
            if ( FAXAUX_MSG_0.equals(cmd) ) {
                return FaxAuxMsgNo.MSG0;
            }
            if ( FAXAUX_MSG_1.equals(cmd) ) {
                return FaxAuxMsgNo.MSG1;
            }
            if ( FAXAUX_MSG_2.equals(cmd) ) {
                return FaxAuxMsgNo.MSG2;
            }
            if ( FAXAUX_MSG_3.equals(cmd) ) {
                return FaxAuxMsgNo.MSG3;
            }
            if ( FAXAUX_MSG_4.equals(cmd) ) {
                return FaxAuxMsgNo.MSG4;
            }
            if ( FAXAUX_MSG_5.equals(cmd) ) {
                return FaxAuxMsgNo.MSG5;
            }
            if ( FAXAUX_MSG_6.equals(cmd) ) {
                return FaxAuxMsgNo.MSG6;
            }
            if ( FAXAUX_MSG_7.equals(cmd) ) {
                return FaxAuxMsgNo.MSG7;
            }

            return null;
        }
    }

    /**
     * フォルダープロトコル指定情報を示す内部クラス
     */
    public static class FolderProtocol {
        /**
         * The code strings carried by each constant; NCP's code is "netware", not "ncp".
         */
        private static final String FOLDER_SMB    = "smb";
        private static final String FOLDER_FTP    = "ftp";
        private static final String FOLDER_NCP    = "netware";

        /**
         * The three constants are built here through the private constructor.
         */
        public static final FolderProtocol SMB = new FolderProtocol(FOLDER_SMB);
        public static final FolderProtocol FTP = new FolderProtocol(FOLDER_FTP);
        public static final FolderProtocol NCP = new FolderProtocol(FOLDER_NCP);

        /**
         * The constructor always replaces this initial "smb" with the given code.
         */
        private String folderProtocol = FOLDER_SMB;

        private FolderProtocol(String folderProtocol) {
            this.folderProtocol = folderProtocol;
        }

        protected String getFolderProtocol() {
            return this.folderProtocol;
        }

        public boolean equals(Object objFolderProtocol) {
            // A null argument or any other class gives false; otherwise the code strings decide.
            if ( objFolderProtocol == null)
                return false;
            else if ( FolderProtocol.class != objFolderProtocol.getClass() )
                return false;

            if ( !this.folderProtocol.equals( ((FolderProtocol)objFolderProtocol).getFolderProtocol() ) ) 
                return false;

            return true;
        }

        public int hashCode() {
            // Every instance hashes to 0, which keeps hashCode consistent with equals.
            return 0;
        }

        public String toString() {
            return this.folderProtocol;
        }

        protected static FolderProtocol getFolderProtocol(String cmd) {

            // Exact, case-sensitive matching: "ftp" gives FTP, while "FTP", "ncp" (NCP's code is
            // "netware") and null give null.
            if (FOLDER_SMB.equals(cmd))
                return FolderProtocol.SMB;

            if (FOLDER_FTP.equals(cmd))
                return FolderProtocol.FTP;

            if (FOLDER_NCP.equals(cmd))
                return FolderProtocol.NCP;

            return null;
        }
    }

    /**
     * フォルダー文字情報を示す内部クラス
     */
    public static class FolderCharSet {
        /**
         * Lowercase codes; toString and the lookup below use these exact strings.
         */
        private static final String FOLDER_CHAR_US_ASCII    = "us-ascii";
        private static final String FOLDER_CHAR_SHIFT_JIS   = "shift_jis";
        private static final String FOLDER_CHAR_EUC_JP      = "euc-jp";

        public static final FolderCharSet US_ASCII      = new FolderCharSet(FOLDER_CHAR_US_ASCII);
        public static final FolderCharSet SHIFT_JIS     = new FolderCharSet(FOLDER_CHAR_SHIFT_JIS);
        public static final FolderCharSet EUC_JP        = new FolderCharSet(FOLDER_CHAR_EUC_JP);

        /**
         * Overwritten by the constructor, so no constant keeps this "".
         */
        private String folderCharacter = "";

        private FolderCharSet(String folderCharacter) {
            this.folderCharacter = folderCharacter;
        }

        protected String getFolderCharacter() {
            return this.folderCharacter;
        }

        public boolean equals(Object objFolderCharacterCode) {
            // Equal only for the exact class and the same code string.
            if ( objFolderCharacterCode == null )
                return false;
            else if ( FolderCharSet.class != objFolderCharacterCode.getClass() )
                return false;

            if ( !this.folderCharacter.equals( ((FolderCharSet)objFolderCharacterCode).getFolderCharacter() ) )
                return false;

            return true;
        }

        public int hashCode() {
            // Constant hash, consistent with equals.
            return 0;
        }

        public String toString() {
            return this.folderCharacter;
        }

        protected static FolderCharSet getFolderCharacter(String cmd) {

            // Case-sensitive: "shift_jis" gives SHIFT_JIS, while "Shift_JIS" or null returns null.
            if (FOLDER_CHAR_US_ASCII.equals(cmd))
                return FolderCharSet.US_ASCII;

            if (FOLDER_CHAR_SHIFT_JIS.equals(cmd))
                return FolderCharSet.SHIFT_JIS;

            if (FOLDER_CHAR_EUC_JP.equals(cmd))
                return FolderCharSet.EUC_JP;

            return null;
        }
    }

    /**
     * フォルダー 選択情報を示す内部クラス
     */
    public static class FolderSelect {
        private static final String FOLDER_SELECT_SYSTEM    = "system";
        private static final String FOLDER_SELECT_PRIVATE   = "private";

        /**
         * Two possible choices; setFolderSelect also accepts null for none.
         */
        public static final FolderSelect SYSTEM     = new FolderSelect(FOLDER_SELECT_SYSTEM);
        public static final FolderSelect PRIVATE    = new FolderSelect(FOLDER_SELECT_PRIVATE);
        private String folderSelect = "";

        private FolderSelect(String folderSelect) {
            this.folderSelect = folderSelect;
        }

        protected String getFolderSelect() {
            return this.folderSelect;
        }

        public boolean equals(Object objFolderSelectCode) {
            // Equal only for the exact class and the same code string.
            if ( objFolderSelectCode == null ) {
                return false;
            } else if ( FolderSelect.class != objFolderSelectCode.getClass() ) {
                return false;
            }

            if ( !this.folderSelect.equals( ((FolderSelect)objFolderSelectCode).getFolderSelect() ) )
                return false;

            return true;
        }

        public int hashCode() {
            // Constant hash, consistent with equals.
            return 0;
        }

        public String toString() {
            return this.folderSelect;
        }

        protected static FolderSelect getFolderSelect(String cmd) {

            // Three outcomes: a known code gives its constant, "" gives null for no selection, and
            // anything else, null included, throws RuntimeException, because null fails every
            // equals test and reaches the last branch.
            if ( FolderSelect.FOLDER_SELECT_SYSTEM.equals(cmd) ) {
                return FolderSelect.SYSTEM;
            } else if ( FolderSelect.FOLDER_SELECT_PRIVATE.equals(cmd) ) {
                return FolderSelect.PRIVATE;
            } else if ( "".equals(cmd) ) {
                return null;
            } else {
                throw new RuntimeException("unexpected value is selected:"+cmd);
            }
        }
    }

    /**
     * フォルダーログオン情報を示す内部クラス
     */
    public static class FolderLogon {
        private static final String FOLDER_LOGON_NDS   = "nds";
        private static final String FOLDER_LOGON_BIND  = "bind";

        /**
         * NDS and BIND are the two logon kinds setFolderLogon accepts.
         */
        public static final FolderLogon NDS  = new FolderLogon(FOLDER_LOGON_NDS);
        public static final FolderLogon BIND = new FolderLogon(FOLDER_LOGON_BIND);
        private String folderLogon = "";

        private FolderLogon(String folderLogon) {
            this.folderLogon = folderLogon;
        }

        protected String getFolderLogon() {
            return this.folderLogon;
        }

        public boolean equals(Object objFolderLogon) {
            // Equal only for the exact class and the same code string.
            if ( objFolderLogon == null )
                return false;
            else if ( FolderLogon.class != objFolderLogon.getClass() )
                return false;

            if ( !this.folderLogon.equals( ((FolderLogon)objFolderLogon).getFolderLogon() ) )
                return false;

            return true;
        }

        public int hashCode() {
            // Constant hash, consistent with equals.
            return 0;
        }

        public String toString() {
            return this.folderLogon;
        }

        protected static FolderLogon getFolderLogon(String cmd) {

            // Unknown codes and null give null here instead of an exception, unlike FolderSelect.
            if (FOLDER_LOGON_NDS.equals(cmd))
                return FolderLogon.NDS;

            if (FOLDER_LOGON_BIND.equals(cmd))
                return FolderLogon.BIND;

            return null;
        }
    }

    /**
     * LDAP認証系情報を示す内部クラス
     */
    public static class LdapSelect {
        private static final String LDAP_SELECT_SYSTEM    = "system";
        private static final String LDAP_SELECT_PRIVATE   = "private";

        /**
         * setLdapEnabled(true) falls back to PRIVATE when neither constant has been chosen.
         */
        public static final LdapSelect SYSTEM = new LdapSelect(LDAP_SELECT_SYSTEM);
        public static final LdapSelect PRIVATE = new LdapSelect(LDAP_SELECT_PRIVATE);
        private String ldapSelect = "";

        private LdapSelect(String ldapSelect) {
            this.ldapSelect = ldapSelect;
        }

        protected String getLdapSelect() {
            return this.ldapSelect;
        }

        public boolean equals(Object objLdapSelectCode) {
            // Equal only for the exact class and the same code string.
            if ( objLdapSelectCode == null ) {
                return false;
            } else if ( LdapSelect.class != objLdapSelectCode.getClass() ) {
                return false;
            }

            if ( !this.ldapSelect.equals( ((LdapSelect)objLdapSelectCode).getLdapSelect() ) )        return false;

            return true;
        }

        public int hashCode() {
            // Constant hash, consistent with equals.
            return 0;
        }

        public String toString() {
            return this.ldapSelect;
        }

        protected static LdapSelect getLdapSelect(String cmd) {

            // There is no empty-string case: "", null or any other unknown code throws
            // RuntimeException, unlike FolderSelect.getFolderSelect, which maps "" to null.
            if (LdapSelect.LDAP_SELECT_SYSTEM.equals(cmd)) {
                return LdapSelect.SYSTEM;
            }

            if (LdapSelect.LDAP_SELECT_PRIVATE.equals(cmd)) {
                return LdapSelect.PRIVATE;
            }

            throw new RuntimeException("unexpected value is selected:"+cmd);
        }
    }

    /**
     * SMTP認証系情報を示す内部クラス
     */
    public static class SmtpSelect {
        private static final String SMTP_SELECT_SYSTEM    = "system";
        private static final String SMTP_SELECT_PRIVATE   = "private";

        /**
         * setSmtpEnabled(true) falls back to PRIVATE when neither constant has been chosen.
         */
        public static final SmtpSelect SYSTEM = new SmtpSelect(SMTP_SELECT_SYSTEM);
        public static final SmtpSelect PRIVATE = new SmtpSelect(SMTP_SELECT_PRIVATE);
        private String smtpSelect = "";

        private SmtpSelect(String smtpSelect) {
            this.smtpSelect = smtpSelect;
        }

        protected String getSmtpSelect() {
            return this.smtpSelect;
        }

        public boolean equals(Object objSmtpSelectCode) {
            // Equal only for the exact class and the same code string.
            if ( objSmtpSelectCode == null ) {
                return false;
            } else if ( SmtpSelect.class != objSmtpSelectCode.getClass() ) {
                return false;
            }

            if ( !this.smtpSelect.equals( ((SmtpSelect)objSmtpSelectCode).getSmtpSelect() ) )        return false;

            return true;
        }

        public int hashCode() {
            // Constant hash, consistent with equals.
            return 0;
        }

        public String toString() {
            return this.smtpSelect;
        }

        protected static SmtpSelect getSmtpSelect(String cmd) {

            // Like LdapSelect, anything other than "system" or "private", including "" and null,
            // ends in RuntimeException.
            if (SmtpSelect.SMTP_SELECT_SYSTEM.equals(cmd)) {
                return SmtpSelect.SYSTEM;
            }

            if (SmtpSelect.SMTP_SELECT_PRIVATE.equals(cmd)) {
                return SmtpSelect.PRIVATE;
            }

            throw new RuntimeException("unexpected value is selected:"+cmd);
        }
    }

    /**
     * ファクスの回線種別情報を示す内部クラス
     */
    public static class FaxLineType {
        /** FAX回線処理設定固定値 */
        private static final String FAX_LINE_G3 = "g3";
        /** FAX回線処理設定固定値 */
        private static final String FAX_LINE_EXT = "ext";
        /** FAX回線拡張情報固定値 */
        private static final String FAX_LINE_G3_1 = "g3_1";
        private static final String FAX_LINE_G3_1_EXT = "g3_1_ext";
        /** FAX回線拡張情報固定値 */
        private static final String FAX_LINE_G3_2 = "g3_2";
        private static final String FAX_LINE_G3_2_EXT = "g3_2_ext";
        /** FAX回線拡張情報固定値 */
        private static final String FAX_LINE_G3_3 = "g3_3";
        private static final String FAX_LINE_G3_3_EXT = "g3_3_ext";
        /** FAX回線自動選択拡張固定値 */
        private static final String FAX_LINE_G3_AUTO = "g3_auto";
        private static final String FAX_LINE_EXT_AUTO = "ext_auto";
        /** FAX回線処理設定固定値 */
        private static final String FAX_LINE_IG3 = "ig3";
        private static final String FAX_LINE_IG3_EXT = "ig3_ext";
        /** FAX回線処理設定固定値 */
        private static final String FAX_LINE_G4 = "g4";
        /** FAX回線処理設定固定値 FAX_H.323 */
        private static final String FAX_LINE_H323 = "h323";
        /** FAX回線処理設定固定値 FAX_SIP */
        private static final String FAX_LINE_SIP = "sip";

        /**
         * One constant per code, fifteen in all, each wrapping the lowercase code that toString
         * returns.
         */
        public static final FaxLineType G3          = new FaxLineType(FAX_LINE_G3);
        public static final FaxLineType EXT         = new FaxLineType(FAX_LINE_EXT);
        public static final FaxLineType G3_1        = new FaxLineType(FAX_LINE_G3_1);
        public static final FaxLineType G3_1_EXT    = new FaxLineType(FAX_LINE_G3_1_EXT);
        public static final FaxLineType G3_2        = new FaxLineType(FAX_LINE_G3_2);
        public static final FaxLineType G3_2_EXT    = new FaxLineType(FAX_LINE_G3_2_EXT);
        public static final FaxLineType G3_3        = new FaxLineType(FAX_LINE_G3_3);
        public static final FaxLineType G3_3_EXT    = new FaxLineType(FAX_LINE_G3_3_EXT);
        public static final FaxLineType G3_AUTO     = new FaxLineType(FAX_LINE_G3_AUTO);
        public static final FaxLineType EXT_AUTO    = new FaxLineType(FAX_LINE_EXT_AUTO);
        public static final FaxLineType IG3         = new FaxLineType(FAX_LINE_IG3);
        public static final FaxLineType IG3_EXT     = new FaxLineType(FAX_LINE_IG3_EXT);
        public static final FaxLineType G4          = new FaxLineType(FAX_LINE_G4);
        public static final FaxLineType H323        = new FaxLineType(FAX_LINE_H323);
        public static final FaxLineType SIP         = new FaxLineType(FAX_LINE_SIP);

        /**
         * Overwritten by the constructor for every constant.
         */
        private String faxLine = "";

        private FaxLineType(String faxLine) {
            this.faxLine = faxLine;
        }

        protected String getFaxLine() {
            return this.faxLine;
        }

        public boolean equals(Object objFaxLineType) {
            // Equal only for the exact class and the same code string.
            if ( objFaxLineType == null )
                return false;
            else if ( FaxLineType.class != objFaxLineType.getClass() )
                return false;

            if ( !this.faxLine.equals( ((FaxLineType)objFaxLineType).getFaxLine() ) )
                return false;

            return true;
        }

        public int hashCode() {
            // Constant hash, consistent with equals.
            return 0;
        }

        public String toString() {
            return this.faxLine;
        }

        protected static FaxLineType getFaxLine(String cmd) {

            // Each of the fifteen codes maps to its constant by exact comparison: "g3_1_ext" gives
            // G3_1_EXT, while "G3" in upper case or null gives null.
            if (FaxLineType.FAX_LINE_G3.equals(cmd))
                return FaxLineType.G3;

            if (FaxLineType.FAX_LINE_EXT.equals(cmd))
                return FaxLineType.EXT;

            if (FaxLineType.FAX_LINE_G3_1.equals(cmd))
                return FaxLineType.G3_1;

            if (FaxLineType.FAX_LINE_G3_1_EXT.equals(cmd))
                return FaxLineType.G3_1_EXT;

            if (FaxLineType.FAX_LINE_G3_2.equals(cmd))
                return FaxLineType.G3_2;

            if (FaxLineType.FAX_LINE_G3_2_EXT.equals(cmd))
                return FaxLineType.G3_2_EXT;

            if (FaxLineType.FAX_LINE_G3_3.equals(cmd))
                return FaxLineType.G3_3;

            if (FaxLineType.FAX_LINE_G3_3_EXT.equals(cmd))
                return FaxLineType.G3_3_EXT;

            if (FaxLineType.FAX_LINE_G3_AUTO.equals(cmd))
                return FaxLineType.G3_AUTO;

            if (FaxLineType.FAX_LINE_EXT_AUTO.equals(cmd))
                return FaxLineType.EXT_AUTO;

            if (FaxLineType.FAX_LINE_IG3.equals(cmd))
                return FaxLineType.IG3;

            if (FaxLineType.FAX_LINE_IG3_EXT.equals(cmd))
                return FaxLineType.IG3_EXT;

            if (FaxLineType.FAX_LINE_G4.equals(cmd))
                return FaxLineType.G4;

            if (FaxLineType.FAX_LINE_H323.equals(cmd))
                return FaxLineType.H323;

            if (FaxLineType.FAX_LINE_SIP.equals(cmd))
                return FaxLineType.SIP;

            return null;
        }
    }
}
