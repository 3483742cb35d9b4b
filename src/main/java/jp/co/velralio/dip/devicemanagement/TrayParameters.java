/*
 * Holds integer parameter lists for ten named printer trays, keyed by tray name, and converts them
 * to and from device integer fields. readTrays rebuilds the map from the printer's field list.
 * get/setTrayParameters read a tray's list or replace it. makeTrays turns the map back into fields
 * for the printer's supported items, but yields nothing until readTrays or setTrayParameters has
 * filled the map.
 */
package jp.co.velralio.dip.devicemanagement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.co.velralio.dip.opt.net.rdh.devicemanagement.RdhDmField;
import jp.co.velralio.dip.opt.net.rdh.devicemanagement.RdhDmFieldType;

/**
 * Details of the tray parameter Object.
 * 
 * 
 */
class TrayParameters extends AbstractPrinterCapable {

	public static final String ITEM_AUTO_SELECT_INT = "Auto Select";
	public static final String ITEM_TRAY1_INT = "Tray 1";
	public static final String ITEM_TRAY2_INT = "Tray 2";
	public static final String ITEM_TRAY3_INT = "Tray 3";
	public static final String ITEM_TRAY4_INT = "Tray 4";
	public static final String ITEM_TRAY5_INT = "Tray 5";
	public static final String ITEM_TRAY6_INT = "Tray 6";
	public static final String ITEM_TRAY7_INT = "Tray 7";
	public static final String ITEM_LARGE_CAPACITY_TRAY_INT = "Large Capacity Tray";
	public static final String ITEM_BYPASS_TRAY_INT = "Bypass Tray";
	/**
	 * Collection containing all supported parameters.
	 */
	private static final Collection ALL_ITEMS = new ArrayList();

	/**
	 * Sent as the single value for a supported item that has no list in the map, such as a name
	 * outside the ten trays.
	 */
	private static final String DEFAULT_PARAMETER = "-1";
	
	/**
	 * Parameter map; key is parameter identifier.
	 */
	private Map trayParametersMap = new HashMap();

	static {
		ALL_ITEMS.add(ITEM_AUTO_SELECT_INT);
		ALL_ITEMS.add(ITEM_TRAY1_INT);
		ALL_ITEMS.add(ITEM_TRAY2_INT);
		ALL_ITEMS.add(ITEM_TRAY3_INT);
		ALL_ITEMS.add(ITEM_TRAY4_INT);
		ALL_ITEMS.add(ITEM_TRAY5_INT);
		ALL_ITEMS.add(ITEM_TRAY6_INT);
		ALL_ITEMS.add(ITEM_TRAY7_INT);
		ALL_ITEMS.add(ITEM_LARGE_CAPACITY_TRAY_INT);
		ALL_ITEMS.add(ITEM_BYPASS_TRAY_INT);
	}
	
	/**
	 * Constructor.
	 * 
	 * @param printer
	 *            Printer object
	 * @param objName
	 *            Object name of a tray
	 * @param objVersion
	 *            Object version of a tray.
	 */
	TrayParameters(Printer printer, String objName, String objVersion) {
		super(printer, objName, objVersion);
	}

	/**
	 * Acquisition method to get all supported items.
	 * 
	 * @return List containing strings identifying all supported parameters
	 */
	List getItems() {
		// Returns the same shared list as getIntItems, in insertion order; the cast holds because
		// ALL_ITEMS is an ArrayList.
		return (List)ALL_ITEMS;
	}

	List getEnumItems() {
		// No tray item is enumeration-typed; all ten are integer items.
		return Collections.EMPTY_LIST;
	}
	
	List getIntItems() {
		return (List)ALL_ITEMS;
	}
	
	public int[] getTrayParameters(String trayName) {
		if (trayName == null) {
			throw new IllegalArgumentException("illegal parameter is specified.");
		}
		// A name that was never read or set yields an empty array rather than null.
		return listToIntArray((List)trayParametersMap.get(trayName));
	}
	
