/*
 * Part of the device stand-in (see DeviceStandIn): the address book service at /DH/udirectory.
 * It keeps in memory the entries (users and groups, each a map of property name to value, with the
 * built-in entries), the tag sets and their tags, group members, access control lists and a
 * generation that changes with the book. Searches apply the request's attribute, value and ACL
 * terms; the user "admin" is the device administrator, whose ACL terms match every entry. A session
 * opened with lock mode "X" excludes every other session, and "S" excludes "X".
 */
package devicestandin;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.kxml2.kdom.Element;

final class DirectoryService extends Service {

    static final String UD = "http://www.velralio.co.jp/xmlns/schema/rdh/udirectory";
    static final String PROTOCOL_VERSION = "304";
    /** the built-in entries: id, entry type and built-in module, which is also the name */
    private static final String[] BUILTINS = {"4294967040 group user", "4294967041 group document",
        "4294967042 group machine", "4294967043 group network", "4294967168 user supervisor",
        "4294967169 user admin1", "4294967170 user admin2", "4294967171 user admin3", "4294967172 user admin4",
        "4294967173 user machine", "4294967174 user user", "4294967175 user document", "4294967176 user network",
        "4294967177 user user", "4294967178 user document", "4294967179 user network"};
    /** the tag labels of tag sets 1 (common), 2 (index) and 3, 4 (customizable) */
    private static final String[][] TAGS = {{"Freq."}, {"AB", "CD", "EF", "GH", "IJK", "LMN", "OPQ", "RST", "UVW", "XYZ"},
        {"1", "2", "3", "4", "5"}, {"A", "B", "C", "D", "E"}};
    private static final String ENTRY_PROPERTIES = "entryType,id,index,name,longName,phoneticName,isSender,isDestination,"
        + "builtIn,tagId,auth:name,auth:password,auth:lockOut,mail:address,mail:parameter,mail:isDirectSMTP,fax:number,"
        + "fax:lineType,fax:isAbroad,fax:parameter,faxAux:ttiNo,faxAux:label1,faxAux:label2String,faxAux:messageNo,"
        + "remoteFolder:type,remoteFolder:serverName,remoteFolder:path,remoteFolder:port,remoteFolder:accountName,"
        + "remoteFolder:password,remoteFolder:select,remoteFolder:characterEncoding,remoteFolder:logonMode,"
        + "smtp:accountName,smtp:password,smtp:select,ldap:accountName,ldap:password,ldap:select,password:password,"
        + "password:usedForMailSender,password:usedForRemoteFolder";
    private static final List<String> CLASSES = Arrays.asList("entry", "entryForDIP", "groupMember", "tagSet", "tag", "tagEntry");

    /** object id ("entry:5", "tagSet:1", "tag:7") to its properties, in the order made */
    private final Map<String, Map<String, String>> objects = new LinkedHashMap<String, Map<String, String>>();
    /** group id to its members' ids */
    private final Map<String, Set<String>> members = new HashMap<String, Set<String>>();
    /** entry id to its access control entries: entry id, user space, privileges... */
    private final Map<String, List<String[]>> acls = new HashMap<String, List<String[]>>();
    /** session id to lock mode */
    private final Map<String, String> locks = new HashMap<String, String>();
    private int generation = 1;

    DirectoryService(DeviceStandIn device) {
        super(device, "http://www.velralio.co.jp/xmlns/soap/rdh/udirectory");
        for (String builtin : BUILTINS) {
            String[] f = builtin.split(" ");
            objects.put("entry:" + f[0], map("id", f[0], "entryType", f[1], "builtIn", f[2], "name", f[2]));
        }
        for (int s = 0; s < TAGS.length; s++) {
            String set = String.valueOf(s + 1), count = String.valueOf(TAGS[s].length);
            objects.put("tagSet:" + set, map("id", set, "isCommon", String.valueOf(s == 0), "isIndex", String.valueOf(s == 1),
                    "isCustomizable", String.valueOf(s > 1), "minTagPerSet", count, "maxTagPerSet", count,
                    "maxTagLabelLength", "16", "maxTagLabelSize", "32"));
            for (String label : TAGS[s]) {
                String id = device.nextId();
                objects.put("tag:" + id, map("id", id, "label", label, "tagSetId", set));
            }
        }
    }

