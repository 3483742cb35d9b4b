/*
 * Serializable holder of one string, returnValue, which the setter stores and the getter returns
 * unchanged; the class has no other state or behaviour.
 */
package jp.co.velralio.dip.opt.net.rdh.udirectory;

import java.io.Serializable;

/**
 * getProtocolVersionの結果を保持します。
 */
public class UadGetProtocolVersion implements Serializable {
   
   /**
    * <function>getProtocolVersionの返却値を格納します。<br>
    * </function>
    */
   private String returnValue;

   /**
    * @return returnValue
    */
   public String getReturnValue() {
       return returnValue;
   }


   /**
    * @param returnValue セットする returnValue
    */
   public void setReturnValue(String returnValue) {
       this.returnValue = returnValue;
   }
}
