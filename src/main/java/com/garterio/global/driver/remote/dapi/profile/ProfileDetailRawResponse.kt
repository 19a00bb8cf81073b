/*
 * Describes the JSON shape of a profile-detail reply for kotlinx.serialization. The reply is an
 * envelope of ret and msg, taken from DapiResponse, around a data object. Decoding starts at
 * ProfileDetailRawResponse and descends into ProfileDetailRawDataResponse, which refers to each
 * banner and display section through a nullable property. Every property has a default, so a reply
 * that leaves out any key still decodes, with null or the envelope defaults in its place. The
 * classes only carry values and hold no behaviour.
 */
package com.garterio.global.driver.remote.dapi.profile

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * ret and msg fill the DapiResponse members. data defaults to a new ProfileDetailRawDataResponse
 * whose sections are all null, so a reply without a data key gives a non-null data object rather
 * than a null one.
 */
@Serializable
data class ProfileDetailRawResponse(
    override val ret: Int = 0,
    override val msg: String = "",
    val data: ProfileDetailRawDataResponse = ProfileDetailRawDataResponse()
) : DapiResponse {
    /**
     * SerialName maps snake_case keys to properties, and some properties are named apart from
     * their key, such as deposit_withdraw to depositWithdrawBanner and ride_application to
     * rideHailingBanner, so match server fields by key. program is a list of
     * ProgramListEntityRawResponse, each holding its own list, giving two levels of lists.
     */
    @Serializable
    data class ProfileDetailRawDataResponse(
        @SerialName("account_status")
        val accountStatus: AccountStatusDisplayRawResponse? = null,
        @SerialName("avg_rating")
        val avgRating: Float? = null,
        @SerialName("city_name")
        val cityName: String? = null,
        @SerialName("deposit_withdraw")
        val depositWithdrawBanner: DepositWithdrawBannerRawResponse? = null,
        @SerialName("driver_name")
        val driverName: String? = null,
        @SerialName("driver_photo_url")
        val driverPhotoUrl: String? = null,
        @SerialName("fans_count")
        val fansCount: Long? = null,
        @SerialName("membership")
        val membershipBanner: MembershipBannerRawResponse? = null,
        @SerialName("onboarding")
        val onboardingBanner: OnboardingBannerRawResponse? = null,
        @SerialName("program")
        val program: List<ProgramListEntityRawResponse>? = null,
        @SerialName("ride_application")
        val rideHailingBanner: RideHailingBannerRawResponse? = null,
        @SerialName("service_quality")
        val serviceQuality: ServiceQualityDisplayRawResponse? = null,
        @SerialName("document_grace_period")
        val documentGracePeriod: DocumentGracePeriodRawResponse? = null
    )

    /**
     * The inner list can be null or empty on its own, apart from whether the outer program list
     * is.
     */
    @Serializable
    data class ProgramListEntityRawResponse(
        val list: List<ProgramDetailItemRawResponse>? = null
    ) {
        /**
         * The JSON key named key is read into optionKey. isH5, option and redpoint are typed as
         * Int, so the JSON must carry numbers in those places.
         */
        @Serializable
        data class ProgramDetailItemRawResponse(
            @SerialName("icon_url")
            val iconUrl: String? = null,
            val name: String? = null,
            @SerialName("is_h5")
            val isH5: Int? = null,
            @SerialName("h5_url")
            val h5Url: String? = null,
            val option: Int? = null,
            @SerialName("key")
            val optionKey: String? = null,
            val redpoint: Int? = null
        )
    }

    /**
     * document and training use separate classes with identical fields, so either can change shape
     * without touching the other.
     */
    @Serializable
    data class RideHailingBannerRawResponse(
        val document: RideHailingDocumentRawResponse? = null,
        val training: RideHailingTrainingRawResponse? = null
    ) {
        @Serializable
        data class RideHailingDocumentRawResponse(
            val status: String? = null,
            val title: String? = null,
            val subtitle: String? = null,
            val url: String? = null
        )

        @Serializable
        data class RideHailingTrainingRawResponse(
            val status: String? = null,
            val title: String? = null,
            val subtitle: String? = null,
            val url: String? = null
        )
    }

    /**
     * level is a list of integers kept apart from the single scoreLevel value.
     */
    @Serializable
    data class ServiceQualityDisplayRawResponse(
        val score: Int? = null,
        val level: List<Int>? = null,
        @SerialName("score_level")
        val scoreLevel: Int? = null,
        val banner: String? = null
    )

    /**
     * validUntil is read from valid_until as a Long with no conversion applied.
     */
    @Serializable
    data class AccountStatusDisplayRawResponse(
        val status: String? = null,
        @SerialName("valid_until")
        val validUntil: Long? = null,
        val banner: String? = null
    )

    @Serializable
    data class OnboardingBannerRawResponse(
        val title: String? = null,
        val subtitle: String? = null,
        val button: String? = null
    )

    /**
     * page_url and icon_url map to pageUrl and iconUrl.
     */
    @Serializable
    data class MembershipBannerRawResponse(
        @SerialName("page_url")
        val pageUrl: String? = null,
        val title: String? = null,
        val statement: String? = null,
        @SerialName("icon_url")
        val iconUrl: String? = null
    )

    @Serializable
    data class DepositWithdrawBannerRawResponse(
        val status: String? = null
    )

    /**
     * Nests three levels deep: the grace period, its detail, and that detail's list of remaining
     * actions.
     */
    @Serializable
    data class DocumentGracePeriodRawResponse(
        val title: String? = null,
        val status: String? = null,
        val detail: Detail? = null
    ) {
        @Serializable
        data class Detail(
            val title: String? = null,
            val description: String? = null,
            @SerialName("remaining_actions")
            val remainingActions: List<RemainingActions>? = null
        ) {
            /**
             * status is an Int here, unlike the String status fields elsewhere in this response,
             * and redirect_url maps to redirectUrl.
             */
            @Serializable
            data class RemainingActions(
                val title: String? = null,
                val tips: String? = null,
                val status: Int? = null,
                @SerialName("redirect_url")
                val redirectUrl: String? = null
            )
        }
    }
}
