/*
 * Serializable reply of an Int code and a nullable message, each defaulted when absent.
 */
package com.garterio.global.driver.remote.record_service

import kotlinx.serialization.Serializable

@Serializable
data class RateUserRawResponse(
    val ret: Int = 0,
    val msg: String? = null
)
