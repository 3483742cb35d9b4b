/*
 * Represents one file-folder delivery target of a device (SMB, FTP or NCP, chosen by object id)
 * with its login user name and password. The constructor fixes the name and type from the id, then
 * loads the current user name from the device, requesting every field in the capability list. The
 * setters change local state only. serializeInstance then writes the writable fields as a
 * "delivery.fileFolder" object update. The password is never read from the device, so it is sent
 * only after setPassword has been called on this instance.
 */
package jp.co.velralio.dip.devicemanagement;

import java.util.Vector;

import jp.co.velralio.dip.opt.net.rdh.devicemanagement.AclGetObject;
import jp.co.velralio.dip.opt.net.rdh.devicemanagement.RdhDmArrayOfField;
import jp.co.velralio.dip.opt.net.rdh.devicemanagement.RdhDmField;
import jp.co.velralio.dip.opt.net.rdh.devicemanagement.RdhDmFieldType;
import jp.co.velralio.dip.opt.net.rdh.devicemanagement.RdhDmFieldCapability;
import jp.co.velralio.dip.opt.net.rdh.devicemanagement.RdhDmManagedObject;

public class FileFolderSetting {
    private String userName = "";
    /**
     * Stays null until setPassword is called, and while it is null the password field is left out
     * of updates.
     */
    private String password = null;

    private FileFolderType fileFolderType = null;
    private String objectId = "";
    private String name = "";
    private Vector capability = null;
    private final static String DELIVERY_SMB = "121005001";
    private final static String DELIVERY_FTP = "121005002";
    private final static String DELIVERY_NCP = "121005003";
    private DeviceManagementServiceStub dss = null;

    protected FileFolderSetting(String pobjectId, Vector capabilitie, DeviceManagementServiceStub dss)
            throws DeviceManagementException {
        capability = capabilitie;
        objectId = pobjectId;
        this.dss = dss;

        // Any id other than the three constants leaves the name empty and the type null, while the
        // user name is still read.
        if (pobjectId.equals(DELIVERY_SMB)) {
            name = "deliverySmbFileFolder";
            fileFolderType = FileFolderType.SMB;
        } else if (pobjectId.equals(DELIVERY_FTP)) {
            name = "deliveryFtpFileFolder";
            fileFolderType = FileFolderType.FTP;
        } else if (pobjectId.equals(DELIVERY_NCP)) {
            name = "deliveryNcpFileFolder";
            fileFolderType = FileFolderType.NCP;
        }
        deserializeInstance();
    }

    public FileFolderType getFileFolderType() {
        return fileFolderType;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        if (null == userName) {
            throw new IllegalArgumentException("illegal parameter is specified.");
        }
        this.userName = userName;
    }

    protected String getPassword() {
        return password;
    }

    /**
     * Stores the value returned by GWUtil.getBase64EncodeForGW, so getPassword and the update
     * carry that encoded form rather than the argument as given.
     */
    public void setPassword(String password) {
        if (null == password) {
            throw new IllegalArgumentException("illegal parameter is specified.");
        }
        this.password = GWUtil.getBase64EncodeForGW(password);
    }

    private void deserializeInstance()
            throws DeviceManagementException {
        String[] fields = null;
        Vector l = new Vector();
        Vector fieldList = null;

        // Every capability name is requested, whether or not it is marked readable. capability
        // must not be null here.
        for (int i = 0; i < capability.size(); i++) {
            RdhDmFieldCapability pfc = (RdhDmFieldCapability) capability.get(i);
            l.addElement(pfc.name);
        }

        fields = (String[]) l.toArray(new String[l.size()]);
        AclGetObject mobj =
                dss.getObject(objectId, fields);

        fieldList = mobj.getFieldList();
        if (null != fieldList) {
            for (int i = 0; i < fieldList.size(); i++) {
                RdhDmField field = (RdhDmField) fieldList.get(i);
                String value = field.getValue();
                // Only "userName" is taken from the reply. A null value is skipped, which keeps
                // the initial empty string, since setUserName would reject null.
                if (null != value) {
                    String key = field.getName();
                    if ("userName".equals(key)) {
                        setUserName(field.getValue());
                    }
                }
            }
        }
    }

    protected void serializeInstance()
            throws DeviceManagementException {
        RdhDmManagedObject mobj = new RdhDmManagedObject();
        mobj.name = name;
        mobj.objectClass = "delivery.fileFolder";
        mobj.oid = objectId;

        String valuetype = null;
        Vector property = new Vector();

        // Only names marked writable are passed on, so a capability that is readable but not
        // writable is never sent.
        for (int i = 0; i < this.capability.size(); i++) {
            RdhDmFieldCapability pfc = (RdhDmFieldCapability) capability.get(i);
            if (pfc.writable) {
                property.addElement(pfc.name);
            }
        }
        RdhDmFieldPropForFileFolder df = new RdhDmFieldPropForFileFolder(property, this);
        mobj.fieldList = new RdhDmArrayOfField(df.getField());
        dss.updateObject(mobj);
    }

    /**
     * Identity-only constants with no label or toString override, so they are told apart with ==.
     */
    public static class FileFolderType {
        public static final FileFolderType SMB = new FileFolderType();
        public static final FileFolderType FTP = new FileFolderType();
        public static final FileFolderType NCP = new FileFolderType();

        private FileFolderType() {
        }
    }

    /**
     * A static nested class, so it takes the setting as a parameter and reads its getters once,
     * when it is constructed.
     */
    protected static class RdhDmFieldPropForFileFolder {
        private Vector vc = new Vector();

        protected RdhDmFieldPropForFileFolder(Vector property, FileFolderSetting fileFolderSetting) {
            String fieldName = "";

            // Each writable name adds at most one field. For example, with writable names
            // ["userName", "passWord"] and setPassword("x") already called, the array holds
            // userName plus the encoded password as a password-typed field. Without a set
            // password, only userName is sent.
            for (int i = 0; i < property.size(); i++) {
                fieldName = (String) property.get(i);
                if ("userName".equals(fieldName)) {
                    vc.add(new RdhDmField("userName", fileFolderSetting.getUserName(), RdhDmFieldType.DM_FIELD_STRING));
                }

                // Write Only
                if (null != fileFolderSetting.getPassword() && "passWord".equals(fieldName)) {
                    vc.add(new RdhDmField("passWord", fileFolderSetting.getPassword(), RdhDmFieldType.DM_FIELD_PASSWORD));
                }
            }
        }

        protected RdhDmField[] getField() {
            return (RdhDmField[]) vc.toArray(new RdhDmField[vc.size()]);
        }
    }
}
