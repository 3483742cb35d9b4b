/*
 * Integer lock state codes, from 0 for unknown through 3 for exclusive; constants only.
 */
package jp.co.velralio.dip.opt.net.rdh;

public class RdhLockType {

    public static final int RDH_LOCK_UNKNOWN   = 0;
    public static final int RDH_LOCK_NONE      = 1;
    public static final int RDH_LOCK_SHARED    = 2;
    public static final int RDH_LOCK_EXCLUSIVE = 3;

}
