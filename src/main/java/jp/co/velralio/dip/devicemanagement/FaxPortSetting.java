/*
 * Represents one fax delivery port of a device and its three boolean options: active, concurrent
 * print and by-code receive only. The constructor picks a port name and FaxPortType from the
 * object id, then loads the current values from the device, asking only for fields that the
 * capability list marks readable. The setters change local fields only. serializeInstance then
 * sends every writable field as a "delivery.ByPort" object update. The inner
 * RdhDmFieldPropForFaxPort builds that field array from the enclosing instance's getters.
 */
package jp.co.velralio.dip.devicemanagement;

import java.util.Vector;

import jp.co.velralio.dip.opt.net.rdh.devicemanagement.AclGetObject;
import jp.co.velralio.dip.opt.net.rdh.devicemanagement.RdhDmArrayOfField;
import jp.co.velralio.dip.opt.net.rdh.devicemanagement.RdhDmField;
import jp.co.velralio.dip.opt.net.rdh.devicemanagement.RdhDmFieldType;
import jp.co.velralio.dip.opt.net.rdh.devicemanagement.RdhDmFieldCapability;
import jp.co.velralio.dip.opt.net.rdh.devicemanagement.RdhDmManagedObject;

public class FaxPortSetting {
    private boolean active = false;
    private boolean concurrentPrintEnabled = false;
    private boolean byCodeReceiveOnlyEnabled = false;

    private String objectId = "";
    private String name = "";
    /**
     * Field capabilities of the port object, each cast to RdhDmFieldCapability. They decide which
     * field names are read and which are written. May be null, in which case no names are
     * collected.
     */
    private Vector capability = null;
    private FaxPortType faxPortType = null;
    private DeviceManagementServiceStub dss = null;

    protected FaxPortSetting(String pobjectId, Vector capabilitie, DeviceManagementServiceStub dss)
            throws DeviceManagementException {
        capability = capabilitie;
        objectId = pobjectId;
        this.dss = dss;

        // Object ids "121003002" to "121003007" map in order to the six port types. Any other id
        // leaves the name empty and the type null, and the values are still loaded.
        if (pobjectId.equals("121003002")) {
            name = "G3-1";
            faxPortType = FaxPortType.G3_1;
        } else if (pobjectId.equals("121003003")) {
            name = "G3-2";
            faxPortType = FaxPortType.G3_2;
        } else if (pobjectId.equals("121003004")) {
            name = "G3-3";
            faxPortType = FaxPortType.G3_3;
        } else if (pobjectId.equals("121003005")) {
            name = "G4";
            faxPortType = FaxPortType.G4;
        } else if (pobjectId.equals("121003006")) {
            name = "mail";
            faxPortType = FaxPortType.MAIL;
        } else if (pobjectId.equals("121003007")) {
            name = "ipfax";
            faxPortType = FaxPortType.IP_FAX;
        }

        // Runs last so that dss and objectId, assigned above, are set before the device is
        // queried.
        deserializeInstance();
    }

    public FaxPortType getFaxPortType() {
        return faxPortType;
    }

    public boolean getByCodeReceiveOnlyEnabled() {
        return byCodeReceiveOnlyEnabled;
    }

    public void setByCodeReceiveOnlyEnabled(boolean byCodeReceiveOnlyEnabled) {
        this.byCodeReceiveOnlyEnabled = byCodeReceiveOnlyEnabled;
    }

    public boolean getConcurrentPrintEnabled() {
        return concurrentPrintEnabled;
    }

    public void setConcurrentPrintEnabled(boolean concurrentPrintEnabled) {
        this.concurrentPrintEnabled = concurrentPrintEnabled;
    }

    public boolean getActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    protected void serializeInstance()
            throws DeviceManagementException {
        RdhDmManagedObject mobj = new RdhDmManagedObject();
        mobj.name = name;
        mobj.objectClass = "delivery.ByPort";
        mobj.oid = objectId;

        String valuetype = null;
        Vector property = new Vector();

        // With a null capability list no field name is collected, so the update carries an empty
        // field array.
        if (null != capability) {
            for (int i = 0; i < capability.size(); i++) {
                RdhDmFieldCapability pfc = (RdhDmFieldCapability) capability.get(i);
                if (pfc.writable) {
                    property.addElement(pfc.name);
                }
            }
        }
        RdhDmFieldPropForFaxPort df = new RdhDmFieldPropForFaxPort(property);
        mobj.fieldList = new RdhDmArrayOfField(df.getField());

        dss.updateObject(mobj);
    }

