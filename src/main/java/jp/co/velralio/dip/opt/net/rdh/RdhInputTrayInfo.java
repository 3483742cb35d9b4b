/*
 * Public holder for a tray number, a paper type code and paper remainder text.
 */
package jp.co.velralio.dip.opt.net.rdh;

public class RdhInputTrayInfo {

    public int number = 0;
    public int paperType = 0;
    public String paperRemainder = "";

    public RdhInputTrayInfo() {
    }

}
