package jp.co.velralio.dip.devicemanagement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.velralio.dip.logging.LogHelper;

/**
 * Details of daylight saving time settings Object.
 * 
 * 
 */
public class TimeZoneSetting {

	/**
	 * Signed whole hours of the standard offset; the sign of the whole offset is carried here
	 * only.
	 */
	private final int rawOffsetHour;
	/**
	 * Minutes of the standard offset, kept non-negative; update() takes its sign from
	 * rawOffsetHour.
	 */
	private final int rawOffsetMinute;
	private final boolean isDaylightSavingTime;
	private final int dstStartMonth;
	private final int dstStartDayOfWeekInMonth;
	private final int dstStartDayOfWeek;
	private final int dstStartTime;
	private final int dstEndMonth;
	private final int dstEndDayOfWeekInMonth;
	private final int dstEndDayOfWeek;
	private final int dstEndTime;
	private final int dstOffsetHour;
	private final int dstOffsetMinute;
	
	/**
	 * Minutes per hour; the device reports offsets and times of day in minutes.
	 */
	private static final int MINUTES_PER_HOUR = 60;
	/**
	 * Step that DST offset minutes are rounded down to, toward zero, so 45 becomes 40.
	 */
	private static final int DST_MINUTE_STEP = 10;
	/**
	 * Device day-of-month key to week-in-month number: the 1st, 8th, 15th and 22nd give weeks 1-4,
	 * and -6 gives 5. Keys and values must each stay distinct for the reverse map to be
	 * one-to-one.
	 */
	private static Map baseDayToDayOfWeekInMonth = new HashMap();	
	private static Map dayOfWeekInMonthToBaseDay;
	private static final LogHelper LOG;
	
	static {
		baseDayToDayOfWeekInMonth.put(new Integer(1), new Integer(1));
		baseDayToDayOfWeekInMonth.put(new Integer(8), new Integer(2));
		baseDayToDayOfWeekInMonth.put(new Integer(15), new Integer(3));
		baseDayToDayOfWeekInMonth.put(new Integer(22), new Integer(4));
		baseDayToDayOfWeekInMonth.put(new Integer(-6), new Integer(5));
		
		// Used by update() to turn a week number back into the device key; built after the puts
		// above, so it holds all five entries.
		dayOfWeekInMonthToBaseDay = GWUtil.reverseMap(baseDayToDayOfWeekInMonth);
		LOG = new LogHelper(TimeZoneSetting.class);
	}
	
	/**
	 * The constructor of the whole parameter.
	 * 
	 * @param rawOffsetHour
	 *            relative value of GMT time
	 * @param rawOffsetMinute
	 *            the minutes part of the time previously mentioned
	 * @param dstStartMonth
	 *            daylight saving time starting month
	 * @param dstStartDayOfWeekInMonth
	 *            the redundancy day above daylight saving time
	 * @param dstStartDayOfWeek
	 *            daylight saving time starting day
	 * @param dstStartTime
	 *            daylight saving time starting time
	 * @param dstEndMonth
	 *            daylight saving time ending month
	 * @param dstEndDayOfWeekInMonth
	 *            the redundancy day above daylight saving time ending
	 * @param dstEndDayOfWeek
	 *            daylight saving time ending day
	 * @param dstEndTime
	 *            daylight saving time ending time
	 * @param dstOffsetHour
	 *            daylight saving time deviation amount
	 * @param dstOffsetMinute
	 *            daylight saving time of the deviation amount minutes part
	 */
	public TimeZoneSetting(int rawOffsetHour, int rawOffsetMinute,
			int dstStartMonth, int dstStartDayOfWeekInMonth,
			int dstStartDayOfWeek, int dstStartTime, int dstEndMonth,
			int dstEndDayOfWeekInMonth, int dstEndDayOfWeek, int dstEndTime,
			int dstOffsetHour, int dstOffsetMinute) {
		
		// This constructor always turns DST on.
		this.isDaylightSavingTime = true;
		this.rawOffsetHour = rawOffsetHour;
		this.rawOffsetMinute = rawOffsetMinute;
		this.dstStartMonth = dstStartMonth;
		this.dstStartDayOfWeekInMonth = dstStartDayOfWeekInMonth;
		this.dstStartDayOfWeek = dstStartDayOfWeek;
		this.dstStartTime = dstStartTime;
		this.dstEndMonth = dstEndMonth;
		this.dstEndDayOfWeekInMonth = dstEndDayOfWeekInMonth;
		this.dstEndDayOfWeek = dstEndDayOfWeek;
		this.dstEndTime = dstEndTime;
		this.dstOffsetHour = dstOffsetHour;
		this.dstOffsetMinute = dstOffsetMinute;		
	}
	
