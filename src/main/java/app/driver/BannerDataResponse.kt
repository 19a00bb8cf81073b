/*
 * A flat data class holding banner state: a success flag, the banner type, grace-period counters
 * and status codes, display texts for the deposit, activation and attention lines, and two URLs.
 */
package app.driver

data class BannerDataResponse(
    val succeeded: Boolean,
    val bannerType: Int,
    val remainingActionCount: Int,
    val gracePeriodStatus: Int,
    val gracePeriodActionStatus: Int,
    val gracePeriodDays: Int,
    val gracePeriodPenalty: Int,
    val bannerMsg: String,
    val bannerTitle: String,
    val depositPayDesc: String,
    val depositPayLineDesc: String,
    val depositToastMsg: String,
    val activatePayDesc: String,
    val activatePayLineDesc: String,
    val attentionLineDesc: String,
    val hasOnlinePayment: Boolean,
    val locationInsightUrl: String,
    val bannerClickUrl: String
)
