/*
 * Pairs a text string with a list of Replacement entries, both empty by default.
 */
package com.garterio.global.driver.domain.policyupdate

import java.io.Serializable

data class Content(
    val text: String = "",
    val replacements: List<Replacement> = listOf()
) : Serializable
