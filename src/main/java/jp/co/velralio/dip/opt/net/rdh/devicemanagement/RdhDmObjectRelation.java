package jp.co.velralio.dip.opt.net.rdh.devicemanagement;

/**
 * <p>Description: 親子紐付け関係</p>
 */
public class RdhDmObjectRelation {

	/**
	 * ObjectRelationクラス
	 */
	public String objectRelationClass = "";

	/**
	 * 親ID
	 */
	public String parentObjectId = "";

	/**
	 * 子ID
	 */
	public String childObjectId = "";

}
