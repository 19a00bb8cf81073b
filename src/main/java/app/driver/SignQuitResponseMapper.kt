/*
 * Converts a SignQuitResult into a SignQuitSuccess for the given order. The schedule URL and grace
 * period are copied into a sticker recommendation, or null is passed when the result has none.
 */
@file:JvmName("SignQuitResponseMapper")

package app.driver

import com.garterio.driver.module_home.data.HomeOrderDetailResult

fun toSignQuitSuccess(orderId: String, result: SignQuitResult): HomeOrderDetailResult.SignQuitSuccess {
    return HomeOrderDetailResult.SignQuitSuccess(
        orderId,
        result.winDriverSelectionStickerRecommendation?.let { recommendation ->
            HomeOrderDetailResult.SignQuitSuccess.WinDriverSelectionStickerRecommendation(
                recommendation.scheduleUrl,
                recommendation.gracePeriodInterval
            )
        }
    )
}
