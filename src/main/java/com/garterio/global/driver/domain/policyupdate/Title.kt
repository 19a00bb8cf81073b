package com.garterio.global.driver.domain.policyupdate

import java.io.Serializable

/**
 * The policy update dialog's title. Defaults to empty text and no replacements, like SubTitle.
 */
data class Title(
    val text: String = "",
    val replacements: List<Replacement> = listOf()
) : Serializable
