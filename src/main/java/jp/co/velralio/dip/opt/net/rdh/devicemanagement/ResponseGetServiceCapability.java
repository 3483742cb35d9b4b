/*
 * Holds the two lists read from a GetServiceCapability method response, returnValue and
 * supportedClasses, as raw untyped Lists. The code does not fix their element type, and both stay
 * null until their setters run.
 */
package jp.co.velralio.dip.opt.net.rdh.devicemanagement;

import java.util.List;

/**
 * GetServiceCapabilityメソッドレスポンス用Bean
 */
public class ResponseGetServiceCapability {

	/** メソッドレスポンスに格納されたreturnValue要素を保持するフィールド */
	private List returnValue;
	/** メソッドレスポンスに格納されたsupportedClasses要素を保持するフィールド */
	private List supportedClasses;

	/**
	 * returnValueフィールドのgetterメソッド
	 * @return
	 */
	public List getReturnValue() {
		return returnValue;
	}
	/**
	 * returnValueフィールドのsetterメソッド
	 * @param returnValue
	 */
	public void setReturnValue(final List returnValue) {
		// Stores the caller's list reference as is, so later changes to that list show through
		// getReturnValue.
		this.returnValue = returnValue;
	}
	/**
	 * supportedClassesフィールドのgetterメソッド
	 * @return
	 */
	public List getSupportedClasses() {
		return supportedClasses;
	}
	/**
	 * supportedClassesフィールドのsetterメソッド
	 * @param supportedClasses
	 */
	public void setSupportedClasses(final List supportedClasses) {
		this.supportedClasses = supportedClasses;
	}
}
