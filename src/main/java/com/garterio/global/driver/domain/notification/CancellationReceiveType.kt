/*
 * Serializable sealed type for how a cancellation was received. Subclasses serialize under the
 * names "background" and "foreground", and only the foreground case carries a dialog flag.
 */
package com.garterio.global.driver.domain.notification

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class CancellationReceiveType {
    @Serializable
    @SerialName("background")
    object Background : CancellationReceiveType()

    @Serializable
    @SerialName("foreground")
    data class Foreground(
        val hasShownDialog: Boolean
    ) : CancellationReceiveType() {
        override fun toString(): String = "Foreground(OOOO=$hasShownDialog)"
    }

}
