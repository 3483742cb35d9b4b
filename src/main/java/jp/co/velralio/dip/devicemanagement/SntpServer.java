/*
 * Holds the SNTP server address, the polling on/off flag and the polling interval, and moves them
 * between this object and the device's "system.sntp" management object. getInstance builds an
 * instance, checks that the object is supported and loads the current values. Callers then change
 * the values through the setters and write them back with update, which sends all fields in one
 * call. Polling is on exactly when the interval is non-zero, and both the setter and getInstance
 * keep that rule.
 */
package jp.co.velralio.dip.devicemanagement;

import java.util.ArrayList;
import java.util.List;

import jp.co.velralio.dip.logging.LogHelper;
import jp.co.velralio.dip.opt.net.rdh.devicemanagement.RdhDmField;

/**
 * This class provides methods that get or replace SntpServer hostname,
 * methods that enable or disable SNTP polling functions and set or remove polling interval.
 * 
 */
public class SntpServer {
	private final DeviceManagementObject dmo;

	private String serverName = "";
	/**
	 * True when polling is enabled; update sends the interval only in that case.
	 */
	private boolean isSntpPollingEnable = false;
	private int pollingInterval = 0;
	private final String[] objectClasses;

	private final static LogHelper LOG = new LogHelper(SntpServer.class);
	
	public SntpServer(SystemCommon systemCommon, String sntpServerName,int sntpPollingInterval){
		if (systemCommon == null) {
			throw new IllegalArgumentException("illegal parameter is specified.");
		}
		
		// The object class "system.sntp" and object id "system.sntp:1" are the same pair that
		// update writes to.
		dmo = new DeviceManagementObject(systemCommon
				.getDeviceManagementServiceStub(), "system.sntp",
				"system.sntp:1");
		objectClasses = systemCommon.getObjectClasses();
		setSntpServerName(sntpServerName);
		setSntpPollingInterval(sntpPollingInterval);
	}

	boolean isSupported() throws DeviceManagementException{
		return dmo.isObjectSupported(objectClasses);
	}
	
	public String getSntpServerName(){
		return serverName;		
	}
	
	public int getSntpPollingInterval(){
		return pollingInterval;
	}
	
	public void setSntpServerName(String sntpServerName){
		if(null == sntpServerName) {
			throw new IllegalArgumentException("illegal parameter is specified.");
		}
		serverName = sntpServerName;
	}

	/**
	 * Returns false, rather than throwing, when the device does not support the SNTP object.
	 */
	public boolean isServerAddressHostNameSupported() throws DeviceManagementException {
		boolean sntpServerAddressHostNameSupported = false;
		if (dmo.isObjectSupported(objectClasses)) {
			int serverAddressType = dmo.getFieldType("sntpServerAddress");
			// field type 1: the address accepts a host name string
			if (serverAddressType == 1) {
				sntpServerAddressHostNameSupported = true;
			}
		}
		return sntpServerAddressHostNameSupported;
	}

	/**
	 * Any non-zero value, negative ones included, enables polling and is stored; zero only
	 * disables polling and leaves pollingInterval unchanged.
	 */
	public void setSntpPollingInterval(int sntpPollingInterval){
		if(sntpPollingInterval != 0) {
			isSntpPollingEnable = true;
			pollingInterval = sntpPollingInterval;
		}else {
			isSntpPollingEnable = false;
		}
	}
	
	static SntpServer getInstance(SystemCommon systemCommon) throws DeviceManagementException {
		SntpServer sntpServer = new SntpServer(systemCommon,"",0);
		if(!sntpServer.isSupported()){
			throw new UnsupportedOperationException("sntp server function is not supported.");
		}
		
		// A null address is reported as a system error instead of being stored, and
		// setSntpServerName refuses null as well.
		String srvName = sntpServer.dmo.getFieldValue("sntpServerAddress");
		if(null == srvName) {
			throw new DeviceManagementException(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR);
		}
		sntpServer.serverName = srvName;
		sntpServer.isSntpPollingEnable = sntpServer.dmo.getBooleanFieldValue("sntpPollingEnabled");
		sntpServer.pollingInterval = sntpServer.dmo.getIntegerFieldValue("interval");
		// Forces the interval to 0 when polling is off, so getSntpPollingInterval reports 0 for a
		// disabled poller, as the setter's convention expects.
		if(!sntpServer.isSntpPollingEnable) {
			sntpServer.pollingInterval = 0;
		}

		return sntpServer;

	}
	
	void update(DeviceManagementServiceStub dmStub) throws DeviceManagementException {
		List<RdhDmField> fieldList = new ArrayList<RdhDmField>();
		// The address is sent with the field type that the device declares for that field.
		fieldList.add(new RdhDmField("sntpServerAddress",
				getSntpServerName(), dmo
						.getFieldType("sntpServerAddress")));
		fieldList.add(dmStub.createBooleanRdhDmField("sntpPollingEnabled",
				isSntpPollingEnable));
		// When polling is disabled, the interval field is not sent at all.
		if (isSntpPollingEnable) {
			fieldList
					.add(dmStub.createIntegerRdhDmField(
							"interval",
							getSntpPollingInterval()));
		}
		LOG.wsCall("update", "updateObjectFieldList");
		dmStub.updateObjectFieldList("system.sntp", "system.sntp:1",
				fieldList);
		LOG.wsReturn("update", "updateObjectFieldList");
	}
}
