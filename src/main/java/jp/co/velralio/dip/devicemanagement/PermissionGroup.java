/*
 * Models one access-control permission group, identified by its number and stored on the device as
 * a "usageControl.groupRestrict" object. The constructor fetches that object's fields and, for
 * each function number, builds three maps: the field names to scan, their "ON"/"OFF" values, and a
 * table from permission level to field name. getPermission and setPermission translate between a
 * level and those values only in memory. updatePermissionGroup must be called to send them, and
 * for every group except group 1 it also sends the group name. setGroupName first checks the names
 * of the other groups on the device.
 */
package jp.co.velralio.dip.devicemanagement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.TreeMap;
import java.util.Vector;

import jp.co.velralio.dip.opt.net.rdh.devicemanagement.RdhDmField;
import jp.co.velralio.dip.opt.net.rdh.devicemanagement.RdhDmFieldType;

public class PermissionGroup {
    public static final int GROUP_DEFAULT_NUMBER = 1;
    public static final int GROUP_NUMBER_MAX = 10;
    /**
     * Levels are numbered from 1 (all) to 7 (none); levels 2 to 6 match the copy names below in
     * array order.
     */
    public static final int PERMISSION_ALL = 1;
    public static final int PERMISSION_FULL_COLOR = 2;
    public static final int PERMISSION_AUTO_COLOR_SELECT = 3;
    public static final int PERMISSION_TWIN_COLOR = 4;
    public static final int PERMISSION_MONO_COLOR = 5;
    public static final int PERMISSION_MONOCHRO = 6;
    public static final int PERMISSION_NONE = 7;
    /**
     * Array order matters: setPermission writes "OFF" from the chosen name to the end of the
     * array, and getPermission reports the first "OFF" name it finds.
     */
    private static final String[] copyNameList = new String[]{"copyFull", "copyAcs", "copyTwin", "copyMono", "copyBlack"};
    private static final String[] printNameList = new String[]{"printerFull", "printerBlack"};
    private static final String[] docServerNameList = new String[]{"localStorage"};
    private static final String[] faxNameList = new String[]{"faxSend"};
    private static final String[] scanNameList = new String[]{"scannerBlack"};
    private static final String[] extApplication1NameList = new String[]{"sdkApplication01"};
    private static final String[] extApplication2NameList = new String[]{"sdkApplication02"};
    private static final String[] extApplication3NameList = new String[]{"sdkApplication03"};
    private DeviceManagementServiceStub dss = null;
    /**
     * Maps a function number to its field name and value as read from the device; a function gets
     * an entry only when at least one of its names was reported.
     */
    private Map functionMap = new HashMap();
    /**
     * Maps a function number to one of the name arrays above.
     */
    private Map nameListMap = new HashMap();
    /**
     * Maps a function number to a TreeMap from level to field name, in which level 7 maps to "".
     */
    private Map levelMap = new HashMap();
    private int permissionGroupNumber = 0;
    private String permissionGroupName = "";
    private String objectId = null;

    protected PermissionGroup(int permissionGroupNumber, DeviceManagementServiceStub dss) throws DeviceManagementException {
        this.dss = dss;
        this.permissionGroupNumber = permissionGroupNumber;
        // All state is loaded here, so construction makes remote calls and can throw.
        this.makePermissionInfo();
    }

    public String getGroupName() {
        return this.permissionGroupName;
    }

    public void setGroupName(String permissionGroupName) throws DeviceManagementException {
        // Group 1 keeps its name. Any other group rejects null, or a name that another group
        // already uses.
        if(this.permissionGroupNumber != 1) {
            if(null == permissionGroupName) {
                throw new IllegalArgumentException("illegal parameter is specified.");
            } else if(this.isGroupName(permissionGroupName)) {
                throw new IllegalArgumentException("duplicated group name is specified.");
            } else {
                this.permissionGroupName = permissionGroupName;
            }
        } else {
            throw new IllegalArgumentException("default group name is set.");
        }
    }

    /**
     * Scans the function's names in array order and reports the level of the first name whose
     * value is "OFF". For example, copy values ON, ON, OFF, OFF, OFF give "copyTwin", which is
     * level 4. No "OFF" value, no stored values, or a function number with no entry all give 7.
     */
    public int getPermission(int function) {
    	this.checkFunction(function);
        int permission = 0;
        Map functionValues = (Map)this.functionMap.get(new Integer(function));
        String val;
        if(functionValues != null) {
            String[] names = (String[])this.nameListMap.get(new Integer(function));
            for(int nameIndex = 0; nameIndex < names.length; ++nameIndex) {
                val = (String)functionValues.get(names[nameIndex]);
                if(val != null && val.equals("OFF")) {
                    // The level comes from getGroupLevel, so the name stored under level 1 reports
                    // 1 rather than its own level.
                    permission = this.getGroupLevel(function, names[nameIndex]);
                    break;
                }
            }
        }

        if(permission == 0) {
            permission = 7;
        }

        return permission;
    }

