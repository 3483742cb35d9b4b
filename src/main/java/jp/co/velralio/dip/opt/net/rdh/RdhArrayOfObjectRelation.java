/*
 * Writes an array of RdhObjectRelation values as SOAP-encoded array content: an arrayType
 * attribute with the count, then each relation in order. readInstance returns null.
 */
package jp.co.velralio.dip.opt.net.rdh;

import java.io.IOException;

import jp.co.velralio.dip.ksoap2.serialization.PropertyInfo;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class RdhArrayOfObjectRelation {

      private boolean debug = false;
      public RdhObjectRelation[] arrayOfObjectRelation = null;

    /**
     * Package-private, so an empty instance can only be made inside this package.
     */
    RdhArrayOfObjectRelation() {
    }

    public RdhArrayOfObjectRelation( RdhObjectRelation[] arrayOfObjectRelation ) {
        this.arrayOfObjectRelation = arrayOfObjectRelation;
    }

    public Object readInstance( XmlPullParser parser, String namespace, String name, PropertyInfo expected )
            throws IOException, XmlPullParserException {
        if ( debug ) System.out.println( "RdhArrayOfObjectRelation.readInstance()" );
        return null;
    }

    public void writeInstance( XmlSerializer writer, Object obj ) throws IOException {

        RdhObjectRelation[] array = ( (RdhArrayOfObjectRelation)obj ).arrayOfObjectRelation;

        if ( debug ) System.out.println( "<<<<<<<<<<<<<<<writing ArrayOfOjectRelation tags>>>>>>>>>>>>>>>>" );

        // Written before any child so the serializer can still attach it to the open start tag;
        // four relations give "itt:objectRelation[4]".
        writer.attribute( "http://schemas.xmlsoap.org/soap/encoding/", "arrayType", "itt:objectRelation[" + array.length + "]" );

        for ( int indx = 0; indx < array.length; indx++ ) {
            // No item tag is added here, since RdhObjectRelation.writeInstance opens and closes
            // its own.
            array[indx].writeInstance( writer, array[indx] );
        }
    }

}
