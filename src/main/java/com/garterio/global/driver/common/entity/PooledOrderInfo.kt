/*
 * Groups bundled orders with an optional preferred completion time, which defaults to null.
 */
package com.garterio.global.driver.common.entity

import java.io.Serializable

data class PooledOrderInfo(
    val bundleOrderList: List<BundleOrderInfo>,
    val preferredCompleteTime: Long? = null
) : Serializable
