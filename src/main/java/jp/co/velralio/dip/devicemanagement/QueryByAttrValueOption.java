package jp.co.velralio.dip.devicemanagement;

/**
 * This class is used to specify an option for the query by attribute value.
 * 
 */
public class QueryByAttrValueOption {

    /**
     * Set only by the private constructor, so the five constants below are the only instances and
     * options can be compared by identity.
     */
    private String optionString = "";

    // Specify non-public access privilege, to prohibit users to 
    // directly create an instance of this class.
    private QueryByAttrValueOption(String optionString) {
        this.optionString = optionString;
    }
    
    /**
     * Get option string.
     * 
     * @return the option string. 
     */
    protected String getOptionString() {
        return optionString;
    }

    /**
     * getOptionString() returns these strings as they stand, so editing one changes what that
     * option yields.
     */
    private static final String EXACT_MATCH = "eq";

    private static final String PREFIX_MATCH = "containsAtHead";

    private static final String SUFFIX_MATCH = "containsAtTail";

    private static final String PARTIAL_MATCH = "contains";
    
    private static final String NOT_MATCH = "notContains";
    
    /**
     * The option for an exact match.
     */
    public static final QueryByAttrValueOption OPTION_EXACT_MATCH = 
        new QueryByAttrValueOption(EXACT_MATCH);

    /**
     * The option for a prefix match. 
     */
    public static final QueryByAttrValueOption OPTION_PREFIX_MATCH = 
        new QueryByAttrValueOption(PREFIX_MATCH);

    /**
     * The option for a suffix match. 
     */
    public static final QueryByAttrValueOption OPTION_SUFFIX_MATCH = 
        new QueryByAttrValueOption(SUFFIX_MATCH);

    /**
     * The option for a partial match.
     */
    public static final QueryByAttrValueOption OPTION_PARTIAL_MATCH = 
        new QueryByAttrValueOption(PARTIAL_MATCH);

    /**
     * The option for a not match.
     */
    public static final QueryByAttrValueOption OPTION_NOT_MATCH =
        new QueryByAttrValueOption(NOT_MATCH);
}
