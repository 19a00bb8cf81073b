/*
 * Serializable type and value string pair; absent fields decode as empty strings.
 */
package com.garterio.global.driver.remote.dapi.policyupdate

import kotlinx.serialization.Serializable

@Serializable
data class StyleRaw(
    val type: String = "",
    val value: String = ""
)
