/*
 * Reports suspend-timeout errors; the trigger notification is optional and does nothing by
 * default.
 */
package com.garterio.thread_hook

interface ThreadSuspendTimeoutCallback {

    fun onError(message: String)

    fun onTriggerSuspendTimeout(time: Double) {
        // default empty implementation
    }
}
