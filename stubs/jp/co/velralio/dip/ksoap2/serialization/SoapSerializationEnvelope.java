/*
 * Replacement for the SOAP library that the first commit uses: writes bodyOut (a SoapObject whose
 * properties are strings, numbers, nested SoapObjects or classes mapped with addMapping) and reads
 * a response body into SoapObjects, Strings, Vectors (SOAP-encoded arrays) and mapped classes.
 */
package jp.co.velralio.dip.ksoap2.serialization;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import jp.co.velralio.dip.ksoap2.SoapEnvelope;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public abstract class SoapSerializationEnvelope extends SoapEnvelope {

    /** "namespace:name" to { namespace, name, Marshal } */
    private final Hashtable<String, Object[]> typeToMapping = new Hashtable<String, Object[]>();
    /** Class to { namespace, name, Marshal } */
    private final Hashtable<Class, Object[]> classToMapping = new Hashtable<Class, Object[]>();

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void addMapping(String namespace, String name, Class clazz, Marshal marshal) {
        Object[] mapping = new Object[] { namespace, name, marshal };
        typeToMapping.put(namespace + ":" + name, mapping);
        classToMapping.put(clazz, mapping);
    }

    public void writeBody(XmlSerializer writer) throws IOException {
        SoapObject body = (SoapObject) bodyOut;
        writer.startTag(body.getNamespace(), body.getName());
        writeProperties(writer, body);
        writer.endTag(body.getNamespace(), body.getName());
    }

    private void writeProperties(XmlSerializer writer, SoapObject obj) throws IOException {
        for (int i = 0; i < obj.info.size(); i++) {
            String name = obj.info.elementAt(i).name;
            Object value = obj.values.elementAt(i);
            writer.startTag("", name);
            Object[] mapping = value == null ? null : classToMapping.get(value.getClass());
            if (mapping != null) {
                String prefix = writer.getPrefix((String) mapping[0], false);
                writer.attribute(xsi, "type", (prefix == null ? "" : prefix + ":") + mapping[1]);
                ((Marshal) mapping[2]).writeInstance(writer, value);
            } else if (value instanceof SoapObject) {
                writeProperties(writer, (SoapObject) value);
            } else if (value != null) {
                writer.attribute(xsi, "type", value instanceof String ? "xsd:string" : "xsd:int");
                writer.text(value.toString());
            }
            writer.endTag("", name);
        }
    }

    protected Object readBody(XmlPullParser parser) throws IOException, XmlPullParserException {
        return read(parser, null);
    }

    /**
     * Reads the element the parser stands on and leaves the parser on its end tag. A type given by
     * xsi:type, or by the enclosing array, that is mapped is read by its Marshal; an element with
     * SOAP-ENC:arrayType becomes a Vector of its items; an element with child elements becomes a
     * SoapObject, and any other element its text.
     */
    private Object read(XmlPullParser parser, String type) throws IOException, XmlPullParserException {
        String xsiType = parser.getAttributeValue(xsi, "type");
        Object[] mapping = lookup(parser, xsiType != null ? xsiType : type);
        if (mapping != null) {
            return ((Marshal) mapping[2]).readInstance(parser, (String) mapping[0], (String) mapping[1], null);
        }
        String arrayType = parser.getAttributeValue(enc, "arrayType");
        if (arrayType != null) {
            String itemType = arrayType.substring(0, arrayType.lastIndexOf('['));
            Vector<Object> vector = new Vector<Object>();
            while (parser.nextTag() == XmlPullParser.START_TAG) {
                vector.addElement(read(parser, itemType));
            }
            return vector;
        }
        SoapObject obj = null;
        StringBuffer text = new StringBuffer();
        String namespace = parser.getNamespace();
        String name = parser.getName();
        for (int event = parser.next(); event != XmlPullParser.END_TAG; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                if (obj == null) {
                    obj = new SoapObject(namespace, name);
                }
                obj.addProperty(parser.getName(), read(parser, null));
            } else if (event == XmlPullParser.TEXT) {
                text.append(parser.getText());
            }
        }
        return obj != null ? obj : (Object) text.toString();
    }

    /** The mapping of a "prefix:name" type, with the prefix resolved where the parser stands. */
    private Object[] lookup(XmlPullParser parser, String type) {
        if (type == null) {
            return null;
        }
        int colon = type.indexOf(':');
        String namespace = colon < 0 ? "" : parser.getNamespace(type.substring(0, colon));
        return typeToMapping.get(namespace + ":" + type.substring(colon + 1));
    }
}
