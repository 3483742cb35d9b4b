package jp.co.velralio.dip.opt.net.rdh.udirectory;

/**
 * IndexSetPropertyクラスを表します。
 * 
 */
public class UadIndexSetProperty {

    /**
     * IndexSetIDを格納します。
     */
    public static final String ID                = "id";
    /**
     * 必須項目か否かを示します。
     */
    public static final String IS_COMMON         = "isCommon";
    /**
     * 要素の長短を示します
     */
    public static final String IS_INDEX          = "isIndex";
    /**
     * ユーザ変更可能か否かを示します。
     */
    public static final String IS_CUSTOMIZABLE   = "isCustomizable";
    /**
     * メタにタグとして登録できる最小数を示します。
     */
    public static final String MIN_TAG_PER_SET = "minTagPerSet";
    /**
     * メタにタグとして登録できる最大数を示します。
     */
    public static final String MAX_TAG_PER_SET = "maxTagPerSet";
    /**
     * タググループにおけるタグ表示用ラベルの使用可能長を示します
     */
    public static final String MAX_TAG_LABEL_LENGTH = "maxTagLabelLength";
    /**
     * タググループにおけるタグ表示用ラベルの使用可能バイトサイズを示します
     */
    public static final String MAX_TAG_LABEL_SIZE = "maxTagLabelSize";
}
