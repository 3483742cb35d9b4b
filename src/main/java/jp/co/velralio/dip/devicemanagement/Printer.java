/*
 * Gives callers one entry point for each printer setting group: maintenance, system, interface,
 * PCL, PCL trays, PS, PS trays and PDF. Each group has an is-supported, get and set method. A
 * support check passes the stub and the object class array to the setting class's static
 * isSupported. A getter builds and reads a setting through getInstance(this), and a setter writes
 * one back through its update method with this printer's stub. Getters and setters throw the
 * unchecked UnsupportedOperationException when the check fails. The stub and the class array are
 * fixed at construction and shared by every setting read from this printer.
 */
package jp.co.velralio.dip.devicemanagement;

import java.util.HashSet;
import java.util.Set;

import jp.co.velralio.dip.logging.LogHelper;

public class Printer {

  /**
   * Service stub used by every support check and every update, and exposed inside the package
   * through getDeviceManagementServiceStub.
   */
  private final DeviceManagementServiceStub dss;
  /**
   * Object classes without duplicates, always including printer.Maintenance, in HashSet iteration
   * order rather than the caller's order.
   */
  private final String[] objectClasses;

  /**
   * Referring to printerClass through the class name avoids an illegal forward reference to a
   * field declared further down.
   */
  private static final LogHelper LOG = new LogHelper(Printer.printerClass == null ? (Printer.printerClass = loadClass("jp.co.velralio.dip.devicemanagement.Printer")) : Printer.printerClass);

  /**
   * Package-private, so only this package creates printers; a null array fails at
   * objectClasses.length with a NullPointerException.
   */
  Printer(DeviceManagementServiceStub dss, String[] objectClasses) {
    this.dss = dss;
    // The HashSet drops duplicates: the input {printer.HostInterface, printer.HostInterface} ends
    // up as the two-element array {printer.HostInterface, printer.Maintenance}, in unspecified
    // order.
    Set objectClassSet = new HashSet();
    for (int i = 0; i < objectClasses.length; i++) {
      objectClassSet.add(objectClasses[i]);
    }
    objectClassSet.add("printer.Maintenance"); // objectClassesにメンテナンスが含まれていなくても強制的にセットする
    this.objectClasses = (String[]) objectClassSet.toArray(new String[objectClassSet.size()]);
  }

  DeviceManagementServiceStub getDeviceManagementServiceStub() {
    return dss;
  }

  /**
   * Returns the stored array itself, not a copy.
   */
  String[] getObjectClasses() {
    return objectClasses;
  }

  /**
   * プリンター保守機能に対応しているかどうかを判断します。
   * @return プリンター保守対応可能であればtrue、そうでなければfalse
   */
  public boolean isPrinterMaintenanceSettingSupported() {
    LOG.apiBegin("isPrinterMaintenanceSupported", "");
    // Support needs both the class check and a full getInstance read to succeed. A
    // DeviceManagementException during that read turns the answer into false instead of reaching
    // the caller. getInstance runs even when the class check has already returned false, and the
    // instance it builds here is discarded.
    boolean b =  PrinterMaintenanceSetting.isSupported(dss, objectClasses);
    try {
      PrinterMaintenanceSetting.getInstance(this);
    } catch(DeviceManagementException e) {
      b = false;
    }
    return b;
  }

  /**
   * プリンター保守機能の情報を取得します。
   * プリンター保守機能が対応されていなければ例外が発生します。
   * @return プリンター保守情報
   * @throws DeviceManagementException エラー発生の場合
   */
  public PrinterMaintenanceSetting getPrinterMaintenanceSetting() throws DeviceManagementException {
    LOG.apiBegin("getPrinterMaintenanceSetting", "");
    // The support check has already read one instance, so a successful get performs a second
    // getInstance read for the object it returns.
    if(isPrinterMaintenanceSettingSupported())
      return PrinterMaintenanceSetting.getInstance(this);
    else
      throw new UnsupportedOperationException("printer maintenance function is not supported.");
  }

  /**
   * プリンター保守機能の情報を更新します。
   * @param printerMaintenanceSetting プリンター保守情報
   * @throws DeviceManagementException エラー発生の場合
   */
  public void setPrinterMaintenanceSetting(PrinterMaintenanceSetting printerMaintenanceSetting) throws DeviceManagementException {
    LOG.apiBegin("setPrinterMaintenanceSetting", "");
    // The support check comes before the null check, so passing null on a printer without
    // maintenance support yields UnsupportedOperationException rather than
    // IllegalArgumentException.
    if(!isPrinterMaintenanceSettingSupported())
      throw new UnsupportedOperationException("printer maintenance function is not supported.");
    if(printerMaintenanceSetting == null)
      throw new IllegalArgumentException("illegal printer maintenance is specified.");
    // The setting writes through this printer's stub, which is passed in explicitly.
    printerMaintenanceSetting.update(dss);
  }

