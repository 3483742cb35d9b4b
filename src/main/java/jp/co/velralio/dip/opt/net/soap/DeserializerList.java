package jp.co.velralio.dip.opt.net.soap;

import jp.co.velralio.dip.ksoap2.serialization.SoapObject;

/**
 * An ordered list of deserializers. deserialize never fails when nothing matches; it returns the
 * input object unchanged.
 */
public interface DeserializerList {

    /** 逆シリアライズモジュールを追加します。 */
    public void add(SoapDeserializer soapDeserializer);
    
    /** 逆シリアライズモジュールを削除します。 */
    public void remove(SoapDeserializer soapDeserializer);
    
    /** 逆シリアライズモジュールをすべて削除します。 */
    public void removeAll();
    
    /** 指定された SoapObject を適切な逆シリアライズモジュールにより逆シリアライズします。<br/><br/> 
     * 適切な逆シリアライズモジュールが見つからない場合、SoapObject をそのまま返します。 
     * @param obj 逆シリアライズする SoapObject
     * @return 結果 逆シリアライズ後のJavaBean あるいは 元の SoapObject
     */
    public Object deserialize(SoapObject obj);
    
}
