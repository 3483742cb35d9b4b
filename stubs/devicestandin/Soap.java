/*
 * Part of the device stand-in (see DeviceStandIn): reads a SOAP request into a kdom tree and
 * writes SOAP responses and faults in the form that the library's envelopes read.
 */
package devicestandin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.kxml2.io.KXmlParser;
import org.kxml2.io.KXmlSerializer;
import org.kxml2.kdom.Document;
import org.kxml2.kdom.Element;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

final class Soap {

    static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    static final String ENC = "http://schemas.xmlsoap.org/soap/encoding/";
    static final String XSD = "http://www.w3.org/2001/XMLSchema";
    static final String CT = "http://www.velralio.co.jp/xmlns/schema/rdh/commontypes";

    private Soap() {
    }

    /** The operation element: the first element in the request's Body. */
    static Element operation(InputStream in) throws IOException, XmlPullParserException {
        KXmlParser parser = new KXmlParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        parser.setInput(in, null);
        Document doc = new Document();
        doc.parse(parser);
        return elements(elements(doc.getRootElement()).get(0)).get(0);
    }

    /** The child elements of an element, in order. */
    static List<Element> elements(Element parent) {
        List<Element> list = new ArrayList<Element>();
        for (int i = 0; parent != null && i < parent.getChildCount(); i++) {
            if (parent.getElement(i) != null) {
                list.add(parent.getElement(i));
            }
        }
        return list;
    }

    /** The first child element of that name, or null. */
    static Element child(Element parent, String name) {
        for (Element e : elements(parent)) {
            if (name.equals(e.getName())) {
                return e;
            }
        }
        return null;
    }

    /** The text of an element, "" for an empty one and null for a missing one. */
    static String text(Element e) {
        if (e == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < e.getChildCount(); i++) {
            if (e.getChild(i) instanceof String) {
                sb.append(e.getChild(i));
            }
        }
        return sb.toString();
    }

    /** The text of the named child of an element. */
    static String text(Element parent, String name) {
        return text(child(parent, name));
    }

    /** The texts of the items of an array element (a string array). */
    static List<String> strings(Element array) {
        List<String> list = new ArrayList<String>();
        for (Element item : elements(array)) {
            list.add(text(item));
        }
        return list;
    }

    /** Thrown by a service to answer with a SOAP fault. */
    static final class Fault extends Exception {
        final String errorCode;

        Fault(String errorCode, String description) {
            super(description);
            this.errorCode = errorCode;
        }
    }

    /**
     * A response under construction: Envelope, Body and the operation's response element in the
     * service's namespace. Elements are written without whitespace between them.
     */
    static final class Response {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();
        final KXmlSerializer xml = new KXmlSerializer();
        private final String namespace;
        private final String name;

        Response(String namespace, String name) throws IOException {
            this.namespace = namespace;
            this.name = name;
            xml.setOutput(out, "UTF-8");
            xml.startDocument("UTF-8", null);
            xml.setPrefix("SOAP-ENV", ENV);
            xml.setPrefix("SOAP-ENC", ENC);
            xml.setPrefix("xsd", XSD);
            xml.setPrefix("ct", CT);
            xml.setPrefix("m", namespace);
            xml.startTag(ENV, "Envelope");
            xml.startTag(ENV, "Body");
            if (name != null) {
                xml.startTag(namespace, name);
            }
        }

        /** An element with text. */
        Response text(String element, String value) throws IOException {
            xml.startTag("", element).text(value == null ? "" : value).endTag("", element);
            return this;
        }

        /** An array of strings. */
        Response strings(String element, List<String> values) throws IOException {
            xml.startTag("", element).attribute(ENC, "arrayType", "xsd:string[" + values.size() + "]");
            for (String v : values) {
                text("item", v);
            }
            xml.endTag("", element);
            return this;
        }

        /** An array of ct:property items; names and values alternate in pairs. */
        Response properties(String element, List<String> pairs) throws IOException {
            xml.startTag("", element).attribute(ENC, "arrayType", "ct:property[" + pairs.size() / 2 + "]");
            for (int i = 0; i < pairs.size(); i += 2) {
                xml.startTag("", "item");
                text("propName", pairs.get(i)).text("propVal", pairs.get(i + 1));
                xml.endTag("", "item");
            }
            xml.endTag("", element);
            return this;
        }

        byte[] finish() throws IOException {
            if (name != null) {
                xml.endTag(namespace, name);
            }
            xml.endTag(ENV, "Body");
            xml.endTag(ENV, "Envelope");
            xml.endDocument();
            return out.toByteArray();
        }
    }

    /** A SOAP fault whose detail carries the error code and description the library reads. */
    static byte[] fault(Fault fault) throws IOException {
        Response r = new Response(CT, null);
        r.xml.startTag(ENV, "Fault");
        r.text("faultcode", "SOAP-ENV:Client").text("faultstring", fault.getMessage());
        r.xml.startTag("", "detail").startTag("", "rdhFault").startTag("", "error");
        r.text("errorCode", fault.errorCode).text("errorDescription", fault.getMessage());
        r.xml.endTag("", "error").endTag("", "rdhFault").endTag("", "detail");
        r.xml.endTag(ENV, "Fault");
        return r.finish();
    }
}
