/*
 * Adds range details to a property: a kind code, min, max, step and allowed values.
 */
package jp.co.velralio.dip.opt.net.rdh;

public class RdhPropertyRange extends RdhProperty {
	public int rangeType = 0;
	public String min = "";
	public String max = "";
	public String propValStep = "";
	public String[] propValEnum = null;
}
