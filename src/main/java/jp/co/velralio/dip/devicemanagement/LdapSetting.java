package jp.co.velralio.dip.devicemanagement;

/**
 * Ldap setting
 */
public class LdapSetting {

	/** Disp name */
	private String		dispname			= "";

	/** Disp name buffer size */
	private int			dispnameBufferSize	= 0;

	/** Host name */
	private String		hostname			= "";

	/** Host name buffer size */
	private int			hostnameBufferSize	= 0;

	/** Domain name */
	private String		dn					= "";

	/** Domain name buffer size */
	private int			dnBufferSize		= 0;

	/** User ID */
	private String		userId				= "";

	/** User ID buffer size */
	private int			userIdBufferSize	= 0;

	/** Password */
	private String		password			= null;

	/** Password buffer size */
	private int			passwordBufferSize	= 0;

	/** Ldap char code */
	private LdapCharSet	ldapCharSet			= LdapCharSet.UTF_8;

	/** Port */
	private int			port				= 389;

	/** SSL */
	private boolean		ssl					= false;

	/** Bind */
	private Bind		bind				= Bind.NONE;

	/** Ldap info registered */
	private boolean		ldapinfoRegistered	= false;

	/** kerberos realm */
	private KerberosRealm kerberosRealm		= null;

	/** CN attribute */
	private String 	cnAttr				= "";

	/** CN attribute buffer size */
	private int		cnAttrBufferSize	= 0;

	/** Mail attribute */
	private String 	mailAttr			= "";

	/** Mail attribute buffer size */
	private int		mailAttrBufferSize	= 0;

	/** Fax attribute */
	private String 	faxAttr				= "";

	/** Fax attribute buffer size */
	private int		faxAttrBufferSize	= 0;

	/** O attribute */
	private String 	oAttr				= "";

	/** O attribute buffer size */
	private int		oAttrBufferSize		= 0;

	/** OU attribute */
	private String 	ouAttr				= "";

	/** OU attribute buffer size */
	private int		ouAttrBufferSize	= 0;

	/** Sub1 attribute disp */
	private String 	sub1Attrdisp			= "";

	/** Sub1 attribute disp buffer size */
	private int		sub1AttrdispBufferSize	= 0;

	/** Sub1 attribute */
	private String 	sub1Attr				= "";

	/** Sub1 attribute buffer size */
	private int		sub1AttrBufferSize		= 0;

	/**
	 * Each flag below reports whether the matching field is supported. All flags start false and
	 * change only through their protected setters. Public setters for the values never read these
	 * flags, so a value can be stored even when its flag is false.
	 */
	private boolean	dispnameSupport = false;
	private boolean dispnameBufferSizeSupport = false;
	private boolean hostnameSupport = false;
	private boolean hostnameBufferSizeSupport = false;
	private boolean dnSupport = false;
	private boolean dnBufferSizeSupport = false;
	private boolean userIdSupport = false;
	private boolean userIdBufferSizeSupport = false;
	private boolean passwordSupport = false;
	private boolean passwordBufferSizeSupport = false;
	private boolean ldapCharcodeSupport = false;
	private boolean portSupport = false;
	private boolean sslSupport = false;
	private boolean bindSupport = false;
	private boolean kerberosRealmSupport = false;
	private boolean ldapinfoRegisteredSupport = false;
	private boolean cnAttrSupport = false;
	private boolean cnAttrBufferSizeSupport = false;
	private boolean mailAttrSupport = false;
	private boolean mailAttrBufferSizeSupport = false;
	private boolean faxAttrSupport = false;
	private boolean faxAttrBufferSizeSupport = false;
	private boolean oAttrSupport = false;
	private boolean oAttrBufferSizeSupport = false;
	private boolean ouAttrSupport = false;
	private boolean ouAttrBufferSizeSupport = false;
	private boolean sub1AttrdispSupport = false;
	private boolean sub1AttrdispBufferSizeSupport = false;
	private boolean sub1AttrSupport = false;
	private boolean sub1AttrBufferSizeSupport = false;

	/**
	 * Ldap char code.
	 */
	public static class LdapCharSet {

		/** UTF_8 */
	   public static final LdapCharSet UTF_8 			= new LdapCharSet("UTF8");
		/** SHIFT_JIS */
	   public static final LdapCharSet SHIFT_JIS 		= new LdapCharSet("SJIS");
		/** EUC_JP */
	   public static final LdapCharSet EUC_JP 			= new LdapCharSet("EUCJP");

