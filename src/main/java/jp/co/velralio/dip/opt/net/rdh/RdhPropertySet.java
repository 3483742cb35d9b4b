/*
 * Groups properties under a set name; set stays null until it is assigned.
 */
package jp.co.velralio.dip.opt.net.rdh;

public class RdhPropertySet {
	public String setName = "";
	public RdhProperty[] set = null;
}
