package jp.co.velralio.dip.devicemanagement;

/**
 * カウンタの参照や設定を抽象化して表すクラスです。 カウンタの定義はインテグレータの定義によるものとします。
 * このクラスのインスタンスは、{@link DeviceConfiguration}の{@link
 * DeviceConfiguration#getCounter() getCounter()}を通じてアクセス可能です。
 * 
 * @see DeviceConfiguration
 * 
 */
public class Counter {

    /**
     * Fixed id and login name of the entry for the other-user counter. getOtherCounter and
     * setOtherCounter both build their entry from these, so the two must match for a written
     * counter to be read back.
     */
    private final String otherId = "0";

    private final String otherName = "etc";

    private DeviceManagementServiceStub dss = null;

    protected Counter(DeviceManagementServiceStub dss) {
        this.dss = dss;
    }

    /**
     * 自体のカウンタを参照します。
     * 
     * @return カウンタを格納する{@link ManagementUsage}
     * @exception DeviceManagementException
     *                +NOT_INITIALIZED 初期化が行われていない場合
     */
    public ManagementUsage getManagementCounter() throws DeviceManagementException {
        // A new ManagementUsage is built on each call, on the same stub.
        return new ManagementUsage(this.dss);
    }

    /**
     * 使用量管理ユーザ及び自体以外のユーザのカウンタを取得します。
     * 
     * @param entry
     *            使用量管理を行うユーザ情報
     * @return カウンタを格納する{@link UserUsage}
     * @exception IllegalArgumentException
     *                設定されたエントリが使用量管理にユーザとして設定されていなかった場合(entryがnull,
     *                idとnameが空文字列の場合含む)
     * @exception DeviceManagementException
     *                +ILLEGAL_PARAMETER entryの各パラメータに不正な値がセットされている場合
     *                +NOT_INITIALIZED 初期化が行われていない場合
     *                +ACCESS_DENIED アクセスが拒否された場合
     */
    public UserUsage getCounter(UserEntry entry) throws DeviceManagementException {
        if (null == entry) {
            throw new IllegalArgumentException("illegal entry is specified.");
        }

        // Only empty strings are rejected here. A null id or login name does not equal "" and is
        // passed on to the stub.
        if ("".equals(entry.getId()) || "".equals(entry.getLoginName())) {
            throw new IllegalArgumentException("unregistered entry was set.");
        }
        
        return this.dss.getUserCounter(entry);
    }

    /**
     * 使用量管理されている、使用量管理サーバで認証されていないユーザなどのカウンタを取得します。
     * 
     * @return カウンタを格納する{@link UserUsage}
     * @exception DeviceManagementException
     *                +ILLEGAL_PARAMETER パラメータに不正な値がセットされている場合
     *                +NOT_INITIALIZED 初期化が行われていない場合
     *                +ACCESS_DENIED その他のユーザ専用の実装に関するエラー
     */
    public UserUsage getOtherCounter() throws DeviceManagementException {
        UserEntry entry = new UserEntry();
        entry.setId(this.otherId);
        entry.setLoginName(this.otherName);

        return this.dss.getUserCounter(entry);
    }

    /**
     * 自体及び使用量管理ユーザのカウンタをセットします。
     * 
     * @param entry
     *            使用量管理を行うユーザ情報
     * @param counter
     *            セットするカウンタ情報を格納するUserCounter
     * @exception IllegalArgumentException
     *                設定されたエントリが使用量管理にユーザとして設定されていなかった場合(entryがnull,
     *                idとnameが空文字列の場合含む)
     * @exception DeviceManagementException
     *                +ILLEGAL_PARAMETER パラメータに不正な値がセットされている場合
     *                +NOT_INITIALIZED 初期化が行われていない場合
     *                +ACCESS_DENIED アクセスが拒否された場合
     */
    public void setCounter(UserEntry entry, UserUsage counter) throws DeviceManagementException {
        // Checks run in this order: entry null, counter null, then empty id or login name. A call
        // with both arguments null therefore reports the entry.
        if (null == entry) {
            throw new IllegalArgumentException("illegal entry is specified.");
        } else if (null == counter) {
            throw new IllegalArgumentException("illegal counter is specified.");
        } else if ("".equals(entry.getId()) || "".equals(entry.getLoginName())) {
            throw new IllegalArgumentException("unregistered entry was set.");
        }

        this.dss.setUserCounter(entry, counter);
    }

    /**
     * 使用量管理されている、使用量管理サーバで認証されていないユーザなどのカウンタをセットします。
     * 
     * @param counter
     *            セットするカウンタ情報を格納するUserCounter
     * @exception IllegalArgumentException
     *                設定されたcounterが正しくない時(nullの場合)
     * @exception DeviceManagementException
     *                +ILLEGAL_PARAMETER パラメータに不正な値がセットされている場合
     *                +NOT_INITIALIZED 初期化が行われていない場合
     *                +ACCESS_DENIED その他のユーザ専用の実装に関するエラー
     */
    public void setOtherCounter(UserUsage counter) throws DeviceManagementException {
        // Only the counter needs checking, because the entry is always built from the fixed id and
        // login name.
        if (null == counter) {
            throw new IllegalArgumentException("illegal counter is specified.");
        }

        UserEntry entry = new UserEntry();
        entry.setId(this.otherId);
        entry.setLoginName(this.otherName);

        this.dss.setUserCounter(entry, counter);
    }
}
