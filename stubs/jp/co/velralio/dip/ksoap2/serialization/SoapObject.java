/*
 * Replacement for the SOAP library that the first commit uses: an element with a namespace, a
 * name and ordered, named properties.
 */
package jp.co.velralio.dip.ksoap2.serialization;

import java.util.Vector;

public class SoapObject {

    private final String namespace;
    private final String name;
    final Vector<PropertyInfo> info = new Vector<PropertyInfo>();
    final Vector<Object> values = new Vector<Object>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }

    public SoapObject addProperty(String name, Object value) {
        PropertyInfo propertyInfo = new PropertyInfo();
        propertyInfo.name = name;
        return addProperty(propertyInfo, value);
    }

    public SoapObject addProperty(PropertyInfo propertyInfo, Object value) {
        info.addElement(propertyInfo);
        values.addElement(value);
        return this;
    }

    /** The value of the first property of that name; a missing name throws RuntimeException. */
    public Object getProperty(String name) {
        for (int i = 0; i < info.size(); i++) {
            if (name.equals(info.elementAt(i).name)) {
                return values.elementAt(i);
            }
        }
        throw new RuntimeException("illegal property: " + name);
    }
}