    private static Map<String, String> map(String... pairs) {
        Map<String, String> m = new LinkedHashMap<String, String>();
        for (int i = 0; i < pairs.length; i += 2) {
            m.put(pairs[i], pairs[i + 1]);
        }
        return m;
    }

    void call(String operation, Element request, Soap.Response response) throws Soap.Fault, IOException {
        if (operation.equals("getProtocolVersion")) {
            response.text("returnValue", PROTOCOL_VERSION);
            return;
        }
        if (operation.equals("startSession")) {
            String id = startSession(request), mode = Soap.text(request, "lockMode");
            if (locks.containsValue("X") || "X".equals(mode) && !locks.isEmpty()) {
                sessions.remove(id);
                throw new Soap.Fault("UDIRECTORY_LOCKED", "address book locked by another session");
            }
            locks.put(id, mode);
            response.text("returnValue", "OK").text("stringOut", id);
            return;
        }
        String user = user(request), session = Soap.text(request, "sessionId");
        if (operation.equals("terminateSession")) {
            sessions.remove(session);
            locks.remove(session);
        } else if (operation.equals("getSessionProps")) {
            response.properties("returnValue", Arrays.asList("generation", String.valueOf(generation)));
            return;
        } else if (operation.equals("getServiceCapability")) {
            int tagSets = 0;
            for (String id : objects.keySet()) {
                tagSets += id.startsWith("tagSet:") ? 1 : 0;
            }
            response.properties("returnValue", Arrays.asList("maxObjectPerCall", "50", "maxTagPerEntry", String.valueOf(tagSets),
                    "entryProperty", ENTRY_PROPERTIES, "objectClass", String.join(",", CLASSES), "maxFaxUser", "2000",
                    "maxMailUser", "2000", "maxRemoteFolderUser", "2000", "maxSmtpUser", "2000", "maxLdapUser", "2000",
                    "maxFaxAux", "2000", "maxProtectcodeUser", "2000", "maxProtectcodeGroup", "2000"));
            List<String> classes = new ArrayList<String>(CLASSES);
            if (isAdmin(user)) {
                classes.add("transaction");
            }
            response.strings("supportedClasses", classes);
            return;
        } else if (operation.equals("searchObjects")) {
            search(request, user, response);
            return;
        } else if (operation.equals("getObjectsProps")) {
            List<String> pairs = new ArrayList<String>();
            for (String id : Soap.strings(Soap.child(request, "objectIdList"))) {
                Map<String, String> o = object(id);
                for (String name : Soap.strings(Soap.child(request, "selectProps"))) {
                    if (prop(o, name) != null) {
                        pairs.add(name);
                        pairs.add(prop(o, name));
                    }
                }
            }
            response.properties("returnValue", pairs);
            return;
        } else if (operation.equals("putObjects")) {
            if (!"entry".equals(Soap.text(request, "objectClass"))) {
                throw new Soap.Fault("UDIRECTORY_BAD_OBJECT_CLASS", "cannot make objects of " + Soap.text(request, "objectClass"));
            }
            List<String> ids = new ArrayList<String>();
            for (Element propList : Soap.elements(Soap.child(request, "propListList"))) {
                String id = device.nextId();
                put("entry:" + id, map(), Soap.elements(propList));
                ids.add(id);
            }
            response.strings("returnValue", ids);
            return;
        } else if (operation.equals("putObjectProps")) {
            String id = Soap.text(request, "objectId");
            put(id, object(id), Soap.elements(Soap.child(request, "propList")));
        } else if (operation.equals("deleteObjects")) {
            List<String> ids = Soap.strings(Soap.child(request, "objectIdList"));
            for (String id : ids) {
                if (entry(id).containsKey("builtIn")) {
                    throw new Soap.Fault("UDIRECTORY_PERMISSION_DENIED", "built-in entry " + id);
                }
            }
            for (String id : ids) {
                delete(entry(id).get("id"));
            }
        } else if (operation.equals("putObjectRelations") || operation.equals("deleteObjectRelations")) {
            for (Element r : Soap.elements(Soap.child(request, "objectRelationList"))) {
                Map<String, String> group = entry(Soap.text(r, "parentObjectId"));
                String member = entry(Soap.text(r, "childObjectId")).get("id");
                boolean add = operation.equals("putObjectRelations");
                if (!"group".equals(group.get("entryType")) || !add && !members(group.get("id")).contains(member)) {
                    throw new Soap.Fault("UDIRECTORY_OBJECT_NOT_FOUND", "no group " + group.get("id") + " with member " + member);
                }
                if (add) {
                    members(group.get("id")).add(member);
                } else {
                    members(group.get("id")).remove(member);
                }
            }
            generation++;
        } else if (operation.equals("getObjectAcl")) {
            List<String[]> acl = acls.getOrDefault(entry(Soap.text(request, "objectId")).get("id"), Collections.<String[]>emptyList());
            response.text("returnValue", "OK");
            response.xml.setPrefix("ud", UD);
            response.xml.startTag("", "acl").attribute(Soap.ENC, "arrayType", "ud:ace[" + acl.size() + "]");
            for (String[] ace : acl) {
                response.xml.startTag("", "item");
                response.text("entryId", ace[0]).text("userSpace", ace[1]);
                response.strings("privilegeList", Arrays.asList(ace).subList(2, ace.length));
                response.xml.endTag("", "item");
            }
            response.xml.endTag("", "acl");
            return;
        } else if (operation.equals("putObjectAcl")) {
            List<String[]> acl = new ArrayList<String[]>();
            for (Element item : Soap.elements(Soap.child(request, "acl"))) {
                List<String> ace = new ArrayList<String>(Arrays.asList(Soap.text(item, "entryId"), Soap.text(item, "userSpace")));
                ace.addAll(Soap.strings(Soap.child(item, "privilegeList")));
                if (ace.size() > 2) {
                    acl.add(ace.toArray(new String[ace.size()]));
                }
            }
            acls.put(entry(Soap.text(request, "objectId")).get("id"), acl);
            generation++;
        } else {
            throw new Soap.Fault("COMMON_METHOD_NOT_FOUND", "no such operation: " + operation);
        }
        response.text("returnValue", "OK");
    }

