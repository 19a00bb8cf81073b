package com.garterio.common_android.push.clickaction.data

/**
 * Stateless click with no payload, so a single shared instance suffices.
 */
object InboxNewPCData : PushClickData() {
    // Keeps the singleton when deserialized.
    private fun readResolve(): Any = InboxNewPCData
}