		/** JIS */
	   public static final LdapCharSet JIS 				= new LdapCharSet("JIS");

		/**
		 * This initializer is always overwritten by the private constructor, so no instance ever
		 * keeps this value by default.
		 */
		private String charCode							= "SJIS";

	    /**
	     * The constructor is private, so the four constants above are the only instances this
	     * class creates.
	     */
	    private LdapCharSet(String ldapChrcode) {
	        charCode = ldapChrcode;
	    }
	    
	    /**
	     * Maps a code back to its shared constant. The match is exact and case-sensitive, and it
	     * is the inverse of toString. A string that matches none of the codes returns null. A null
	     * argument throws NullPointerException from equals.
	     */
	    protected static LdapCharSet getLdapCharCodeByString(String ldapChrcode) {
	    	LdapCharSet ldapcharcode = null;
			// The lookup returns one of the static instances rather than a new object. Since the
			// constructor is private, callers can compare results to the constants with ==.
			if (ldapChrcode.equals("UTF8")) {
				ldapcharcode = LdapCharSet.UTF_8;
			} else if (ldapChrcode.equals("SJIS")) {
				ldapcharcode = LdapCharSet.SHIFT_JIS;
			} else if (ldapChrcode.equals("EUCJP")) {
				ldapcharcode = LdapCharSet.EUC_JP;
			} else if (ldapChrcode.equals("JIS")) {
				ldapcharcode = LdapCharSet.JIS;
			}

			return ldapcharcode;
	    }

	    /**
	     * The value returned here is the code accepted by getLdapCharCodeByString. For example,
	     * UTF_8 gives "UTF8", and "UTF8" maps back to UTF_8.
	     */
	    public String toString() {
	        return charCode;
	    }
	}

	/**
	 * Bind.
	 */
	public static class Bind {

		/** NONE */
	   public static final Bind NONE	 = new Bind("NONE");
		/** SIMPLE */
	   public static final Bind SIMPLE = new Bind("SIMPLE");
		/** SASL */
	   public static final Bind SASL	 = new Bind("SASL");

		/** KERBEROS */
	   public static final Bind KERBEROS = new Bind("KERBEROS");

		/**
		 * The private constructor always replaces this value.
		 */
		private String authType			= "NONE";

	    private Bind(String linkType) {
	        authType = linkType;
	    }
	    
	    /**
	     * This follows the same rules as the char-set lookup. It matches the exact upper-case
	     * code, returns null for an unknown code, and throws NullPointerException for null.
	     */
	    protected static Bind getBindByString(String linkType) {

	    	Bind bind = null;
			if (linkType.equals("NONE")) {
				bind = Bind.NONE;
			} else if (linkType.equals("SIMPLE")) {
				bind = Bind.SIMPLE;
			} else if (linkType.equals("SASL")) {
				bind = Bind.SASL;
			} else if (linkType.equals("KERBEROS")) {
				bind = Bind.KERBEROS;
			}

			return bind;
	    }

	    /**
	     * This returns the code accepted by getBindByString, so the two round-trip.
	     */
	    public String toString() {
	        return authType;
	    }
	}

	/**
	 * Kerberos realm.
	 */
	public static class KerberosRealm {

	    /** REALM1 */
	   public static final KerberosRealm REALM1 = new KerberosRealm("REALM1");

	    /** REALM2 */
	   public static final KerberosRealm REALM2 = new KerberosRealm("REALM2");

	    /** REALM3 */
	   public static final KerberosRealm REALM3 = new KerberosRealm("REALM3");

	    /** REALM4 */
	   public static final KerberosRealm REALM4 = new KerberosRealm("REALM4");

	    /** REALM5 */
	   public static final KerberosRealm REALM5 = new KerberosRealm("REALM5");

	    /**
	     * The private constructor always replaces this value.
	     */
	    private String kerberosRealm  = "REALM1";

	    private KerberosRealm(String realm) {
	        kerberosRealm = realm;
	    }
	    
	    /**
	     * Only the five codes from "REALM1" to "REALM5" match, exactly as written. Anything else
	     * returns null, and null input throws NullPointerException.
	     */
	    protected static KerberosRealm getKerberosRealmByString(String realm) {

	    	KerberosRealm kerberosRealm = null;
			if (realm.equals("REALM1")) {
				kerberosRealm = KerberosRealm.REALM1;
			} else if (realm.equals("REALM2")) {
				kerberosRealm = KerberosRealm.REALM2;
			} else if (realm.equals("REALM3")) {
				kerberosRealm = KerberosRealm.REALM3;
			} else if (realm.equals("REALM4")) {
				kerberosRealm = KerberosRealm.REALM4;
			} else if (realm.equals("REALM5")) {
				kerberosRealm = KerberosRealm.REALM5;
			}

			return kerberosRealm;
	    }

