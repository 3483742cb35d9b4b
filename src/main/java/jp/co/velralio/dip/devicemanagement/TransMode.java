package jp.co.velralio.dip.devicemanagement;

/**
 * TransMode 
 * 
 * This class defines constant values that is used to specifies transfer mode of
 * HTTP.
 */
public final class TransMode {

	/**
	 * HTTP Priority
	 */
	public static final TransMode HTTP_PRIORITY = new TransMode();

    /**
     * HTTPS Priority
     */
	public static final TransMode HTTPS_PRIORITY = new TransMode();

    /**
     * HTTP only
     */
	public static final TransMode HTTP_ONLY = new TransMode();

    /**
     * HTTPS only
     */
	public static final TransMode HTTPS_ONLY = new TransMode();

    /*
     * private constructor, so no other instances can be created
     */
    private TransMode() {
    }
}
