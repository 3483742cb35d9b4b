/*
 * Builds the uDirectory SOAP envelope. Each instance registers the shared RdhUaMarshal, and write
 * emits the Envelope and Body wrappers around the body content along with the namespace prefixes
 * that content needs.
 */
package jp.co.velralio.dip.opt.net.rdh.udirectory;

import java.io.IOException;

import jp.co.velralio.dip.ksoap2.serialization.Marshal;
import jp.co.velralio.dip.ksoap2.serialization.SoapSerializationEnvelope;

import org.xmlpull.v1.XmlSerializer;

/**
 * uDirectory用 Envelope
 */
public class RdhUaSoapEnvelope extends SoapSerializationEnvelope {

	/** DEVM名前空間 */
	public static final String DEVM = "http://www.velralio.co.jp/xmlns/soap/rdh/udirectory";

	/**
	 * 利用デフォルトマーシャルクラス。 RdhUaMarshal は基本 的なデータ型である String, Integer
	 * 以外のもの。(RemoteDocumentHandling に関連した独自データ型)に対応する。
	 */
	static final Marshal DEFAULT_MARSHAL = new RdhUaMarshal();

	/**
	 * RdhUaSoapEnvelope のコンストラクタ SOAPバージョンを指定
	 * 
	 * @param version SOAPバージョン
	 */
	public RdhUaSoapEnvelope(int version) {
		super(version);
		// Registration runs after super, so the mappings exist before this envelope reads or
		// writes any body.
		DEFAULT_MARSHAL.register(this);
	}

	/**
	 * SOAPメッセージ初期値をXmlSerializerを用いて出力します
	 * 
	 * @param writer
	 *            XmlSerializer
	 * @exception IOException
	 *                ストリームのクローズ・フラッシュ失敗
	 */
	public void write(XmlSerializer writer) throws IOException {

		// サポートする名前空間を設定
		writer.setPrefix("xsi", xsi);
		writer.setPrefix("xsd", xsd);
		writer.setPrefix("SOAP-ENC", enc);
		writer.setPrefix("SOAP-ENV", env);

		// Envelope タグを書き込み
		writer.startTag(env, "Envelope");
		writer.attribute(env, "encodingStyle", enc);

		// Body タグを書き込み
		writer.startTag(env, "Body");

		// デフォルトの名前空間を指定する
		writer.setPrefix("xs", "http://www.w3.org/2001/XMLSchema");
		// Prefixes set after the Body start tag bind to the next element started, which is the
		// first element writeBody writes.
		writer.setPrefix("ct", "http://www.velralio.co.jp/xmlns/schema/rdh/commontypes");
		writer.setPrefix("tmns", DEVM);

		// No Header element is written; the body content goes straight inside Body.
		this.writeBody(writer);
		writer.endTag(env, "Body");
		writer.endTag(env, "Envelope");
	}
}
