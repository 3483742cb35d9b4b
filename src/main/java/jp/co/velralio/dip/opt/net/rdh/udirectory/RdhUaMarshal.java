/*
 * Converts the RDH common types and the uDirectory ACE types between SOAP XML and their Rdh*
 * classes for a ksoap2 envelope. register binds each namespace and element name to a class with
 * this marshal as the handler. The envelope then calls readInstance while parsing and
 * writeInstance while serializing those types. Both directions hand the work to an instance of the
 * matching Rdh* type: a new one when reading, the given object when writing. The marshal keeps no
 * state besides the debug flag, so one instance can serve many envelopes.
 */
package jp.co.velralio.dip.opt.net.rdh.udirectory;

import java.io.IOException;

import jp.co.velralio.dip.ksoap2.serialization.Marshal;
import jp.co.velralio.dip.ksoap2.serialization.PropertyInfo;
import jp.co.velralio.dip.ksoap2.serialization.SoapSerializationEnvelope;
import jp.co.velralio.dip.opt.net.rdh.RdhAce;
import jp.co.velralio.dip.opt.net.rdh.RdhArrayOfAce;
import jp.co.velralio.dip.opt.net.rdh.RdhArrayOfArrayOfProperty;
import jp.co.velralio.dip.opt.net.rdh.RdhArrayOfObjectRelation;
import jp.co.velralio.dip.opt.net.rdh.RdhArrayOfProperty;
import jp.co.velralio.dip.opt.net.rdh.RdhArrayOfQueryTerm;
import jp.co.velralio.dip.opt.net.rdh.RdhArrayOfString;
import jp.co.velralio.dip.opt.net.rdh.RdhObjectRelation;
import jp.co.velralio.dip.opt.net.rdh.RdhProperty;
import jp.co.velralio.dip.opt.net.rdh.RdhPropertyInfo;
import jp.co.velralio.dip.opt.net.rdh.RdhQueryTerm;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * serialization/deserializaion のためのマーシャルクラス。 RdhUaSoapEnvelope およびこのクラス内でマッピングされた。
 * 型定義クラスの実装による
 */
public class RdhUaMarshal implements Marshal {

    /**
     * Gates the console trace in readInstance; it starts false and nothing in this class changes
     * it.
     */
    private boolean debug = false;

	/**
	 * ソースを読み込みます。マッピング情報に従って、対応する型の SoapObject を読み込みます
	 * 
	 * @param parser XMLPullparser からソースを読み込み
	 * @param namespace 読み込む物の名前空間
	 * @param name 読み込む物の名前
	 * @param expected なにが要求されているのかを指定
	 *            (PropertyInfo.OBJECT_CLASS など)
	 * @return 読み込まれた値
	 */
	public Object readInstance(XmlPullParser parser, String namespace,
			String name, PropertyInfo expected) throws IOException,
			XmlPullParserException {
        // The trace goes to standard output, not to a logger.
        if (debug) {
            System.out.println("RdhUaMarshal.readInstance()-->namespace="
                    + namespace + " name=" + name);
        }
		// Dispatch goes by element name only. The namespace is passed on but never compared, and a
		// null name throws here. Any name not matched below, for example objectRelation or
		// arrayOfAce, returns null.
		if (name.equals("property")) {
			return new RdhProperty().readInstance(parser, namespace, name,
					expected);
		} else if (name.equals("arrayOfString")) {
			return new RdhArrayOfString().readInstance(parser, namespace, name,
					expected);
		} else if (name.equals("arrayOfProperty")) {
			return new RdhArrayOfProperty().readInstance(parser, namespace,
					name, expected);
		} else if (name.equals("arrayOfArrayOfProperty")) {
			// Same delegation as the other branches, but the result is kept in a variable so that
			// a null read can be traced when debug is on.
			RdhArrayOfArrayOfProperty obj = new RdhArrayOfArrayOfProperty();
			Object ret = obj.readInstance(parser, namespace, name, expected);
            if (null == ret && debug) {
                System.out.println("readInstance arrayOfArrayOfProperty null");
            }
			return ret;
		} else if (name.equals("arrayOfQueryTerm")) {
			return new RdhArrayOfQueryTerm().readInstance(parser, namespace,
					name, expected);
		} else if (name.equals("queryTerm")) {
			return new RdhQueryTerm().readInstance(parser, namespace, name,
					expected);
		} else if (name.equals("ace")) {
			return new RdhAce().readInstance(parser, namespace, name, expected);
		} else {
			return null;
		}
	}

