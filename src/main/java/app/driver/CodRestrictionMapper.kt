/*
 * Builds a not-allowed CodTakingResponse from a COD restriction payload, copying the top-up limits
 * and text when they are present.
 */
package app.driver

import com.garterio.global.driver.domain.order.CodRestrictionExceptionData

object CodRestrictionMapper {
    fun toRestrictionState(payload: CodRestrictionExceptionData.CodPayload): CodTakingResponse {
        // Both the outer payload and its top-up rules may be null. Each missing number then
        // becomes 0L and each missing text an empty string, so a null payload gives all zeros.
        val topUpRule = payload.payload?.topUpRules
        // Always reports the not-enough-balance case as not allowed, whatever the payload holds.
        return CodTakingResponse(
            allowed = false,
            code = "cod_order_check_not_enough_balance",
            status = CodTakingResponse.CodTakingStatus(
                topUpRules = CodTakingResponse.CodTakingStatus.TopUpRules(
                    minTopUpAmountFen = topUpRule?.minTopUpAmountFen ?: 0L,
                    maxTopUpAmountFen = topUpRule?.maxTopUpAmountFen ?: 0L,
                    topUpIncrementAmountFen = topUpRule?.topUpIncrementAmountFen ?: 0L,
                ),
                minTopUpFen = payload.payload?.minTopUpFen ?: 0L,
                title = payload.payload?.title ?: "",
                content = payload.payload?.content ?: "",
            )
        )
    }
}
