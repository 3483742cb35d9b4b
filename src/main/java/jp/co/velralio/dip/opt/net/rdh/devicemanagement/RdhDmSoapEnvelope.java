/*
 * Extends the SOAP serialization envelope so that each instance registers the device-management
 * marshal. It writes an Envelope containing a Body, with the schema prefixes declared just inside
 * the Body.
 */
package jp.co.velralio.dip.opt.net.rdh.devicemanagement;

import java.io.IOException;

import jp.co.velralio.dip.ksoap2.serialization.Marshal;
import jp.co.velralio.dip.ksoap2.serialization.SoapSerializationEnvelope;

import org.xmlpull.v1.XmlSerializer;

/**
 * <p>Description: SOAPエンべロープ</p>
 */
public class RdhDmSoapEnvelope extends SoapSerializationEnvelope {

	/**
	 * 名前空間定数
	 */
	public static final String DEVM = "http://www.velralio.co.jp/xmlns/soap/rdh/devicemanagement";

	/**
	 * Marshalクラス
	 */
	static final Marshal DEFAULT_MARSHAL = new RdhDmMarshal();

	/**
	 * コンストラクタ
	 * @param version VERの具体値
	 */
	public RdhDmSoapEnvelope(int version) {
		super(version);
		// Registration runs on every construction, and the one static marshal is shared by all
		// envelopes.
		DEFAULT_MARSHAL.register(this);
	}

	/**
	 * シリアライザ書き込み処理を行う。
	 * @param serializer シリアライザ
	 * @throws IOException 入出力例外
	 */
	public void write(XmlSerializer serializer) throws IOException
	{

		// The prefixes are bound before the Envelope start tag, so their declarations appear on
		// that element.
		serializer.setPrefix("xsi", xsi);
		serializer.setPrefix("xsd", xsd);
		serializer.setPrefix("SOAP-ENC", enc);
		serializer.setPrefix("SOAP-ENV", env);
		serializer.startTag(env, "Envelope");
		serializer.attribute(env, "encodingStyle", enc);
		serializer.startTag(env, "Body");

		// These are bound after the Body start tag, so their declarations land on the next element
		// started, which is the first element writeBody writes.
		serializer.setPrefix("xs", "http://www.w3.org/2001/XMLSchema");
		serializer.setPrefix("dm", "http://www.velralio.co.jp/xmlns/schema/rdh/devicemanagement");
		serializer.setPrefix("ct", "http://www.velralio.co.jp/xmlns/schema/rdh/commontypes");
		serializer.setPrefix("tmns", "http://www.velralio.co.jp/xmlns/soap/rdh/devicemanagement");

		writeBody(serializer);

		serializer.endTag(env, "Body");
		serializer.endTag(env, "Envelope");

	}
}
