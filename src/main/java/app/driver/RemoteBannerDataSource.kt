package app.driver

import com.garterio.global.driver.remote.dapi.banner.BannerClickRawResponse
import com.garterio.global.driver.remote.dapi.banner.BannerRawResponse
import javax.inject.Inject
import kotlinx.coroutines.withContext

class RemoteBannerDataSource @Inject constructor(
    private val bannerApi: BannerApi,
    private val contextProvider: CoroutineContextProvider
) : PagedDataSource {
    override suspend fun fetchLatest(): BannerDataResponse =
        withContext(contextProvider.io) {
            bannerApi.getBanner().toBanner()
        }

    override suspend fun fetchPage(bannerType: Int): BannerClickResponse = withContext(contextProvider.io) {
        val rawResponse = bannerApi.clickBanner(bannerType)
        rawResponse.toBannerClick()
    }
}

private fun BannerRawResponse.toBanner(): BannerDataResponse =
    BannerDataResponse(
        succeeded = com.garterio.global.driver.remote.dapi.DapiResponse.SuccessCheck.isSuccess(this),
        bannerType = data.bannerType,
        remainingActionCount = data.remainingActionCount,
        gracePeriodStatus = data.gracePeriodStatus,
        gracePeriodActionStatus = data.gracePeriodActionStatus,
        gracePeriodDays = data.gracePeriodDays,
        gracePeriodPenalty = data.gracePeriodPenalty,
        bannerTitle = data.bannerTitle,
        bannerMsg = data.bannerMsg,
        depositPayDesc = data.depositPayDesc,
        depositPayLineDesc = data.depositPayLineDesc,
        depositToastMsg = data.depositToastMsg,
        activatePayDesc = data.activatePayDesc,
        activatePayLineDesc = data.activatePayLineDesc,
        attentionLineDesc = data.attentionLineDesc,
        hasOnlinePayment = data.hasOnlinePayment,
        locationInsightUrl = data.locationInsightUrl,
        bannerClickUrl = data.bannerClickUrl
    )

private fun BannerClickRawResponse.toBannerClick(): BannerClickResponse =
    BannerClickResponse(
        data = BannerClickResponse.BannerClickData(
            bannerType = data.bannerType,
            payload = BannerClickResponse.ClickPayload(
                clickNo = data.payload.clickNo,
                gracePeriod = data.payload.gracePeriod?.let { gracePeriod ->
                    BannerClickResponse.GracePeriod(
                        title = gracePeriod.title,
                        description = gracePeriod.description,
                        remainingActions = gracePeriod.remainingActions.map { action ->
                            BannerClickResponse.RemainingAction(
                                tips = action.tips,
                                title = action.title,
                                status = action.status,
                                url = action.url
                            )
                        }
                    )
                }
            )
        )
    )
