/*
 * Reads and sets the device clock through the device management object "system.localtime",
 * instance "system.localtime:1". The "time" field is exchanged as text in the DATE_FORMAT pattern
 * and converted to and from Calendar. isSupported and getInstance first check the object against
 * the caller's capability list, while update writes the field directly without that check. The
 * logger is built once at class initialisation, using classForName and caching the result in
 * localTimeClass.
 */
package jp.co.velralio.dip.devicemanagement;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import jp.co.velralio.dip.logging.LogHelper;
import jp.co.velralio.dip.opt.net.rdh.devicemanagement.RdhDmField;
import jp.co.velralio.dip.opt.net.rdh.devicemanagement.RdhDmFieldType;

/**
 * 装置の日付・時刻の操作に関する機能を実現するクラス
 */
class LocalTime {
	
	/**
	 * Second precision with no zone offset. Parsing and formatting therefore use the JVM default
	 * time zone, and milliseconds are lost on both read and write.
	 */
	private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
	/**
	 * localTimeClass is declared later without an initializer, so it is still null when this
	 * initializer runs, and the assignment made here is kept.
	 */
	private static final LogHelper LOG = new LogHelper(LocalTime.localTimeClass == null 
		? LocalTime.localTimeClass = classForName("jp.co.velralio.dip.devicemanagement.LocalTime")
		: LocalTime.localTimeClass);
	
	static boolean isSupported(DeviceManagementServiceStub stub, String[] capabilityList)
		throws DeviceManagementException {
		DeviceManagementObject dmObj = new DeviceManagementObject(stub, "system.localtime", "system.localtime:1");
		return dmObj.isObjectSupported(capabilityList);
	}
	
	static Calendar getInstance(DeviceManagementServiceStub stub, String[] capabilityList) 
		throws DeviceManagementException {
		
		// A fresh DeviceManagementObject is built on every call; no support result or field value
		// is cached between calls.
		DeviceManagementObject dmObj = new DeviceManagementObject(stub, "system.localtime", "system.localtime:1");
		
		if (!dmObj.isObjectSupported(capabilityList)) {
			throw new UnsupportedOperationException("local time function is not supported.");
		}
		String s = dmObj.getFieldValue("time");
		
		Calendar calendar = Calendar.getInstance();
		try {
			// A new SimpleDateFormat is made per call rather than shared. parse(String) reads from
			// the start of the text and can ignore trailing characters, so only an unparseable
			// beginning raises ParseException.
			calendar.setTime(new SimpleDateFormat(DATE_FORMAT).parse(s));
		} catch (ParseException e) {
			// The failing text is logged, then rethrown unchecked, so callers see RuntimeException
			// rather than DeviceManagementException.
			LOG.error("getInstance", e.getMessage()+s);
			throw new RuntimeException("ParseException is occurred because"
								+ " the beginning of the specified string" + s + "cannot be parsed.");
		}
		return calendar;
	}
	
	static void update(Calendar target, DeviceManagementServiceStub stub)
		throws DeviceManagementException {
		
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
		
		List fields = new ArrayList();
		// Only the "time" field is sent, typed as DM_FIELD_DATE_TIME, and the value is target's
		// instant rendered in the default zone.
		fields.add(new RdhDmField("time", sdf.format(target.getTime()), RdhDmFieldType.DM_FIELD_DATE_TIME));
		
		// If updateObjectFieldList throws, the wsReturn log line is skipped.
		LOG.wsCall("update", "updateObjectFieldList");
		stub.updateObjectFieldList("system.localtime", "system.localtime:1", fields);
		LOG.wsReturn("update", "updateObjectFieldList");
	}

	static Class localTimeClass;
	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, so a failure during
	 * static initialisation surfaces as an Error.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
