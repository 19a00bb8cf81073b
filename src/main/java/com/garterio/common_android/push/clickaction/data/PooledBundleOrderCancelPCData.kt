/*
 * PushClickData variant whose only field is a non-null pooled order UUID.
 */
package com.garterio.common_android.push.clickaction.data

data class PooledBundleOrderCancelPCData(val pooledOrderUuid: String) : PushClickData()
