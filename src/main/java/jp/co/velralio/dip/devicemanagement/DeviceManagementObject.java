/*
 * Reads one device object, identified by its class name and id, through the stub. Two caches are
 * filled lazily and nothing here resets them. The capability list holds each field's name,
 * readability, allowed values and range. The value map is fetched in one request for every
 * readable field, so building it first builds the capability list. getFieldList alone goes to the
 * stub on every call.
 */
package jp.co.velralio.dip.devicemanagement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.co.velralio.dip.opt.net.rdh.devicemanagement.RdhDmField;
import jp.co.velralio.dip.opt.net.rdh.devicemanagement.RdhDmFieldCapability;

class DeviceManagementObject {

	private final DeviceManagementServiceStub dss;
	private final String objectClass;
	private final String objectId;
	/**
	 * Field name to RdhDmField, as returned by dss.getRdhDmField; null until the first value
	 * lookup.
	 */
	private Map rdhDmFieldMap = null;
	private List rdhDmFieldCapabilityList = null;

	DeviceManagementObject(DeviceManagementServiceStub dss, String objectClass, String objectId) {
		this.dss = dss;
		this.objectClass = objectClass;
		this.objectId = objectId;
	}

	private void buildRdhDmFieldCache() throws DeviceManagementException {
		if (rdhDmFieldMap == null) {
			// Requests the values of all readable fields at once, so later lookups of any field
			// cost no further calls.
			rdhDmFieldMap = dss.getRdhDmField(objectId, getSupportedReadableFieldNameList());
		}
	}

	private RdhDmField getRdhDmField(String fieldName) throws DeviceManagementException {
		buildRdhDmFieldCache();
		// An empty map is treated as a failure (code 1), while a non-empty map without the
		// requested name just yields null.
		if (rdhDmFieldMap.isEmpty()) {
			throw new DeviceManagementException(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR);
		}
		return (RdhDmField) rdhDmFieldMap.get(fieldName);
	}

	String getFieldValue(String fieldName) throws DeviceManagementException {
		RdhDmField field = getRdhDmField(fieldName);
		if (field != null) {
			return field.getValue();
		} else {
			return null;
		}
	}

	int getFieldType(String fieldName) throws DeviceManagementException {
		RdhDmField field = getRdhDmField(fieldName);
		if (field != null) {
			return field.getType();
		} else {
			// Returns 0 for a field absent from the value map.
			return 0;
		}
	}

	boolean getBooleanFieldValue(String fieldName) throws DeviceManagementException {
		// Boolean.valueOf yields true only for "true" ignoring case, so a missing field (null)
		// reads as false.
		return Boolean.valueOf(getFieldValue(fieldName)).booleanValue();
	}


	int getIntegerFieldValue(String fieldName) throws DeviceManagementException {
		String value = getFieldValue(fieldName);
		if (value == null) {
			return 0;
		} else {
			// A missing field reads as 0, while a non-numeric value throws NumberFormatException.
			return Integer.parseInt(value);
		}
	}

        private void buildRdhDmFieldCapabilityCache() throws DeviceManagementException {
                if (rdhDmFieldCapabilityList == null) {
                        // Filled once per instance from the object's capability description.
                        rdhDmFieldCapabilityList = dss.getObjectCapability(objectId).getFieldList();
                }
        }
	
	private RdhDmFieldCapability getRdhDmFieldCapability(String fieldName) throws DeviceManagementException {
		buildRdhDmFieldCapabilityCache();
		if (rdhDmFieldCapabilityList != null) {
			// Linear search by exact name that returns the first match, or null if the list is
			// absent or has no such name.
			Iterator i = rdhDmFieldCapabilityList.iterator();
			while (i.hasNext()) {
				RdhDmFieldCapability c = (RdhDmFieldCapability) i.next();
				if (c.name.equals(fieldName)) {
					return c;
				}
			}
		}
		return null;
	}

        List getSupportedFieldList() throws DeviceManagementException {
                buildRdhDmFieldCapabilityCache();
                return rdhDmFieldCapabilityList;
        }

	boolean isObjectSupported(String[] ids) throws DeviceManagementException {
		// True only when the class is among ids and the capability list is non-empty, so a known
		// class whose object lists no fields counts as unsupported.
		if (dss.isObjectClassExist(ids, objectClass)) {
			getSupportedFieldList();
			return rdhDmFieldCapabilityList != null && !rdhDmFieldCapabilityList.isEmpty();
		} else {
			return false;
		}
	}
	
	/**
	 * Keeps capability-list order and includes only entries whose readable flag is set.
	 */
	List getSupportedReadableFieldNameList() throws DeviceManagementException {
		List readableFieldList = new ArrayList();
		List fieldList = getSupportedFieldList();
		Iterator i = fieldList.iterator();
		while (i.hasNext()) {
			RdhDmFieldCapability f = (RdhDmFieldCapability) i.next();
			if (f.readable) {
				readableFieldList.add(f.name);
			}
		}
		return readableFieldList;
	}
	
	boolean isFieldSupported(String fieldName) throws DeviceManagementException {
		if (getRdhDmFieldCapability(fieldName) != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Shared empty array returned when a field has no enumerated values.
	 */
	private static final String[] UNSUPPORT_FIELD_CANDIDATES = new String[0];
	String[] getSupportedFieldCandidates(String fieldName) throws DeviceManagementException {
		RdhDmFieldCapability fieldCapability = getRdhDmFieldCapability(fieldName);
		if (fieldCapability == null || fieldCapability.valueEnum == null) {
			return UNSUPPORT_FIELD_CANDIDATES;
		} else {
			return fieldCapability.valueEnum;
		}
	}
	
	private static final int[] UNSUPPORT_FIELD_RANGES = new int[0];
	int[] getSupportedFieldRanges(String fieldName) throws DeviceManagementException {
		RdhDmFieldCapability fieldCapability = getRdhDmFieldCapability(fieldName);
		// An empty min, max or step marks the range as unsupported and gives a zero-length array.
		if (fieldCapability == null ||
				fieldCapability.min.equals("") ||
				fieldCapability.max.equals("") ||
				fieldCapability.valueStep.equals("")) {
			return UNSUPPORT_FIELD_RANGES;
		} else {
			// Holds min, max and step in that order; for example "0", "100" and "5" give {0, 100,
			// 5}.
			int[] fieldRanges = new int[3];
			fieldRanges[0] = Integer.parseInt(fieldCapability.min);
			fieldRanges[1] = Integer.parseInt(fieldCapability.max);
			fieldRanges[2] = Integer.parseInt(fieldCapability.valueStep);
			return fieldRanges;
		}
	}
	
	List getFieldList(String[] names) throws DeviceManagementException {
		// Bypasses the value cache and queries the stub for just the given names on every call.
		return dss.getObject(objectId, names).getFieldList();
	}
}
