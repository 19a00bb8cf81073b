/*
 * A sealed hierarchy that kotlinx.serialization decodes polymorphically.
 */
package com.garterio.global.driver.data.wallet

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class Payload {
    /**
     * The SerialName value selects this subtype when decoding.
     */
    @Serializable
    @SerialName("disabled_for_fleet_driver")
    data class CanNotViewWallet(val title: String, val content: String) : Payload()
}
