/*
 * Stand-in for the printer platform's result of reading the login user's ID (the platform is not
 * on these machines): always a success carrying the ID that UserInfoVasAccess read.
 */
package jp.co.velralio.dsdk.auth.info;

public class UsrGetInfoResGetUserID {

    private final String id;

    UsrGetInfoResGetUserID(String id) {
        this.id = id;
    }

    public int getUsrGetInfoResGetUserIDResult() {
        return UserInfoVasAccess.SDK_VAS_TRUE;
    }

    public int getUsrGetInfoResGetUserIDReason() {
        return UserInfoVasAccess.SDK_USR_SUCCESS;
    }

    public int getUsrGetInfoResGetUserIDStringLength() {
        return id.length();
    }

    public int getUsrGetInfoResGetUserIDCharCodeSet() {
        return UserInfoVasAccess.SDK_CHAR_CODE_UTF8;
    }

    public String getUsrGetInfoResGetUserIDString() {
        return id;
    }
}
