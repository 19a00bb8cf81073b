/*
 * Models the push events for driver registration reminders, one for a tap on the push and one for
 * its receipt. Both turn their constructor values into an eventData map under the shared keys,
 * built once when the object is created. The receipt variant also fixes the action value itself.
 */
package app.driver

sealed class DriverRegPushEvent(override val eventName: String) : EventDescriptor {

  companion object {
    private const val EVENT_PROPERTY_ACTION = "action"
    private const val EVENT_PROPERTY_ACTION_ID = "action_id"
    private const val EVENT_PROPERTY_TASK_IDS = "task_ids"
    private const val EVENT_PROPERTY_CITY_ID = "city_id"
    private const val EVENT_PROPERTY_REGISTRATION_ID = "registration_id"
    private const val EVENT_PROPERTY_PERMISSION = "permission"
  }

  // region DriverRegPushClick

  data class DriverRegPushClick(
    private val action: String,
    private val actionId: String,
    private val taskId: String,
    private val cityId: String,
    private val registrationId: String,
    private val permission: Boolean
  ) : DriverRegPushEvent("driver_reg_push_click") {

    /**
     * permission stays a Boolean, so the map mixes String and Boolean values. taskId is sent
     * unchanged under the task_ids key.
     */
    override val eventData: Map<String, Any> = mapOf(
        EVENT_PROPERTY_ACTION to action,
        EVENT_PROPERTY_ACTION_ID to actionId,
        EVENT_PROPERTY_TASK_IDS to taskId,
        EVENT_PROPERTY_CITY_ID to cityId,
        EVENT_PROPERTY_REGISTRATION_ID to registrationId,
        EVENT_PROPERTY_PERMISSION to permission
    )
  }

  // endregion

  // region DriverRegPushReceive

  data class DriverRegPushReceive(
    private val permission: Boolean,
    private val actionId: String?,
    private val taskId: String?,
    private val cityId: String?,
    private val registrationId: String?
  ) : DriverRegPushEvent("driver_reg_push_received") {

    /**
     * Map values must be non-null, so each missing id becomes an empty string. For example, a null
     * actionId yields an action_id entry with an empty string. The action is always the fixed
     * reminder label.
     */
    override val eventData: Map<String, Any> = mapOf(
        EVENT_PROPERTY_ACTION to "driver_registration_reminder",
        EVENT_PROPERTY_PERMISSION to permission,
        EVENT_PROPERTY_ACTION_ID to (actionId ?: ""),
        EVENT_PROPERTY_TASK_IDS to (taskId ?: ""),
        EVENT_PROPERTY_CITY_ID to (cityId ?: ""),
        EVENT_PROPERTY_REGISTRATION_ID to (registrationId ?: "")
    )
  }

  // endregion
}
