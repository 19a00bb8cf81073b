/*
 * Checks a file against an expected digest: it hashes the whole file with the configured
 * MessageDigest algorithm and compares the hex result to the given etag, ignoring case. Any
 * failure yields false.
 */
package app.driver;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;

import okhttp3.internal.Util;

import okio.BufferedSource;
import okio.ByteString;
import okio.Okio;

public class FileDigestVerifier implements FileVerifier {    private String algorithm;

    public FileDigestVerifier(String algorithm) {
        // Null and empty names are both rejected here; an unsupported but non-empty name is only
        // caught in verify, which then returns false.
        if (TextUtils.isEmpty(algorithm)) {
            throw new IllegalArgumentException("algorithm is empty");
        }
        this.algorithm = algorithm;
    }

    @Override
    public boolean verify(File file, String etag) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance(algorithm);
        } catch (Exception e) {
            return false;
        }

        if (!file.exists()) {
            return false;
        }

        BufferedSource source = null;
        try {
            source = Okio.buffer(Okio.source(file));
            byte[] buff = new byte[2048];
            int n;
            while ((n = source.read(buff)) != -1) {
                digest.update(buff, 0, n);
            }

            // ByteString.hex gives lowercase hex, so the case-insensitive match also accepts an
            // uppercase etag; a null etag never matches.
            String result = ByteString.of(digest.digest()).hex();
            return result.equalsIgnoreCase(etag);
        } catch (IOException e) {
            return false;
        } finally {
            Util.closeQuietly(source);
        }
    }
}
