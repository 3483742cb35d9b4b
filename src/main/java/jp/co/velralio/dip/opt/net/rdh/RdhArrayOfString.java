/*
 * Writes a string array as SOAP-encoded array content: an arrayType attribute with the count, then
 * one item element per string. readInstance returns null.
 */
package jp.co.velralio.dip.opt.net.rdh;

import java.io.IOException;

import jp.co.velralio.dip.ksoap2.serialization.PropertyInfo;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class RdhArrayOfString {

    private boolean debug = false;
    public String[] arrayOfString = null;

    public RdhArrayOfString() {
    }

    public RdhArrayOfString( String[] arrayOfString ) {
        this.arrayOfString = arrayOfString;
    }

    public Object readInstance( XmlPullParser parser, String namespace, String name, PropertyInfo expected )
            throws IOException, XmlPullParserException {
        if ( debug ) System.out.println( "RdhArrayOfString.readInstance()" );
        return null;
    }

    public void writeInstance( XmlSerializer writer, Object obj ) throws IOException {
        String[] value = ( (RdhArrayOfString)obj ).arrayOfString;

        // Set while the enclosing start tag is still open, before any item; {"a","b"} gives
        // "ct:string[2]" followed by two item tags.
        writer.attribute( "http://schemas.xmlsoap.org/soap/encoding/", "arrayType", "ct:string[" + value.length + "]" );
        String name = "";
        for ( int indx = 0; indx < value.length; indx++ ) {
            // Items use an empty namespace and keep the order of the array.
            writer.startTag( name, "item" );
            writer.text( value[indx] );
            writer.endTag( name, "item" );
        }
    }

}