	    /**
	     * This returns the code accepted by getKerberosRealmByString.
	     */
	    public String toString() {
	        return kerberosRealm;
	    }
	}

	/**
	 * Gets the disp name.
	 *
	 * @return	the disp name
	 */
	public String getDispName() {
		return dispname;
	}

	/**
	 * Sets the disp name.
	 *
	 * @param dispname	the disp name
	 * @exception IllegalArgumentException if <code>dispname</code> is null.
	 */
	public void setDispName(String dispname) {
		// Null is rejected, so getDispName never returns null. An empty string is accepted.
		if (dispname == null) {
			throw new IllegalArgumentException("illegal parameter is specified.");
		}

		this.dispname = dispname;
	}
	/**
	 * Get whether dispname is supported.
	 * @return true if dispname is supported and false if not
	 */
	public boolean isDispameSupported(){
		// The method name is kept as spelled, and callers depend on it. It reports
		// dispnameSupport, not the buffer-size flag.
		return this.dispnameSupport;
	}
	protected void setDispnameSupport(boolean dispnameSupport){
		this.dispnameSupport = dispnameSupport;
	}

	/**
	 * Gets the disp name size.
	 *
	 * @return	the disp name size.
	 */
	public int getDispNameSize() {
		return dispnameBufferSize;
	}

	/**
	 * Sets the disp name size.
	 * @param size	the disp name size.
	 */
	protected void setDispNameSize(int size) {
		// Any int is stored as given, including zero or negative. setDispName does not compare
		// string length against this size.
		this.dispnameBufferSize = size;
	}
	/**
	 * Get whether dispnameBufferSize is supported.
	 * @return true if dispnameBufferSize is supported and false if not
	 */
	public boolean isDispameSizeSupported(){
		// This reports dispnameBufferSizeSupport, which is set separately from dispnameSupport.
		return this.dispnameBufferSizeSupport;
	}
	protected void setDispnameBufferSizeSupport(boolean dispnameBufferSizeSupport){
		this.dispnameBufferSizeSupport = dispnameBufferSizeSupport;
	}
	
	/**
	 * Gets the host name.
	 *
	 * @return	the host name
	 */
	public String getHostName() {
		return hostname;
	}

	/**
	 * Sets the host name.
	 *
	 * @param hostName	the host name
	 * @exception IllegalArgumentException if <code>null</code> is specified.
	 */
	public void setHostName(String hostName) {
		// Null is rejected, so getHostName returns "" until a host name is set.
		if (hostName == null) {
			throw new IllegalArgumentException("illegal parameter is specified.");
		}

		this.hostname = hostName;
	}
	
	/**
	 * Get whether hostname is supported.
	 * @return true if hostname is supported and false if not
	 */
	public boolean isHostnameSupported(){
		return this.hostnameSupport;
	}
	protected void setHostnameSupport(boolean hostnameSupport){
		this.hostnameSupport = hostnameSupport;
	}
	
	/**
	 * Gets the hostname size.
	 *
	 * @return	the hostname size.
	 */
	public int getHostNameSize() {
		return hostnameBufferSize;
	}
	
	/**
	 * Sets the hostname size.
	 * @param size	the hostname size.
	 */
	protected void setHostNameSize(int size) {
		// The size is stored as given. It is independent of the current host name length.
		this.hostnameBufferSize = size;
	}
	/**
	 * Get whether hostnameSizeBuffer is supported.
	 * @return true if hostnameSizeBuffer is supported and false if not
	 */
	public boolean isHostnameBufferSizeSupported(){
		return this.hostnameBufferSizeSupport;
	}
	protected void setHostnameBufferSizeSupport(boolean hostnameBufferSizeSupport){
		this.hostnameBufferSizeSupport = hostnameBufferSizeSupport;
	}

	/**
	 * Gets the domain name.
	 *
	 * @return	the domain name
	 */
	public String getDomainName() {
		return dn;
	}

	/**
	 * Sets the domain name.
	 *
	 * @param dn	the domain name
	 * @exception IllegalArgumentException if <code>dn</code> is
	 * <code>null</code>
	 */
	public void setDomainName(String dn) {
		// Null is rejected. The stored dn therefore starts as "" and is never null.
		if (dn == null) {
			throw new IllegalArgumentException("illegal parameter is specified.");
		}

		this.dn = dn;
	}
	
