/*
 * Holds one field's capability description (name, value, type, range bounds, enumerated values,
 * access flags and extra properties) and converts it to and from XML item elements. writeInstance
 * emits an item element holding name, value, type, description, rangeType, min, max and valueStep,
 * turning the int codes into strings through RdhDmFieldType and RdhPropertyRangeType. readInstance
 * does the reverse for one item. It uses two static counters to notice when it has read the last
 * item of an array, so it can step onto the array's closing tag. Because the counters are static,
 * the items of one array must be read one after another with no other RdhDmFieldCapability parsing
 * in between.
 */
package jp.co.velralio.dip.opt.net.rdh.devicemanagement;

import java.io.IOException;
import java.util.Vector;

import jp.co.velralio.dip.ksoap2.serialization.PropertyInfo;
import jp.co.velralio.dip.opt.net.rdh.RdhArrayOfProperty;
import jp.co.velralio.dip.opt.net.rdh.RdhProperty;
import jp.co.velralio.dip.opt.net.rdh.RdhPropertyRangeType;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * <p>Description: Fieldに設定可能なパラメータ群</p>
 */
public class RdhDmFieldCapability {
	/**
	 * When true, readInstance prints its progress to standard output; nothing in this class sets
	 * it.
	 */
	private boolean debug = false;

	/**
	 * Field名
	 */
	public String name = "";

	/**
	 * Field値
	 */
	public String value = "";

	/**
	 * Fieldタイプ
	 */
	public int type = RdhDmFieldType.DM_FIELD_UNKNOWN;

	/**
	 * 説明
	 */
	public String description = "";

	/**
	 * レンジタイプ
	 */
	public int rangeType = 0;

	/**
	 * 最小値
	 */
	public String min = "";

	/**
	 * 最大値
	 */
	public String max = "";

	/**
	 * 刻み幅
	 */
	public String valueStep = "";

	/**
	 * 列挙値
	 */
	public String[] valueEnum = null;

	/**
	 * ユニーク定義
	 */
	public boolean unique = false;

	/**
	 * 複数可否
	 */
	public boolean multiple = false;

	/**
	 * 必須定義
	 */
	public boolean required = false;

	/**
	 * 取得可否
	 */
	public boolean readable = false;

	/**
	 * 設定可否
	 */
	public boolean writable = false;

	/**
	 * 隠蔽定義
	 */
	public boolean hidden = false;

	/**
	 * その他Capabilities
	 */
	public RdhArrayOfProperty otherCapabilities = null;

	/**
	 * Element count taken from the bracket in the item's first attribute, where 0 means no count
	 * is known; being static, it is shared by every instance and thread.
	 */
	private static int masterOffset = 0;
	/**
	 * Number of items read since the counters were last reset; readInstance compares it with
	 * masterOffset to detect the final item.
	 */
	private static int currentOffset = 0;

	/**
	 * 当クラスのシリアライズ処理を行う。
	 * @param serializer シリアライザ
	 * @param instance 当クラスのインスタンス
	 * @throws IOException 入出力例外
	 */
	public void writeInstance(XmlSerializer serializer, Object instance) throws IOException {
		// An empty namespace, so every element is written unqualified.
		String ns = "";

		serializer.startTag(ns, "item");
		serializer.startTag(ns, "name");
		serializer.text(((RdhDmFieldCapability)instance).name);
		serializer.endTag(ns, "name");
		serializer.startTag(ns, "value");
		serializer.text(((RdhDmFieldCapability)instance).value);
		serializer.endTag(ns, "value");
		serializer.startTag(ns, "type");
		// The int code becomes its constant name, e.g. 2 becomes DM_FIELD_INT, and an out-of-range
		// code is written as DM_FIELD_UNKNOWN.
		serializer.text(RdhDmFieldType.toString(((RdhDmFieldCapability)instance).type));
		serializer.endTag(ns, "type");
		serializer.startTag(ns, "description");
		serializer.text(((RdhDmFieldCapability)instance).description);
		serializer.endTag(ns, "description");
		serializer.startTag(ns, "rangeType");
		// rangeType is likewise written in its string form, as produced by RdhPropertyRangeType.
		serializer.text(RdhPropertyRangeType.toString(((RdhDmFieldCapability)instance).rangeType));
		serializer.endTag(ns, "rangeType");
		serializer.startTag(ns, "min");
		serializer.text(((RdhDmFieldCapability)instance).min);
		serializer.endTag(ns, "min");
		serializer.startTag(ns, "max");
		serializer.text(((RdhDmFieldCapability)instance).max);
		serializer.endTag(ns, "max");
		serializer.startTag(ns, "valueStep");
		serializer.text(((RdhDmFieldCapability)instance).valueStep);
		serializer.endTag(ns, "valueStep");
		
		serializer.endTag(ns, "item");
		
	}

