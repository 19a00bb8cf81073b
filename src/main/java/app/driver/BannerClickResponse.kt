package app.driver

/**
 * A banner click as the data source hands it on: the banner type and the click payload, with its
 * optional grace period and that period's remaining actions in server order.
 */
data class BannerClickResponse(
    val data: BannerClickData
) {
    data class BannerClickData(
        val bannerType: Int,
        val payload: ClickPayload
    )

    data class ClickPayload(
        val clickNo: Int,
        val gracePeriod: GracePeriod?
    )

    data class GracePeriod(
        val title: String,
        val description: String,
        val remainingActions: List<RemainingAction>
    )

    data class RemainingAction(
        val tips: String,
        val title: String,
        val status: Int,
        val url: String
    )
}