	/**
	 * Get whether dn is supported.
	 * @return true if dn is supported and false if not
	 */
	public boolean isDnSupported(){
		return this.dnSupport;
	}
	protected void setDnSupport(boolean dnSupport){
		this.dnSupport = dnSupport;
	}

	/**
	 * Gets the domain name size.
	 *
	 * @return	the domain name size.
	 */
	public int getDomainNameSize() {
		return dnBufferSize;
	}

	/**
	 * Sets the domain name size.
	 * @param size	the domain name size.
	 */
	protected void setDomainNameSize(int size) {
		// The size is stored as given. setDomainName does not check the dn against it.
		this.dnBufferSize = size;
	}

	/**
	 * Get whether dnbuffer is supported.
	 * @return true if dnbuffer is supported and false if not
	 */
	public boolean isDomainNameSizeSupported(){
		return this.dnBufferSizeSupport;
	}
	protected void setDnBufferSizeSupport(boolean dnBufferSizeSupport){
		this.dnBufferSizeSupport = dnBufferSizeSupport;
	}

	/**
	 * Gets the user id.
	 *
	 * @return	the user id
	 */
	public String getUserId() {
		return userId;
	}

	/**
	 * Sets the user id.
	 *
	 * @param userId	the user id
	 * @exception IllegalArgumentException if <code>null</code> is specified.
	 */
	public void setUserId(String userId) {
		// Null is rejected, so getUserId returns "" or a set value, never null.
		if (userId == null) {
			throw new IllegalArgumentException("illegal parameter is specified.");
		}

		this.userId = userId;
	}
	/**
	 * Gets the whether user id is supported.
	 * @return true if supported and false if not
	 */
	public boolean isUserIdSupported(){
		return this.userIdSupport;
	}
	protected void setUserIdSupport(boolean userIdSupport){
		this.userIdSupport = userIdSupport;
	}
	/**
	 * Gets the user id buffer size.
	 *
	 * @return	the user id buffer size
	 */
	public int getUserIdSize() {
		return userIdBufferSize;
	}

	/**
	 * Sets the user id buffer size
	 *
	 * @param userIdBufferSize	the user id buffer size
	 */
	protected void setUserIdSize(int userIdBufferSize) {
		// The size is stored unchanged. setUserId ignores it.
		this.userIdBufferSize = userIdBufferSize;
	}
	/**
	 * Gets the whether user id buffer is supported.
	 * @return true if supported and false if not
	 */
	public boolean isUserIdBufferSizeSupported(){
		return this.userIdBufferSizeSupport;
	}
	/**
	 * The setter name differs from the field it writes. This setter controls
	 * isUserIdBufferSizeSupported.
	 */
	protected void setUserIdBufferSupport(boolean userIdBufferSizeSupport){
		this.userIdBufferSizeSupport = userIdBufferSizeSupport;
	}
	/**
	 * Gets the encoded password
	 *
	 * @return	the encoded password
	 */
	protected String getPassword() {
		// This returns the Base64 form produced by setPassword, not the text that was passed in.
		// Unlike the other strings it starts as null, so it returns null until setPassword is
		// called.
		return password;
	}
	
	/**
	 * Sets the password. It is stored Base64 encoded.
	 *
	 * @param password	the password
	 * @exception IllegalArgumentException if <code>null</code> is specified.
	 */
	public void setPassword(String password) {
		// This check must stay before the encode call, because a null password is rejected here
		// and never reaches the encoder.
		if (password == null) {
			throw new IllegalArgumentException("illegal parameter is specified.");
		}

		// Only the encoded form is kept, so a later getPassword never gives back the plain value.
		this.password = GWUtil.getBase64EncodeForGW(password);
	}
	
	/**
	 * Gets the whether password is supported.
	 *
	 * @return	true if supported and false if not
	 */
	public boolean isPasswordSupported() {
		return this.passwordSupport;
	}
	protected void setPasswordSupport(boolean passwordSupport) {
		this.passwordSupport = passwordSupport;
	}
	/**
	 * Gets the password size.
	 *
	 * @return	the password size.
	 */
	public int getPasswordSize() {
		// Whether this size applies to the plain or the encoded password is not set here. The
		// value is only stored.
		return passwordBufferSize;
	}
	protected void setPasswordSize(int passwordBufferSize){
		this.passwordBufferSize = passwordBufferSize;
	}
	/**
	 * Gets the password buffer size is supported.
	 * @return true if supported and false if not
	 */
	public boolean isPasswordBufferSizeSupported(){
		return this.passwordBufferSizeSupport;
	}
	protected void setPasswordBufferSizeSupport(boolean passwordBufferSizeSupport){
		this.passwordBufferSizeSupport = passwordBufferSizeSupport;
	}


