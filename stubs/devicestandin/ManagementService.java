/*
 * Part of the device stand-in (see DeviceStandIn): the device management service at
 * /DH/devicemanagement. Its objects (id, class, fields with type, access, value and enum values)
 * are seeded from a tab-separated data file; an id ending in "*" is a template from which an
 * object is made for any id with that prefix. getObject(s) and getObjectCapability answer from the
 * stored objects, updateObject changes them, and one session at a time may hold the device lock.
 */
package devicestandin;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.kxml2.kdom.Element;

final class ManagementService extends Service {

    static final String DM = "http://www.velralio.co.jp/xmlns/schema/rdh/devicemanagement";

    /** A field of an object. */
    static final class Field {
        final String name;
        final String type;
        final String access;
        final List<String> valueEnum;
        /** min, max and step of a number field, or null */
        final String[] range;
        /** one value, or several for a field that the library sends once per value */
        List<String> values;

        Field(String name, String type, String access, List<String> values, List<String> valueEnum, String[] range) {
            this.name = name;
            this.type = type;
            this.access = access;
            this.values = values;
            this.valueEnum = valueEnum;
            this.range = range;
        }
    }

    /** object id to its fields, in file order */
    final Map<String, Map<String, Field>> objects = new LinkedHashMap<String, Map<String, Field>>();
    /** object id to its class */
    private final Map<String, String> classes = new LinkedHashMap<String, String>();
    private final Set<String> classNames = new LinkedHashSet<String>();
    /** the session that holds the device lock, or null */
    private String lockedBy;

    ManagementService(DeviceStandIn device, String dataFile) throws IOException {
        super(device, "http://www.velralio.co.jp/xmlns/soap/rdh/devicemanagement");
        for (String line : Files.readAllLines(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] c = line.split("\t", -1);
            classNames.add(c[1]);
            if (c[0].equals("-")) {
                continue;
            }
            classes.put(c[0], c[1]);
            if (!objects.containsKey(c[0])) {
                objects.put(c[0], new LinkedHashMap<String, Field>());
            }
            List<String> valueEnum = c.length > 6 && !c[6].isEmpty() ? Arrays.asList(c[6].split(",")) : null;
            String[] range = c.length > 7 && !c[7].isEmpty() ? c[7].split(",") : null;
            objects.get(c[0]).put(c[2], new Field(c[2], c[3], c[4], Arrays.asList(c[5]), valueEnum, range));
        }
    }

    void call(String operation, Element request, Soap.Response response) throws Soap.Fault, IOException {
        if (operation.equals("getProtocolVersion")) {
            response.text("returnValue", "220");
            return;
        }
        if (operation.equals("startSession")) {
            response.text("returnValue", "OK").text("stringOut", startSession(request));
            return;
        }
        user(request);
        String session = Soap.text(request, "sessionId");
        if (operation.equals("terminateSession")) {
            sessions.remove(session);
            if (session.equals(lockedBy)) {
                lockedBy = null;
            }
        } else if (operation.equals("lockDevice")) {
            if (lockedBy != null && !lockedBy.equals(session)) {
                throw new Soap.Fault("MANAGEMENT_DEVICE_LOCKED", "device locked by another session");
            }
            lockedBy = session;
        } else if (operation.equals("unlockDevice")) {
            if (!session.equals(lockedBy)) {
                throw new Soap.Fault("COMMON_NOT_LOCKED", "device not locked by this session");
            }
            lockedBy = null;
        } else if (operation.equals("rebootDevice")) {
            response.text("returnValue", "OK");
            return;
        } else if (operation.equals("getObjectClasses")) {
            response.strings("returnValue", new ArrayList<String>(classNames));
            return;
        } else if (operation.equals("getServiceCapability")) {
            response.properties("returnValue", Arrays.asList("MK1ConnectState", "false"));
            response.strings("supportedClasses", new ArrayList<String>(classNames));
            return;
        } else if (operation.equals("getObjects")) {
            List<String> ids = new ArrayList<String>();
            for (Map.Entry<String, String> e : classes.entrySet()) {
                if (e.getValue().equals(Soap.text(request, "objectClass")) && !e.getKey().endsWith("*")) {
                    ids.add(e.getKey());
                }
            }
            response.strings("returnValue", ids);
            return;
        } else if (operation.equals("getObjectCapability")) {
            writeCapability(response, object(Soap.text(request, "objectId")), Soap.text(request, "option"));
            return;
        } else if (operation.equals("getObject")) {
            writeObject(response, object(Soap.text(request, "objectId")), Soap.strings(Soap.child(request, "fieldList")));
            return;
        } else if (operation.equals("updateObject")) {
            update(request, response);
            return;
        } else {
            throw new Soap.Fault("COMMON_METHOD_NOT_FOUND", "no such operation: " + operation);
        }
        response.text("returnValue", "OK");
    }

