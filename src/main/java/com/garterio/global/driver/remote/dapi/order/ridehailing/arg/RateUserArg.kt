/*
 * Bundles an order identifier, an integer rating and a comment into one kotlinx-serializable
 * argument.
 */
package com.garterio.global.driver.remote.dapi.order.ridehailing.arg

import kotlinx.serialization.Serializable

/**
 * JvmField exposes each property as a plain Java field, without getters.
 */
@Serializable
data class RateUserArg(
    @JvmField val orderUuid: String,
    @JvmField val rating: Int,
    @JvmField val comment: String,
)
