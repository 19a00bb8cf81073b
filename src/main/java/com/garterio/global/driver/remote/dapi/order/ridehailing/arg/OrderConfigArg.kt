/*
 * Wraps a single order UUID string in a kotlinx-serializable argument object.
 */
package com.garterio.global.driver.remote.dapi.order.ridehailing.arg

import kotlinx.serialization.Serializable

/**
 * Encodes as one object with a single required orderUuid field.
 */
@Serializable
data class OrderConfigArg(val orderUuid: String)
