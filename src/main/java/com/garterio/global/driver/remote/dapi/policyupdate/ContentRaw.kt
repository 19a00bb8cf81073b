/*
 * Holds a text string together with its list of replacement entries.
 */
package com.garterio.global.driver.remote.dapi.policyupdate

import kotlinx.serialization.Serializable

/**
 * Defaults make both fields optional during decoding, so missing keys become empty.
 */
@Serializable
data class ContentRaw(
    val text: String = "",
    val replacements: List<ReplacementRaw> = emptyList()
)
