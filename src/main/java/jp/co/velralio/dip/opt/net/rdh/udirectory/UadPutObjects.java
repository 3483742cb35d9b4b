/*
 * Serializable bean holding the put-objects result as a raw Vector; the field has no initializer,
 * so getReturnValue returns null until setReturnValue is called.
 */
package jp.co.velralio.dip.opt.net.rdh.udirectory;

import java.io.Serializable;
import java.util.Vector;

@SuppressWarnings("unchecked")
public class UadPutObjects implements Serializable {
   
   /**
    * <function>putObjectsの返却値を格納します。<br>
    * </function>
    */
   private Vector returnValue;


   /**
    * @return returnValue
    */
   public Vector getReturnValue() {
       return returnValue;
   }


   /**
    * @param returnValue セットする returnValue
    */
   public void setReturnValue(Vector returnValue) {
       this.returnValue = returnValue;
   }
}
