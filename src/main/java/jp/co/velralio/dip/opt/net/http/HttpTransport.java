/*
 * Sends HttpRequest objects over HTTP or HTTPS and retries at most once each for server and proxy
 * Basic authentication. call builds the connection, applies request headers and then transport
 * headers, and writes the body. The authenticators then inspect the response; when one adds a
 * credential header, the whole request is rebuilt and resent. HTTPS connections get the hostname
 * verifier and socket factory from the SSLSetting given at construction. Redirects are returned to
 * the caller rather than followed.
 */
package jp.co.velralio.dip.opt.net.http;

import com.sun.net.ssl.HttpsURLConnection;
import com.sun.net.ssl.SSLContext;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Enumeration;
import java.util.Properties;

/**
 * ＨＴＴＰ処理に関するクラス
 */
public class HttpTransport {

    /**
     * HTTP/HTTPS用の認証情報
     */
    private AuthInfo auth = null;

    /**
     * サーバーのHTTP基本認証に対するAuthenticationクラス
     */
    private Authenticator[] httpAuth = new Authenticator[] { new HttpBasicAuthenticator() };

    /**
     * プロキシのHTTP基本認証のに対するAuthenticationクラス
     */
    private Authenticator[] proxyAuth = new Authenticator[] { new ProxyBasicAuthenticator() };

    /**
     * Must be non-null; the constructor and every HTTPS connection read it.
     */
    protected SSLSetting sslSetting;
    private SSLContext sslContext;

    /**
     * コンストラクタ
     */
    public HttpTransport(SSLSetting sslSetting) throws GeneralSecurityException {
        super();
        this.sslSetting = sslSetting;
        // Sets a JVM-wide system property so https URLs get the com.sun.net.ssl handler, whose
        // connections the instanceof check in createConnection recognises.
        System.getProperties().put("java.protocol.handler.pkgs",
                "com.sun.net.ssl.internal.www.protocol");
        // One context serves all connections from this transport, built from the setting's key and
        // trust managers.
        sslContext = SSLContext.getInstance("SSL");
        sslContext.init(sslSetting.getKeyManagers(), sslSetting.getTrustManagers(),
                new SecureRandom());
    }

    /**
     * HttpRequestのデータを元にHTTPのリクエストヘッダを構築して送信する。
     * 
     * @param req
     *            HTTPのリクエストデータ
     * @param parent
     *            ユーザ・ベースリクエストヘッダ項目
     * @param retHttp
     *            サーバ単位認証を利用する。
     * @param retProxy
     *            プロキシ認証を利用する。
     * @return URL接続クラス
     * 
     * @exception MalformedURLException
     *                URL解釈エラー
     * @exception IOException
     *                アプリケーションレイヤーエラー
     */
    private HttpURLConnection sendRequest(HttpRequest req, Properties parent, boolean retHttp,
            boolean retProxy) throws MalformedURLException, IOException {
        // parent carries the headers added by authenticators and is reused across the recursive
        // resends, so a credential added once is sent on every later attempt.
        if (parent == null) {
            parent = new Properties();
        }
        HttpURLConnection con = null;
        con = createConnection(req, parent);

        OutputStream out = null;
        try {
            // Once the output stream is opened the connection counts as connected and request
            // properties can no longer be set, so every header must be set in createConnection
            // first.
            out = con.getOutputStream();
            req.writeBody(out);
        } finally {
            if (out != null)
                out.close();
        }
        // Without AuthInfo no challenge is answered and the first response is returned.
        if (auth != null) {
            if (retHttp) {
                for (int i = 0; i < httpAuth.length; i++) {
                    if (httpAuth[i].auth(auth, con, parent)) {
                        // Resends with server retry switched off, so a second 401 is returned as
                        // is; a proxy retry may still happen.
                        return sendRequest(req, parent, false, retProxy);
                    }
                }
            }

            if (retProxy) {
                for (int i = 0; i < proxyAuth.length; i++) {
                    if (proxyAuth[i].auth(auth, con, parent)) {
                        // Proxy retry is switched off for the resend. At most three requests go
                        // out in total, e.g. first try with a proxy challenge, a resend with a
                        // server challenge, then the final try.
                        return sendRequest(req, parent, retHttp, false);
                    }
                }
            }
        }
        return con;
    }

    private HttpURLConnection createConnection(HttpRequest req, Properties parent)
            throws MalformedURLException, IOException, ProtocolException {
        if (parent == null) {
            parent = new Properties();
        }
        // Opening the connection does not send anything yet; the request goes out when the output
        // stream is opened.
        HttpURLConnection con = req.connect();
        if (con instanceof HttpsURLConnection) {
            ((HttpsURLConnection) con).setHostnameVerifier(sslSetting.getHostnameVerifier());
            ((HttpsURLConnection) con).setSSLSocketFactory(sslContext.getSocketFactory());
        }

        // method settings
        con.setRequestMethod(req.method);
        // Always enabled because sendRequest writes the body through the output stream for every
        // request type.
        con.setDoOutput(true);
        // A 3xx reply comes back to the caller as the final response.
        con.setInstanceFollowRedirects(false);

        // header settings
        req.writeHeader(con);
        // Applied after the request's own headers, so an Authorization header set by an
        // authenticator replaces one of the same name.
        Enumeration keys = parent.propertyNames();
        String key;
        while (keys.hasMoreElements()) {
            key = (String) keys.nextElement();
            con.setRequestProperty(key, parent.getProperty(key));
        }
        return con;
    }

    /**
     * HTTPのリクエストデータを元にHTTPのリクエストヘッダを構築して送信する。
     * 
     * @param req
     *            HTTPのリクエストデータ
     * @return URL接続クラス
     * @exception MalformedURLException
     *                URL解釈エラー
     * @exception IOException
     *                アプリケーションレイヤーエラー
     */
    protected HttpURLConnection sendRequest(HttpRequest req) throws MalformedURLException,
            IOException {
        // Starts with an empty header set and both retries allowed.
        return sendRequest(req, null, true, true);
    }

    /**
     * HTTPのリクエストデータを元にHTTPのリクエストヘッダを構築して送信する。
     * 
     * @param req
     *            HTTPのリクエストデータ
     * @return HTTPのレスポンス
     * @exception MalformedURLException
     *                URL解釈エラー
     * @exception IOException
     *                アプリケーションレイヤーエラー
     */
    public HttpResponse call(HttpRequest req) throws MalformedURLException, IOException {
        return new HttpResponse(sendRequest(req));
    }

    /**
     * サーバ単位でのパスとの認証情報を持ったクラスをセットする。
     * 
     * @param auth
     *            ユーザ・パスを保持クラス
     * @see jp.co.velralio.dip.opt.net.http.AuthInfo
     */
    public void setAuth(AuthInfo auth) {
        this.auth = auth;
    }

}
