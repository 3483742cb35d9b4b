/*
 * Gives callers access to a device's network configuration in four areas (IPv4, IPv6, SNMP v3 and
 * Ethernet), each backed by its own setting class. A Network holds the service stub and the list
 * of object class names it was built with, and every support check passes both to the matching
 * setting class's isSupported. Each getter first runs that check and throws
 * UnsupportedOperationException when it fails, then hands this Network to the setting class's
 * getInstance. Each setter runs the same check, rejects a null setting with
 * IllegalArgumentException, and then asks the setting to push itself through the stub with
 * update(dss). Support is checked afresh on every call rather than cached.
 */
package jp.co.velralio.dip.devicemanagement;

import jp.co.velralio.dip.logging.LogHelper;

/**
 * Network
 *
 */
public class Network
{
	/**
	 * Stub through which every support check and every setting update goes; fixed at construction
	 * and passed to each isSupported and update call below.
	 */
	private final DeviceManagementServiceStub dss;
	/**
	 * Object class names consulted by each isSupported check; the same array reference is kept and
	 * returned by getObjectClasses.
	 */
	private final String[] objectClasses;
	/**
	 * Logger tagged with this class; networkClass is still null when this initializer runs, so
	 * class$ loads the class by name and the result is cached in networkClass.
	 */
	private static final LogHelper LOG = new LogHelper( (Network.networkClass == null) ? (Network.networkClass =
	class$ ( "jp.co.velralio.dip.devicemanagement.Network" ))
		:  Network.networkClass);
		/**
		 * Holds the Class object resolved for LOG; it is assigned once, during static
		 * initialization.
		 */
		static Class networkClass;

		/**
		 * constructor
		 * @param dss DeviceManagementServiceStub
		 * @param objectClasses class names(String)
		 */
		Network ( DeviceManagementServiceStub dss,
			String[] objectClasses )
		{
			// Both references are stored as given, without copying, so later changes to the
			// caller's array are seen by every support check; the constructor is package-private,
			// so only code in this package creates a Network.
			this.dss = dss;
			this.objectClasses = objectClasses;
		}

		/**
		 * Package-private accessors for the stub and the class list; the getInstance calls below
		 * receive this Network and so can reach both.
		 */
		DeviceManagementServiceStub getDeviceManagementServiceStub()
		{
			return dss;
		}

		String[] getObjectClasses()
		{
			return objectClasses;
		}

		/**
		 * IPv4 setting support
		 * @return boolean
		 */	  
		public boolean  isInternetProtocolV4SettingSupported ()
		{
			// Logs the call, then lets the IPv4 common setting class decide support from the stub
			// and class list; this one check also gates the IPv4 domain name and DNS server
			// methods.
			LOG.apiBegin("isInternetProtocolV4SettingSupported", "");
			return InternetProtocolV4CommonSetting.isSupported(
				dss, objectClasses);
		}

		/**
		 * IPv4 common setting
		 * @return InternetProtocolV4CommonSetting
		 * @exception DeviceManagementException
		 */
		public InternetProtocolV4CommonSetting getInternetProtocolV4CommonSetting()
		  throws DeviceManagementException
		{
			LOG.apiBegin("getInternetProtocolV4CommonSetting", "");
			// Support is checked before anything is built, so on a device without IPv4 setting
			// support the caller gets UnsupportedOperationException; this call logs its own
			// apiBegin entry as well.
			if (! isInternetProtocolV4SettingSupported())
			{
				throw new UnsupportedOperationException("internet protocolV4 common setting function is not supported.");
			}
			// Building the setting object is left to the setting class, which receives this
			// Network.
			return InternetProtocolV4CommonSetting.getInstance(this);
		}

		/**
		 * IPv4 common setting
		 * @param setting
		 * @throws DeviceManagementException
		 */
		public void setInternetProtocolV4CommonSetting(InternetProtocolV4CommonSetting setting)
		  throws DeviceManagementException
		{
			LOG.apiBegin("setInternetProtocolV4CommonSetting", "");
			// The support check comes before the null check, so a null setting on an unsupported
			// device raises UnsupportedOperationException, not IllegalArgumentException.
			if(!isInternetProtocolV4SettingSupported ())
			{
				throw new UnsupportedOperationException("internet protocolV4 common setting function is not supported.");
			}

			// A null setting has nothing to send, so it is refused before the stub is touched.
			if (setting == null)
			{
				throw new IllegalArgumentException("illegal internet protocolV4 common setting is specified.");
			}

			// The setting writes its own values through the stub; a DeviceManagementException from
			// update propagates, and the apiEnd entry below is then not logged.
			setting.update(dss);
			LOG.apiEnd("setInternetProtocolV4CommonSetting", "");
		}

		/**
		 * IPv4 domain name setting
		 * @return InternetProtocolV4DomainNameSetting
		 * @exception DeviceManagementException
		 */
		public InternetProtocolV4DomainNameSetting getInternetProtocolV4DomainNameSetting()
		  throws DeviceManagementException
		{
			LOG.apiBegin("getInternetProtocolV4DomainNameSetting", "");
			if (! isInternetProtocolV4SettingSupported())
			{
				throw new UnsupportedOperationException("internet protocolV4 domain name setting function is not supported.");
			}
			return InternetProtocolV4DomainNameSetting.getInstance(this);
		}

