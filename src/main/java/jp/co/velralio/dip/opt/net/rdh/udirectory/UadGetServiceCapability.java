/*
 * Holds the result of a GetServiceCapability call as a serializable bean: a string return value
 * plus two Vectors, one of property entries and one of supported classes, each exposed through
 * plain getters and setters.
 */
package jp.co.velralio.dip.opt.net.rdh.udirectory;

import java.io.Serializable;
import java.util.Vector;

/**
 * GetServiceCapabilityメソッドの戻り値を表します。
 * 
 */
public class UadGetServiceCapability implements Serializable {
	/** 
	 * 戻り値 
	 */
    private String returnValue;
	/** 
	 * プロパティ情報
	 */
    private Vector item = new Vector();
	/** 
	 * サポートされるクラス
	 */
    private Vector supportedClasses = new Vector();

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
       // Both Vectors start empty and the getters return them directly, so changes made by callers
       // are seen by this bean.
       return this.item;
   }
   
   /**
    * プロパティ情報を設定します。
    * @param item
    */
   public void setItem(Vector item) {
       this.item = item;
   }
   
   /**
    * サポートされるクラスを取得します。
    * @return supportedClasses
    */
   public Vector getSupportedClasses() {
       return this.supportedClasses;
   }
   
   /**
    * サポートされるクラスを設定します。
    * @param supportedClasses
    */
   public void setSupportedClasses(Vector supportedClasses) {
       // Replaces the reference as given; passing null makes getSupportedClasses return null from
       // then on.
       this.supportedClasses = supportedClasses;
   }

}
