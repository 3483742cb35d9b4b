/*
 * Replacement for the SOAP library that the first commit uses: a SOAP fault read from a
 * response. detail keeps the fault's detail element as a kdom tree for SoapFaultDetail.
 */
package jp.co.velralio.dip.ksoap2;

import java.io.IOException;

import org.kxml2.kdom.Element;
import org.kxml2.kdom.Node;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SoapFault extends IOException {

    public String faultcode;
    public String faultstring;
    public Node detail;

    /** Reads the Fault element the parser stands on, up to its end tag. */
    public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
        while (parser.nextTag() == XmlPullParser.START_TAG) {
            String name = parser.getName();
            if ("detail".equals(name)) {
                Element element = new Element();
                element.parse(parser);
                detail = element;
            } else if ("faultcode".equals(name)) {
                faultcode = parser.nextText();
            } else if ("faultstring".equals(name)) {
                faultstring = parser.nextText();
            } else {
                parser.nextText();
            }
        }
    }

    public String getMessage() {
        return faultstring;
    }
}
