/*
 * Wraps an array of RdhDmField for SOAP encoding. writeInstance tags the element the caller has
 * open with a SOAP-encoding arrayType attribute holding the field count, then has each field write
 * its own item element.
 */
package jp.co.velralio.dip.opt.net.rdh.devicemanagement;

import java.io.IOException;

import org.xmlpull.v1.XmlSerializer;

/**
 * クラス名：RdhDmArrayOfField<br>
 * 機能概要：プロパティコンテナに使用する配列(field用)<br>
 */
public class RdhDmArrayOfField {

	private RdhDmField[] arrayOfField = null;

	public RdhDmArrayOfField() {

	}

	/**
	 * コンストラクタ
	 */
	public RdhDmArrayOfField(RdhDmField[] inArray) {
		this.arrayOfField = inArray;
	}

	public void writeInstance(XmlSerializer writer, Object obj)
			throws IOException {
		RdhDmArrayOfField rdhArrayOfField = (RdhDmArrayOfField) obj;
		RdhDmField[] instance = rdhArrayOfField.arrayOfField;
		// XmlSerializer accepts attributes only on the tag just started, so this must come before
		// any item is written; the no-argument constructor leaves the array null, and this length
		// read needs it set.
		writer.attribute(
				"http://schemas.xmlsoap.org/soap/encoding/",
				"arrayType",
				"dm:field[" + instance.length + "]");
		for (int i = 0; i < instance.length; i++) {
			instance[i].writeInstance(writer, instance[i]);
		}
	}

	public RdhDmField[] getArrayOfField() {
		return arrayOfField;
	}

}
