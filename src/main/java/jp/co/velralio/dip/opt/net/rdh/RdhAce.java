/*
 * Converts an access control entry between its Java fields and SOAP-encoded XML. readInstance
 * walks the children of an "item" element, keeping entryId, userSpace and the text of each
 * privilegeList child, and passing over the name and type tags. writeInstance emits the same
 * "item" shape: the kept values, empty name and type tags, and a privilegeList built from
 * DirectoryEntry.AcntAcl or DocAcl elements through toString and written by RdhArrayOfString. The
 * two static Class fields are filled on the first write and shared by all instances.
 */
package jp.co.velralio.dip.opt.net.rdh;

import java.io.IOException;
import java.util.Vector;

import jp.co.velralio.dip.devicemanagement.DirectoryEntry;
import jp.co.velralio.dip.ksoap2.serialization.PropertyInfo;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class RdhAce {

    private boolean debug = false;
    private String entryId = "";
    private String userSpace = "";
    private Vector privilegeList = null;

    /**
     * Cached lookup of DirectoryEntry.AcntAcl, set through loadClass the first time writeInstance
     * checks a privilege element and then reused by every instance.
     */
    static Class acntAclClass;
    static Class docAclClass;

    public RdhAce() {
    }

    public RdhAce( String entryId, String userSpace, Vector privilegeList ) {
        this.entryId = entryId;
        this.userSpace = userSpace;
        this.privilegeList = privilegeList;
    }

    public Object readInstance( XmlPullParser parser, String namespace, String name, PropertyInfo expected )
            throws IOException, XmlPullParserException {
        if ( debug ) System.out.println( "********** RdhAce readInstance in" );

        // Only an "item" start tag is parsed; for any other element the method returns null
        // without moving the parser.
        if ( parser.getName().equals( "item" ) ) {
            RdhAce ace = new RdhAce();
            // Each pass lands on one child start tag, and nextText then consumes that tag's text
            // and its end tag, so the loop stops at the closing item tag.
            while ( parser.nextTag() == XmlPullParser.START_TAG ) {
                if ( debug ) System.out.println( "--->" + parser.getName() );
                if ( debug ) System.out.println( "test " + parser.getName() );

                String tagName = parser.getName();
                if ( tagName.equals( "entryId" ) ) {
                    ace.entryId = parser.nextText();
                } else if ( tagName.equals( "name" ) ) {
                    // The value is read and dropped so that the parser moves past this tag; the
                    // returned entry keeps no name.
                    parser.nextText();
                } else if ( tagName.equals( "longName" ) ) {
                    parser.nextText();
                } else if ( tagName.equals( "shortName" ) ) {
                    parser.nextText();
                } else if ( tagName.equals( "entryType" ) ) {
                    parser.nextText();
                } else if ( tagName.equals( "domainName" ) ) {
                    parser.nextText();
                } else if ( tagName.equals( "userSpace" ) ) {
                    ace.userSpace = parser.nextText();
                } else if ( tagName.equals( "privilegeList" ) ) {
                    if ( debug ) System.out.println( "--->" + tagName );
                    String attribArrayType = parser.getAttributeValue( null, "arrayType" );
                    if ( debug ) System.out.println( ";;;;;;;;;;;;;;;" + attribArrayType );

                    Vector vector = new Vector();
                    // Every child of privilegeList is taken as plain text in document order,
                    // whatever its tag name; the loop ends at the privilegeList end tag.
                    while ( parser.nextTag() == XmlPullParser.START_TAG ) {
                        if ( debug ) System.out.println( "--->" + parser.getName() );
                        String buff = parser.nextText();
                        if ( debug ) System.out.println( ";;;;;;;;;;" + buff );
                        vector.addElement( buff );
                    }
                    // An empty privilegeList element still yields an empty Vector, not null.
                    ace.privilegeList = vector;
                }
            }

            return ace;
        }

        return null;
    }

    public void writeInstance( XmlSerializer writer, Object obj ) throws IOException {

        if ( debug ) System.out.println( "<<<<<<<<<<<<<<<writing ace tags>>>>>>>>>>>>>>>>" );

        String name = "";
        writer.startTag( name, "item" );

        writer.startTag( name, "entryId" );
        writer.text( ( (RdhAce)obj ).entryId );
        writer.endTag( name, "entryId" );

        // The four name and type tags are always sent empty.
        writer.startTag( name, "longName" );
        writer.text( "" );
        writer.endTag( name, "longName" );

        writer.startTag( name, "shortName" );
        writer.text( "" );
        writer.endTag( name, "shortName" );

        writer.startTag( name, "entryType" );
        writer.text( "" );
        writer.endTag( name, "entryType" );

        writer.startTag( name, "domainName" );
        writer.text( "" );
        writer.endTag( name, "domainName" );

        writer.startTag( name, "userSpace" );
        writer.text( ( (RdhAce)obj ).userSpace );
        writer.endTag( name, "userSpace" );

        writer.startTag( name, "privilegeList" );
        // privilegeList must be set before writing; a null Vector throws NullPointerException at
        // size().
        Vector v = ( (RdhAce)obj ).privilegeList;
        String[] privilegeArray = new String[ v.size() ];
        for ( int i = 0; i < v.size(); ++i ) {
            // The comparison is on the exact class, so a subclass of AcntAcl or DocAcl matches
            // neither branch.
            if ( v.elementAt( i ).getClass() == ( acntAclClass == null ? ( acntAclClass = loadClass( "jp.co.velralio.dip.devicemanagement.DirectoryEntry$AcntAcl" ) ) : acntAclClass ) ) {
                privilegeArray[i] = ( (DirectoryEntry.AcntAcl)v.elementAt( i ) ).toString();
            } else if ( v.elementAt( i ).getClass() == ( docAclClass == null ? ( docAclClass = loadClass( "jp.co.velralio.dip.devicemanagement.DirectoryEntry$DocAcl" ) ) : docAclClass ) ) {
                privilegeArray[i] = ( (DirectoryEntry.DocAcl)v.elementAt( i ) ).toString();
            }
        }

        // The privilegeList start tag has just been opened with no content, so RdhArrayOfString
        // can still add its arrayType attribute there before writing one item per string.
        RdhArrayOfString privilegeList = new RdhArrayOfString( privilegeArray );
        privilegeList.writeInstance( writer, privilegeList );
        writer.endTag( name, "privilegeList" );

        writer.endTag( name, "item" );
    }

    public String getEntryId() {
        return entryId ;
    }

    public String getUserSpace() {
        return userSpace ;
    }

    public Vector getPrivilegeList() {
        return privilegeList ;
    }

    public void setPrivilegeList( Vector privilegeList ) {
        this.privilegeList = privilegeList ;
    }

    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError, an unchecked Error, so the lookup can
     * sit inside an expression without a throws clause.
     */
    static Class loadClass( String name ) {
        try {
            return Class.forName( name );
        } catch ( ClassNotFoundException e ) {
          throw new NoClassDefFoundError( e.getMessage() );
        }
    }

}
