/*
 * Models a banner reply for kotlinx.serialization decoding: the `ret` and `msg` fields required by
 * `DapiResponse`, plus a nested `Data` payload. Every property has a default, so a key absent from
 * the JSON decodes to 0, an empty string or false instead of raising an error.
 */
package com.garterio.global.driver.remote.dapi.banner

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * `data` defaults to an empty `Data()`, so a reply with no "data" key still decodes, but callers
 * cannot tell that case apart from a payload of all zeros.
 */
@Serializable
data class BannerRawResponse(
    override val ret: Int = 0,
    override val msg: String = "",
    val data: Data = Data(),
) : DapiResponse {

    @Serializable
    data class Data(
        @SerialName("banner_type") val bannerType: Int = 0,
        @SerialName("remaining_action_count") val remainingActionCount: Int = 0,
        @SerialName("grace_period_status") val gracePeriodStatus: Int = 0,
        @SerialName("grace_period_action_status") val gracePeriodActionStatus: Int = 0,
        @SerialName("grace_period_days_approval") val gracePeriodDays: Int = 0,
        @SerialName("grace_period_penalty") val gracePeriodPenalty: Int = 0,
        @SerialName("banner_msg") val bannerMsg: String = "",
        @SerialName("banner_title") val bannerTitle: String = "",
        @SerialName("deposit_need_pay") val depositNeedPay: Long = 0,
        @SerialName("deposit_pay_desc") val depositPayDesc: String = "",
        @SerialName("deposit_pay_line_desc") val depositPayLineDesc: String = "",
        @SerialName("deposit_toast_msg") val depositToastMsg: String = "",
        @SerialName("amount_fen") val amountFen: Long = 0,
        @SerialName("activate_pay_desc") val activatePayDesc: String = "",
        @SerialName("activate_pay_line_desc") val activatePayLineDesc: String = "",
        @SerialName("attention_line_desc") val attentionLineDesc: String = "",
        @SerialName("has_online_payment") val hasOnlinePayment: Boolean = false,
        @SerialName("location_insight_url") val locationInsightUrl: String = "",
        @SerialName("banner_click_url") val bannerClickUrl: String = "",
    )
}
