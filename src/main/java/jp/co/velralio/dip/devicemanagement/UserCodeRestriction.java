/*
 * Keeps, per device function (keys 1 to 8), the ON/OFF/AUTO user-code restriction fields read from
 * the device's "usageControl.applRestrict" objects, and translates them to and from the
 * RESTRICTION_* levels. The constructor reads the device once through makeRestrictionInfo, which
 * fills functionMap (field name to value), nameListMap (ordered field names) and levelMap (level
 * to field name). getRestriction, isRestrictionSupported and setRestriction then work only on
 * those maps. Changes from setRestriction reach the device only when updateUserCodeRestriction is
 * called afterwards. Functions the device did not report, or that matched no known field, stay out
 * of the maps: they read as RESTRICTION_NONE and support no restriction.
 */
package jp.co.velralio.dip.devicemanagement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.velralio.dip.opt.net.rdh.devicemanagement.RdhDmField;
import jp.co.velralio.dip.opt.net.rdh.devicemanagement.RdhDmFieldType;

/**
 * この UserCodeRestriction クラスは、ファンクションごとのユーザコード制限を管理します。
 */
public class UserCodeRestriction {

    // RESTRICTION
    public static final int RESTRICTION_ALL           = 1;  // 全制限
    /**
     * Levels 2 to 5 rise with color. levelMap uses a TreeMap keyed by these numbers, so the lowest
     * level present comes first and becomes the field behind RESTRICTION_ALL for copy and print.
     */
    public static final int RESTRICTION_MONOCHRO      = 2;  // モノクロ
    public static final int RESTRICTION_MONO_COLOR    = 3;  // 単色カラー
    public static final int RESTRICTION_TWIN_COLOR    = 4;  // 2色カラー
    public static final int RESTRICTION_FULL_COLOR    = 5;  // フルカラー
    /**
     * Only function 2 can take this level. It is stored by writing the value "AUTO" to every field
     * rather than by turning one field ON.
     */
    public static final int RESTRICTION_AUTO_REGISTER = 6;  // 自動登録設定
    /**
     * Also the fallback result of getRestriction when no field is ON or the function was never
     * read.
     */
    public static final int RESTRICTION_NONE          = 7;  // 制限なし

    /**
     * RESTRICTION 最大値。
     */
    private static final int RESTRICTION_MAX_NUMBER = 7;

    /**
     * コピー機能のユーザレベル名。
     * RESTRICTION_* と連携して使用。
     */
    private static final String [] copyNameList  = { "black", "mono", "twin", "full" };

    /**
     * 印刷機能のユーザレベル名。
     * RESTRICTION_* と連携して使用。
     */
    private static final String [] printNameList = { "black", "full" };

    /**
     * 文書サーバ機能のユーザレベル名。
     * RESTRICTION_* と連携して使用。
     */
    private static final String [] docServerNameList = { "usage" };

    /**
     * ファクス機能のユーザレベル名。
     * RESTRICTION_* と連携して使用。
     */
    private static final String [] faxNameList = { "usage" };

    /**
     * スキャナー機能のユーザレベル名。
     * RESTRICTION_* と連携して使用。
     */
    private static final String [] scanNameList = { "black" };

    /**
     * 拡張アプリケーション1機能のユーザレベル名。
     * RESTRICTION_* と連携して使用。
     */
    private static final String [] extApplication1NameList = { "usage" };

    /**
     * 拡張アプリケーション2機能のユーザレベル名。
     * RESTRICTION_* と連携して使用。
     */
    private static final String [] extApplication2NameList = { "usage" };

    /**
     * 拡張アプリケーション3機能のユーザレベル名。
     * RESTRICTION_* と連携して使用。
     */
    private static final String [] extApplication3NameList = { "usage" };
    
    
    /* クラス共通の保持値 */
    /**
     * ファンクションから、SDK端末のRDHオブジェクト名(objectId)への対応表。
     */
    private static Map objectIdMap = new HashMap();
    
