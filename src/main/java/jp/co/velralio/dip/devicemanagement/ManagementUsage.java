/*
 * Reads a device's usage counters once, when the object is constructed, through a
 * DeviceManagementServiceStub and caches them in memory, so each public getter and its matching
 * "Supported" method answers from that cache without calling the stub again. Construction calls
 * deserializeInstance. It lists the objects of class usageCounter.applCounter, fetches each
 * object's readable, non-hidden fields, and parses the recognised field names into one AplCounter
 * stored under that object id. Unless the stub reports version 200 or 210, it also reads object
 * 111003001 into a single OtherCounter. A getter returns 0 and its Supported method returns false
 * when the object or field was never returned, so callers use the Supported method to tell a real
 * zero from a counter that is absent.
 */
package jp.co.velralio.dip.devicemanagement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import jp.co.velralio.dip.opt.net.rdh.devicemanagement.RdhDmField;
import jp.co.velralio.dip.opt.net.rdh.devicemanagement.RdhDmFieldCapability;

public class ManagementUsage {
    /**
     * Object class passed to dss.getObjects; each id it lists becomes one key of aplCounterMap,
     * provided that object's field list comes back non-null.
     */
    private static final String OBJECT_CLASS_APP_COUNTER = "usageCounter.applCounter";

    /**
     * Object ids used by the public getters as keys into aplCounterMap; an id yields values only
     * if getObjects listed it with exactly this string, because lookup is by String equality of
     * the element's toString.
     */
    private static final String OBJECT_ID_COPY_ONLY_COUNTER = "111001001";

    private static final String OBJECT_ID_PRINTER_COUNTER = "111001002";

    private static final String OBJECT_ID_FAX_COUNTER = "111001004";

    private static final String OBJECT_ID_DOC_SERVER_ONLY_COUNTER = "111001005";

    private static final String OBJECT_ID_COPY_COUNTER = "111001006";

    private static final String OBJECT_ID_SCANNER_SEND_COUNTER = "111001007";

    private static final String OBJECT_ID_FAX_SEND_COUNTER = "111001008";

    /**
     * Unlike the ids above, this object is read directly by id in makeOtherCounterInfo rather than
     * discovered through getObjects.
     */
    private static final String OBJECT_ID_OTHER_COUNTER = "111003001";

    /**
     * Raw map from object id string to AplCounter, filled only during construction; a missing key
     * makes getAplCounter return 0 and isAplCounterSupported return false.
     */
    private Map aplCounterMap = new HashMap();

    /**
     * Remains null with the no-argument constructor, when the stub version is 200 or 210, or when
     * the field list for the other-counter object is null; every OtherCounter accessor below
     * checks for null before reading it.
     */
    private OtherCounter otherCounter = null;

    /**
     * Used only while deserializeInstance runs; getters never touch it, so the stub is not called
     * after construction.
     */
    private DeviceManagementServiceStub dss = null;

    /**
     * Builds an instance with no stub and no fetch, so every getter returns 0 and every Supported
     * method returns false.
     */
    protected ManagementUsage() {
        ;
    }

    /**
     * Fetches every counter eagerly; a DeviceManagementException from the stub propagates, as does
     * an unchecked NumberFormatException from parsing a field value, and in either case no
     * instance is returned.
     */
    protected ManagementUsage(DeviceManagementServiceStub dss)
            throws DeviceManagementException {
        this.dss = dss;
        // Must come after the dss assignment, because deserializeInstance and the methods it calls
        // all go through dss.
        deserializeInstance();
    }

    /**
     * コピー総カウント値を取得します。<br>
     * 
     * @return コピー総カウント値
     */
    public int getCopyTotal() {
        // Example: getCopyTotal looks up the AplCounter stored under 111001006 and returns its
        // total; if that object lacked a "total" field the value is 0 and isCopyTotalSupported is
        // false.
        return getAplCounter(OBJECT_ID_COPY_COUNTER, AplCounter.TYPE_TOTAL);
    }

    /**
     * コピー総カウント値の取得に対する対応可否を取得します。<br>
     * 
     * @return 対応可否
     */
    public boolean isCopyTotalSupported() {
        // Reads only the flag set while parsing; it does not query the device, so the answer
        // reflects the fields returned at construction.
        return isAplCounterSupported(OBJECT_ID_COPY_COUNTER,
                AplCounter.TYPE_TOTAL);
    }

    /**
     * コピー白黒カウント値を取得します。<br>
     * 
     * @return コピー白黒カウント値
     */
    public int getCopyBlack() {
        return getAplCounter(OBJECT_ID_COPY_COUNTER, AplCounter.TYPE_BLACK);
    }

    /**
     * コピー白黒カウント値の取得に対する対応可否を取得します。<br>
     * 
     * @return 対応可否
     */
    public boolean isCopyBlackSupported() {
        return isAplCounterSupported(OBJECT_ID_COPY_COUNTER,
                AplCounter.TYPE_BLACK);
    }

    /**
     * コピーモノカラーカウント値を取得します。<br>
     * 
     * @return コピーモノカラーカウント値
     */
    public int getCopyMonoColor() {
        return getAplCounter(OBJECT_ID_COPY_COUNTER, AplCounter.TYPE_MONO_COLOR);
    }

    /**
     * コピーモノカラーカウント値の取得に対する対応可否を取得します。<br>
     * 
     * @return 対応可否
     */
    public boolean isCopyMonoColorSupported() {
        return isAplCounterSupported(OBJECT_ID_COPY_COUNTER,
                AplCounter.TYPE_MONO_COLOR);
    }

    /**
     * コピーツインカラーカウント値を取得します。<br>
     * 
     * @return コピーツインカラーカウント値
     */
    public int getCopyTwinColor() {
        return getAplCounter(OBJECT_ID_COPY_COUNTER, AplCounter.TYPE_TWIN_COLOR);
    }

    /**
     * コピーツインカラーカウント値の取得に対する対応可否を取得します。<br>
     * 
     * @return 対応可否
     */
    public boolean isCopyTwinColorSupported() {
        return isAplCounterSupported(OBJECT_ID_COPY_COUNTER,
                AplCounter.TYPE_TWIN_COLOR);
    }

    /**
     * コピーフルカラーカウント値を取得します。<br>
     * 
     * @return コピーフルカラーカウント値
     */
    public int getCopyFullColor() {
        return getAplCounter(OBJECT_ID_COPY_COUNTER, AplCounter.TYPE_FULL_COLOR);
    }

