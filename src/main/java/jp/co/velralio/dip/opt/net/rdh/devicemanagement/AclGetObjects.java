/*
 * Serializable wrapper around one raw Vector return value, null until set; the getter returns the
 * stored Vector instance itself, not a copy.
 */
package jp.co.velralio.dip.opt.net.rdh.devicemanagement;

import java.io.Serializable;
import java.util.Vector;

/**
 * 機能:acl_get_objectsメソッドの返り値を持つクラス<br>
 */
public class AclGetObjects implements Serializable {
	private Vector returnValue;

	public Vector getReturnValue() {
		return returnValue;
	}
	public void setReturnValue(Vector returnValue) {
		this.returnValue = returnValue;
	}

}