		/**
		 * IPv4 domain name setting
		 * @param setting InternetProtocolV4DomainNameSetting
		 * @exception DeviceManagementException
		 */
		public void setInternetProtocolV4DomainNameSetting(InternetProtocolV4DomainNameSetting setting)
		  throws DeviceManagementException
		{  
			LOG.apiBegin("setInternetProtocolV4DomainNameSetting", "");
			if(!isInternetProtocolV4SettingSupported())
			{
				throw new UnsupportedOperationException("internet protocolV4 domain name setting function is not supported.");
			}

			if (setting == null)
			{
				throw new IllegalArgumentException("illegal internet protocolV4 domain name setting is specified.");
			}


			// Here the end entry is logged before update runs, so it is written even if update
			// then throws.
			LOG.apiEnd("setInternetProtocolV4DomainNameSetting", "");
			setting.update(dss);
		}

		/**
		 * IPv4 DNS server setting
		 * @return InternetProtocolV4DnsServerSetting
		 * @exception DeviceManagementException
		 */
		public InternetProtocolV4DnsServerSetting getInternetProtocolV4DnsServerSetting()
		  throws DeviceManagementException
		{
			LOG.apiBegin("getInternetProtocolV4DnsServerSetting", "");
			if (! isInternetProtocolV4SettingSupported())
			{
				throw new UnsupportedOperationException("internet protocolV4 dns server setting function is not supported.");
			}
			return InternetProtocolV4DnsServerSetting.getInstance(this);
		}

		/**
		 * IPv4 DNS server setting
		 * @param setting InternetProtocolV4DnsServerSetting
		 * @exception DeviceManagementException
		 */
		public void setInternetProtocolV4DnsServerSetting(InternetProtocolV4DnsServerSetting setting)
		  throws DeviceManagementException
		{
			LOG.apiBegin("setInternetProtocolV4DnsServerSetting", "");
			if(!isInternetProtocolV4SettingSupported ())
			{
				throw new UnsupportedOperationException("internet protocolV4 dns server setting function is not supported.");
			}

			if (setting == null)
			{
				throw new IllegalArgumentException("illegal internet protocolV4 dns server setting is specified.");
			}

			setting.update(dss);
			LOG.apiEnd("setInternetProtocolV4DnsServerSetting", "");
		}

		/**
		 * IPv6 setting support
		 * @return boolean
		 */
		public boolean isInternetProtocolV6SettingSupported()
		{
			// IPv6 support is decided by the IPv6 common setting class alone; both the IPv6 common
			// and DNS server methods depend on this one check.
			LOG.apiBegin("isInternetProtocolV6SettingSupported", "");
			return InternetProtocolV6CommonSetting.isSupported(dss, objectClasses);
		}

		/**
		 * IPv6 common setting
		 * @return InternetProtocolV6CommonSetting
		 * @exception DeviceManagementException
		 */
		public InternetProtocolV6CommonSetting getInternetProtocolV6CommonSetting()
		  throws DeviceManagementException
		{
			LOG.apiBegin("getInternetProtocolV6CommonSetting", "");
			if (! isInternetProtocolV6SettingSupported ())
			{
				throw new UnsupportedOperationException("internet protocolV6 common setting function is not supported.");
			}
			return InternetProtocolV6CommonSetting.getInstance(this);
		}

		/**
		 * IPv6 common setting
		 * @param setting
		 * @exception DeviceManagementException
		 */  
		public void setInternetProtocolV6CommonSetting(InternetProtocolV6CommonSetting setting)
		  throws DeviceManagementException
		{
			LOG.apiBegin("setInternetProtocolV6CommonSetting", "");
			if (!isInternetProtocolV6SettingSupported ())
			{
				throw new UnsupportedOperationException("internet protocolV6 common setting function is not supported.");
			}

			if (setting == null)
			{
				throw new IllegalArgumentException("illegal internet protocolV6 common setting is specified.");
			}

			setting.update(dss);
			LOG.apiEnd("setInternetProtocolV6CommonSetting", "");
		}

		/**
		 * IPv6 DNS server setting
		 * @return InternetProtocolV6DnsServerSetting
		 * @exception DeviceManagementException
		 */
		public InternetProtocolV6DnsServerSetting getInternetProtocolV6DnsServerSetting()
		  throws DeviceManagementException
		{
			LOG.apiBegin("getInternetProtocolV6DnsServerSetting", "");
			if(!isInternetProtocolV6SettingSupported ())
			{
				throw new UnsupportedOperationException("internet protocolV6 dns server setting function is not supported.");
			}
			return InternetProtocolV6DnsServerSetting.getInstance(this);
		}


