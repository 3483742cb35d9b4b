/*
 * Serializes an array of RdhDmFieldCapability by writing a SOAP-encoding arrayType attribute with
 * the element count on the open tag, then delegating each element's output to its own
 * writeInstance.
 */
package jp.co.velralio.dip.opt.net.rdh.devicemanagement;

import java.io.IOException;

import org.xmlpull.v1.XmlSerializer;

public class RdhDmArrayOfFieldCapability {

	/**
	 * Public and null until a caller assigns it, and writeInstance reads its length, so it must be
	 * set first.
	 */
	public RdhDmFieldCapability[] arrayOfFieldCapability = null;

	/**
	 * コンストラクタ
	 */
	public RdhDmArrayOfFieldCapability() {

	}

	public void writeInstance(XmlSerializer writer, Object obj)
			throws IOException {
		RdhDmArrayOfFieldCapability rdhArrayOfFieldCapability = (RdhDmArrayOfFieldCapability) obj;
		RdhDmFieldCapability[] instance = rdhArrayOfFieldCapability.arrayOfFieldCapability;
		writer.attribute(
				"http://schemas.xmlsoap.org/soap/encoding/",
				"arrayType",
				"dm:fieldCapability[" + instance.length + "]");
		for (int i = 0; i < instance.length; i++) {
			instance[i].writeInstance(writer, instance[i]);
		}
	}
}
