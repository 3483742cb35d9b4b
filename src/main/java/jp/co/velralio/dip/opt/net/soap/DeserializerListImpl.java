/*
 * Keeps SoapDeserializer instances in registration order and, on deserialize, gives a SoapObject
 * to the first one whose name and namespace match it, returning the object unchanged when none
 * does. Every method locks the Vector itself, so registration, removal and lookup from different
 * threads run one at a time.
 */
package jp.co.velralio.dip.opt.net.soap;

import java.util.Vector;

import jp.co.velralio.dip.ksoap2.serialization.SoapObject;

class DeserializerListImpl implements DeserializerList {

    /**
     * Duplicates are allowed; remove uses Vector.remove, which drops only the first entry equal to
     * the argument, and SoapDeserializer does not override equals.
     */
    private Vector list = new Vector();

    DeserializerListImpl() {
    }

    /** 逆シリアライズモジュールを追加します。 */
    public void add( SoapDeserializer soapDeserializer ) {
        synchronized( list ) {
            list.add( soapDeserializer );
        }
    }
    
    /** 逆シリアライズモジュールを削除します。 */
    public void remove( SoapDeserializer soapDeserializer ) {
        synchronized( list ) {
            list.remove( soapDeserializer );
        }
    }
    
    /** 逆シリアライズモジュールをすべて削除します。 */
    public void removeAll() {
        synchronized( list ) {
            list.removeAllElements();
        }
    }

    /** リストから配列への変換 */
    private SoapDeserializer[] toArray() {
        synchronized( list ) {
            return ( SoapDeserializer[] )list.toArray(
                new SoapDeserializer[list.size()] );
        }
    }
    
    /** 指定された SoapObject を適切な逆シリアライズモジュールにより逆シリアライズします。<br/><br/> 
     * 適切な逆シリアライズモジュールが見つからない場合、SoapObject をそのまま返します。 
     * @param obj 逆シリアライズする SoapObject
     * @return 結果 逆シリアライズ後のJavaBean あるいは 元の SoapObject
     */
    public Object deserialize( SoapObject obj ) {
        // 逆シリアライズモジュールのリストをロック
        synchronized( list ) {
            // 逆シリアライズモジュールは登録した順に照合され、最初に一致したものが使われます
            for( int i = 0; i < list.size(); ++i ) {
                SoapDeserializer desr = ( SoapDeserializer )list.get( i );
                // A null obj matches no deserializer, so deserialize(null) returns null.
                if( desr.equalsNameAndNamespace( obj ) ) {
                    // The lock is still held while the deserializer runs; a nested call back into
                    // this list from the same thread re-enters the monitor, while other threads
                    // wait.
                    return desr.deserialize( obj );
                }
            }
            return obj;
        }
    }
}
