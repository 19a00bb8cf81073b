package app.driver;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import okio.Buffer;
import okio.ByteString;

/**
 * Helpers of the gnet HTTP layer: immutable copies of header lists and tag maps, IP literal checks,
 * interleaving of two address families, the HTTP method body rules and quiet closing.
 */
public final class AddressFilters {

    private AddressFilters() {
    }

    /** An unmodifiable copy; null gives an empty list. */
    public static <T> List<T> immutableList(List<T> list) {
        if (list == null || list.isEmpty()) {
            return Collections.emptyList();
        }
        return Collections.unmodifiableList(new ArrayList<>(list));
    }

    /** An unmodifiable copy keeping the insertion order; null gives an empty map. */
    public static <K, V> Map<K, V> immutableMap(Map<K, V> map) {
        if (map == null || map.isEmpty()) {
            return Collections.emptyMap();
        }
        return Collections.unmodifiableMap(new LinkedHashMap<>(map));
    }

    /**
     * Alternates the two lists, starting with the first: [a, b] and [x] give [a, x, b]. What is left
     * of the longer list follows in its order.
     */
    public static <T> List<T> interleave(List<T> first, List<T> second) {
        List<T> result = new ArrayList<>(first.size() + second.size());
        Iterator<T> a = first.iterator();
        Iterator<T> b = second.iterator();
        while (a.hasNext() || b.hasNext()) {
            if (a.hasNext()) {
                result.add(a.next());
            }
            if (b.hasNext()) {
                result.add(b.next());
            }
        }
        return result;
    }

    /** True for an IPv4 or IPv6 literal; a host name is never one. */
    public static boolean isIp(String host) {
        return isIpv4(host) || isIpv6(host);
    }

    /** The check applied to addresses a resolver returns: an IPv4 or IPv6 literal. */
    public static boolean isValidIp(String ip) {
        return isIp(ip);
    }

    /** Dotted quad of four decimal parts 0-255, e.g. "10.0.0.1". */
    public static boolean isIpv4(String host) {
        if (host == null || host.isEmpty()) {
            return false;
        }
        String[] parts = host.split("\\.", -1);
        if (parts.length != 4) {
            return false;
        }
        for (String part : parts) {
            if (part.isEmpty() || part.length() > 3) {
                return false;
            }
            for (int i = 0; i < part.length(); i++) {
                if (!Character.isDigit(part.charAt(i))) {
                    return false;
                }
            }
            if (Integer.parseInt(part) > 255) {
                return false;
            }
        }
        return true;
    }

    /**
     * Colon form with at most eight groups of one to four hex digits, one "::" at most, an optional
     * dotted quad as the last 32 bits and an optional "%zone" suffix, e.g. "fe80::1%wlan0".
     */
    public static boolean isIpv6(String host) {
        if (host == null || host.indexOf(':') < 0) {
            return false;
        }
        String address = host;
        if (address.startsWith("[") && address.endsWith("]")) {
            address = address.substring(1, address.length() - 1);
        }
        int zone = address.indexOf('%');
        if (zone >= 0) {
            if (zone == address.length() - 1) {
                return false;
            }
            address = address.substring(0, zone);
        }
        int groupsLimit = 8;
        int lastColon = address.lastIndexOf(':');
        String tail = address.substring(lastColon + 1);
        if (tail.indexOf('.') >= 0) {
            if (!isIpv4(tail)) {
                return false;
            }
            address = address.substring(0, lastColon + 1) + "0";
            groupsLimit = 7;
        }
        int doubleColon = address.indexOf("::");
        if (doubleColon >= 0 && address.indexOf("::", doubleColon + 1) >= 0) {
            return false;
        }
        String[] groups = address.split(":", -1);
        int count = 0;
        for (int i = 0; i < groups.length; i++) {
            String group = groups[i];
            if (group.isEmpty()) {
                // Empty groups only come from a "::" (two at its start or end, three for "::" alone).
                if (doubleColon < 0) {
                    return false;
                }
                continue;
            }
            if (group.length() > 4) {
                return false;
            }
            for (int j = 0; j < group.length(); j++) {
                if (Character.digit(group.charAt(j), 16) < 0) {
                    return false;
                }
            }
            count++;
        }
        if (doubleColon < 0) {
            return count == groupsLimit;
        }
        return count < groupsLimit;
    }

    /** GET and HEAD carry no request body; every other method may. */
    public static boolean permitsRequestBody(String method) {
        return !("GET".equals(method) || "HEAD".equals(method));
    }

    /** The methods that must carry a request body. */
    public static boolean requiresRequestBody(String method) {
        return "POST".equals(method)
                || "PUT".equals(method)
                || "PATCH".equals(method)
                || "PROPPATCH".equals(method)
                || "REPORT".equals(method);
    }

    /** Closes and ignores what closing throws; null is allowed. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception ignored) {
        }
    }

    /** The body of a response that has none: empty, of unknown type. */
    public static final RawResponseBody EMPTY_BODY = RawResponseBody.create(null, 0, new Buffer());

    /**
     * The charset that the buffered text starts with a byte-order mark for (UTF-8, UTF-16 or
     * UTF-32), else the given one, else UTF-8. The buffer is not consumed.
     */
    public static Charset detectCharset(Buffer buffer, Charset fallback) {
        if (buffer.rangeEquals(0, ByteString.decodeHex("efbbbf"))) return StandardCharsets.UTF_8;
        if (buffer.rangeEquals(0, ByteString.decodeHex("0000feff"))) return Charset.forName("UTF-32BE");
        if (buffer.rangeEquals(0, ByteString.decodeHex("fffe0000"))) return Charset.forName("UTF-32LE");
        if (buffer.rangeEquals(0, ByteString.decodeHex("feff"))) return StandardCharsets.UTF_16BE;
        if (buffer.rangeEquals(0, ByteString.decodeHex("fffe"))) return StandardCharsets.UTF_16LE;
        return fallback != null ? fallback : StandardCharsets.UTF_8;
    }
}
