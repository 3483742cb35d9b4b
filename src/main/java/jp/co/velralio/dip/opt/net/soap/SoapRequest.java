/*
 * Builds an HTTP POST that carries a SOAP envelope. Construction sets the XML content type, an
 * empty SOAPAction header and Connection: close; setSoapObject then serializes the envelope with
 * the given body into bytes and stores them as the request body.
 */
package jp.co.velralio.dip.opt.net.soap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import jp.co.velralio.dip.ksoap2.SoapEnvelope;
import jp.co.velralio.dip.ksoap2.serialization.SoapObject;
import jp.co.velralio.dip.opt.net.http.HttpPost;

import org.kxml2.io.KXmlSerializer;
import org.xmlpull.v1.XmlSerializer;

public class SoapRequest extends HttpPost {

	private static final String CONTENT_TYPE = "text/xml; charset=utf-8";

	private static final String SOAPACTION_KEY = "SOAPAction";

	private static final String SOAPACTION_VAL = "";

	private static final String CONNECTION_KEY = "Connection";

	private static final String CONNECTION_VAL = "close";

	private SoapEnvelope envelope = null;

	public SoapRequest( SoapEnvelope envelope ) {
		init( envelope );
	}

	public SoapRequest( SoapEnvelope envelope, String url ) {
		super( url );
		init( envelope );
	}

	private void init( SoapEnvelope envelope ) {
		setContentType( CONTENT_TYPE );
		setSoapAction( SOAPACTION_VAL );
		setHeader( CONNECTION_KEY, CONNECTION_VAL );
		this.envelope = envelope;
	}

	public String getSoapAction() {
		return getHeader( SOAPACTION_KEY );
	}

	public void setSoapAction( String soapAction ) {
		setHeader( SOAPACTION_KEY, soapAction );
	}

	public void setSoapObject( SoapObject obj, String encoding )
			throws IOException {
		ByteArrayOutputStream out = null;
		try {
			out = new ByteArrayOutputStream();
			XmlSerializer xs = new KXmlSerializer();			
			xs.setOutput( out, encoding );
			xs.startDocument( "UTF-8", new Boolean( false ) );

			// Writes into the envelope passed to the constructor; SoapTransport gives every
			// request the same envelope, so its bodyOut is overwritten on each call.
			envelope.bodyOut = obj;
			envelope.write( xs );

			xs.flush();
			// 終端文字をつける
			byte[] ending = new byte[2];
			// Adds a carriage return and a line feed after the serialized XML, so the body ends in
			// CRLF.
			ending[0] = 0X0D;
			ending[1] = 0X0A;
			out.write( ending );
			byte[] body = out.toByteArray();
			this.setBody( body );
		} finally {
			if( out != null ) {
				out.close();
			}
		}
	}
}
