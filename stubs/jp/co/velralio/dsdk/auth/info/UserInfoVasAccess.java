/*
 * Stand-in for the printer platform's login user access (the platform is not on these machines):
 * the logged-in user and password come from the system properties dsdk.login.user and
 * dsdk.login.password; with no user set, nobody is logged in.
 */
package jp.co.velralio.dsdk.auth.info;

public class UserInfoVasAccess {

    public static final int SDK_VAS_TRUE = 1;
    public static final int SDK_NOT_SPECIFY = 2;
    public static final int SDK_USR_SUCCESS = 10;
    public static final int SDK_USR_NOTEXIST = 11;
    public static final int SDK_USR_BUSY = 12;
    /** The char code set that the results report. */
    public static final int SDK_CHAR_CODE_UTF8 = 20;

    private String user;
    private String password;

    public UserInfoVasAccess(Object caller) {
    }

    /** Reads the login user: SDK_VAS_TRUE when one is set, SDK_NOT_SPECIFY when none is. */
    public int getUsrGetUserInfo() {
        user = System.getProperty("dsdk.login.user");
        password = System.getProperty("dsdk.login.password", "");
        return user == null ? SDK_NOT_SPECIFY : SDK_VAS_TRUE;
    }

    public UsrGetInfoResGetUserID getUsrGetInfoResGetUserID() {
        return new UsrGetInfoResGetUserID(user);
    }

    public UsrGetInfoResGetUserPassWord getUsrGetInfoResGetUserPassWord() {
        return new UsrGetInfoResGetUserPassWord(password);
    }
}
