/*
 * POST request that sends a byte array set by the caller as its body.
 */
package jp.co.velralio.dip.opt.net.http;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLConnection;

public class HttpPost extends HttpBase {
    private static String METHOD_NAME = "POST";

    public HttpPost() {
        super(METHOD_NAME);
    }

    public HttpPost(String url) {
        super(METHOD_NAME, url);
    }

    private byte[] body;

    public byte[] getBody() {
        return body;
    }

    public void setBody(byte[] body) {
        this.body = body;
    }

    /**
     * Records Content-Length in the request's own headers before they are copied, so it stays set
     * for later sends too; with no body, no length is added.
     */
    protected void writeHeader(URLConnection con) {
        if (body != null) {
            setContentLength(body.length);
        }
        super.writeHeader(con);
    }

    protected void writeBody(OutputStream out) throws IOException {
        out.write(body);
    }
}