	/**
	 * Time zone (no daylight time) creation of the constructor.
	 * 
	 * @param rawOffsetHour
	 *            relative value of GMT time
	 * @param rawOffsetMinute
	 *            the minutes part of the time previously mentioned
	 */
	public TimeZoneSetting(int rawOffsetHour, int rawOffsetMinute) {

		this.isDaylightSavingTime = false;
		this.rawOffsetHour = rawOffsetHour;
		this.rawOffsetMinute = rawOffsetMinute;
		this.dstStartMonth = 0;
		// Week 1 and day 1 are in the lookup maps, so update() on a no-DST setting does not throw.
		this.dstStartDayOfWeekInMonth = 1;
		this.dstStartDayOfWeek = 1;
		this.dstStartTime = 0;
		this.dstEndMonth = 0;
		this.dstEndDayOfWeekInMonth = 1;
		this.dstEndDayOfWeek = 1;
		this.dstEndTime = 0;
		this.dstOffsetHour = 0;
		this.dstOffsetMinute = 0;
	}

	/**
	 * Constructor for creating Daylight Saving time setting object.
	 * 
	 * @param isDaylightSavingTime
	 *            daylight saving time setting to ON(true)/OFF(false)
	 * @param rawOffsetHour
	 *            relative value of GMT time
	 * @param rawOffsetMinute
	 *            the minutes part of the time previously mentioned
	 * @param dstStartMonth
	 *            daylight saving time starting month
	 * @param dstStartDayOfWeekInMonth
	 *            the redundancy day above daylight saving time
	 * @param dstStartDayOfWeek
	 *            daylight saving time starting day
	 * @param dstStartTime
	 *            daylight saving time starting time
	 * @param dstEndMonth
	 *            daylight saving time ending month
	 * @param dstEndDayOfWeekInMonth
	 *            the redundancy day above daylight saving time ending
	 * @param dstEndDayOfWeek
	 *            daylight saving time ending day
	 * @param dstEndTime
	 *            daylight saving time ending time
	 * @param dstOffsetHour
	 *            daylight saving time deviation amount
	 * @param dstOffsetMinute
	 *            daylight saving time of the deviation amount minutes part
	 */
	private TimeZoneSetting(boolean isDaylightSavingTime, int rawOffsetHour,
			int rawOffsetMinute, int dstStartMonth, int dstStartDayOfWeekInMonth,
			int dstStartDayOfWeek, int dstStartTime, int dstEndMonth,
			int dstEndDayOfWeekInMonth, int dstEndDayOfWeek, int dstEndTime,
			int dstOffsetHour, int dstOffsetMinute) {

		// Used by getInstance() so the device's DST flag is kept as read.
		this.isDaylightSavingTime = isDaylightSavingTime;
		this.rawOffsetHour = rawOffsetHour;
		this.rawOffsetMinute = rawOffsetMinute;
		this.dstStartMonth = dstStartMonth;
		this.dstStartDayOfWeekInMonth = dstStartDayOfWeekInMonth;
		this.dstStartDayOfWeek = dstStartDayOfWeek;
		this.dstStartTime = dstStartTime;
		this.dstEndMonth = dstEndMonth;
		this.dstEndDayOfWeekInMonth = dstEndDayOfWeekInMonth;
		this.dstEndDayOfWeek = dstEndDayOfWeek;
		this.dstEndTime = dstEndTime;
		this.dstOffsetHour = dstOffsetHour;
		this.dstOffsetMinute = dstOffsetMinute;
	}
	
