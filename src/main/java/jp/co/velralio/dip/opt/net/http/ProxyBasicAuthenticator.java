/*
 * Answers a proxy Basic challenge. It needs a Proxy-Authenticate header starting with "Basic" and
 * a proxy credential in AuthInfo. It then writes a Proxy-Authorization header into the shared
 * header set and returns true.
 */
package jp.co.velralio.dip.opt.net.http;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.PasswordAuthentication;
import java.util.Properties;

import java.util.Base64;

class ProxyBasicAuthenticator extends Authenticator {
    private static final int RES_CODE = 407;
    private static final String METHOD = "Basic";
    private static final String HEADER = "Proxy-Authenticate";
    private static final String KEY = "Proxy-Authorization";

    protected boolean auth(AuthInfo auth, HttpURLConnection con, Properties prop)
            throws IOException {
        String method = con.getHeaderField(HEADER);
        if (method == null || !method.startsWith(METHOD))
            return false;

        // The same proxy credential serves every host.
        PasswordAuthentication pass = auth.getHttpProxy();
        if (pass == null)
            return false;
        // The value is "Basic " plus Base64 of "user:password" in the platform charset, e.g.
        // "Basic dXNlcjpwYXNz" for user "user" and password "pass".
        String val =
                new StringBuffer().append(METHOD).append(" ").append(
                        Base64.getEncoder().encodeToString(new StringBuffer().append(pass.getUserName())
                                .append(":").append(new String(pass.getPassword())).toString()
                                .getBytes())).toString();
        prop.setProperty(KEY, val);
        return true;
    }
}