    /**
     * コピーフルカラーカウント値の取得に対する対応可否を取得します。<br>
     * 
     * @return 対応可否
     */
    public boolean isCopyFullColorSupported() {
        return isAplCounterSupported(OBJECT_ID_COPY_COUNTER,
                AplCounter.TYPE_FULL_COLOR);
    }

    /**
     * コピー（原稿・ファイル格納のみ）総カウント値を取得します。<br>
     * 
     * @return コピー（原稿・ファイル格納のみ）総カウント値
     */
    public int getCopyOnlyTotal() {
        // Uses a different object id from getCopyTotal, so the two totals come from separate
        // device objects and are never summed here.
        return getAplCounter(OBJECT_ID_COPY_ONLY_COUNTER, AplCounter.TYPE_TOTAL);
    }

    /**
     * コピー（原稿・ファイル格納のみ）総カウント値の取得に対する対応可否を取得します。<br>
     * 
     * @return 対応可否
     */
    public boolean isCopyOnlyTotalSupported() {
        return isAplCounterSupported(OBJECT_ID_COPY_ONLY_COUNTER,
                AplCounter.TYPE_TOTAL);
    }

    /**
     * コピー（原稿・ファイル格納のみ）白黒カウント値を取得します。<br>
     * 
     * @return コピー（原稿・ファイル格納のみ）白黒カウント値
     */
    public int getCopyOnlyBlack() {
        return getAplCounter(OBJECT_ID_COPY_ONLY_COUNTER, AplCounter.TYPE_BLACK);
    }

    /**
     * コピー（原稿・ファイル格納のみ）白黒カウント値の取得に対する対応可否を取得します。<br>
     * 
     * @return 対応可否
     */
    public boolean isCopyOnlyBlackSupported() {
        return isAplCounterSupported(OBJECT_ID_COPY_ONLY_COUNTER,
                AplCounter.TYPE_BLACK);
    }

    /**
     * コピー（原稿・ファイル格納のみ）モノカラーカウント値を取得します。<br>
     * 
     * @return コピー（原稿・ファイル格納のみ）モノカラーカウント値
     */
    public int getCopyOnlyMonoColor() {
        return getAplCounter(OBJECT_ID_COPY_ONLY_COUNTER,
                AplCounter.TYPE_MONO_COLOR);
    }

    /**
     * コピー（原稿・ファイル格納のみ）モノカラーカウント値の取得に対する対応可否を取得します。<br>
     * 
     * @return 対応可否
     */
    public boolean isCopyOnlyMonoColorSupported() {
        return isAplCounterSupported(OBJECT_ID_COPY_ONLY_COUNTER,
                AplCounter.TYPE_MONO_COLOR);
    }

    /**
     * コピー（原稿・ファイル格納のみ）ツインカラーカウント値を取得します。<br>
     * 
     * @return コピー（原稿・ファイル格納のみ）ツインカラーカウント値
     */
    public int getCopyOnlyTwinColor() {
        return getAplCounter(OBJECT_ID_COPY_ONLY_COUNTER,
                AplCounter.TYPE_TWIN_COLOR);
    }

    /**
     * コピー（原稿・ファイル格納のみ）ツインカラーカウント値の取得に対する対応可否を取得します。<br>
     * 
     * @return 対応可否
     */
    public boolean isCopyOnlyTwinColorSupported() {
        return isAplCounterSupported(OBJECT_ID_COPY_ONLY_COUNTER,
                AplCounter.TYPE_TWIN_COLOR);
    }

    /**
     * コピー（原稿・ファイル格納のみ）フルカラーカウント値を取得します。<br>
     * 
     * @return コピー（原稿・ファイル格納のみ）フルカラーカウント値
     */
    public int getCopyOnlyFullColor() {
        return getAplCounter(OBJECT_ID_COPY_ONLY_COUNTER,
                AplCounter.TYPE_FULL_COLOR);
    }

    /**
     * コピー（原稿・ファイル格納のみ）フルカラーカウント値の取得に対する対応可否を取得します。<br>
     * 
     * @return 対応可否
     */
    public boolean isCopyOnlyFullColorSupported() {
        return isAplCounterSupported(OBJECT_ID_COPY_ONLY_COUNTER,
                AplCounter.TYPE_FULL_COLOR);
    }

    /**
     * 文書サーバ系（原稿・ファイル格納のみ）総カウント値を取得します。<br>
     * 
     * @return 文書サーバ系（原稿・ファイル格納のみ）総カウント値
     */
    public int getDocServerOnlyTotal() {
        // Same lookup path as the copy getters, keyed by the doc-server object id; absent object
        // gives 0.
        return getAplCounter(OBJECT_ID_DOC_SERVER_ONLY_COUNTER,
                AplCounter.TYPE_TOTAL);
    }

    /**
     * 文書サーバ系（原稿・ファイル格納のみ）総カウント値の取得に対する対応可否を取得します。<br>
     * 
     * @return 対応可否
     */
    public boolean isDocServerOnlyTotalSupported() {
        return isAplCounterSupported(OBJECT_ID_DOC_SERVER_ONLY_COUNTER,
                AplCounter.TYPE_TOTAL);
    }

    /**
     * 文書サーバ系（原稿・ファイル格納のみ）白黒カウント値を取得します。<br>
     * 
     * @return 文書サーバ系（原稿・ファイル格納のみ）白黒カウント値
     */
    public int getDocServerOnlyBlack() {
        return getAplCounter(OBJECT_ID_DOC_SERVER_ONLY_COUNTER,
                AplCounter.TYPE_BLACK);
    }

    /**
     * 文書サーバ系（原稿・ファイル格納のみ）白黒カウント値の取得に対する対応可否を取得します。<br>
     * 
     * @return 対応可否
     */
    public boolean isDocServerOnlyBlackSupported() {
        return isAplCounterSupported(OBJECT_ID_DOC_SERVER_ONLY_COUNTER,
                AplCounter.TYPE_BLACK);
    }

    /**
     * 文書サーバ系（原稿・ファイル格納のみ）モノカラーカウント値を取得します。<br>
     * 
     * @return 文書サーバ系（原稿・ファイル格納のみ）モノカラーカウント値
     */
    public int getDocServerOnlyMonoColor() {
        return getAplCounter(OBJECT_ID_DOC_SERVER_ONLY_COUNTER,
                AplCounter.TYPE_MONO_COLOR);
    }

