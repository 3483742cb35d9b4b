/*
 * Mirrors a device's "delivery.Common" managed object as a local settings object. Construction
 * fetches the object's readable fields through the service stub and maps each named field onto a
 * typed property; serializeInstance sends writable properties back with updateObject. The
 * capability list given at construction decides which names are requested on read and which are
 * sent on write, so one list governs both directions. Server addresses arrive as separate scheme,
 * host, port and path fields and are held as URLs, which the inner field builder takes apart again
 * on write. Public setters may be called between construction and serializeInstance to change what
 * is sent.
 */
package jp.co.velralio.dip.devicemanagement;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Vector;

import jp.co.velralio.dip.opt.net.rdh.devicemanagement.RdhDmArrayOfField;
import jp.co.velralio.dip.opt.net.rdh.devicemanagement.RdhDmField;
import jp.co.velralio.dip.opt.net.rdh.devicemanagement.RdhDmFieldType;
import jp.co.velralio.dip.opt.net.rdh.devicemanagement.RdhDmFieldCapability;
import jp.co.velralio.dip.opt.net.rdh.devicemanagement.RdhDmManagedObject;

/**
 * The only constructor calls deserializeInstance at once, so every instance starts filled from the
 * server state as it was when the instance was built.
 */
public class DeliveryServerSetting {
    

    /**
     * Sent as the oid on update and used as the key for getObject on read.
     */
    private String objectId = "";
    /**
     * Holds RdhDmFieldCapability entries, which are cast one by one; their readable and writable
     * flags pick the field names requested and sent. Null is allowed and yields empty name lists
     * in both directions.
     */
    private Vector capability = null;

    /**
     * Stays null if the server never reports a recognised serverType, and serialization then omits
     * that field.
     */
    private ServerType serverType = null;
    private boolean userDirectorycommentEnabled = false;
    private boolean directMailAddressEnabled = false;
    private boolean mdnEnabled = false;
    private boolean autoSynchronizeEnabled = false;
    private boolean faxDeliveryEnabled = false;
    private boolean senderAddressProtected = false;
    private boolean useExternalUserCode = false;
    private boolean senderAddressMandatoryEnabled = false;
    /**
     * Built during deserialization from separate scheme, host, port and path fields. It is
     * non-null after a successful constructor because it is always set there and its setter
     * rejects null.
     */
    private URL primaryDeliveryServerUrl = null;
    private boolean encodingKeySupported = false;
    private boolean deliveryServerRdhAuthenticationSupported = false;

    /**
     * Set after the try block in deserialization, and non-null after construction for the same
     * reason as the primary URL.
     */
    private URL secondaryDeliveryServerUrl = null;
    private int maxEntry = 0;
    private int maxAccountEntry = 0;
    private int maxGroupEntry = 0;
    private int maxAccountPerGroup = 0;
    private int maxAccountNameSize = 0;
    private int maxAccountDisplayNameSize = 0;
    private int maxGroupNameSize = 0;
    private int maxGroupDisplayNameSize = 0;
    private int maxCommentSize = 0;
    private boolean secondaryServerEnabled = false;
    private boolean senderAddressProtectionEnabled = false;

    private int maxIndex = 0;
    private int maxNumOfScanDelivery = 0;
    private int maxNumOfScanReceiver = 0;
    private int maxLengthOfScanSubject = 0;
    private boolean deliveryServerRdhTicketEnabled = false;
    private boolean deliveryServerSecurityEnabled = false;
    /**
     * Appended to every update as a base64 binary field, whatever the capabilities say; the setter
     * rejects null, so the value sent is never null.
     */
    private String encodingKey = "";
    private boolean encodingSchemeEnabled = false;
    /**
     * Set to true only as a side effect of reading primaryServerUrlPath, and never cleared by
     * deserialization.
     */
    private boolean httpCommunicationSupported = false;
    /**
     * Set to true only as a side effect of reading deliveryServerRdhTicketSupported, whatever that
     * field's value is.
     */
    private boolean httpsCommunicationSupported = false;
    
    /**
     * Used for the single getObject read at construction and for the updateObject call in
     * serializeInstance.
     */
    private DeviceManagementServiceStub dss = null;

