/*
 * Converts currency settings between the CurrencyConfig model and the stored LocalCurrencyConfig
 * form, in both directions. A missing cacheInfo is written as zero defaults with cacheEmpty set,
 * and a missing commission precision is written as -1. The reverse mapping reads those markers
 * back, so a config saved without cacheInfo later loads as null.
 */
package app.driver

import com.garterio.global.driver.local.currency.LocalCurrencyConfig
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CurrencyConfigMapper @Inject constructor() {

    /**
     * Never fails on a null cacheInfo: cacheTime becomes 0L, cityId 0 and the URL prefix empty,
     * and the last CacheInfo argument records that the source had none.
     */
    fun toLocalConfig(currencyConfig: CurrencyConfig): LocalCurrencyConfig {
        return LocalCurrencyConfig(
            currencyConfig.code,
            currencyConfig.symbol,
            currencyConfig.standardUnit,
            currencyConfig.rate,
            currencyConfig.segLen,
            currencyConfig.segMark,
            currencyConfig.decimalMark,
            currencyConfig.precisionLen,
            LocalCurrencyConfig.CacheInfo(
                currencyConfig.cacheInfo?.cacheTime ?: 0L,
                LocalCurrencyConfig.CacheInfo.CacheInput(
                    currencyConfig.cacheInfo?.cacheInput?.cityId ?: 0,
                    currencyConfig.cacheInfo?.cacheInput?.apiUrlPrefix2 ?: "",
                ),
                currencyConfig.cacheInfo == null
            ),
            currencyConfig.priceRate,
            // -1 stands for a missing commission precision in the stored form
            currencyConfig.precisionLenCommission ?: -1
        )
    }

    fun toCacheEntity(config: LocalCurrencyConfig): CurrencyConfig? {
        // Returns null for any stored value flagged cacheEmpty, including
        // CurrencyConfigSerializer's defaultValue, so callers can tell that nothing usable was
        // saved.
        return if (!config.cacheInfo.cacheEmpty) {
            CurrencyConfig(
                config.code,
                config.symbol,
                config.standardUnit,
                config.rate,
                config.segLen,
                config.segMark,
                config.decimalMark,
                config.precisionLen,
                config.precisionLenCommission.takeIf { it != -1 },
                config.priceRate,
                CurrencyConfig.CacheInfo(
                    config.cacheInfo.cacheTime,
                    CurrencyConfig.CacheInfo.CacheInput(
                        config.cacheInfo.cacheInput.cityId,
                        config.cacheInfo.cacheInput.apiUrlPrefix2
                    )
                )
            )
        } else null
    }
}
