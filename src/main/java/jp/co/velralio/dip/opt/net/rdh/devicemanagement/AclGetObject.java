/*
 * Serializable holder that pairs a String return value with a raw Vector of fields; both start
 * null and change only through their setters, which store what they get without checks.
 */
package jp.co.velralio.dip.opt.net.rdh.devicemanagement;

import java.io.Serializable;
import java.util.Vector;

/**
 * 機能:acl_get_objectメソッドの返り値を持つクラス<br>
 */
public class AclGetObject implements Serializable {
	private String returnValue;
	private Vector fieldList;

	public String getReturnValue() {
		return returnValue;
	}

	public Vector getFieldList() {
		return fieldList;
	}

	public void setReturnValue(String returnValue) {
		this.returnValue = returnValue;
	}

	public void setFieldList(Vector fieldList) {
		this.fieldList = fieldList;
	}
}
