/*
 * Pairs a type string with a value string, both empty by default.
 */
package com.garterio.global.driver.domain.policyupdate

import java.io.Serializable

data class Style(
    val type: String = "",
    val value: String = ""
) : Serializable