    /**
     * 文書サーバ系（原稿・ファイル格納のみ）モノカラーカウント値の取得に対する対応可否を取得します。<br>
     * 
     * @return 対応可否
     */
    public boolean isDocServerOnlyMonoColorSupported() {
        return isAplCounterSupported(OBJECT_ID_DOC_SERVER_ONLY_COUNTER,
                AplCounter.TYPE_MONO_COLOR);
    }

    /**
     * 文書サーバ系（原稿・ファイル格納のみ）ツインカラーカウント値を取得します。<br>
     * 
     * @return 文書サーバ系（原稿・ファイル格納のみ）ツインカラーカウント値
     */
    public int getDocServerOnlyTwinColor() {
        return getAplCounter(OBJECT_ID_DOC_SERVER_ONLY_COUNTER,
                AplCounter.TYPE_TWIN_COLOR);
    }

    /**
     * 文書サーバ系（原稿・ファイル格納のみ）ツインカラーカウント値の取得に対する対応可否を取得します。<br>
     * 
     * @return 対応可否
     */
    public boolean isDocServerOnlyTwinColorSupported() {
        return isAplCounterSupported(OBJECT_ID_DOC_SERVER_ONLY_COUNTER,
                AplCounter.TYPE_TWIN_COLOR);
    }

    /**
     * 文書サーバ系（原稿・ファイル格納のみ）フルカラーカウント値を取得します。<br>
     * 
     * @return 文書サーバ系（原稿・ファイル格納のみ）フルカラーカウント値
     */
    public int getDocServerOnlyFullColor() {
        return getAplCounter(OBJECT_ID_DOC_SERVER_ONLY_COUNTER,
                AplCounter.TYPE_FULL_COLOR);
    }

    /**
     * 文書サーバ系（原稿・ファイル格納のみ）フルカラーカウント値の取得に対する対応可否を取得します。<br>
     * 
     * @return 対応可否
     */
    public boolean isDocServerOnlyFullColorSupported() {
        return isAplCounterSupported(OBJECT_ID_DOC_SERVER_ONLY_COUNTER,
                AplCounter.TYPE_FULL_COLOR);
    }

    /**
     * プリント総カウント値を取得します。<br>
     * 
     * @return プリント総カウント値
     */
    public int getPrintTotal() {
        // Printer counters follow the same pattern: map lookup by OBJECT_ID_PRINTER_COUNTER, then
        // selection of the field by the type string.
        return getAplCounter(OBJECT_ID_PRINTER_COUNTER, AplCounter.TYPE_TOTAL);
    }

    /**
     * プリント総カウント値の取得に対する対応可否を取得します。<br>
     * 
     * @return 対応可否
     */
    public boolean isPrintTotalSupported() {
        return isAplCounterSupported(OBJECT_ID_PRINTER_COUNTER,
                AplCounter.TYPE_TOTAL);
    }

    /**
     * プリント白黒カウント値を取得します。<br>
     * 
     * @return プリント白黒カウント値
     */
    public int getPrintBlack() {
        return getAplCounter(OBJECT_ID_PRINTER_COUNTER, AplCounter.TYPE_BLACK);
    }

    /**
     * プリント白黒カウント値の取得に対する対応可否を取得します。<br>
     * 
     * @return 対応可否
     */
    public boolean isPrintBlackSupported() {
        return isAplCounterSupported(OBJECT_ID_PRINTER_COUNTER,
                AplCounter.TYPE_BLACK);
    }

    /**
     * プリントモノカラーカウント値を取得します。<br>
     * 
     * @return プリントモノカラーカウント値
     */
    public int getPrintMonoColor() {
        return getAplCounter(OBJECT_ID_PRINTER_COUNTER, AplCounter.TYPE_MONO_COLOR);
    }

    /**
     * プリントモノカラーカウント値の取得に対する対応可否を取得します。<br>
     * 
     * @return 対応可否
     */
    public boolean isPrintMonoColorSupported() {
        return isAplCounterSupported(OBJECT_ID_PRINTER_COUNTER,
                AplCounter.TYPE_MONO_COLOR);
    }

    /**
     * プリントツインカラーカウント値を取得します。<br>
     * 
     * @return プリントツインカラーカウント値
     */
    public int getPrintTwinColor() {
        return getAplCounter(OBJECT_ID_PRINTER_COUNTER, AplCounter.TYPE_TWIN_COLOR);
    }

    /**
     * プリントツインカラーカウント値の取得に対する対応可否を取得します。<br>
     * 
     * @return 対応可否
     */
    public boolean isPrintTwinColorSupported() {
        return isAplCounterSupported(OBJECT_ID_PRINTER_COUNTER,
                AplCounter.TYPE_TWIN_COLOR);
    }

    /**
     * プリントフルカラーカウント値を取得します。<br>
     * 
     * @return プリントフルカラーカウント値
     */
    public int getPrintFullColor() {
        return getAplCounter(OBJECT_ID_PRINTER_COUNTER, AplCounter.TYPE_FULL_COLOR);
    }

    /**
     * プリントフルカラーカウント値の取得に対する対応可否を取得します。<br>
     * 
     * @return 対応可否
     */
    public boolean isPrintFullColorSupported() {
        return isAplCounterSupported(OBJECT_ID_PRINTER_COUNTER,
                AplCounter.TYPE_FULL_COLOR);
    }

    /**
     * FAX総カウント値を取得します。<br>
     * 
     * @return FAX総カウント値
     */
    public int getFaxTotal() {
        // Only total, black and mono-color accessors exist for this object, although
        // setToAplCounter would still parse twin and full fields if the device returned them.
        return getAplCounter(OBJECT_ID_FAX_COUNTER, AplCounter.TYPE_TOTAL);
    }

    /**
     * FAX総カウント値の取得に対する対応可否を取得します。<br>
     * 
     * @return 対応可否
     */
    public boolean isFaxTotalSupported() {
        return isAplCounterSupported(OBJECT_ID_FAX_COUNTER, AplCounter.TYPE_TOTAL);
    }