	/**
	 * Sets the ldap char code.
	 * @param ldapCharSet	the ldap char code
	 * @exception IllegalArgumentException if <code>null</code> is specified.
	 */
	public void setLdapCharCode(LdapCharSet ldapCharSet) {
		// Null is rejected, so the char set is always one of the constants and defaults to UTF_8.
		if (ldapCharSet == null) {
			throw new IllegalArgumentException("illegal parameter is specified.");
		}

		this.ldapCharSet = ldapCharSet;
	}

	/**
	 * Gets the char code.
	 *
	 * @return	the char code.
	 */
	public LdapCharSet getLdapCharCode() {
		return ldapCharSet;
	}

	/**
	 * Gets the whether charcode is supported.
	 * @return true if ldapcharcode supported and false if not
	 */
	public boolean isLdapCharCodeSupported(){
		return this.ldapCharcodeSupport;
	}
	protected void setLdapCharcodeSupport(boolean ldapCharcodeSupport){
		this.ldapCharcodeSupport = ldapCharcodeSupport;
	}
	/**
	 * Gets the port number
	 *
	 * @return	the port number.
	 */
	public int getPort() {
		return port;
	}

	/**
	 * Sets the port number.
	 *
	 * @param port	the port number.
	 */
	public void setPort(int port) {
		// Any int is stored as given; there is no range check. The default is 389, and setSsl does
		// not change the port.
		this.port = port;
	}

	/**
	 * Gets the whether port is supported.
	 * @return true if supported and false if not
	 */
	public boolean isPortSupported(){
		return this.portSupport;
	}
	protected void setPortSupport(boolean portSupport){
		this.portSupport = portSupport;
	}
	/**
	 * Gets the flag of SSL
	 *
	 * @return	the flag of SSL
	 */
	public boolean isSsl() {
		return ssl;
	}

	/**
	 * Sets the flag of SSL.
	 *
	 * @param ssl	the flag of SSL.
	 */
	public void setSsl(boolean ssl) {
		// Turning SSL on or off leaves the port unchanged, so callers set both themselves.
		this.ssl = ssl;
	}

	/**
	 * Gets the whether ssl is supported.
	 * @return true if supported and false if not
	 */
	public boolean isSslSupported(){
		return this.sslSupport;
	}
	protected void setSslSupport(boolean sslSupport){
		this.sslSupport = sslSupport;
	}
	/**
	 * Sets kerberos realm.
	 *
	 * @param kerberosRealm	kerberos realm
	 * @exception IllegalArgumentException if <code>null</code> is specified.
	 */
	public void setKerberosRealm(KerberosRealm kerberosRealm) {
		// Null is rejected. Because the field starts as null, the realm can be set but never
		// cleared back to null afterward.
		if (kerberosRealm == null) {
			throw new IllegalArgumentException("illegal parameter is specified.");
		}

		this.kerberosRealm = kerberosRealm;
	}

	/**
	 * Gets kerberos realm.
	 *
	 * @return	kerberos realm
	 */
	public KerberosRealm getKerberosRealm() {
		// This may return null when setKerberosRealm has never been called, since no default realm
		// is assigned.
		return kerberosRealm;
	}

	/**
	 * Gets the whether Kerberos Realm is supported.
	 * @return true if supported and false if not
	 */
	public boolean isKerberosRealmSupported(){
		return this.kerberosRealmSupport;
	}
	protected void setKerberosRealmSupport(boolean kerberosRealmSupport){
		this.kerberosRealmSupport = kerberosRealmSupport;
	}
	/**
	 * Sets bind.
	 *
	 * @param bind	bind
	 * @exception IllegalArgumentException if <code>null</code> is specified.
	 */
	public void setBind(Bind bind) {
		// Null is rejected, so getBind always returns a constant, NONE by default.
		if (bind == null) {
			throw new IllegalArgumentException("illegal parameter is specified.");
		}

		this.bind = bind;
	}

	/**
	 * Gets bind.
	 *
	 * @return	bind
	 */
	public Bind getBind() {
		return bind;
	}
	/**
	 * Gets the whether Bind is supported.
	 * @return true if supported and false if not
	 */
	public boolean isBindSupported(){
		return this.bindSupport;
	}
	protected void setBindSupport(boolean bindSupport){
		this.bindSupport = bindSupport;
	}

