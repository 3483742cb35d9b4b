/*
 * Holds an operation's name, description, and its parameter and result field-capability arrays,
 * and writes them as one item element with name, description, parameter and result children.
 */
package jp.co.velralio.dip.opt.net.rdh.devicemanagement;

import java.io.IOException;

import org.xmlpull.v1.XmlSerializer;

/**
 * <p>Description: Operationに設定可能なパラメータ群</p>
 */
public class RdhDmOperationCapability {

    /**
     * Operation名
     */
    public String name = "";

    /**
     * 説明
     */
    public String description = "";

    /**
     * 引数群
     */
    public RdhDmArrayOfFieldCapability parameter = null;

    /**
     * 戻り値群
     */
    public RdhDmArrayOfFieldCapability result = null;

    /**
     * 当クラスのシリアライズ処理を行う。
     * @param serializer シリアライザ
     * @param instance 当クラスのインスタンス
     * @throws IOException 入出力例外
     */
    public void writeInstance(XmlSerializer serializer, Object instance) throws IOException {
        // An empty namespace keeps the elements unqualified.
        String ns = "";

        serializer.startTag(ns, "item");
        serializer.startTag(ns, "name");
        serializer.text(((RdhDmOperationCapability)instance).name);
        serializer.endTag(ns, "name");
        serializer.startTag(ns, "description");
        serializer.text(((RdhDmOperationCapability)instance).description);
        serializer.endTag(ns, "description");
        serializer.startTag(ns, "parameter");
        RdhDmArrayOfFieldCapability parameter = ((RdhDmOperationCapability)instance).parameter;
        // parameter must be non-null, because it is dereferenced both here and again when the
        // result element is written below. In that second call, result is passed as the instance
        // argument.
        parameter.writeInstance(serializer, parameter);
        serializer.endTag(ns, "parameter");
        serializer.startTag(ns, "result");
        parameter.writeInstance(serializer, ((RdhDmOperationCapability)instance).result);
        serializer.endTag(ns, "result");
        serializer.endTag(ns, "item");
    }
}
