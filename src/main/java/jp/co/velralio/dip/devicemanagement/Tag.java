package jp.co.velralio.dip.devicemanagement;

import java.util.Vector;

/**
 * Represents the tag entry and provides a interface which gives a device manager an ability to
 * modify the label of the tag and to retrieve users and groups which has the corresponding tag.
 * 
 * @draft_jp 本クラスはタグインスタンスを表し、タグのラベル変更、及び関連するユーザやグループの検索機能を提供します。
 */
public class Tag {

    // Error code.
    private static final String SOAP_UDIRECTORY_BAD_OFFSET = "2809";

    /**
     * id and uss are fixed at construction. label stays null until setLabel or modifyLabel assigns
     * it.
     */
    private String id = "";
    private TagSet parent = null;
    private String label;
    private UdirectoryServiceStub uss = null;

    // /////////////////////////////////////////////////////////////////////////
    //   
    //   ** Constractors **
    //
    /*
     * @param id the identifier of this [tag]
     * @param parent the parent of this [tag]
     * @param uss udirectoryServiceStub instance
     * @draft_jp 引数文字列をもとにタグインスタンスを生成します。
     */
    protected Tag(String id, TagSet parent, UdirectoryServiceStub uss) {
        this.id = id;
        this.parent = parent;
        this.uss = uss;
    }

    /**
     * Returns the identifier of this [tag].
     * 
     * @return the identifier of this [tag].
     * @draft_jp タグIDを返します。
     */
    protected String getId() {
        return id;
    }

    /**
     * Returns the parent of this [tag].
     * 
     * @return the parent of this [tag].
     * @draft_jp 当該タグ親[tag_set]を返します。
     */
    protected TagSet getParent() {
        return parent;
    }

    /**
     * Returns the label of this [tag].
     * 
     * @return the label of this [tag].
     * @draft_jp ユーザから見えるタグ名を返します。
     */
    public String getLabel() {
        return label;
    }

    /*
     * @draft_jp ユーザから見えるタグ名をセットします。
     */
    protected void setLabel(String label) {
        this.label = label;
    }

    /**
     * Sets new label to this tag.
     * 
     * @param label the new label for this tag.
     * @throws DeviceManagementException an error occurred in the device manegment service.
     * @draft_jp タグ名を変更してサーバ上のLDAPに反映させます。
     */
    public void modifyLabel(String label) throws DeviceManagementException {
        // Null and empty labels are rejected before the tag set is asked, so they fail the same
        // way whether or not the set is customizable.
        if (null == label || "".equals(label))
            throw new IllegalArgumentException("illegal tag label is specified.");

        String previousLabel = this.label;
        // parent must be non-null here. Labels change only for tags whose set is customizable.
        if (parent.isCustomizable()) {
            try {
                // The new label is stored before the call because the stub receives this tag. On a
                // service error the old label is put back, so a failed call leaves the object
                // unchanged.
                this.label = label;
                uss.setTagProperty(this);
            } catch (DeviceManagementException dme) {
                this.label = previousLabel;
                throw dme;
            }
        } else {
            throw new IllegalArgumentException("label is not editable.");
        }

        return;
    }

    /**
     * Returns the user entry count of this tag.
     * 
     * @return the user entry count of this tag.
     * @throws DeviceManagementException an error occurred in the device manegment service.
     * @draft_jp 当該タグのユーザの実体数を返します。
     */
    public int getUserCount() throws DeviceManagementException {
        String fields[] = { "entryId" };
        String type = "tagEntry";
        // This matches entries carrying this tag; for example, id "7" gives filter "tag:7". The
        // attribute pair counts users only, skipping groups and built-in entries.
        String filter = "tag:" + id;
        QueryByAttr queryAttrs[] = { QueryByAttr.NOTGROUP, QueryByAttr.NOTBUILTIN };

        int count = 0;

        try {
            count = uss.getEntryCount(fields, type, filter, queryAttrs);
        } catch (DeviceManagementException dme) {
            // Internal code 2819 is rewritten to error code 1 before the exception is rethrown.
            // Any other code passes through unchanged.
            if (dme.getInternalErrorCode().equals("2819")) {
                dme.setErrorCode(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR);
            }
            throw dme;
        }

        return count;
    }

