/*
 * Reads and writes delivery settings through the device management service stub. Each get method
 * finds the object IDs of one object class with getObjects and fetches a capability field list
 * once with getObjectCapability. It then builds setting objects from an object ID, that list and
 * the stub. The ID and capability vectors are cached in instance fields and never refreshed for
 * the life of this object, so changes on the device after the first fetch are not rediscovered.
 * Each set method checks its argument and calls serializeInstance on every setting object it is
 * given.
 */
package jp.co.velralio.dip.devicemanagement;

import java.util.Vector;

import jp.co.velralio.dip.opt.net.rdh.devicemanagement.AclGetObjectCapability;
import jp.co.velralio.dip.opt.net.rdh.devicemanagement.RdhDmField;

/**
 * 送信機能の設定を抽象化して表すクラスです。
 * 
 */
public class Delivery {
    private DeviceManagementServiceStub dss = null;

    /**
     * Object class names passed to getObjects to list the object IDs belonging to each delivery
     * area.
     */
    static final String OBJECT_CLASS_DELIVERY_SERVER = "delivery.Common";
    static final String OBJECT_CLASS_FAX_PORT = "delivery.ByPort";
    static final String OBJECT_CLASS_MAIL = "delivery.mail";
    static final String OBJECT_CLASS_FILE_FOLDER = "delivery.fileFolder";

    /**
     * Fixed object IDs: the server and mail getters only query capabilities when getObjects
     * reports exactly this ID, and getMachineId reads from the third.
     */
    private static final String OBJECT_ID_DELIVERY_SERVER = "121001001";
    private static final String OBJECT_ID_MAIL = "121004001";
    private static final String OBJECT_ID_LOCAL_STORAGE = "102001001";

    /**
     * Package-private caches of object IDs. Null means not fetched yet, or the fetch returned null
     * and will be tried again.
     */
    Vector deliveryServerObjectIds = null;
    Vector faxPortObjectIds = null;
    Vector fileFolderObjectIds = null;
    
    /**
     * Package-private caches of capability field lists. The setting objects built from them all
     * share the same cached vector.
     */
    Vector deliveryServerObjectCap = null;
    Vector faxPortObjectCap = null;
    Vector mailObjectCap = null;
    Vector fileFolderObjectCap = null;

    private String machineId = "";

    protected Delivery(DeviceManagementServiceStub dss) {
        this.dss = dss;
    }

    /**
     * 送信サーバ機能の設定を取得します。DeliveryServerパラメータグループのプロパティに対応します。
     * @return 送信サーバ機能設定
     * @exception {@link DeviceManagementException}
     */
    public DeliveryServerSetting getDeliveryServerSetting() throws DeviceManagementException {
        // The whole discovery runs only while no capability is cached, so a failed attempt is
        // retried on the next call.
        if( null == deliveryServerObjectCap ){
            deliveryServerObjectIds = this.dss.getObjects( Delivery.OBJECT_CLASS_DELIVERY_SERVER ).getReturnValue();
            
            boolean bflg = false;
            if( null != deliveryServerObjectIds ){
                // The loop has no break, so it scans every ID, but the outcome is the same: bflg
                // becomes true if any ID matches.
                for(int cnt = 0; cnt < deliveryServerObjectIds.size(); cnt++ ){
                    String tmpObjectID = deliveryServerObjectIds.get(cnt).toString();
                    if( tmpObjectID.equals( Delivery.OBJECT_ID_DELIVERY_SERVER ) ){
                        bflg = true;
                    }

                }
            }
            // Capabilities are requested only when the fixed server ID exists on the device.
            if(bflg){
                AclGetObjectCapability cap = this.dss.getObjectCapability( Delivery.OBJECT_ID_DELIVERY_SERVER, "ALL" );
                if(null != cap ){
                    deliveryServerObjectCap = cap.getFieldList();
                }
            }
            // Returns null when the ID was missing or no capability came back; nothing is cached
            // in that case.
            if( null == deliveryServerObjectCap){
                return null;
            }
        }
        
        // A new setting object is built on each call, all sharing the one cached capability
        // vector.
        return new DeliveryServerSetting( Delivery.OBJECT_ID_DELIVERY_SERVER, deliveryServerObjectCap , this.dss);
    }

    /**
     * 送信サーバ機能設定を行います。
     * DeliveryServerSettingでプロパティの値を変更した場合、この関数を呼び出して設定を反映してください。
     * 
     * @param setting
     *            設定する送信サーバ設定
     * @exception {@link DeviceManagementException}
     */
    public void setDeliveryServerSetting(DeliveryServerSetting setting) throws DeviceManagementException {
        // Null throws before anything is written; otherwise the object writes itself through
        // serializeInstance.
        if (null == setting) {
            throw new IllegalArgumentException("illegal delivery server setting is specified.");
        } else {
            setting.serializeInstance();
        }
    }

