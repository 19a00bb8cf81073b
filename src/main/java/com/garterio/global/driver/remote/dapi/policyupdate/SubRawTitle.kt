/*
 * Serializable text plus its replacement entries; absent fields decode as empty defaults.
 */
package com.garterio.global.driver.remote.dapi.policyupdate

import kotlinx.serialization.Serializable

@Serializable
data class SubRawTitle(
    val text: String = "",
    val replacements: List<ReplacementRaw> = emptyList()
)
