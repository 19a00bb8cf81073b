/*
 * Packs a string for use in a URL: its UTF-8 bytes are gzipped, Base64-encoded and then
 * URL-encoded. Null or empty input, or any exception along the way, yields "0".
 */
package app.driver;

import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

public final class UrlSafeGzipEncoder {
    public static String encode(String content) {
        if (TextUtils.isEmpty(content)) {
            return "0";
        } else {
            try {
                byte[] body = content.getBytes(StandardCharsets.UTF_8);
                byte[] gziped = gzip(body);
                // Flag 2 is Base64.NO_WRAP, so no line breaks enter the output; the standard
                // alphabet's "+", "/" and "=" are then percent-escaped by URLEncoder.
                String b64 = Base64.encodeToString(gziped, 2);
                String encoded = URLEncoder.encode(b64, StandardCharsets.UTF_8.toString());
                return encoded;
            } catch (Exception e) {
                e.printStackTrace();
                return "0";
            }
        }
    }

    public static byte[] gzip(byte[] body) {
        byte[] bytes = null;

        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            GZIPOutputStream gzipStream = new GZIPOutputStream(out);
            gzipStream.write(body);
            gzipStream.finish();
            gzipStream.close();
            // The buffer is read after the gzip stream is finished and closed, so its trailer is
            // included; on any failure gzip returns null instead.
            bytes = out.toByteArray();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bytes;
    }
}
