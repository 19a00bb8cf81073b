package app.driver

import com.garterio.global.driver.domain.launch.CurrencyRequestArgs

/**
 * The cached config as the formatters read it; a missing commission precision falls back to the
 * general precision.
 */
fun CurrencyConfig.toCurrencyConfig2(): CurrencyFormatConfig = CurrencyFormatConfig(
    code = code,
    symbol = symbol,
    standardUnit = standardUnit,
    rate = rate,
    segLen = segLen,
    segMark = segMark,
    decimalMark = decimalMark,
    precisionLen = precisionLen,
    precisionLenCommission = precisionLenCommission ?: precisionLen,
    priceRate = priceRate,
)

/** The cache key of a currency request: the city and the API prefix it was asked for. */
fun toCurrencyParams(args: CurrencyRequestArgs): CurrencyParams =
    CurrencyParams(id = args.cityId, code = args.apiUrlPrefix2)
