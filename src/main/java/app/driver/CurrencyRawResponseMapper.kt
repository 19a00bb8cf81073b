package app.driver

import com.garterio.global.driver.remote.dapi.common.CurrencyRawResponse

object CurrencyRawResponseMapper {

    /**
     * A straight copy with no conversion or rounding: rate, priceRate and both precision lengths
     * arrive exactly as the server sent them.
     */
    fun toCurrencyConfig(response: CurrencyRawResponse.CurrencyRawConfigResponse): CurrencyConfig =
        CurrencyConfig(
            code = response.code,
            symbol = response.symbol,
            standardUnit = response.standardUnit,
            rate = response.rate,
            segLen = response.segLen,
            segMark = response.segMark,
            decimalMark = response.decimalMark,
            precisionLen = response.precisionLen,
            precisionLenCommission = response.precisionLenCommission,
            priceRate = response.priceRate
        )
}
