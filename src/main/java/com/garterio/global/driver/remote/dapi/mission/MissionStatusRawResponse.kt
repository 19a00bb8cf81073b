/*
 * Carries a decoded mission status reply: the ret and msg status shared through DapiResponse, plus
 * a block of two integer flags.
 */
package com.garterio.global.driver.remote.dapi.mission

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MissionStatusRawResponse(
    override val ret: Int = 0,
    override val msg: String = "",
    val data: MissionRawStatus = MissionRawStatus()
) : DapiResponse {
    /**
     * If either flag is missing from the input, it decodes as 0.
     */
    @Serializable
    data class MissionRawStatus(
        @SerialName("is_untake_task") val isUntakeTask: Int = 0,
        @SerialName("is_untake_reward") val isUntakeReward: Int = 0,
    )
}
