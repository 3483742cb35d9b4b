package jp.co.velralio.dip.devicemanagement;

import java.util.Calendar;

import jp.co.velralio.dip.logging.LogHelper;

/**
 * Represents System(Common) settings on the multi-function peripheral,
 * and provides methods to access them.
 * 
 * @draft_jp 本クラスは複合機のSystem(Common)設定を表しまた、それら設定にアクセスするためのメソッドを提供します。
 */
public class SystemCommon {
    /**
     * Both fields are fixed at construction and passed unchanged to each per-setting helper, so
     * every setting read or written through this instance uses the same stub.
     */
    private final DeviceManagementServiceStub dss;
    /**
     * Object classes of the entries, handed to the static isSupported and getInstance helpers
     * together with the stub.
     */
    private final String[] objectClasses;

    // /////////////////////////////////////////////////////////////////////////
    //
    //   Constructor
    //
    /*
     * create interface SystemCommon instance.
     * 
     * @param dss the device management service stub
     * 
     * @param objectClasses the array of object class of each entries
     *  
     * @draft_jp パッケージスコープのコンストラクタ。
     */
    SystemCommon(DeviceManagementServiceStub dss,
            String[] objectClasses) {
        // The arguments are stored as given, without null checks or copying.
        this.dss = dss;
        this.objectClasses = objectClasses;
    }

    // /////////////////////////////////////////////////////////////////////////
    //
    //   Accessor
    //
    /*
     * @return dss device management service stub
     */
    DeviceManagementServiceStub getDeviceManagementServiceStub() {
        return dss;
    }
    
    /*
     * @return objectClasses the array of object class of each entries
     */
    String[] getObjectClasses() {
        // Returns the array held by this instance, not a copy, so changes a caller makes to it are
        // seen by later support checks in this class.
        return objectClasses;
    }

    // /////////////////////////////////////////////////////////////////////////
    //
    //   Logger
    //
    private static final LogHelper LOG = new LogHelper(SystemCommon.class);

    // /////////////////////////////////////////////////////////////////////////
    //	
    //   LocalTime class	
    //
    /**
     * Returns true if the local time function is supported.
     * 
     * @return true if the local time function is supported, otherwise false.
     * @throws DeviceManagementException an error occurred in the device management service.
     * @draft_jp ローカル時刻機能のサポート有無を返します。
     */
    public boolean isLocalTimeSupported() throws DeviceManagementException {
        LOG.apiBegin("isLocalTimeSupported", "");

        // This class keeps no cached result, so each call runs the support helper again.
        return LocalTime.isSupported(dss, objectClasses);
    }

    /**
     * Returns the [local time] of the multi-function peripheral.
     * 
     * @return the [local time] of the multi-function peripheral.
     * @throws DeviceManagementException an error occurred in the device management service.
     * @draft_jp ローカル時刻を返します。
     */
    public Calendar getLocalTime() throws DeviceManagementException {
        LOG.apiBegin("getLocalTime", "");

        // There is no support check here; the outcome on a device without the function is left to
        // LocalTime.getInstance.
        Calendar localTime = LocalTime.getInstance(dss, objectClasses);

        LOG.apiEnd("getLocalTime", "");
        return localTime;
    }

    /**
     * Sets the [local time] of the multi-function peripheral.
     * 
     * @param localTime the [local time] to be set in this multi-function peripheral.
     * @throws DeviceManagementException an error occurred in the device management service.
     * @throws UnsupportedOperationException {@code setLocalTime} operation is not supported
     * @throws IllegalArgumentException illegal [local time] is specified
     * @draft_jp ローカル時刻を設定します。
     */
    public void setLocalTime(Calendar localTime) throws DeviceManagementException {
        LOG.apiBegin("setLocalTime", "");

        // Support is checked before the argument, so on a device without the function even a null
        // value raises UnsupportedOperationException. The support call also logs its own begin
        // entry, so one set call logs two begin entries.
        if (!isLocalTimeSupported())
            throw new UnsupportedOperationException(
                    "local time function is not supported.");
        if (localTime == null)
            throw new IllegalArgumentException(
                    "illegal local time is specified.");

        // The value is written through the static helper with the caller's Calendar, and this
        // class keeps no copy of it.
        LocalTime.update(localTime, dss);

        LOG.apiEnd("setLocalTime", "");
    }

