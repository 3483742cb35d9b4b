/*
 * Extends PropertyInfo with two namespace URI constants and Class constants for the rdh data
 * types.
 */
package jp.co.velralio.dip.opt.net.rdh;

import jp.co.velralio.dip.ksoap2.serialization.PropertyInfo;

public class RdhPropertyInfo extends PropertyInfo {
	public static final String CMNT = "http://www.velralio.co.jp/xmlns/schema/rdh/commontypes";
	public static final String DEVM = "http://www.velralio.co.jp/xmlns/schema/rdh/udirectory";

	/**
	 * Each Class is taken from a throwaway instance, so loading this class runs each listed
	 * no-argument constructor once. A constructor that throws would make class initialisation
	 * fail.
	 */
	public static final Class RDH_PROPERTY_CLASS = (new RdhProperty())
			.getClass();
	public static final Class RDH_ARRAYOFSTRING_CLASS = (new RdhArrayOfString())
			.getClass();
	public static final Class RDH_ARRAYOFPROPERTY_CLASS = (new RdhArrayOfProperty())
			.getClass();
	public static final Class RDH_ARRAYOFARRAYOFPROPERTY_CLASS = (new RdhArrayOfArrayOfProperty())
			.getClass();
	public static final Class RDH_ARRAYOFQUERYTERM_CLASS = (new RdhArrayOfQueryTerm())
			.getClass();
	public static final Class RDH_QUERYTERM_CLASS = (new RdhQueryTerm()).getClass();
	public static final Class RDH_OBJECTRELATION_CLASS = (new RdhObjectRelation())
			.getClass();
	public static final Class RDH_ARRAYOFOBJECTRELATION_CLASS = (new RdhArrayOfObjectRelation())
			.getClass();
	public static final Class RDH_ACE_CLASS = (new RdhAce()).getClass();
	public static final Class RDH_ARRAYOFACE_CLASS = (new RdhArrayOfAce()).getClass();	
	
}
