/*
 * Turns an HTTP response into a SOAP body object. getSoapObject checks the status, can echo the
 * raw body, parses it into the shared envelope with a namespace-aware pull parser, and returns the
 * body as a SoapObject or throws when it is a SOAP fault. The input stream is closed and release
 * is called in a finally block on every path.
 */
package jp.co.velralio.dip.opt.net.soap;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

import jp.co.velralio.dip.ksoap2.SoapEnvelope;
import jp.co.velralio.dip.ksoap2.SoapFault;
import jp.co.velralio.dip.ksoap2.serialization.SoapObject;
import jp.co.velralio.dip.opt.net.http.HttpResponse;

import org.kxml2.io.KXmlParser;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SoapResponse extends HttpResponse {
    protected boolean debug = false; 

    private SoapEnvelope envelope = null;

    protected SoapResponse(
        SoapEnvelope envelope, HttpURLConnection conn ) {
        super( conn );
        this.envelope = envelope;
    }

    public SoapObject getSoapObject() throws SoapException, IOException {
        SoapObject ret = null;
        InputStream in = null;
        byte [] buf = new byte[1024];
        try {
            int code = this.getResponseCode();
            // Status 500 is parsed like 200 because SOAP carries faults in a 500 response body;
            // any other status, such as 404 or 301, ends in a SoapException with no fault
            // attached.
            if( ( code == HttpURLConnection.HTTP_OK 
            	|| code == HttpURLConnection.HTTP_INTERNAL_ERROR ) ) {
                in = this.getBody();
            }
           else {
                // 200 / 500 以外の応答は本文を出力して例外とする
                in = this.getBody();
                ByteArrayOutputStream out = null;
                try {
                    out = new ByteArrayOutputStream();
                    for( int i = 0; ( i = in.read( buf ) ) != -1; ) {
                        out.write( buf, 0, i ); 
                    }
                    in.close();
                    
                    System.err.println(new String( out.toByteArray(), "UTF-8" ));
                    if (debug) {
                        System.out.println("Throw SoapException ");
                    }
                    throw new SoapException( "SoapFault exception." );
                } finally {
                    if( out != null ) { out.close(); }
                }
            }
           // In debug mode the whole body is read into memory, printed with the platform default
           // charset, and replaced by a byte-array stream so the parser still receives the full
           // content.
           if (debug) {
               ByteArrayOutputStream out = null;
               try {
                   out = new ByteArrayOutputStream() ;
                   for (int i; (i = in.read(buf)) != -1; ) {
                       out.write(buf, 0, i);
                   }
                   in.close();
                   System.out.println("<<<<RECV<<<<");
                   System.out.println(new String(out.toByteArray()));
                   in = new ByteArrayInputStream(out.toByteArray());
               } finally {
                   if( out != null ) { out.close(); }
               }
           }
        	XmlPullParser parser = new KXmlParser();
            // A null encoding lets the parser take the charset from the XML declaration or byte
            // order mark.
            parser.setInput( in, null );
            parser.setFeature( XmlPullParser.FEATURE_PROCESS_NAMESPACES, true );
            envelope.parse( parser );
            // When the body is neither a SoapObject nor a SoapFault by exact class, ret stays null
            // and the method returns null, the same result as an empty body.
            if (envelope.bodyIn == null) {
                ret = null;
            } else if (SoapObject.class.equals(envelope.bodyIn.getClass())) {
                ret = ( SoapObject )envelope.bodyIn; 
               
            } else if (SoapFault.class.equals(envelope.bodyIn.getClass())) {
                throw new SoapException( 
                    (( SoapFault )envelope.bodyIn).getMessage(),
                    ( SoapFault )envelope.bodyIn );
            }
        } catch( XmlPullParserException e ) {
            // Malformed XML comes out as a SoapException carrying only the parser message.
            throw new SoapException( e.getMessage() );
        } finally {
            if( in != null ) { in.close() ; }
            // release runs on every path, including when the exceptions above are thrown.
            this.release();
        }
        if( ret == null ) {
            return null;
        } else {
            return ret;
        }
    }
}