    /**
     * E-mail送信機能の設定を取得します。CommonSettingパラメータグループのプロパティに対応します。
     * @return E-mail送信設定
     * @exception {@link DeviceManagementException}
     */
    public MailSetting getMailSetting() throws DeviceManagementException {
        // Same discovery as the server getter, except that the loop stops at the first matching
        // ID.
        if(null == mailObjectCap ){
            Vector mailObjectIds = this.dss.getObjects( Delivery.OBJECT_CLASS_MAIL ).getReturnValue();

            boolean bflg = false;
            if( null != mailObjectIds ){
                for(int cnt = 0; cnt < mailObjectIds.size(); cnt++ ){
                    String tmpObjectID = mailObjectIds.get(cnt).toString();
                    if( tmpObjectID.equals( Delivery.OBJECT_ID_MAIL ) ){
                        bflg = true;
                        break;
                    }
                }
            }

            if(bflg){
                AclGetObjectCapability cap = this.dss.getObjectCapability( Delivery.OBJECT_ID_MAIL, "ALL" );
                if(null != cap){
                    mailObjectCap = cap.getFieldList();
                }
            }
            // Returns null when the mail ID is missing or its capability could not be fetched; the
            // next call tries again.
            if( null == mailObjectCap){
                return null;
            }
        }

        return new MailSetting( Delivery.OBJECT_ID_MAIL, mailObjectCap , this.dss);
    }

    /**
     * E-mail送信機能設定を変更します。 MailSettingでプロパティの値を変更した場合、この関数を呼び出して設定を反映してください。
     * 
     * @param setting
     *            設定する送信設定
     * @exception {@link DeviceManagementException}
     */
    public void setMailSetting(MailSetting setting) throws DeviceManagementException {
        if (null == setting) {
            throw new IllegalArgumentException("illegal mail setting is specified.");
        }
        // Null is rejected above, so serializeInstance always runs on a real object.
        setting.serializeInstance();
    }
    /**
     * ポートに対応したファクス送信の設定を取得します。DeliveryByPortパラメータグループのプロパティに対応します。 機器に対応するポートがない場合、長さ0の配列が返されます。
     * @return ポートに対応したファクス送信設定の配列
     * @exception {@link DeviceManagementException}
     */
    public FaxPortSetting[] getFaxPortSetting() throws DeviceManagementException {
        // The ID list is fetched once. An empty list is cached and stays empty, but a null result
        // is fetched again next time.
        if(null == faxPortObjectIds){
            faxPortObjectIds = this.dss.getObjects( Delivery.OBJECT_CLASS_FAX_PORT ).getReturnValue();
        }

        Vector tmpVec = new Vector();

        // Capabilities are read only from the first port ID and reused for every port, so all
        // ports are assumed to share one field layout.
        if (null != faxPortObjectIds && 0 != faxPortObjectIds.size()) {
            if( null == faxPortObjectCap ){
                AclGetObjectCapability cap = this.dss.getObjectCapability( faxPortObjectIds.get(0).toString(), "ALL" );
                if(null != cap ){
                    faxPortObjectCap = cap.getFieldList();
                }
            }

            for(int cnt = 0; cnt < faxPortObjectIds.size() ; cnt++ ){
                // This one ID is left out of the result even when it comes first. For example, IDs
                // ["121003001", "X"] give one setting for "X", although the capability was read
                // from "121003001".
                if( !"121003001".equals( faxPortObjectIds.get(cnt).toString() ) ){
                    tmpVec.add( new FaxPortSetting( faxPortObjectIds.get(cnt).toString() , faxPortObjectCap, this.dss ) );
                }
            }

            // If every ID was excluded, this is a zero-length array.
            return (FaxPortSetting[]) tmpVec.toArray( new FaxPortSetting[ tmpVec.size() ] );
        }

        // With no IDs at all, a zero-length array is returned instead of null, as the method
        // comment states.
        return new FaxPortSetting[0];
    }

