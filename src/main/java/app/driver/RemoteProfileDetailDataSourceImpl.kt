package app.driver

import com.garterio.global.driver.remote.dapi.profile.ProfileDetailRawResponse
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * Loads the driver's profile detail on the IO dispatcher and maps it to the domain model.
 */
class RemoteProfileDetailDataSourceImpl @Inject constructor(
    private val api: DriverBackendApi,
    private val dispatchers: CoroutineContextProvider
) : ProfileDetailRemoteSource {

    override suspend fun fetchProfileDetail(): ProfileDetailDataResponse = withContext(dispatchers.io) {
        api.getProfileDetail().toDomain()
    }

    /**
     * Absent optional banners and sections stay null; program, and each entry's list, become empty
     * lists when missing.
     */
    private fun ProfileDetailRawResponse.toDomain(): ProfileDetailDataResponse {
        // Data is read without a null check, so every data field must be present.
        val data = this.data

        return ProfileDetailDataResponse(
            accountStatus = data.accountStatus?.let { ProfileDetailDataResponse.AccountStatusDisplayResponse(it.validUntil, it.status, it.banner) },
            avgRating = data.avgRating,
            cityName = data.cityName,
            depositWithdrawBanner = data.depositWithdrawBanner?.let { ProfileDetailDataResponse.DepositWithdrawBannerResponse(it.status) },
            driverName = data.driverName,
            driverPhotoUrl = data.driverPhotoUrl,
            fansCount = data.fansCount,
            membershipBanner = data.membershipBanner?.let { ProfileDetailDataResponse.MembershipBannerResponse(it.iconUrl, it.pageUrl, it.statement, it.title) },
            onboardingBanner = data.onboardingBanner?.let { ProfileDetailDataResponse.OnboardingBannerResponse(it.button, it.subtitle, it.title) },
            program = data.program?.map { entry ->
                ProfileDetailDataResponse.ProgramListEntityResponse(
                    list = entry.list?.map { item ->
                        ProfileDetailDataResponse.ProgramListEntityResponse.ProgramDetailItemResponse(item.iconUrl, item.name, item.isH5, item.h5Url, item.option, item.optionKey, item.redpoint)
                    } ?: emptyList()
                )
            } ?: emptyList(),
            rideHailingBanner = data.rideHailingBanner?.let { r ->
                ProfileDetailDataResponse.RideHailingBannerResponse(
                    document = r.document?.let { d -> ProfileDetailDataResponse.RideHailingBannerResponse.RideHailingDocumentResponse(d.status, d.title, d.subtitle, d.url) },
                    training = r.training?.let { t -> ProfileDetailDataResponse.RideHailingBannerResponse.RideHailingTrainingResponse(t.status, t.title, t.subtitle, t.url) }
                )
            },
            serviceQuality = data.serviceQuality?.let {
                // Level, score, score level and banner pass through unchanged, even when some of
                // them are null.
                ProfileDetailDataResponse.ServiceQualityDisplayResponse(it.level, it.score, it.scoreLevel, it.banner)
            },
            documentGracePeriod = data.documentGracePeriod?.let { d ->
                ProfileDetailDataResponse.DocumentGracePeriodResponse(
                    title = d.title,
                    status = d.status,
                    // The detail object is always present; its fields stay null when the raw detail is missing
                    detail = ProfileDetailDataResponse.DocumentGracePeriodResponse.DocumentGracePeriodDetailResponse(
                        title = d.detail?.title,
                        description = d.detail?.description,
                        remainingActions = d.detail?.remainingActions?.map { action ->
                            ProfileDetailDataResponse.DocumentGracePeriodResponse.DocumentGracePeriodDetailResponse.RemainingActionsResponse(
                                title = action.title,
                                tips = action.tips,
                                status = action.status,
                                redirectUrl = action.redirectUrl
                            )
                        }
                    )
                )
            }
        )
    }
}
