/*
 * Provides the Class objects of the device-management types and their schema namespace DEVM, which
 * RdhDmMarshal uses to register mappings and to match instances when writing.
 */
package jp.co.velralio.dip.opt.net.rdh.devicemanagement;

import jp.co.velralio.dip.ksoap2.serialization.PropertyInfo;

/**
 * <p>Description: DeviceManagementエリアのアップキャストを提供する</p>
 */

public class RdhDmPropertyInfo extends PropertyInfo {

	/**
	 * 名前空間
	 */
    public static final String DEVM = "http://www.velralio.co.jp/xmlns/schema/rdh/devicemanagement";

    /**
     * Each constant is obtained by building one throwaway instance when this class is initialised,
     * so those constructors run at that point; the value equals the class literal.
     */
    public static final Class RDHDM_FIELD_CLASS = new RdhDmField().getClass();

    public static final Class RDHDM_ARRAYOFFIELD_CLASS = new RdhDmArrayOfField().getClass();

    public static final Class RDHDM_FIELDCAPABILITY_CLASS = new RdhDmFieldCapability().getClass();

    public static final Class RDHDM_FIELDTYPE_CLASS = new RdhDmFieldType().getClass();

    public static final Class RDHDM_MANAGEDOBJECT_CLASS = new RdhDmManagedObject().getClass();

    public static final Class RDHDM_OBJECTCAPABILITY_CLASS = new RdhDmObjectCapability().getClass();

    public static final Class RDHDM_OBJECTRELATION_CLASS = new RdhDmObjectRelation().getClass();

    public static final Class RDHDM_OPERATIONCAPABILITY_CLASS = new RdhDmOperationCapability().getClass();
}