    /**
     * FAX白黒カウント値を取得します。<br>
     * 
     * @return FAX白黒カウント値
     */
    public int getFaxBlack() {
        return getAplCounter(OBJECT_ID_FAX_COUNTER, AplCounter.TYPE_BLACK);
    }

    /**
     * FAX白黒カウント値の取得に対する対応可否を取得します。<br>
     * 
     * @return 対応可否
     */
    public boolean isFaxBlackSupported() {
        return isAplCounterSupported(OBJECT_ID_FAX_COUNTER, AplCounter.TYPE_BLACK);
    }

    /**
     * FAXモノカラーカウント値を取得します。<br>
     * 
     * @return FAXモノカラーカウント値
     */
    public int getFaxMonoColor() {
        return getAplCounter(OBJECT_ID_FAX_COUNTER, AplCounter.TYPE_MONO_COLOR);
    }

    /**
     * FAXモノカラーカウント値の取得に対する対応可否を取得します。<br>
     * 
     * @return 対応可否
     */
    public boolean isFaxMonoColorSupported() {
        return isAplCounterSupported(OBJECT_ID_FAX_COUNTER,
                AplCounter.TYPE_MONO_COLOR);
    }

    /**
     * GPCカウント値を取得します。<br>
     * 
     * @return GPCカウント値
     */
    public int getGpc() {
        // GPC values come from the single OtherCounter, so on stub versions 200 and 210 this
        // always returns 0 and isGpcSupported returns false.
        return getOtherCounterGpc(OtherCounter.TYPE_GPC);
    }

    /**
     * GPCカウント値の取得に対する対応可否を取得します。<br>
     * 
     * @return 対応可否
     */
    public boolean isGpcSupported() {
        return isOtherCounterGpcSupported(OtherCounter.TYPE_GPC);
    }

    /**
     * GPC印刷時カウント値を取得します。<br>
     * 
     * @return GPC印刷時カウント値
     */
    public int getGpcPrint() {
        return getOtherCounterGpc(OtherCounter.TYPE_GPC_PRINT);
    }

    /**
     * GPC印刷時カウント値の取得に対する対応可否を取得します。<br>
     * 
     * @return 対応可否
     */
    public boolean isGpcPrintSupported() {
        return isOtherCounterGpcSupported(OtherCounter.TYPE_GPC_PRINT);
    }

    /**
     * 面カバレッジ（カラー）率を取得します。<br>
     * 
     * @return 面カバレッジ（カラー）率
     */
    public int getCoveragePageColor() {
        // Returns the parsed integer as the device sent it; no scaling or percentage conversion
        // happens here.
        return getOtherCounterCoverage(OtherCounter.TYPE_COVERAGE_PAGE_COLOR);
    }

    /**
     * 面カバレッジ（カラー）率の取得に対する対応可否を取得します。<br>
     * 
     * @return 対応可否
     */
    public boolean isCoveragePageColorSupported() {
        return isOtherCounterCoverageSupported(OtherCounter.TYPE_COVERAGE_PAGE_COLOR);
    }

    /**
     * 面カバレッジ（白黒）率を取得します。<br>
     * 
     * @return 面カバレッジ（白黒）率
     */
    public int getCoveragePageBlack() {
        return getOtherCounterCoverage(OtherCounter.TYPE_COVERAGE_PAGE_BLACK);
    }

    /**
     * 面カバレッジ（白黒）率の取得に対する対応可否を取得します。<br>
     * 
     * @return 対応可否
     */
    public boolean isCoveragePageBlackSupported() {
        return isOtherCounterCoverageSupported(OtherCounter.TYPE_COVERAGE_PAGE_BLACK);
    }

    /**
     * カバレッジ（カラー）合計を取得します。<br>
     * 
     * @return カバレッジ（カラー）合計
     */
    public int getCoverageColorTotal() {
        return getOtherCounterCoverage(OtherCounter.TYPE_COVERAGE_COLOR_TOTAL);
    }

    /**
     * カバレッジ（カラー）合計の取得に対する対応可否を取得します。<br>
     * 
     * @return 対応可否
     */
    public boolean isCoverageColorTotalSupported() {
        return isOtherCounterCoverageSupported(OtherCounter.TYPE_COVERAGE_COLOR_TOTAL);
    }

    /**
     * カバレッジ（白黒）合計を取得します。<br>
     * 
     * @return カバレッジ（白黒）合計
     */
    public int getCoverageBlackTotal() {
        return getOtherCounterCoverage(OtherCounter.TYPE_COVERAGE_BLACK_TOTAL);
    }

    /**
     * カバレッジ（白黒）合計の取得に対する対応可否を取得します。<br>
     * 
     * @return 対応可否
     */
    public boolean isCoverageBlackTotalSupported() {
        return isOtherCounterCoverageSupported(OtherCounter.TYPE_COVERAGE_BLACK_TOTAL);
    }

    /**
     * カバレッジ（黒）率を取得します。<br>
     * 
     * @return カバレッジ（黒）率
     */
    public int getCoverageBlack() {
        return getOtherCounterCoverage(OtherCounter.TYPE_COVERAGE_BLACK);
    }

    /**
     * カバレッジ（黒）率の取得に対する対応可否を取得します。<br>
     * 
     * @return 対応可否
     */
    public boolean isCoverageBlackSupported() {
        return isOtherCounterCoverageSupported(OtherCounter.TYPE_COVERAGE_BLACK);
    }

    /**
     * カバレッジ（シアン）率を取得します。<br>
     * 
     * @return カバレッジ（シアン）率
     */
    public int getCoverageCyan() {
        return getOtherCounterCoverage(OtherCounter.TYPE_COVERAGE_CYAN);
    }

    /**
     * カバレッジ（シアン）率の取得に対する対応可否を取得します。<br>
     * 
     * @return 対応可否
     */
    public boolean isCoverageCyanSupported() {
        return isOtherCounterCoverageSupported(OtherCounter.TYPE_COVERAGE_CYAN);
    }

    /**
     * カバレッジ（マゼンタ）率を取得します。<br>
     * 
     * @return カバレッジ（マゼンタ）率
     */
    public int getCoverageMagenta() {
        return getOtherCounterCoverage(OtherCounter.TYPE_COVERAGE_MAGENTA);
    }

    /**
     * カバレッジ（マゼンタ）率の取得に対する対応可否を取得します。<br>
     * 
     * @return 対応可否
     */
    public boolean isCoverageMagentaSupported() {
        return isOtherCounterCoverageSupported(OtherCounter.TYPE_COVERAGE_MAGENTA);
    }

