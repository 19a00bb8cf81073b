/*
 * Models a code-verification reply carrying a jwt; every field is nullable and defaults to null
 * when absent.
 */
package com.garterio.global.driver.remote.dapi.odoko

import kotlinx.serialization.Serializable

@Serializable
data class OTPVerifyCodeRawResponse(
    val jwt: String? = null,
    val type: String? = null,
    val expiredAt: String? = null
)
