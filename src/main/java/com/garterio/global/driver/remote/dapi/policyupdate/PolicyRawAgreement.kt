/*
 * Kotlinx-serializable pair of an agreement type string and integer version.
 */
package com.garterio.global.driver.remote.dapi.policyupdate

import kotlinx.serialization.Serializable

/**
 * Defaults let decoding succeed when either field is absent.
 */
@Serializable
data class PolicyRawAgreement(
    val type: String = "",
    val version: Int = 0
)
