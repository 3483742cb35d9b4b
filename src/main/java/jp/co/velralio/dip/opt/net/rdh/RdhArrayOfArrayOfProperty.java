/*
 * Writes a two-level array of properties as SOAP-encoded content: the outer arrayType attribute,
 * then one item element per inner RdhArrayOfProperty. readInstance returns null.
 */
package jp.co.velralio.dip.opt.net.rdh;

import java.io.IOException;

import jp.co.velralio.dip.ksoap2.serialization.PropertyInfo;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class RdhArrayOfArrayOfProperty {

    private boolean debug = false;
    public RdhArrayOfProperty[] arrayOfArrayOfProperty = null;

    public RdhArrayOfArrayOfProperty() {
    }

    public RdhArrayOfArrayOfProperty( RdhArrayOfProperty[] arrayOfArrayOfProperty ) {
        this.arrayOfArrayOfProperty = arrayOfArrayOfProperty;
    }

    public Object readInstance( XmlPullParser parser, String namespace, String name, PropertyInfo expected )
            throws IOException, XmlPullParserException {
        if ( debug ) System.out.println( "RdhArrayOfArrayOfProperty.readInstance()" );
        return null;
    }

    public void writeInstance( XmlSerializer writer, Object obj ) throws IOException {

        RdhArrayOfProperty[] value = ( (RdhArrayOfArrayOfProperty)obj ).arrayOfArrayOfProperty;

        // Set first, while the caller's start tag is still open; two inner arrays give
        // "ct:arrayOfProperty[2]".
        writer.attribute( "http://schemas.xmlsoap.org/soap/encoding/", "arrayType", "ct:arrayOfProperty[" + value.length + "]" );
        for ( int indx = 0; indx < value.length; indx++ ) {
            // The item wrapper is added here because RdhArrayOfProperty writes only its attribute
            // and its elements, so each inner array's own arrayType attribute lands on this item
            // tag.
            writer.startTag( "", "item" );
            value[indx].writeInstance( writer, value[indx] );
            writer.endTag( "", "item" );
        }

    }

}
