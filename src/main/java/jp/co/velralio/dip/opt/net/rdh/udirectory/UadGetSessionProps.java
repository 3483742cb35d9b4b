/*
 * Serializable bean for a session-properties result, holding a raw Vector return value and a
 * generation string that are set and read through plain accessors.
 */
package jp.co.velralio.dip.opt.net.rdh.udirectory;

import java.io.Serializable;
import java.util.Vector;

@SuppressWarnings("unchecked")
public class UadGetSessionProps implements Serializable {
   
   /**
    * <function>getSessionPropsの返却値を格納します。<br>
    * </function>
    */
   private Vector returnValue;
   
   
   /**
    * <function>ディレクトリの更新が適用されている世代を格納します。<br>
    * </function>
    */
   private String generation = "";
   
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


   /**
    * @return generation
    */
   public String getGeneration() {
       // generation starts as an empty string rather than null, so callers get a non-null value
       // unless setGeneration(null) is called; returnValue has no initializer and is null until
       // set.
       return generation;
   }


   /**
    * @param generation セットする generation
    */
   public void setGeneration(String generation) {
       this.generation = generation;
   }
}