    /**
     * カバレッジ（黄）率を取得します。<br>
     * 
     * @return カバレッジ（黄）率
     */
    public int getCoverageYellow() {
        return getOtherCounterCoverage(OtherCounter.TYPE_COVERAGE_YELLOW);
    }

    /**
     * カバレッジ（黄）率の取得に対する対応可否を取得します。<br>
     * 
     * @return 対応可否
     */
    public boolean isCoverageYellowSupported() {
        return isOtherCounterCoverageSupported(OtherCounter.TYPE_COVERAGE_YELLOW);
    }

    /**
     * 送信白黒カウント合計を取得します。<br>
     * 
     * @return 送信白黒カウント合計
     */
    public int getSendBlackTotal() {
        // Send totals are read from the other-counter object and are separate from the Scan to
        // Send and FAX send application counters below.
        return getOtherCounterSendTotal(OtherCounter.TYPE_SEND_BLACK_TOTAL);
    }

    /**
     * 送信白黒カウント合計の取得に対する対応可否を取得します。<br>
     * 
     * @return 対応可否
     */
    public boolean isSendBlackTotalSupported() {
        return isOtherCounterSendTotalSupported(OtherCounter.TYPE_SEND_BLACK_TOTAL);
    }

    /**
     * 送信カラーカウント合計を取得します。<br>
     * 
     * @return 送信カラーカウント合計
     */
    public int getSendColorTotal() {
        return getOtherCounterSendTotal(OtherCounter.TYPE_SEND_COLOR_TOTAL);
    }

    /**
     * 送信カラーカウント合計の取得に対する対応可否を取得します。<br>
     * 
     * @return 対応可否
     */
    public boolean isSendColorTotalSupported() {
        return isOtherCounterSendTotalSupported(OtherCounter.TYPE_SEND_COLOR_TOTAL);
    }

    /**
     * FAX送信総カウント値を取得します。<br>
     * 
     * @return FAX送信総カウント値
     */
    public int getFaxSendTotal() {
        // Reads the "total" field of object 111001008 via the same AplCounter path as the copy and
        // print counters.
        return getAplCounter(OBJECT_ID_FAX_SEND_COUNTER,
                AplCounter.TYPE_TOTAL);
    }

    /**
     * FAX送信総カウント値の取得に対する対応可否を取得します。<br>
     * 
     * @return 対応可否
     */
    public boolean isFaxSendTotalSupported() {
        return isAplCounterSupported(OBJECT_ID_FAX_SEND_COUNTER,
                AplCounter.TYPE_TOTAL);
    }

    /**
     * FAX送信白黒カウント値を取得します。<br>
     * 
     * @return FAX送信白黒カウント値
     */
    public int getFaxSendBlack() {
        return getAplCounter(OBJECT_ID_FAX_SEND_COUNTER,
                AplCounter.TYPE_BLACK);
    }

    /**
     * FAX送信白黒カウント値の取得に対する対応可否を取得します。<br>
     * 
     * @return 対応可否
     */
    public boolean isFaxSendBlackSupported() {
        return isAplCounterSupported(OBJECT_ID_FAX_SEND_COUNTER,
                AplCounter.TYPE_BLACK);
    }

    /**
     * Scan to Send総カウント値を取得します。<br>
     * 
     * @return Scan to Send総カウント値
     */
    public int getScanSendTotal() {
        return getAplCounter(OBJECT_ID_SCANNER_SEND_COUNTER,
                AplCounter.TYPE_TOTAL);
    }

    /**
     * Scan to Send総カウント値の取得に対する対応可否を取得します。<br>
     * 
     * @return 対応可否
     */
    public boolean isScanSendTotalSupported() {
        return isAplCounterSupported(OBJECT_ID_SCANNER_SEND_COUNTER,
                AplCounter.TYPE_TOTAL);
    }

    /**
     * Scan to Send白黒カウント値を取得します。<br>
     * 
     * @return Scan to Send白黒カウント値
     */
    public int getScanSendBlack() {
        return getAplCounter(OBJECT_ID_SCANNER_SEND_COUNTER,
                AplCounter.TYPE_BLACK);
    }

    /**
     * Scan to Send白黒カウント値の取得に対する対応可否を取得します。<br>
     * 
     * @return 対応可否
     */
    public boolean isScanSendBlackSupported() {
        return isAplCounterSupported(OBJECT_ID_SCANNER_SEND_COUNTER,
                AplCounter.TYPE_BLACK);
    }

    /**
     * Scan to Sendフルカラーカウント値を取得します。<br>
     * 
     * @return Scan to Sendフルカラーカウント値
     */
    public int getScanSendColor() {
        // This color getter maps to the "full" field of the scanner send object; no black, mono or
        // twin color breakdown is exposed for this object.
        return getAplCounter(OBJECT_ID_SCANNER_SEND_COUNTER,
                AplCounter.TYPE_FULL_COLOR);
    }

    /**
     * Scan to Sendフルカラーカウント値の取得に対する対応可否を取得します。<br>
     * 
     * @return 対応可否
     */
    public boolean isScanSendColorSupported() {
        return isAplCounterSupported(OBJECT_ID_SCANNER_SEND_COUNTER,
                AplCounter.TYPE_FULL_COLOR);
    }

    /**
     * Builds application counters first and then the other counter; the two steps share no state,
     * so the order only decides which fetch fails first if the stub throws.
     */
    private void deserializeInstance() throws DeviceManagementException {
        // 稼働カウンタ(AplCounter)生成
        makeAplCounterInfos();

        // その他カウンタ(OtherCounter)生成
        int version = dss.getVersion();
        // Versions 200 and 210 skip the other-counter object entirely; any other value, for
        // example 220, triggers a fetch of object 111003001.
        if ((200 != version)
                && (210 != version)) {
            makeOtherCounterInfo();
        }
    }

