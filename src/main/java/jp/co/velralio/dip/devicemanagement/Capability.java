package jp.co.velralio.dip.devicemanagement;

import jp.co.velralio.dip.devicemanagement.UserEntry.FaxLineType;

/**
 *   <p>
 *   Capability value for DLAP.
 *   </p>
 */
public class Capability {

    // Device capability names
    protected static final String MAX_FAX_USER = "maxFaxUser"; 
    protected static final String MAX_LDAP_USER = "maxLdapUser"; 
    protected static final String MAX_SMTP_USER = "maxSmtpUser"; 
	protected static final String MAX_REMOTEFOLDER_USER = "maxRemoteFolderUser";
	protected static final String MAX_MAIL_USER = "maxMailUser";
    protected static final String MAX_OBJECT_CALL = "maxObjectPerCall"; 

    protected static final String ENTRY_PROPERTY = "entryProperty";
	protected static final String MAX_TAG_PER_ENTRY = "maxTagPerEntry"; 
	
	protected static final String MAX_FAX_AUX = "maxFaxAux";

    protected static final String MAX_PROTECT_CODE_USER = "maxProtectcodeUser"; 
    protected static final String MAX_PROTECT_COEE_GROUP = "maxProtectcodeGroup"; 

    // DLAP Attributres
    protected static final String OBJECT_CLASS = "objectClass";
    
    protected static final String SUPPORTED_CLASSES_TRANSACTION = "transaction";
    
    /**
     * These defaults hold until device values are set. Fax, fax auxiliary and protect code limits
     * start at 0, the other user limits at 2000, objects per call at 50 and tags per entry at 4.
     */
    private int     maxFaxUser = 0;
    private int     maxLdapUser = 2000;
    private int     maxSmtpUser = 2000;
    private int 	maxRemoteFolderUser = 2000;
    private int 	maxMailUser = 2000;
    private int     maxObjectPerCall = 50;
    private int     maxTagPerEntry = 4;
    private int 	maxFaxAux = 0;
    
    private int     maxProtectcodeUser = 0;
    private int     maxProtectcodeGroup = 0;

    private boolean isTagIdSupported = false;
	private boolean isMailDirectSmtpSupported = false;
	private boolean isRemoteFolderlogonModeSupported = false;
	private boolean isEntryForDIPSupported = false;
    private boolean isTransactionSupported = false;
    
    /**
     * Stays 0 until set, which is below every version constant. Until then the fax line list omits
     * H323 and SIP, and open support depends only on DIP entry support.
     */
    private int     protocolVersion = 0;
    
    private boolean isAuthLockOutSupported = false;

    /**
     * The constants rise in order, and the >= and <= checks below rely on that order.
     */
    private static final int PROTOCOL_VERSION_04A = 300;
    private static final int PROTOCOL_VERSION_05S = 301;
    private static final int PROTOCOL_VERSION_05A_06S_06A = 302;
    private static final int PROTOCOL_VERSION_07S = 303;
    private static final int PROTOCOL_VERSION_07A = 304;



    
    protected Capability() {
    }

    protected void setMaxFaxUser(int maxFaxUser) {
        this.maxFaxUser = maxFaxUser;
    }
    

    /**
     *   <p>
     *   Gets the maximum number of registerable person.
     *   </p>
     *   
     *   @return maximum number of persons when registereing FAX function.
     */
    public int getMaxFaxUser() {
        return this.maxFaxUser;
    }
 
    protected void setMaxLdapUser(int maxLdapUser) {
        this.maxLdapUser = maxLdapUser;
    }

    /**
     *   <p>
     *   Gets the possible maximum number of ldap registerable person.
     *   </p>
     *   
     *   @return maximum number of persons when registereing LDAP function.
     */
    public int getMaxLdapUser() {
        return this.maxLdapUser;
    }
    
    protected void setMaxSmtpUser(int maxSmtpUser) {
        this.maxSmtpUser = maxSmtpUser;
    }
    
    /**
     *   <p>
     *   Gets the possible maximum number of STMP(MAIL) registerable person.
     *   </p>
     *   
     *   @return maximum number of persons when registereing STMP(MAIL) function.
     */
    public int getMaxSmtpUser() {
        return this.maxSmtpUser;
    }
    