  /**
   * プリンターシステム機能に対応しているかどうかを判断します。
   * @return プリンターシステム機能対応可能であればtrue、そうでなければfalse
   */
  public boolean isPrinterSystemSettingSupported() {
    LOG.apiBegin("isPrinterSystemSettingSupported", "");
    // Unlike the maintenance check, support here depends only on the object class check, and no
    // trial read is made.
    return PrinterSystemSetting.isSupported(dss, objectClasses);
  }

  /**
   * プリンター設定情報を取得します。
   * プリンター設定機能が対応されていなければ例外が発生します。
   * @return プリンター設定情報
   * @throws DeviceManagementException エラー発生の場合
   */
  public PrinterSystemSetting getPrinterSystemSetting() throws DeviceManagementException {
    LOG.apiBegin("getPrinterSystemSetting", "");
    // A false check throws the unchecked UnsupportedOperationException, which lies outside the
    // declared exception; a DeviceManagementException from getInstance reaches the caller
    // unchanged.
    if(isPrinterSystemSettingSupported())
      return PrinterSystemSetting.getInstance(this);
    else
      throw new UnsupportedOperationException("printer system setting function is not supported.");
  }

  /**
   * プリンター設定情報を更新します。
   * @param printerSystemSetting プリンター設定情報
   * @throws DeviceManagementException エラー発生の場合
   */
  public void setPrinterSystemSetting(PrinterSystemSetting printerSystemSetting) throws DeviceManagementException {
    LOG.apiBegin("setPrinterSystemSetting", "");
    // Same order as the other setters: support is checked first, then the argument is checked for
    // null.
    if(!isPrinterSystemSettingSupported())
      throw new UnsupportedOperationException("printer system setting function is not supported.");
    if(printerSystemSetting == null)
      throw new IllegalArgumentException("illegal printer system setting is specified.");
    printerSystemSetting.update(dss);
  }

  /**
   * 接続機器設定に対応しているかどうかを判断します。
   * @return 接続機器設定対応可能であればtrue、そうでなければfalse
   */
  public boolean isPrinterInterfaceSettingSupported() {
    LOG.apiBegin("isPrinterInterfaceSettingSupported", "");
    return PrinterInterfaceSetting.isSupported(dss, objectClasses);
  }

  /**
   * 接続機器設定情報を取得します。
   * @return 接続機器設定情報
   * @throws DeviceManagementException エラー発生の場合
   */
  public PrinterInterfaceSetting getPrinterInterfaceSetting() throws DeviceManagementException {
    LOG.apiBegin("getPrinterInterfaceSetting", "");
    // getInstance builds a PrinterInterfaceSetting and fills only the items the device reports as
    // supported.
    if(isPrinterInterfaceSettingSupported()) {
      return PrinterInterfaceSetting.getInstance(this);
    }
    else {
      throw new UnsupportedOperationException("printer interface function is not supported.");
    }
  }

  /**
   * 接続機器設定情報を更新します。
   * @param printerInterfaceSetting 接続機器設定情報
   * @throws DeviceManagementException エラー発生の場合
   */
  public void setPrinterInterfaceSetting(PrinterInterfaceSetting printerInterfaceSetting) throws DeviceManagementException {
    LOG.apiBegin("setPrinterInterface", "");
    if(!isPrinterInterfaceSettingSupported()) {
      throw new UnsupportedOperationException("printer interface function is not supported.");
    }
    if(printerInterfaceSetting == null) {
      throw new IllegalArgumentException("illegal printer interface is specified.");
    }
    // update sends nothing to the stub when the device supports neither interface item.
    printerInterfaceSetting.update(dss);
  }

  /**
   * PCL support follows the plain pattern: a class check only, with no trial read.
   */
  public boolean isPclSettingSupported() {
    LOG.apiBegin("isPclSettingSupported", "");
    return PclSetting.isSupported(dss, objectClasses);
  }

  public PclSetting getPclSetting() throws DeviceManagementException {
    LOG.apiBegin("getPclSetting", "");
    // Each get builds a new instance from the device, so two calls return separate objects.
    if(isPclSettingSupported())
      return PclSetting.getInstance(this);
    else
      throw new UnsupportedOperationException("PCL setting function is not supported.");
  }

  public void setPclSetting(PclSetting pclSetting) throws DeviceManagementException {
    LOG.apiBegin("setPclSetting", "");
    if(!isPclSettingSupported())
      throw new UnsupportedOperationException("PCL setting function is not supported.");
    if(pclSetting == null)
      throw new IllegalArgumentException("illegal PCL setting is specified.");
    // Any DeviceManagementException from the update reaches the caller.
    pclSetting.update(dss);
  }