    // /////////////////////////////////////////////////////////////////////////
    //   
    //   ** time zone settings **
    //
    /**
     * Returns true if the time zone function is supported.
     * 
     * @return true if the time zone function is supported, otherwise false.
     * @throws DeviceManagementException an error occurred in the device management service.
     * @draft_jp タイムゾーン設定機能をサポートしているかを返します。
     */
    public boolean isTimeZoneSettingSupported() throws DeviceManagementException {
        LOG.apiBegin("isTimeZoneSettingSupported", "");

        return TimeZoneSetting.isSupported(dss, objectClasses);
    }

    /**
     * Returns the [time zone setting] of this multi-function peripheral.
     * 
     * @return the [time zone setting] of this multi-function peripheral.
     * @throws DeviceManagementException an error occurred in the device management service.
     * @draft_jp タイムゾーン設定を返します。
     */
    public TimeZoneSetting getTimeZoneSetting() throws DeviceManagementException {
        LOG.apiBegin("getTimeZoneSetting", "");

        TimeZoneSetting timeZoneSetting = TimeZoneSetting.getInstance(dss,
                objectClasses);

        LOG.apiEnd("getTimeZoneSetting", "");
        return timeZoneSetting;
    }

    /**
     * Sets the [time zone setting] of this multi-function peripheral.
     * 
     * @param timeZoneSetting the [time zone setting] of this multi-function peripheral.
     * @throws DeviceManagementException an error occurred in the device management service.
     * @throws UnsupportedOperationException {@code setTimeZoneSetting} operation is not supported
     * @throws IllegalArgumentException illegal [timezone setting] is specified
     * @draft_jp タイムゾーン設定を設定します。
     */
    public void setTimeZoneSetting(TimeZoneSetting timeZoneSetting) throws DeviceManagementException {
        LOG.apiBegin("setTimeZoneSetting", "");

        // The order is the same as in setLocalTime: an unsupported function wins over a null
        // argument.
        if (!isTimeZoneSettingSupported())
            throw new UnsupportedOperationException(
                    "time zone setting function is not supported.");
        if (timeZoneSetting == null)
            throw new IllegalArgumentException(
                    "illegal time zone setting is specified.");

        // The setting object writes itself. Unlike local time, the update is an instance call on
        // the value passed in.
        timeZoneSetting.update(dss);

        LOG.apiEnd("setTimeZoneSetting", "");
    }

    /**
     * Returns true if the SNTP server function is supported.
     * 
     * @return true if the SNTP server function is supported, otherwise false.
     * @throws DeviceManagementException an error occurred in the device management service.
     * @draft_jp SNTPサーバ機能のサポート有無を返します。
     */
    public boolean isSntpServerSupported() throws DeviceManagementException {
        LOG.apiBegin("isSntpServerSupported", "");

        // A fresh instance exists only to ask for support and is dropped after the call. The
        // address and port given to it are not read in this method.
        SntpServer sntp = new SntpServer(this, "", 0);
        return sntp.isSupported();
    }

    /**
     * Returns the SNTP server instance which contains SNTP server setting on this multi-function peripheral.
     * 
     * @return the SNTP server instance which contains SNTP server setting on this multi-function peripheral.
     * @throws DeviceManagementException an error occurred in the device management service.
     * @draft_jp SNTPサーバインスタンスを返します。
     */
    public SntpServer getSntpServer() throws DeviceManagementException {
        LOG.apiBegin("getSntpServer", "");

        // Like every getter except the user authentication one, this does not check support first.
        SntpServer sntpServer = SntpServer.getInstance(this);

        LOG.apiEnd("getSntpServer", "");
        return sntpServer;
    }