	/**
	 * Obtained relative value of GMT time
	 * 
	 * @return relative value of time
	 */
	public int getRawOffsetHour() {

		return this.rawOffsetHour;
	}
	
	/**
	 * Obtained the minutes part of the relative value of GMT time
	 * 
	 * @return the minutes part of the time previously mentioned.
	 */
	public int getRawOffsetMinute() {

		return this.rawOffsetMinute;
	}
	
	/**
	 * Send back daylight saving time settings
	 * 
	 * @return boolean ON(true)/OFF(false)
	 */
	public boolean isDaylightSavingTime() {

		return this.isDaylightSavingTime;
	}

	/**
	 * Obtained daylight saving time starting month
	 * 
	 * @return daylight saving time starting month
	 */
	public int getDstStartMonth() {

		return this.dstStartMonth;
	}
	
	/**
	 * Obtained redundancy days of daylight saving time
	 * 
	 * @return the redundancy day above daylight saving time
	 */
	public int getDstStartDayOfWeekInMonth() {

		return this.dstStartDayOfWeekInMonth;
	}
	
	/**
	 * Obtained daylight saving time starting days
	 * 
	 * @return daylight saving time starting day
	 */
	public int getDstStartDayOfWeek() {

		return this.dstStartDayOfWeek;
	}
	
	/**
	 * Obtained daylight saving time starting hours
	 * 
	 * @return daylight saving time start hours
	 */
	public int getDstStartTime() {

		return this.dstStartTime;
	}
	
	/**
	 * Obtained daylight saving time of the end month
	 * 
	 * @return daylight saving time ending month
	 */
	public int getDstEndMonth() {

		return this.dstEndMonth;
	}
	
	/**
	 * Obtained daylight saving time of the end redundancy days
	 * 
	 * @return the redundancy day above daylight saving time
	 */
	public int getDstEndDayOfWeekInMonth() {

		return this.dstEndDayOfWeekInMonth;
	}
	
	/**
	 * Obtained daylight saving time of the end days
	 * 
	 * @return end days
	 */
	public int getDstEndDayOfWeek() {

		return this.dstEndDayOfWeek;
	}
	
	/**
	 * Obtained daylight saving time of the end hours
	 * 
	 * @return end hours
	 */
	public int getDstEndTime() {

		return this.dstEndTime;
	}
	
	/**
	 * Obtained daylight saving time deviation amount
	 * 
	 * @return daylight saving time deviation amount
	 */
	public int getDstOffsetHour() {
		return this.dstOffsetHour;
	}
	
	/**
	 * Obtained daylight saving time the minutes part of the deviation amount
	 * 
	 * @return daylight saving time the minutes part of the deviation amount
	 */
	public int getDstOffsetMinute() {

		return this.dstOffsetMinute;
	}
	
	/**
	 * Whether checking was or not supported to the system.timezone.
	 * 
	 * @param ws
	 *            Web service for connect
	 * @param excludeSettables
	 *            the external exclusion read only settings string array
	 * @return support: true, not supported: false
	 * @throws DeviceManagementException
	 *             if the support check fails.
	 */
	static boolean isSupported(DeviceManagementServiceStub ws,
			String[] excludeSettables) throws DeviceManagementException {

		// Object name and id must match those used by getInstance() and update().
		DeviceManagementObject obj =
			new DeviceManagementObject(ws, "system.timezone", "system.timezone:1");
		
		return obj.isObjectSupported(excludeSettables);
	}

