package jp.co.velralio.dip.devicemanagement;

/**
 * This class is used to specify additional property for the query by 
 * attribute value.
 * 
 */

public class QueryByAttrValueProp {
    /**
     * Set only by the private constructor, so the constants below are the only instances.
     */
    private String propName = "";

    // Specify non-public access privilege, to prohibit users to 
    // directly create an instance of this class.
    private QueryByAttrValueProp(String propName) {
        this.propName = propName;
    }
    
    /**
     * Get property name.
     * 
     * @return the property name.
     */
    protected String getPropName() {
        // Returns the name exactly as given to the constant, such as "auth:name" for
        // VAL_AUTH_NAME. Some names carry a prefix before a colon, so keep them verbatim.
        return propName;
    }

    /**
     * Register the name as a user name.
     */
    public static final QueryByAttrValueProp VAL_NAME = new QueryByAttrValueProp("name");

    /**
     * Register the name as an authentication user name.
     */
    public static final QueryByAttrValueProp VAL_AUTH_NAME = new QueryByAttrValueProp("auth:name");

    /**
     * Register the index letter.
     */
    public static final QueryByAttrValueProp VAL_INDEX = new QueryByAttrValueProp("index");
    
    /**
     * Register the e-mail address.
     */
    public static final QueryByAttrValueProp VAL_MAIL = new QueryByAttrValueProp("mail:address");
    
    /**
     * Register your user code.
     */
    public static final QueryByAttrValueProp VAL_USERCODE = new QueryByAttrValueProp("usercode");
    
    /**
     * Register the fax number. 
     */
    public static final QueryByAttrValueProp VAL_FAX_NUMBER = new QueryByAttrValueProp("fax:number");
    
    /**
     * Register the phonetic name.
     */
    public static final QueryByAttrValueProp VAL_PHONETICNAME = new QueryByAttrValueProp("phoneticName");
    
    /**
     * Register the server name or path of the remote folder destination.
     */
    public static final QueryByAttrValueProp VAL_REMOTEFOLDER_PATH = new QueryByAttrValueProp("remoteFolder:serverNameOrPath");
    
    /**
     * Register the e-mail or Internet fax address.
     */
    public static final QueryByAttrValueProp VAL_MAIL_OR_IFAX_ADDRESS = new QueryByAttrValueProp("mailOrIfax:address");
}
