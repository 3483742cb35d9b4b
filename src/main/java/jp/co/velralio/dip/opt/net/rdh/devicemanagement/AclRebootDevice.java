/*
 * Serializable holder of one string: setReturnValue stores it and getReturnValue returns the same
 * reference.
 */
package jp.co.velralio.dip.opt.net.rdh.devicemanagement;

import java.io.Serializable;

/**
 * 機能:acl_reboot_deviceメソッドの返り値を持つクラス<br>
 */
public class AclRebootDevice implements Serializable {
	private String returnValue;

	public String getReturnValue() {
		return returnValue;
	}

	public void setReturnValue(String returnValue) {
		this.returnValue = returnValue;
	}

}
