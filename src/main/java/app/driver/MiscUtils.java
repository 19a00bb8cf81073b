/*
 * Stateless static helpers: an emptiness check, stack-frame formatting, and splitting a URI's
 * encoded query into decoded key/value pairs.
 */
package app.driver;

import android.net.Uri;
import android.text.TextUtils;


import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class MiscUtils {
    public static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * Each frame becomes one line that starts with four spaces and "at" and ends with a newline;
     * an empty array gives an empty string.
     */
    public static String formatStackTrace(StackTraceElement[] stackTrace) {
        StringBuilder buffer = new StringBuilder();
        for (StackTraceElement e : stackTrace) {
            buffer.append("    at ").append(e.toString()).append("\n");
        }
        return buffer.toString();
    }

    // Decodes the query into an ordered map; a key without '=' maps to an empty value.
    public static Map<String, String> parseQueryParams(Uri url) {
        String query = url.getEncodedQuery();
        if (query == null) {
            return Collections.emptyMap();
        }
        // Insertion order is kept, and a repeated key keeps its first position but takes the last
        // value: "a=1&b&=x&a=2" gives {a=2, b=""}, and "=x" is dropped because its key is empty.
        Map<String, String> params = new LinkedHashMap<>();
        int pos = 0;
        do {
            int next = query.indexOf('&', pos);
            if (next == -1) {
                next = query.length();
            }
            int sep = query.indexOf('=', pos);
            // An '=' beyond the next '&' belongs to a later pair, so the key runs up to the '&'.
            if (sep > next || sep == -1) {
                sep = next;
            }
            String key = query.substring(pos, sep);
            String value = "";
            if (!TextUtils.isEmpty(key)) {
                if (sep < next) {
                    value = query.substring(sep + 1, next);
                }
                // Decoding happens only after splitting, so an escaped %26 or %3D doesn't split a
                // key or a value.
                params.put(Uri.decode(key), Uri.decode(value));
            }
            pos = next + 1;
        } while (pos < query.length());
        return Collections.unmodifiableMap(params);
    }
}