		/**
		 * IPv6 DNS server setting
		 * @param setting
		 * @exception DeviceManagementException
		 */
		public void setInternetProtocolV6DnsServerSetting(InternetProtocolV6DnsServerSetting setting)
		  throws DeviceManagementException
		{
			LOG.apiBegin("setInternetProtocolV6DnsServerSetting", "");
			if(!isInternetProtocolV6SettingSupported ())
			{
				throw new UnsupportedOperationException("internet protocolV6 dns server setting function is not supported.");
			}

			if (setting == null)
			{
				throw new IllegalArgumentException("illegal internet protocolV6 dns server setting is specified.");
			}

			setting.update(dss);
			LOG.apiEnd("setInternetProtocolV6DnsServerSetting", "");
		}

		/**
		 * SNMP v3 setting support
		 * @return boolean
		 */
		public boolean isSnmpV3SettingSupported()
		{
			// SNMP v3 support is decided by the common setting class and gates both the common and
			// the account setting methods.
			LOG.apiBegin("isSnmpV3SettingSupported", "");
			return SnmpV3CommonSetting.isSupported(dss, objectClasses);
		}

		/**
		 * SNMP v3 common setting
		 * @return SnmpV3CommonSetting
		 * @exception DeviceManagementException
		 */
		public SnmpV3CommonSetting getSnmpV3CommonSetting()
		  throws DeviceManagementException
		{
			LOG.apiBegin("getSnmpV3CommonSetting", "");
			if (! isSnmpV3SettingSupported())
			{
				throw new UnsupportedOperationException("snmpV3 common setting function is not supported.");
			}
			return SnmpV3CommonSetting.getInstance(this);
		}

		/**
		 * SNMP v3 common setting
		 * @param setting
		 * @exception DeviceManagementException
		 */
		public void setSnmpV3CommonSetting(SnmpV3CommonSetting setting)
		  throws DeviceManagementException
		{
			LOG.apiBegin("setSnmpV3ComonSetting", "");
			if (! isSnmpV3SettingSupported ())
			{
				throw new UnsupportedOperationException("snmpV3 common setting function is not supported.");
			}

			if (setting == null)
			{
				throw new IllegalArgumentException("illegal snmpV3 common setting is specified.");
			}

			setting.update(dss);
			LOG.apiEnd("setSnmpV3ComonSetting", "");
		}

		/**
		 * SNMP v3 account setting
		 * @return SnmpV3AccountSetting
		 * @exception DeviceManagementException
		 */
		public SnmpV3AccountSetting getSnmpV3AccountSetting()
		  throws DeviceManagementException
		{
			LOG.apiBegin("getSnmpV3AccountSetting", "");
			if (! isSnmpV3SettingSupported ())
			{
				throw new UnsupportedOperationException("snmpV3 account setting function is not supported.");
			}
			return SnmpV3AccountSetting.getInstance(this); 
		}

		/**
		 * SNMP v3 account setting
		 * @param setting
		 * @exception DeviceManagementException
		 */
		public void setSnmpV3AccountSetting(SnmpV3AccountSetting setting)
		  throws DeviceManagementException
		{
			LOG.apiBegin("setSnmpV3AccountSetting", "");
			if (! isSnmpV3SettingSupported ())
			{
				throw new UnsupportedOperationException("snmpV3 account setting function is not supported.");
			}

			if (setting == null)
			{
				throw new IllegalArgumentException("illegal snmpV3 account setting is specified.");
			}

			setting.update(dss);
			LOG.apiEnd("setSnmpV3AccountSetting", "");
		}

		/**
		 * Ethernet setting support
		 * @return boolean
		 */
		public boolean isEthernetSettingSupported()
		{
			LOG.apiBegin("isEthernetSettingSupported", "");
			// Ethernet has a single setting class, so this one check covers both the getter and
			// the setter below.
			return EthernetSetting.isSupported(dss, objectClasses);
		}

		/**
		 * Ethernet setting
		 * @return EthernetSetting
		 * @exception DeviceManagementException
		 */
		public EthernetSetting getEthernetSetting()
		  throws DeviceManagementException
		{
			LOG.apiBegin("getEthernetSetting", "");
			if(!isEthernetSettingSupported ())
			{
				throw new UnsupportedOperationException("ethernet setting function is not supported.");
			}
			return EthernetSetting.getInstance(this);
		}

		/**
		 * Ethernet setting
		 * @param setting
		 * @exception DeviceManagementException
		 */
		public void setEthernetSetting( EthernetSetting setting )
		  throws DeviceManagementException
		{
			LOG.apiBegin("setEthernetSetting", "");
			if(!isEthernetSettingSupported ())
			{
				throw new UnsupportedOperationException("ethernet setting function is not supported.");
			}
			if ( setting == null )
			{
				throw new IllegalArgumentException("illegal ethernet setting is specified.");
			}
			setting.update(dss);
			LOG.apiEnd("setEthernetSetting", "");
		}

		/**
		 * Resolves a class by name for the LOG initializer, turning the checked
		 * ClassNotFoundException into NoClassDefFoundError so it can be thrown from a static field
		 * initializer.
		 */
		static Class class$ ( String x )
		{
			try 
			{
				return Class.forName( x );
			} 
			catch ( ClassNotFoundException e) 
			{
				throw new NoClassDefFoundError( e.getMessage() );
			}
		}
}
