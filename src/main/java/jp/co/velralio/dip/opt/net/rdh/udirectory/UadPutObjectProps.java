/*
 * Serializable holder of one string, returnValue, which the single setter stores; the class has no
 * other state or behaviour.
 */
package jp.co.velralio.dip.opt.net.rdh.udirectory;

import java.io.Serializable;

/**
 * putObjectPropsの結果を保持します。
 */
public class UadPutObjectProps implements Serializable {
   
   /**
    * <function>putObjectPropsの返却値を格納します。<br>
    * </function>
    */
   private String returnValue;

   /**
    * @param returnValue セットする returnValue
    */
   public void setReturnValue(String returnValue) {
       this.returnValue = returnValue;
   }
}
