/*
 * Holds the transport mode and the HTTPS pieces HttpTransport needs: hostname verifier, key
 * managers and trust managers. The constructor fills in a default for every null argument. Manager
 * arrays are copied on the way in and out, so callers cannot change the held arrays.
 */
package jp.co.velralio.dip.opt.net.http;

import com.sun.net.ssl.HostnameVerifier;
import com.sun.net.ssl.HttpsURLConnection;
import com.sun.net.ssl.KeyManager;
import com.sun.net.ssl.TrustManager;
import com.sun.net.ssl.TrustManagerFactory;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import jp.co.velralio.dip.devicemanagement.TransMode;

/**
 * トランスポートモードとHTTPS用の設定を保持するクラス.
 * 
 */
public class SSLSetting {
	/** transport mode. */
	private TransMode transMode;
	
	/** HostnameVerifier interface.(for HTTPS) */
	private HostnameVerifier hostnameVerifier;
	
	/** X509KeyManager interface array.(for HTTPS) */
	private KeyManager[] keyManagers;
	
	/** X509TrustManager interface array.(for HTTPS) */
	private TrustManager[] trustManagers;

	
	/**
	 * コンストラクタ.
	 * 
	 * @param transMode transport mode
	 * @param hostnameVerifier HostnameVerifier. interface(for HTTPS)
	 * @param keyManagers X509KeyManager interface array.(for HTTPS)
	 * @param trustManagers X509TrustManager interface array.(for HTTPS)
	 */
	public SSLSetting(TransMode transMode, HostnameVerifier hostnameVerifier, KeyManager[] keyManagers, TrustManager[] trustManagers) {
		// A null mode falls back to HTTP_PRIORITY.
		if (transMode == null) {
			this.transMode = TransMode.HTTP_PRIORITY;
		}
		else {
			this.transMode = transMode;
		}
		
		if (hostnameVerifier == null) {
			// Uses the com.sun.net.ssl default verifier.
			this.hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
		}
		else {
			this.hostnameVerifier = hostnameVerifier;
		}
		
		if (keyManagers == null) {
			// An empty array means no client key material is offered.
			this.keyManagers = new KeyManager[0];
		}
		else {
			// clone copies only the array; the manager objects themselves are shared.
			this.keyManagers = keyManagers.clone();
		}
		
		if (trustManagers == null) {
			this.trustManagers = defaultTrustManagers();
		}
		else {
			this.trustManagers = trustManagers.clone();
		}
	}

	/**
	 * トランスポートモードを応答する。
	 * @return transMode HTTPSモード
	 */
	public TransMode getTransMode() {
		return transMode;
	}

	/**
	 * HostnameVerifierインターフェースを応答する。
	 * @return hostnameVerifier HostnameVerifier interfaceクラスのインタンス
	 */
	public HostnameVerifier getHostnameVerifier() {
		return hostnameVerifier;
	}

	/**
	 * X509KeyManagerインターフェースの配列を応答する。
	 * @return keyManagers X509KeyManager interface array.
	 */
	public KeyManager[] getKeyManagers() {
		// Each call returns a fresh copy, so writing into it does not affect this setting.
		return keyManagers.clone();
	}

	/**
	 * X509TrustManagerインターフェースの配列を応答する。
	 * @return trustManagers X509TrustManager interface array.
	 */
	public TrustManager[] getTrustManagers() {
		return trustManagers.clone();
	}

	private static TrustManager[] defaultTrustManagers() {
		try {
			TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// A null KeyStore makes the factory load the JVM's default trust store.
			tmf.init((KeyStore) null);
			return tmf.getTrustManagers();
		} catch (GeneralSecurityException e) {
			// Wrapped as unchecked, so a missing algorithm surfaces as IllegalStateException from
			// the constructor.
			throw new IllegalStateException(e);
		}
	}

}
