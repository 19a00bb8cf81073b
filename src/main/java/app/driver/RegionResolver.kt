/*
 * Resolves region configuration by fetching a RegionConfig from arguments that are given
 * explicitly or taken from stored device values. When a non-blank URL is cached, it tries to
 * upgrade the outcome to country data whose dmeta equals that URL. Every path returns ApiSuccess:
 * a missing config yields Unresolved, and any failure after that point falls back to Resolved.
 */
package app.driver

import app.driver.ApiResult.ApiSuccess
import com.garterio.global.driver.domain.launch.CountryData
import com.garterio.global.driver.domain.launch.RegionConfig
import javax.inject.Inject

class RegionResolver @Inject constructor(
    private val sessionStore: StringStore,
    private val deviceInfo: DriverTripInfo,
    private val countryProvider: ProfileInfo,
    private val regionRepository: RegionRepository,
    private val logger: DriverLogger
) {
    sealed class RegionQuery {
        data class WithUrlAndEnv(val url: String, val env: String) : RegionQuery()
        object Implicit : RegionQuery()
    }

    sealed interface RegionOutcome {
        data class Resolved(val config: RegionConfig, val isCached: Boolean) : RegionOutcome {
            /**
             * toString uses fixed labels, so logs show these labels instead of the field names.
             */
            override fun toString(): String = "OOOO(OOO0=$config, OOoo=$isCached)"
        }

        data class Matched(val country: CountryData, val isCached: Boolean) : RegionOutcome {
            override fun toString(): String = "OO00(OOOO=$country, OOoo=$isCached)"
        }

        data class Unresolved(val value: String? = null) : RegionOutcome {
            override fun toString(): String = "OOO0(OOoo=$value)"
        }
    }

    suspend fun resolveRegion(query: RegionQuery): ApiResult<RegionOutcome> {
        val configArgs = when (query) {
            is RegionQuery.WithUrlAndEnv -> RegionConfigArgs(query.url, query.env)
            // Implicit queries use deviceId and orderUuid, and a null orderUuid becomes an empty
            // string.
            RegionQuery.Implicit -> RegionConfigArgs(
                countryProvider.deviceId,
                deviceInfo.orderUuid ?: ""
            )
        }

        val configResult = regionRepository.fetchRegionConfig(configArgs)
        val config: RegionConfig = configResult.getDataOrNull() ?: return ApiSuccess(RegionOutcome.Unresolved())

        val cachedSn = sessionStore.getUrl()
        // Without a cached value there is nothing to compare country data against, so the config
        // result is returned unchanged.
        if (cachedSn.isBlank()) {
            return ApiSuccess(RegionOutcome.Resolved(config, hasSuccessFlag(configResult)))
        }

        // A non-numeric remark, for example "abc", is logged and skips the country lookup.
        val currentCountryId = try {
            deviceInfo.remark.toInt()
        } catch (ex: Throwable) {
            logger.warn(ex, "countryId parseError")
            null
        }

        if (currentCountryId != null) {
            val countryResult = regionRepository.fetchCountryData(currentCountryId)
            val faredConf = countryResult.getDataOrNull()
            if (faredConf != null && faredConf.dmeta == cachedSn) {
                return ApiSuccess(RegionOutcome.Matched(faredConf, hasSuccessFlag(configResult)))
            }
        }

        return ApiSuccess(RegionOutcome.Resolved(config, hasSuccessFlag(configResult)))
    }
}
