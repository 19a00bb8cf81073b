/*
 * Pairs a type string with an Int version; they default to an empty string and zero.
 */
package com.garterio.global.driver.domain.policyupdate

import java.io.Serializable

data class PolicyAgreement(
    val type: String = "",
    val version: Int = 0
) : Serializable