    protected void setMaxRemoteFolderUser(int maxRemoteFolderUser) {
        this.maxRemoteFolderUser = maxRemoteFolderUser;
    }
    
    /**
     *   <p>
     *   Gets the possible maximum number of remote folder registerable person.
     *   </p>
     *   
     *   @return maximum number of persons when registereing remote folder function.
     */
    public int getMaxRemoteFolderUser() {
        return this.maxRemoteFolderUser;
    }
    
    protected void setMaxMailUser(int maxMailUser) {
        this.maxMailUser = maxMailUser;
    }

    /**
     *   <p>
     *   Gets the possible maximum number of MAIL registerable person.
     *   </p>
     *   
     *   @return maximum number of persons when registereing MAIL function.
     */
    public int getMaxMailUser() {
        return this.maxMailUser;
    }

    protected void setMaxObjectPerCall(int maxObjectPerCall) {
        this.maxObjectPerCall = maxObjectPerCall;
    }

    /**
     *   <p>
     *   Gets the maximum number of entry possible for handling at one time searching.
     *   </p>
     *   
     *   @return maximum number of persons when handling at one time searching.
     */
    protected int getMaxObjectPerCall() {
        // Returns the same field as getMaxNumOfOperableEntry, so the two values never differ.
        return this.maxObjectPerCall;
    }

    /**
     *   <p>
     *   Gets the maximum number of entry possible for handling at one time searching.
     *   </p>
     *   
     *   @return maximum number of persons when handling at one time searching.
     */
    public int getMaxNumOfOperableEntry() {
        return this.maxObjectPerCall;
    }

    protected void setMaxTagPerEntry(int maxTagPerEntry) {
        this.maxTagPerEntry = maxTagPerEntry;
    }

    /**
     *   <p>
     *   Gets the maximum number of tag if MFP(Main Function Processer:Delegated Side) can acquire a tag.
     *   </p>
     *   
     *   @return maximum number of tag.
     */
    public int getMaxTagPerEntry() {
        return this.maxTagPerEntry;
    }
    protected void setTagIdSupported(boolean isTagIdSupported) {
        this.isTagIdSupported = isTagIdSupported;
    }

    /**
     *   <p>
     *   Returnse true if handle tag ID in DLAP.
     *   </p>
     *   
     *   @return true if handle tag ID in DLAP.
     */
    protected boolean isTagIdSupported() {
        return this.isTagIdSupported;
    }
   
    protected void setMaxFaxAux(int maxFaxAux) {
        this.maxFaxAux = maxFaxAux;
    }

    /**
     *   <p>
     *   Gets the maximum number of fax auxiliary entries.
     *   </p>
     *   
     *   @return maximum number of fax auxiliary entries.
     */
    public int getMaxFaxAux() {
        return this.maxFaxAux;
    }
   
    protected void setMaxProtectcodeUser(int maxProtectcodeUser) {
        this.maxProtectcodeUser = maxProtectcodeUser;
    }
    
    public int getMaxProtectcodeUser() {
        return this.maxProtectcodeUser;
    }

    protected void setMaxProtectcodeGroup(int maxProtectcodeGroup) {
        this.maxProtectcodeGroup = maxProtectcodeGroup;
    }
    
    public int getMaxProtectcodeGroup() {
        return this.maxProtectcodeGroup;
    }

    /**
	 * Sets STMP(MAIL) direct SMTP activation setting.
	 * @param isMailDirectSmtpSupported
	 */
    protected void setMailDirectSmtpSupported(
			boolean isMailDirectSmtpSupported) {
        this.isMailDirectSmtpSupported = isMailDirectSmtpSupported;
    }

    /**
     *   <p>
     *   Returns true if STMP(MAIL) direct SMTP is activated.
     *   </p>
     *   
     *   @return tru if STMP(MAIL) direct SMTP is activated.
     */
    public boolean isMailDirectSmtpSupported() {
        return this.isMailDirectSmtpSupported;
    }

