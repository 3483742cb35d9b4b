package jp.co.velralio.dip.opt.net.rdh.udirectory;

/**
 * IndexPropertyクラスを表します。
 * 
 */
public class UadIndexProperty {
    /** 
     * タグID
     */
    public static final String ID        = "id";
    /** 
     * 表示用ラベル
     */
    public static final String LABEL     = "label";
      
}
