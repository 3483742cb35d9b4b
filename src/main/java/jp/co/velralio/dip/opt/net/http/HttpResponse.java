/*
 * Wraps a connection whose request has already been sent and exposes its status, headers and body.
 * getBody hands out a stream chosen by status code. getBodyToString reads the whole body as text
 * and then disconnects. release and finalization also disconnect.
 */
package jp.co.velralio.dip.opt.net.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class HttpResponse {

    /**
     * Only controls the console trace in getBody; nothing here sets it.
     */
    protected boolean debug = false;
    protected HttpURLConnection con;

    protected HttpResponse(HttpURLConnection con) {
        this.con = con;
    }

    public int getResponseCode() throws IOException {
        return con.getResponseCode();
    }

    public String getHeader(String key) {
        return con.getHeaderField(key);
    }

    public String getHeader(String key, String def) {
        String hrd = con.getHeaderField(key);
        // Falls back to def for a null key or an absent header.
        return key == null || hrd == null ? def : hrd;
    }

    /**
     * Index 0 is normally the status line, whose key is null.
     */
    public String getHeaderKey(int index) {
        return con.getHeaderFieldKey(index);
    }

    public InputStream getBody() throws IOException {
        InputStream in = null;
        // Codes 200..299 read the normal stream. Other codes prefer the error stream, which is
        // null when the server sent no error body.
        if (con.getResponseCode() >= 200 && con.getResponseCode() < 300)
            in = con.getInputStream();
        else {
            in = con.getErrorStream();
            if (in == null)
                in = con.getInputStream();
        }
        if (debug) {
            if (in != null)
                System.out.println("<<<<[" + "getBody is not null" + "]<<<<");
            else
                System.out.println("<<<<[" + "getBody is null" + "]<<<<");
        }
        return in;
    }

    public String getBodyToString() throws IOException {
        String ret = "";
        InputStream in = null;
        ByteArrayOutputStream out = null;
        try {
            byte[] buf = new byte[1024];
            int size;
            in = con.getInputStream();
            out = new ByteArrayOutputStream();
            while ((size = in.read(buf)) != -1) {
                out.write(buf, 0, size);
            }
            // Decodes bytes with the platform charset.
            ret = new String(out.toByteArray());
        } catch (IOException e) {
            // On a read failure the streams are closed and the error is rethrown without
            // disconnecting.
            if (in != null)
                in.close();
            if (out != null)
                out.close();
            throw e;
        }
        // Disconnects only after a full read, so the response cannot be read again afterwards.
        release();
        return ret;
    }

    public void release() {
        con.disconnect();
    }

    protected void finalize() throws Throwable {
        release();
        super.finalize();
    }

}
