package jp.co.velralio.dip.opt.net.rdh.devicemanagement;

/**
 * クラス名：<br>
 * Namespace network内のオブジェクトクラス/オブジェクトIDを管理するクラス<br>
 * 機能概要：<br>
 * Namespace network内のオブジェクトクラス/オブジェクトIDを管理する<br>
 */
public class NetworkProperty {

	/** objectClass build-in:ipv4Common*/
	public static final String OBJECT_CLASS_IPV4_COMMON = "network.ipv4Common";

	/** フィールド名 ddnsEnabled <br>
	  DDNSの有効/無効<br>
	  0:無効 / 1:有効 <br>
	  readonly<br>
	*/
	public static final String FIELD_NAME_IPV4_COMMON_DDNS_ENABLED = "ddnsEnabled";

	/** objectClass build-in:ipv4DomainName*/
	public static final String OBJECT_CLASS_IPV4_DOMAIN_NAME = "network.ipv4DomainName";

	/** フィールド名 dhcpDomainNameSelect <br>
	  DHCPで取得したドメイン名を使用するかどうか <br>
	*/
	public static final String FIELD_NAME_IPV4_DOMAIN_NAME_DHCP_DOMAIN_NAME_SELECT = "dhcpDomainNameSelect";

	/** フィールド名 dhcpDomainName <br>
	  DHCPで取得したドメイン名 <br>
	  readonly<br>
	*/
	public static final String FIELD_NAME_IPV4_DOMAIN_NAME_DHCP_DOMAIN_NAME = "dhcpDomainName";

	/** フィールド名 specifiedDomainName <br>
	  ユーザが指定したドメイン名 <br>
	*/
	public static final String FIELD_NAME_IPV4_DOMAIN_NAME_SPECIFIED_DOMAIN_NAME = "specifiedDomainName";

	/** objectClass build-in:ipv4DnsServer*/
	public static final String OBJECT_CLASS_IPV4_DNS_SERVER = "network.ipv4DnsServer";

	/** フィールド名 dhcpDnsServerSelect <br>
	  DHCPで取得したDNSサーバ名を使用するかどうか <br>
	*/
	public static final String FIELD_NAME_IPV4_DNS_SERVER_DHCP_DNS_SERVER_SELECT = "dhcpDnsServerSelect";

	/** フィールド名 dhcpDnsServerName1 <br>
	  DHCPで取得したDNSサーバ名(DNSサーバ名1) <br>
	  readonly<br>
	*/
	public static final String FIELD_NAME_IPV4_DNS_SERVER_DHCP_DNS_SERVER_NAME1 = "dhcpDnsServerName1";

	/** フィールド名 dhcpDnsServerName2 <br>
	  DHCPで取得したDNSサーバ名(DNSサーバ名2) <br>
	  readonly<br>
	*/
	public static final String FIELD_NAME_IPV4_DNS_SERVER_DHCP_DNS_SERVER_NAME2 = "dhcpDnsServerName2";

	/** フィールド名 specifiedDnsServerName1 <br>
	  ユーザが指定したDNSサーバ名(DNSサーバ名1) <br>
	*/
	public static final String FIELD_NAME_IPV4_DNS_SERVER_SPECIFIED_DNS_SERVER_NAME1 = "specifiedDnsServerName1";

	/** フィールド名 specifiedDnsServerName2 <br>
	  ユーザが指定したDNSサーバ名(DNSサーバ名2) <br>
	*/
	public static final String FIELD_NAME_IPV4_DNS_SERVER_SPECIFIED_DNS_SERVER_NAME2 = "specifiedDnsServerName2";

	/** フィールド名 specifiedDnsServerName3 <br>
	  ユーザが指定したDNSサーバ名(DNSサーバ名3) <br>
	*/
	public static final String FIELD_NAME_IPV4_DNS_SERVER_SPECIFIED_DNS_SERVER_NAME3 = "specifiedDnsServerName3";

	/** objectClass build-in:ipv6Common*/
	public static final String OBJECT_CLASS_IPV6_COMMON = "network.ipv6Common";

	/** フィールド名 ddnsEnabled <br>
	  DDNSの有効/無効<br>
	  0:無効 / 1:有効 <br>
	  readonly<br>
	*/
	public static final String FIELD_NAME_IPV6_COMMON_DDNS_ENABLED = "ddnsEnabled";

	/** objectClass build-in:ipv6DnsServer*/
	public static final String OBJECT_CLASS_IPV6_DNS_SERVER = "network.ipv6DnsServer";

	/** フィールド名 dhcpDnsServerSelect <br>
	  DHCPで取得したDNSサーバ名を使用するかどうか <br>
	*/
	public static final String FIELD_NAME_IPV6_DNS_SERVER_DHCP_DNS_SERVER_SELECT = "dhcpDnsServerSelect";

	/** フィールド名 dhcpDnsServerName1 <br>
	  DHCPで取得したDNSサーバ名(DNSサーバ名1) <br>
	  readonly<br>
	*/
	public static final String FIELD_NAME_IPV6_DNS_SERVER_DHCP_DNS_SERVER_NAME1 = "dhcpDnsServerName1";

	/** フィールド名 dhcpDnsServerName2 <br>
	  DHCPで取得したDNSサーバ名(DNSサーバ名2) <br>
	  readonly<br>
	*/
	public static final String FIELD_NAME_IPV6_DNS_SERVER_DHCP_DNS_SERVER_NAME2 = "dhcpDnsServerName2";

