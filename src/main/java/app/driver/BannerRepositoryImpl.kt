/*
 * Fetches banner data from a paged data source and maps the raw responses into domain results. Any
 * exception is returned as ApiResult.Error instead of being thrown. fetchBanners calls
 * fetchLatest, maps the response and stores the result in a field that getCachedBanner returns.
 * fetchBannerClick calls fetchPage with the banner type's value and maps the click payload,
 * leaving the cache untouched. getCachedBanner returns null until a fetchBanners call succeeds.
 */
package app.driver

import com.garterio.global.driver.domain.home.BannerClickResult
import com.garterio.global.driver.domain.home.BannerResult
import com.garterio.global.driver.domain.home.BannerResult.BannerType
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Repository layer for banner data.
 *
 * - Raw API responses live in [BannerResponse]; this class fetches and maps them.
 * - Caches the latest successful fetch result for later reuse.
 * - Exceptions from the fetch calls are returned via [ApiResult] instead of being thrown.
 */
@Singleton
class BannerRepositoryImpl @Inject constructor(
    private val api: PagedDataSource
) : BannerRepository2 {

    /**
     * Written only after a mapping succeeds, so a failed fetch keeps the previous result.
     */
    private var banner: BannerResult? = null

    // -- Public -----------------------------------------------------------

    override suspend fun fetchBanners(): ApiResult<BannerResult> =
        try {
            // Exceptions from the fetch or the mapping land in the catch below, not at the caller.
            ApiResult.ApiSuccess(loadBannerResult())
        } catch (e: Exception) {
            ApiResult.Error(e)
        }

    /**
     * Reads the field without fetching anything.
     */
    override fun getCachedBanner(): BannerResult? = banner

    override suspend fun fetchBannerClick(bannerType: BannerResult.BannerType): ApiResult<BannerClickResult> =
        try {
            // The banner type's value is what is passed to fetchPage.
            val response = api.fetchPage(bannerType.value)
            ApiResult.ApiSuccess(buildClickResult(response.data))
        } catch (e: Exception) {
            ApiResult.Error(e)
        }

    // -- Private mapping --------------------------------------------------

    private suspend fun loadBannerResult(): BannerResult {
        val response = api.fetchLatest()
        // The field is set only after toBannerResult returns, so a mapping exception leaves the
        // cache unchanged.
        return toBannerResult(response).also { banner = it }
    }

    /**
     * Fields are copied one for one; only bannerType is converted, through BannerType.fromValue.
     */
    private fun toBannerResult(r: BannerDataResponse): BannerResult =
        BannerResult(
            succeeded = r.succeeded,
            bannerType = BannerType.fromValue(r.bannerType),
            bannerMsg = r.bannerMsg,
            bannerTitle = r.bannerTitle,
            depositPayDesc = r.depositPayDesc,
            depositPayLineDesc = r.depositPayLineDesc,
            depositToastMsg = r.depositToastMsg,
            activatePayDesc = r.activatePayDesc,
            activatePayLineDesc = r.activatePayLineDesc,
            attentionLineDesc = r.attentionLineDesc,
            hasOnlinePayment = r.hasOnlinePayment,
            locationInsightUrl = r.locationInsightUrl,
            bannerClickUrl = r.bannerClickUrl,
            remainingActionCount = r.remainingActionCount,
            gracePeriodStatus = r.gracePeriodStatus,
            gracePeriodActionStatus = r.gracePeriodActionStatus,
            gracePeriodDays = r.gracePeriodDays,
            gracePeriodPenalty = r.gracePeriodPenalty,
        )

    private fun buildClickResult(data: BannerClickResponse.BannerClickData): BannerClickResult {
        val p = data.payload
        // gracePeriod is optional; when it is null, gp is null and the click result carries no
        // grace period.
        val gp = p.gracePeriod?.let {
            // Each remaining action's raw status is converted through STATUS.fromValue.
            BannerClickResult.GracePeriod(
                it.title, it.description,
                it.remainingActions.map { a ->
                    BannerClickResult.RemainingAction(
                        a.tips, a.title, a.url,
                        BannerClickResult.RemainingAction.STATUS.fromValue(a.status)
                    )
                }
            )
        }
        // bannerType is taken from the click data, not from the type the caller asked for.
        return BannerClickResult(
            bannerType = BannerType.fromValue(data.bannerType),
            payload = BannerClickResult.BannerPayload(clickNo = p.clickNo, gracePeriod = gp)
        )
    }
}