    static {
        // getfunction searches this map in reverse to turn each reported object ID into a function
        // key, and updateUserCodeRestriction looks it up forward to address each write, so both
        // directions depend on these same pairs.
        objectIdMap.put( new Integer(1),
                        "110001001");
        objectIdMap.put( new Integer(2),
                        "110001002");
        objectIdMap.put( new Integer(3),
                        "110001005");
        objectIdMap.put( new Integer(4),
                        "110001004");
        objectIdMap.put( new Integer(5),
                        "110001003");
        objectIdMap.put( new Integer(6),
                        "110001006");
        objectIdMap.put( new Integer(7),
                        "110001007");
        objectIdMap.put( new Integer(8),
                        "110001008");
    }

    /**
     * デバイス管理サービスのスタブ。
     */
    private DeviceManagementServiceStub dss = null;
    /**
     * ファンクションごとの設定項目名と設定値の対応表。
     */
    private Map functionMap = new HashMap();

    /**
     * ファンクションから設定項目名リスト(RDHフィールド名)への対応表。
     */
    private Map nameListMap = new HashMap();
    
    /**
     * ファンクションから、制限(restriction)と設定項目名の対応表への対応表。
     */
    private Map levelMap = new HashMap();

    /**
     * dss must be assigned before makeRestrictionInfo runs, because that method calls getObjects
     * and getObjectFieldList on it; a DeviceManagementException from those calls aborts
     * construction.
     */
    protected UserCodeRestriction(DeviceManagementServiceStub dss) throws DeviceManagementException
    {
        this.dss = dss;
        makeRestrictionInfo();
    }
    
	/**
	 * 指定されたファンクションに設定されている制限を返します。
	 * @param function ファンクション
	 * @return 設定されている制限。値は以下のいずれか。
	 * <li>RESTRICTION_ALL - 全制限
	 * <li>RESTRICTION_NONE - 制限なし
	 * <li>RESTRICTION_FULL_COLOR - フルカラー
	 * <li>RESTRICTION_TWIN_COLOR - 2色カラー
	 * <li>RESTRICTION_MONO_COLOR - 単色カラー
	 * <li>RESTRICTION_MONOCHRO - モノクロ
	 * <li>RESTRICTION_AUTO_REGISTER - 自動登録設定
	 */
	public int getRestriction(int function) {
	    
        // Throws IllegalArgumentException for zero or negative functions. Larger unknown values
        // pass, find no map and give RESTRICTION_NONE.
        checkFunction( function);

        int ret = 0; // 制限が見つからない場合は0のまま。

        // Null when the device did not report this function or reported none of its field names;
        // the result is then RESTRICTION_NONE.
        Map restrictMap = (Map)functionMap.get( new Integer(function));

        if (restrictMap != null)
        {
            // 各ファンクションのユーザ権限毎の設定項目名リストを取得する。
            String [] nameList = (String [])nameListMap.get( new Integer(function));

            // nameList is non-null here because makeRestrictionInfo stores a function's name list
            // before its functionMap entry. Fields are checked in name-list order and the first
            // AUTO or ON wins: for copy with black=OFF, mono=ON, twin=ON, full=ON the loop stops
            // at "mono".
            for (int i = 0; i < nameList.length; i++)
            {
                String key = nameList[i];
                String val = (String)restrictMap.get( key);
                // Only function 2 interprets "AUTO"; on other functions that value is neither AUTO
                // nor ON and is passed over.
                if ( (function == 2) &&
                     (val != null) && (val.equals( "AUTO")) )
                {
                    ret = RESTRICTION_AUTO_REGISTER;
                    break;
                }             
                else if ( (val != null) && (val.equals( "ON")) )
                {
                    // For copy, "mono" gives RESTRICTION_MONO_COLOR, while the field stored under
                    // RESTRICTION_ALL (such as "black") gives RESTRICTION_ALL; functions other
                    // than 1 and 2 give RESTRICTION_ALL for any ON field.
                    ret = getUserLevel( function, key);
                    break;
                }
            }
        }
        
        if (ret == 0)
            return RESTRICTION_NONE;
        else
            return ret;
	}
	