    /**
     * Does nothing when the level is not in the function's level table. Otherwise writes "ON" to
     * each stored name up to the level's name, then "OFF" from that name to the end: copy level 3
     * gives copyFull ON and the other four OFF. Level 7 maps to "", which matches no name, so
     * every name becomes "ON".
     */
    public void setPermission(int function, int level) {
        if(this.isPermissionSupported(function, level)) {
            String value = "ON";
            String[] names = (String[])this.nameListMap.get(new Integer(function));
            Map functionValues = (Map)this.functionMap.get(new Integer(function));
            String levelName = (String)((Map)this.levelMap.get(new Integer(function))).get(new Integer(level));
            for(int nameIndex = 0; nameIndex < names.length; ++nameIndex) {
                // Names the device did not report are skipped, so no new fields are created.
                if(functionValues.containsKey(names[nameIndex])) {
                    if(levelName != null && levelName.equals(names[nameIndex])) {
                        value = "OFF";
                    }

                    functionValues.put(names[nameIndex], value);
                }
            }

            this.functionMap.put(new Integer(function), functionValues);
        }

    }

    /**
     * For copy and print, the supported levels are those of the reported names plus 1 and 7; other
     * functions support only 1 and 7. An unknown function number gives false.
     */
    public boolean isPermissionSupported(int function, int level) {
    	this.checkFunction(function);
        Map levels = (Map)this.levelMap.get(new Integer(function));
        return levels != null ? levels.containsKey(new Integer(level)):false;
    }

    /**
     * Nothing is sent when the list is empty. Group 1's name is never sent, because setGroupName
     * refuses to change it.
     */
    protected void updatePermissionGroup() throws DeviceManagementException {
        List list = this.makeFieldList();
        if(this.permissionGroupNumber != 1) {
            this.addPermissionGroupNameToFieldList(list);
        }

        if(list.size() != 0) {
            this.dss.updateObjectFieldListForAccessControl("usageControl.groupRestrict", this.objectId, list);
        }

    }

    /**
     * Produces one enum field for each stored name and value, going through the functions in
     * number order; within a function the order follows HashMap iteration.
     */
    private List makeFieldList() {
        ArrayList list = new ArrayList();

        for(int function = 1; function <= AccessControl.FUNCTION_MAX_NUMBER; ++function) {
            Map functionValues = (Map)this.functionMap.get(new Integer(function));
            if(functionValues != null) {
                Iterator entryIterator = functionValues.entrySet().iterator();

                while(entryIterator.hasNext()) {
                    Entry entry = (Entry)entryIterator.next();
                    String key = (String)entry.getKey();
                    String value = (String)entry.getValue();
                    RdhDmField field = new RdhDmField();
                    field.setName(key);
                    field.setValue(value);
                    field.setType(RdhDmFieldType.DM_FIELD_ENUM);
                    list.add(field);
                }
            }
        }

        return list;
    }

    private String makeObjectId(int groupNumber) {
        // Builds a nine-character object id: group 3 becomes "110003003", and group 10 becomes
        // "110003010".
        return groupNumber < 10 ? new StringBuffer().append("11000300").append(groupNumber).toString() : new StringBuffer().append("1100030").append(groupNumber).toString();
    }

    /**
     * Reads the groupName of every other group from 1 to GROUP_NUMBER_MAX with one getObject call
     * each, and reports whether any of them equals name. The group's own id is skipped, so keeping
     * its current name is allowed.
     */
    private boolean isGroupName(String name) throws DeviceManagementException {
        for(int groupNumber = 1; groupNumber <= GROUP_NUMBER_MAX; ++groupNumber) {
            String groupObjectId = this.makeObjectId(groupNumber);
            if(!this.objectId.equals(groupObjectId)) {
                String[] fieldNames = new String[]{"groupName"};
                Vector fieldList = this.dss.getObject(groupObjectId, fieldNames).getFieldList();
                if(fieldList != null && name.equals(this.pickUpPermissionGroupName(fieldList))) {
                    return true;
                }
            }
        }

        return false;
    }

    private void checkFunction(int function) {
        // Only non-positive numbers are rejected; a larger unknown number falls through to empty
        // lookups.
        if(function <= 0) {
            throw new IllegalArgumentException("illegal function type is specified.");
        }
    }

    private void makePermissionInfo() throws DeviceManagementException {
        this.objectId = this.makeObjectId(this.permissionGroupNumber);
        List objectFieldList = this.dss.getObjectFieldList(this.objectId);
        // Without a field list the maps stay empty and the name stays "", so every function reads
        // as 7 and setPermission changes nothing.
        if(objectFieldList == null) {
            return;
        }

        for(int function = 1; function <= AccessControl.FUNCTION_MAX_NUMBER; ++function) {
            this.makeNameListMap(function);
            this.makePermissionGroupMaps(function, objectFieldList);
        }

        this.permissionGroupName = this.pickUpPermissionGroupName(objectFieldList);
    }

