/*
 * Holds text and a Replacement list, both empty by default, like Content and Disclaimer.
 */
package com.garterio.global.driver.domain.policyupdate

import java.io.Serializable

data class SubTitle(
    val text: String = "",
    val replacements: List<Replacement> = listOf()
) : Serializable
