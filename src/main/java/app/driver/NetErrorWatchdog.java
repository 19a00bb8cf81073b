/*
 * Counts network errors and calls back once too many have arrived outside a tolerance window. The
 * first error only records its time. A later error counts only if it comes more than
 * toleranceWinMillis after that first time, which is not moved forward until reset. When the count
 * goes over maxErrorCount, the state is reset, the window may be halved, and the callback runs
 * with the key. reset and accumulate both lock on the instance.
 */
package app.driver;

import java.util.Objects;

@SuppressWarnings("unused")
public final class NetErrorWatchdog {

    private final WatchdogCallback callback;

    long toleranceWinMillis;
    private final int maxErrorCount;

    Long lastErrorTimeMillis = null;
    int errorCount;
    private final Object key;

    final boolean shrinkTolerance;

    NetErrorWatchdog(long toleranceWinMillis, int maxErrorCount, WatchdogCallback callback, Object key, boolean shrinkTolerance) {
        Objects.requireNonNull(callback, "callback == null");

        // Zero and negative windows are rejected.
        if (toleranceWinMillis <= 0) throw new IllegalArgumentException("toleranceWinMillis should >= 0");

        this.toleranceWinMillis = toleranceWinMillis;
        this.maxErrorCount = maxErrorCount;
        this.callback = callback;
        this.key = key;
        this.shrinkTolerance = shrinkTolerance;
    }

    public NetErrorWatchdog(long toleranceWinMillis, WatchdogCallback callback, Object key) {
        this(toleranceWinMillis, callback, key, true);
    }

    public NetErrorWatchdog(long toleranceWinMillis, WatchdogCallback callback, Object key, boolean shrinkTolerance) {
        // The default limit of 2 means the third counted error fires the callback.
        this(toleranceWinMillis, 2, callback, key, shrinkTolerance);
    }

    void reset() {
        synchronized (this) {
            GNetLogger.debug("NetErrorWatchdog", "watchdog [%s] reset", String.valueOf(key));

            lastErrorTimeMillis = null;
            errorCount = 0;
        }
    }

    void accumulate() {
        synchronized (this) {
            GNetLogger.debug("NetErrorWatchdog", "watch [%s] accumulate" +
                    ", lastErrorOccurTime:" + lastErrorTimeMillis +
                    ", errorCount:" + errorCount +
                    ", toleranceWinMillis:" + toleranceWinMillis, String.valueOf(key));

            if (lastErrorTimeMillis == null) {
                lastErrorTimeMillis = System.currentTimeMillis();
                errorCount++;
                return;
            }

            // With a 5000 ms window and errors at 0, 3000, 6000 and 7000 ms, the one at 3000 is
            // ignored. The others bring the count to 1, 2 and 3, and 3 > 2 fires.
            if (System.currentTimeMillis() - lastErrorTimeMillis > toleranceWinMillis) {
                if (++errorCount > maxErrorCount) {
                    // The window is halved only while it is above 1000 ms: 4000 becomes 2000, then
                    // 1000, and then stays at 1000.
                    if (shrinkTolerance && toleranceWinMillis > 1000) {
                        toleranceWinMillis /= 2;
                    }

                    // reset takes the same monitor again, which Java allows. The callback runs
                    // while the lock is still held.
                    reset();
                    callback.onTrigger(key);
                }
            }
        }
    }

    public interface WatchdogCallback {
        void onTrigger(Object key);
    }
}