    /**
     * The three fields are assigned before deserializeInstance because it reads all of them. A
     * DeviceManagementException from the read or from URL building propagates, and so does an
     * unchecked NumberFormatException from a bad number, so no instance is returned in either
     * case.
     */
    protected DeliveryServerSetting(String objectId, Vector capability, DeviceManagementServiceStub dss) 
    throws DeviceManagementException {
        this.capability = capability;
        this.objectId = objectId;
        this.dss = dss;
        deserializeInstance();
    }

    public ServerType getServerType() {
        return serverType;
    }

    public void setServerType( ServerType serverType ) {
        // Rejecting null means serverType can move from null to a constant but never back to null.
        if( null == serverType ){
            throw new IllegalArgumentException("illegal parameter is specified.");            
        }
        this.serverType = serverType;
    }

    public boolean getUserDirectorycommenEnabled() {
        return userDirectorycommentEnabled;
    }
    
    public void setUserDirectorycommentEnabled( boolean userDirectorycommentEnabled ) {
        this.userDirectorycommentEnabled = userDirectorycommentEnabled;
    }

    public boolean getDirectMailAddressEnabled() {
        return directMailAddressEnabled;
    }
    
    public void setDirectMailAddressEnabled( boolean directMailAddressEnabled ) {
        this.directMailAddressEnabled = directMailAddressEnabled;
    }    

    public boolean getMdnEnabled() {
        return mdnEnabled;
    }
    
    public boolean getAutoSynchronizeEnabled() {
        return autoSynchronizeEnabled;
    }
    
    public void setAutoSynchronizeEnabled(boolean autoSynchronizeEnabled) {
        this.autoSynchronizeEnabled = autoSynchronizeEnabled;
    }
    
    public boolean getFaxDeliveryEnabled() {
        return faxDeliveryEnabled;
    }
    
    public void setMdnEnabled( boolean mdnEnabled ) {
        this.mdnEnabled = mdnEnabled;
    }
    
    public void setFaxDeliveryEnabled( boolean faxDeliveryEnabled ) {
        this.faxDeliveryEnabled = faxDeliveryEnabled;
    }
    
    public boolean getSenderAddressProtected() {
        return senderAddressProtected;
    }

    /**
     * senderAddressProtected is read from the device but has no branch in the field builder, so it
     * is never written back.
     */
    protected void setSenderAddressProtected( boolean senderAddressProtected ) {
        this.senderAddressProtected = senderAddressProtected;
    }

    public boolean getExternalUserCodeEnabled() {
        return useExternalUserCode;
    }

    public void setExternalUserCodeEnabled( boolean useExternalUserCode ) {
        this.useExternalUserCode = useExternalUserCode;
    }
    
    public boolean getSenderAddressMandatoryEnabled() {
        return senderAddressMandatoryEnabled;
    }

    public void setSenderAddressMandatoryEnabled( boolean senderAddressMandatoryEnabled ){
        this.senderAddressMandatoryEnabled = senderAddressMandatoryEnabled;
    }
    
    public URL getPrimaryDeliveryServerUrl() {
        return primaryDeliveryServerUrl;
    }

    /**
     * Rejecting null lets the field builder call getProtocol, getHost, getPort and getPath on this
     * URL without a null check.
     */
    public void setPrimaryDeliveryServerUrl( URL primaryDeliveryServerUrl ) {
        if( null == primaryDeliveryServerUrl ){
            throw new IllegalArgumentException("illegal parameter is specified.");            
        }
        this.primaryDeliveryServerUrl = primaryDeliveryServerUrl;
    }
    
    public URL getSecondaryDeliveryServerUrl() {
        return secondaryDeliveryServerUrl;
    }

    /**
     * Same rule as the primary URL, for the secondary branches of the field builder.
     */
    public void setSecondaryDeliveryServerUrl( URL secondaryDeliveryServerUrl ) {
        if( null == secondaryDeliveryServerUrl ){
            throw new IllegalArgumentException("illegal parameter is specified.");          
        }
        this.secondaryDeliveryServerUrl = secondaryDeliveryServerUrl;
    }

    public int getMaxEntry() {
        return maxEntry;
    }

    /**
     * The max* limits have protected setters and are filled only from the device read;
     * serializeInstance writes none of them back.
     */
    protected void setMaxEntry( int maxEntry ){
        this.maxEntry = maxEntry;
    }

