/*
 * Holds what one HTTP request needs: url, method name, charset name and a header table.
 * HttpTransport drives a request by calling connect, then writeHeader on the new connection, then
 * writeBody on its output stream, in that order.
 */
package jp.co.velralio.dip.opt.net.http;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URLConnection;
import java.util.Enumeration;
import java.util.Properties;

public abstract class HttpRequest {
    protected String url;
    protected String method;
    /**
     * Null means the platform default charset wherever a subclass encodes text.
     */
    protected String encode = null;
    protected Properties headers = new Properties();

    protected HttpRequest(String method) {
        this.method = method;
    }

    protected HttpRequest(String method, String url) {
        this.url = url;
        this.method = method;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getEncode() {
        return encode;
    }

    public void setEncode(String type) {
        this.encode = type;
    }

    public String getHeader(String key) {
        return headers.getProperty(key);
    }

    public String getHeader(String key, String def) {
        return headers.getProperty(key, def);
    }

    public void setHeader(String key, String val) {
        // Properties rejects null keys and values, so a null throws NullPointerException; an
        // existing key is overwritten.
        headers.setProperty(key, val);
    }

    /**
     * Names come out in hash order, not insertion order.
     */
    public Enumeration headerNames() {
        return headers.propertyNames();
    }

    protected abstract HttpURLConnection connect() throws MalformedURLException, IOException;

    protected abstract void writeHeader(URLConnection con);

    protected abstract void writeBody(OutputStream out) throws IOException;

}
