package jp.co.velralio.dip.opt.net.rdh.devicemanagement;

import jp.co.velralio.dip.ksoap2.serialization.SoapObject;

/**
 * <p>Description: SOAPオブジェクト</p>
 */
public class RdhDmSoapObject extends SoapObject {
	public RdhDmSoapEnvelope envelope;
	/**
	 * コンストラクタ
	 * @param namespace 名前空間
	 * @param name 名前
	 */
	public RdhDmSoapObject(String namespace, String name) {
		super(namespace, name);
		// Each RdhDmSoapObject creates its own envelope, which registers the marshal mappings.
		envelope = new RdhDmSoapEnvelope(100);
	}
}
