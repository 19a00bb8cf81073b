/*
 * Maps a FilterOptions lookup result into a CodTakingResponse, filling every missing field with a
 * default.
 */
package app.driver

import app.driver.CodTakingResponse.CodTakingStatus

/**
 * A missing enabled flag counts as allowed. A missing window or bounds sets every amount to 0L and
 * both texts to empty; bounds first, second and third give the minimum, maximum and increment.
 */
fun FilterOptions.toLaunchConfig(): CodTakingResponse {
    return CodTakingResponse(
        allowed = this.enabled ?: true,
        code = this.label ?: "",
        status = CodTakingStatus(
            topUpRules = CodTakingStatus.TopUpRules(
                minTopUpAmountFen = this.window?.bounds?.first ?: 0L,
                maxTopUpAmountFen = this.window?.bounds?.second ?: 0L,
                topUpIncrementAmountFen = this.window?.bounds?.third ?: 0L
            ),
            minTopUpFen = this.window?.timestamp ?: 0L,
            title = this.window?.firstLabel ?: "",
            content = this.window?.secondLabel ?: ""
        )
    )
}
