package app.driver

import com.garterio.global.driver.domain.order.CodRestrictionExceptionData

object CodRestrictionMapper {
    fun toRestrictionState(payload: CodRestrictionExceptionData.CodPayload): CodTakingResponse {
        val topUpRule = payload.payload?.topUpRules
        // Always reports the not-enough-balance case with login off, whatever the payload holds.
        return CodTakingResponse(
            ordernologin = false,
            bizCode = "cod_order_check_not_enough_balance",
            data = CodTakingResponse.CodTakingStatus(
                minTopUpFenRange = CodTakingResponse.CodTakingStatus.CodTopUpRules(
                    minTopUpFen = topUpRule?.minTopUpAmountFen ?: 0L,
                    maxTopUpFen = topUpRule?.maxTopUpAmountFen ?: 0L,
                    topUpPriceFen = topUpRule?.topUpIncrementAmountFen ?: 0L,
                ),
                minTopUpFen = payload.payload?.minTopUpFen ?: 0L,
                title = payload.payload?.title ?: "",
                msg = payload.payload?.content ?: "",
            )
        )
    }
}