	/** フィールド名 specifiedDnsServerName1 <br>
	  ユーザが指定したDNSサーバ名(DNSサーバ名1) <br>
	*/
	public static final String FIELD_NAME_IPV6_DNS_SERVER_SPECIFIED_DNS_SERVER_NAME1 = "specifiedDnsServerName1";

	/** フィールド名 specifiedDnsServerName2 <br>
	  ユーザが指定したDNSサーバ名(DNSサーバ名2) <br>
	*/
	public static final String FIELD_NAME_IPV6_DNS_SERVER_SPECIFIED_DNS_SERVER_NAME2 = "specifiedDnsServerName2";

	/** フィールド名 specifiedDnsServerName3 <br>
	  ユーザが指定したDNSサーバ名(DNSサーバ名3) <br>
	*/
	public static final String FIELD_NAME_IPV6_DNS_SERVER_SPECIFIED_DNS_SERVER_NAME3 = "specifiedDnsServerName3";

	/** objectClass build-in:ifEthernet*/
	public static final String OBJECT_CLASS_IF_ETHERNET = "network.ifEthernet";

	/** フィールド名 ifEtherSpeed <br>
	  Ethernetのスピード<br>
	*/
	public static final String FIELD_NAME_IF_ETHERNET_IF_EHTER_SPEED = "ifEtherSpeed";

	/** objectClass build-in:snmpv3Common*/
	public static final String OBJECT_CLASS_SNMPV3_COMMON = "network.snmpv3Common";

	/** フィールド名 snmpv3Enabled <br>
	  SNMPv3：Enabled/Disabled切り替え<br>
	  0:Disabled / 1:Enabled <br>
	*/
	public static final String FIELD_NAME_SNMPV3_COMMON_SNMPV3_ENABLED = "snmpv3Enabled";

	/** フィールド名 authenticationAlgorithm <br>
	  認証アルゴリズム<br>
	  0:MD5 / 1:SHA-1 <br>
	*/
	public static final String FIELD_NAME_SNMPV3_COMMON_AUTHENTICATION_ALGORITHM = "authenticationAlgorithm";

	/** objectClass build-in:snmpv3Account*/
	public static final String OBJECT_CLASS_SNMPV3_ACCOUNT = "network.snmpv3Account";

	/** フィールド名 accountOfUser<br>
	  ユーザーアカウント<br>
	*/
	public static final String FIELD_NAME_SNMPV3_ACCOUNT_ACCOUNT_OF_USER = "accountOfUser";

	/** フィールド名 authenticationPasswordOfUser <br>
	  利用者の認証パスワード<br>
	*/
	public static final String FIELD_NAME_SNMPV3_ACCOUNT_AUTHENTICATION_PASSWORD_OF_USER = "authenticationPasswordOfUser";

	/** フィールド名 encryptionPasswordOfUser <br>
	  利用者の暗号化パスワード<br>
	*/
	public static final String FIELD_NAME_SNMPV3_ACCOUNT_ENCRYPTION_PASSWORD_OF_USER = "encryptionPasswordOfUser";

	/** フィールド名 accessTypeOfUser <br>
	  利用者のアクセスタイプ <br>
	*/
	public static final String FIELD_NAME_SNMPV3_ACCOUNT_ACCESS_TYPE_OF_USER = "accessTypeOfUser";

	/** フィールド名 accessTypeOfAdministrator <br>
	  管理者のアクセスタイプ <br>
	*/
	public static final String FIELD_NAME_SNMPV3_ACCOUNT_ACCESS_TYPE_OF_ADMINISTRATOR = "accessTypeOfAdministrator";

	/** フィールド名 accessTypeOfNetworkAdmin <br>
	  ネットワーク管理者のアクセスタイプ <br>
	*/
	public static final String FIELD_NAME_SNMPV3_ACCOUNT_ACCESS_TYPE_OF_NETWORK_ADMIN = "accessTypeOfNetworkAdmin";

	/** フィールド名 accessTypeOfMachineAdmin <br>
	  機械管理者のアクセスタイプ <br>
	*/
	public static final String FIELD_NAME_SNMPV3_ACCOUNT_ACCESS_TYPE_OF_MACHINE_ADMIN = "accessTypeOfMachineAdmin";

	/** オブジェクトID  IPv4項目1 */
	public static final String OBJECT_ID_IPV4_COMMON = "network.ipv4Common:1";

	/** オブジェクトID  IPv4項目1 */
	public static final String OBJECT_ID_IPV4_DOMAIN_NAME = "network.ipv4DomainName:1";	

	/** オブジェクトID  IPv4項目1 */
	public static final String OBJECT_ID_IPV4_DNS_SERVER = "network.ipv4DnsServer:1";		

	/** オブジェクトID  IPv6項目1 */
	public static final String OBJECT_ID_IPV6_COMMON = "network.ipv6Common:1";	

	/** オブジェクトID  IPv6項目1 */
	public static final String OBJECT_ID_IPV6_DNS_SERVER = "network.ipv6DnsServer:1";	

	/** オブジェクトID  NIC項目1 */
	public static final String OBJECT_ID_IF_ETHERNET = "network.ifEthernet:1";	

	/** オブジェクトID  SNMPv3項目1 */
	public static final String OBJECT_ID_SNMPV3_COMMON = "network.snmpv3Common:1";		

	/** オブジェクトID  SNMPv3項目1 */
	public static final String OBJECT_ID_SNMPV3_ACCOUNT = "network.snmpv3Account:1";


}
