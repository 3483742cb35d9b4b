/*
 * Serializable bean for a search result, holding a string return value, the hit count kept as a
 * String, and a Vector of property entries.
 */
package jp.co.velralio.dip.opt.net.rdh.udirectory;

import java.io.Serializable;
import java.util.Vector;

/**
 * SearchObjectsメソッドの戻り値を表します。
 * 
 */
@SuppressWarnings("unchecked")
public class UadSearchObjects implements Serializable {
    /** 
     * returnValue
     */
    private String returnValue;   
    /** 
     * ヒット件数
     */
    private String numOfResults;
	/** 
	 * プロパティ情報
	 */
    private Vector item = new Vector();

    /**
    * returnValueを取得します。
    * @return returnValue
    */
   public String getReturnValue() {
       return this.returnValue;
   }

   /**
    * returnValueを設定します。
    * @param returnValue
    */
   public void setReturnValue(String returnValue) {
       this.returnValue = returnValue;
   }

   /**
    * ヒット件数を取得します。
    * @return numOfResults
    */
   public String getnumOfResults() {
       // The hit count is stored as text and never parsed here, so callers must convert it
       // themselves and handle null before setnumOfResults has run.
       return this.numOfResults;
   }
   
   /**
    * ヒット件数を設定します。
    * @param numOfResults
    */
   public void setnumOfResults(String numOfResults) {
       this.numOfResults = numOfResults;
   }

   /**
    * プロパティ情報を取得します。
    * @return item
    */
   public Vector getItem() {
       // item starts as an empty Vector and is returned directly rather than copied.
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
