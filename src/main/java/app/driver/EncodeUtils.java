/*
 * Converts bytes to Base64 text and strings to URL-encoded form, mapping null or empty input to an
 * empty string instead of failing.
 */
package app.driver;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class EncodeUtils {

    public static String encodeBase64(byte[] bytes) {
        if (bytes != null && bytes.length != 0) {
            // Flag 2 is Base64.NO_WRAP, so the output contains no line breaks.
            return Base64.encodeToString(bytes, 2);
        }

        return "";
    }



    public static String urlEncode(String value, String charset) {
        if (value == null || value.length() == 0) {
            return "";
        } else {
            try {
                value = URLEncoder.encode(value, charset);
            }
            catch(UnsupportedEncodingException e) {
                // An unknown charset name is treated as a programming error and rethrown unchecked
                // rather than returned as a value.
                throw new AssertionError(e);
            }

            return value;
        }
    }
}