    /**
     * Sets the SNTP server instance which contains SNTP server setting on this multi-function peripheral.
     * 
     * @param sntpServer the SNTP server instance which contains SNTP server setting to set on this multi-function peripheral
     * @throws DeviceManagementException an error occurred in the device management service.
     * @throws UnsupportedOperationException {@code setSntpServer} operation is not supported
     * @throws IllegalArgumentException illegal SNTP server information is specified
     * @draft_jp SNTPサーバ情報を設定します。
     */
    public void setSntpServer(SntpServer sntpServer)
            throws DeviceManagementException {
        LOG.apiBegin("setSntpServer", "");

        // Checks run in order: support, then null, then the write. The end log is reached only
        // when update returns without throwing.
        if (!isSntpServerSupported()) {
            throw new UnsupportedOperationException(
                    "sntp server function is not supported.");
        } else if (sntpServer == null) {
            throw new IllegalArgumentException(
                    "illegal sntp server is specified.");
        } else {
            sntpServer.update(dss);
        }

        LOG.apiEnd("setSntpServer", "");
    }

    /**
     * Returns true if the administrator authentication information
     * could be set by this application.
     * 
     * @return true if the administrator authentication information
     *          could be set by this application, otherwise false.
     * @throws DeviceManagementException an error occurred in the device management service.
     * @draft_jp 管理者認証情報設定をサポートしているかを返します。
     */
    public boolean isAdministratorAuthenticationManagementSettingSupported() throws DeviceManagementException {
        LOG.apiBegin("isAdministratorAuthenticationManagementSettingSupported", "");

        // A new instance bound to this object is built for each support query.
        AdministratorAuthenticationManagementSetting adminAuthManagementSetting =
            new AdministratorAuthenticationManagementSetting(this);

        return adminAuthManagementSetting.isSupported();
    }

    /**
     * Returns the [AdministratorAuthenticationManagementSetting] which contains
     *  administrator authentication information of this multi-function peripheral.
     * 
     * @return the [AdministratorAuthenticationManagementSetting] which contains
     *      administrator authentication information of this multi-function peripheral.
     * @throws DeviceManagementException an error occurred in the device management service.
     * @draft_jp 管理者認証管理設定を返します。
     */
    public AdministratorAuthenticationManagementSetting getAdministratorAuthenticationManagementSetting()
    throws DeviceManagementException {
        LOG.apiBegin("getAdministratorAuthenticationManagementSetting", "");

        AdministratorAuthenticationManagementSetting adminAuthManagementSetting =
            AdministratorAuthenticationManagementSetting.getInstance(this);

        LOG.apiEnd("getAdministratorAuthenticationManagementSetting", "");
        return adminAuthManagementSetting;
    }

    /**
     * Sets the administrator authentication setting to this multi-function peripheral.
     * 
     * @param adminAuthenticationManagementSetting the administrator authentication setting
     *          to set to this multi-function peripheral.
     * @throws DeviceManagementException an error occurred in the device management service.
     * @throws UnsupportedOperationException {@code setAdministratorAuthenticationManagementSetting} operation is not supported
     * @throws IllegalArgumentException illegal administrator authentication setting is specified
     * @draft_jp 管理者認証設定を設定します。
     */
    public void setAdministratorAuthenticationManagementSetting(
            AdministratorAuthenticationManagementSetting adminAuthenticationManagementSetting)
    throws DeviceManagementException {
        LOG.apiBegin("setAdministratorAuthenticationManagementSetting", "");

        // Support comes before null, as in the other setters.
        if (!isAdministratorAuthenticationManagementSettingSupported()) {
            throw new UnsupportedOperationException(
                    "admin authentication management setting function is not supported.");
        } else if (adminAuthenticationManagementSetting == null) {
            throw new IllegalArgumentException(
                    "illegal admin authentication management setting is specified.");
        } else {
            adminAuthenticationManagementSetting.update(dss);
        }

        LOG.apiEnd("setAdministratorAuthenticationManagementSetting", "");

    }

    /**
     * Returns true if the user authentication management setting 
     * could be set by this application.
     * 
     * @return true if the user authentication management setting 
     *          could be set by this application, otherwise false.
     * @throws DeviceManagementException an error occurred in the device management service.
     * @draft_jp ユーザ認証管理設定機能をサポートするかを返します。
     */
    public boolean isUserAuthenticationManagementSettingSupported() throws DeviceManagementException {
        LOG.apiBegin("isUserAuthenticationManagementSettingSupported", "");

        return UserAuthenticationManagementSetting.isSupported(dss, objectClasses);
    }

