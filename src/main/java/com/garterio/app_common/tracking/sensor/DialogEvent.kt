/*
 * Describes a "dialog" analytics event whose data map merges optional caller params with the
 * dialog's identifier and the user's action.
 */
package com.garterio.app_common.tracking.sensor

import app.driver.EventDescriptor

data class DialogEvent(
    private val identifier: Identifier,
    private val action: Action,
    private val params: Map<String, Any>? = null,
) : EventDescriptor {

    enum class Identifier(val value: String) {
        ENABLE_SYS_NOTIFICATION("enable_sys_notification")
    }

    enum class Action(val value: String) {
        CONFIRM("confirm"),
        DISMISS("dismiss")
    }

    override val eventName: String = "dialog"

    private val eventDataLazy: Lazy<Map<String, Any>> = lazy {
        mutableMapOf<String, Any>().apply {
            // Params go in first, so the "identifier" and "action" keys written after them
            // override any same-named entries; the map is built once, on first read of eventData.
            params?.let { putAll(it) }

            put("identifier", identifier.value)
            put("action", action.value)
        }
    }

    override val eventData: Map<String, Any>
        get() = eventDataLazy.value

    override fun toString(): String {
        return "DialogEvent(OOOo=$identifier, OOoo=$action, OOO0=$params)"
    }
}
