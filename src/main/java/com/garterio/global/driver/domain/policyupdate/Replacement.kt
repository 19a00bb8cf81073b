/*
 * Carries text, a placeholder string and a Style list, each empty by default.
 */
package com.garterio.global.driver.domain.policyupdate

import java.io.Serializable

data class Replacement(
    val text: String = "",
    val placeholder: String = "",
    val styles: List<Style> = listOf()
) : Serializable
