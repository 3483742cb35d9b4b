package jp.co.velralio.dip.opt.net.rdh.devicemanagement;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description: Field群を保持する</p>
 */
public class RdhDmManagedObjectHolder {

	/**
	 * フィールドリスト
	 */
	private final List fieldList;

	/**
	 * Field群
	 */
	private final RdhDmManagedObject managedObject;

	/**
	 * コンストラクタ
	 * @param name オブジェクト名
	 * @param objectClass オブジェクトクラス
	 * @param oid オブジェクトOID
	 */
	public RdhDmManagedObjectHolder(final String name, final String objectClass, final String oid) {
		fieldList = new ArrayList();
		managedObject = new RdhDmManagedObject();
		managedObject.name = name;
		managedObject.objectClass = objectClass;
		managedObject.oid = oid;
	}

	/**
	 * フィールドを追加する。
	 * @param name フィールド名
	 * @param value フィールド値
	 * @param type フィールドタイプ
	 */
	public void addField(String name, String value, int type) {
		// Fields keep insertion order, and duplicate names are not checked.
		RdhDmField field = new RdhDmField(name, value, type);
		fieldList.add(field);
	}

	/**
	 * RdhDmManagedObjectタイプに変換し返却する。
	 * @return RdhDmManagedObjectタイプのオブジェクト
	 */
	public RdhDmManagedObject toRdhDmManagedObject() {
		// Every call rebuilds fieldList from all fields added so far and returns the same
		// managedObject. A previously returned reference therefore sees the newer list.
		managedObject.fieldList = new RdhDmArrayOfField((RdhDmField[])fieldList.toArray(new RdhDmField[fieldList.size()]));
		return managedObject;
	}

}
