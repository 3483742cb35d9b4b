/*
 * Carries an ACL result: a return-value string and a Vector of ACL entries.
 */
package jp.co.velralio.dip.opt.net.rdh.udirectory;

import java.io.Serializable;
import java.util.Vector;

/**
 * ACL配列BEAN
 */
public class UadGetObjectAcl implements Serializable {

	private static final long serialVersionUID = 1L;
	/** 戻り値bean */
	private String returnValue;
	/** ACLクラス */
	private Vector acl = new Vector();

	/**
	 * 戻り値bean
	 * @return
	 */
	public String getReturnValue() {
		return returnValue;
	}
	/**
	 * 戻り値bean
	 * @param returnValue
	 */
	public void setReturnValue(final String returnValue) {
		this.returnValue = returnValue;
	}
	/**
	 * ACLクラス
	 * @return
	 */
	public Vector getAcl() {
		// Returns the stored Vector itself, so changes made through it alter this bean. It is an
		// empty Vector until setAcl replaces it, and null only if null is set.
		return acl;
	}
	/**
	 * ACLクラス
	 * @param acl
	 */
	public void setAcl(final Vector acl) {
		this.acl = acl;
	}
}
