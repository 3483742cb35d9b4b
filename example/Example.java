/*
 * Runs once against the remote device named by the first argument, with the second and third
 * arguments as user name and password. It opens the address book with an exclusive lock, adds two
 * users, prints those named Bob and closes the book. Then it opens the device configuration with
 * an exclusive lock, changes the IPv4 domain name and closes it. Finally it reopens the
 * configuration with a shared lock only to print the stored value. Each object must be opened
 * before it is used and closed before the next session starts.
 */
import java.net.PasswordAuthentication;

import jp.co.velralio.dip.devicemanagement.DeviceConfiguration;
import jp.co.velralio.dip.devicemanagement.DeviceManagementService;
import jp.co.velralio.dip.devicemanagement.InternetProtocolV4DomainNameSetting;
import jp.co.velralio.dip.devicemanagement.LocalDirectory;
import jp.co.velralio.dip.devicemanagement.OpenMode;
import jp.co.velralio.dip.devicemanagement.UserEntry;

/**
 * The library in use: adds two users to the address book, finds one by name, and changes the
 * device's IPv4 domain name. Run it against the device stand-in; see README.md.
 * Arguments: the device's address (host:port), a user name and password the device accepts.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        DeviceManagementService service = DeviceManagementService.createRemote(args[0]);
        PasswordAuthentication auth = new PasswordAuthentication(args[1], args[2].toCharArray());

        LocalDirectory book = service.getLocalDirectory();
        book.open(auth, 60, OpenMode.EXCLUSIVE_LOCK);
        for (String name : new String[] { "Alice", "Bob" }) {
            UserEntry user = new UserEntry();
            user.setName(name);
            user.setMailAddress(name.toLowerCase() + "@example.com");
            book.addUser(user);
        }
        for (UserEntry found : book.getUsersByName("Bob")) {
            System.out.println("found user: " + found.getName() + " <" + found.getMailAddress() + ">");
        }
        book.close();

        DeviceConfiguration config = service.getDeviceConfiguration();
        config.open(auth, 60, OpenMode.EXCLUSIVE_LOCK);
        InternetProtocolV4DomainNameSetting domain = config.getNetwork().getInternetProtocolV4DomainNameSetting();
        System.out.println("domain name before: " + domain.getDomainName());
        domain.setDomainName("office.example.com");
        // The edited setting object is handed back to the network settings. The read after the
        // next open, in a new session, shows what the device kept.
        config.getNetwork().setInternetProtocolV4DomainNameSetting(domain);
        config.close();

        // A shared lock is enough here because this session only reads.
        config.open(auth, 60, OpenMode.SHARED_LOCK);
        System.out.println("domain name after:  " + config.getNetwork().getInternetProtocolV4DomainNameSetting().getDomainName());
        config.close();
    }
}
