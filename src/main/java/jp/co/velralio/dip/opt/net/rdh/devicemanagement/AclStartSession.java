/*
 * Serializable pair of Strings, a return value and stringOut, each set and read on its own through
 * plain accessors; neither is checked, and both start null.
 */
package jp.co.velralio.dip.opt.net.rdh.devicemanagement;

import java.io.Serializable;

/**
 * 機能:acl_start_sessionメソッドの返り値を持つクラス<br>
 */
public class AclStartSession implements Serializable {
	private String returnValue;
	private String stringOut;

	public String getReturnValue() {
		return returnValue;
	}

	public void setReturnValue(String returnValue) {
		this.returnValue = returnValue;
	}

	public String getStringOut() {
		return stringOut;
	}

	public void setStringOut(String stringOut) {
		this.stringOut = stringOut;
	}

}
