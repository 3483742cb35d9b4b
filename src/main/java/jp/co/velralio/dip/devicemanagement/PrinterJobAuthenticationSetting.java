package jp.co.velralio.dip.devicemanagement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.velralio.dip.logging.LogHelper;
import jp.co.velralio.dip.opt.net.rdh.devicemanagement.RdhDmField;
import jp.co.velralio.dip.opt.net.rdh.devicemanagement.RdhDmFieldType;

/**
 * An instance of this class is used to provide the Printer Job Authentication Setting information.
 */
public class PrinterJobAuthenticationSetting {
	
    // object of device management
    private final DeviceManagementObject dmo;

    // Exclusion Range
    private static final int EXCLUSION_RANGE_MIN = 1;
    /**
     * Ranges are numbered 1 to 5. This bounds the setter and getter checks, the loops in
     * getInstance and update, and the count reported by
     * getPrinterJobAuthenticationSettingRangeNum.
     */
    private static final int EXCLUSION_RANGE_MAX = 5;
	
    /**
     * update writes this value as both ends of any range number that has no entry in
     * exclusionRangeMap.
     */
    private static final String DEFAULT_EXCLUSION_RANGE = "0.0.0.0";
    
    private Type exclusionType = Type.ENTIRE;
    private boolean usbExclusionEnabled = false;
    private boolean parallelExclusionEnabled = false;
    /**
     * Keys run from 1 to 5. setExclusionRanges only stores arrays with at least two elements,
     * where the first two are non-null.
     */
    private Map exclusionRangeMap = new HashMap();   // <Integer, String[]>
    
    // supported object classes of printer job authentication setting
    private final String[] objectClasses;
    
    // Log
    private static final LogHelper LOG = new LogHelper(
            PrinterJobAuthenticationSetting.class );
    
    public PrinterJobAuthenticationSetting( SystemCommon s ) {
        if( s != null ) {
            // The object name and instance id must match the ones update passes to
            // updateObjectFieldList, so reads and writes hit the same device object.
            dmo = new DeviceManagementObject(
                    s.getDeviceManagementServiceStub(),
                    "system.userauthPrinter",
                    "system.userauthPrinter:1"
            );
            objectClasses = s.getObjectClasses();   
        } else {
            throw new IllegalArgumentException( "illegal parameter is specified." );
        }
    }
    
