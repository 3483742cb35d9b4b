/*
 * Holds one relation between a parent object and a child object, named by a relation class string,
 * and writes it as an "item" element with three text children. readInstance is a stub that returns
 * null, so relations only go out to XML; RdhArrayOfObjectRelation calls writeInstance for each
 * element.
 */
package jp.co.velralio.dip.opt.net.rdh;

import java.io.IOException;

import jp.co.velralio.dip.ksoap2.serialization.PropertyInfo;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class RdhObjectRelation {

    private boolean debug = false;
    private String objectRelationClass = "";
    private String parentObjectId = "";
    private String childObjectId = "";

    /**
     * Package-private empty constructor; all three fields then stay empty strings.
     */
    RdhObjectRelation() {
    }

    public RdhObjectRelation( String relationClass, String parentObjectId, String childObjectId ) {
        this.objectRelationClass = relationClass;
        this.parentObjectId = parentObjectId;
        this.childObjectId = childObjectId;
    }

    public Object readInstance( XmlPullParser parser, String namespace, String name, PropertyInfo expected )
            throws IOException, XmlPullParserException {
        if ( debug ) System.out.println( "RdhObjectRelation.readInstance()" );
        return null;
    }

    /**
     * obj must be an RdhObjectRelation, or the cast throws ClassCastException; the fields of obj,
     * not of this instance, are the ones written.
     */
    public void writeInstance( XmlSerializer writer, Object obj ) throws IOException {

        if ( debug ) System.out.println( "<<<<<<<<<<<<<<<writing objectRelation tags>>>>>>>>>>>>>>>>" );

        String name = "";
        // The item wrapper is opened here, so array writers must not add their own; the children
        // follow in the fixed order class, parent, child.
        writer.startTag( name, "item" );

        writer.startTag( name, "objectRelationClass" );
        writer.text( ( (RdhObjectRelation)obj ).objectRelationClass );
        writer.endTag( name, "objectRelationClass" );

        writer.startTag( name, "parentObjectId" );
        writer.text( ( (RdhObjectRelation)obj ).parentObjectId );
        writer.endTag( name, "parentObjectId" );

        writer.startTag( name, "childObjectId" );
        writer.text( ( (RdhObjectRelation)obj ).childObjectId );
        writer.endTag( name, "childObjectId" );
        writer.endTag( name, "item" );
    }

    public String getObjectRelationClass() {
        return objectRelationClass;
    }

    public String getParentObjectId() {
        return parentObjectId;
    }

    public String getChildObjectId() {
        return childObjectId;
    }

}
