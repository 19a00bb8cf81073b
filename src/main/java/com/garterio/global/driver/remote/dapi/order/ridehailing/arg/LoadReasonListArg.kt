/*
 * Wraps one order UUID string as a kotlinx-serializable argument object.
 */
package com.garterio.global.driver.remote.dapi.order.ridehailing.arg

import kotlinx.serialization.Serializable

/**
 * The serialized key stays "orderUuid", since no SerialName renames it.
 */
@Serializable
data class LoadReasonListArg(
    val orderUuid: String
)
