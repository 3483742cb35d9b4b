package jp.co.velralio.dip.devicemanagement;

import java.util.ArrayList;
import java.util.List;

import jp.co.velralio.dip.logging.LogHelper;

/**
 * A setting that control whether to lockout user when user fails to log on
 */
public class UserLockoutSetting {
	private boolean enabled = false;
	private boolean lockoutReleaseTimerEnabled = false;
	/**
	 * These defaults apply only to instances made with the constructor; getInstance overwrites all
	 * four fields from the device.
	 */
	private int lockOutUserforMinute = 60;
	private int numberOfAttemptsBeforeLockout = 5;
	/**
	 * returns whether lockout is enabled or not
	 * @return true if lockout is enabled
	 */
	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * returns number of failure before user will be lockout
	 * @return number of failure before user will be lockout
	 */
	public int getNumberOfAttemptsBeforeLockout() {
		return numberOfAttemptsBeforeLockout;
	}
	
	/**
	 * enables lockout function. 
	 * invalid user can not logon after number of failure exceeded the specified value
	 * @param numberOfAttemptsBeforeLockout number of failure before user will be lockout
	 */
	public void enableLockout(int numberOfAttemptsBeforeLockout) {
		// The count is stored without range checks, and the release timer state is left as it was.
		this.enabled = true;
		this.numberOfAttemptsBeforeLockout = numberOfAttemptsBeforeLockout;
	}
	
	/**
	 * disables lockout function
	 */
	public void disableLockout() {
		// Disabling lockout also turns off the release timer, but the stored count and minutes are
		// kept.
		this.enabled = false;
		this.lockoutReleaseTimerEnabled = false;
	}
	
	/**
	 * returns true if lockout release timer enabled. otherwise false.
	 * @return true if enabled. otherwise false.
	 */
	public boolean isLockoutReleaseTimerEnabled() {
		return lockoutReleaseTimerEnabled;
	}

	/**
	 * returns user lockout release timer value
	 * @return timer value
	 */
	public int getLockOutUserforMinute() {
		return lockOutUserforMinute;
	}
	
	public void enableLockoutReleaseTimer(int lockOutUserforMinute) {
		this.lockoutReleaseTimerEnabled = true;
		this.lockOutUserforMinute = lockOutUserforMinute;
	}

	public void disableLockoutReleaseTimer() {
		this.lockoutReleaseTimerEnabled = false;
	}
	
	static boolean isSupported(DeviceManagementServiceStub dss, String[] supportedObjects) throws DeviceManagementException {
		return new DeviceManagementObject(dss, "system.secPasswordLock", "system.secPasswordLock:1").isObjectSupported(supportedObjects);
	}

	private static final LogHelper LOG = new LogHelper(UserLockoutSetting.class);

	static UserLockoutSetting getInstance(DeviceManagementServiceStub dss, String[] supportedObjects) throws DeviceManagementException
	{
		DeviceManagementObject objSecPaswordLock = new DeviceManagementObject(dss, "system.secPasswordLock", "system.secPasswordLock:1");
		if (!objSecPaswordLock.isObjectSupported(supportedObjects))
		{
			// Unchecked, unlike the device errors this method declares.
			throw new UnsupportedOperationException("user lockout setting function is not supported.");
		}
		UserLockoutSetting ret = new UserLockoutSetting();
		ret.enabled = objSecPaswordLock.getBooleanFieldValue("lockEnable");
		ret.numberOfAttemptsBeforeLockout = objSecPaswordLock.getIntegerFieldValue("lockTimes");
		ret.lockoutReleaseTimerEnabled = objSecPaswordLock.getBooleanFieldValue("lockReleaseEnable");
		ret.lockOutUserforMinute = objSecPaswordLock.getIntegerFieldValue("lockReleaseTime");

		return ret;
	}
	
	/**
	 * All four fields are always sent, so a disabled setting still writes its stored count and
	 * minutes.
	 */
	void update(DeviceManagementServiceStub dss) throws DeviceManagementException {
		List list = new ArrayList();
		list.add(dss.createBooleanRdhDmField("lockEnable", isEnabled()));
		list.add(dss.createIntegerRdhDmField("lockTimes", getNumberOfAttemptsBeforeLockout()));
		list.add(dss.createBooleanRdhDmField("lockReleaseEnable", isLockoutReleaseTimerEnabled()));
		list.add(dss.createIntegerRdhDmField("lockReleaseTime", getLockOutUserforMinute()));

		LOG.wsCall("update", "updateObjectFieldList");
		// If this call throws, the return is not logged.
		dss.updateObjectFieldList("system.secPasswordLock", "system.secPasswordLock:1", list);
		LOG.wsReturn("update", "updateObjectFieldList");
	}
}
