/*
 * Mirrors three boolean settings of the device object "system.commonBase": whether firmware may be
 * updated, whether firmware structure may change, and whether the IP address is displayed.
 * getInstance rejects devices that lack the object, then reads all three values through the device
 * object. The setters change only local copies, and update writes back each value whose field the
 * device still returns.
 */
package jp.co.velralio.dip.devicemanagement;

import java.util.ArrayList;
import java.util.List;

import jp.co.velralio.dip.logging.LogHelper;

/**
 * 基本設定
 */
public class BaseSetting {
	private final DeviceManagementObject dmo;
	private boolean firmwareUpdatable = false;
	private boolean firmwareStructureChangeable = false;
	private boolean ipAddressDisplayed = false;
	
	private final String[] objectClasses;
	
	private static final LogHelper LOG = new LogHelper(BaseSetting.class);
	
	/**
	 * All three values stay false until getInstance loads them.
	 */
	public BaseSetting(SystemCommon systemCommon){
		if (systemCommon == null) {
			throw new IllegalArgumentException("illegal parameter is specified.");
		}
		
		this.dmo = new DeviceManagementObject(systemCommon.getDeviceManagementServiceStub(), "system.commonBase", "system.commonBase:1");
		this.objectClasses = systemCommon.getObjectClasses();
	}
	
	boolean isSupported() throws DeviceManagementException{
		return this.dmo.isObjectSupported(this.objectClasses);
	}
	
	/**
	 * Supported means the object class is present and the field's value can currently be read.
	 * update uses these same checks to choose what to write.
	 */
	public boolean isFirmwareStructureChangeableSupported() throws DeviceManagementException {
		if(this.dmo.isObjectSupported(this.objectClasses) && this.dmo.getFieldValue("compChange")!=null){
			return true;
		}
		return false;
	}
	
	public boolean isFirmwareUpdatableSupported() throws DeviceManagementException {
		if(this.dmo.isObjectSupported(this.objectClasses) && this.dmo.getFieldValue("firmUpdate")!=null){
			return true;
		}
		return false;
	}
	
	public boolean isIpAddressDisplayedSupported() throws DeviceManagementException {
		if(this.dmo.isObjectSupported(this.objectClasses) && this.dmo.getFieldValue("ipAddrDisp")!=null){
			return true;
		}
		return false;
	}
	
	public boolean isFirmwareUpdatable() {
		return this.firmwareUpdatable;
	}
	
	public boolean isFirmwareStructureChangeable() {
		return this.firmwareStructureChangeable;
	}
	
	public boolean isIpAddressDisplayed() {
		return this.ipAddressDisplayed;
	}
		
	public void setFirmwareUpdatable(boolean firmwareUpdatable) {
		this.firmwareUpdatable = firmwareUpdatable;
	}
		
	public void setFirmwareStructureChangeable(boolean firmwareStructureChangeable) {
		this.firmwareStructureChangeable = firmwareStructureChangeable;
	}
		
	public void setIpAddressDisplayed(boolean ipAddressDisplayed) {
		this.ipAddressDisplayed = ipAddressDisplayed;
	}
	
	/**
	 * All three fields are read unconditionally, with no readable-field filter and no empty-result
	 * check, unlike the administrator-authentication setting.
	 */
	static  BaseSetting getInstance(SystemCommon systemCommon) throws DeviceManagementException {
		BaseSetting instance = new BaseSetting(systemCommon);
		
		if (!instance.isSupported()) {
			throw new UnsupportedOperationException("base setting function is not supported.");
		}
		
		LOG.wsCall("getInstance", "getBooleanFieldValue");
		instance.setFirmwareUpdatable(instance.dmo.getBooleanFieldValue("firmUpdate"));
		instance.setFirmwareStructureChangeable(instance.dmo.getBooleanFieldValue("compChange"));
		instance.setIpAddressDisplayed(instance.dmo.getBooleanFieldValue("ipAddrDisp"));
		LOG.wsReturn("getInstance", "getBooleanFieldValue");
		return instance;
	}
	
	/**
	 * Each Supported check queries the device object again, so a field is written only if its
	 * value is still readable at update time. The service argument is used only to build fields
	 * and make the write call, and the list is sent even if empty.
	 */
	void update(DeviceManagementServiceStub service) throws DeviceManagementException {
		final String objectClass = "system.commonBase:1";
		List dmFieldList = new ArrayList();
		
			if(isFirmwareUpdatableSupported()){
				dmFieldList.add(service.createBooleanRdhDmField("firmUpdate", this.isFirmwareUpdatable()));
			}
		
			if(isFirmwareStructureChangeableSupported()){
				dmFieldList.add(service.createBooleanRdhDmField("compChange", this.isFirmwareStructureChangeable()));
			}
				
			if(isIpAddressDisplayedSupported()){
				dmFieldList.add(service.createBooleanRdhDmField("ipAddrDisp", this.isIpAddressDisplayed()));
			}
		
		// WRITE開始
		LOG.wsCall("update", "updateObjectFieldList");
		service.updateObjectFieldList("system.commonBase", objectClass, dmFieldList);
		LOG.wsReturn("update", "updateObjectFieldList");
	}
}