    public int getMaxAccountEntry() {
        return maxAccountEntry;
    }

    protected void setMaxAccountEntry( int maxAccountEntry ){
        this.maxAccountEntry = maxAccountEntry;
    }

    public int getMaxGroupEntry() {
        return maxGroupEntry;
    }

    protected void setMaxGroupEntry( int maxGroupEntry ){
        this.maxGroupEntry = maxGroupEntry;
    }

    public int getMaxAccountPerGroup() {
        return maxAccountPerGroup;
    }

    protected void setMaxAccountPerGroup( int maxAccountPerGroup ){
        this.maxAccountPerGroup = maxAccountPerGroup;
    }

    public int getMaxAccountNameSize() {
        return maxAccountNameSize;
    }

    protected void setMaxAccountNameSize( int maxAccountNameSize ){
        this.maxAccountNameSize = maxAccountNameSize;
    }

    public int getMaxAccountDisplayNameSize() {
        return maxAccountDisplayNameSize;
    }

    protected void setMaxAccountDisplayNameSize( int maxAccountDisplayNameSize ) {
        this.maxAccountDisplayNameSize = maxAccountDisplayNameSize;
    }

    public int getMaxGroupNameSize() {
        return maxGroupNameSize;
    }

    protected void setMaxGroupNameSize( int maxGroupNameSize ) {
        this.maxGroupNameSize = maxGroupNameSize;
    }

    public int getMaxGroupDisplayNameSize() {
        return maxGroupDisplayNameSize;
    }

    protected void setMaxGroupDisplayNameSize( int maxGroupDisplayNameSize ) {
        this.maxGroupDisplayNameSize = maxGroupDisplayNameSize;
    }

    public int getMaxCommentSize() {
        return maxCommentSize;
    }

    protected void setMaxCommentSize( int maxCommentSize ) {
        this.maxCommentSize = maxCommentSize;
    }
    
    public boolean getSecondaryServerEnabled() {
        return secondaryServerEnabled;
    }

    protected void setSecondaryServerEnabled( boolean secondaryServerEnabled ){
        this.secondaryServerEnabled = secondaryServerEnabled;
    }

    public boolean getSenderAddressProtectionEnabled() {
        return senderAddressProtectionEnabled;
    }

    protected void setSenderAddressProtectionEnabled( boolean senderAddressProtectionEnabled ){
        this.senderAddressProtectionEnabled = senderAddressProtectionEnabled;
    }

    public int getMaxIndex() {
        return maxIndex;
    }

    protected void setMaxIndex( int maxIndex ){
        this.maxIndex = maxIndex;
    }
    
    public int getMaxNumOfScanDelivery() {
        return maxNumOfScanDelivery;
    }

    protected void setMaxNumOfScanDelivery( int maxNumOfScanDelivery ){
        this.maxNumOfScanDelivery = maxNumOfScanDelivery;
    }

    public int getMaxNumOfScanReceiver(){
        return maxNumOfScanReceiver;
    }

    protected void setMaxNumOfScanReceiver( int maxNumOfScanReceiver ){
        this.maxNumOfScanReceiver = maxNumOfScanReceiver;
    }

    public int getMaxLengthOfScanSubject() {
        return maxLengthOfScanSubject;
    }

    protected void setMaxLengthOfScanSubject(int length) {
        maxLengthOfScanSubject = length;
    }

    public boolean isDeliveryServerRdhAuthenticationSupported() {
        return deliveryServerRdhAuthenticationSupported;
    }

    protected void setDeliveryServerRdhAuthenticationSupported(boolean supported) {
        deliveryServerRdhAuthenticationSupported = supported;
    }
    
    public boolean getDeliveryServerRdhTicketEnabled() {
        return deliveryServerRdhTicketEnabled;
    }

    public void setDeliveryServerRdhTicketEnabled( boolean deliveryServerRdhTicketEnabled) {
        this.deliveryServerRdhTicketEnabled = deliveryServerRdhTicketEnabled;
    }
    
    public boolean getDeliveryServerSecurityEnabled() {
        return deliveryServerSecurityEnabled;
    }
    
    public void setDeliveryServerSecurityEnabled( boolean deliveryServerSecurityEnabled) {
        this.deliveryServerSecurityEnabled = deliveryServerSecurityEnabled;
    }