	/**
	 * Search the daylight saving time information value of the getInstance().
	 * 
	 * @param ws
	 *            Web service for connect
	 * @param excludeSettables
	 *            the external exclusion read only settings string array
	 * @return equipment-owned TimeZoneSetting object
	 * @throws DeviceManagementException
	 *             if value not found, an exception occurs.
	 */
	static TimeZoneSetting getInstance(DeviceManagementServiceStub ws,
			String[] excludeSettables) throws DeviceManagementException {

		DeviceManagementObject obj =
			new DeviceManagementObject(ws, "system.timezone", "system.timezone:1");
		
		// An unsupported object raises an unchecked exception, not DeviceManagementException.
		if (!obj.isObjectSupported(excludeSettables)) {
			throw new UnsupportedOperationException(
					"time zone setting function is not supported.");
		}

		boolean isDaylightSavingTime = obj.getBooleanFieldValue("summerTimeEnabled");
		int standardOffset = obj.getIntegerFieldValue("standardOffset");
		// Integer division truncates toward zero: -330 gives -5 here and -30 as the remainder.
		int rawOffsetHour = standardOffset / MINUTES_PER_HOUR;

		String dstRawOffsetMinute =
			String.valueOf(standardOffset % MINUTES_PER_HOUR);
		StringBuffer sb = new StringBuffer(dstRawOffsetMinute);

		// Drops the remainder's sign so minutes stay non-negative: -330 gives -5 and 30.
		if (dstRawOffsetMinute.charAt(0) == '-') {
			sb.deleteCharAt(0);
			dstRawOffsetMinute = sb.toString();
		}
		int rawOffsetMinute = Integer.parseInt(dstRawOffsetMinute);

		int dstOffsetHour = obj.getIntegerFieldValue("daylightOffset");
		int dst = dstOffsetHour;
		
		// With DST on, the device's daylightOffset includes the standard offset, so it is removed.
		// With standard 540 and daylight 600, dst is 60, giving 1 h 0 min. With DST off the value
		// is split as read.
		if (isDaylightSavingTime) {
			dst = dstOffsetHour - standardOffset;
		}
		dstOffsetHour = dst / MINUTES_PER_HOUR;
		int dstOffsetMinute = dst % MINUTES_PER_HOUR;
		dstOffsetMinute = (dstOffsetMinute / DST_MINUTE_STEP) * DST_MINUTE_STEP;
		int dstStartMonth = obj.getIntegerFieldValue("daylightMonth");
		int dstStartDayOfWeek = obj.getIntegerFieldValue("daylightDayOfWeek");
		int dstEndDayOfWeek = obj.getIntegerFieldValue("standardDayOfWeek");
		// Minutes since midnight become whole hours; 150 gives 2, and the leftover minutes are
		// lost.
		int dstStartTime =
			obj.getIntegerFieldValue("daylightStartTimeOfDay") / MINUTES_PER_HOUR;
		int dstEndTime =
			obj.getIntegerFieldValue("standardStartTimeOfDay") / MINUTES_PER_HOUR;
		int dstEndMonth = obj.getIntegerFieldValue("standardMonth");

		int startDay = obj.getIntegerFieldValue("daylightDay");
		int endDay = obj.getIntegerFieldValue("standardDay");
		// A day value that is not a key gives null.
		Integer startDayOfWeek = (Integer)baseDayToDayOfWeekInMonth.get(new Integer(startDay));
		Integer endDayOfWeek = (Integer)baseDayToDayOfWeekInMonth.get(new Integer(endDay));
		
		int startWeek;
		int endWeek;
		if (isDaylightSavingTime) {
			// A valid week is required only when DST is on; error code 1 is raised otherwise.
			if (startDayOfWeek == null || endDayOfWeek == null) {
				throw new DeviceManagementException(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR);
			}
			startWeek = startDayOfWeek.intValue();
			endWeek = endDayOfWeek.intValue();
		} else {
			// With DST off, an unknown day falls back to week 1, the same default the no-DST
			// constructor uses.
			startWeek = (startDayOfWeek == null ? 1 : startDayOfWeek.intValue());
			endWeek = (endDayOfWeek == null ? 1 : endDayOfWeek.intValue());
		}
		
		return new TimeZoneSetting(isDaylightSavingTime, rawOffsetHour,
				rawOffsetMinute, dstStartMonth, startWeek, dstStartDayOfWeek,
				dstStartTime, dstEndMonth, endWeek, dstEndDayOfWeek,
				dstEndTime, dstOffsetHour, dstOffsetMinute);
	}
	