    /**
	 * Sets remote folder logon mode activation setting.
	 * @param isLogonModeSupported
	 */
    protected void setRemoteFolderLogonModeSupported(boolean isLogonModeSupported) {
        this.isRemoteFolderlogonModeSupported = isLogonModeSupported;
    }

    /**
     *   <p>
     *   Returns true if remote folder logon mode is supported.
     *   </p>
     *   
     *   @return true if remote folder logon mode is supported.
     */
    public boolean isRemoteFolderLogonModeSupported() {
        return this.isRemoteFolderlogonModeSupported;
    }

	/**
	 * Sets whether entries for DIP are supported.
	 * @param isEntryForDIPSupported
	 */
	protected void setEntryForDIPSupported(boolean isEntryForDIPSupported) {
		this.isEntryForDIPSupported = isEntryForDIPSupported;
	}

	/**
	 *   <p>
	 *   Returns true if entries for DIP are supported.
	 *   </p>
	 *   
	 *   @return true if entries for DIP are supported.
	 */
	protected boolean isEntryForDIPSupported() {
		return this.isEntryForDIPSupported;
	}

	/**
	 * Sets the DIP transaction support setting.
	 * @param isTransactionSupported
	 */
	protected void setTransactionSupported(boolean isTransactionSupported) {
		this.isTransactionSupported = isTransactionSupported;
	}

	/**
	 *   <p>
	 *   Returns true if the DIP transaction is supported.
	 *   </p>
	 *   
	 *   @return tru if the DIP transaction is suppoted.
	 */
	protected boolean isTransactionSupported() {
		return this.isTransactionSupported;
	}

	/**
	 * Returns whether the administrator is logged in (the transaction support flag).
	 *
	 */
	public boolean isAdminLoginned() {
		return this.isTransactionSupported;
	}
		
	/**
	 * Get the version of protocol;
	 * @return the version of protocol
	 */
	protected int getProtocolVersion() {
		return protocolVersion;
	}
	
	/**
	 * Set the version of protocol
	 * @param protocolVersion
	 */
	protected void setProtocolVersion(int protocolVersion) {
		this.protocolVersion = protocolVersion;
	}
	
	/**
	 * Returns whether to support lockout.
	 * @return boolean
	 */
	protected boolean isAuthLockOutSupported() {
		return isAuthLockOutSupported;
	}
	
	/**
	 * sets whether to support lockout.
	 * @param isSupported
	 */
	protected void setAuthLockOutSupported(boolean isSupported) {
		this.isAuthLockOutSupported = isSupported;
	}

	/**
	 * With lockout support, AUTH_LOCKOUT is appended and the rest of the list is unchanged. Each
	 * call builds a new array, so callers may modify it.
	 */
	public QueryByAttr[] getSupportedQueryByAttr() {
		if (isAuthLockOutSupported) {
			return new QueryByAttr[] {
					QueryByAttr.ALL,QueryByAttr.DEST,
					QueryByAttr.SENDER, QueryByAttr.MAIL,
					QueryByAttr.GROUP, QueryByAttr.FAX,
					QueryByAttr.AUTH,QueryByAttr.PASSWORD,
					QueryByAttr.REMOTEFOLDER, QueryByAttr.IFAX,
					QueryByAttr.NOTGROUP, QueryByAttr.NOTBUILTIN,
					QueryByAttr.AUTH_LOCKOUT
			};
		} else {
			return new QueryByAttr[] {
					QueryByAttr.ALL,QueryByAttr.DEST,
					QueryByAttr.SENDER, QueryByAttr.MAIL,
					QueryByAttr.GROUP, QueryByAttr.FAX,
					QueryByAttr.AUTH,QueryByAttr.PASSWORD,
					QueryByAttr.REMOTEFOLDER, QueryByAttr.IFAX,
					QueryByAttr.NOTGROUP, QueryByAttr.NOTBUILTIN
			};
		}
	}
	