    /**
     * Fills aplCounterMap with one entry per listed object whose field list is non-null; objects
     * with no capabilities leave no entry.
     */
    private void makeAplCounterInfos() throws DeviceManagementException {
        List vecObjectId = dss.getObjects(OBJECT_CLASS_APP_COUNTER)
                .getReturnValue();

        // A null list means no application counters were listed; the map stays empty and every
        // AplCounter getter returns 0.
        if (vecObjectId == null) {
            return;
        }

        for (int i = 0; i < vecObjectId.size(); i++) {
            // The element's toString becomes the map key; ids that match none of the OBJECT_ID
            // constants are still stored but no getter here reads them.
            String strObjectId = vecObjectId.get(i).toString();

            List vecField = getObjectFieldList(strObjectId);
            // getObjectFieldList returns null when the capability list is null or empty; such an
            // object is skipped rather than stored with all flags false.
            if (vecField == null) {
                continue;
            }

            // If the same id is listed twice, the second put replaces the first entry.
            setToAplCounter(strObjectId, vecField);
        }
    }

    /**
     * Populates otherCounter from the fixed object id; if the field list is null, otherCounter
     * stays null and all GPC, coverage and send getters return 0.
     */
    private void makeOtherCounterInfo() throws DeviceManagementException {
        List vecField = getObjectFieldList(OBJECT_ID_OTHER_COUNTER);
        if (vecField == null) {
            return;
        }

        setToOtherCounter(vecField);
    }

    /**
     * Creates a fresh AplCounter per object and sets a value together with its Supported flag only
     * for recognised names; unknown names are ignored, and a repeated name overwrites the earlier
     * value.
     */
    private void setToAplCounter(String objectId, List vecField) {
        AplCounter usage = new AplCounter();

        for (int i = 0; i < vecField.size(); i++) {
            RdhDmField rdhDmField = (RdhDmField) vecField.get(i);
            String name = rdhDmField.getName();
            String value = rdhDmField.getValue();

            if (AplCounter.TYPE_TOTAL.equals(name)) {
                // Integer.parseInt throws NumberFormatException for a non-numeric value or one
                // outside int range, for example "2147483648", which aborts construction.
                usage.total = Integer.parseInt(value);
                usage.totalSupported = true;
            } else if (AplCounter.TYPE_BLACK.equals(name)) {
                usage.black = Integer.parseInt(value);
                usage.blackSupported = true;
            } else if (AplCounter.TYPE_MONO_COLOR.equals(name)) {
                usage.monoColor = Integer.parseInt(value);
                usage.monoColorSupported = true;
            } else if (AplCounter.TYPE_TWIN_COLOR.equals(name)) {
                usage.twinColor = Integer.parseInt(value);
                usage.twinColorSupported = true;
            } else if (AplCounter.TYPE_FULL_COLOR.equals(name)) {
                usage.fullColor = Integer.parseInt(value);
                usage.fullColorSupported = true;
            }
        }

        // Stored even when no field name matched, in which case every Supported flag for this
        // object is false.
        this.aplCounterMap.put(objectId, usage);
    }

    /**
     * The OtherCounter is created before the loop, so it is non-null even if no field name
     * matches.
     */
    private void setToOtherCounter(List vecField) {
        this.otherCounter = new OtherCounter();

        for (int i = 0; i < vecField.size(); i++) {
            RdhDmField rdhDmField = (RdhDmField) vecField.get(i);
            String name = rdhDmField.getName();
            String value = rdhDmField.getValue();

            // Each setTo method returns true when it consumed the name, so later matchers are
            // skipped; the three name sets are disjoint, so the order only saves comparisons.
            if (setToGpc(name, value)) {
                continue;
            }

            if (setToCoverage(name, value)) {
                continue;
            }

            if (setToSendTotal(name, value)) {
                continue;
            }
        }
    }

    /**
     * Handles the two GPC field names; returns false for anything else so the caller can try the
     * coverage names.
     */
    private boolean setToGpc(String name, String value) {
        if (OtherCounter.TYPE_GPC.equals(name)) {
            this.otherCounter.gpc = Integer.parseInt(value);
            this.otherCounter.gpcSupported = true;
        } else if (OtherCounter.TYPE_GPC_PRINT.equals(name)) {
            this.otherCounter.gpcPrint = Integer.parseInt(value);
            this.otherCounter.gpcPrintSupported = true;
        } else {
            return false;
        }

        return true;
    }

    /**
     * Matches the eight coverage field names against OtherCounter constants, storing the parsed
     * value and raising its flag; unmatched names return false.
     */
    private boolean setToCoverage(String name, String value) {
        if (OtherCounter.TYPE_COVERAGE_PAGE_COLOR.equals(name)) {
            this.otherCounter.coveragePageColor = Integer.parseInt(value);
            this.otherCounter.coveragePageColorSupported = true;
        } else if (OtherCounter.TYPE_COVERAGE_PAGE_BLACK.equals(name)) {
            this.otherCounter.coveragePageBlack = Integer.parseInt(value);
            this.otherCounter.coveragePageBlackSupported = true;
        } else if (OtherCounter.TYPE_COVERAGE_COLOR_TOTAL.equals(name)) {
            this.otherCounter.coverageColorTotal = Integer.parseInt(value);
            this.otherCounter.coverageColorTotalSupported = true;
        } else if (OtherCounter.TYPE_COVERAGE_BLACK_TOTAL.equals(name)) {
            this.otherCounter.coverageBlackTotal = Integer.parseInt(value);
            this.otherCounter.coverageBlackTotalSupported = true;
        } else if (OtherCounter.TYPE_COVERAGE_BLACK.equals(name)) {
            this.otherCounter.coverageBlack = Integer.parseInt(value);
            this.otherCounter.coverageBlackSupported = true;
        } else if (OtherCounter.TYPE_COVERAGE_CYAN.equals(name)) {
            this.otherCounter.coverageCyan = Integer.parseInt(value);
            this.otherCounter.coverageCyanSupported = true;
        } else if (OtherCounter.TYPE_COVERAGE_MAGENTA.equals(name)) {
            this.otherCounter.coverageMagenta = Integer.parseInt(value);
            this.otherCounter.coverageMagentaSupported = true;
        } else if (OtherCounter.TYPE_COVERAGE_YELLOW.equals(name)) {
            this.otherCounter.coverageYellow = Integer.parseInt(value);
            this.otherCounter.coverageYellowSupported = true;
        } else {
            return false;
        }

        return true;
    }

