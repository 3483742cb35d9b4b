/*
 * Holds a query condition made of an operator, a property name and up to two values, and reads or
 * writes it as an XML item element. Reading follows RdhProperty. Each call handles one item and
 * takes the item count from the bracketed number in the first attribute. Static counters, shared
 * by all instances, let it consume the enclosing end tag after the last item. Writing emits the
 * four children in a fixed order.
 */
package jp.co.velralio.dip.opt.net.rdh;

import java.io.IOException;

import jp.co.velralio.dip.ksoap2.serialization.PropertyInfo;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class RdhQueryTerm {
	private boolean debug = false;
	private String operator = "";
	private String propName = "";
	private String propVal = "";
	private String propVal2 = "";
	
	/**
	 * Instance fields would lose the count if successive calls go through different objects, so
	 * class-level state carries it, though every reader in the JVM shares it.
	 */
	private static int masterOffset = 0; // have to be static
	private static int currentOffset = 0; // have to be static

	public RdhQueryTerm() {
	}

	public RdhQueryTerm(String operator, String propName, String propVal, String propVal2) {
		this.operator = operator;
		this.propName = propName;
		this.propVal = propVal;
		this.propVal2 = propVal2;
	}

	/**
	 * Returns a filled-in term for an item element; for any other element it resets both counters
	 * and returns null.
	 */
	public Object readInstance(XmlPullParser parser, String namespace, String name, PropertyInfo expected) throws IOException, XmlPullParserException {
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
				// Gathers the digits inside the last [...] from right to left; an attribute ending
				// in "[4]" yields "4", and one with no ']' yields nothing.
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
				// An empty or non-numeric strOffset makes parseInt throw, and the catch leaves
				// masterOffset at its old value.
				masterOffset = Integer.parseInt(strOffset);
			}
			catch(Exception e) {
				if(debug) {
					System.out.println(e.getClass() + " " + e.getMessage());
				}
			}
			
			currentOffset ++;

			RdhQueryTerm rdhQueryTerm = new RdhQueryTerm();

			while (parser.nextTag() == XmlPullParser.START_TAG) {
				if(debug) {
					System.out.println("test "+ parser.getName());
				}

				String lName = parser.getName();

				// Children may come in any order, and a missing child leaves its field as the
				// empty string.
				if (lName.equals("operator")) {
					rdhQueryTerm.operator = parser.nextText();
				} else if (lName.equals("propName")) {
					rdhQueryTerm.propName = parser.nextText();
				} else if (lName.equals("propVal")) {
					rdhQueryTerm.propVal = parser.nextText();
				} else if (lName.equals("propVal2")) {
					rdhQueryTerm.propVal2 = parser.nextText();
				}
			}

			// With a count of 3, calls one and two return with currentOffset at 1 and 2. Call
			// three reaches 3, reads the next tag past the enclosing end and resets both counters.
			if(masterOffset != 0) {
				if(masterOffset == currentOffset) {
					parser.nextTag();
					masterOffset = 0;
					currentOffset = 0;
				}
			}
			else {
				currentOffset = 0;
			}
			return (rdhQueryTerm);
		} else {
			currentOffset = 0;
			masterOffset = 0;
		}
		return (null);
	}

	/**
	 * obj must be an RdhQueryTerm or the cast throws ClassCastException; all four children are
	 * always written, each inside an element with an empty namespace.
	 */
	public void writeInstance(XmlSerializer writer, Object obj) throws IOException {
		String namespace = "";
		writer.startTag(namespace, "item");
		writer.startTag(namespace, "operator");
		writer.text(((RdhQueryTerm) obj).operator);
		writer.endTag(namespace, "operator");
		writer.startTag(namespace, "propName");
		writer.text(((RdhQueryTerm) obj).propName);
		writer.endTag(namespace, "propName");
		writer.startTag(namespace, "propVal");
		writer.text(((RdhQueryTerm) obj).propVal);
		writer.endTag(namespace, "propVal");
		writer.startTag(namespace, "propVal2");
		writer.text(((RdhQueryTerm) obj).propVal2);
		writer.endTag(namespace, "propVal2");
		writer.endTag(namespace, "item");
	}

	/**
	 * Returns operator.
	 * 
	 * @return String
	 */
	public String getOperator() {
		return operator;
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
