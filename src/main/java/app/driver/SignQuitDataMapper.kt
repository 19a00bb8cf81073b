/*
 * Maps SignQuitDataResponse to SignQuitResult, filling in defaults so the nested recommendation's
 * fields are never null.
 */
package app.driver

object SignQuitDataMapper {
    fun mapSignQuitData(response: SignQuitDataResponse): SignQuitResult {
        return SignQuitResult(
            winDriverSelectionStickerRecommendation = response.winDriverSelectionStickerRecommendation?.let {
                SignQuitResult.WinDriverSelectionStickerRecommendation(
                    scheduleUrl = it.scheduleUrl ?: "",
                    gracePeriodInterval = it.gracePeriodInterval ?: 7200L,
                )
            }
        )
    }
}
