package com.garterio.common_android.push.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The "dynamic_strategy_online" push (PushAction.PUSH_DYNAMIC_SURCHARGE): a surcharge strategy went
 * online; its id goes into the tapped-tracking data.
 */
@Serializable
@SerialName("dynamic_strategy_online")
data class DynamicStrategyOnline(
    @SerialName("strategy_id")
    val strategyId: Int = 0,
) : PushObject.PushData()