	/**
	 * 指定されたファンクションに制限を設定します。<br>
	 * サポートされていない制限が指定された場合は何もしません。
	 * @param function ファンクション
	 * @param restriction 制限。値は以下のいずれか。
	 * <li>RESTRICTION_ALL - 全制限
	 * <li>RESTRICTION_NONE - 制限なし
	 * <li>RESTRICTION_FULL_COLOR - フルカラー
	 * <li>RESTRICTION_TWIN_COLOR - 2色カラー
	 * <li>RESTRICTION_MONO_COLOR - 単色カラー
	 * <li>RESTRICTION_MONOCHRO - モノクロ
	 * <li>RESTRICTION_AUTO_REGISTER - 自動登録設定
	 */
	public void setRestriction(int function, int restriction) {
	    // Unsupported pairs, including unreported functions, leave the maps untouched. When this
	    // passes, levelMap holds the function, which implies functionMap and nameListMap hold it
	    // too, so the lookups below are non-null.
	    if(isRestrictionSupported(function,restriction))
	    {
	        /* ONが設定される項目名を取得する */
	        String userLevelName = "";
	        // val is never reset inside the loop, so once it turns "ON" every later name in the
	        // list also gets "ON".
	        String val = "OFF";
	        String[] nameList = (String [])nameListMap.get( new Integer(function));
	        Map userRestrictionMap = (Map)functionMap.get( new Integer(function));

	        if((function == 2) && 
	                (restriction == RESTRICTION_AUTO_REGISTER))
	        {
	            // Every reported field is then written as "AUTO", because the level name for
	            // AUTO_REGISTER is "" and matches no field.
	            val = "AUTO";
	        }	        
            // Field name for this level, or "" for RESTRICTION_NONE and RESTRICTION_AUTO_REGISTER.
            // Copy with all four fields and RESTRICTION_TWIN_COLOR gives "twin": black and mono
            // become OFF, twin and full ON. RESTRICTION_ALL gives "black", turning all four ON;
            // RESTRICTION_NONE turns all OFF.
            userLevelName = (String)((Map)levelMap.get( new Integer(function))).get(new Integer(restriction));
	        
            for(int i = 0; i < nameList.length; i++)
            {
                // Only names the device reported are written, so makeFieldList never sends a field
                // the device lacks.
                if (userRestrictionMap.containsKey(nameList[i]))
                {
                    if((userLevelName != null) &&
                            userLevelName.equals(nameList[i]))
                    {
                        //ONに設定されるべき項目
                        if(val.equals("OFF"))
                        {
                            //自動登録が指定されていない場合
                            val="ON";
                        }
                    }
                    userRestrictionMap.put( nameList[i], val);
                }
            }
            // The change stays local until updateUserCodeRestriction sends it.
            functionMap.put(new Integer(function), userRestrictionMap);
	    }
	}
	
	/**
	 * ユーザー権限がサポートされているかどうか判定します。
	 * @param function 調べたいファンクション
	 * @param restriction 調べたい権限
	 * @return true:サポートされている、false:サポートされていない
	 */
	public boolean isRestrictionSupported(int function, int restriction)
	{
        checkFunction( function);
	    
	    // Supported levels are the keys putToLevelMap stored. For copy and print these are each
	    // level whose field the device reported, plus RESTRICTION_ALL and RESTRICTION_NONE (print
	    // also gets RESTRICTION_AUTO_REGISTER). For functions 3 to 8 they are only RESTRICTION_ALL
	    // and RESTRICTION_NONE.
	    Map userLevelMap = (Map)levelMap.get(new Integer(function));
	    if(userLevelMap != null)
	    {
	        return userLevelMap.containsKey(new Integer(restriction));
	    }
	    else
	    {
	        // A function missing from levelMap supports nothing, not even RESTRICTION_NONE.
	        return false;
	    }
	}

