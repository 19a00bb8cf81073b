/*
 * Models the reply to a one-time-code request; every field is nullable and defaults to null when
 * absent.
 */
package com.garterio.global.driver.remote.dapi.odoko

import kotlinx.serialization.Serializable

@Serializable
data class OTPGetCodeRawResponse(
    val reqId: String? = null,
    val type: String? = null,
    val expiredAt: String? = null
)
