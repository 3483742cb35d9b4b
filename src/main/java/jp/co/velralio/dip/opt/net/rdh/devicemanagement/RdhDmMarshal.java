/*
 * Acts as the single Marshal for the device-management SOAP types. register binds seven XML type
 * names to Java classes, with this object as their handler. readInstance picks a reader by element
 * name, and writeInstance picks a writer by the instance's exact runtime class. The reading and
 * writing are done by methods on the data classes themselves, so this class only dispatches.
 */
package jp.co.velralio.dip.opt.net.rdh.devicemanagement;

import java.io.IOException;

import jp.co.velralio.dip.ksoap2.serialization.Marshal;
import jp.co.velralio.dip.ksoap2.serialization.PropertyInfo;
import jp.co.velralio.dip.ksoap2.serialization.SoapSerializationEnvelope;
import jp.co.velralio.dip.opt.net.rdh.RdhArrayOfProperty;
import jp.co.velralio.dip.opt.net.rdh.RdhArrayOfString;
import jp.co.velralio.dip.opt.net.rdh.RdhProperty;
import jp.co.velralio.dip.opt.net.rdh.RdhPropertyInfo;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * <p>Description: Marshal実装クラス</p>
 */
public class RdhDmMarshal implements Marshal {

	/**
	 * When true, readInstance prints trace lines to standard output.
	 */
	private boolean debug = false;

	/**
	 * デシリアライズ処理を行う。
	 * @param parser パーサ
	 * @param namespace 名前空間
	 * @param name 名前
	 * @param expected PropertyInfoクラス
	 * @return 生成されたインスタンス
	 * @throws IOException 入出力例外
	 * @throws XmlPullParserException XMLパース例外
	 */
	public Object readInstance(XmlPullParser parser, String namespace, String name, PropertyInfo expected) throws IOException, XmlPullParserException {

		// Returned as is for any name other than the four handled below, so callers get a bare
		// Object rather than null.
		Object instance = new Object();

		if(debug) System.out.println("start tag");

		// Matching is on the name argument and is case-sensitive. Each branch builds a fresh
		// object and returns whatever its readInstance yields, which for fieldCapability is null
		// when the parser is not on an item tag.
		if(name.equals("property")) {
			return new RdhProperty().readInstance(parser, namespace, name, expected);
		} else if(name.equals("arrayOfString")) {
			return new RdhArrayOfString().readInstance(parser, namespace, name, expected);
		} else if(name.equals("field")) {
			return new RdhDmField().readInstance(parser, namespace, name, expected);
		} else if(name.equals("fieldCapability")) {
			return new RdhDmFieldCapability().readInstance(parser, namespace, name, expected);
		}

		if(debug) System.out.println("end tag");

		return instance;
	}

	/**
	 * シリアライズ処理を行う。
	 * @param serializer シリアライザ
	 * @param instance 自分のクラスのインスタンス
	 * @throws IOException 入出力例外
	 */
	public void writeInstance(XmlSerializer serializer, Object instance) throws IOException {
		// Comparisons use exact class equality, so an instance of a subclass of a listed type
		// matches no branch and nothing is written.
		if(instance.getClass() == RdhPropertyInfo.RDH_ARRAYOFPROPERTY_CLASS) {
			((RdhArrayOfProperty)instance).writeInstance(serializer, instance);
		}
		if(instance.getClass() == RdhPropertyInfo.RDH_PROPERTY_CLASS) {
			((RdhProperty)instance).writeInstance(serializer, instance);
		}
		if(instance.getClass() == RdhPropertyInfo.RDH_ARRAYOFSTRING_CLASS) {
			((RdhArrayOfString)instance).writeInstance(serializer, instance);
		}
		// The three device-management branches rely on the Class constants held in
		// RdhDmPropertyInfo.
		if(instance.getClass() == RdhDmPropertyInfo.RDHDM_ARRAYOFFIELD_CLASS) {
			((RdhDmArrayOfField)instance).writeInstance(serializer, instance);
		}
		if(instance.getClass() == RdhDmPropertyInfo.RDHDM_FIELD_CLASS) {
			((RdhDmField)instance).writeInstance(serializer, instance);
		}
		if(instance.getClass() == RdhDmPropertyInfo.RDHDM_MANAGEDOBJECT_CLASS) {
			((RdhDmManagedObject)instance).writeInstance(serializer, instance);
		}
	}

	/**
	 * 引数のSOAPシリアライズ用のエンべロープオブジェクトに対してこのMarshal実装を対応付けする。
	 * @param envelope 引数のSOAPシリアライズ用のエンべロープオブジェクト
	 */
	public void register(SoapSerializationEnvelope envelope) {
		// The first three mappings use the common-types schema namespace and the last four use
		// RdhDmPropertyInfo.DEVM; each registers a namespace and type name against a class, with
		// this object as its marshal.
		envelope.addMapping("http://www.velralio.co.jp/xmlns/schema/rdh/commontypes", "arrayOfProperty", RdhPropertyInfo.RDH_ARRAYOFPROPERTY_CLASS, this);
		envelope.addMapping("http://www.velralio.co.jp/xmlns/schema/rdh/commontypes", "property",        RdhPropertyInfo.RDH_PROPERTY_CLASS,        this);
		envelope.addMapping("http://www.velralio.co.jp/xmlns/schema/rdh/commontypes", "arrayOfString",   RdhPropertyInfo.RDH_ARRAYOFSTRING_CLASS,   this);
		envelope.addMapping(RdhDmPropertyInfo.DEVM, "arrayOfField",                RdhDmPropertyInfo.RDHDM_ARRAYOFFIELD_CLASS,                this);
		envelope.addMapping(RdhDmPropertyInfo.DEVM, "field",                       RdhDmPropertyInfo.RDHDM_FIELD_CLASS,                       this);
		envelope.addMapping(RdhDmPropertyInfo.DEVM, "managedObject",               RdhDmPropertyInfo.RDHDM_MANAGEDOBJECT_CLASS,               this);
		envelope.addMapping(RdhDmPropertyInfo.DEVM, "fieldCapability",             RdhDmPropertyInfo.RDHDM_FIELDCAPABILITY_CLASS,             this);
	}

}
