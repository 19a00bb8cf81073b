/*
 * Wraps a nullable recommendation that carries a schedule URL and a grace-period interval.
 */
package app.driver

data class SignQuitResult(val winDriverSelectionStickerRecommendation: WinDriverSelectionStickerRecommendation?) {
    data class WinDriverSelectionStickerRecommendation(
        val scheduleUrl: String,
        val gracePeriodInterval: Long
    )
}
