/*
 * Sends a SoapObject as a SOAP request over HTTP or HTTPS and turns the reply into a Java object.
 * call builds a SoapRequest for a URL whose scheme follows the current transfer mode, sends it
 * through HttpTransport, parses the reply with SoapResponse and passes the body to the registered
 * deserializers. The mode comes from the SSL settings and can switch once per call between HTTP
 * and HTTPS priority.
 */
package jp.co.velralio.dip.opt.net.soap;

import java.io.IOException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.GeneralSecurityException;

import jp.co.velralio.dip.devicemanagement.TransMode;
import jp.co.velralio.dip.ksoap2.SoapEnvelope;
import jp.co.velralio.dip.ksoap2.serialization.SoapObject;
import jp.co.velralio.dip.logging.LogHelper;
import jp.co.velralio.dip.opt.net.http.HttpTransport;
import jp.co.velralio.dip.opt.net.http.SSLSetting;

public class SoapTransport extends HttpTransport {
	protected boolean debug = false;
    private Object lock = new Object();
    private URL url = null;
    private String encoding = "UTF-8";				
    /**
     * Shared by all calls on this transport; each deserializer added here gets this list as its
     * back reference.
     */
    private DeserializerList deserializerList = new DeserializerListImpl();
    private SoapEnvelope env = null;
    
    /**
     * Changed by tryCall on a fallback, so one redirect or refused connection moves every later
     * call on this transport to the other priority mode.
     */
    private TransMode currentTransMode;

    private static final LogHelper LOG = new LogHelper(SoapTransport.class);

   public SoapTransport(SoapEnvelope env, SSLSetting sslSetting)
         throws GeneralSecurityException {
      super(sslSetting);
      currentTransMode = sslSetting.getTransMode();
      this.env = env;
   }

   private SoapResponse getSoapResponse(SoapRequest request)
         throws MalformedURLException, IOException {
       if (debug) {
           System.out.println(">>>>SEND>>>>");
           System.out.println(new String(request.getBody()));
       }
       SoapResponse ret = new SoapResponse(env, sendRequest(request));
       ret.debug = this.debug;
       return ret;
   }

   private Object tryCall(SoapObject obj, boolean firstTime) throws SoapException,
           MalformedURLException, IOException, IllegalArgumentException {
       try {
           String urlStr = decideUrl();
           SoapRequest request = new SoapRequest(env, urlStr);
           // SoapObject なボディ通信情報を XML 形式に直す
           request.setSoapObject(obj, encoding);

           // The action is namespace#name of the body, so namespace urn:a and name b give urn:a#b,
           // which replaces the empty value set by SoapRequest; a null namespace makes the
           // StringBuffer constructor throw NullPointerException.
           StringBuffer soapActionStr = new StringBuffer(obj.getNamespace());
           soapActionStr.append("#");
           soapActionStr.append(obj.getName());
           request.setSoapAction(soapActionStr.toString());
           LOG.debug("tryCall", soapActionStr.toString());

           // SOAP リクエストを送る
           SoapResponse soapRes = this.getSoapResponse(request);
           int code = soapRes.getResponseCode();
           LOG.debug("tryCall", "HttpResponse NoException! <responseCode:"+code+">");
           // HTTP 優先で 301 が返った場合は HTTPS 優先に切り替えて一度だけ再試行する
           if(code == HttpURLConnection.HTTP_MOVED_PERM && isHttpPriorityMode() && firstTime){
    		   // The retry passes false, so a second 301 is handled like any other status and ends
    		   // in SoapException.
    		   currentTransMode = TransMode.HTTPS_PRIORITY;
    		   return tryCall(obj, false);	
    	   }
           return deserializerList.deserialize(soapRes.getSoapObject());
       } catch (ConnectException e) {
           // HTTPS 優先で接続できない場合は HTTP 優先に切り替えて一度だけ再試行する
           if (isHttpsPriorityMode() && firstTime) {
               // The mode change persists after the retry; on the retry itself, or in any other
               // mode, the ConnectException reaches the caller.
               currentTransMode = TransMode.HTTP_PRIORITY;
               return tryCall(obj, false);
           } else {
               throw e;
           }
       }
   }

   /** リクエストを送り、結果をデシリアライズして返します。 */
   public Object call(SoapObject obj) throws SoapException,
            MalformedURLException, IOException, IllegalArgumentException {
        return tryCall(obj, true);
    }

    /** 通信文字コード */
    public String getEncoding() {
        return encoding;
    }
    /** 通信文字コードを設定。
     *  デフォルト値 UTF-8
     * @param encoding IANA文字コード */
    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    /** 通信先 URL */
    public URL getUrl() {
        return url;
    }
    /** 通信先 URL を設定します。
     * @param url 通信先 URL */
    public void setUrl(URL url) {
        this.url = url;
    }

    /** 逆シリアライズモジュールを追加します。 */
    public void addDeserializer(SoapDeserializer deserializer) {
        // The back reference is set before the deserializer becomes visible in the list.
        deserializer.setList(deserializerList);
        deserializerList.add(deserializer);
    }

    /** 逆シリアライズモジュールを削除します。 */
    public void removeDeserializer(SoapDeserializer deserializer) {
        deserializerList.remove(deserializer);
    }

    /** 逆シリアライズモジュールをすべて削除します。 */
    public void removeAllDeserializer() {
        deserializerList.removeAll();
    }
    
    private String decideUrl() throws MalformedURLException {
        URL target;
        if( isHttpPriorityMode() || isHttpOnlyMode() ) {
            target = new URL( "http", url.getHost(), url.getPort(), url.getPath() );
        } else if( isHttpsPriorityMode() || isHttpsOnlyMode() ) {
            target = new URL( "https", url.getHost(), url.getPort(), url.getPath() );
        } else {
            // Any other mode, including null, fails with IllegalArgumentException, which call
            // declares.
            throw new IllegalArgumentException();
        }
        return target.toString();
    }

    private boolean isHttpsOnlyMode() {
        return TransMode.HTTPS_ONLY == currentTransMode;
    }

    private boolean isHttpOnlyMode() {
        return TransMode.HTTP_ONLY == currentTransMode;
    }
    
    private boolean isHttpsPriorityMode() {
    	return TransMode.HTTPS_PRIORITY == currentTransMode;
    }
    
    private boolean isHttpPriorityMode() {
    	return TransMode.HTTP_PRIORITY == currentTransMode;
    }
}
