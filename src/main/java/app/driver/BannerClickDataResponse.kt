/*
 * Nested data classes model a banner click response, where data holds the banner type and a
 * payload with a click number and an optional grace period.
 */
package app.driver

data class BannerClickDataResponse(
    val data: Data
) {
    data class Data(
        val bannerType: Int,
        val payload: Payload
    )

    data class Payload(
        val clickNo: Int,
        val gracePeriod: GracePeriod?
    )

    /**
     * Grace-period details, present only when the payload's gracePeriod is non-null.
     */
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
