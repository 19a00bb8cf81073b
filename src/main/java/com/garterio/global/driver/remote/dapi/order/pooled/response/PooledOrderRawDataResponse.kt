/*
 * Models the serialized pooled-order payload: an optional list of bundled orders and an optional
 * preferred completion time.
 */
package com.garterio.global.driver.remote.dapi.order.pooled.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so JSON missing either key still decodes.
 */
@Serializable
data class PooledOrderRawDataResponse(
    @SerialName("bundle_order_list")
    val bundleOrderList: List<BundleOrderRawDataResponse>? = null,
    @SerialName("preferred_complete_time")
    val preferredCompleteTime: Long? = null,
)