    public boolean isEncodingKeySupported() {
        return encodingKeySupported;
    }

    protected void setEncodingKeySupported( boolean encodingKeySupported ){
        this.encodingKeySupported = encodingKeySupported;
    }

    /**
     * Package-private: the inner field builder reads the key here, but the public API exposes no
     * getter for it.
     */
    String getEncodingKey() {
        return encodingKey;
    }

    /**
     * Null is rejected because the value goes straight into the encodingKey field of every update.
     */
    public void setEncodingKey( String encodingKey ) {
        if( null == encodingKey ){
            throw new IllegalArgumentException("illegal parameter is specified.");            
        }
        this.encodingKey = encodingKey;
    }

    public boolean getEncodingSchemeEnabled() {
        return encodingSchemeEnabled;
    }

    protected void setEncodingSchemeEnabled( boolean encodingSchemeEnabled ){
        this.encodingSchemeEnabled = encodingSchemeEnabled;
    }

    /**
     * Reports the flag raised while reading primaryServerUrlPath, not anything derived from the
     * primary URL's scheme.
     */
    public boolean isHttpTransferSupported() {
        return httpCommunicationSupported;
    }

    protected void setHttpTransferSupported( boolean httpCommunicationSupported ){
        this.httpCommunicationSupported = httpCommunicationSupported;    
    }

    public boolean isHttpsTransferSupported() {
        return httpsCommunicationSupported;
    }

    protected void setHttpsTransferSupported( boolean httpsCommunicationSupported ){
        this.httpsCommunicationSupported = httpsCommunicationSupported;    
    }

    /**
     * Sends writable properties to the device under the fixed name and class "delivery.Common",
     * with the oid given at construction. Only names flagged writable are considered, and of those
     * only names the field builder knows produce fields; encodingKey is always appended. With a
     * null capability the update carries only encodingKey. Errors from updateObject propagate to
     * the caller.
     */
    protected void serializeInstance() throws DeviceManagementException {
        RdhDmManagedObject managedObject = new RdhDmManagedObject();
        managedObject.name = "delivery.Common";
        managedObject.objectClass = "delivery.Common";
        managedObject.oid = this.objectId;
        
        Vector writableFieldList = null;
        writableFieldList = new Vector();
        // A null capability leaves the list empty instead of failing.
        if (null != capability) {
            for ( int i=0; i<capability.size(); ++i) {
                RdhDmFieldCapability fieldCapability = (RdhDmFieldCapability) capability.get(i);
                // Names are added in capability order, so fields are sent in that order with
                // encodingKey last.
                if ( true == fieldCapability.writable) {
                    writableFieldList.addElement(fieldCapability.name);
                }
            }
        }

        // The builder reads current values through the getters, so setter calls made before this
        // point decide what is sent.
        RdhDmFieldPropForDeliveryServer rdhDmFieldPropForDeliveryRequest = 
        new RdhDmFieldPropForDeliveryServer( writableFieldList );
        managedObject.fieldList = new RdhDmArrayOfField(rdhDmFieldPropForDeliveryRequest.getField());
        
        dss.updateObject(managedObject);
    }        
    
