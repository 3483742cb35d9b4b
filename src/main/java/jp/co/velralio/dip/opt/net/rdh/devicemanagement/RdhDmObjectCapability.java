package jp.co.velralio.dip.opt.net.rdh.devicemanagement;

/**
 * <p>Description: ObjectCapability</p>
 */
public class RdhDmObjectCapability {

    /**
     * オブジェクト名
     */
    public String name = "";

    /**
     * オブジェクトクラス
     */
    public String objectClass = "";

    /**
     * 説明
     */
    public String description = "";

    /**
     * Field群
     */
    public RdhDmArrayOfFieldCapability fieldList = null;

    /**
     * Operation群
     */
    public RdhDmArrayOfOperationCapability operationList = null;
}
