/*
 * Gives access to a device's LDAP server settings and its LDAP search option through the
 * device-management service stub. The list of LDAP setting object ids and the search-support flag
 * are each fetched on first use and then kept for the life of the object, even when the result is
 * empty or false. Setting numbers are 1-based: id n maps to the n-th cached object id. Support is
 * decided first from the object class list given at construction, then by probing the device with
 * getObject, where internal error 2401 counts as unsupported.
 */
package jp.co.velralio.dip.devicemanagement;

import java.util.Iterator;
import java.util.List;

import jp.co.velralio.dip.opt.net.rdh.devicemanagement.RdhDmField;
import jp.co.velralio.dip.opt.net.rdh.devicemanagement.RdhDmFieldCapability;
import jp.co.velralio.dip.opt.net.rdh.devicemanagement.RdhDmManagedObjectHolder;

public class ExternalDirectory {

	private final DeviceManagementServiceStub dss;
	private String[] ldapItems = null;
	private final String[] objectClasses;
	private boolean isLdapSearchSupportedRead = false;
	private boolean ldapSearchSupported;

	ExternalDirectory(DeviceManagementServiceStub dss, String[] objectClasses) {
		this.dss = dss;
		this.objectClasses = objectClasses;
	}

	/**
	 * An empty array is cached too, so a device with no LDAP settings is not queried again on
	 * later calls.
	 */
	public int getLdapSettingNum() throws DeviceManagementException {
		if (null == ldapItems) {
			ldapItems = getLdapItems();
		}
		return ldapItems.length;
	}

	public LdapSetting getLdapSetting(int id) throws DeviceManagementException {
		if (getLdapSettingNum() == 0) {
			throw new UnsupportedOperationException("LDAP function is not supported.");
		}
		// Valid ids run from 1 to the count: with three settings, id 3 reads ldapItems[2], and id
		// 0 or 4 is rejected.
		if (1 > id || id > getLdapSettingNum()) {
			throw new IllegalArgumentException("no such a ldap setting number.");
		}
		return dss.getLdapSetting(ldapItems[id - 1]);
	}

	public void setLdapSetting(int id, LdapSetting setting) throws DeviceManagementException {
		if (getLdapSettingNum() == 0) {
			throw new UnsupportedOperationException("LDAP function is not supported.");
		}
		if (1 > id || id > getLdapSettingNum()) {
			throw new IllegalArgumentException("no such a ldap setting number.");
		}
		if (null == setting) {
			throw new IllegalArgumentException("illegal ldap setting is specified.");
		}
		dss.setLdapSetting(ldapItems[id - 1], setting);
	}

	public boolean isLdapSearchEnabled() throws DeviceManagementException {
		if (!isLdapSearchSupported()) {
			throw new UnsupportedOperationException("LDAP search function is not supported.");
		}

		List<RdhDmField> fields = dss.getObject(
			"ldapServer.ldapServer:01", new String[] {"option"}).
			getFieldList();
		// Only "option" is requested, so exactly one field is expected. Boolean.valueOf is used,
		// so any value other than "true" (in any case) reads as false.
		if (fields != null && fields.size() == 1) {
			return Boolean.valueOf(fields.get(0).getValue()).booleanValue();
		}
		throw new RuntimeException("LDAP search function field is not found.");
	}

	public void setLdapSearchEnabled(boolean enable) throws DeviceManagementException {
		if (!isLdapSearchSupported()) {
			throw new UnsupportedOperationException("LDAP search function is not supported.");
		}

		RdhDmManagedObjectHolder managedObject = new RdhDmManagedObjectHolder(
			"ldapServer.ldapServer:01",
			"ldapServer.ldapServer",
			"ldapServer.ldapServer:01");
		managedObject.addField("option", String.valueOf(enable), 4);
		dss.updateObject(managedObject);
	}

	public boolean isLdapSearchSupported() throws DeviceManagementException {
		// If readLdapSearchSupported throws, the read flag stays false and the next call tries
		// again.
		if (!isLdapSearchSupportedRead) {
			ldapSearchSupported = readLdapSearchSupported();
			isLdapSearchSupportedRead = true;
		}
		return ldapSearchSupported;
	}

	/**
	 * Queries only when the object class list contains "ldapServer.ldapServerSetting". Otherwise,
	 * or when the device returns no objects, the result is an empty array. Only the first returned
	 * object is probed for "dispname", and if that probe reports unsupported, every setting is
	 * dropped.
	 */
	private String[] getLdapItems() throws DeviceManagementException {
		String type = "ldapServer.ldapServerSetting";
		List values = null;
		for (int index = 0; index < objectClasses.length; index++) {
			if (objectClasses[index].equals(type)) {
				values = dss.getObjects(type).getReturnValue();
				break;
			}
		}
		if (values == null || values.size() == 0) {
			return new String[] {};
		}
		if (!isLdapSupportedByGetObject(
			values.get(0).toString(), "dispname")) {
			return new String[] {};
		}

		String[] ret = new String[values.size()];
		{
			int index = 0;
			for (Iterator iter = values.iterator(); iter.hasNext(); index++) {
				ret[index] = iter.next().toString();
			}
		}
		return ret;
	}

	private boolean readLdapSearchSupported() throws DeviceManagementException {
		String target = "ldapServer.ldapServer";
		boolean isSupported = false;
		for (int index = 0; index < objectClasses.length; index++) {
			if (objectClasses[index].equals(target)) {
				isSupported = true;
				break;
			}
		}
		if (!isSupported) {
			return false;
		}
		// Returns true only if "option" appears in the capability list and can also be read with
		// getObject. A null capability list, or one without "option", gives false.
		List capabilities = dss.getObjectCapability("ldapServer.ldapServer:01").getFieldList();
		if (capabilities != null) {
			Iterator iter = capabilities.iterator();
			while (iter.hasNext()) {
				if ("option".equals(((RdhDmFieldCapability)iter.next()).name)) {
					return isLdapSupportedByGetObject(
						"ldapServer.ldapServer:01", "option");
				}
			}
		}
		return false;
	}

	private boolean isLdapSupportedByGetObject(String oid, String field)
		throws DeviceManagementException {
		// The field is fetched only to see whether the call succeeds, and the returned data is
		// discarded. Errors with any code other than 2401 are rethrown to the caller.
		try {
			String[] fields = new String[1];
			fields[0] = field;
			dss.getObject(oid, fields);
			return true;
		} catch (DeviceManagementException e) {
			if ("2401".equals(e.getInternalErrorCode())) {
				return false;
			}
			throw e;
		}
	}
}