    /**
     * Reads the readable fields once and applies each known one through its setter. Address parts
     * are assembled into URLs only after all fields have been seen.
     */
    private void deserializeInstance() throws DeviceManagementException {
        Vector readableFieldList = null;
        readableFieldList = new Vector();
        
        // A null capability sends an empty name array to getObject.
        if (null != capability) {
            for ( int i=0; i<capability.size(); ++i) {
                RdhDmFieldCapability fieldCapability = (RdhDmFieldCapability) capability.get(i);
                if ( true == fieldCapability.readable) {
                    readableFieldList.addElement(fieldCapability.name);
                }
            }
        }
        
        // Only readable names are requested. A null field list leaves every property at its
        // initial value, and the URLs are then built from the defaults below.
        Vector fieldVector 
        = dss.getObject(this.objectId, (String[])readableFieldList.toArray(new String[readableFieldList.size()]))
        .getFieldList();

        // Scheme, host, port and path arrive as separate fields in any order, so they are
        // collected into locals and combined after the loop. The defaults ftp and port 80 apply
        // when a part is absent.
        URL primaryUrl = null;
        URL secondaryUrl = null;
        String primaryServerScheme = "ftp";
        String primaryServerIPAddress = "";
        int primaryServerIPPortNo = 80;
        String primaryServerUrlPath = "";
        String secondaryServerScheme = "ftp";
        String secondaryServerIPAddress = "";
        int secondaryServerIPPortNo = 80;
        String secondaryServerUrlPath = "";
        if( null != fieldVector ){
            for( int i=0; i<fieldVector.size(); i++ ){
                RdhDmField field = (RdhDmField) fieldVector.get(i);
                // A field with a null value is skipped, so its property keeps its prior value;
                // this check also keeps getServerTypeByString from receiving null.
                if( null != field.getValue() ){
                    // Names are matched exactly and unknown names are ignored. If a name repeats,
                    // the later entry wins.
                    if( "serverType".equals(field.getName()) ){
                        // An unrecognised string gives null from the lookup, and serverType is
                        // then left as it was rather than cleared.
                        if( null != ServerType.getServerTypeByString(field.getValue()) ){
                            setServerType( (ServerType.getServerTypeByString(field.getValue())) );
                        }
                    } else if( "userDirectorycommentSupported".equals(field.getName()) ){
                        // Boolean.valueOf yields true only for "true" in any letter case; any
                        // other text, such as "1" or "yes", becomes false.
                        setUserDirectorycommentEnabled( Boolean.valueOf(field.getValue()).booleanValue() );
                    } else if( "directMailAddressSupported".equals(field.getName()) ){
                        setDirectMailAddressEnabled( Boolean.valueOf(field.getValue()).booleanValue() );
                    } else if( "mdnSupported".equals(field.getName()) ){
                        setMdnEnabled( Boolean.valueOf(field.getValue()).booleanValue() );
                    } else if( "autoSynchronizeSupported".equals(field.getName()) ){
                        setAutoSynchronizeEnabled( Boolean.valueOf(field.getValue()).booleanValue() );
                    } else if( "faxDeliverySupported".equals(field.getName()) ){
                        setFaxDeliveryEnabled( Boolean.valueOf(field.getValue()).booleanValue() );
                    } else if( "senderAddressProtected".equals(field.getName()) ){
                        setSenderAddressProtected( Boolean.valueOf(field.getValue()).booleanValue() );
                    } else if( "useExternalUserCode".equals(field.getName()) ){
                        setExternalUserCodeEnabled( Boolean.valueOf(field.getValue()).booleanValue() );
                    } else if( "senderAddressMandatory".equals(field.getName()) ){
                        setSenderAddressMandatoryEnabled( Boolean.valueOf(field.getValue()).booleanValue() );
                    } else if( "maxEntry".equals(field.getName()) ){
                        // Integer.parseInt turns "256" into 256 but throws an unchecked
                        // NumberFormatException on empty or non-numeric text. It is not caught
                        // here, so it leaves the constructor.
                        setMaxEntry( Integer.parseInt(field.getValue()) );
                    } else if( "maxAccountEntry".equals(field.getName()) ){
                        setMaxAccountEntry( Integer.parseInt(field.getValue()) );
                    } else if( "maxGroupEntry".equals(field.getName()) ){
                        setMaxGroupEntry( Integer.parseInt(field.getValue()) );
                    } else if( "maxAccountPerGroup".equals(field.getName()) ){
                        setMaxAccountPerGroup( Integer.parseInt(field.getValue()) );
                    } else if( "maxAccountNameSize".equals(field.getName()) ){
                        setMaxAccountNameSize( Integer.parseInt(field.getValue()) );
                    } else if( "maxAccountDisplayNameSize".equals(field.getName()) ){
                        setMaxAccountDisplayNameSize( Integer.parseInt(field.getValue()) );
                    } else if( "maxGroupNameSize".equals(field.getName()) ){
                        setMaxGroupNameSize( Integer.parseInt(field.getValue()) );
                    } else if( "maxGroupDisplayNameSize".equals(field.getName()) ){
                        setMaxGroupDisplayNameSize( Integer.parseInt(field.getValue()) );
                    } else if( "maxCommentSize".equals(field.getName()) ){
                        setMaxCommentSize( Integer.parseInt(field.getValue()) );
                    } else if( "secondaryServerSupported".equals(field.getName()) ){
                        setSecondaryServerEnabled( Boolean.valueOf(field.getValue()).booleanValue() );
                    } else if( "senderAddressProtectionSupported".equals(field.getName()) ){
                        setSenderAddressProtectionEnabled( Boolean.valueOf(field.getValue()).booleanValue() );
                    } else if( "maxIndex".equals(field.getName()) ){
                        setMaxIndex( Integer.parseInt(field.getValue()) );
                    } else if( "maxNumOfScanDelivery".equals(field.getName()) ){
                        setMaxNumOfScanDelivery( Integer.parseInt(field.getValue()) );
                    } else if( "maxNumOfScanReceiver".equals(field.getName()) ){
                        setMaxNumOfScanReceiver( Integer.parseInt(field.getValue()) );
                    } else if( "maxLengthOfScanSubject".equals(field.getName()) ){
                        setMaxLengthOfScanSubject( Integer.parseInt(field.getValue()) );
                    } else if( "deliveryServerRdhTicketSupported".equals(field.getName()) ){
                        setDeliveryServerRdhTicketEnabled( Boolean.valueOf(field.getValue()).booleanValue() );
                        // The https flag is raised whenever this field is present with a non-null
                        // value, so a value of "false" still sets it.
                        setHttpsTransferSupported( true );
                    } else if( "deliveryServerSecuritySupported".equals(field.getName()) ){
                        setDeliveryServerSecurityEnabled( Boolean.valueOf(field.getValue()).booleanValue() );
                    } else if( "encodingScheme".equals(field.getName()) ){
                        setEncodingSchemeEnabled( Boolean.valueOf(field.getValue()).booleanValue() );
                    } else if( "primaryServerIPAddress".equals(field.getName()) ){
                        primaryServerIPAddress = field.getValue();
                    } else if( "primaryServerPortNo".equals(field.getName()) ){
                        // Overrides the default port 80, under the same parseInt rule as the
                        // limits above.
                        primaryServerIPPortNo = Integer.parseInt(field.getValue());
                    } else if( "primaryServerUrlPath".equals(field.getName()) ){
                        primaryServerUrlPath = field.getValue();
                        // The http flag is raised whenever the primary path field is present, even
                        // if its value is empty.
                        setHttpTransferSupported( true );
                    } else if( "primaryServerScheme".equals(field.getName()) ){
                        // An empty scheme keeps the ftp default rather than producing an empty
                        // protocol.
                        if( !"".equals(field.getValue()) ){
                            primaryServerScheme = field.getValue();
                        }
                    } else if( "secondaryServerIPAddress".equals(field.getName()) ){
                        secondaryServerIPAddress = field.getValue();
                    } else if( "secondaryServerPortNo".equals(field.getName()) ){
                        secondaryServerIPPortNo = Integer.parseInt(field.getValue());
                    } else if( "secondaryServerUrlPath".equals(field.getName()) ){
                        secondaryServerUrlPath = field.getValue();
                    } else if( "secondaryServerScheme".equals(field.getName()) ){
                        if( !"".equals(field.getValue()) ){
                            secondaryServerScheme = field.getValue();
                        }
                    }
                }
            }
        }
        // The primary URL is built and stored before the secondary one. A malformed secondary
        // address therefore still throws after the primary has been set, but the exception leaves
        // the constructor, so that instance is never returned.
        try {
            // ftp URLs carry only the host; port and path are used for other schemes
            if("ftp".equals(primaryServerScheme)){
                primaryUrl = new URL("ftp://" + primaryServerIPAddress);
            } else{
                primaryUrl = new URL("" + primaryServerScheme, primaryServerIPAddress, primaryServerIPPortNo, primaryServerUrlPath);
            }
            setPrimaryDeliveryServerUrl(primaryUrl);
            if("ftp".equals(secondaryServerScheme)){
                // Same rules as the primary; when no secondary fields are read, the URL is built
                // from the ftp default with an empty host.
                secondaryUrl = new URL("ftp://" + secondaryServerIPAddress);
            } else{
                secondaryUrl = new URL("" + secondaryServerScheme, secondaryServerIPAddress, secondaryServerIPPortNo, secondaryServerUrlPath);
            }
        } catch (MalformedURLException e) {
            // The MalformedURLException is wrapped and tagged with the system error code so
            // callers see one exception type.
            DeviceManagementException de = new DeviceManagementException(e);
            de.setErrorCode(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR);
            throw de;
        }
        // Kept outside the try because the only exception this setter throws is for null, and
        // secondaryUrl cannot be null here.
        setSecondaryDeliveryServerUrl(secondaryUrl);

    }
    
