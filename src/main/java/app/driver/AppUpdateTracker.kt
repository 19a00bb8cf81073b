/*
 * Sends analytics events about an app update prompt, each tagged with whether the update is forced
 * or optional. setForceUpdate must run first: until it does, updateType stays null and all three
 * track methods return without sending anything. Each track method sends one dev_event that
 * differs only in its action string.
 */
package app.driver

import javax.inject.Inject

class AppUpdateTracker @Inject constructor(
    private val eventTracker: EventSink
) {

    /**
     * Null until setForceUpdate is called; later calls overwrite it, so each event carries the
     * most recent type.
     */
    private var updateType: String? = null

    fun setForceUpdate(isForce: Boolean) {
        updateType = if (isForce) "force_update" else "soft_update"
    }

    fun trackUpdateShown() {
        val type = updateType ?: return
        eventTracker.sendDescribedEvent(object : EventDescriptor {
            override val eventName get() = EVENT_DEV_TRACK
            override val eventData get() = mapOf(
                "action" to "app_update_show",
                "app_update_type" to type
            )
        })
    }

    fun trackUpdateTapped() {
        val type = updateType ?: return
        eventTracker.sendDescribedEvent(object : EventDescriptor {
            override val eventName get() = EVENT_DEV_TRACK
            override val eventData get() = mapOf(
                "action" to "app_update_tapped",
                "app_update_type" to type
            )
        })
    }

    fun trackUpdateDismissed() {
        val type = updateType ?: return
        eventTracker.sendDescribedEvent(object : EventDescriptor {
            override val eventName get() = EVENT_DEV_TRACK
            override val eventData get() = mapOf(
                "action" to "app_update_dismiss",
                "app_update_type" to type
            )
        })
    }

    companion object {
        private const val EVENT_DEV_TRACK = "dev_event"
    }
}
