/*
 * Callback told, with a message, when setting the native stack size fails.
 */
package com.garterio.thread_hook

fun interface ThreadSizeCallback {

    fun setNativeThreadStackFailed(mesage: String)
}