    /**
     * ポートに対応したファクス送信機能設定を変更します。 FaxPortSettingのプロパティの値を変更した場合、
     * この関数を呼び出して設定を反映してください。 FaxPortSettingはgetFaxPortSettingから取得した
     * 配列をすべて設定してください。getObjectIdsで取得しているオブジェクトID以外のオブジェクトを
     * FaxPortSettingで指定した場合、setFaxPortSettingは失敗します。
     * 
     * @param setting
     *            設定するポートに対応した設定の配列
     * @exception {@link DeviceManagementException}
     */
    public void setFaxPortSetting(FaxPortSetting[] setting) throws DeviceManagementException {
        // Every element is checked before any is serialized, so a null anywhere in the array stops
        // the call before the first write.
        if (null == setting || 0 == setting.length) {
            throw new IllegalArgumentException("illegal fax port setting is specified.");
        }

        for (int i = 0; i < setting.length; i++) {
            if (null == setting[i]) {
                throw new IllegalArgumentException("illegal fax port setting is specified.");
            }
        }
        // Elements are serialized in array order; if one throws, the later elements are not
        // processed.
        for (int i = 0; i < setting.length; i++) {
            setting[i].serializeInstance();
        }
    }

    /**
     * ファイルのフルカラー・１ビット両画像形態ごとのフォルダ送信機能の設定を取得します。
     * 変更後の値を反映させるには、返された配列のプロパティを更新して、setFileFolderSettingを呼んでください。
     * DeliveryByTypeGroup.FolderSettingByFileTypeパラメータグループのプロパティ(CaptureTypes以外)に対応します。
     * @return フォルダ送信機能に関する設定
     * @exception {@link DeviceManagementException}
     */
    public FileFolderSetting[] getFileFolderSetting() throws DeviceManagementException {
        // As with fax ports, a null ID list is fetched again and an empty one stays cached.
        if(null == fileFolderObjectIds){
            fileFolderObjectIds = this.dss.getObjects( Delivery.OBJECT_CLASS_FILE_FOLDER ).getReturnValue();
        }

        Vector tmpVec = new Vector();

        if (null != fileFolderObjectIds && 0 != fileFolderObjectIds.size()) {
            if( null == fileFolderObjectCap ){
                // The capability of the first folder ID is shared by every FileFolderSetting built
                // below.
                AclGetObjectCapability cap = this.dss.getObjectCapability( fileFolderObjectIds.get(0).toString(), "ALL" );
                if(null != cap ){
                    fileFolderObjectCap =  cap.getFieldList();
                }
            }

            // Unlike the fax port getter, no ID is excluded here.
            for(int cnt = 0 ; cnt < fileFolderObjectIds.size() ; cnt++ ){
                tmpVec.add( new FileFolderSetting( fileFolderObjectIds.get(cnt).toString(), fileFolderObjectCap, this.dss ) );
            }
        }
        // With no IDs the vector is empty, so the result is a zero-length array, not null.
        return (FileFolderSetting[])tmpVec.toArray( new FileFolderSetting[tmpVec.size()] );
    }

    /**
     * ファイルの形態(フルカラー・１ビット)ごとのフォルダ送信設定を行います。
     * FileFolderSettingのプロパティの値を変更した場合、
     * この関数を呼び出してください。配列は、APIを呼び出したときに含まれているすべてのFileFolderSettingオブジェクトが必要です。
     * @param setting
     *            設定するファイルの形態ごとの設定
     * @exception {@link DeviceManagementException}
     */
    public void setFileFolderSetting(FileFolderSetting[] setting) throws DeviceManagementException {
        // Null and empty arrays are both rejected before any element is examined.
        if (null == setting || 0 == setting.length) {
            throw new IllegalArgumentException("illegal file folder setting is specified.");
        }

        // All elements are checked first, so a null element means nothing is serialized.
        for (int i = 0; i < setting.length; i++) {
            if (null == setting[i]) {
                throw new IllegalArgumentException("illegal file folder setting is specified.");
            }
        }
        for (int i = 0; i < setting.length; i++) {
            setting[i].serializeInstance();
        }
    }

    /**
     * 機器に対して割り当てられているIDを取得します。
     * MachineConfigurationグループのmachineIdプロパティに対応します。
     * @return ID文字列
     * @exception {@link DeviceManagementException}
     */
    public String getMachineId() throws DeviceManagementException {
        // The machineId field is read from the device on every call and not cached by the
        // discovery logic.
        Vector tmpFields = this.dss.getObject(Delivery.OBJECT_ID_LOCAL_STORAGE, new String[] { "machineId" }).getFieldList();
        if(null != tmpFields){
            for(int cnt = 0; cnt < tmpFields.size(); cnt++ ){
                RdhDmField field = (RdhDmField) tmpFields.get(cnt);
                // Only a field named "machineId" updates the stored value. If none is returned,
                // the previous value is returned instead, which is "" before the first successful
                // read.
                if( "machineId".equals( field.getName() ) ){
                    this.setMachineId( field.getValue() );
                }
            }
        }

        return this.machineId;
    }

    /**
     * Also stores the value that getMachineId returns on later calls where the device gives no
     * machineId field.
     */
    protected void setMachineId(String machineId) {
        this.machineId = machineId;
    }

}
