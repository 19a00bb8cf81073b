/*
 * Fetches click data for a banner type from BannerRepository2 and wraps it as Success, or as
 * NoClick when the unwrapped result is null, with a Single variant running the same suspend logic
 * for RxJava callers.
 */
package app.driver

import app.driver.getOrNull as getOrNullData
import com.garterio.global.driver.domain.home.BannerClickResult
import com.garterio.global.driver.domain.home.BannerResult
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import javax.inject.Inject

class BannerClickResolver @Inject constructor(
    private val bannerRepository: BannerRepository2,
) {
    suspend fun resolveBannerClick(input: BannerInput): BannerClickOutcome {
        val click = bannerRepository.fetchBannerClick(input.bannerType).getOrNullData()
        return if (click != null) BannerClickOutcome.Success(click) else BannerClickOutcome.NoClick
    }

    /**
     * rxSingle runs the suspend call on subscription and emits its one outcome.
     */
    fun resolveBannerClickSingle(input: BannerInput): Single<BannerClickOutcome> =
        rxSingle { resolveBannerClick(input) }

    data class BannerInput(
        val bannerType: BannerResult.BannerType,
    ) {
        override fun toString(): String = "OOOo(OOoo=$bannerType)"
    }

    sealed class BannerClickOutcome {
        data class Success(val info: BannerClickResult) : BannerClickOutcome()
        object NoClick : BannerClickOutcome()
    }
}