    private static boolean isAdmin(String user) {
        return "admin".equals(user);
    }

    /** The object of that id; an unknown id is a fault. */
    private Map<String, String> object(String id) throws Soap.Fault {
        if (!objects.containsKey(id)) {
            throw new Soap.Fault("UDIRECTORY_OBJECT_NOT_FOUND", "no such object: " + id);
        }
        return objects.get(id);
    }

    /** The entry of an id given with or without "entry:". */
    private Map<String, String> entry(String id) throws Soap.Fault {
        return object("entry:" + id.substring(id.indexOf(':') + 1));
    }

    private Set<String> members(String group) {
        if (!members.containsKey(group)) {
            members.put(group, new LinkedHashSet<String>());
        }
        return members.get(group);
    }

    /** A property of an object, with those the device derives: isUser, isGroup, accessControlPolicy and the ids. */
    private String prop(Map<String, String> o, String name) {
        if (o.containsKey(name)) {
            return o.get(name);
        } else if (name.equals("isUser") || name.equals("isGroup")) {
            return String.valueOf(name.substring(2).toLowerCase().equals(o.get("entryType")));
        } else if (name.equals("accessControlPolicy")) {
            return acls.containsKey(o.get("id")) && !acls.get(o.get("id")).isEmpty() ? "acl" : null;
        }
        return name.equals("entryId") || name.equals("tagId") && o.containsKey("tagSetId") ? o.get("id") : null;
    }