	/**
	 * Gets the flag of ldap info registered
	 *
	 * @return	the flag
	 */
	public boolean isLdapInfoRegistered() {
		return ldapinfoRegistered;
	}

	/**
	 * Sets the flag of ldap info registered.
	 *
	 * @param isldapinfo	the flag of ldap info registered.
	 */
	public void setLdapInfoRegistered(boolean isldapinfo) {
		// This only records the flag. No other field in this class changes with it.
		this.ldapinfoRegistered = isldapinfo;
	}

	/**
	 * Gets the whether ldap info registered is supported.
	 * @return true if supported and false if not
	 */
	public boolean isLdapInfoRegisteredSupported(){
		return this.ldapinfoRegisteredSupport;
	}
	protected void setLdapInfoRegisteredSupport(boolean ldapinfoRegisteredSupport){
		this.ldapinfoRegisteredSupport = ldapinfoRegisteredSupport;
	}

	/**
	 * Gets CN attribute.
	 * 
	 * @return name
	 */
	public String getCnAttr(){
		return this.cnAttr;
	}
	/**
	 * Sets CN attribute.
	 *
	 * @param cnAttr	CN attribute
	 * @exception 		IllegalArgumentException if <code>null</code> is specified.
	 */
	public void setCnAttr(String cnAttr) {
		// Null is rejected, so getCnAttr returns "" until set.
		if (cnAttr == null) {
			throw new IllegalArgumentException("illegal parameter is specified.");
		}

		this.cnAttr = cnAttr;
	}

	/**
	 * Gets is CNAttr supported.
	 * 
	 * @return 			true if supportd
	 */
	public boolean isCnAttrSupported() {
		return cnAttrSupport;
	}

	protected void setCnAttrSupport(boolean cnAttrSupport) {
		this.cnAttrSupport = cnAttrSupport;
	}

	/**
	 * Return CN Attribute buffer size.
	 * 
	 * @return the buffer size
	 */
	public int getCnAttrSize() {
		return cnAttrBufferSize;
	}

	/**
	 * Sets the CN attribute buffer size.
	 *
	 * @param cnAttrSize	cnAttrSize.
	 */
	protected void setCnAttrSize(int cnAttrSize) {
		// The size is stored as given, without a check against the cnAttr length.
		this.cnAttrBufferSize = cnAttrSize;
	}

	/**
	 * Gets is Buffer size of CNAttr supported.
	 * 
	 * @return 			true if supportd
	 */
	public boolean isCnAttrBufferSizeSupported() {
		return cnAttrBufferSizeSupport;
	}

	protected void setCnAttrBufferSizeSupport(boolean cnAttrBufferSizeSupport) {
		this.cnAttrBufferSizeSupport = cnAttrBufferSizeSupport;
	}

	/**
	 * Gets Mail attribute.
	 * 
	 * @return name
	 */
	public String getMailAttr() {
		return mailAttr;
	}

	/**
	 * Sets Mail attribute.
	 * 
	 * @param mailAttr
	 *            mailAttr
	 */
	public void setMailAttr(String mailAttr) {
		// Null is rejected, but the mail attribute has no length check against its buffer size.
		if (mailAttr == null) {
			throw new IllegalArgumentException("illegal parameter is specified.");
		}

		this.mailAttr = mailAttr;
	}

	/**
	 * Gets is mailAttr supported.
	 * 
	 * @return true if supportd
	 */
	public boolean isMailAttrSupported() {
		return mailAttrSupport;
	}

	protected void setMailAttrSupport(boolean mailAttrSupport) {
		this.mailAttrSupport = mailAttrSupport;
	}

	/**
	 * Return mailAttr buffer size.
	 * 
	 * @return the buffer size
	 */
	public int getMailAttrSize() {
		return mailAttrBufferSize;
	}

	/**
	 * Sets the mailAttr buffer size.
	 * 
	 * @param mailAttrSize
	 *            mailAttrSize.
	 */
	protected void setMailAttrSize(int mailAttrSize) {
		// The size is stored unchanged.
		this.mailAttrBufferSize = mailAttrSize;
	}

	/**
	 * Gets is Buffer size of mailAttr supported.
	 * 
	 * @return true if supportd
	 */
	public boolean isMailAttrBufferSizeSupported() {
		return mailAttrBufferSizeSupport;
	}

	protected void setMailAttrBufferSizeSupport(boolean mailAttrBufferSizeSupport) {
		this.mailAttrBufferSizeSupport = mailAttrBufferSizeSupport;
	}

