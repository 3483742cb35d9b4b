/*
 * Contract for answering an auth challenge: on success an implementation puts a request header
 * into prop and returns true, and HttpTransport then resends the request.
 */
package jp.co.velralio.dip.opt.net.http;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Properties;

abstract public class Authenticator {
    abstract protected boolean auth(AuthInfo auth, HttpURLConnection con, Properties prop)
            throws IOException;
}