    /** The fields of an object, made from its template on first use; an unknown id is a fault. */
    private Map<String, Field> object(String id) throws Soap.Fault {
        if (!objects.containsKey(id)) {
            for (String template : classes.keySet()) {
                if (template.endsWith("*") && id.startsWith(template.substring(0, template.length() - 1))) {
                    Map<String, Field> fields = new LinkedHashMap<String, Field>();
                    for (Field f : objects.get(template).values()) {
                        fields.put(f.name, new Field(f.name, f.type, f.access, f.values, f.valueEnum, f.range));
                    }
                    objects.put(id, fields);
                    classes.put(id, classes.get(template));
                    return fields;
                }
            }
            throw new Soap.Fault("MANAGEMENT_BAD_OBJECT_ID", "no such object: " + id);
        }
        return objects.get(id);
    }

    private void writeCapability(Soap.Response response, Map<String, Field> object, String option) throws IOException {
        response.xml.setPrefix("dm", DM);
        response.xml.startTag("", "returnValue");
        List<Field> fields = new ArrayList<Field>();
        for (Field f : object.values()) {
            if (!("READABLE".equals(option) && !f.access.contains("r") || "WRITABLE".equals(option) && !f.access.contains("w"))) {
                fields.add(f);
            }
        }
        response.xml.startTag("", "fieldList").attribute(Soap.ENC, "arrayType", "dm:fieldCapability[" + fields.size() + "]");
        for (Field f : fields) {
            response.xml.startTag("", "item");
            response.text("name", f.name).text("value", f.values.get(0)).text("type", f.type);
            if (f.range != null) {
                response.text("min", f.range[0]).text("max", f.range[1]).text("valueStep", f.range[2]);
            }
            if (f.valueEnum != null) {
                response.strings("valueEnum", f.valueEnum);
            }
            response.text("readable", String.valueOf(f.access.contains("r")));
            response.text("writable", String.valueOf(f.access.contains("w")));
            response.xml.endTag("", "item");
        }
        response.xml.endTag("", "fieldList").endTag("", "returnValue");
    }

    private void writeObject(Soap.Response response, Map<String, Field> object, List<String> names) throws IOException {
        response.xml.setPrefix("dm", DM);
        response.xml.startTag("", "returnValue");
        List<Field> fields = new ArrayList<Field>();
        for (String name : names) {
            if (object.containsKey(name) && object.get(name).access.contains("r")) {
                fields.add(object.get(name));
            }
        }
        int count = 0;
        for (Field f : fields) {
            count += f.values.size();
        }
        response.xml.startTag("", "fieldList").attribute(Soap.ENC, "arrayType", "dm:field[" + count + "]");
        for (Field f : fields) {
            for (String value : f.values) {
                response.xml.startTag("", "item");
                response.text("name", f.name).text("value", value).text("type", f.type);
                response.xml.endTag("", "item");
            }
        }
        response.xml.endTag("", "fieldList").endTag("", "returnValue");
    }

    /**
     * Sets the fields of an updateObject request; a name sent several times keeps all its values.
     * Nothing is stored unless every field exists, is writable and, for an enum, is empty or takes
     * one of its values, and for a number with a range, lies in it (a PCL or PS tray parameter
     * may also be -1, the value the library sends for a tray left unset); else the update is
     * REJECTED.
     */
    private void update(Element request, Soap.Response response) throws Soap.Fault, IOException {
        Element object = Soap.child(request, "object");
        String id = Soap.text(object, "oid");
        if (lockedBy == null || !lockedBy.equals(Soap.text(request, "sessionId"))) {
            throw new Soap.Fault("COMMON_NOT_LOCKED", "device not locked by this session");
        }
        Map<String, Field> fields = object(id);
        List<Element> items = Soap.elements(Soap.child(object, "fieldList"));
        String failedCode = null;
        for (Element item : items) {
            Field f = fields.get(Soap.text(item, "name"));
            if (f == null || !f.access.contains("w")) {
                failedCode = "COMMON_PERMISSION_DENIED";
            } else if (f.valueEnum != null && !f.valueEnum.contains(Soap.text(item, "value")) && !Soap.text(item, "value").isEmpty()) {
                failedCode = "COMMON_BAD_PROPERTY_VALUE";
            } else if (f.range != null && outOfRange(f.range, Soap.text(item, "value"))
                    && !(classes.get(id).endsWith("TrayParameters") && Soap.text(item, "value").equals("-1"))) {
                failedCode = "COMMON_BAD_PROPERTY_VALUE";
            }
        }
        if (failedCode == null) {
            Map<String, List<String>> values = new LinkedHashMap<String, List<String>>();
            for (Element item : items) {
                values.computeIfAbsent(Soap.text(item, "name"), name -> new ArrayList<String>()).add(Soap.text(item, "value"));
            }
            for (Map.Entry<String, List<String>> e : values.entrySet()) {
                fields.get(e.getKey()).values = e.getValue();
            }
        }
        response.text("returnValue", failedCode == null ? "OK" : "REJECTED").text("objectId", id)
                .text("failedCode", failedCode == null ? "" : failedCode);
    }

    private static boolean outOfRange(String[] range, String value) {
        long v = Long.parseLong(value);
        return v < Long.parseLong(range[0]) || v > Long.parseLong(range[1]);
    }
}
