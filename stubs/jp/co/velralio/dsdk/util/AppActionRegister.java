/*
 * Stand-in for the printer platform's registration of a running application (the platform is not
 * on these machines): it only remembers whether an application is registered.
 */
package jp.co.velralio.dsdk.util;

public class AppActionRegister {

    private static boolean registered;

    public AppActionRegister(String productId, int action) {
    }

    public void regist() {
        registered = true;
    }

    public void unRegist() {
        registered = false;
    }

    public static boolean isRegistered() {
        return registered;
    }
}
