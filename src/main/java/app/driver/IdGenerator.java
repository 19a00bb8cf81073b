/*
 * Generates string ids from a random prefix created on first use, plus a numeric suffix that
 * combines the clock with a rolling sequence.
 */
package app.driver;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public class IdGenerator {
    private static String prefix;
    private static AtomicInteger counter;

    public IdGenerator() {
    }

    public static String nextId() {
        if (FoundationSdk.isBlank(prefix)) {
            // A dashless UUID is 32 hex characters, so the last 16 are kept.
            String uuid = UUID.randomUUID().toString().replaceAll("-", "").toLowerCase();
            if (uuid.length() > 16) {
                uuid = uuid.substring(uuid.length() - 16);
            }

            prefix = uuid + ".201.";
        }

        // Example: at 1234 ms with sequence 5 the suffix is 12340005; the sequence runs 1 to
        // 10000, then resets to 1.
        long suffix = System.currentTimeMillis() * 10000L + (long)nextSequence();
        return prefix + suffix;
    }

    private static int nextSequence() {
        if (counter == null) {
            counter = new AtomicInteger(1);
        }

        if (counter.get() > 10000) {
            counter.set(1);
        }

        return counter.getAndIncrement();
    }
}
