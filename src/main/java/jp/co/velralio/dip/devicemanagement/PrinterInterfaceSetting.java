/*
 * Holds a printer's host interface settings, I/O buffer and I/O timeout, as strings that are read
 * from and written to the printer.HostInterface object through the service stub. getInstance
 * builds a setting for a Printer and reads only the items the device reports as supported, leaving
 * the others null. update sends those supported items back with updateObjectFieldList and makes no
 * call when none are supported. Both items are treated as enum items, and there are no integer
 * items.
 */
package jp.co.velralio.dip.devicemanagement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import jp.co.velralio.dip.logging.LogHelper;

public class PrinterInterfaceSetting extends AbstractPrinterCapable {

  private String ioBuffer = null;
  private String ioTimeout = null;

  public static final String ITEM_IO_BUFFER_ENUM = "I/O Buffer";
  public static final String ITEM_IO_TIMEOUT_ENUM = "I/O Timeout";

  /**
   * Shared list of both item names, filled once by the static block below; getItems and
   * getEnumItems return this same instance.
   */
  private static final Collection ALL_ITEMS = new ArrayList();

  private static final LogHelper LOG = new LogHelper(PrinterInterfaceSetting.printerInterfaceSettingClass == null ? (PrinterInterfaceSetting.printerInterfaceSettingClass = loadClass("jp.co.velralio.dip.devicemanagement.PrinterInterfaceSetting")) : PrinterInterfaceSetting.printerInterfaceSettingClass);

  static {
    ALL_ITEMS.add(ITEM_IO_BUFFER_ENUM);
    ALL_ITEMS.add(ITEM_IO_TIMEOUT_ENUM);
  }

  public PrinterInterfaceSetting(Printer printer) {
    super(printer, "printer.HostInterface", "printer.HostInterface:0");
  }

  List getItems() {
    return (List) ALL_ITEMS;
  }

  List getEnumItems() {
    return (List) ALL_ITEMS;
  }

  List getIntItems() {
    return Collections.EMPTY_LIST;
  }

  public String getIOBuffer() {
    return ioBuffer;
  }

  public void setIOBuffer(String ioBuffer) {
    // Null is rejected, so read throws IllegalArgumentException if getItemValue yields null for a
    // supported item.
    if (ioBuffer == null) {
      throw new IllegalArgumentException("illegal parameter is specified.");
    }
    this.ioBuffer = ioBuffer;
  }

  public String getIOTimeout() {
    return ioTimeout;
  }

  public void setIOTimeout(String ioTimeout) {
    if (ioTimeout == null) {
      throw new IllegalArgumentException("illegal parameter is specified.");
    }
    this.ioTimeout = ioTimeout;
  }

  static boolean isSupported(DeviceManagementServiceStub dss, String[] objectClasses) {
    return dss.isObjectClassExist(objectClasses, "printer.HostInterface");
  }

  static PrinterInterfaceSetting getInstance(Printer printer) throws DeviceManagementException {
    LOG.wsCall("getInstance", "");
    PrinterInterfaceSetting printerInterfaceSetting = new PrinterInterfaceSetting(printer);
    printerInterfaceSetting.read();
    LOG.wsReturn("getInstance", "");
    return printerInterfaceSetting;
  }

  private void read() throws DeviceManagementException {
    // The supported items come from the inherited getSupportedPrinterItems; an item missing from
    // that list keeps its null field.
    List supportItems = Arrays.asList(getSupportedPrinterItems());
    if (supportItems.contains(ITEM_IO_BUFFER_ENUM)) {
      setIOBuffer(getItemValue(ITEM_IO_BUFFER_ENUM));
    }
    if (supportItems.contains(ITEM_IO_TIMEOUT_ENUM)) {
      setIOTimeout(getItemValue(ITEM_IO_TIMEOUT_ENUM));
    }
  }

  void update(DeviceManagementServiceStub dss) throws DeviceManagementException {
    List updateFieldList = makeInterfaceFieldList();
    // Returning early avoids a service call when the device supports neither item.
    if (updateFieldList.isEmpty()) return;

    LOG.wsCall("update", "updateObjectFieldList");
    dss.updateObjectFieldList("printer.HostInterface", "printer.HostInterface:0", updateFieldList);
    LOG.wsReturn("update", "updateObjectFieldList");
  }

  private List makeInterfaceFieldList() throws DeviceManagementException {
    ArrayList updateFieldList = new ArrayList();
    // Support is queried again here, independently of read; only items in that answer are added,
    // buffer first and timeout second.
    List supportItems = Arrays.asList(getSupportedPrinterItems());
    if (supportItems.contains(ITEM_IO_BUFFER_ENUM)) {
      addEnumRdhDmFieldToUpdateFieldList(ioBuffer, ITEM_IO_BUFFER_ENUM, updateFieldList);
    }
    if (supportItems.contains(ITEM_IO_TIMEOUT_ENUM)) {
      addEnumRdhDmFieldToUpdateFieldList(ioTimeout, ITEM_IO_TIMEOUT_ENUM, updateFieldList);
    }
    return updateFieldList;
  }

  /*
   * Execute Class.forName()
   */
  static Class loadClass(String className) {
    // Same Class.forName wrapper as in Printer, used by this class's LOG initializer.
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // Error at execute Class.forName()
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  static Class printerInterfaceSettingClass;
}
