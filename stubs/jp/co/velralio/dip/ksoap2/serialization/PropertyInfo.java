/*
 * Replacement for the SOAP library that the first commit uses: the name and type of a property
 * of a SoapObject.
 */
package jp.co.velralio.dip.ksoap2.serialization;

public class PropertyInfo {

    public String name;
    public Object type;
}
