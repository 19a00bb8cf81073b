/*
 * Serializable holder for a replacement's text, placeholder and styles; any field missing from
 * decoded input becomes empty.
 */
package com.garterio.global.driver.remote.dapi.policyupdate

import kotlinx.serialization.Serializable

@Serializable
data class ReplacementRaw(
    val text: String = "",
    val placeholder: String = "",
    val styles: List<StyleRaw> = emptyList()
)
