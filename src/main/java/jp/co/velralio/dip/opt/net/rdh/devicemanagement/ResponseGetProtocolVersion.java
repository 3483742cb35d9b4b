/*
 * Plain bean holding one returnValue string; unlike the holders next to it, it does not implement
 * Serializable. The setter stores the reference and the getter returns it as stored.
 */
package jp.co.velralio.dip.opt.net.rdh.devicemanagement;

/**
 * GetProtocolVersionメソッドレスポンス用Bean
 */
public class ResponseGetProtocolVersion {

	/** メソッドレスポンスに格納されたreturnValue要素を保持するフィールド */
	private String returnValue;

	/**
	 * returnValueフィールドのgetterメソッド
	 * @return
	 */
	public String getReturnValue() {
		return returnValue;
	}
	/**
	 * returnValueフィールドのsetterメソッド
	 * @param returnValue
	 */
	public void setReturnValue(final String returnValue) {
		this.returnValue = returnValue;
	}
}