    /**
     * Returns the [UserAuthenticationManagementSetting] which contains the user authentication settings
     * of this multi-function peripheral.
     * 
     * @return the [UserAuthenticationManagementSetting] which contains the user authentication settings
     *          of this multi-function peripheral.
     * @throws DeviceManagementException an error occurred in the device management service.
     * @draft_jp ユーザ認証管理設定を返します。
     */
    public UserAuthenticationManagementSetting getUserAuthenticationManagementSetting() throws DeviceManagementException {
        LOG.apiBegin("getUserAuthenticationManagementSetting", "");

        // Unlike the other getters, this one refuses up front with UnsupportedOperationException
        // on a device without the function, instead of leaving that to getInstance.
        if (!isUserAuthenticationManagementSettingSupported()) {
            throw new UnsupportedOperationException(
                    "user authentication management setting function is not supported.");
        }
        UserAuthenticationManagementSetting userAuthenticationManagementSetting
            = UserAuthenticationManagementSetting.getInstance(this);

        LOG.apiEnd("getUserAuthenticationManagementSetting", "");
        return userAuthenticationManagementSetting;
    }

    /**
     * Sets the user authentication management setting to this multi-function peripheral.
     * 
     * @param userAuthenticationManagementSetting the user authentication management setting 
     *          to set to this multi-function peripheral.
     * @throws DeviceManagementException an error occurred in the device management service.
     * @throws UnsupportedOperationException {@code setUserAuthenticationManagementSetting} operation is not supported
     * @throws IllegalArgumentException illegal user authentication management setting is specified
     * @draft_jp ユーザ認証管理設定を設定します。 
     */
    public void setUserAuthenticationManagementSetting(UserAuthenticationManagementSetting userAuthenticationManagementSetting)
    throws DeviceManagementException {
        LOG.apiBegin("setUserAuthenticationManagementSetting", "");

        if (!isUserAuthenticationManagementSettingSupported()) {
            throw new UnsupportedOperationException(
                    "user authentication management setting function is not supported.");
        } else if (userAuthenticationManagementSetting == null) {
            throw new IllegalArgumentException(
                    "illegal user authentication management setting is specified.");
        } else {
            userAuthenticationManagementSetting.update(dss);
        }

        LOG.apiEnd("setUserAuthenticationManagementSetting", "");
    } 

    /**
     * Returns true if the realm setting could be set to this multi-function peripheral.
     * 
     * @return true if the realm setting could be set to this multi-function peripheral,
     *          otherwise false.
     * @throws DeviceManagementException an error occurred in the device management service.
     * @draft_jp Realm設定機能をサポートするかどうかを返します。
     */
    public boolean isRealmSettingSupported() throws DeviceManagementException {
        LOG.apiBegin("isRealmSettingSupported", "");

        return RealmSetting.isSupported(dss, objectClasses);
    }

    /**
     * Returns the maximum number of realm supported by this multi-function peripheral.
     * 
     * @return the maximum number of realm supported by this multi-function peripheral.
     * @throws DeviceManagementException an error occurred in the device management service.
     * @draft_jp Realm設定個数を返します。
     */
    public int getRealmSettingNum() throws DeviceManagementException {
        LOG.apiBegin("getRealmSettingNum", "");

        // The realm count is a fixed 5 when the function is supported and 0 otherwise.
        // setRealmSetting treats 0 as unsupported, so both values must stay in step with that
        // check.
        if (isRealmSettingSupported()) {
            return RealmSetting.REALM_NUMBER_MAX;
        } else {
            LOG.apiEnd("getRealmSettingNum", "");
            return 0;
        }
    }

    /**
     * Returns the realm information which contains specified number of realm.
     *  
     * @param realmId the realm number
     * @return the realm information which contains specified number of realm.
     * @throws DeviceManagementException an error occurred in the device management service.
     * @draft_jp Realm設定を返します。
     */
    public RealmSetting getRealmSetting(int realmId) throws DeviceManagementException {
        LOG.apiBegin("getRealmSetting", "");

        // realmId is passed on without a range check here; only setRealmSetting enforces 1 to
        // getRealmSettingNum().
        RealmSetting realmSetting = RealmSetting
                .getInstance(dss, objectClasses, realmId);

        LOG.apiEnd("getRealmSetting", "");
        return realmSetting;
    }

