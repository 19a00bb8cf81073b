/*
 * Produces keys made of a random per-instance prefix followed by a time-based number.
 */
package app.driver

import javax.inject.Inject

import java.util.Locale
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

class SessionIdGenerator @Inject constructor() : Keyed {
    private var counter = AtomicInteger(1)
    /**
     * A dashless UUID has 32 hex characters, so this keeps the last 16 and appends ".201.".
     */
    private var prefix: String = {
        val uid17 = UUID
            .randomUUID()
            .toString()
            .replace("-", "")
            .lowercase(Locale.getDefault())
            .let { raw ->
                if (raw.length > 16) raw.substring(raw.length - 16) else raw
            }
        uid17 + ".201."
    }()

    override val key: String
        get() {
            // Scaling milliseconds by 10000 leaves room for the counter to be added; for example,
            // 1000 ms with counter 7 gives 10000007.
            val now = System.currentTimeMillis().times(10000).plus(nextCounter())
            return prefix + now
        }

    /**
     * Generates the next counter value, resets if exceeding 10000.
     * @return The next counter value.
     */
    private fun nextCounter(): Int {
        // Once the counter passes 10000 it restarts at 1, so returned values stay within 1 to
        // 10000.
        return if (counter.get() > 10000) {
            counter.set(1)
            counter.getAndIncrement()
        } else {
            counter.getAndIncrement()
        }
    }
}