    /**
     * Last matcher tried; a name it rejects is silently ignored by setToOtherCounter.
     */
    private boolean setToSendTotal(String name, String value) {
        if (OtherCounter.TYPE_SEND_BLACK_TOTAL.equals(name)) {
            this.otherCounter.sendBlackTotal = Integer.parseInt(value);
            this.otherCounter.sendBlackTotalSupported = true;
        } else if (OtherCounter.TYPE_SEND_COLOR_TOTAL.equals(name)) {
            this.otherCounter.sendColorTotal = Integer.parseInt(value);
            this.otherCounter.sendColorTotalSupported = true;
        } else {
            return false;
        }

        return true;
    }

    /**
     * Makes two stub calls: it first asks for every field's capability with the "ALL" selector,
     * then requests only the readable, non-hidden field names and returns the resulting field
     * list.
     */
    private List getObjectFieldList(String objectId)
            throws DeviceManagementException {
        Vector vecField = null;
        // 各フィールドのCapabilityを取得する
        List vecFieldCapability = dss.getObjectCapability(objectId,
                "ALL").getFieldList();
        // vecField is still null here, so the caller sees null and skips the object.
        if ((vecFieldCapability == null) || (vecFieldCapability.size() == 0)) {
            return vecField;
        } else {
            // Readable = true かつ Hidden = falseのフィールド名のみリストに設定する
            List lstFieldName = new ArrayList();
            for (int fieldCount = 0; fieldCount < vecFieldCapability.size(); fieldCount++) {
                RdhDmFieldCapability rdhDmFieldCapabilty = (RdhDmFieldCapability) vecFieldCapability
                        .get(fieldCount);
                // Fields that are not readable are dropped without checking hidden; a readable
                // field is kept only when hidden is false.
                if (rdhDmFieldCapabilty.readable) {
                    if (rdhDmFieldCapabilty.hidden) {
                        // 隠しフィールドのため対象外
                        continue;
                    }
                    lstFieldName.add(rdhDmFieldCapabilty.name);
                }
            }
            // 上記で選別した項目のみ指定しオブジェクトを取得する
            vecField = dss.getObject(objectId,
                    (String[]) lstFieldName.toArray(new String[lstFieldName
                            .size()])).getFieldList();
        }

        return vecField;
    }

    /**
     * Selects one int from the cached AplCounter by comparing the type string with the TYPE_
     * constants; a missing object or an unrecognised type returns 0. Example: getFaxBlack looks up
     * 111001004 and returns its black value.
     */
    private int getAplCounter(String objectId, String aplCounterType) {
        AplCounter aplCounter = (AplCounter) this.aplCounterMap.get(objectId);
        if (aplCounter != null) {
            if (AplCounter.TYPE_TOTAL.equals(aplCounterType)) {
                return aplCounter.total;
            } else if (AplCounter.TYPE_BLACK.equals(aplCounterType)) {
                return aplCounter.black;
            } else if (AplCounter.TYPE_MONO_COLOR.equals(aplCounterType)) {
                return aplCounter.monoColor;
            } else if (AplCounter.TYPE_TWIN_COLOR.equals(aplCounterType)) {
                return aplCounter.twinColor;
            } else if (AplCounter.TYPE_FULL_COLOR.equals(aplCounterType)) {
                return aplCounter.fullColor;
            }
        }

        return 0;
    }

    /**
     * Mirrors getAplCounter but returns the Supported flag, giving false for a missing object or
     * an unknown type.
     */
    private boolean isAplCounterSupported(String objectId,
        String aplCounterType) {
        AplCounter aplCounter = (AplCounter) this.aplCounterMap.get(objectId);
        if (aplCounter != null) {
            if (AplCounter.TYPE_TOTAL.equals(aplCounterType)) {
                return aplCounter.totalSupported;
            } else if (AplCounter.TYPE_BLACK.equals(aplCounterType)) {
                return aplCounter.blackSupported;
            } else if (AplCounter.TYPE_MONO_COLOR.equals(aplCounterType)) {
                return aplCounter.monoColorSupported;
            } else if (AplCounter.TYPE_TWIN_COLOR.equals(aplCounterType)) {
                return aplCounter.twinColorSupported;
            } else if (AplCounter.TYPE_FULL_COLOR.equals(aplCounterType)) {
                return aplCounter.fullColorSupported;
            }
        }

        return false;
    }

    /**
     * Returns 0 when otherCounter is null or the type is neither GPC name.
     */
    private int getOtherCounterGpc(String gpcType) {
        if (this.otherCounter != null) {
            if (OtherCounter.TYPE_GPC.equals(gpcType)) {
                return this.otherCounter.gpc;
            } else if (OtherCounter.TYPE_GPC_PRINT.equals(gpcType)) {
                return this.otherCounter.gpcPrint;
            }
        }

        return 0;
    }

    /**
     * Returns false when otherCounter is null, so the answer is false on versions 200 and 210.
     */
    private boolean isOtherCounterGpcSupported(String gpcType) {
        if (this.otherCounter != null) {
            if (OtherCounter.TYPE_GPC.equals(gpcType)) {
                return this.otherCounter.gpcSupported;
            } else if (OtherCounter.TYPE_GPC_PRINT.equals(gpcType)) {
                return this.otherCounter.gpcPrintSupported;
            }
        }

        return false;
    }

    /**
     * Dispatches over the eight coverage type strings in the same order setToCoverage uses; any
     * other string gives 0.
     */
    private int getOtherCounterCoverage(String coverageCounterType) {
        if (this.otherCounter != null) {
            if (OtherCounter.TYPE_COVERAGE_PAGE_COLOR.equals(coverageCounterType)) {
                return this.otherCounter.coveragePageColor;
            } else if (OtherCounter.TYPE_COVERAGE_PAGE_BLACK.equals(coverageCounterType)) {
                return this.otherCounter.coveragePageBlack;
            } else if (OtherCounter.TYPE_COVERAGE_COLOR_TOTAL.equals(coverageCounterType)) {
                return this.otherCounter.coverageColorTotal;
            } else if (OtherCounter.TYPE_COVERAGE_BLACK_TOTAL.equals(coverageCounterType)) {
                return this.otherCounter.coverageBlackTotal;
            } else if (OtherCounter.TYPE_COVERAGE_BLACK.equals(coverageCounterType)) {
                return this.otherCounter.coverageBlack;
            } else if (OtherCounter.TYPE_COVERAGE_CYAN.equals(coverageCounterType)) {
                return this.otherCounter.coverageCyan;
            } else if (OtherCounter.TYPE_COVERAGE_MAGENTA.equals(coverageCounterType)) {
                return this.otherCounter.coverageMagenta;
            } else if (OtherCounter.TYPE_COVERAGE_YELLOW.equals(coverageCounterType)) {
                return this.otherCounter.coverageYellow;
            }
        }

        return 0;
    }

