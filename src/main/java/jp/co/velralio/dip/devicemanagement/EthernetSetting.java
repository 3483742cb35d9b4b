/*
 * Holds the Ethernet link speed of a device and moves it between this object and the
 * device-management object "network.ifEthernet:1". getInstance reads that object's "ifEtherSpeed"
 * field through a DeviceManagementObject and maps the string to a SpeedType. A caller may then
 * change the speed with setEthernetSpeed and write it back with update, which sends
 * SpeedType.toString() as an enum field. isSupported lets callers check the device's object class
 * list before either call.
 */
package jp.co.velralio.dip.devicemanagement;

import java.util.ArrayList;
import java.util.List;

import jp.co.velralio.dip.logging.LogHelper;

public class EthernetSetting {

	/**
	 * Starts at AUTO_SELECT, and the setter rejects null, so the speed is never null when update
	 * calls toString on it.
	 */
	private SpeedType ethernetSpeed = SpeedType.AUTO_SELECT;

	private static final LogHelper LOG = new LogHelper(EthernetSetting.class);

	public EthernetSetting() {
	}

	public SpeedType getEthernetSpeed() {
		return ethernetSpeed;
	}

	public void setEthernetSpeed(SpeedType ethernetSpeed) {
		if (null == ethernetSpeed) {
			throw new IllegalArgumentException("illegal parameter is specified.");
		}
		this.ethernetSpeed = ethernetSpeed;
	}

	static boolean isSupported(DeviceManagementServiceStub dss, String[] objectClasses) {
		return dss.isObjectClassExist(objectClasses, "network.ifEthernet");
	}

	static EthernetSetting getInstance(Network network) throws DeviceManagementException {
		LOG.wsCall("getInstance", "");
		DeviceManagementObject obj = new DeviceManagementObject(
			network.getDeviceManagementServiceStub(),
			"network.ifEthernet",
			"network.ifEthernet:1");

		EthernetSetting setting = new EthernetSetting();

		// getSpeedTypeByString returns null for any string other than the five known codes.
		// getInstance turns that case into a system-error exception rather than returning a
		// setting without a speed.
		SpeedType speedType = SpeedType.getSpeedTypeByString(
				obj.getFieldValue("ifEtherSpeed"));
		if (null == speedType) {
			throw new DeviceManagementException(DeviceManagementException.ERROR_CODE_SYSTEM_ERROR);
		}
		setting.setEthernetSpeed(speedType);
		LOG.wsCall("getInstance", "");
		return setting;
	}

	void update(DeviceManagementServiceStub dss) throws DeviceManagementException {
		// The list holds a single enum field whose value is the wire string of the current speed,
		// e.g. "ETHER_SPEED_10M_FULL" for FULL_DUPLEX_10MBPS.
		List fieldList = new ArrayList();
		fieldList.add(dss.createEnumRdhDmField("ifEtherSpeed", getEthernetSpeed().toString()));

		{
			LOG.wsCall("update", "updateObjectFieldList");
			dss.updateObjectFieldList(
					"network.ifEthernet",
					"network.ifEthernet:1",
					fieldList);
			LOG.wsReturn("update", "updateObjectFieldList");
		}
	}

	/**
	 * The private constructor means only the five constants below exist, so instances can be
	 * compared by identity.
	 */
	public static class SpeedType {
		private final String type;
		private static final String TYPE_AUTO_SELECT = "ETHER_SPEED_AUTO_SELECT";
		private static final String TYPE_FULL_DUPLEX_10MBPS = "ETHER_SPEED_10M_FULL";
		private static final String TYPE_HALF_DUPLEX_10MBPS = "ETHER_SPEED_10M_HALF";
		private static final String TYPE_FULL_DUPLEX_100MBPS = "ETHER_SPEED_100M_FULL";
		private static final String TYPE_HALF_DUPLEX_100MBPS = "ETHER_SPEED_100M_HALF";

		public static final SpeedType AUTO_SELECT = new SpeedType(TYPE_AUTO_SELECT);
		public static final SpeedType FULL_DUPLEX_10MBPS = new SpeedType(TYPE_FULL_DUPLEX_10MBPS);
		public static final SpeedType HALF_DUPLEX_10MBPS = new SpeedType(TYPE_HALF_DUPLEX_10MBPS);
		public static final SpeedType FULL_DUPLEX_100MBPS = new SpeedType(TYPE_FULL_DUPLEX_100MBPS);
		public static final SpeedType HALF_DUPLEX_100MBPS = new SpeedType(TYPE_HALF_DUPLEX_100MBPS);

		private SpeedType(String type) {
			this.type = type;
		}

		public String toString() {
			return type;
		}

		/**
		 * Inverse of toString: "ETHER_SPEED_100M_HALF" yields HALF_DUPLEX_100MBPS, and unknown
		 * strings yield null. The comparison is case-sensitive and calls equals on value, so value
		 * must not be null.
		 */
		static SpeedType getSpeedTypeByString(String value) {
			if (value.equals(TYPE_AUTO_SELECT)) {
				return AUTO_SELECT;
			}
			if (value.equals(TYPE_FULL_DUPLEX_10MBPS)) {
				return FULL_DUPLEX_10MBPS;
			}
			if (value.equals(TYPE_HALF_DUPLEX_10MBPS)) {
				return HALF_DUPLEX_10MBPS;
			}
			if (value.equals(TYPE_FULL_DUPLEX_100MBPS)) {
				return FULL_DUPLEX_100MBPS;
			}
			if (value.equals(TYPE_HALF_DUPLEX_100MBPS)) {
				return HALF_DUPLEX_100MBPS;
			}
			return null;
		}
	}
}
