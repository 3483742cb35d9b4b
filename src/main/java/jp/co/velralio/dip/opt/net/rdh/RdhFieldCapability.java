/*
 * Reads field capability entries from an XML array, one "item" element per call, keeping only each
 * entry's name child and skipping every other child. The instance that receives the calls keeps a
 * count parsed from the item's arrayType attribute and a running count of items read, while each
 * returned object is fresh and carries only the name. When the running count reaches the parsed
 * count, one extra end tag is consumed and both counters reset, so the next array starts from
 * zero. writeInstance writes nothing.
 */
package jp.co.velralio.dip.opt.net.rdh;

import java.io.IOException;

import jp.co.velralio.dip.ksoap2.serialization.PropertyInfo;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class RdhFieldCapability {

    private boolean debug = false;
    private String name = "";
    /**
     * Array length parsed from the last readable arrayType attribute; 0 means none has been parsed
     * since the last reset.
     */
    private int masterOffset = 0;
    /**
     * Number of items read since the last reset, compared with masterOffset after each one.
     */
    private int currentOffset = 0;

    public Object readInstance( XmlPullParser parser, String namespace, String name, PropertyInfo expected)
            throws IOException, XmlPullParserException {
        String tgName = parser.getName();

        if ( debug ) System.out.println( "********** RdhFieldCapability readInstance in" );

        if( tgName.equals( "item" ) ) {
            {   // arrayTypeを取得
                String arrayType = "";
                try {
                    // Reading index 0 on a tag with no attributes throws, and the catch below
                    // absorbs it, leaving masterOffset as it was.
                    arrayType = parser.getAttributeValue( 0 );
                    if (debug) System.out.println("********** attribute: [" + arrayType + "]");

                    // ルートベクタ数を取得
                    String offset = "";
                    boolean isoffset = false;
                    // Scans from right to left and keeps the characters between the last "]" and
                    // the "[" before it, so "x[2][3]" gives "3".
                    for (int i = arrayType.length(); i >= 1; i--) {
                        if ("]".equals(arrayType.substring(i - 1, i))) {
                            isoffset = true;
                            continue;
                        }
                        if ("[".equals(arrayType.substring(i - 1, i))) {
                            break;
                        }
                        if (isoffset) offset = arrayType.substring(i - 1, i) + offset;
                    }
                    if (debug) System.out.println("********** offset: " + offset);

                    // An empty or non-numeric offset makes parseInt throw, and masterOffset keeps
                    // its earlier value.
                    masterOffset = Integer.parseInt( offset );
                } catch (Exception e) {
                    if (debug) System.out.println(e.getClass() + " " + e.getMessage());
                }
            }

            ++currentOffset;

            RdhFieldCapability ret = new RdhFieldCapability();
            while( parser.nextTag() == XmlPullParser.START_TAG ) {
                if ( debug ) System.out.println( "test " + parser.getName() );
                tgName = parser.getName();
                if( tgName.equals( "name" ) ) {
                    ret.name = parser.nextText();
                    if ( debug ) System.out.println( "********** name: " + ret.name );
                } else {
                    if ( debug ) System.out.println( "********** tagName: " + tgName );
                    parser.nextText();
                }
            }

            // With a parsed count, the counter runs until it equals that count; for "x[2]" the
            // second item triggers the extra nextTag and the reset. Without a count, currentOffset
            // goes back to 0 on every call.
            if ( masterOffset != 0 ) {
                // ベクタ終位置か？
                if (masterOffset == currentOffset) {
                    if (debug) System.out.println("vector end. getName(): " + parser.getName());
                    parser.nextTag();   //</item>
                    if (debug) System.out.println("after nextTag(). getName(): " + parser.getName());
                    masterOffset = currentOffset = 0;
                }
            } else currentOffset = 0;

            return ret;
        }
        masterOffset = currentOffset = 0;
        return null;
    }

    public void writeInstance( XmlSerializer writer, Object obj ) throws IOException {
    }

    public String getName() {
        return name;
    }

}