    private void makeNameListMap(int function) {
        // Functions 1 to 8 each get a name array; any other number gets none.
        switch(function) {
            case 1:
                this.nameListMap.put(new Integer(function), copyNameList);
                break;
            case 2:
                this.nameListMap.put(new Integer(function), printNameList);
                break;
            case 3:
                this.nameListMap.put(new Integer(function), docServerNameList);
                break;
            case 4:
                this.nameListMap.put(new Integer(function), faxNameList);
                break;
            case 5:
                this.nameListMap.put(new Integer(function), scanNameList);
                break;
            case 6:
                this.nameListMap.put(new Integer(function), extApplication1NameList);
                break;
            case 7:
                this.nameListMap.put(new Integer(function), extApplication2NameList);
                break;
            case 8:
                this.nameListMap.put(new Integer(function), extApplication3NameList);
        }

    }

    /**
     * For each name, takes the first field with exactly that name and records its value and level.
     * Names the device does not report are left out of both maps.
     */
    private void makePermissionGroupMaps(int function, List objectFields) {
        String[] names = (String[])this.nameListMap.get(new Integer(function));
        HashMap functionValues = new HashMap();
        TreeMap levels = new TreeMap();

        for(int nameIndex = 0; nameIndex < names.length; ++nameIndex) {
            Iterator fieldIterator = objectFields.iterator();

            while(fieldIterator.hasNext()) {
                RdhDmField field = (RdhDmField)fieldIterator.next();
                String name = field.getName();
                String value = field.getValue();
                if(name.equals(names[nameIndex])) {
                    functionValues.put(name, value);
                    int level = this.makeGroupLevel(function, name);
                    // A level of 0 means the name has no level, so it is not offered to
                    // setPermission.
                    if(level != 0) {
                        levels.put(new Integer(level), name);
                    }
                    break;
                }
            }
        }

        if(functionValues.size() != 0) {
            this.functionMap.put(new Integer(function), functionValues);
        }

        this.putToLevelMap(function, levels);
    }

    /**
     * For copy and print, level 1 reuses the name of the lowest level present (for example
     * copyFull at level 2 when it is reported), so setting level 1 writes the same values as that
     * level. Every non-empty table also maps 7 to "", which setPermission uses for none.
     */
    private void putToLevelMap(int function, Map levels) {
        if(levels.size() != 0) {
            String value;
            if(function == AccessControl.FUNCTION_COPY || function == AccessControl.FUNCTION_PRINT) {
                value = (String)((Entry)levels.entrySet().iterator().next()).getValue();
                levels.put(new Integer(PERMISSION_ALL), value);
            }

            levels.put(new Integer(PERMISSION_NONE), "");
            this.levelMap.put(new Integer(function), levels);
        }
    }

    /**
     * Functions other than copy and print have a single name, and it always gets level 1.
     */
    private int makeGroupLevel(int function, String name) {
        switch(function) {
            case AccessControl.FUNCTION_COPY:
                return this.makeCopyLevel(name);
            case AccessControl.FUNCTION_PRINT:
                return this.makePrintLevel(name);
            default:
                return PERMISSION_ALL;
        }
    }

    private int makeCopyLevel(String name) {
        int level = 0;
        if(name.equals("copyFull")) {
            level = PERMISSION_FULL_COLOR;
        } else if(name.equals("copyAcs")) {
            level = PERMISSION_AUTO_COLOR_SELECT;
        } else if(name.equals("copyTwin")) {
            level = PERMISSION_TWIN_COLOR;
        } else if(name.equals("copyMono")) {
            level = PERMISSION_MONO_COLOR;
        } else if(name.equals("copyBlack")) {
            level = PERMISSION_MONOCHRO;
        }

        return level;
    }

    private int makePrintLevel(String name) {
        int level = 0;
        if(name.equals("printerFull")) {
            level = PERMISSION_FULL_COLOR;
        } else if(name.equals("printerBlack")) {
            level = PERMISSION_MONOCHRO;
        }

        return level;
    }

    private int getGroupLevel(int function, String name) {
        // For functions other than 1 and 2, every "OFF" name means level 1. For 1 and 2, the name
        // stored under level 1 takes priority, so for example "copyFull" reports 1 instead of 2.
        if(function != 1 && function != 2) {
            return 1;
        } else {
            return ((String)((Map)this.levelMap.get(new Integer(function))).get(new Integer(1))).equals(name) ? 1 : (function == 1 ? this.makeCopyLevel(name) : this.makePrintLevel(name));
        }
    }

    /**
     * Returns the value of the first "groupName" field, or "" when there is none.
     */
    private String pickUpPermissionGroupName(List fields) {
    	Iterator i = fields.iterator();
        while(i.hasNext()) {
        	RdhDmField field = (RdhDmField)i.next();
            if(field.getName().equals("groupName")) {
                return field.getValue();
            }
        }

        return "";
    }

    private void addPermissionGroupNameToFieldList(List list) {
        RdhDmField field = new RdhDmField();
        field.setName("groupName");
        field.setType(RdhDmFieldType.DM_FIELD_STRING);
        field.setValue(this.permissionGroupName);
        list.add(field);
    }
}
