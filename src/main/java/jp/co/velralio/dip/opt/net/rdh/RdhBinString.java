/*
 * Public holder that pairs an int encoding code with a string, defaulting to 0 and empty.
 */
package jp.co.velralio.dip.opt.net.rdh;

public class RdhBinString {

    public int encoding = 0;
    public String binaryString = "";

    public RdhBinString() {
    }
}