    /**
     * Sets the properties of an object. "section:" set to "false" drops the section's properties;
     * an entry's index "0" keeps its index or takes the next free one; an index or login name
     * that another entry has is a fault.
     */
    private void put(String id, Map<String, String> old, List<Element> items) throws Soap.Fault {
        Map<String, String> o = new LinkedHashMap<String, String>(old);
        for (Element item : items) {
            String name = Soap.text(item, "propName"), value = Soap.text(item, "propVal");
            if (name.endsWith(":") && "false".equals(value)) {
                o.keySet().removeIf(k -> k.startsWith(name));
            } else {
                o.put(name, value);
            }
        }
        if (id.startsWith("entry:")) {
            int next = 1;
            for (Map.Entry<String, Map<String, String>> e : objects.entrySet()) {
                Map<String, String> other = e.getValue();
                if (e.getKey().startsWith("entry:") && !e.getKey().equals(id)) {
                    next = Math.max(next, Integer.parseInt(other.getOrDefault("index", "0")) + 1);
                    if (other.get("index") != null && other.get("index").equals(o.get("index"))
                            || o.get("auth:name") != null && o.get("auth:name").equals(other.get("auth:name"))) {
                        throw new Soap.Fault("UDIRECTORY_OBJECT_DUPLICATED", "index or login name taken by " + e.getKey());
                    }
                }
            }
            if ("0".equals(o.get("index"))) {
                o.put("index", old.containsKey("index") ? old.get("index") : String.valueOf(next));
            }
            o.put("id", id.substring(6));
        }
        objects.put(id, o);
        generation++;
    }

    /** Deletes an entry with its members, its ACL and the ACL entries and memberships that name it. */
    private void delete(String id) {
        objects.remove("entry:" + id);
        members.remove(id);
        acls.remove(id);
        for (Set<String> m : members.values()) {
            m.remove(id);
        }
        for (List<String[]> acl : acls.values()) {
            acl.removeIf(ace -> ace[0].equals(id));
        }
        generation++;
    }

    /**
     * searchObjects: the objects of fromClass under parentObjectId that meet every whereAnd term,
     * their number, and the selected properties of the rows from rowOffset (rowCount 0: all).
     */
    private void search(Element request, String user, Soap.Response response) throws Soap.Fault, IOException {
        String from = Soap.text(request, "fromClass"), parent = Soap.text(request, "parentObjectId");
        if (!CLASSES.contains(from)) {
            throw new Soap.Fault("UDIRECTORY_BAD_OBJECT_CLASS", "no such class: " + from);
        }
        Set<String> scope = from.equals("groupMember") ? members(entry(parent).get("id"))
                : from.equals("tagEntry") && !parent.startsWith("tag:") ? new LinkedHashSet<String>(tagIds(entry(parent))) : null;
        List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        for (Map.Entry<String, Map<String, String>> e : objects.entrySet()) {
            Map<String, String> o = e.getValue();
            String kind = e.getKey().substring(0, e.getKey().indexOf(':'));
            boolean in = from.equals("groupMember") ? kind.equals("entry") && scope.contains(o.get("id"))
                    : from.equals("tagEntry") ? scope == null ? kind.equals("entry") && tagIds(o).contains(parent.substring(4))
                            : kind.equals("tag") && scope.contains(o.get("id"))
                    : from.equals("tag") ? kind.equals("tag") && o.get("tagSetId").equals(parent)
                    : kind.equals(from.equals("tagSet") ? "tagSet" : "entry");
            for (Element term : Soap.elements(Soap.child(request, "whereAnd"))) {
                in = in && matches(o, term, user);
            }
            if (in) {
                rows.add(o);
            }
        }
        int offset = Integer.parseInt(Soap.text(request, "rowOffset")), count = Integer.parseInt(Soap.text(request, "rowCount"));
        if (offset > 0 && offset >= rows.size()) {
            throw new Soap.Fault("UDIRECTORY_BAD_OFFSET", "offset " + offset + " past " + rows.size() + " rows");
        }
        List<String> pairs = new ArrayList<String>();
        for (Map<String, String> o : rows.subList(offset, count == 0 ? rows.size() : Math.min(rows.size(), offset + count))) {
            for (String name : Soap.strings(Soap.child(request, "selectProps"))) {
                if (prop(o, name) != null) {
                    pairs.add(name);
                    pairs.add(prop(o, name));
                }
            }
        }
        response.text("returnValue", "OK").text("numOfResults", String.valueOf(rows.size())).properties("rowList", pairs);
    }

