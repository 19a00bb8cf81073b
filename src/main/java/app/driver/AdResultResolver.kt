/*
 * Loads ads for the wallet-bottom position unless the delivery mode is PLUS. The outcome is mapped
 * onto AdLoadResult: Skipped for PLUS, Failed when the fetch gives no value, Empty for an empty
 * list, and ShowAd otherwise.
 */
package app.driver

import com.garterio.global.driver.common.enums.DeliveryMode
import com.garterio.global.driver.domain.home.AdResult
import com.garterio.global.driver.domain.home.args.AdDataArgs
import javax.inject.Inject

class AdResultResolver @Inject constructor(
    private val adListLoader: AdRepository,
    private val deliveryModeProvider: DeliveryModeRepository
) {

    sealed class AdLoadResult {
        sealed class Loaded : AdLoadResult() {
            data class ShowAd(val adList: List<AdResult>) : Loaded()
            object Empty : AdLoadResult()
        }

        sealed class Unavailable : AdLoadResult() {
            object Failed : Unavailable()
            object Skipped : Unavailable()
        }
    }

    suspend operator fun invoke(): AdLoadResult {
        // If the mode lookup fails or returns null, NORMAL is used, so ads are still requested.
        val mode = deliveryModeProvider.fetchDeliveryMode().getOrNull() ?: DeliveryMode.NORMAL

        if (mode == DeliveryMode.PLUS) {
            return AdLoadResult.Unavailable.Skipped
        }

        val request = AdDataArgs(listOf(AdDataArgs.Position.WALLET_BOTTOM), null)
        val result = adListLoader.fetchAds(request).getOrNull()

        return when {
            result == null -> AdLoadResult.Unavailable.Failed
            result.isEmpty() -> AdLoadResult.Loaded.Empty
            else -> AdLoadResult.Loaded.ShowAd(result)
        }
    }
}
