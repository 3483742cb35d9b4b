/*
 * Supplies the shared connect and header steps for concrete request types: it opens a connection
 * for the stored url and copies the request's header table onto it. Subclasses provide only the
 * body.
 */
package jp.co.velralio.dip.opt.net.http;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Enumeration;

public abstract class HttpBase extends HttpRequest {

    protected HttpBase(String method) {
        super(method);
    }

    protected HttpBase(String method, String url) {
        super(method, url);
    }

    protected HttpURLConnection connect() throws MalformedURLException, IOException {
        // The cast requires an http or https URL; other schemes give a non-HTTP connection and a
        // ClassCastException.
        return (HttpURLConnection) new URL(url).openConnection();
    }

    protected void writeHeader(URLConnection con) {
        String key;
        // Every stored header is copied. HttpTransport applies its own header set afterwards, so
        // its values win on equal names.
        Enumeration e = headers.propertyNames();
        while (e.hasMoreElements()) {
            key = (String) e.nextElement();
            con.setRequestProperty(key, headers.getProperty(key));
        }
    }

    public void setContentType(String type) {
        setHeader("Content-Type", type);
    }

    public void setContentLength(int length) {
        // Stored as a decimal string, e.g. 42 becomes "42".
        setHeader("Content-Length", length + "");
    }

    protected abstract void writeBody(OutputStream out) throws IOException;
}
