package app.driver;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import okio.ByteString;

/**
 * The GNet client's certificate pins: for each host pattern, the SHA-256 hashes of the accepted
 * public keys, with an optional expiry. The OkHttp engine turns it into OkHttp's pinner;
 * {@link #DEFAULT} pins nothing.
 */
public final class GNetCertificatePinner {
    public static final GNetCertificatePinner DEFAULT = new GNetCertificatePinner(Collections.emptyList());

    final List<PinEntry> entries;

    public GNetCertificatePinner(List<PinEntry> entries) {
        this.entries = Collections.unmodifiableList(entries);
    }

    public static final class PinEntry {
        final String pattern;
        final boolean includeSubdomains;
        final Set<ByteString> hashes;
        /** Epoch milliseconds after which the entry no longer applies; 0 or less never expires. */
        final long expiresAtMillis;

        public PinEntry(String pattern, boolean includeSubdomains, Set<ByteString> hashes, long expiresAtMillis) {
            this.pattern = pattern;
            this.includeSubdomains = includeSubdomains;
            this.hashes = hashes;
            this.expiresAtMillis = expiresAtMillis;
        }

        boolean isExpired() {
            return expiresAtMillis > 0 && System.currentTimeMillis() > expiresAtMillis;
        }
    }
}
