/*
 * Holds text and a Replacement list, the same shape as Content and SubTitle.
 */
package com.garterio.global.driver.domain.policyupdate

import java.io.Serializable

data class Disclaimer(
    val text: String = "",
    val replacements: List<Replacement> = listOf()
) : Serializable
