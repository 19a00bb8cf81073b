/*
 * Asks AdRepository for order hall pop-up ads and reduces the list to one outcome: a repository
 * failure is passed on unchanged, an empty list becomes NoAd, and otherwise only the first ad is
 * shown.
 */
package app.driver

import com.garterio.global.driver.domain.home.AdResult
import com.garterio.global.driver.domain.home.args.AdDataArgs
import javax.inject.Inject

class AdShowResolver @Inject constructor(
    private val adRepository: AdRepository,
) {
    suspend fun fetchAdToShow(input: Input): Result<ShowAdOutcome> {
        val adsResult = adRepository.fetchAds(
            AdDataArgs(
                listOf(AdDataArgs.Position.ORDERHALL_POP_UP),
                input.showAds,
            )
        )

        // Returning early here means getOrThrow below never throws.
        adsResult.exceptionOrNull()?.let { return Result.failure(it) }
        val ads = adsResult.getOrThrow()

        if (ads.isEmpty()) {
            return Result.success(ShowAdOutcome.NoAd)
        }

        return Result.success(
            ShowAdOutcome.ShowAd(ads.first())
        )
    }

    data class Input(
        val showAds: String,
    )

    sealed class ShowAdOutcome {
        object NoAd : ShowAdOutcome()
        data class ShowAd(val adResult: AdResult) : ShowAdOutcome()
    }
}
