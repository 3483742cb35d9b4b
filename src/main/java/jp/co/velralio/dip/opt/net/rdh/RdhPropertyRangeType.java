/*
 * Numbers the property range kinds from 0 to 10 and converts between each number and its constant
 * name.
 */
package jp.co.velralio.dip.opt.net.rdh;

public class RdhPropertyRangeType {
	public static final int RDH_PROPRANGE_UNKNOWN = 0;
	public static final int RDH_PROPRANGE_READONLY = 1;
	public static final int RDH_PROPRANGE_MIN_MAX = 2;
	public static final int RDH_PROPRANGE_MIN_MAX_STEP = 3;
	public static final int RDH_PROPRANGE_ENUM = 4;
	public static final int RDH_PROPRANGE_STRING = 5;
	public static final int RDH_PROPRANGE_ASCII_STRING = 6;
	public static final int RDH_PROPRANGE_DIAL_NUMBER = 7;
	public static final int RDH_PROPRANGE_DIGITAL = 8;
	public static final int RDH_PROPRANGE_HEXADECIMAL = 9;
	public static final int RDH_PROPRANGE_BOOLEAN = 10;

	/**
	 * Entries are in constant order, so index i names the constant whose value is i. A new kind
	 * needs both a constant and an entry at that index.
	 */
	private static final String[] typeList = {
		"RDH_PROPRANGE_UNKNOWN",
		"RDH_PROPRANGE_READONLY",
		"RDH_PROPRANGE_MIN_MAX",
		"RDH_PROPRANGE_MIN_MAX_STEP",
		"RDH_PROPRANGE_ENUM",
		"RDH_PROPRANGE_STRING",
		"RDH_PROPRANGE_ASCII_STRING",
		"RDH_PROPRANGE_DIAL_NUMBER",
		"RDH_PROPRANGE_DIGITAL",
		"RDH_PROPRANGE_HEXADECIMAL",
		"RDH_PROPRANGE_BOOLEAN"
	};
	
	/**
	 * Input outside the range, such as -1 or 11, falls back to the UNKNOWN name.
	 */
	public static String toString(int t) {
		if(0 <= t && t < typeList.length) {
			return typeList[t];
		}
		return typeList[0];
	}

	/**
	 * The match is exact and case-sensitive. An unknown name gives 0 (UNKNOWN), and a null
	 * argument throws NullPointerException.
	 */
	public static int toInt(String t) {
		for(int i=0; i<typeList.length; i++) {
			if(t.equals(typeList[i])) return i;
		}
		return 0;
	}
}