	/**
	 * ソースを書き込みます。与えられたオブジェクトを正しい名前空間、型で書き込みます
	 * 
	 * @param writer doc を書き込むもの。ふつう XmlSerializer がわたされる。
	 * @param obj 書き込むもの
	 */
	public void writeInstance(XmlSerializer writer, Object obj)
			throws IOException {
		// Each test compares the exact runtime class, so a subclass of a listed type matches
		// nothing, and a null obj throws at getClass. The delegate receives obj both as its
		// receiver and as its argument. An object whose class equals none of these constants
		// writes nothing at all.
		if (obj.getClass() == RdhPropertyInfo.RDH_ARRAYOFARRAYOFPROPERTY_CLASS) {
			((RdhArrayOfArrayOfProperty) obj).writeInstance(writer, obj);
		}
		if (obj.getClass() == RdhPropertyInfo.RDH_ARRAYOFPROPERTY_CLASS) {
			((RdhArrayOfProperty) obj).writeInstance(writer, obj);
		}
		if (obj.getClass() == RdhPropertyInfo.RDH_ARRAYOFSTRING_CLASS) {
			((RdhArrayOfString) obj).writeInstance(writer, obj);
		}
		if (obj.getClass() == RdhPropertyInfo.RDH_PROPERTY_CLASS) {
			((RdhProperty) obj).writeInstance(writer, obj);
		}
		if (obj.getClass() == RdhPropertyInfo.RDH_ARRAYOFQUERYTERM_CLASS) {
			((RdhArrayOfQueryTerm) obj).writeInstance(writer, obj);
		}
		if (obj.getClass() == RdhPropertyInfo.RDH_QUERYTERM_CLASS) {
			((RdhQueryTerm) obj).writeInstance(writer, obj);
		}
		if (obj.getClass() == RdhPropertyInfo.RDH_OBJECTRELATION_CLASS) {
			((RdhObjectRelation) obj).writeInstance(writer, obj);
		}
		if (obj.getClass() == RdhPropertyInfo.RDH_ARRAYOFOBJECTRELATION_CLASS) {
			((RdhArrayOfObjectRelation) obj).writeInstance(writer, obj);
		}
		if (obj.getClass() == RdhPropertyInfo.RDH_ARRAYOFACE_CLASS) {
			((RdhArrayOfAce) obj).writeInstance(writer, obj);
		}
	}

	/**
	 * マッピングを生成する。
	 * 
	 * @param envelope
	 *            Envelope に必要なマッピング
	 */
	public void register(SoapSerializationEnvelope envelope) {
		// Binds eight commontypes element names, and below two udirectory names, to their classes
		// with this marshal as the handler, so the envelope routes reading and writing of those
		// types here.
		envelope.addMapping("http://www.velralio.co.jp/xmlns/schema/rdh/commontypes", "arrayOfArrayOfProperty",
				RdhPropertyInfo.RDH_ARRAYOFARRAYOFPROPERTY_CLASS, this);
		envelope.addMapping("http://www.velralio.co.jp/xmlns/schema/rdh/commontypes", "arrayOfProperty",
				RdhPropertyInfo.RDH_ARRAYOFPROPERTY_CLASS, this);
		envelope.addMapping("http://www.velralio.co.jp/xmlns/schema/rdh/commontypes", "arrayOfString",
				RdhPropertyInfo.RDH_ARRAYOFSTRING_CLASS, this);
		envelope.addMapping("http://www.velralio.co.jp/xmlns/schema/rdh/commontypes", "property",
				RdhPropertyInfo.RDH_PROPERTY_CLASS, this);
		envelope.addMapping("http://www.velralio.co.jp/xmlns/schema/rdh/commontypes", "arrayOfQueryTerm",
				RdhPropertyInfo.RDH_ARRAYOFQUERYTERM_CLASS, this);
		envelope.addMapping("http://www.velralio.co.jp/xmlns/schema/rdh/commontypes", "queryTerm",
				RdhPropertyInfo.RDH_QUERYTERM_CLASS, this);
		envelope.addMapping("http://www.velralio.co.jp/xmlns/schema/rdh/commontypes", "objectRelation",
				RdhPropertyInfo.RDH_OBJECTRELATION_CLASS, this);
		envelope.addMapping("http://www.velralio.co.jp/xmlns/schema/rdh/commontypes", "arrayOfObjectRelation",
				RdhPropertyInfo.RDH_ARRAYOFOBJECTRELATION_CLASS, this);
		// ace and arrayOfAce belong to the udirectory schema namespace rather than commontypes.
		envelope.addMapping("http://www.velralio.co.jp/xmlns/schema/rdh/udirectory", "ace",
				RdhPropertyInfo.RDH_ACE_CLASS, this);
		envelope.addMapping("http://www.velralio.co.jp/xmlns/schema/rdh/udirectory", "arrayOfAce",
				RdhPropertyInfo.RDH_ARRAYOFACE_CLASS, this);
	}
}