    /**
     * Sets the realm with specified number to this multi-function peripheral.
     * 
     * @param realmId the realm number
     * @param realmSetting the realm information to set in this multi-function peripheral
     * @throws DeviceManagementException an error occurred in the device management service.
     * @throws UnsupportedOperationException {@code setRealmSetting} operation is not supported
     * @throws IllegalArgumentException the specified realm number is incorrect(out of range), or
     *  illegal realm setting is specified.
     * @draft_jp 新しいレルム設定値を設定します。
     */
    public void setRealmSetting(int realmId, RealmSetting realmSetting) throws DeviceManagementException {
        LOG.apiBegin("setRealmSetting", "");

        // This call also performs the support check, so a result of 0 stands for a device without
        // the function.
        int realmSettingNum = getRealmSettingNum();

        // Checks run in order: support, realm number, then the setting. Numbers are 1-based, so
        // with 5 realms the values 1 and 5 are accepted, while 0 and 6 are rejected.
        if (realmSettingNum == 0) {
            throw new UnsupportedOperationException(
                    "realm setting function is not supported.");
        } else if (realmId < 1 || realmId > realmSettingNum) {
            throw new IllegalArgumentException("no such a realm setting number.");
        } else if (realmSetting == null) {
            throw new IllegalArgumentException(
                    "illegal realm setting is specified.");
        } else {
            // The realm number goes with the write, so the same object can be stored under any
            // valid slot.
            realmSetting.update(dss, realmId);
        }

        LOG.apiEnd("setRealmSetting", "");
    }

    /**
     * Returns true if the [base setting] could be set by
     * this application.
     * 
     * @return true if the [base setting] could be set by
     *          this application.
     * @throws DeviceManagementException an error occurred in the device management service.
     * @draft_jp 基本設定をサポートするかどうかを返します。
     */
    public boolean isBaseSettingSupported() throws DeviceManagementException {
        LOG.apiBegin("isBaseSettingSupported", "");

        // A BaseSetting bound to this object is built per call only to answer the support query.
        BaseSetting baseSetting = new BaseSetting(this);

        return baseSetting.isSupported();
    }

    /**
     * Returns the [base setting] of this multi-function peripheral.
     * @return the [base setting] of this multi-function peripheral.
     * @throws DeviceManagementException an error occurred in the device management service.
     * @draft_jp 基本設定を返します。
     */
    public BaseSetting getBaseSetting() throws DeviceManagementException {
        LOG.apiBegin("getBaseSetting", "");

        BaseSetting baseSetting = BaseSetting.getInstance(this);

        LOG.apiEnd("getBaseSetting", "");
        return baseSetting;
    }

    /**
     * Sets the [base setting] to this multi-function peripheral.
     * 
     * @param baseSetting the [base setting] to be set.
     * @throws DeviceManagementException an error occurred in the device management service.
     * @throws UnsupportedOperationException {@code setBaseSetting} operation is not supported
     * @throws IllegalArgumentException illegal base setting is specified
     * @draft_jp 基本設定を設定します。
     */
    public void setBaseSetting(BaseSetting baseSetting)
    throws DeviceManagementException {
        LOG.apiBegin("setBaseSetting", "");

        if (!isBaseSettingSupported()) {
            throw new UnsupportedOperationException(
                    "base setting function is not supported.");
        } else if (baseSetting == null) {
            throw new IllegalArgumentException(
                    "illegal base setting is specified.");
        } else {
            baseSetting.update(dss);
        }

        LOG.apiEnd("setBaseSetting", "");
    }

    /**
     * Returns true if the [user lockout setting] could be set by
     * this application.
     * 
     * @return true if the [user lockout setting] could be set by
     *          this application.
     * @throws DeviceManagementException an error occurred in the device management service.
     * @draft_jp ユーザロックアウト設定をサポートするかどうかを返します。
     */
    public boolean isUserLockoutSettingSupported() throws DeviceManagementException {
        LOG.apiBegin("isUserLockoutSettingSupported", "");

        return UserLockoutSetting.isSupported(dss, objectClasses);
    }