    /**
     * updateObjectFieldListForAccessControl で制限の設定を端末に反映します。
     * @throws DeviceManagementException 
     */
    protected void updateUserCodeRestriction() throws DeviceManagementException 
    {
        
        // One write per function in functionMap, carrying all of its fields, changed or not; the
        // order follows the HashMap and is unspecified.
        Iterator it = functionMap.entrySet().iterator();
        while( it.hasNext())
        {
            Map.Entry entry   = (Map.Entry)it.next();
            Integer   keyFunc = (Integer)entry.getKey();
            Map       valMap  = (Map)entry.getValue();
            
            // keyFunc came from getfunction, so it is always a key of objectIdMap.
            String objectId = (String)objectIdMap.get( keyFunc);
            List fieldList = makeFieldList(valMap);
           
            // fieldListが空(0サイズ)の場合、updateObjectFieldListForAccessControlを呼び出さない。
            if ( fieldList.size() == 0)
            	continue;

            // A DeviceManagementException here ends the loop, so functions after the failing one
            // are not written.
            dss.updateObjectFieldListForAccessControl("usageControl.applRestrict", objectId, fieldList);
        }
    }
    
    /**
     * マップからフィールドリストを作ります
     * @param valMap ユーザコード制限情報マップ
     * @return フィールドリスト
     */
    private List makeFieldList(Map valMap)
    {
        // A null map yields an empty list, which the caller skips.
        List fieldList = new ArrayList();
        if ( valMap != null)
        {
            RdhDmField field;
            
            Iterator mapIt = valMap.entrySet().iterator();
            while (mapIt.hasNext())
            {
                Map.Entry field_entry = (Map.Entry)mapIt.next();
                String entryName  = (String)field_entry.getKey();
                String entryValue = (String)field_entry.getValue();
                
                // 設定項目を作る
                field = new RdhDmField();
                field.setName( entryName);
                field.setValue( entryValue);
                // Every value is sent as an enum field, whether it reads ON, OFF or AUTO.
                field.setType( RdhDmFieldType.DM_FIELD_ENUM);
                
                fieldList.add( field);
            }
        }
        return fieldList;
    }

    /**
     * ファンクションの値が正しいか検査する
     * @param function　ファンクション
     * @throws IllegalArgumentException 0以下の値が指定された場合
     */
    private void checkFunction(int function)
    {
        // Only the lower bound is checked; values above the eight known functions pass.
        if( function<=0 )
        {
            throw new IllegalArgumentException("illegal function type is specified.");
        }
    }
    
    /**
     * システムの使用可能機能毎のユーザレベルを格納する。
     * 
     * @throws DeviceManagementException
     */
    private void makeRestrictionInfo()
    throws DeviceManagementException
    {
        // 1.全てのobjectIdを取得する。
        List                    objectIdList       = dss.getObjects( "usageControl.applRestrict").getReturnValue();

        // A null list leaves all maps empty, so every function reads as RESTRICTION_NONE and
        // unsupported.
        if (objectIdList != null)
        {
            Iterator it = objectIdList.iterator();
            while ( it.hasNext())
            {
                // RDHオブジェクト名の取得。
                String objectId = it.next().toString();

                // RDHオブジェクト名からファンクションを取得する。
                int function = getfunction( objectId);

                // RDHオブジェクト名から、フィールドリストの取得。
                List fieldList = dss.getObjectFieldList(objectId);

                // ファンクション、又は、RDHオブジェクト名に該当しなかった場合或いは、フィールドリストが取得できなかった場合、
                // マップに追加せずに次の処理へ遷る。
                if ( function == 0 || fieldList == null)
                    continue;

                // Must run before makeUserRestrictionMaps, which reads the name list stored here.
                makeNameListMap(function);

                makeUserRestrictionMaps( function, fieldList);
            }
        }
    }
    
