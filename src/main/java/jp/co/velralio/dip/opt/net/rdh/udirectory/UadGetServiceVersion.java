/*
 * Serializable bean carrying the service-version result as a raw Vector, which stays null until
 * setReturnValue is called.
 */
package jp.co.velralio.dip.opt.net.rdh.udirectory;

import java.io.Serializable;
import java.util.Vector;

@SuppressWarnings("unchecked")
public class UadGetServiceVersion implements Serializable {
    private Vector returnValue = null;

   public Vector getReturnValue() {
      return returnValue;
   }

   public void setReturnValue(Vector tmp) {
      returnValue = tmp;
   }
}