	/**
	 * Gets Fax attribute.
	 * 
	 * @return name
	 */
	public String getFaxAttr() {
		return faxAttr;
	}

	/**
	 * Sets Fax attribute.
	 * 
	 * @param faxAttr
	 *            faxAttr
	 */
	public void setFaxAttr(String faxAttr) {
		// Null is rejected, so the fax attribute is "" or a set value.
		if (faxAttr == null) {
			throw new IllegalArgumentException("illegal parameter is specified.");
		}

		this.faxAttr = faxAttr;
	}

	/**
	 * Gets is faxAttr supported.
	 * 
	 * @return true if supportd
	 */
	public boolean isFaxAttrSupported() {
		return faxAttrSupport;
	}

	protected void setFaxAttrSupport(boolean faxAttrSupport) {
		this.faxAttrSupport = faxAttrSupport;
	}

	/**
	 * Return faxAttr buffer size.
	 * 
	 * @return the buffer size
	 */
	public int getFaxAttrSize() {
		return faxAttrBufferSize;
	}

	protected void setFaxAttrSize(int faxAttrSize) {
		// The size is stored unchanged.
		this.faxAttrBufferSize = faxAttrSize;
	}

	/**
	 * Gets is Buffer size of faxAttr supported.
	 * 
	 * @return true if supportd
	 */
	public boolean isFaxAttrBufferSizeSupported() {
		return faxAttrBufferSizeSupport;
	}

	protected void setFaxAttrBufferSizeSupport(boolean faxAttrBufferSizeSupport) {
		this.faxAttrBufferSizeSupport = faxAttrBufferSizeSupport;
	}

	/**
	 * Gets O attribute.
	 * 
	 * @return name
	 */
	public String getOAttr() {
		return oAttr;
	}

	/**
	 * Sets oAttr attribute.
	 * 
	 * @param oAttr
	 *            oAttr
	 */
	public void setOAttr(String oAttr) {
		// Null is rejected, so getOAttr never returns null.
		if (oAttr == null) {
			throw new IllegalArgumentException("illegal parameter is specified.");
		}

		this.oAttr = oAttr;
	}

	/**
	 * Gets is oAttr supported.
	 * 
	 * @return true if supportd
	 */
	public boolean isOAttrSupported() {
		return oAttrSupport;
	}

	protected void setOAttrSupport(boolean oAttrSupport) {
		this.oAttrSupport = oAttrSupport;
	}

	/**
	 * Return oAttr buffer size.
	 * 
	 * @return the buffer size
	 */
	public int getOAttrSize() {
		return oAttrBufferSize;
	}

	/**
	 * Sets the oAttr buffer size.
	 * 
	 * @param oAttrSize
	 *            oAttrSize.
	 */
	protected void setOAttrSize(int oAttrSize) {
		// The size is stored unchanged.
		this.oAttrBufferSize = oAttrSize;
	}

	/**
	 * Gets is Buffer size of oAttr supported.
	 * 
	 * @return true if supportd
	 */
	public boolean isOAttrBufferSizeSupported() {
		return oAttrBufferSizeSupport;
	}

	protected void setOAttrBufferSizeSupport(boolean oAttrBufferSizeSupport) {
		this.oAttrBufferSizeSupport = oAttrBufferSizeSupport;
	}

	/**
	 * Gets oU attribute.
	 * 
	 * @return name
	 */
	public String getOuAttr() {
		return ouAttr;
	}

	/**
	 * Sets Ou attribute.
	 * 
	 * @param ouAttr
	 *            ouAttr
	 */
	public void setOuAttr(String ouAttr) {
		// Null is rejected, so getOuAttr never returns null.
		if (ouAttr == null) {
			throw new IllegalArgumentException("illegal parameter is specified.");
		}

		this.ouAttr = ouAttr;
	}

	/**
	 * Gets is ouAttr supported.
	 * 
	 * @return true if supportd
	 */
	public boolean isOuAttrSupported() {
		return ouAttrSupport;
	}

	protected void setOuAttrSupport(boolean ouAttrSupport) {
		this.ouAttrSupport = ouAttrSupport;
	}

	/**
	 * Return ouAttr buffer size.
	 * 
	 * @return the buffer size
	 */
	public int getOuAttrSize() {
		return ouAttrBufferSize;
	}