    private static List<String> tagIds(Map<String, String> entry) {
        return Arrays.asList(entry.getOrDefault("tagId", "").split(","));
    }

    /** Whether an object meets a whereAnd term: an attribute or, with an operator, a value; and its ACL (propVal2). */
    private boolean matches(Map<String, String> o, Element term, String user) {
        String op = Soap.text(term, "operator"), name = Soap.text(term, "propName"), key = Soap.text(term, "propVal");
        String acl = Soap.text(term, "propVal2");
        boolean match;
        if (op == null || op.isEmpty()) {
            match = name.equals("all") ? true : name.equals("group") ? "group".equals(o.get("entryType"))
                    : name.equals("notGroup") ? "user".equals(o.get("entryType")) : name.equals("notBuiltin") ? !o.containsKey("builtIn")
                    : name.equals("dest") || name.equals("sender") ? "true".equals(o.get(name.equals("dest") ? "isDestination" : "isSender"))
                    : "true".equals(o.get(name.contains(":") ? name : name + ":"));
        } else {
            match = op.equals("notContains");
            List<String> names = name.equals("remoteFolder:serverNameOrPath") ? Arrays.asList("remoteFolder:serverName", "remoteFolder:path")
                    : name.equals("mailOrIfax:address") ? Arrays.asList("mail:address", "ifax:address") : Arrays.asList(name);
            for (String n : names) {
                String v = o.get(n);
                if (v != null && (op.equals("eq") ? v.equals(key) : op.equals("containsAtHead") ? v.startsWith(key)
                        : op.equals("containsAtTail") ? v.endsWith(key) : v.contains(key))) {
                    match = !op.equals("notContains");
                }
            }
        }
        return match && (acl == null || acl.isEmpty() || aclAllows(o, acl, user));
    }

    /**
     * Whether an ACL term (all, read, modify, delete, owner, ownerGroup) lets the session's user
     * see an entry: the administrator sees all; a user sees the entries whose login name is his
     * (owner), the groups that hold them (ownerGroup), and those whose account ACL grants the
     * privilege to everyone, to his entry or to a group that holds it.
     */
    private boolean aclAllows(Map<String, String> o, String acl, String user) {
        Set<String> own = new LinkedHashSet<String>();
        for (Map<String, String> e : objects.values()) {
            if (user.equals(e.get("auth:name"))) {
                own.add(e.get("id"));
            }
        }
        String id = o.get("id");
        if (acl.equals("all") || isAdmin(user) || own.contains(id)) {
            return true;
        } else if (acl.equals("ownerGroup")) {
            return !Collections.disjoint(members.getOrDefault(id, Collections.<String>emptySet()), own);
        }
        for (String[] ace : acls.getOrDefault(id, Collections.<String[]>emptyList())) {
            if (ace[1].equals("acntAcl") && Arrays.asList(ace).subList(2, ace.length).contains(acl) && (ace[0].isEmpty()
                    || own.contains(ace[0]) || !Collections.disjoint(members.getOrDefault(ace[0], Collections.<String>emptySet()), own))) {
                return true;
            }
        }
        return false;
    }
}
