/*
 * Obtains the current login user's name and password from the authentication SDK's
 * UserInfoVasAccess and returns them as a PasswordAuthentication. isSupported probes for the SDK
 * class by reflection. getPasswordAuthentication repeats that probe, asks whether a user is logged
 * in, then fetches the ID and password result objects and passes each through a parse method. Each
 * parse method checks the result code first and the reason code second. The outcome is
 * credentials, null when no user is specified, LoginUserException carrying the SDK reason code, or
 * RuntimeException for an unexpected result code; SDK calls are bracketed by ecCall/ecReturn log
 * lines.
 */
package jp.co.velralio.dip.devicemanagement;

import java.net.PasswordAuthentication;

import jp.co.velralio.dip.logging.LogHelper;
import jp.co.velralio.dsdk.auth.info.UserInfoVasAccess;
import jp.co.velralio.dsdk.auth.info.UsrGetInfoResGetUserID;
import jp.co.velralio.dsdk.auth.info.UsrGetInfoResGetUserPassWord;

/**
 * ログインユーザーを取得する機能を実現するクラス
 */
class LoginUser {
	
	/**
	 * ログインユーザー機能のサポート可否を問い合わせる
	 * 
	 * @return ログインユーザー機能がサポートされている場合はtrue,サポートされていない場合はfalse
	 */
	static boolean isSupported() {

		// When the class is absent, false is returned before the matching ecReturn log line is
		// written.
		LOG.ecCall("isSupported", "Class.forName");		
		try {
			// The class is only loaded to prove it exists; no instance is created here.
			Class.forName("jp.co.velralio.dsdk.auth.info.UserInfoVasAccess");
		} catch (ClassNotFoundException e) {
			return false;
		}
		LOG.ecReturn("isSupported", "Class.forName");

		return true;
	}
	
	/**
	 * 現在のログインユーザの認証情報（ユーザ名とパスワード）を取得します。
	 * 
	 * @return 現在のログインユーザの認証情報
	 *             ログインユーザがいない場合は、nullを返します。
	 * @throws LoginUserException
	 *             ユーザ認証情報を取得できなかった場合
	 */
	PasswordAuthentication getPasswordAuthentication() throws LoginUserException {

		LOG.ecCall("getPasswordAuthentication", "getUsrGetUserInfo");

		// The support probe is repeated on every call rather than cached, so an absent SDK always
		// yields UnsupportedOperationException.
		if (!LoginUser.isSupported()) {
			throw new UnsupportedOperationException("login user function is not supported.");
		}
		
		// ログインユーザー情報の取得
		UserInfoVasAccess uiva = new UserInfoVasAccess(this);
		
		// ログインユーザーの有無確認
		int userInfoRes = uiva.getUsrGetUserInfo();

		LOG.ecReturn("getPasswordAuthentication", "getUsrGetUserInfo:" + userInfoRes);

		if (userInfoRes == UserInfoVasAccess.SDK_VAS_TRUE) {
			// ユーザ情報取得結果取得(ユーザ名)
			UsrGetInfoResGetUserID userId = uiva.getUsrGetInfoResGetUserID();
			// ユーザ情報取得結果取得(ユーザパスワード)
			UsrGetInfoResGetUserPassWord pwd = uiva.getUsrGetInfoResGetUserPassWord();
			// ユーザ名を取得
			String user = parseUserID(userId);
			// パスワードを取得
			String passWord = parseUserPassWord(pwd);
			return new PasswordAuthentication(user, passWord.toCharArray());
		} else if (userInfoRes == UserInfoVasAccess.SDK_NOT_SPECIFY) {
			// No logged-in user is reported as null, not as an exception, so callers must test for
			// null.
			return null;
		} else {
			// 想定外の戻り値の場合はエラー処理
			LOG.error("getPasswordAuthentication", new Integer(userInfoRes));
			throw new RuntimeException("unusual termination.");
		}
	}

