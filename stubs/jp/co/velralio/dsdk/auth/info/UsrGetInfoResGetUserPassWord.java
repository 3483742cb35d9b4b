/*
 * Stand-in for the printer platform's result of reading the login user's password (the platform
 * is not on these machines): always a success carrying the password that UserInfoVasAccess read.
 */
package jp.co.velralio.dsdk.auth.info;

public class UsrGetInfoResGetUserPassWord {

    private final String password;

    UsrGetInfoResGetUserPassWord(String password) {
        this.password = password;
    }

    public int getUsrGetInfoResGetUserPassWordResult() {
        return UserInfoVasAccess.SDK_VAS_TRUE;
    }

    public int getUsrGetInfoResGetUserPassWordReason() {
        return UserInfoVasAccess.SDK_USR_SUCCESS;
    }

    public int getUsrGetInfoResGetUserPassWordStringLength() {
        return password.length();
    }

    public int getUsrGetInfoResGetUserPassWordCharCodeSet() {
        return UserInfoVasAccess.SDK_CHAR_CODE_UTF8;
    }

    public String getUsrGetInfoResGetUserPassWordString() {
        return password;
    }
}