    /**
     * A non-static inner class, so it reads the enclosing instance's getters. One is built per
     * serialize call; it turns the writable names into typed RdhDmField values and skips names
     * that have no branch.
     */
    class RdhDmFieldPropForDeliveryServer {
        private Vector vc = new Vector();
        protected RdhDmFieldPropForDeliveryServer( Vector fields )
        {
            String fieldName = "";
            for( int i=0;i<fields.size();i++ ) {
                fieldName = (String)fields.get(i);
                if ("serverType".equals(fieldName)) {
                    // A null serverType, which means no recognised value was read, omits the field
                    // rather than sending the text "null".
                    if (getServerType() != null) {
                        vc.add(new RdhDmField("serverType", getServerType().toString(), RdhDmFieldType.DM_FIELD_ENUM));
                    }
                } else if ("userDirectorycommentSupported".equals(fieldName)) {
                    vc.add(new RdhDmField("userDirectorycommentSupported", String.valueOf(getUserDirectorycommenEnabled()), RdhDmFieldType.DM_FIELD_BOOLEAN));
                } else if ("directMailAddressSupported".equals(fieldName)) {
                    vc.add(new RdhDmField("directMailAddressSupported", String.valueOf(getDirectMailAddressEnabled()), RdhDmFieldType.DM_FIELD_BOOLEAN));
                } else if ("mdnSupported".equals(fieldName)) {
                    vc.add(new RdhDmField("mdnSupported", String.valueOf(getMdnEnabled()), RdhDmFieldType.DM_FIELD_BOOLEAN));
                } else if ("autoSynchronizeSupported".equals(fieldName)) {
                    vc.add(new RdhDmField("autoSynchronizeSupported", String.valueOf(getAutoSynchronizeEnabled()), RdhDmFieldType.DM_FIELD_BOOLEAN));
                } else if ("faxDeliverySupported".equals(fieldName)) {
                    vc.add(new RdhDmField("faxDeliverySupported", String.valueOf(getFaxDeliveryEnabled()), RdhDmFieldType.DM_FIELD_BOOLEAN));
                } else if ("useExternalUserCode".equals(fieldName)) {
                    vc.add(new RdhDmField("useExternalUserCode", String.valueOf(getExternalUserCodeEnabled()), RdhDmFieldType.DM_FIELD_BOOLEAN));
                } else if ("senderAddressMandatory".equals(fieldName)) {
                    vc.add(new RdhDmField("senderAddressMandatory", String.valueOf(getSenderAddressMandatoryEnabled()), RdhDmFieldType.DM_FIELD_BOOLEAN));
                } else if ("deliveryServerRdhTicketSupported".equals(fieldName)) {
                    vc.add(new RdhDmField("deliveryServerRdhTicketSupported", String.valueOf(getDeliveryServerRdhTicketEnabled()), RdhDmFieldType.DM_FIELD_BOOLEAN));
                } else if ("deliveryServerSecuritySupported".equals(fieldName)) {
                    vc.add(new RdhDmField("deliveryServerSecuritySupported", String.valueOf(getDeliveryServerSecurityEnabled()), RdhDmFieldType.DM_FIELD_BOOLEAN));
                } else if ("primaryServerScheme".equals(fieldName)) {
                    // The scheme is sent as an ENUM taken from the URL protocol, for example "ftp"
                    // for a URL built from the ftp default.
                    String primaryServerScheme = getPrimaryDeliveryServerUrl().getProtocol();
                    vc.add(new RdhDmField("primaryServerScheme", primaryServerScheme, RdhDmFieldType.DM_FIELD_ENUM));
                } else if ("primaryServerIPAddress".equals(fieldName)) {
                    String primaryServerIPAddress = getPrimaryDeliveryServerUrl().getHost();
                    vc.add(new RdhDmField("primaryServerIPAddress", primaryServerIPAddress, RdhDmFieldType.DM_FIELD_STRING));
                } else if ("primaryServerPortNo".equals(fieldName)) {
                    int primaryServerIPPortNo = getPrimaryDeliveryServerUrl().getPort();
                    // getPort returns -1 when the URL has no explicit port, as with ftp URLs built
                    // from the host alone, so the field is omitted then instead of sending -1.
                    if (primaryServerIPPortNo >= 0) {
                        vc.add(new RdhDmField("primaryServerPortNo", String.valueOf(primaryServerIPPortNo), RdhDmFieldType.DM_FIELD_UNSIGNED_INT));
                    }
                } else if ("primaryServerUrlPath".equals(fieldName)) {
                    String primaryServerUrlPath = getPrimaryDeliveryServerUrl().getPath();
                    vc.add(new RdhDmField("primaryServerUrlPath", primaryServerUrlPath, RdhDmFieldType.DM_FIELD_STRING));
                } else if ("secondaryServerScheme".equals(fieldName)) {
                    String secondaryServerScheme = getSecondaryDeliveryServerUrl().getProtocol();
                    vc.add(new RdhDmField("secondaryServerScheme", secondaryServerScheme, RdhDmFieldType.DM_FIELD_ENUM));
                } else if ("secondaryServerIPAddress".equals(fieldName)) {
                    String secondaryServerIPAddress = getSecondaryDeliveryServerUrl().getHost();
                    vc.add(new RdhDmField("secondaryServerIPAddress", secondaryServerIPAddress, RdhDmFieldType.DM_FIELD_STRING));
                } else if ("secondaryServerPortNo".equals(fieldName)) {
                    int secondaryServerIPPortNo = getSecondaryDeliveryServerUrl().getPort();
                    // Same -1 rule as the primary port.
                    if (secondaryServerIPPortNo >= 0) {
                        vc.add(new RdhDmField("secondaryServerPortNo", String.valueOf(secondaryServerIPPortNo), RdhDmFieldType.DM_FIELD_UNSIGNED_INT));
                    }
                } else if ("secondaryServerUrlPath".equals(fieldName)) {
                    String secondaryServerUrlPath = getSecondaryDeliveryServerUrl().getPath();
                    vc.add(new RdhDmField("secondaryServerUrlPath", secondaryServerUrlPath, RdhDmFieldType.DM_FIELD_STRING));
                }
            }
            // Added after the loop and outside any capability check, so it appears in every update
            // whether or not encodingKey is listed as writable.
            vc.add(new RdhDmField("encodingKey", getEncodingKey(), RdhDmFieldType.DM_FIELD_BASE64BINARY));
        }
        RdhDmField[] getField()
        {
            // Returns the fields in the order they were added.
            return (RdhDmField[])vc.toArray(new RdhDmField[this.vc.size()]);
        }
    }
    