    /**
     * Returns the flag that setToCoverage set for the matching name, or false when nothing matches
     * or otherCounter is null.
     */
    private boolean isOtherCounterCoverageSupported(String coverageCounterType) {
        if (this.otherCounter != null) {
            if (OtherCounter.TYPE_COVERAGE_PAGE_COLOR.equals(coverageCounterType)) {
                return this.otherCounter.coveragePageColorSupported;
            } else if (OtherCounter.TYPE_COVERAGE_PAGE_BLACK.equals(coverageCounterType)) {
                return this.otherCounter.coveragePageBlackSupported;
            } else if (OtherCounter.TYPE_COVERAGE_COLOR_TOTAL.equals(coverageCounterType)) {
                return this.otherCounter.coverageColorTotalSupported;
            } else if (OtherCounter.TYPE_COVERAGE_BLACK_TOTAL.equals(coverageCounterType)) {
                return this.otherCounter.coverageBlackTotalSupported;
            } else if (OtherCounter.TYPE_COVERAGE_BLACK.equals(coverageCounterType)) {
                return this.otherCounter.coverageBlackSupported;
            } else if (OtherCounter.TYPE_COVERAGE_CYAN.equals(coverageCounterType)) {
                return this.otherCounter.coverageCyanSupported;
            } else if (OtherCounter.TYPE_COVERAGE_MAGENTA.equals(coverageCounterType)) {
                return this.otherCounter.coverageMagentaSupported;
            } else if (OtherCounter.TYPE_COVERAGE_YELLOW.equals(coverageCounterType)) {
                return this.otherCounter.coverageYellowSupported;
            }
        }

        return false;
    }

    /**
     * Returns the send total for either type string, otherwise 0.
     */
    private int getOtherCounterSendTotal(String totalCounterType) {
        if (this.otherCounter != null) {
            if (OtherCounter.TYPE_SEND_BLACK_TOTAL.equals(totalCounterType)) {
                return this.otherCounter.sendBlackTotal;
            } else if (OtherCounter.TYPE_SEND_COLOR_TOTAL.equals(totalCounterType)) {
                return this.otherCounter.sendColorTotal;
            }
        }

        return 0;
    }

    /**
     * Returns the send-total flag for either type string, otherwise false.
     */
    private boolean isOtherCounterSendTotalSupported(String totalCounterType) {
        if (this.otherCounter != null) {
            if (OtherCounter.TYPE_SEND_BLACK_TOTAL.equals(totalCounterType)) {
                return this.otherCounter.sendBlackTotalSupported;
            } else if (OtherCounter.TYPE_SEND_COLOR_TOTAL.equals(totalCounterType)) {
                return this.otherCounter.sendColorTotalSupported;
            }
        }

        return false;
    }

    /**
     * Holds one value and one Supported flag per field of the other-counter object; its TYPE_
     * strings serve both as the device field names matched during parsing and as selector keys in
     * the getters.
     */
    private static class OtherCounter {
        private static final String TYPE_GPC = "gpcTotal";

        private static final String TYPE_GPC_PRINT = "gpcPrinter";

        private static final String TYPE_COVERAGE_PAGE_COLOR = "dotPageColor";

        private static final String TYPE_COVERAGE_PAGE_BLACK = "dotPageMono";

        private static final String TYPE_COVERAGE_COLOR_TOTAL = "dotCoverageColor";

        private static final String TYPE_COVERAGE_BLACK_TOTAL = "dotCoverageMono";

        private static final String TYPE_COVERAGE_BLACK = "dotCoverageBlack";

        private static final String TYPE_COVERAGE_CYAN = "dotCoverageCyan";

        private static final String TYPE_COVERAGE_MAGENTA = "dotCoverageMagenta";

        private static final String TYPE_COVERAGE_YELLOW = "dotCoverageYellow";

        private static final String TYPE_SEND_BLACK_TOTAL = "sendMonoTotal";

        private static final String TYPE_SEND_COLOR_TOTAL = "sendColorTotal";

        /**
         * Every value starts at 0 with its flag false and changes only when the matching field
         * name is parsed, so the flag is what separates a reported zero from an absent field.
         */
        private int gpc = 0;

        private boolean gpcSupported = false;

        private int gpcPrint = 0;

        private boolean gpcPrintSupported = false;

        private int coveragePageColor = 0;

        private boolean coveragePageColorSupported = false;

        private int coveragePageBlack = 0;

        private boolean coveragePageBlackSupported = false;

        private int coverageColorTotal = 0;

        private boolean coverageColorTotalSupported = false;

        private int coverageBlackTotal = 0;

        private boolean coverageBlackTotalSupported = false;

        private int coverageBlack = 0;

        private boolean coverageBlackSupported = false;

        private int coverageCyan = 0;

        private boolean coverageCyanSupported = false;

        private int coverageMagenta = 0;

        private boolean coverageMagentaSupported = false;

        private int coverageYellow = 0;

        private boolean coverageYellowSupported = false;

        private int sendBlackTotal = 0;

        private boolean sendBlackTotalSupported = false;

        private int sendColorTotal = 0;

        private boolean sendColorTotalSupported = false;
    }

    /**
     * One instance per application counter object; its TYPE_ strings are both the field names
     * matched in setToAplCounter and the selector keys passed by the public getters.
     */
    private static class AplCounter {
        private static final String TYPE_TOTAL = "total";

        private static final String TYPE_BLACK = "black";

        private static final String TYPE_MONO_COLOR = "mono";

        private static final String TYPE_TWIN_COLOR = "twin";

        private static final String TYPE_FULL_COLOR = "full";

        /**
         * Each int stays 0 and its flag stays false unless the object returned a field of the
         * matching name.
         */
        private int total = 0;

        private boolean totalSupported = false;

        private int black = 0;

        private boolean blackSupported = false;

        private int monoColor = 0;

        private boolean monoColorSupported = false;

        private int twinColor = 0;

        private boolean twinColorSupported = false;

        private int fullColor = 0;

        private boolean fullColorSupported = false;
    }
}
