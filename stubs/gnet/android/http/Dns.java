// Stand-in for gnet.android.http.Dns (the gnet network library, which the registry does not serve):
// a host name resolver. SYSTEM resolves through java.net.InetAddress (app.driver.DnsLookup.lookupAll);
// DEFAULT gives no addresses of its own (DnsLookup.lookupDisabled), so the clients fall back to SYSTEM.
package gnet.android.http;

import app.driver.DnsLookup;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

public interface Dns {
    Dns SYSTEM = DnsLookup::lookupAll;
    Dns DEFAULT = DnsLookup::lookupDisabled;

    List<InetAddress> lookup(String hostname, AddressFamily addressFamily) throws UnknownHostException;

    enum AddressFamily {
        ADDRESS_FAMILY_UNSPECIFIED,
        ADDRESS_FAMILY_IPV4,
        ADDRESS_FAMILY_IPV6
    }
}
