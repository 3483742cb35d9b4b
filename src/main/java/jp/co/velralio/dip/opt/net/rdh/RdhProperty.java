/*
 * Holds one name/value pair and reads or writes it as an XML item element through an XmlPullParser
 * and an XmlSerializer. readInstance handles one item per call. It parses an item count from the
 * first attribute and uses two static counters to spot the last item and step past the closing tag
 * of the enclosing element. Because every instance shares those counters, only one such sequence
 * can be read at a time, and reaching a non-item element resets them.
 */
package jp.co.velralio.dip.opt.net.rdh;

import java.io.IOException;

import jp.co.velralio.dip.ksoap2.serialization.PropertyInfo;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class RdhProperty {
	private boolean debug = false;
	private String propName = "";
	private String propVal = "";
	
	/**
	 * masterOffset is the count parsed from the latest item attribute, and currentOffset is how
	 * many items have been read since the last reset; both keep their values between calls.
	 */
	private static int masterOffset = 0;
	private static int currentOffset = 0;
	
	public RdhProperty() {
	}

	public RdhProperty(String propName, String propVal) {
		this.propName = propName;
		this.propVal = propVal;
	}

	/**
	 * The parser must sit on a start tag. The method returns a new RdhProperty filled from the
	 * item's children, or null when the current element is not named item.
	 */
	public Object readInstance(XmlPullParser parser, String namespace, String name, PropertyInfo expected) throws IOException, XmlPullParserException {
		if(debug) System.out.println("********** RdhProperty readInstance in");

		if (parser.getName().equals("item")) {
			String attribute = "";
			String strOffset = "";
			
			try {
				attribute = parser.getAttributeValue(0);
				if(debug) {
					System.out.println("********** attribute: [" + attribute + "]");
				}
				
				// collect the digits between the last '[' and ']' of the attribute
				boolean flag = false;
				// The loop scans from the end, skips characters after the last ']', then prepends
				// each character until it meets '['; for an attribute ending in "[3]", strOffset
				// becomes "3".
				for(int i=attribute.length(); i>=1; i--) {
					if("]".equals(attribute.substring(i-1, i))) {
						flag = true;
						continue;
					}
					if("[".equals(attribute.substring(i-1, i))) {
						break;
					}
					if(flag) strOffset = attribute.substring(i-1, i) + strOffset;
				}
				if(debug) {
					System.out.println("********** offset: " + strOffset);
				}
				// If no digits were found, parseInt throws and masterOffset keeps its previous
				// value; a missing attribute also ends up in the catch below.
				masterOffset = Integer.parseInt(strOffset);
			}
			catch(Exception e) {
				if(debug) {
					System.out.println(e.getClass() + " " + e.getMessage());
				}
			}
			
			currentOffset ++;

			RdhProperty rdhProperty = new RdhProperty();

			// nextText leaves the parser on the child's end tag, so the next nextTag moves to the
			// following sibling or to the item's own end tag, which ends the loop.
			while (parser.nextTag() == XmlPullParser.START_TAG) {
				if(debug) {
					System.out.println("test "+ parser.getName());
				}

				String lName = parser.getName();

				if (lName.equals("propName")) {
					rdhProperty.propName = parser.nextText();
					if(debug) {
						System.out.println("********** propName: " + rdhProperty.propName);
					}
				} else if (lName.equals("propVal")) {
					rdhProperty.propVal = parser.nextText();
					if(debug) {
						System.out.println("********** propVal : " + rdhProperty.propVal + "... currentOffset: " + currentOffset + " ... masterOffset: " + masterOffset);
					}
				}
			}

			// Example with a count of 2: the first item sets currentOffset to 1 and returns. The
			// second sets it to 2, which equals masterOffset, so nextTag steps past the enclosing
			// end tag and both counters reset.
			if(masterOffset != 0) {
				if(masterOffset == currentOffset) {
					if(debug) {
						System.out.println("vector end. getName(): " + parser.getName());
					}
					parser.nextTag();
					if(debug) System.out.println("after nextTag(). getName(): " + parser.getName());
					masterOffset = 0;
					currentOffset = 0;
				}
			}
			else {
				// With no parsed count, each item stands on its own and the counter restarts.
				currentOffset = 0;
			}
			return (rdhProperty);
		} else {
			currentOffset = 0;
			masterOffset = 0;
		}
		return (null);
	}

	/**
	 * obj must be an RdhProperty or the cast throws ClassCastException; the children are written
	 * in the order propName, then propVal, with an empty namespace.
	 */
	public void writeInstance(XmlSerializer writer, Object obj) throws IOException {
		String namespace = "";
		writer.startTag(namespace, "item");
		writer.startTag(namespace, "propName");
		writer.text(((RdhProperty) obj).propName);
		writer.endTag(namespace, "propName");
		writer.startTag(namespace, "propVal");
		writer.text(((RdhProperty) obj).propVal);
		writer.endTag(namespace, "propVal");
		writer.endTag(namespace, "item");
	}

	/**
	 * Returns propName.
	 * 
	 * @return String
	 */
	public String getPropName() {
		return propName;
	}

	/**
	 * Returns propVal.
	 * 
	 * @return String
	 */
	public String getPropVal() {
		return propVal;
	}

}
