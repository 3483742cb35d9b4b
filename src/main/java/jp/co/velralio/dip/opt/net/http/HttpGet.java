/*
 * GET request with no body: writeBody writes nothing and isBody reports false.
 */
package jp.co.velralio.dip.opt.net.http;

import java.io.OutputStream;

/**
 * GET メソッド
 */
public class HttpGet extends HttpBase {

    private static String METHOD_NAME = "GET";

    public HttpGet() {
        super(METHOD_NAME);
    }

    public HttpGet(String url) {
        super(METHOD_NAME, url);
    }

    protected boolean isBody() {
        return false;
    }

    protected void writeBody(OutputStream out) {
    }

}
