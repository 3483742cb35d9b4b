/*
 * Builds a form-encoded POST body from name/value parameters. When headers are written, it
 * serialises the parameters into the body and sets Content-Length. writeBody then serialises them
 * again the same way, so parameters must not change between the two calls or the length will not
 * match what is sent.
 */
package jp.co.velralio.dip.opt.net.http;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLConnection;
import java.util.Enumeration;
import java.util.Properties;

public class HttpPostFromData extends HttpPost {
    private static final String CONTENT_TYPE = "application/x-www-form-urlencoded";
    /**
     * Backed by a hash table, so pairs come out in hash order rather than the order they were set,
     * and setting a name again replaces its value.
     */
    private Properties param = new Properties();

    public HttpPostFromData() {
        // The implicit super() call makes this a POST with no url yet.
        setContentType(CONTENT_TYPE);
    }

    public HttpPostFromData(String url) {
        super(url);
        setContentType(CONTENT_TYPE);
    }

    public void setParameter(String name, String value) {
        param.setProperty(name, value);
    }

    protected void writeHeader(URLConnection con) {
        setBody(createBody());
        setContentLength(getBody().length);
        super.writeHeader(con);
    }

    protected boolean isBody() {
        // True once at least one parameter exists.
        return param.size() > 0;
    }

    protected void writeBody(OutputStream out) throws IOException {
        String ret = "";
        String key, val;
        Enumeration e = param.propertyNames();
        boolean isAfterFirst = false;
        while (e.hasMoreElements()) {
            if (isAfterFirst) {
                ret = ret + "&";
            }
            key = (String) e.nextElement();
            val = param.getProperty(key);
            // Joins pairs as "k=v&k=v"; with no parameters the body is empty.
            ret = ret + encode(key) + "=" + encode(val);
            isAfterFirst = true;
        }
        out.write(ret.getBytes());
    }

    private byte[] createBody() {
        String ret = "";
        String key, val;
        Enumeration e = param.propertyNames();
        boolean isAfterFirst = false;
        while (e.hasMoreElements()) {
            if (isAfterFirst) {
                ret = ret + "&";
            }
            key = (String) e.nextElement();
            val = param.getProperty(key);
            ret = ret + encode(key) + "=" + encode(val);
            isAfterFirst = true;
        }
        return ret.getBytes();
    }

    /**
     * Percent-encodes every byte, letters included, in lowercase hex: "a b" gives "%61%20%62". A
     * null or empty encode field means the platform charset.
     */
    private String encode(String val) {
        try {
            byte[] byt = null;
            if (encode == null) {
                byt = val.getBytes();
            } else if (encode.equals("")) {
                byt = val.getBytes();
            } else {
                byt = val.getBytes(encode);
            }
            String res = "";
            for (int i = 0; i < byt.length; i++) {
                // Masking turns a signed byte into 0..255, so byte -30 becomes 226 and prints as
                // "e2".
                int b = 0x000000ff & byt[i];
                res = res + "%";
                // Pads single-digit values, so 0x0a is written "%0a" rather than "%a".
                if (b < 0x10)
                    res = res + "0";
                res = res + Integer.toHexString(b & 0x000000ff);
            }
            return res;
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
            return "";
        }
    }

}
