/*
 * Replacement for the SOAP library that the first commit uses (not served by any registry here):
 * the SOAP 1.1 envelope, written from its callers. It parses a response into bodyIn, a
 * SoapObject or a SoapFault; a subclass writes bodyOut.
 */
package jp.co.velralio.dip.ksoap2;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public abstract class SoapEnvelope {

    public String env = "http://schemas.xmlsoap.org/soap/envelope/";
    public String enc = "http://schemas.xmlsoap.org/soap/encoding/";
    public String xsi = "http://www.w3.org/2001/XMLSchema-instance";
    public String xsd = "http://www.w3.org/2001/XMLSchema";

    public Object bodyIn;
    public Object bodyOut;
    public int version;

    public SoapEnvelope(int version) {
        this.version = version;
    }

    /** Reads Envelope and Body, then the first element of the body. */
    public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.nextTag();
        parser.require(XmlPullParser.START_TAG, env, "Envelope");
        parser.nextTag();
        parser.require(XmlPullParser.START_TAG, env, "Body");
        parser.nextTag();
        if (env.equals(parser.getNamespace()) && "Fault".equals(parser.getName())) {
            SoapFault fault = new SoapFault();
            fault.parse(parser);
            bodyIn = fault;
        } else {
            bodyIn = readBody(parser);
        }
    }

    /** Reads the element the parser stands on; the parser is left on its end tag. */
    protected abstract Object readBody(XmlPullParser parser) throws IOException, XmlPullParserException;

    /** Writes Envelope and Body around bodyOut. */
    public abstract void write(XmlSerializer writer) throws IOException;
}
