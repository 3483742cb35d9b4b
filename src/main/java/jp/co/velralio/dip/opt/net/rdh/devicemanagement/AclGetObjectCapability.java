/*
 * Holds a raw Vector field list behind a plain getter and setter, null until set, and offers the
 * constant "ALL" as an option value for callers.
 */
package jp.co.velralio.dip.opt.net.rdh.devicemanagement;

import java.io.Serializable;
import java.util.Vector;

/**
 * 機能:acl_get_object capabilityを持つクラス<br>
 */
public class AclGetObjectCapability implements Serializable {
	private Vector fieldList;
	public static final String OPTION_ALL = "ALL";

	public AclGetObjectCapability(){
	}

	public Vector getFieldList() {
		return fieldList;
	}

	public void setFieldList(Vector fieldList) {
		this.fieldList = fieldList;
	}

}