	/**
	 * ユーザ名を取得する
	 * 
	 * @param userId
	 *            ユーザ情報取得結果取得用
	 * 
	 * @return ユーザ名
	 * @throws LoginUserException
	 *             ユーザ認証情報を取得できなかった場合
	 */
 	private String parseUserID(UsrGetInfoResGetUserID userId) throws LoginUserException {

		// The result code and reason code are both read and logged before either is checked.
		LOG.ecCall("parseUserID", "getUsrGetInfoResGetUserIDResult");
		// ユーザ情報取得結果取得(結果コード)
		int userIdResult = userId.getUsrGetInfoResGetUserIDResult();
		LOG.ecReturn("parseUserID", "getUsrGetInfoResGetUserIDResult:" + userIdResult);

		LOG.ecCall("parseUserID", "getUsrGetInfoResGetUserIDReason");
		// ユーザ情報取得結果取得(理由コード)
		int userIdReason = userId.getUsrGetInfoResGetUserIDReason();
		LOG.ecReturn("parseUserID", "getUsrGetInfoResGetUserIDReason:" + userIdReason);

		// 結果コードのチェック
		if (userIdResult == UserInfoVasAccess.SDK_VAS_TRUE) {
			// 理由コードのチェック
			if (userIdReason == UserInfoVasAccess.SDK_USR_SUCCESS) {
				// Length and character code set are read and logged only; the returned name is the
				// SDK string exactly as given.
				LOG.ecCall("parseUserID", "getUsrGetInfoResGetUserIDStringLength");
				// ユーザ情報取得結果取得(長さ)
				int userIdStrLength = userId.getUsrGetInfoResGetUserIDStringLength();
				LOG.ecReturn("parseUserID", "getUsrGetInfoResGetUserIDStringLength:" + userIdStrLength);

				LOG.ecCall("parseUserID", "getUsrGetInfoResGetUserIDCharCodeSet");
				// ユーザ情報取得結果取得(文字種)
				int userIdCharCode = userId.getUsrGetInfoResGetUserIDCharCodeSet();
				LOG.ecReturn("parseUserID", "getUsrGetInfoResGetUserIDCharCodeSet:" + userIdCharCode);

				LOG.ecCall("parseUserID", "getUsrGetInfoResGetUserIDString");
				// ユーザ情報取得結果取得(文字列)
				String userIdStr = userId.getUsrGetInfoResGetUserIDString();
				LOG.ecReturn("parseUserID", "getUsrGetInfoResGetUserIDString:" + userIdStr);

				return userIdStr;
			} else {
				// 理由コードが異常終了だったらエラー処理
				throw new LoginUserException(userIdReason);
			}
		} else {
			// 結果コードが異常終了だったらエラー処理
			LOG.error("parseUserID", new Integer(userIdResult));
			// An unexpected result code is treated as an abnormal termination and rethrown
			// unchecked.
			throw new RuntimeException("unusual termination.");
		}
	}

	/**
	 * ユーザパスワードを取得する
	 * 
	 * @param pwd
	 *            ユーザパスワード情報取得結果取得用
	 * 
	 * @return ユーザパスワード
	 * @throws LoginUserException
	 *             ユーザ認証情報を取得できなかった場合
	 */
	private String parseUserPassWord(UsrGetInfoResGetUserPassWord pwd) throws LoginUserException {

		LOG.ecCall("parseUserPassWord", "getUsrGetInfoResGetUserPassWordResult");
		// ユーザ情報取得結果取得(結果コード)
		int pwdResult = pwd.getUsrGetInfoResGetUserPassWordResult();
		LOG.ecReturn("parseUserPassWord", "getUsrGetInfoResGetUserPassWordResult:" + pwdResult);

		LOG.ecCall("parseUserPassWord", "getUsrGetInfoResGetUserPassWordReason");
		// ユーザ情報取得結果取得(理由コード)
		int pwdPwdReason = pwd.getUsrGetInfoResGetUserPassWordReason();
		LOG.ecReturn("parseUserPassWord", "getUsrGetInfoResGetUserPassWordReason:" + pwdPwdReason);

		// 結果コードのチェック
		if (pwdResult == UserInfoVasAccess.SDK_VAS_TRUE) {
			// 理由コードのチェック
			if (pwdPwdReason == UserInfoVasAccess.SDK_USR_SUCCESS) {
				LOG.ecCall("parseUserPassWord", "getUsrGetInfoResGetUserPassWordStringLength");
				// ユーザ情報取得結果取得(長さ)
				int pwdStrLength = pwd.getUsrGetInfoResGetUserPassWordStringLength();
				LOG.ecReturn("parseUserPassWord", "getUsrGetInfoResGetUserPassWordStringLength:" + pwdStrLength);

				LOG.ecCall("parseUserPassWord", "getUsrGetInfoResGetUserPassWordCharCodeSet");
				// ユーザ情報取得結果取得(文字種)
				int pwdCharCode = pwd.getUsrGetInfoResGetUserPassWordCharCodeSet();
				LOG.ecReturn("parseUserPassWord", "getUsrGetInfoResGetUserPassWordCharCodeSet:" + pwdCharCode);

				LOG.ecCall("parseUserPassWord", "getUsrGetInfoResGetUserPassWordString");
				// ユーザ情報取得結果取得(文字列)
				String pwdStr = pwd.getUsrGetInfoResGetUserPassWordString();
				// Unlike the user ID log line, this one omits the returned string, so the password
				// text is not written to the log.
				LOG.ecReturn("parseUserPassWord", "getUsrGetInfoResGetUserPassWordString");

				return pwdStr;
			} else {
				// 理由コードが異常終了だったらエラー処理
				throw new LoginUserException(pwdPwdReason);
			}
		} else {
			// 結果コードが異常終了だったらエラー処理
			LOG.error("parseUserID", new Integer(pwdResult));
			throw new RuntimeException("unusual termination.");
		}
	}
	
	/**
	 * Declared after the methods but initialised when the class is initialised, which happens
	 * before any static or instance method runs, so LOG is never null inside them.
	 */
	private static final LogHelper LOG = new LogHelper(
			LoginUser.loginUserClass == null
			? (LoginUser.loginUserClass = classForName("jp.co.velralio.dip.devicemanagement.LoginUser"))
			: LoginUser.loginUserClass);

	static Class loginUserClass;
	/**
	 * Converts ClassNotFoundException into NoClassDefFoundError for use in the static initializer
	 * above.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
}
