/*
 * Creates either a local service, bound to an application ID and the loopback address, or a remote
 * service for a given machine address with its own SSL settings. It hands out directory and
 * configuration accessors that carry this service. open and close run under one lock shared by
 * every instance and keep the per-instance open state: which accessor class is open, in which
 * mode, and how many shared opens are active. Any number of shared opens of one accessor class may
 * stack up, while an exclusive open admits no other open until it is closed. An exclusive open of
 * a local service also registers the application with the platform, and that registration is
 * dropped again on close or on a failed open.
 */
package jp.co.velralio.dip.devicemanagement;

import com.sun.net.ssl.HostnameVerifier;
import com.sun.net.ssl.KeyManager;
import com.sun.net.ssl.TrustManager;

import jp.co.velralio.dip.logging.LogHelper;
import jp.co.velralio.dip.opt.net.http.SSLSetting;
import jp.co.velralio.dsdk.util.AppActionRegister;

/**
 * <code>DeviceManagementService</code>クラスは、ローカル・ディレクトリと端末構成の接続とアクセスを行う
 * サービスです。このクラスを使用して、接続先を指定し、提供される機能へのインタフェースを取得します。<br>
 * @see OpenMode
 */

public class DeviceManagementService {
    private final static String IP_ADDRESS_LOCAL = "127.0.0.1";
    /**
     * Stays at the loopback value for every local service, and the constructor refuses loopback
     * values for remote ones, so comparing with IP_ADDRESS_LOCAL tells local from remote.
     */
    private String ipAddress = IP_ADDRESS_LOCAL;
    /**
     * Stays empty for remote services; only a local service supplies it, and it is used for the
     * platform registration during an exclusive open.
     */
    private String productId = "";
    private AppActionRegister appActReg = null;
    /**
     * Class of the accessor that currently holds this service open; null means nothing is open,
     * and modeOpened is only consulted while this is set.
     */
    private volatile Class openedClass = null;
    private volatile OpenMode modeOpened = null;
    /**
     * lockObj is static, so open/close serialization spans every instance in the JVM. readCount,
     * openedClass and modeOpened belong to each instance.
     */
    private volatile int readCount = 0;
    private static Object lockObj = new Object();
    /**
     * Set only after a successful registration during an exclusive local open, and tells
     * appliOfflineUnregist whether there is anything to undo.
     */
    private boolean isAppliOfflineManagedByPlatform = false;
    private SSLSetting sslSetting;

    static  Class deviceManagementServiceClass;
    /**
     * The class reference is resolved by name through classForName and cached in
     * deviceManagementServiceClass before the logger is built.
     */
    private static final LogHelper LOG = new LogHelper(deviceManagementServiceClass == null ? deviceManagementServiceClass = classForName("jp.co.velralio.dip.devicemanagement.DeviceManagementService") : deviceManagementServiceClass);
    
    /**
     * コンストラクタです。リモート接続の場合は、引数に接続先の機械のIPアドレス<code>ipAddress</code>
     * を指定し、ローカル接続の場合は、アプリケーションID<code>productId</code>を指定します。<br>
     * @param productId アプリケーションID
     * @param ipAddress 機械のIPアドレス
     */
    
    public DeviceManagementService(String productId, String ipAddress) {
        // Exactly one of the two arguments must be given. With no productId the instance is
        // remote, and a null, empty, loopback or "localhost" address is refused. With a productId
        // the address must be null and the productId non-empty, and ipAddress keeps its loopback
        // default. For example, (null, null) and ("app", "host") both throw
        // IllegalArgumentException.
        if (null == productId) {
            if (null == ipAddress || "".equals(ipAddress) || IP_ADDRESS_LOCAL.equals(ipAddress) || "localhost".equals(ipAddress))
                throw new java.lang.IllegalArgumentException("illegal data for ipAddress.");
            this.ipAddress = ipAddress;
        } else {
            if (null != ipAddress)
                throw new java.lang.IllegalArgumentException("productId and ipAddress can not be specified together.");
            if ("".equals(productId))
                throw new java.lang.IllegalArgumentException("illegal data for productId.");
            this.productId = productId;
        }
        // Default setting with HTTP priority and no verifier or key and trust managers; the SSL
        // variant of createRemote overwrites it after construction.
        this.sslSetting = new SSLSetting(TransMode.HTTP_PRIORITY,null,null,null);
    }
    
    /**
     * リモートサービスのインスタンスを作成します（SSL接続）
     * @param ipAddress 　機械のIPアドレス
     * @param transmode 通信の暗号化、認証方式、通信サービス種別の設定を行う
     * @param hostnameVerifier 自分自身の接続対象をサーバー証明書のCNやサブジェクトAltに記述されているホスト名と一致するかを設定するホスト名確認用のクラスを設定
     * @param keyManagers 接続相手に自分自身が正しい（正当な）ものかを示すためのキーと証明書を設定
     * @param trustManagers 接続相手のサーバー証明書が信頼できるものかを設定
     * @return リモートサービスのインスタンス
     */
    
