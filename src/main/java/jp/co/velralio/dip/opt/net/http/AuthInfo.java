/*
 * Holds credentials for HTTP requests: one proxy user/password pair and a table of server
 * credentials keyed by host name. The basic authenticators read it when a response carries a
 * challenge. The server authenticator looks up the connection's URL host, and the proxy
 * authenticator takes the single proxy entry.
 */
package jp.co.velralio.dip.opt.net.http;

import java.net.PasswordAuthentication;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * HTTP関連のAuthInfo
 */
public class AuthInfo {

    private static final boolean isDebug = true;
    // HTTP　Proxy
    private PasswordAuthentication httpProxy = null;
    // httpのアクセスは、サーバ毎にユーザ・パスを散らす
    private Hashtable http = new Hashtable();

    /**
     * HTTPプロキシの認証情報をセットする。
     * 
     * @param auth
     *            ユーザ・パスをもつオブジェクト
     */
    public void setHttpProxy(PasswordAuthentication auth) {
        httpProxy = auth;
    }

    /**
     * HTTPプロキシの認証情報を取得する。
     * 
     * @return ユーザ・パスをもつオブジェクト
     */
    public PasswordAuthentication getHttpProxy() {
        return httpProxy;
    }

    /**
     * HTTP接続のサーバに対する認証情報を取得する。
     * 
     * @param host
     * @return ユーザ・パスをもつオブジェクト
     */
    public PasswordAuthentication getHttpAuthentication(String host) {
        // The key must match URL.getHost() of the request, since HttpBasicAuthenticator looks it
        // up that way; returns null when no entry exists.
        return (PasswordAuthentication) http.get(host);
    }

    /**
     * HTTP接続のサーバに対する認証情報をセットする。
     * 
     * @param host
     * @param auth
     *            ユーザ・パスをもつオブジェクト
     */
    public void addHttpAuthentication(String host, PasswordAuthentication auth) {
        // Hashtable rejects null keys and values, so a null host or auth throws
        // NullPointerException; a repeated host replaces its earlier entry.
        http.put(host, auth);
    }

    /**
     * HTTP接続のサーバに対する認証情報を削除する。
     * 
     * @param host
     */
    public void removeHttpAuthentication(String host) {
        http.remove(host);
    }

    /**
     * HTTP接続に対するサーバに保持しているすべての認証情報を削除する。
     */
    public void removeAllHttpAuthentication() {
        // Clears only the per-host table; the proxy credential stays set.
        Enumeration en = http.keys();
        while (en.hasMoreElements()) {
            Object key = en.nextElement();
            http.remove(key);
        }
    }

}