	/**
	 * 当クラスのデシリアライズ処理を行う。
	 * @param parser パーサ
	 * @param namespace 名前空間
	 * @param name 名前
	 * @param expected 親のPropertyInfoクラス
	 * @return 生成されたインスタンス
	 * @throws IOException 入出力例外
	 * @throws XmlPullParserException XMLパース例外
	 */
	public Object readInstance(XmlPullParser parser, String namespace, String name, PropertyInfo expected) throws IOException, XmlPullParserException {

		// The parser must be positioned on the item's start tag; any other tag resets both
		// counters and yields null.
		String tag = parser.getName();
		if(debug) System.out.println("********** RdhFieldCapability readInstance in");
		if(tag.equals("item")) {

			//offsetの管理（属性値の最後の[]内の数値を取得する）
			try{
				// Reads the item's first attribute; if it is absent or its bracket holds no plain
				// integer, the exception is swallowed and masterOffset keeps its earlier value.
				String attr = parser.getAttributeValue(0);
				if(debug) System.out.println("********** attribute: [" + attr + "]");
				String offset = "";
				boolean flag_in_bracket = false;
				
				// Scans right to left: characters after the last ']' are ignored, characters
				// between it and the nearest '[' are prepended so they keep their order, and the
				// '[' ends the scan. For a value such as a[3] the scan sees ']', then '3', then
				// '[', giving "3".
				for(int i = attr.length(); i >= 1; i--){
					String attr_char = attr.substring(i-1,i) ;
					if("]".equals(attr_char)){
						flag_in_bracket = true;
					}else if("[".equals(attr_char)){	
						break;
					}else if(flag_in_bracket){
						offset = attr_char + offset;
					}
				}
				
				if(debug) System.out.println("********** offset: " + offset);

				masterOffset = Integer.parseInt(offset);
				
			}catch(Exception e){
				if(debug) System.out.println(e.getClass() + " "+e.getMessage());
			}	
			// Counted even when the attribute could not be parsed.
			currentOffset++;

			// A new object is filled and returned; the fields of the object readInstance was
			// called on are left untouched.
			RdhDmFieldCapability instance = new RdhDmFieldCapability();

			// Each branch consumes its child through nextText, which leaves the parser on the
			// child's end tag. The next nextTag therefore reaches the following sibling, or the
			// item's end tag, which ends the loop.
			while(parser.nextTag() == org.xmlpull.v1.XmlPullParser.START_TAG) {
				if(debug) System.out.println("test "+parser.getName());
				String temp = parser.getName();
				if(temp.equals("name")) {
					if(debug) System.out.println("--->" + temp);
					instance.name = parser.nextText();
				} else if(temp.equals("value")) {
					if(debug) System.out.println("--->" + temp);
					instance.value = parser.nextText();
				} else if(temp.equals("type")) {
					if(debug) System.out.println("--->" + temp);
					// An unrecognised type string maps to 0, DM_FIELD_UNKNOWN.
					instance.type = RdhDmFieldType.toInt(parser.nextText());
				} else if(temp.equals("description")) {
					instance.description = parser.nextText();
					if(debug) System.out.println("--->" + temp);
				} else if(temp.equals("rangeType")) {
					instance.rangeType = RdhPropertyRangeType.toInt(parser.nextText());
					if(debug) System.out.println("--->" + temp);
				} else if(temp.equals("min")) {
					instance.min = parser.nextText();
					if(debug) System.out.println("--->" + temp);
				} else if(temp.equals("max")) {
					instance.max = parser.nextText();
					if(debug) System.out.println("--->" + temp);
				} else if(temp.equals("valueStep")) {
					instance.valueStep = parser.nextText();
					if(debug) System.out.println("--->" + temp);
				} else if(temp.equals("valueEnum")) {
					if(debug) System.out.println("--->" + temp);

					// arrayType must be present and contain a bracketed integer, or the substring
					// or parse call throws; the parsed count does not size the array.
					String arraySoapAttribute = parser.getAttributeValue(null, "arrayType");
					if(debug) System.out.println(";;;;;;;;;;;;;;;"+arraySoapAttribute);

					@SuppressWarnings("unused")
					int arrayCount = Integer.parseInt(arraySoapAttribute.substring(arraySoapAttribute.indexOf("[")+1, arraySoapAttribute.indexOf("]")));

					Vector<String> vec = new Vector<String>();
					// Reads each child element's text in document order until valueEnum's end tag;
					// with no children the result is an empty array, not null.
					while(parser.nextTag() == org.xmlpull.v1.XmlPullParser.START_TAG) {
						if(debug) System.out.println("--->" + parser.getName());
						String stub = parser.nextText();
						if(debug) System.out.println(";;;;;;;;;;"+stub);
						vec.addElement(stub);
					}
					instance.valueEnum = new String[vec.size()];
					instance.valueEnum = vec.toArray(instance.valueEnum);
				} else if(temp.equals("unique")) {
					if(debug) System.out.println("--->" + temp);
					// Only the exact text "true" sets a flag; anything else, including "TRUE" or
					// "1", leaves it false.
					instance.unique = "true".equals(parser.nextText());
				} else if(temp.equals("multiple")) {
					if(debug) System.out.println("--->" + temp);
					instance.multiple = "true".equals(parser.nextText());
				} else if(temp.equals("required")) {
					if(debug) System.out.println("--->" + temp);
					instance.required = "true".equals(parser.nextText());
				} else if(temp.equals("readable")) {
					instance.readable = "true".equals(parser.nextText());
					if(debug) System.out.println("--->" + temp + ":" + readable);
				} else if(temp.equals("writable")) {
					if(debug) System.out.println("--->" + temp);
					instance.writable = "true".equals(parser.nextText());
				} else if(temp.equals("writeable")) {
					if(debug) System.out.println("--->" + temp);
					instance.writable = "true".equals(parser.nextText());
				} else if(temp.equals("hidden")) {
					if(debug) System.out.println("--->" + temp);
					instance.hidden = "true".equals(parser.nextText());
				} else if(temp.equals("otherCapabilities")) {
					if(debug) System.out.println("--->" + temp);
					
					// arrayType is split at the first ':' and the next '[': for ct:property[2] the
					// element type is property and the count is 2, which is only printed.
					String attribute = parser.getAttributeValue(null, "arrayType");
					if(debug) System.out.println(attribute);
					int index = attribute.indexOf(':');
					String rdhManagedType =  attribute.substring(index + 1, attribute.indexOf("[", index));
					int arrayCount = Integer.parseInt(attribute.substring(attribute.indexOf("[")+1, attribute.indexOf("]")));

					if(debug) System.out.println("name:" + rdhManagedType + " size: " + arrayCount);

					Vector<RdhProperty> vec = new Vector<RdhProperty>();
					// Hands each element to RdhProperty.readInstance and advances one event after
					// it, stopping once the current event is an end tag; the count from arrayType
					// does not limit the loop.
					while(parser.getEventType() != org.xmlpull.v1.XmlPullParser.END_TAG) {
						vec.addElement((RdhProperty)new RdhProperty().readInstance(parser, namespace, rdhManagedType, expected));
						parser.next();
					}
					instance.otherCapabilities = new RdhArrayOfProperty(vec.toArray(new RdhProperty[vec.size()]));
				}
			}
			
			// A masterOffset of 0 means no count was seen, so currentOffset is simply reset. With
			// a count of 3, the first two items leave currentOffset at 1 and 2. The third makes it
			// 3, so nextTag moves the parser from the item's end tag onto the enclosing element's
			// end tag, and both counters return to 0.
			if(masterOffset != 0){
				
				if( masterOffset == currentOffset ){
					if(debug) System.out.println("vector end. getName(): "+parser.getName());
					parser.nextTag();
					if(debug) System.out.println("after nextTag(). getName(): "+parser.getName());
					masterOffset = 0;
					currentOffset = 0;
				}
				
			}	else	{
				
				currentOffset = 0;
				
			}
			
			return instance;
			
		} 
		
		//initialize and return..
		masterOffset = 0;
		// Reached only when the current tag is not item; the counters are cleared so that a later
		// array starts fresh.
		currentOffset = 0;

		return null;
		
	}
}