    public static DeviceManagementService createRemote(
    		String ipAddress, TransMode transmode,HostnameVerifier hostnameVerifier, KeyManager[] keyManagers, TrustManager[] trustManagers) {
    	// Construction first applies the same address checks as the plain remote factory, so the
    	// SSL setting is only attached to an instance whose address was accepted.
    	DeviceManagementService service = new DeviceManagementService(null, ipAddress);
    	
    	service.sslSetting = new SSLSetting(transmode,hostnameVerifier,keyManagers,trustManagers);
    	return service;
    }
    
    
    
    /**
     * リモートサービスのインスタンスを作成します。（非SSL接続で通信）
     * @param ipAddress 　機械のIPアドレス
     * @return リモートサービスのインスタンス
     */
    
    public static DeviceManagementService createRemote(String ipAddress) {
        return new DeviceManagementService(null, ipAddress);
    }
    
    /**
     * ローカルサービスのインスタンスを作成します。<br>
     * @param productId アプリケーションID
     * @return ローカルサービスのインスタンス
     */
    
    public static DeviceManagementService createLocal(String productId) {
        return new DeviceManagementService(productId, null);
    }

    /**
     * ログインユーザーコントロールAPIの利用可否を返します。<br>
     * リモート接続の場合は常にfalseを返します。
     * @return 利用可能な場合はtrue、不可能な場合はfalseを返します。
     */
    
    public boolean isLoginUserSupported() {
		LOG.apiBegin("isLoginUserSupported", "call");
		boolean result = false;
		// Only local instances ask LoginUser; remote ones report false without making that call.
		if (IP_ADDRESS_LOCAL.equals(ipAddress))
			result = LoginUser.isSupported();
		LOG.apiEnd("isLoginUserSupported", "return :" + result);
		
		return result;
    }
    
    /**
     * ローカル・ディレクトリにアクセスするための<code>LocalDirectory</code>オブジェクトを返します。
     * @return <code>LocalDirectory</code>オブジェクト
     * @throws DeviceManagementException 
     * @see LocalDirectory
     */
    
    public LocalDirectory getLocalDirectory() throws DeviceManagementException {
        // Builds a new accessor on every call, handing it this service and its SSL setting instead
        // of reusing an earlier one.
        return new LocalDirectoryImpl(this.ipAddress, this,this.sslSetting);
    }
    
    /**
     * 端末構成にアクセスするための<code>DeviceConfiguration</code>オブジェクトを返します。
     * @return <code>DeviceConfiguration</code>オブジェクト
     * @throws DeviceManagementException 
     * @see DeviceConfiguration
     */
    
    public DeviceConfiguration getDeviceConfiguration() throws DeviceManagementException {
        return new DeviceConfigurationImpl(this.ipAddress, this,this.sslSetting);
    }
    
    /**
     * 指定された<code>DeviceManagementService</code>サービスのオブジェクトを開きます。<br>
     * 引数には<code>LocalDirectory</code>または<code>DeviceConfiguration</code>を指定します。<br>
     * 以下の状態遷移は許可されません。
     * <ul>
     * <li><code>LocalDirectory(SHARED_LOCK)</code> から <code>LocalDirectory(EXCLUSIVE_LOCK)</code>へ</li>
     * <li><code>LocalDirectory(EXCLUSIVE_LOCK)</code> から <code>LocalDirectory(SHARED_LOCK)</code>へ</li>
     * <li><code>LocalDirectory</code>を開いている状態から、<code>DeviceConfiguration</code>を開く（この逆も含む）</li>
     * </ul>
     * @param obj 開くサービス<code>LocalDirectory</code>/<code>DeviceConfiguration</code>
     * @param openMode 開き方を指定します。
     * @throws DeviceManagementException 
     * @see LocalDirectory
     * @see DeviceConfiguration
     */
    
    protected void open(Object obj, OpenMode openMode) throws DeviceManagementException {
        // The whole check, register and open sequence runs under the static lock, so no two open
        // or close calls can interleave their state changes.
        synchronized (lockObj) {
            // Runs before any side effect. It either throws IllegalStateException with nothing
            // changed, or records the class and mode and raises readCount for a shared open.
            openModeCheck(obj, openMode);
            // modeOpened is set by now. For a second shared opener it is SHARED_LOCK, so only an
            // exclusive open of a local service reaches the platform registration.
            if (modeOpened.equals(OpenMode.EXCLUSIVE_LOCK) && IP_ADDRESS_LOCAL.equals(this.ipAddress)) {
                try {
                    if (null == appActReg)
                        appActReg = new AppActionRegister(productId,1);
                    appActReg.regist();
                    isAppliOfflineManagedByPlatform = true;
                } catch (NoClassDefFoundError e) {
                    isAppliOfflineManagedByPlatform = false;
                }
            }
            try{
                if (obj instanceof LocalDirectoryImpl)
                    ((LocalDirectoryImpl)obj).openService();
                if (obj instanceof DeviceConfigurationImpl)
                    ((DeviceConfigurationImpl)obj).openService();
            } catch (Exception e) {
                // Rollback runs in reverse order: the registration is dropped first, then the
                // state recorded by openModeCheck is undone. A failed shared open therefore lowers
                // readCount by one, and a failed exclusive open clears the state.
                appliOfflineUnregist();
                initializeOpenMode();
                if (e instanceof RuntimeException)
                    throw (RuntimeException)e;
                if (e instanceof DeviceManagementException)
                    throw (DeviceManagementException)e;
            }
        }
    }