    /**
     * RDHオブジェクト名からファンクションを取得する。
     * 
     * @param  objectId   ファンクションを取得したい、RDHオブジェクト。
     * @return ファンクション。該当しない場合は0。
     */
    private int getfunction( String objectId)
    {
        // Linear reverse lookup over the eight entries; an unknown ID returns 0, which
        // makeRestrictionInfo skips.
        Iterator it = objectIdMap.entrySet().iterator();
        while( it.hasNext())
        {
            Map.Entry entry      = (Map.Entry)it.next();
            Integer   keyFunc    = (Integer)entry.getKey();
            String    valObject = (String)entry.getValue();

            if( objectId.equals( valObject))
                return( keyFunc.intValue());
        }
        return( 0);
    }
    
    /**
     * 各ファンクションの項目名リストを作る。
     * 
     * @param function
     */
    private void makeNameListMap(int function)
    {
        // Cases 1 to 8 match the keys of objectIdMap; 0 never arrives here because
        // makeRestrictionInfo skips it first.
        switch ( function)
        {
            case 1 :
                nameListMap.put( new Integer( function), copyNameList);
                break;

            case 2 :
                nameListMap.put( new Integer( function), printNameList);
                break;
                
            case 3 :
                nameListMap.put( new Integer( function), docServerNameList);
                break;
                
            case 4 :
                nameListMap.put( new Integer( function), faxNameList);
                break;
                
            case 5 :
                nameListMap.put( new Integer( function), scanNameList);
                break;
                
            case 6 :
                nameListMap.put( new Integer( function), extApplication1NameList);
                break;
                
            case 7 :
                nameListMap.put( new Integer( function), extApplication2NameList);
                break;

            case 8 :
                nameListMap.put( new Integer( function), extApplication3NameList);
                break;
                
            default :
                break;
        }
    }
    
    /**
     * 端末がサポートするユーザ権限判定用のマップを作る
     * @param function サポートするユーザレベルを知りたいファンクション
     * @param fieldList　上記ファンクションのユーザレベルを判定するためのフィールドリスト
     */
    private void makeUserRestrictionMaps(int function, List fieldList)
    {
        String entryName;
        String entryValue;
        // ファンクションから、項目名リストの取得。
        String  nameList [] = (String [])nameListMap.get( new Integer( function));

        Map restrictMap = new HashMap();
        
        // ユーザレベルから設定項目名への対応表(レベル順)。
        Map tempUserLevelMap = new TreeMap();   
        // The outer loop follows name-list order. For each name the first field with that name is
        // taken and the inner loop breaks, so a repeated field name keeps its first value; fields
        // not in the list are ignored.
        for(int i = 0; i < nameList.length; i++)
        {
            for (Iterator aField = fieldList.iterator(); aField.hasNext();)
            {
                RdhDmField field = (RdhDmField) aField.next();
                entryName = field.getName();
                entryValue = field.getValue();
                //設定値の取得
                if (entryName.equals(nameList[i]))
                {
                	restrictMap.put(entryName, entryValue);
                    int keyUser = makeUserLevel(function, entryName);
                    // A name with level 0 is still kept in restrictMap but can never be chosen
                    // through a level.
                    if (keyUser != 0)
                        tempUserLevelMap.put(new Integer(keyUser), entryName);
                    break;
                }
            }
        }
        
        // An empty map is not stored, so a function with no matching fields stays out of
        // functionMap.
        if ( restrictMap.size() != 0)
        {
            functionMap.put( new Integer( function), restrictMap);
        }

        // Called even when nothing matched; putToLevelMap then stores nothing.
        putToLevelMap(function, tempUserLevelMap);

    }
    
