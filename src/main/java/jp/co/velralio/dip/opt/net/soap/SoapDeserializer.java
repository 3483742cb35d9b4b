/*
 * Base type for converters that turn one kind of SoapObject, identified by element name and
 * namespace, into another object. DeserializerListImpl calls equalsNameAndNamespace to choose a
 * converter and then calls the subclass's deserialize; SoapTransport.addDeserializer fills in the
 * list reference before registering it.
 */
package jp.co.velralio.dip.opt.net.soap;

import jp.co.velralio.dip.ksoap2.serialization.SoapObject;

public abstract class SoapDeserializer {

    private String namespace;
    private String name;
    /**
     * Null until setList is called; SoapTransport.addDeserializer sets it to the list the
     * deserializer is added to, so getList gives a subclass the other registered deserializers.
     */
    private DeserializerList list;

    /** Constructor
     * @param name このデシリアライザが扱う SoapObject の名前を指定します。
     * @param namespace このデシリアライザが扱う SoapObject の名前空間を指定します。
     * */
    protected SoapDeserializer( String name, String namespace ) {
        this.name = name;
        this.namespace = namespace;
    }

    /** デシリアライザリスト */
    protected DeserializerList getList() {
        return list;
    }
    /** デシリアライザリスト */
    protected void setList( DeserializerList list ) {
        this.list = list;
    }
    
    /** 名前 */
    protected String getName() {
        return name;
    }
    /** 名前 */
    protected void setName( String name ) {
        this.name = name;
    }

    /** 名前空間 */
    protected String getNamespace() {
        return namespace;
    }
    /** 名前空間 */
    protected void setNamespace( String namespace ) {
        this.namespace = namespace;
    }
    
    /** 逆シリアライズ処理 */
    public abstract Object deserialize( SoapObject obj );
    
    /** 名前と名前空間の比較 */
    public boolean equalsNameAndNamespace( Object obj ) {
        if( obj == null ) { return false; }
        String name = null;
        String namespace = null;
        // Matching uses the exact runtime class, so an instance of a SoapObject subclass is not
        // compared and the method returns false.
        if (SoapDeserializer.class.equals(obj.getClass())) {
            name = (( SoapDeserializer )obj).getName();
            namespace = (( SoapDeserializer )obj).getNamespace();
        } else if (SoapObject.class.equals(obj.getClass())) {
            name = (( SoapObject )obj).getName();
            namespace = (( SoapObject )obj).getNamespace();
        } else {
            return false;
        }
        return ( equalsName( name ) && equalsNamespace( namespace ) );
    }

    /** 
     * 名前の比較
     * @param name 比較する名前
     * @return true == 一致, false == 不一致 */
    private boolean equalsName( String name ) {
        // A null name on this side matches only a null argument, and a non-null name is compared
        // with String.equals, which is case-sensitive; equalsNamespace follows the same rule for
        // the namespace.
        if( this.name == null ) {
            return ( name == null );
        } else {
            return ( this.name.equals( name ) );
        }
    }

    /** 名前空間の比較
     * @param namespace 比較する名前空間
     * @return true == 一致, false == 不一致 */
    private boolean equalsNamespace( String namespace ) {
        if( this.namespace == null ) {
            return ( namespace == null );
        } else {
            return ( this.namespace.equals( namespace ) );
        }
    }
}