	/**
	 * Sets the ouAttr buffer size.
	 * 
	 * @param ouAttrSize
	 *            ouAttrSize.
	 */
	protected void setOuAttrSize(int ouAttrSize) {
		// The size is stored unchanged.
		this.ouAttrBufferSize = ouAttrSize;
	}

	/**
	 * Gets is Buffer size of ouAttr supported.
	 * 
	 * @return true if supportd
	 */
	public boolean isOuAttrBufferSizeSupported() {
		return ouAttrBufferSizeSupport;
	}

	protected void setOuAttrBufferSizeSupport(boolean ouAttrBufferSizeSupport) {
		this.ouAttrBufferSizeSupport = ouAttrBufferSizeSupport;
	}

	/**
	 * Gets Sub1 attribute disp.
	 * 
	 * @return name
	 */
	public String getSub1AttrDisp() {
		return sub1Attrdisp;
	}

	/**
	 * Sets Sub1AttrDisp.
	 * 
	 * @param sub1Attrdisp
	 *            Sub1AttrDisp
	 */
	public void setSub1AttrDisp(String sub1Attrdisp) {
		// Null is rejected. The display text and sub1Attr are set independently, and neither
		// setter touches the other.
		if (sub1Attrdisp == null) {
			throw new IllegalArgumentException("illegal parameter is specified.");
		}

		this.sub1Attrdisp = sub1Attrdisp;
	}

	/**
	 * Gets is Sub1AttrDisp supported.
	 * 
	 * @return true if supportd
	 */
	public boolean isSub1AttrDispSupported() {
		return sub1AttrdispSupport;
	}

	protected void setSub1AttrDispSupport(boolean sub1AttrdispSupport) {
		this.sub1AttrdispSupport = sub1AttrdispSupport;
	}

	/**
	 * Return Sub1AttrDisp buffer size.
	 * 
	 * @return the buffer size
	 */
	public int getSub1AttrDispSize() {
		return sub1AttrdispBufferSize;
	}

	/**
	 * Sets the sub1AttrDisp buffer size.
	 * 
	 * @param sub1AttrdispSize
	 *            sub1AttrDispSize.
	 */
	protected void setSub1AttrDispSize(int sub1AttrdispSize) {
		// The size is stored unchanged.
		this.sub1AttrdispBufferSize = sub1AttrdispSize;
	}

	/**
	 * Gets is Buffer size of sub1AttrDisp supported.
	 * 
	 * @return true if supportd
	 */
	public boolean isSub1AttrDispBufferSizeSupported() {
		return sub1AttrdispBufferSizeSupport;
	}

	protected void setSub1AttrDispBufferSizeSupport(boolean sub1AttrdispBufferSizeSupport) {
		this.sub1AttrdispBufferSizeSupport = sub1AttrdispBufferSizeSupport;
	}

	/**
	 * Gets sub1Attr attribute.
	 * 
	 * @return name
	 */
	public String getSub1Attr() {
		return sub1Attr;
	}

	/**
	 * Sets Sub1Attr.
	 * 
	 * @param sub1Attr
	 *            Sub1Attr
	 */
	public void setSub1Attr(String sub1Attr) {
		// Null is rejected, so getSub1Attr never returns null.
		if (sub1Attr == null) {
			throw new IllegalArgumentException("illegal parameter is specified.");
		}

		this.sub1Attr = sub1Attr;
	}

	/**
	 * Gets is Sub1Attr supported.
	 * 
	 * @return true if supportd
	 */
	public boolean isSub1AttrSupported() {
		return sub1AttrSupport;
	}

	protected void setSub1AttrSupport(boolean sub1AttrSupport) {
		this.sub1AttrSupport = sub1AttrSupport;
	}

	/**
	 * Return Sub1Attr buffer size.
	 * 
	 * @return the buffer size
	 */
	public int getSub1AttrSize() {
		return sub1AttrBufferSize;
	}

	/**
	 * Sets the sub1Attr buffer size.
	 * 
	 * @param sub1AttrSize
	 *            sub1AttrSize.
	 */
	protected void setSub1AttrSize(int sub1AttrSize) {
		// The size is stored unchanged.
		this.sub1AttrBufferSize = sub1AttrSize;
	}

	/**
	 * Gets is Buffer size of sub1Attr supported.
	 * 
	 * @return true if supportd
	 */
	public boolean isSub1AttrBufferSizeSupported() {
		return sub1AttrBufferSizeSupport;
	}

	protected void setSub1AttrBufferSizeSupport(boolean sub1AttrBufferSizeSupport) {
		this.sub1AttrBufferSizeSupport = sub1AttrBufferSizeSupport;
	}
}