    /**
     * Check whether this firmware supports Printer job authentication feature or not.
     * @return  <code>true</code> if Printer job authentication is supported; <code>false</code> otherwise.
     * @throws DeviceManagementException
     */
    boolean isSupported() throws DeviceManagementException {
        // Supported only if the object class is present and the firmware offers at least one
        // candidate for the authentication type.
        if( dmo.isObjectSupported( objectClasses ) ) {
            String[] candidates = dmo.getSupportedFieldCandidates( "printerJobAuthentication" );
            if( candidates.length > 0 ) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Retrieve Printer job authentication type.
     * @return  A <code>Type</code> object.
     */
    public Type getPrinterJobAuthenticationType() {
        return exclusionType;
    }

    /**
     * Set Printer job authentication type.
     * @param type a <code>Type</code> object.
     */
    public void setPrinterJobAuthenticationType( Type type ) {
        if( type != null ) {
            exclusionType = type;
        } else {
            throw new IllegalArgumentException( "illegal parameter is specified." );
        }
    }

    /**
     * Retrieve Available printer job authentication type's list.
     * @return  A <code>Type</code> objects array which stores Available printer job authentication type's list.
     *
     * @throws  DeviceManagementException
     */
    public Type[] getAvailablePrinterJobAuthenticationTypes() throws DeviceManagementException{
        LOG.wsCall( "getAvailablePrinterJobAuthenticationTypes", "getSupportedFieldCandidates" );
        if( dmo.isObjectSupported( objectClasses ) == false) {
            return new Type[] {};
        }
        String[] strings = dmo.getSupportedFieldCandidates( "printerJobAuthentication" );
        Type[] list = new Type[strings.length];
        for ( int i=0; i<strings.length; i++ ) {
            // A candidate other than "ALL", "Simple" or "Part" becomes a null element in the
            // returned array.
            list[i] = Type.getTypeByString( strings[i] );
        }
        LOG.wsReturn( "getAvailablePrinterJobAuthenticationTypes", "getSupportedFieldCandidates" );
        return list;
    }

    /**
     * Retrieve the number of range belong to the exclusion range setting.
     * If the firmware does not support a exclusion range, the returned value is 0.
     * @return  <code>5</code> if exclusion ranges are supported; 0 otherwise.
     *
     * @throws DeviceManagementException
     */
    public int getPrinterJobAuthenticationSettingRangeNum() throws DeviceManagementException {
        if( isExclusionRangesSupported() ) {
            return EXCLUSION_RANGE_MAX;
        } else {
            return 0;
        }
    }

    /**
     * Retrieve a pair of exclusion IP address for the exclusion range setting.
     * a pair of exclusion IP address consists of <code>from</code> and <code>to</code> and
     * format of them is <code>"xxx.xxx.xxx.xxx"</code>.
     * @param range the number of the range.
     * @return  A <code>String</code> objects array stores the pair of exclusion IP address.
     * The value at 0 index is an starting IP address. At 1 index is an end IP address.
     *
     */
    public String[] getExclusionRanges( int range) {
        if( range < EXCLUSION_RANGE_MIN || EXCLUSION_RANGE_MAX < range ) {
            throw new IllegalArgumentException( "illegal printer job authentication setting range number is specified." );
        }
        // Returns the array stored by setExclusionRanges itself. If the range was never set, it
        // returns an empty array, so check the length before reading index 0 or 1.
        String[] array = (String[])exclusionRangeMap.get( new Integer( range ) );
        if( array == null ) {
            array = new String[]{};
        }
        return array;
    }

    /**
     * Set a pair of exclusion IP address for the exclusion range setting.<p>
     * A pair of exclusion IP address consists of <code>from</code> and
     * <code>to</code>.
     *
     * @param range the number of the range.
     * @param exclusionAddress the starting and the end IP address.
     */
    public void setExclusionRanges( int range, String[] exclusionAddress ) {
        if( range < EXCLUSION_RANGE_MIN || EXCLUSION_RANGE_MAX < range ) {
            throw new IllegalArgumentException( "illegal printer job authentication setting range number is specified." );
        }
        if( exclusionAddress == null
         || exclusionAddress.length < 2
         || exclusionAddress[0] == null
         || exclusionAddress[1] == null ) {
            throw new IllegalArgumentException( "illegal printer job authentication setting range is specified." );
        }
        // The caller's array is stored as given, so later changes to it show up in what update
        // sends. Only elements 0 and 1 are ever read.
        exclusionRangeMap.put( new Integer( range ),
        		               exclusionAddress );
    }

    /**
     * Retrieve whether the firmware supports USB exclusion setting feature.<br>
     * **** This method retrieves the value from the firmware itself.
     *
     * @return  <code>true</code> if USB exclusion is supported; <code>false</code> otherwise.
    */
    public boolean isUSBExclusionSupported() throws DeviceManagementException {
        if( dmo.isObjectSupported( objectClasses ) ) {
            // Support means the firmware returns any value at all for "usb". The value's own
            // true/false is what getInstance loads as the enabled state.
            String usb = dmo.getFieldValue( "usb" );
            if( usb != null ) {
                return true;
            }
        }
        return false;
    }

    /**
     * Retrieve whether the exclusion setting is enabled for USB.
     * @return  <code>true</code> if it is enabled; <code>false</code> otherwise.
     */
    public boolean isUSBExclusionEnabled() {
        return usbExclusionEnabled;
    }

    /**
     * Set to enable or disable of exclusion for USB.
     * @param enabled <code>true</code> if enables it; <code>false</code> otherwise.
     */
    public void setUSBExclusionEnabled( boolean enabled ) {
        usbExclusionEnabled = enabled;
    }

    /**
     * Retrieve whether the firmware supports Parallel exclusion setting feature.<p>
     * **** This method retrieves the value from the firmware itself.
     *
     * @return  <code>true</code> if Parallel exclusion is supported; <code>false</code> otherwise.
     *
     * @throws  DeviceManagementException
     */
    public boolean isParallelExclusionSupported() throws DeviceManagementException {
        if( dmo.isObjectSupported( objectClasses ) ) {
            String centro = dmo.getFieldValue( "centro" );
            if( centro != null ) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Retrieve whether the firmware supports Exclusion Range setting feature.<p>
     * **** This method retrieves the value from the firmware itself.
     *
     * @return  <code>true</code> if Exclusion Ranges is supported; <code>false</code> otherwise.
     *
     * @throws  DeviceManagementException
     */
    private boolean isExclusionRangesSupported() throws DeviceManagementException {
        if( dmo.isObjectSupported( objectClasses ) ) {
            // The presence of "range1From" alone stands for support of all five ranges.
            String range1from = dmo.getFieldValue( getExclusionRangeFromName( 1 ) );
            if( range1from != null ) {
                return true;
            }
        }
        return false;
    }

    /**
     * Retrieve whether the exclusion setting is enabled for Parallel.
     * @return  <code>true</code> if it is enabled; <code>false</code> otherwise.
     */
    public boolean isParallelExclusionEnabled() {
        return parallelExclusionEnabled;
    }

    /**
     * Set to enable or disable of exclusion for Parallel.
     * @param enabled <code>true</code> if enables it; <code>false</code> otherwise.
     */
    public void setParallelExclusionEnabled( boolean enabled ) {
        parallelExclusionEnabled = enabled;
    }

    static PrinterJobAuthenticationSetting getInstance( SystemCommon s )
      throws DeviceManagementException {
        PrinterJobAuthenticationSetting setting =
            new PrinterJobAuthenticationSetting( s );
        
        // An unsupported feature is reported as UnsupportedOperationException, not
        // DeviceManagementException.
        if( setting.isSupported() == false )
            throw new UnsupportedOperationException( "printer job authentication setting function is not supported." );
        
        LOG.wsCall( "getInstance", "getFieldValue" );
        
        // Printer job authentication setting
        Type type = Type.getTypeByString( setting.dmo.getFieldValue( "printerJobAuthentication" ) );
        // A firmware value other than the three known type strings ends loading with error code 1.
        if( type == null ) {
            throw new DeviceManagementException( DeviceManagementException.ERROR_CODE_SYSTEM_ERROR );
        }
        setting.setPrinterJobAuthenticationType( type );
        
        // Exclusion Range
        if( setting.isExclusionRangesSupported() ) {
            // Inclusive upper bound, so the field names run from "range1From" to "range5To".
            for( int i=1; i<=EXCLUSION_RANGE_MAX; i++ ) {
                LOG.wsCall( "getInstance", "getFieldValue" );
                String from = setting.dmo.getFieldValue( setting.getExclusionRangeFromName( i ) );
                LOG.wsReturn( "getInstance", "getFieldValue" );
                LOG.wsCall( "getInstance", "getFieldValue" );
                String to = setting.dmo.getFieldValue( setting.getExclusionRangeToName( i ) );
                LOG.wsReturn( "getInstance", "getFieldValue" );
                setting.setExclusionRanges( i, new String[] { from, to } );
            }
        }
        
        // USB Exclusion
        setting.setUSBExclusionEnabled( setting.dmo.getBooleanFieldValue( "usb" ) );
        
        // Parallel Exclusion
        setting.setParallelExclusionEnabled( setting.dmo.getBooleanFieldValue( "centro" ) );
        
        // Closes the wsCall logged before the type read. The loop above logs its own call and
        // return pairs.
        LOG.wsReturn( "getInstance", "getFieldValue" );
        return setting;
    }

    /**
     * Sends the local state, not the device state. The authentication type is always sent. USB,
     * parallel and range fields are sent only when the firmware reports them as supported, and
     * each of those checks queries the device again.
     */
    void update( DeviceManagementServiceStub serviceStub )
      throws DeviceManagementException{
        
        List fieldList = new ArrayList();
        
        // Printer job authentication setting
        fieldList.add( serviceStub.createEnumRdhDmField(
                "printerJobAuthentication",
                getPrinterJobAuthenticationType().toString()
        ) );
        
        // USB Exclusion
        if( isUSBExclusionSupported() ) {
            fieldList.add( serviceStub.createBooleanRdhDmField(
                    "usb",
                    isUSBExclusionEnabled()
            ) );
        }
        
        // Parallel Exclusion
        if( isParallelExclusionSupported() ) {
            fieldList.add( serviceStub.createBooleanRdhDmField(
                    "centro",
                    isParallelExclusionEnabled()
            ) );
        }
        
        // Exclusion Range
        if( isExclusionRangesSupported() ) {
            for( int i=1; i<=EXCLUSION_RANGE_MAX; i++ ) {
                String[] range = (String[]) exclusionRangeMap.get( new Integer( i ) );
                
                // If the value is nothing, fill with the default value.
                if( range == null ) {
                    range = new String[] {
                            DEFAULT_EXCLUSION_RANGE,
                            DEFAULT_EXCLUSION_RANGE };
                }
                // Both ends of a range are sent with the same type code 11, unlike the enum and
                // boolean fields built through the stub.
                fieldList.add( new RdhDmField(
                        getExclusionRangeFromName( i ),
                        range[0],
                        RdhDmFieldType.DM_FIELD_IPADDRESS ) );
                fieldList.add( new RdhDmField(
                        getExclusionRangeToName( i ),
                        range[1],
                        RdhDmFieldType.DM_FIELD_IPADDRESS ) );
            }
        }
        
        LOG.wsCall( "update", "updateObjectFieldList" );
        // All collected fields go to the device in one call.
        serviceStub.updateObjectFieldList(
                "system.userauthPrinter",
                "system.userauthPrinter:1",
                fieldList
        );
        LOG.wsReturn( "update", "updateObjectFieldList" );
    }

    private String getExclusionRangeFromName( int index ) {
        // For example, index 3 gives "range3From".
        return "range" + String.valueOf( index ) + "From";
    }

    private String getExclusionRangeToName( int index ) {
        return "range" + String.valueOf( index ) + "To";
    }

    /**
     * This class stores types of PrinterJobAuthenticationSetting.
     */
    public static class Type {
        private String type = "";

        /**
         * The constructor is private, so ENTIRE, SIMPLE_ALL and SIMPLE_LIMITATION are the only
         * instances. Since equals is not overridden, Type values can be compared by identity.
         */
        private Type( String type ) {
            this.type = type;
        }

        /**
         * Type "ALL"
         */
        public static final Type ENTIRE = new Type( "ALL" );
        /**
         * Type "Simple"
         */
        public static final Type SIMPLE_ALL = new Type( "Simple" );
        /**
         * Type "Part"
         */
        public static final Type SIMPLE_LIMITATION = new Type( "Part" );

        public String toString() {
            return type;
        }
        
        static Type getTypeByString( String value ) {
            // The match is exact and case-sensitive, and value must not be null. Any other string
            // returns null.
            if( value.equals( "ALL" ) ) {
                return ENTIRE;
            }
            if( value.equals( "Simple" ) ) {
                return SIMPLE_ALL;
            }
            if( value.equals( "Part" ) ) {
                return SIMPLE_LIMITATION;
            }
            return null;
        }
    }
}
