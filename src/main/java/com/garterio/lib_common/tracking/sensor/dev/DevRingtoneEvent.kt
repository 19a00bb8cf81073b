/*
 * Describes a tracking event named dev_ringtone_failed, raised when a ringtone cannot play, whose
 * only data entry is the failing URI.
 */
package com.garterio.lib_common.tracking.sensor.dev

import app.driver.EventDescriptor

sealed class DevRingtoneEvent(
    override val eventName: String,
) : EventDescriptor {

    class RingtonePlayFailed(
        val uri: String,
    ) : DevRingtoneEvent(
        eventName = "dev_ringtone_failed",
    ) {
        override val eventData: Map<String, Any> =
            mapOf(
                "uri" to uri,
            )
    }

}
