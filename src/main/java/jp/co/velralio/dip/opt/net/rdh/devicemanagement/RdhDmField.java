/*
 * Reads and writes one name/value/type item of a SOAP property container. readInstance builds a
 * field from an item element's children. Two static counters, shared by every instance, count
 * items against the size read from the array attribute, so the enclosing end tag is consumed after
 * the last item. writeInstance emits the same item/name/value/type structure, converting the type
 * through RdhDmFieldType.
 */
package jp.co.velralio.dip.opt.net.rdh.devicemanagement;

import java.io.IOException;

import jp.co.velralio.dip.ksoap2.serialization.PropertyInfo;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * クラス名：RdhDmField<br>
 * 機能概要：プロパティコンテナに使用するfield<br>
 */
public class RdhDmField {
    /** field要素：name */
    private String name = "";

    /** field要素：value */
    private String value = "";

    /** デバッグ用フラグ */
    private boolean debug = false;

    /**
     * Static, so the count carries across successive readInstance calls for one array:
     * masterOffset holds the declared item count and currentOffset the items read so far.
     */
    private static int masterOffset = 0;
    private static int currentOffset = 0;

    public int type = 0;

    public RdhDmField() {
		
	}

    /**
     * コンストラクタ
     *
     * @param name  名前
     * @param value 値
     * @param type  タイプ
     */
	public RdhDmField(String name, String value, int type) {
		this.name = name;
		this.value = value;
		this.type = type;
	}

	public Object readInstance(XmlPullParser parser, String namespace, String name,
			PropertyInfo expected)
	throws IOException, XmlPullParserException {
		// デバッグ
		if(debug) System.out.println("********** RdhDmField readInstance in");

		// オフセットを取得する
		if (parser.getName().equals("item")) {
			try{
				String mAttribute  =  "";

				String offset = "";
				mAttribute = parser.getAttributeValue(0);
				// デバッグ
				if(debug) System.out.println("********** attribute: [" + mAttribute + "]");

				int length = mAttribute.length();
				String ch;

				// 末尾から走査し、"]" と "[" の間の数字を取り出す
				boolean inBracket = false;
				// Walking backwards, characters are prepended once "]" is seen and collection
				// stops at "[", so "dm:field[12]" yields "12".
				for(int i=length; i>=1; i--){
					ch = mAttribute.substring(i-1, i);
					if("]".equals(ch)){
						inBracket = true;
					} else if("[".equals(ch)){
						break;
					} else if(inBracket) {
						offset = ch + offset;
					}
				}

				if(debug) System.out.println("********** offset: " + offset);

				// If no bracketed number was found, parseInt throws, the catch only logs, and
				// masterOffset keeps its previous value.
				masterOffset = Integer.parseInt(offset);

			}catch(Exception e){
				if(debug) System.out.println(e.getClass() + " " + e.getMessage());
			}

			currentOffset++;

			RdhDmField instance = new RdhDmField();
			// 2 is XmlPullParser.START_TAG, so the loop reads child elements until nextTag reaches
			// the item's end tag.
			while(parser.nextTag()==2) {
				if(debug) System.out.println("test " + parser.getName());
				String idx = parser.getName();

				if (idx.equals("name")) {
					instance.name = parser.nextText();
					if(debug) System.out.println("********** name: " + instance.name);
				} else if (idx.equals("value")) {
					instance.value = parser.nextText();
					if(debug) System.out.println("********** value : " + instance.value + "... currentOffset: " + currentOffset + " ... masterOffset: " + masterOffset );
				} else if (idx.equals("type")) {
					instance.type = RdhDmFieldType.toInt(parser.nextText());
					if(debug) System.out.println("********** type: " + instance.type );
				}
			}

			// With a declared count of 2, the second item brings currentOffset to 2, so the extra
			// nextTag moves past the array's closing tag and both counters reset for the next
			// array; with no known count the counter resets after each item.
			if( masterOffset != 0 ) {
				if ( masterOffset == currentOffset ) {
					if(debug) System.out.println("vector end. getName(): " + parser.getName() );
					parser.nextTag();
					if(debug) System.out.println("after nextTag(). getName(): " + parser.getName() );
					masterOffset = 0;
					currentOffset = 0;
				}
			}else{
				currentOffset = 0;
			}

			// パースした情報を返却
			return instance;
		}

		// An element not named item yields null and clears any count in progress.
		masterOffset = 0;
		currentOffset = 0;
		return null;

	}

	public void writeInstance(XmlSerializer writer, Object obj)
			throws IOException {
        String nameSpace = "";
        writer.startTag(nameSpace, "item");
        writer.startTag(nameSpace, "name");
        writer.text(((RdhDmField) obj).name);
        writer.endTag(nameSpace, "name");
        writer.startTag(nameSpace, "value");
        writer.text(((RdhDmField) obj).value);
        writer.endTag(nameSpace, "value");
        writer.startTag(nameSpace, "type");
        writer.text(RdhDmFieldType.toString(((RdhDmField) obj).type));
        writer.endTag(nameSpace, "type");
        writer.endTag(nameSpace, "item");
	}
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
}
