/*
 * Serializes an array of RdhDmOperationCapability the same way: it writes an arrayType attribute
 * naming the count on the caller's open tag, then has every element write itself in array order.
 */
package jp.co.velralio.dip.opt.net.rdh.devicemanagement;

import java.io.IOException;

import org.xmlpull.v1.XmlSerializer;

public class RdhDmArrayOfOperationCapability {

	/**
	 * Left null by the constructor; callers assign it directly before writeInstance, which needs
	 * its length.
	 */
	public RdhDmOperationCapability[] arrayOfOperationCapability = null;

	/**
	 * コンストラクタ
	 */
	public RdhDmArrayOfOperationCapability() {

	}

	public void writeInstance(XmlSerializer writer, Object obj)
			throws IOException {
		RdhDmArrayOfOperationCapability rdhArrayOfOperationCapability = (RdhDmArrayOfOperationCapability) obj;
		RdhDmOperationCapability[] instance = rdhArrayOfOperationCapability.arrayOfOperationCapability;
		writer.attribute(
				"http://schemas.xmlsoap.org/soap/encoding/",
				"arrayType",
				"dm:operationCapability[" + instance.length + "]");
		for (int i = 0; i < instance.length; i++) {
			instance[i].writeInstance(writer, instance[i]);
		}
	}
}
