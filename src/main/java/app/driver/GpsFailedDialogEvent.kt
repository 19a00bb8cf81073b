/*
 * Describes the three analytics events of the GPS-failed dialog: viewed, CTA clicked and
 * dismissed. Each subclass fixes its event name through the sealed base. Each builds the same
 * two-key payload, from the screen and the reason string, with the reason stored under
 * "dialog_type".
 */
package app.driver

sealed class GpsFailedDialogEvent(
    override val eventName: String,
) : EventDescriptor {

    data class GPSFailedDialogViewed(
        val screen: String,
        val gpsFailedReason: String
    ) : GpsFailedDialogEvent("gps_failed_dialog_viewed") {
        /**
         * The payload is built once, at construction, from the constructor values. For example,
         * ("home", "precise_location_off") gives screen_name=home and
         * dialog_type=precise_location_off.
         */
        override val eventData: Map<String, Any?> =
            mapOf(
                "screen_name" to screen,
                "dialog_type" to gpsFailedReason,
            )
    }

    data class GPSFailedDialogCtaClicked(
        val screen: String,
        val gpsFailedReason: String
    ) : GpsFailedDialogEvent("gps_failed_dialog_cta_clicked") {
        override val eventData: Map<String, Any?> =
            mapOf(
                "screen_name" to screen,
                "dialog_type" to gpsFailedReason,
            )
    }

    data class GPSFailedDialogDismissed(
        val screen: String,
        val gpsFailedReason: String
    ) : GpsFailedDialogEvent("gps_failed_dialog_dismissed") {
        override val eventData: Map<String, Any?> =
            mapOf(
                "screen_name" to screen,
                "dialog_type" to gpsFailedReason,
            )
    }

    companion object {

    }
}
