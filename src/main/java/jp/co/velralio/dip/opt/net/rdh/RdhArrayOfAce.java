/*
 * Writes an array of RdhAce entries as SOAP-encoded array content; reading is not handled, and
 * readInstance returns null.
 */
package jp.co.velralio.dip.opt.net.rdh;

import java.io.IOException;

import jp.co.velralio.dip.ksoap2.serialization.PropertyInfo;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class RdhArrayOfAce {

      private boolean debug = false;
      public RdhAce[] arrayOfAce = null;

    public RdhArrayOfAce() {
    }

    public RdhArrayOfAce( RdhAce[] arrayOfAce ) {
        this.arrayOfAce = arrayOfAce;
    }

    public Object readInstance( XmlPullParser parser, String namespace, String name, PropertyInfo expected )
            throws IOException, XmlPullParserException {
        if ( debug ) System.out.println( "RdhArrayOfAce.readInstance()" );
        return null;
    }

    public void writeInstance( XmlSerializer writer, Object obj ) throws IOException {

        RdhAce[] ace = ( (RdhArrayOfAce)obj ).arrayOfAce;

        if ( debug ) System.out.println( "<<<<<<<<<<<<<<<writing ArrayOfAce tags>>>>>>>>>>>>>>>>" );
        // The attribute goes on the element the caller has just opened, so it must come before any
        // child; three entries give "ud:ace[3]". A null arrayOfAce throws here at length.
        writer.attribute( "http://schemas.xmlsoap.org/soap/encoding/", "arrayType", "ud:ace[" + ace.length + "]" );

        for ( int indx = 0; indx < ace.length; indx++ ) {
            // Each RdhAce writes its own item element, so no wrapper is added here.
            ace[indx].writeInstance( writer, ace[indx] );
        }
    }

}
