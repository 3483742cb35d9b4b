/*
 * Serializable bean for a session-start result holding two strings, a return value and an output
 * string, each null until its setter runs.
 */
package jp.co.velralio.dip.opt.net.rdh.udirectory;

import java.io.Serializable;

@SuppressWarnings("unchecked")
public class UadStartSession implements Serializable {
   
   /**
    * <function>startSessionの返却値を格納します。<br>
    * </function>
    */
   private String returnValue;
   
   
   /**
    * <function>startSessionの出力文字列を格納します。<br>
    * </function>
    */
   private String stringOut;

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
       // Stores the reference as given; null is accepted and handed back later by getReturnValue.
       this.returnValue = returnValue;
   }


   /**
    * @return stringOut
    */
   public String getStringOut() {
       return stringOut;
   }


   /**
    * @param stringOut セットする stringOut
    */
   public void setStringOut(String stringOut) {
       this.stringOut = stringOut;
   }
}