    /**
     * レベルに対応する設定項目を追加する
     * @param function
     * @param tempUserLevelMap
     */
    private void putToLevelMap(int function, Map tempUserLevelMap)
    {
    	if( tempUserLevelMap.size() != 0 )
        {
            if( function == 1 || function == 2)
            {
            	// The first TreeMap entry has the lowest level key. Copy with all four fields,
            	// {2:black, 3:mono, 4:twin, 5:full}, gains 1:black; without a "black" field, 1
            	// would map to "mono".
            	Map.Entry halfColEntry = (Map.Entry)(tempUserLevelMap.entrySet().iterator().next());
            	String halfCol = (String)halfColEntry.getValue();
                tempUserLevelMap.put(new Integer(RESTRICTION_ALL),halfCol);
            }
            // Print gets an AUTO_REGISTER key whose name "" matches no field, so setRestriction
            // writes "AUTO" to every field instead.
            if( function == 2)
            {
                // ファンクション2は自動登録の値を持つ
            	tempUserLevelMap.put(new Integer(RESTRICTION_AUTO_REGISTER),"");
            }
            
            // "" matches no field, so setRestriction with RESTRICTION_NONE writes OFF to every
            // field.
            tempUserLevelMap.put(new Integer(RESTRICTION_NONE),"");

            // Stored only when at least one level exists; isRestrictionSupported and getUserLevel
            // rely on this entry.
            levelMap.put(new Integer(function), tempUserLevelMap);
        }
    }
    
    /**
     * Mapに格納されている値を、RESTRICTION_*のキーに
     * 変換する。
     * 
     * @param function
     * @param val
     * @return
     */
    private int makeUserLevel(int function, String val)
    {
        int ret = 0;

        switch ( function)
        {
            case 1 :
                ret = makeCopyLevel(val);
                break;

            case 2 :
                ret = makePrintLevel(val);
                break;
                
            // Functions 3 to 8 map any matched field to RESTRICTION_ALL.
            default :
                ret = RESTRICTION_ALL;
                break;
        }

        return ret;
    }

    private int makeCopyLevel(String cpTgname)
    {
    	int ret = 0;
        // Unknown names return 0.
        if( cpTgname.equals( "black") )
            ret = RESTRICTION_MONOCHRO;
        else if( cpTgname.equals( "mono") )
            ret = RESTRICTION_MONO_COLOR;
        else if( cpTgname.equals( "twin") )
            ret = RESTRICTION_TWIN_COLOR;
        else if( cpTgname.equals( "full") )
            ret = RESTRICTION_FULL_COLOR;
        return ret;
    }

    private int makePrintLevel(String prTgname)
    {
    	int ret = 0;
        if( prTgname.equals( "black") )
            ret = RESTRICTION_MONOCHRO;
        else if( prTgname.equals( "full") )
            ret = RESTRICTION_FULL_COLOR;
        return ret;
    }
    
    private int getUserLevel( int function, String key)
    {
        // Functions other than copy and print report RESTRICTION_ALL for any ON field.
        if ( !(function == 1)  &&
             !(function == 2) )
            return RESTRICTION_ALL;
        else
        {
            // Present because getRestriction only reaches here when functionMap holds the
            // function, and for copy and print every matched name has a nonzero level, so
            // putToLevelMap stored a tree with a RESTRICTION_ALL entry.
            Map levelTree = (Map)levelMap.get( new Integer( function));
            String defName = (String)levelTree.get(new Integer(RESTRICTION_ALL));
            // For copy with all four fields defName is "black", so black ON gives RESTRICTION_ALL,
            // not RESTRICTION_MONOCHRO; twin ON falls through to makeCopyLevel and gives
            // RESTRICTION_TWIN_COLOR.
            if (defName.equals( key) )
            {
                //全制限の項目名だった場合はAll制限を返す
                return RESTRICTION_ALL;
            }
            else
            {
                if (function == 1)
                    return makeCopyLevel( key);
                else
                    return makePrintLevel( key);
            }
            
        }
    }
    
}

/* [EOF] */