    /**
     * A fixed set of instances behind a private constructor, so ServerType values can be compared
     * by identity. toString gives the wire string used in the serverType field.
     */
    public static class ServerType {

        /**
         * The initial value is always replaced by the constructor argument.
         */
        private String serverType = "cherrySG2Full";

        public static final ServerType UNKNOWN = new ServerType("cherryTypeUnknown");

        public static final ServerType SG1_LITE = new ServerType("cherrySG1Lite");

        public static final ServerType SG1_FULL = new ServerType("cherrySG1Full");

        public static final ServerType SG2_LITE = new ServerType("cherrySG2Lite");

        public static final ServerType SG2_FULL = new ServerType("cherrySG2Full");

        private ServerType(String serverType) {
            this.serverType = serverType;
        }

        public String toString(){
            return serverType;
        }

        /**
         * Maps a wire string to its constant by exact, case-sensitive match, or returns null when
         * nothing matches. A null argument would throw NullPointerException, which the caller
         * avoids by checking the field value first.
         */
        protected static ServerType getServerTypeByString(String serverType) {
            if(serverType.equals("cherrySG2Lite")){
                return SG2_LITE;
            }else if(serverType.equals("cherrySG2Full")){
                return SG2_FULL;
            }else if(serverType.equals("cherryTypeUnknown")){
                return UNKNOWN;
            }else if(serverType.equals("cherrySG1Lite")){
                return SG1_LITE;
            }else if(serverType.equals("cherrySG1Full")){
                return SG1_FULL;
            }
            return null;
        }

    }
}
