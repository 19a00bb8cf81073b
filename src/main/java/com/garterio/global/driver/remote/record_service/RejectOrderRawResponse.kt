/*
 * Decoded reply whose msg defaults to an empty string rather than null.
 */
package com.garterio.global.driver.remote.record_service

import kotlinx.serialization.Serializable

@Serializable
data class RejectOrderRawResponse(
    val ret: Int = 0,
    val msg: String = ""
)