    private void deserializeInstance()
            throws DeviceManagementException {
        Vector fieldList = null;
        Vector l = new Vector();
        String[] fields = null;

        if (null != capability) {
            for (int i = 0; i < capability.size(); i++) {
                RdhDmFieldCapability pfc = (RdhDmFieldCapability) capability.get(i);
                if (pfc.readable) {
                    l.addElement(pfc.name);
                }
            }
        }

        // The readable names become the request's field list. The reply is matched by name below,
        // so the order of returned fields does not matter.
        fields = (String[]) l.toArray(new String[l.size()]);
        AclGetObject mobj =
                dss.getObject(objectId, fields);

        fieldList = mobj.getFieldList();
        if (null != fieldList) {
            for (int i = 0; i < fieldList.size(); i++) {
                RdhDmField field = (RdhDmField) fieldList.get(i);
                String name = field.getName();
                String val = field.getValue();
                // A field with a null value is skipped and its option keeps its current value,
                // false by default. Values are parsed with Boolean.valueOf, so only "true" in any
                // case gives true. Unrecognised field names are ignored.
                if (null != val) {
                    if ("isActive".equals(name)) {
                        setActive(Boolean.valueOf(field.getValue()).booleanValue());
                    } else if ("concurrentPrint".equals(name)) {
                        setConcurrentPrintEnabled(Boolean.valueOf(field.getValue()).booleanValue());
                    } else if ("byCodeReceiveOnly".equals(name)) {
                        setByCodeReceiveOnlyEnabled(Boolean.valueOf(field.getValue()).booleanValue());
                    }
                }
            }
        }
    }

    /**
     * A non-static inner class, so it reads the enclosing instance's getters. It is built inside
     * serializeInstance, which fixes the values sent at that moment.
     */
    class RdhDmFieldPropForFaxPort {

        private Vector vc = new Vector();

        protected RdhDmFieldPropForFaxPort(Vector property) {
            String fieldName = "";
            // Each known writable name yields one boolean field. For example, names ["isActive",
            // "other"] with active set to true produce a single field, isActive="true". Names it
            // does not know are dropped.
            for (int i = 0; i < property.size(); i++) {
                fieldName = (String) property.get(i);

                if ("isActive".equals(fieldName)) {
                    vc.add(new RdhDmField("isActive", String.valueOf(getActive()), RdhDmFieldType.DM_FIELD_BOOLEAN));
                } else if ("concurrentPrint".equals(fieldName)) {
                    vc.add(new RdhDmField("concurrentPrint", String.valueOf(getConcurrentPrintEnabled()), RdhDmFieldType.DM_FIELD_BOOLEAN));
                } else if ("byCodeReceiveOnly".equals(fieldName)) {
                    vc.add(new RdhDmField("byCodeReceiveOnly", String.valueOf(getByCodeReceiveOnlyEnabled()), RdhDmFieldType.DM_FIELD_BOOLEAN));
                }
            }
        }

        RdhDmField[] getField() {
            return (RdhDmField[]) vc.toArray(new RdhDmField[vc.size()]);
        }
    }

    /**
     * Constants for the six ports. toString returns the same label that the constructor assigns as
     * the port name, e.g. "ipfax" for IP_FAX.
     */
    public static class FaxPortType {

        private String faxPortType = "";

        public static final FaxPortType G3_1 = new FaxPortType("G3-1");
        public static final FaxPortType G3_2 = new FaxPortType("G3-2");
        public static final FaxPortType G3_3 = new FaxPortType("G3-3");
        public static final FaxPortType G4 = new FaxPortType("G4");
        public static final FaxPortType MAIL = new FaxPortType("mail");
        public static final FaxPortType IP_FAX = new FaxPortType("ipfax");

        private FaxPortType(String type) {
            faxPortType = type;
        }

        public String toString() {
            return faxPortType;
        }
    }
}
