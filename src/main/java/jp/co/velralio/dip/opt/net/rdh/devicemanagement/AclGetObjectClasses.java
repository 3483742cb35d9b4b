/*
 * Wraps a single raw Vector as a return value; it stays null until setReturnValue is called.
 */
package jp.co.velralio.dip.opt.net.rdh.devicemanagement;

import java.util.Vector;

/**
 * 機能：acl_get_object_classesメソッドの返り値を保持するクラス<br>
 */
public class AclGetObjectClasses {
	private Vector returnValue;

	public Vector getReturnValue() {
		return returnValue;
	}
	public void setReturnValue(Vector returnValue) {
		this.returnValue = returnValue;
	}
}
