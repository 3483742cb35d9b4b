/*
 * Checked exception carrying the SDK reason code that stopped credential retrieval.
 */
package jp.co.velralio.dip.devicemanagement;

/**
 * ログインユーザーの認証情報を取得できなかった場合の例外
 */
class LoginUserException extends Exception {
	
	private final int reason;
	
	LoginUserException(int reason) {
		this.reason = reason;
	}
	
	int getReason() {
		return this.reason;
	}
	
}