    /**
     * Returns the [user lockout setting] of this multi-function peripheral.
     * 
     * @return the [user lockout setting] of this multi-function peripheral.
     * @throws DeviceManagementException an error occurred in the device management service.
     * @draft_jp ユーザロックアウト設定を返します。
     */
    public UserLockoutSetting getUserLockoutSetting() throws DeviceManagementException {
        LOG.apiBegin("getUserLockoutSetting", "");

        UserLockoutSetting userLockoutSetting = UserLockoutSetting
                .getInstance(dss, objectClasses);

        LOG.apiEnd("getUserLockoutSetting", "");
        return userLockoutSetting;
    }

    /**
     * Sets the [user lockout setting] of this multi-function peripheral.
     * 
     * @param userLockoutSetting the [user lockout setting] to be set.
     * @throws DeviceManagementException an error occurred in the device management service.
     * @throws UnsupportedOperationException {@code setUserLockoutSetting} operation is not supported
     * @throws IllegalArgumentException illegal user lockout setting is specified
     * @draft_jp ユーザロックアウト設定を設定します。
     */
    public void setUserLockoutSetting(UserLockoutSetting userLockoutSetting)
            throws DeviceManagementException {
        LOG.apiBegin("setUserLockoutSetting", "");

        // The order is support, then null, as in the other setters.
        if (!isUserLockoutSettingSupported()) {
            throw new UnsupportedOperationException(
                    "user lockout setting function is not supported.");
        } else if (userLockoutSetting == null) {
            throw new IllegalArgumentException(
                    "illegal user lockout setting is specified.");
        } else {
            userLockoutSetting.update(dss);
        }

        LOG.apiEnd("setUserLockoutSetting", "");
    }

    /**
     * Returns true if the printer job authentication setting could be set
     * by this application.
     * 
     * @return true if the printer job authentication setting could be set
     *          by this application.
     * @throws DeviceManagementException an error occurred in the device management service.
     * @draft_jp プリンタジョブの暗号キー設定をサポートするかどうかを返します。
     */
    public boolean isPrinterJobAuthenticationSettingSupported() throws DeviceManagementException {
        LOG.apiBegin("isPrinterJobAuthenticationSettingSupported", "");

        // A new instance bound to this object is built per support query and then dropped.
        PrinterJobAuthenticationSetting printerJobPassword =
            new PrinterJobAuthenticationSetting(this);

        return printerJobPassword.isSupported();
    }

    /**
     * Returns the [printer job authentication setting] of this multi-function peripheral.
     * 
     * @return the [printer job authentication setting] of this multi-function peripheral.
     * @throws DeviceManagementException an error occurred in the device management service.
     * @draft_jp プリンタジョブの暗号キー設定を返します。
     */
    public PrinterJobAuthenticationSetting getPrinterJobAuthenticationSetting()
    throws DeviceManagementException {
        LOG.apiBegin("getPrinterJobAuthenticationSetting", "");

        PrinterJobAuthenticationSetting printerJobPassword =
            PrinterJobAuthenticationSetting.getInstance(this);

        LOG.apiEnd("getPrinterJobAuthenticationSetting", "");
        return printerJobPassword;
    }

    /**
     * Sets the [printer job authentication setting] to this multi-function peripheral.
     * 
     * @param printerJobAuthenticationSetting the [printerJobAuthenticationSetting] 
     *          to be set to this multi-function peripheral.
     * @throws DeviceManagementException an error occurred in the device management service.
     * @throws UnsupportedOperationException {@code setPrinterJobAuthenticationSetting} operation is not supported
     * @throws IllegalArgumentException illegal printer job authentication setting is specified
     * @draft_jp プリンタジョブの暗号キー設定を設定します。
     */
    public void setPrinterJobAuthenticationSetting(
            PrinterJobAuthenticationSetting printerJobAuthenticationSetting)
    throws DeviceManagementException {
        LOG.apiBegin("setPrinterJobAuthenticationSetting", "");

        if (!isPrinterJobAuthenticationSettingSupported()) {
            throw new UnsupportedOperationException(
                    "printer job authentication setting function is not supported.");
        } else if (printerJobAuthenticationSetting == null) {
            throw new IllegalArgumentException(
                    "illegal printer job authentication setting is specified.");
        } else {
            printerJobAuthenticationSetting.update(dss);
        }

        LOG.apiEnd("setPrinterJobAuthenticationSetting", "");
    }
}