  public boolean isPclTrayParametersSettingSupported() {
    LOG.apiBegin("isPclTrayParametersSettingSupported", "");
    // Checked independently of isPclSettingSupported; neither method calls the other.
    return PclTrayParametersSetting.isSupported(dss, objectClasses);
  }

  public PclTrayParametersSetting getPclTrayParametersSetting() throws DeviceManagementException {
    LOG.apiBegin("getPclTrayParametersSetting", "");
    if(isPclTrayParametersSettingSupported())
      return PclTrayParametersSetting.getInstance(this);
    else
      throw new UnsupportedOperationException("PCL tray parameters function is not supported.");
  }

  public void setPclTrayParametersSetting(PclTrayParametersSetting pclTrayParametersSetting) throws DeviceManagementException {
    LOG.apiBegin("setPclTrayParametersSetting", "");
    if(!isPclTrayParametersSettingSupported())
      throw new UnsupportedOperationException("PCL tray parameters function is not supported.");
    if(pclTrayParametersSetting == null)
      throw new IllegalArgumentException("illegal PCL tray parameters is specified.");
    pclTrayParametersSetting.update(dss);
  }

  /**
   * PostScript support is a class check only, like the PCL check.
   */
  public boolean isPsSettingSupported() {
    LOG.apiBegin("isPsSettingSupported", "");
    return PsSetting.isSupported(dss, objectClasses);
  }

  public PsSetting getPsSetting() throws DeviceManagementException {
    LOG.apiBegin("getPsSetting", "");
    if(isPsSettingSupported())
      return PsSetting.getInstance(this);
    else
      throw new UnsupportedOperationException("PS setting function is not supported.");
  }

  public void setPsSetting(PsSetting psSetting) throws DeviceManagementException {
    LOG.apiBegin("setPsSetting", "");
    if(!isPsSettingSupported())
      throw new UnsupportedOperationException("PS setting function is not supported.");
    if(psSetting == null)
      throw new IllegalArgumentException("illegal PS setting is specified.");
    psSetting.update(dss);
  }

  /**
   * Checked independently of isPsSettingSupported; neither method calls the other.
   */
  public boolean isPsTrayParametersSettingSupported() {
    LOG.apiBegin("isPsTrayParametersSettingSupported", "");
    return PsTrayParametersSetting.isSupported(dss, objectClasses);
  }

  public PsTrayParametersSetting getPsTrayParametersSetting() throws DeviceManagementException {
    LOG.apiBegin("getPsTrayParametersSetting", "");
    if(isPsTrayParametersSettingSupported())
      return PsTrayParametersSetting.getInstance(this);
    else
      throw new UnsupportedOperationException("PS tray parameters function is not supported.");
  }

  public void setPsTrayParametersSetting(PsTrayParametersSetting psTrayParametersSetting) throws DeviceManagementException {
    LOG.apiBegin("setPsTrayParametersSetting", "");
    if(!isPsTrayParametersSettingSupported())
      throw new UnsupportedOperationException("PS tray parameters function is not supported.");
    if(psTrayParametersSetting == null)
      throw new IllegalArgumentException("illegal PS tray parameters is specified.");
    psTrayParametersSetting.update(dss);
  }

  /**
   * PDF support is a class check only; like every check here, it also writes an apiBegin log
   * entry.
   */
  public boolean isPdfSettingSupported() {
    LOG.apiBegin("isPdfSettingSupported", "");
    return PdfSetting.isSupported(dss, objectClasses);
  }

  public PdfSetting getPdfSetting() throws DeviceManagementException {
    LOG.apiBegin("getPdfSetting", "");
    if(isPdfSettingSupported())
      return PdfSetting.getInstance(this);
    else
      throw new UnsupportedOperationException("PDF setting function is not supported.");
  }

  /**
   * The PDF setter ends the same triple pattern: support check, then null check, then update
   * through this printer's stub.
   */
  public void setPdfSetting(PdfSetting pdfSetting) throws DeviceManagementException {
    LOG.apiBegin("setPdfSetting", "");
    if(!isPdfSettingSupported())
      throw new UnsupportedOperationException("PDF setting function is not supported.");
    if(pdfSetting == null)
      throw new IllegalArgumentException("illegal PDF setting is specified.");
    pdfSetting.update(dss);
  }

  /*
   * Execute Class.forName()
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // Error at execute Class.forName()
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  /**
   * Has no initializer, so the Class value stored by the LOG initializer is not reset later during
   * static initialization.
   */
  static Class printerClass;
}
