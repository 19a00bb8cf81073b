package com.garterio.driver.login.registration

import kotlinx.serialization.Serializable

/**
 * Serialized as a JSON object with keys packageName and fcmToken; toString labels do not affect
 * the wire form.
 */
@Serializable
data class FcmConfigCallback(
        val packageName: String,
        val fcmToken: String,
    ) {
    // String form uses short field labels instead of the property names.
    override fun toString(): String = "FcmConfigCallback(OOO0=$packageName, OOOO=$fcmToken)"
}
