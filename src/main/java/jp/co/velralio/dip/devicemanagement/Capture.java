package jp.co.velralio.dip.devicemanagement;

/** 
 * <p>
 * <code>Capture</code> class that represents a unit of basic settings required to access
 * an MFP or LP from a client, treating the MFP or LP as a capture device.
 * When using the DLAP service from a client, obtain a Capture instance, and perform
 * various operations via this instance.
 * </p>
 * 
 */
public class Capture {
    /**
     * Every operation is delegated to this stub. The constructor is package-private, so instances
     * are created inside this package.
     */
    private DeviceManagementServiceStub dss = null;
      
    Capture(DeviceManagementServiceStub dss) {
        this.dss = dss;
    }

	/**
	 * Gets the list of object classes.
	 * @return object class names
	 * @exception DeviceManagementException
	 */
    protected String[] getObjectClasses()
            throws DeviceManagementException {
        return this.dss.getObjectClassList();
    }

    /**
     * Captures device setting
     * @return capture setting
     * @exception DeviceManagementException
     */
    public CaptureSetting getCaptureSetting()
    	throws DeviceManagementException {
    	// The stub's result is returned unchanged, and its DeviceManagementException propagates to
    	// the caller.
    	return this.dss.getCaptureSetting();
    }
	/**
	 * Set the capture device setting
	 * @param captureSetting
	 * @exception DeviceManagementException
	 */
    public void setCaptureSetting(CaptureSetting captureSetting)
        throws DeviceManagementException {
        // Null is rejected before anything reaches the stub, with an unchecked
        // IllegalArgumentException rather than DeviceManagementException.
        if(null == captureSetting) {
            throw new IllegalArgumentException("illegal capture setting is specified.");
        }
    	this.dss.setCaptureSetting(captureSetting);
    }

}