    private void appliOfflineUnregist() {
        // The flag is cleared before unRegist runs, so repeated calls unregister at most once per
        // registration.
        if (isAppliOfflineManagedByPlatform) {
            isAppliOfflineManagedByPlatform = false;
            appActReg.unRegist();
        }
    }

    private void initializeOpenMode() {
        // A shared release frees the service only when the last shared holder leaves. With two
        // shared opens, readCount goes from 2 to 1 and the state stays; it then goes from 1 to 0
        // and openedClass and modeOpened are cleared. An exclusive release clears them at once.
        if (modeOpened.equals(OpenMode.SHARED_LOCK)) {
            readCount--;
            if (0 == readCount) {
                openedClass = null;
                modeOpened = null;
            }
        } else {
            openedClass = null;
            modeOpened = null;
        }
    }
    
    private void openModeCheck(Object obj, OpenMode openMode) {
        // For the first opener, its class and mode are recorded. readCount counts shared opens
        // only, so it stays 0 for an exclusive one.
        if (null == openedClass) {
            openedClass = obj.getClass();
            modeOpened = openMode;
            if (openMode.equals(OpenMode.SHARED_LOCK))
                readCount++;
        } else {
            // Once something is open, only another SHARED_LOCK open of the same accessor class is
            // accepted. An open during an exclusive hold, an exclusive request during shared
            // holds, or a shared open of the other accessor class each throws
            // IllegalStateException.
            if (!modeOpened.equals(OpenMode.SHARED_LOCK))
                throw new java.lang.IllegalStateException("service already in use.");
            if (!openMode.equals(OpenMode.SHARED_LOCK))
                throw new java.lang.IllegalStateException("illegal object was passed.");
            if (!openedClass.equals(obj.getClass()))
                throw new java.lang.IllegalStateException("illegal object was passed.");
            readCount++;
        }
    }
    /**
     * 指定された<code>DeviceManagementService</code>サービスのオブジェクトの接続を閉じます。<br>
     * 引数<code>openMode</code>が開かれたときの<code>OpenMode</code>と異なっているとき、例外
     * <code>DeviceManagementException</code>を発生させます。サービスが開かれていない場合、または
     * 開かれたものと異なるオブジェクトが指定された場合、例外<code>IllegalStateException</code>を発生させます。
     * @param obj オブジェクト<code>LocalDirectory</code>/<code>DeviceConfiguration</code>
     * @param openMode オブジェクトが開かれたモード
     * @throws DeviceManagementException 
     * @see LocalDirectory
     * @see DeviceConfiguration
     */
    
    protected void close(Object obj, OpenMode openMode) throws DeviceManagementException {
        synchronized (lockObj) {
            // The open state is released before closeService runs, so it is freed even when
            // closeService throws.
            closeModeCheck(obj, openMode);
            try{
                if (obj instanceof LocalDirectoryImpl)
                    ((LocalDirectoryImpl)obj).closeService();
                else if (obj instanceof DeviceConfigurationImpl)
                    ((DeviceConfigurationImpl)obj).closeService();
            } finally {
                // Runs on both success and failure, and only acts when an exclusive local open
                // registered with the platform.
                appliOfflineUnregist();
            }
        }
    }
    
    private void closeModeCheck(Object obj, OpenMode openMode) throws DeviceManagementException {
        // The checks run in a fixed order. Not being open gives IllegalStateException. A mode
        // differing from the recorded one gives DeviceManagementException with the system error
        // code. A different accessor class gives IllegalStateException.
        if (null == openedClass)
            throw new java.lang.IllegalStateException("service is not opened yet.");
        if (!modeOpened.equals(openMode)) {
            DeviceManagementException e = new DeviceManagementException("illegal object was passed.");
            e.setErrorCode(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR);
            throw e;
        }
        if (openedClass.equals(obj.getClass())) {
            initializeOpenMode();
        } else {
            throw new java.lang.IllegalStateException("illegal object was passed.");
        }
    }

    static Class classForName(String className)
    {
        try
        {
          // Turns the checked ClassNotFoundException into an error, so the lookup can be used
          // inside a static field initializer.
          return Class.forName(className);
        }
        catch (ClassNotFoundException ex)
        {
          throw new NoClassDefFoundError(ex.getMessage());
        }
    }

}
