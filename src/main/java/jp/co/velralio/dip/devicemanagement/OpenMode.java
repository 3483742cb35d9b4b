package jp.co.velralio.dip.devicemanagement;

/**
 * OpenMode
 */
public class OpenMode {

	private final String mode;

	/**
	 * Open mode. Exclusive lock.
	 */
	public static final OpenMode EXCLUSIVE_LOCK = new OpenMode( "X" );

	/**
	 * Open mode. Shared lock.
	 */
	public static final OpenMode SHARED_LOCK = new OpenMode( "S" );

	/**
	 * Private, so EXCLUSIVE_LOCK and SHARED_LOCK are the only instances and identity comparison is
	 * enough.
	 */
	private OpenMode ( String mode )
	{
		this.mode = mode;
	}


	/**
	 * string
	 * @return String
	 */
	public String toString()
	{
		return mode;
	}

}
