/*
 * Models a JSON reply as kotlinx.serialization classes. The outer class supplies the ret and msg
 * fields required by DapiResponse and nests a Data object, which in turn nests a banner object.
 * SerialName maps snake_case keys onto camelCase properties.
 */
package com.garterio.global.driver.remote.dapi.dailyGoal

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a body missing any key still decodes, falling back to ret 0,
 * empty msg and an empty Data.
 */
@Serializable
data class DailyGoalRawResponse(
    override val ret: Int = 0,
    override val msg: String = "",
    val data: Data = Data()
) : DapiResponse {
    /**
     * Absent counts and amounts decode to zero, so a real zero cannot be told from a missing key.
     */
    @Serializable
    data class Data(
        @SerialName("order_goal") val orderGoal: Int = 0,
        @SerialName("income_goal_fen") val incomeGoalFen: Long = 0,
        @SerialName("current_order") val currentOrder: Int = 0,
        @SerialName("current_income_fen") val currentIncomeFen: Long = 0,
        val hints: String = "",
        val banner: Ads = Ads()
    ) {
        /**
         * adId defaults to -1 instead of 0, so an absent banner decodes with adId -1; canShare and
         * actionType stay plain Ints.
         */
        @Serializable
        data class Ads(
            @SerialName("ad_id") val adId: Int = -1,
            val title: String = "",
            @SerialName("img_url") val imgUrl: String = "",
            val url: String = "",
            @SerialName("can_share") val canShare: Int = 0,
            @SerialName("share_title") val shareTitle: String = "",
            @SerialName("share_content") val shareContent: String = "",
            @SerialName("share_icon_url") val shareIconUrl: String = "",
            @SerialName("share_url") val shareUrl: String = "",
            @SerialName("action_type") val actionType: Int = 0
        )

    }
}
