/*
 * Holds a single string, returnValue, stored by its setter; the class is Serializable.
 */
package jp.co.velralio.dip.opt.net.rdh.devicemanagement;

import java.io.Serializable;

/**
 * 機能:acl_terminate_sessionメソッドの返り値を持つクラス<br>
 */
public class AclTerminateSession implements Serializable {
	private String returnValue;

	public void setReturnValue(String returnValue) {
		this.returnValue = returnValue;
	}

}
