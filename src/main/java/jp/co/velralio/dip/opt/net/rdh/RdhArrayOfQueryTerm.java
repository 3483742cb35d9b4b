/*
 * Writes an array of RdhQueryTerm values as SOAP-encoded array content, with an arrayType
 * attribute that carries the count; readInstance returns null without reading.
 */
package jp.co.velralio.dip.opt.net.rdh;

import java.io.IOException;

import jp.co.velralio.dip.ksoap2.serialization.PropertyInfo;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class RdhArrayOfQueryTerm {

    private boolean debug = false;

    public RdhQueryTerm[] arrayOfQueryTerm = null;

    public RdhArrayOfQueryTerm() {
    }

    public RdhArrayOfQueryTerm( RdhQueryTerm[] arrayOfQueryTerm ) {
        this.arrayOfQueryTerm = arrayOfQueryTerm;
    }

    public Object readInstance( XmlPullParser parser, String namespace, String name, PropertyInfo expected )
            throws IOException, XmlPullParserException {
        if ( debug ) System.out.println( "RdhArrayOfProperty.readInstance()" );
        return null;
    }

    public void writeInstance( XmlSerializer writer, Object obj ) throws IOException {
        RdhQueryTerm[] arrayOfQueryTerm = ( (RdhArrayOfQueryTerm)obj ).arrayOfQueryTerm;

        // Added before any child while the caller's start tag is still open; five terms give
        // "ct:queryTerm[5]", and a null array throws at length.
        writer.attribute( "http://schemas.xmlsoap.org/soap/encoding/", "arrayType", "ct:queryTerm[" + arrayOfQueryTerm.length + "]" );
        for ( int indx = 0; indx < arrayOfQueryTerm.length; indx++ ) {
            // Each term writes itself through its own writeInstance, with no item wrapper added
            // here.
            arrayOfQueryTerm[indx].writeInstance( writer, arrayOfQueryTerm[indx] );
        }
    }

}
