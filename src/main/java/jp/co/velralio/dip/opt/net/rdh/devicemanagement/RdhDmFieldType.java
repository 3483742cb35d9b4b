/*
 * Maps the integer field-type codes to their constant names and back, through typeList, whose
 * index equals each constant's value; RdhDmFieldCapability uses it when writing and reading the
 * type element.
 */
package jp.co.velralio.dip.opt.net.rdh.devicemanagement;

/**
 * <p>Description: Fieldタイプ群</p>
 */
public class RdhDmFieldType {

	/**
	 * 不明なデータ型を表す定数
	 */
	public final static int DM_FIELD_UNKNOWN = 0;

	/**
	 * 文字列型を表す定数
	 */
	public final static int DM_FIELD_STRING = 1;

	/**
	 * 整数型を表す定数
	 */
	public final static int DM_FIELD_INT = 2;

	/**
	 * 符号なし整数型を表す定数
	 */
	public final static int DM_FIELD_UNSIGNED_INT = 3;

	/**
	 * 論理型を表す定数
	 */
	public final static int DM_FIELD_BOOLEAN = 4;

	/**
	 * 列挙型を表す定数
	 */
	public final static int DM_FIELD_ENUM = 5;

	/**
	 * 日時を表す定数
	 */
	public final static int DM_FIELD_DATE_TIME = 6;

	/**
	 * 電話番号を表す定数
	 */
	public final static int DM_FIELD_DIAL_NUMBER = 7;

	/**
	 * 16進数表記を表す定数
	 */
	public final static int DM_FIELD_HEXADECIMAL = 8;

	/**
	 * Base64データ
	 */
	public final static int DM_FIELD_BASE64BINARY = 9;

	/**
	 * パスワード
	 */
	public final static int DM_FIELD_PASSWORD = 10;
	
	/**
	 * IPアドレスを表す定数
	 */
	public final static int DM_FIELD_IPADDRESS = 11;

	/**
	 * Fieldタイプを表す文字列群
	 */
	private static final String[] typeList = {
	    "DM_FIELD_UNKNOWN",
		"DM_FIELD_STRING",
		"DM_FIELD_INT",
		"DM_FIELD_UNSIGNED_INT",
		"DM_FIELD_BOOLEAN",
		"DM_FIELD_ENUM",
		"DM_FIELD_DATE_TIME",
		"DM_FIELD_DIAL_NUMBER",
		"DM_FIELD_HEXADECIMAL",
		"DM_FIELD_BASE64BINARY",
		"DM_FIELD_PASSWORD",
	    "DM_FIELD_IPADDRESS"

	} ;

	/**
	 * int値をFieldタイプを表す文字列に変換する。
	 * @param val int値
	 * @return 定数の文字列表現
	 */
	public static String toString(int val) {
		// Codes outside 0 to 11 fall back to the name at index 0: toString(6) gives
		// DM_FIELD_DATE_TIME, while toString(12) gives DM_FIELD_UNKNOWN.
		if(val >= 0 && val < typeList.length) {
			return typeList[val];
		}
		return typeList[0];
	}

	/**
	 * Fieldタイプを表す文字列をint値に変換する。
	 * @param str 定数の文字列表現
	 * @return int値
	 */
	public static int toInt(String str) {
		// A linear, case-sensitive search: toInt("DM_FIELD_INT") returns 2, an unmatched string
		// returns 0, and a null argument throws NullPointerException.
		for(int i = 0; i < typeList.length; i++) {
			if(str.equals(typeList[i])) {
				return i;
			}
		}
		return 0;
	}

}
