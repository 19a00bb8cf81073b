/*
 * Mission tracking events for tapping a mission and tapping a mission push. Nullable constructor
 * values are normalized when the property map is built, so eventData never holds nulls. The
 * companion helpers turn nullable codes and flags into the values the map stores.
 */
package app.driver

sealed class MissionEvent(override val eventName: String) :
    TrackingEvent {

    companion object {
        /**
         * Only 1 maps to "single"; any other value, including null, gives "progressive", e.g. 2 →
         * "progressive".
         */
        fun toMissionTypeName(value: Int?): String {
            return when (value) {
                1 -> {
                    "single"
                }
                else -> {
                    "progressive"
                }
            }

        }
        /**
         * Only true yields 1; false and null both yield 0.
         */
        fun toTooltipFlag(value: Boolean?): Int {
            return when (value) {
                true -> {
                    1
                }
                else -> {
                    0
                }
            }

        }
    }
    data class MissionTapped (
        private val tooltipShown: Boolean?,
        private val pageSource: String?
    ) : MissionEvent(eventName = "mission_tapped") {
        /**
         * A null tooltipShown is recorded as 0 and a null pageSource as an empty string.
         */
        private val eventProperties = mapOf<String, Any> (
            "tooltip_shown" to toTooltipFlag(tooltipShown),
            "page_source" to (pageSource ?: "")
        )

        override val eventData: Map<String, Any>
            get() = eventProperties
    }

    data class MissionPushTapped (
        private val missionId: String?,
        private val missionStatus: Int?,
        private val missionPid: String?,
        private val missionType: Int?,
        private val pushType: String?,
    ) : MissionEvent(eventName = "mission_push_tapped") {
        /**
         * Null values become "", so "mission_status" holds an Int when one is given and a String
         * otherwise, e.g. null → "". The mission type goes through toMissionTypeName, so null is
         * recorded as "progressive".
         */
        private val eventProperties = mapOf<String, Any> (
            "task_id" to (missionId ?: ""),
            "mission_status" to (missionStatus ?: ""),
            "parent_task_id" to (missionPid ?: ""),
            "mission_type" to toMissionTypeName(missionType),
            "push_type" to (pushType ?: ""),
        )

        override val eventData: Map<String, Any>
            get() = eventProperties
    }
}
