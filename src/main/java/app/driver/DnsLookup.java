/*
 * Resolves a host name to its network addresses through the platform resolver, or, in the disabled
 * variant, answers with no addresses at all. Both lookups reject a null host the same way, so
 * callers can swap one for the other.
 */
package app.driver;

import gnet.android.http.Dns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class DnsLookup {


  // Touches Dns so that its class is initialized along with this one.
  static {
    final Dns dns = Dns.SYSTEM;
  }

  /**
   * A null host is rejected as an unknown host before the resolver is asked.
   */
  public static List lookupAll(final String host, final Dns.AddressFamily addressFamily) throws UnknownHostException {
    if (host == null) {
      throw new UnknownHostException("hostname == null");
    }

    try {
      //noinspection UnnecessaryLocalVariable
      List<InetAddress> addresses = Arrays.asList(InetAddress.getAllByName(host));
      return addresses;
    } catch(NullPointerException e) {
      UnknownHostException unknownHostException = new UnknownHostException("Broken system behaviour for dns lookup of " + host);
      unknownHostException.initCause(e);
      throw unknownHostException;
    }
  }

  public static List lookupDisabled(final String host, final Dns.AddressFamily addressFamily) throws UnknownHostException {
    if (host == null) {
      throw new UnknownHostException("hostname == null");
    }
    // Returns an empty immutable list, so callers see no addresses and no query is made.
    return Collections.emptyList();
  }

}
