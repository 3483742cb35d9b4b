/*
 * Contract for asking a printer setting which items it supports and, for a given item name, its
 * allowed enum candidates or integer ranges; every query can throw DeviceManagementException.
 */
package jp.co.velralio.dip.devicemanagement;

public abstract  interface PrinterCapable
{
  public abstract  String[] getSupportedPrinterItems()
    throws DeviceManagementException;

  public abstract  boolean isPrinterItemSupported(String paramString)
    throws DeviceManagementException;

  public abstract  String[] getAvailablePrinterItemEnumCandidates(String paramString)
    throws DeviceManagementException;

  public abstract  int[] getAvailablePrinterItemIntegerRanges(String paramString)
    throws DeviceManagementException;
}
