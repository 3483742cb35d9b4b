/*
 * Holds the result of a GetObjectsProps call as a serializable bean, with a string return value
 * and a Vector of property entries read and replaced through plain getters and setters.
 */
package jp.co.velralio.dip.opt.net.rdh.udirectory;

import java.io.Serializable;
import java.util.Vector;

/**
 * GetObjectsPropsメソッドの戻り値を表します。
 * 
 */
public class UadGetObjectsProps implements Serializable {
	/** 
	 * 戻り値 
	 */
    private String returnValue;
	/** 
	 * プロパティ情報
	 */
    private Vector item = new Vector();

    /**
    * 戻り値を取得します。
    * @return returnValue
    */
   public String getReturnValue() {
       return this.returnValue;
   }

   /**
    * 戻り値を設定します。
    * @param returnValue
    */
   public void setReturnValue(String returnValue) {
       this.returnValue = returnValue;
   }

   /**
    * プロパティ情報を取得します。
    * @return item
    */
   public Vector getItem() {
       // Returns the live Vector, not a copy, so callers that add to it change this bean; it
       // starts empty and is only null after setItem(null).
       return this.item;
   }
   
   /**
    * プロパティ情報を設定します。
    * @param item
    */
   public void setItem(Vector item) {
       this.item = item;
   }
}
