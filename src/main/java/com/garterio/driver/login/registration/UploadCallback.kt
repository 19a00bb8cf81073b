/*
 * Serializable upload result; every field defaults to empty.
 */
package com.garterio.driver.login.registration

import kotlinx.serialization.Serializable

@Serializable
data class UploadCallback(
    val url: String = "",
    val base64: String = "",
    val failReasons: List<String> = emptyList(),
    val error: String = ""
) {
    /**
     * Prints the four values in declaration order under fixed labels, not property names.
     */
    override fun toString(): String =
        "UploadCallback(OOoO=$url, OOoo=$base64, OOO0=$failReasons, OOOo=$error)"
}
