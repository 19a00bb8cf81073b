/*
 * Raw sign-quit response in which the recommendation and both of its fields may be absent;
 * SignQuitDataMapper supplies the defaults.
 */
package app.driver

data class SignQuitDataResponse(val winDriverSelectionStickerRecommendation: WinDriverSelectionStickerRecommendation?) {
    data class WinDriverSelectionStickerRecommendation(
        val scheduleUrl: String?,
        val gracePeriodInterval: Long?,
    )
}
