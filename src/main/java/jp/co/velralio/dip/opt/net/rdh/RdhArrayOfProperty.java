/*
 * Writes an array of RdhProperty values as SOAP-encoded array content, while readInstance returns
 * null without reading anything.
 */
package jp.co.velralio.dip.opt.net.rdh;

import java.io.IOException;

import jp.co.velralio.dip.ksoap2.serialization.PropertyInfo;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class RdhArrayOfProperty {

    private boolean debug = false;
    public RdhProperty[] arrayOfProperty = null;

    public RdhArrayOfProperty() {
    }

    public RdhArrayOfProperty( RdhProperty[] arrayOfProperty ) {
        this.arrayOfProperty = arrayOfProperty;
    }

    public Object readInstance( XmlPullParser parser, String namespace, String name, PropertyInfo expected )
            throws IOException, XmlPullParserException {
        if ( debug ) System.out.println( "RdhArrayOfProperty.readInstance()" );
        return null;
    }

    public void writeInstance( XmlSerializer writer, Object obj ) throws IOException {
        RdhProperty[] arrayOfProperty = ( (RdhArrayOfProperty)obj ).arrayOfProperty;

        // Must come before the child elements, because attributes attach only to the start tag
        // that is still open; an empty array gives "ct:property[0]" and no children.
        writer.attribute( "http://schemas.xmlsoap.org/soap/encoding/", "arrayType", "ct:property[" + arrayOfProperty.length + "]" );
        for ( int indx = 0; indx < arrayOfProperty.length; indx++ ) {
            // Each element is written by its own writeInstance with no wrapper added here; a null
            // slot throws NullPointerException.
            arrayOfProperty[indx].writeInstance( writer, arrayOfProperty[indx] );
        }
    }

}
