package app.driver

import java.util.Collections
import java.util.WeakHashMap

/**
 * Per-thread suspend timeouts that ThreadHook.callThreadSuspendTimeout hands to the native hook.
 * A thread with no entry has no timeout (null), and the hook is then not called.
 */
object SuspendTimeoutRegistry {
    private val timeouts: MutableMap<Thread, Long> = Collections.synchronizedMap(WeakHashMap())

    fun getTimeout(thread: Thread): Long? = timeouts[thread]
}