	private int[] listToIntArray(List list) {
		if (list == null) {
			return new int[0];
		}
		int[] ret = new int[list.size()];		
		for (int i = 0; i < list.size(); i++) {
			ret[i] = ((Integer)list.get(i)).intValue();
		}
		return ret;
	}
	
	/**
	 * Replaces the tray's whole list with a new list built from the array, so later changes to the
	 * array do not reach the map; any name is accepted, not only the ten items.
	 */
	public void setTrayParameters(String trayName, int[] trayParams) {
		if (trayName == null || trayParams == null) {
			throw new IllegalArgumentException("illegal parameter is specified.");
		}
		if (trayParams.length < 1) {
			throw new IllegalArgumentException("illegal parameter is specified.");
		}
		List list = new ArrayList();
		for (int i = 0; i < trayParams.length; i++) {
			list.add(new Integer(trayParams[i]));
		}
		trayParametersMap.put(trayName, list);
	}
	
	/**
	 * Seeding every tray with an empty list means a tray the device does not report reads back as
	 * an empty array; a null field list leaves only those empty lists.
	 */
	void readTrays() throws DeviceManagementException {
		trayParametersMap.clear();
		trayParametersMap.put(ITEM_AUTO_SELECT_INT, new ArrayList());
		trayParametersMap.put(ITEM_TRAY1_INT, new ArrayList());
		trayParametersMap.put(ITEM_TRAY2_INT, new ArrayList());
		trayParametersMap.put(ITEM_TRAY3_INT, new ArrayList());
		trayParametersMap.put(ITEM_TRAY4_INT, new ArrayList());
		trayParametersMap.put(ITEM_TRAY5_INT, new ArrayList());
		trayParametersMap.put(ITEM_TRAY6_INT, new ArrayList());
		trayParametersMap.put(ITEM_TRAY7_INT, new ArrayList());
		trayParametersMap.put(ITEM_LARGE_CAPACITY_TRAY_INT, new ArrayList());
		trayParametersMap.put(ITEM_BYPASS_TRAY_INT, new ArrayList());

		List fieldList = getPrinterFieldList();
		if(fieldList == null) {
			return;
		}
		for (Iterator it = fieldList.iterator(); it.hasNext();) {
			RdhDmField field = (RdhDmField)it.next();
			// Each field value must be present and parse as an integer, and its name must be one
			// of the ten trays, since only those have lists to add to.
			if (null == field.getValue()) {
				throw new DeviceManagementException(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR);
			}
			((ArrayList)trayParametersMap.get(field.getName())).add(
					new Integer(field.getValue()));
		}
	}

	List makeTrays() throws DeviceManagementException {
		List ret = new ArrayList();					

		// An empty map means neither readTrays nor setTrayParameters has run, so no fields are
		// produced.
		if (!trayParametersMap.isEmpty()) {

			List supportItems = Arrays.asList(getSupportedPrinterItems());

			for (Iterator it = supportItems.iterator(); it.hasNext(); ) {
				String itemName = (String)it.next();
				makeTrayParameters(itemName, ret);
			}
		}

		return ret;
	}

	private void makeTrayParameters(String itemName, List ret) {
		// A tray seeded by readTrays with an empty list contributes no fields, while an absent
		// name gets the -1 default; a list of {2, 5} gives two fields named after the tray, with
		// values "2" and "5".
		List trayParams = (List)trayParametersMap.get(itemName);
		if (trayParams == null) {
			ret.add(new RdhDmField(itemName, DEFAULT_PARAMETER, RdhDmFieldType.DM_FIELD_INT));
			return;
		}
		for (int i = 0; i < trayParams.size(); i++) {
			ret.add(new RdhDmField(itemName, trayParams.get(i).toString(), RdhDmFieldType.DM_FIELD_INT));
		}
	}
}
