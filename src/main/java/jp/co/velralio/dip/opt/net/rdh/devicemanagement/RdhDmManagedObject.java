/*
 * Holds a managed object's name, class, oid and field array, and writes them as name, class, oid
 * and fieldList child elements inside whatever element the caller has already opened.
 */
package jp.co.velralio.dip.opt.net.rdh.devicemanagement;

import java.io.IOException;

import org.xmlpull.v1.XmlSerializer;

/**
 * <p>Description: Field群を保持する</p>
 */
public class RdhDmManagedObject {

	/**
	 * オブジェクト名
	 */
	public String name = "";

	/**
	 * オブジェクトクラス
	 */
	public String objectClass = "";

	/**
	 * オブジェクトID
	 */
	public String oid = "";

	/**
	 * Field群
	 */
	public RdhDmArrayOfField fieldList = null;

	/**
	 * 当クラスのシリアライズ処理を行う。
	 * @param serializer シリアライザ
	 * @param instance 当クラスのインスタンス
	 * @throws IOException 入出力例外
	 */
	public void writeInstance(XmlSerializer serializer, Object instance) throws IOException {
		String ns = "";

		RdhDmManagedObject obj = (RdhDmManagedObject)instance;

		serializer.startTag(ns, "name");
		serializer.text(obj.name);
		serializer.endTag(ns, "name");

		// objectClass is written under the element name class.
		serializer.startTag(ns, "class");
		serializer.text(obj.objectClass);
		serializer.endTag(ns, "class");

		serializer.startTag(ns, "oid");
		serializer.text(obj.oid);
		serializer.endTag(ns, "oid");

		serializer.startTag(ns, "fieldList");
		// fieldList must be non-null here; its own writeInstance writes the fields inside the
		// fieldList element, and RdhDmManagedObjectHolder.toRdhDmManagedObject is one place that
		// sets it.
		obj.fieldList.writeInstance(serializer, obj.fieldList);
		serializer.endTag(ns, "fieldList");
	}

}
