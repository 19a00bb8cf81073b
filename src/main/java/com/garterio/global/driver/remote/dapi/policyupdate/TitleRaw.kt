/*
 * Title text paired with its replacement entries, decoded by kotlinx serialization.
 */
package com.garterio.global.driver.remote.dapi.policyupdate

import kotlinx.serialization.Serializable

/**
 * Fields missing from input decode as empty text and no replacements.
 */
@Serializable
data class TitleRaw(
    val text: String = "",
    val replacements: List<ReplacementRaw> = emptyList()
)