	/**
	 * Without DIP entries, only name, login name and index are offered. These are the only
	 * properties Cache can filter on.
	 */
	public QueryByAttrValueProp[] getSupportedQueryByAttrValue() {
		if (isEntryForDIPSupported) {
			return new QueryByAttrValueProp[] {
					QueryByAttrValueProp.VAL_NAME,	QueryByAttrValueProp.VAL_AUTH_NAME, QueryByAttrValueProp.VAL_INDEX,
					QueryByAttrValueProp.VAL_MAIL, QueryByAttrValueProp.VAL_USERCODE, QueryByAttrValueProp.VAL_FAX_NUMBER,
					QueryByAttrValueProp.VAL_PHONETICNAME, QueryByAttrValueProp.VAL_REMOTEFOLDER_PATH,
					QueryByAttrValueProp.VAL_MAIL_OR_IFAX_ADDRESS
			};

		} else {
			return new QueryByAttrValueProp[] {
					QueryByAttrValueProp.VAL_NAME,	QueryByAttrValueProp.VAL_AUTH_NAME, QueryByAttrValueProp.VAL_INDEX
			};
		}
	}

	/**
	 * Without DIP entries, only exact and partial match are offered. These are the only options
	 * Cache accepts.
	 */
	public QueryByAttrValueOption[] getSupportedQueryByAttrValueOption() {
		if (isEntryForDIPSupported) {
			return new QueryByAttrValueOption[] {
					QueryByAttrValueOption.OPTION_EXACT_MATCH,	QueryByAttrValueOption.OPTION_PREFIX_MATCH,
					QueryByAttrValueOption.OPTION_SUFFIX_MATCH, QueryByAttrValueOption.OPTION_PARTIAL_MATCH,
					QueryByAttrValueOption.OPTION_NOT_MATCH
			};
		} else {
			return new QueryByAttrValueOption[] {
					QueryByAttrValueOption.OPTION_EXACT_MATCH,	QueryByAttrValueOption.OPTION_PARTIAL_MATCH
			};
		}
	}
	
	/**
	 * Without DIP entry support this returns an empty array, not null.
	 */
	public QueryByAcl[] getSupportedQueryByAcl() {
		if (isEntryForDIPSupported()) {
			return new QueryByAcl[] { 
					QueryByAcl.ALL, QueryByAcl.READ,
					QueryByAcl.MODIFY, QueryByAcl.DELETE,
					QueryByAcl.OWNER,QueryByAcl.OWNER_GROUP
			};
		} else {
			return new QueryByAcl[] {};
		}
	}
	
	/**
	 * From protocol version 302 upward, H323 and SIP are added to the same thirteen line types.
	 */
	public FaxLineType[] getSupportedFaxLine() {
		if (getProtocolVersion() >= PROTOCOL_VERSION_05A_06S_06A) {
			return new FaxLineType[] {
					FaxLineType.G3, FaxLineType.EXT,
					FaxLineType.G3_1, FaxLineType.G3_1_EXT,
					FaxLineType.G3_2, FaxLineType.G3_2_EXT,
					FaxLineType.G3_3, FaxLineType.G3_3_EXT,
					FaxLineType.G3_AUTO, FaxLineType.EXT_AUTO,
					FaxLineType.IG3, FaxLineType.IG3_EXT,
					FaxLineType.G4, FaxLineType.H323,
					FaxLineType.SIP
			};
		} else {
			return new FaxLineType[] {
					FaxLineType.G3, FaxLineType.EXT,
					FaxLineType.G3_1, FaxLineType.G3_1_EXT,
					FaxLineType.G3_2, FaxLineType.G3_2_EXT,
					FaxLineType.G3_3, FaxLineType.G3_3_EXT,
					FaxLineType.G3_AUTO, FaxLineType.EXT_AUTO,
					FaxLineType.IG3, FaxLineType.IG3_EXT,
					FaxLineType.G4
			};
		}
	}
	
	/**
	 * Always equal to isEntryForDIPSupported.
	 */
	public boolean isAdvancedSearchSupported() {
		if (isEntryForDIPSupported) {
			return true;
		} else {
			return false;
		}
	}
	
	protected boolean isOpenSupported() {
		// False only when the version is 301 or lower and DIP entries are unsupported. For
		// example, 300 without DIP gives false, while 302 gives true either way.
		if (getProtocolVersion() <= PROTOCOL_VERSION_05S && !isEntryForDIPSupported()) {
			return false;
		} else {
			return true; 
		}
	}

}