    /**
     * Returns the group entry count of this tag.
     * 
     * @return the group entry count of this tag.
     * @throws DeviceManagementException an error occurred in the device manegment service.
     * @draft_jp 当該タグのグループの実体数を返します。
     */
    public int getGroupCount() throws DeviceManagementException {
        String fields[] = { "entryId" };
        String type = "tagEntry";
        String filter = "tag:" + id;
        // This is the same query as getUserCount, but GROUP replaces NOTGROUP so only groups are
        // counted.
        QueryByAttr queryAttrs[] = { QueryByAttr.GROUP, QueryByAttr.NOTBUILTIN };

        int count = 0;

        try {
            count = uss.getEntryCount(fields, type, filter, queryAttrs);
        } catch (DeviceManagementException dme) {
            if (dme.getInternalErrorCode().equals("2819")) {
                dme.setErrorCode(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR);
            }
            throw dme;
        }

        return count;
    }

    /**
     * Returns users with this tag in the offset-th and lower.
     * 
     * @return the array of the users with this tag.
     * @param offset the first index of search result
     * @param count the size of search result
     * @throws DeviceManagementException an error occurred in the device manegment service.
     * @draft_jp 引数で指定した範囲の当該タグを持つユーザを返します。
     */
    public UserEntry[] getUsers(int offset, int count) throws DeviceManagementException {
        // Offset and count are checked against the capability before any query is sent.
        LocalDirectoryUtil.checkOffsetCount(offset, count, uss.getCapability());

        String fields[] = { "entryId" };
        String type = "tagEntry";
        String filter = "tag:" + id;
        QueryByAttr queryAttrs[] = { QueryByAttr.NOTGROUP, QueryByAttr.NOTBUILTIN };
        Vector vr = null;
        UserEntry[] entries = null;

        try {
            // The stub takes count before offset, the reverse of this method's parameters.
            vr = uss.getEntryIds(fields, type, filter, queryAttrs, count, offset);
            // An empty id list returns an empty array without a second call for properties.
            if (0 == vr.size())
                return new UserEntry[0];
            // With an administrator logged in, properties are read with the OWNER_GROUP ACL
            // filter, otherwise with ALL.
            entries =
                uss.getUsersProperties((String[]) vr.toArray(new String[vr.size()]),
                    uss.getCapability().isAdminLoginned() ? QueryByAcl.OWNER_GROUP : QueryByAcl.ALL);

        } catch (DeviceManagementException dme) {
            // A bad-offset error yields an empty array, so paging past the end ends without an
            // exception. The check runs before the 2819 mapping.
            if (SOAP_UDIRECTORY_BAD_OFFSET.equals(dme.getInternalErrorCode())) {
                return new UserEntry[0];
            }
            if (dme.getInternalErrorCode().equals("2819")) {
                dme.setErrorCode(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR);
            }
            throw dme;
        }

        return entries;
    }

    /**
     * Returns groups with this tag in the offset-th and lower.
     * 
     * @return the array of group entries with this tag.
     * @throws DeviceManagementException an error occurred in the device manegment service.
     * @draft_jp 引数で指定した範囲の当該タグを持つグループを返します。
     */
    public GroupEntry[] getGroups(int offset, int count) throws DeviceManagementException {
        LocalDirectoryUtil.checkOffsetCount(offset, count, uss.getCapability());

        String fields[] = { "entryId" };
        String type = "tagEntry";
        String filter = "tag:" + id;
        // This is the same as getUsers but for groups: GROUP replaces NOTGROUP, and group
        // properties are fetched.
        QueryByAttr queryAttrs[] = { QueryByAttr.GROUP, QueryByAttr.NOTBUILTIN };
        Vector vr = null;
        GroupEntry[] entries = null;

        try {
            vr = uss.getEntryIds(fields, type, filter, queryAttrs, count, offset);
            if (0 == vr.size())
                return new GroupEntry[0];
            entries =
                uss.getGroupsProperties((String[]) vr.toArray(new String[vr.size()]),
                    uss.getCapability().isAdminLoginned() ? QueryByAcl.OWNER_GROUP : QueryByAcl.ALL);

        } catch (DeviceManagementException dme) {
            if (SOAP_UDIRECTORY_BAD_OFFSET.equals(dme.getInternalErrorCode())) {
                return new GroupEntry[0];
            }
            if (dme.getInternalErrorCode().equals("2819")) {
                dme.setErrorCode(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR);
            }
            throw dme;
        }

        return entries;
    }

}