	/**
	 * Update daylight saving time setting value and reboot the device.
	 * 
	 * @param ws
	 *            Web service for connect
	 * @throws DeviceManagementException
	 *             if the update request fails.
	 * @throws IllegalArgumentException
	 *             if input parameter including illegal value.
	 */
	void update(DeviceManagementServiceStub ws) throws DeviceManagementException {
		
		List fieldList = new ArrayList();
		fieldList.add(ws.createBooleanRdhDmField(
				"summerTimeEnabled", isDaylightSavingTime()));
		
		int rawOffsetHour = getRawOffsetHour();
		int rawOffsetMinute = getRawOffsetMinute();
		
		// Gives the minutes the hour's sign so the total is correct: -5 h 30 min becomes -300 - 30
		// = -330.
		if (rawOffsetHour < 0) {
			rawOffsetMinute = Integer.parseInt(new StringBuffer().append("-").append(String.valueOf(rawOffsetMinute)).toString());
		}
		
		int rawOffset = rawOffsetHour * MINUTES_PER_HOUR + rawOffsetMinute;
		// DST minutes are rounded down to a multiple of 10, as getInstance() does on read.
		int offset = getDstOffsetHour() * MINUTES_PER_HOUR + (getDstOffsetMinute() / DST_MINUTE_STEP) * DST_MINUTE_STEP;
		
		fieldList.add(ws.createIntegerRdhDmField("standardOffset", rawOffset));
		fieldList.add(ws.createIntegerRdhDmField("daylightMonth", getDstStartMonth()));
		fieldList.add(ws.createIntegerRdhDmField("standardMonth", getDstEndMonth()));
		
		int startDayOfWeek = getDstStartDayOfWeekInMonth();
		Integer startDay = (Integer)dayOfWeekInMonthToBaseDay.get(new Integer(startDayOfWeek));
		int endDayOfWeek = getDstEndDayOfWeekInMonth();
		Integer endDay = (Integer)dayOfWeekInMonthToBaseDay.get(new Integer(endDayOfWeek));
		
		// Only week numbers 1-5 map back. This check runs before anything is sent, so a bad value
		// leaves the device unchanged.
		if (startDay == null || endDay == null) {
			throw new IllegalArgumentException(
					"because illegal value is set to the attribute, all attributes were not able to be set.");
		}
		
		startDayOfWeek = startDay.intValue();
		endDayOfWeek = endDay.intValue();
		
		fieldList.add(ws.createIntegerRdhDmField("daylightDay", startDayOfWeek));
		fieldList.add(ws.createIntegerRdhDmField("standardDay", endDayOfWeek));
		// Whole hours are sent back as minutes since midnight.
		fieldList.add(ws.createIntegerRdhDmField("daylightStartTimeOfDay", getDstStartTime() * MINUTES_PER_HOUR));
		fieldList.add(ws.createIntegerRdhDmField("standardDayOfWeek", getDstEndDayOfWeek()));
		fieldList.add(ws.createIntegerRdhDmField("daylightDayOfWeek", getDstStartDayOfWeek()));
		fieldList.add(ws.createIntegerRdhDmField("standardStartTimeOfDay", getDstEndTime() * MINUTES_PER_HOUR));
		
		// Mirrors getInstance(): with DST on, daylightOffset carries the total, so 540 + 60 = 600.
		// With DST off it equals the standard offset.
		if (isDaylightSavingTime()) {
			fieldList.add(ws.createIntegerRdhDmField("daylightOffset", rawOffset + offset));
		} else {
			fieldList.add(ws.createIntegerRdhDmField("daylightOffset", rawOffset));
		}
		
		LOG.wsCall("update", "updateObjectFieldList");
		ws.updateObjectFieldList("system.timezone", "system.timezone:1", fieldList);
		LOG.wsReturn("update", "updateObjectFieldList");
		LOG.wsCall("update", "rebootDevice");
		// Reached only if the field update returned without throwing.
		ws.rebootDevice();
		LOG.wsReturn("update", "rebootDevice");
	}
}
