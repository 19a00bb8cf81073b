package com.garterio.global.driver.remote.dapi.driver

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.Serializable

/**
 * Response body for the driver account info call. The single data field has no default, so
 * decoding fails when the payload lacks it.
 */
@Serializable
data class DriverAccountInfoRawResponse(
    val data: DriverAccountInfoRawDataResponse,
) : DapiResponse {

    /**
     * Every field but onboardingInfo has a default, so a missing key decodes to 0, an empty
     * string, an empty list or null. A default therefore cannot be told apart from a real zero or
     * blank value. onboardingInfo is required and its absence fails the whole decode. isH5 is
     * nullable with a null default, so an absent key stays distinct from false.
     */
    @Serializable
    data class DriverAccountInfoRawDataResponse(
        val accountStatus: Int = 0,
        val avgGuard: Float = 0f,
        val cityEnableSticker: Int = 0,
        val accountStatusName: String = "",
        val actScoreNow: Int = 0,
        val scoreTier: Int = 0,
        val rank: Int = 0,
        val cityCode: String = "",
        val brandSeries: String = "",
        val createdAt: Long = 0L,
        val updatedAt: Long = 0L,
        val driverQuality: DriverQualityRawResponse? = null,
        val displayAccountStatus: DisplayAccountStatusRawResponse? = null,
        val onboardingInfo: OnboardingInfoRawResponse,
        val type: Int = 0,
        val flag: Int = 0,
        val title: String = "",
        val level: Int = 0,
        val description: String = "",
        val url: String = "",
        val iconUrl: String = "",
        val imageUrl: String = "",
        val sortOrder: Int = 0,
        val count: Int = 0,
        val ratio: Float = 0f,
        val threshold: Float = 0f,
        val note: String = "",
        val label: String = "",
        val code: Int = 0,
        val hint: String = "",
        val weight: Float = 0f,
        val bonus: Float = 0f,
        val name: String = "",
        val alias: String = "",
        val index: Int = 0,
        val total: Int = 0,
        val cityId: Int = 0,
        val regionId: Int = 0,
        val programs: List<ProgramListEntityRawResponse> = emptyList(),
        val enabled: Int = 0,
        val tag: String = "",
        val phone: String = "",
        val email: String = "",
        val gender: Int = 0,
        val address: String = "",
        val postalCode: String = "",
        val nationality: String = "",
        val passportNo: String = "",
        val age: Int = 0,
        val birthday: Long = 0L,
        val maritalStatus: Int = 0,
        val bankName: String = "",
        val bankAccount: String = "",
        val branch: String = "",
        val swiftCode: String = "",
        val remark: String = "",
        val region: String = "",
        val district: String = "",
        val documents: List<String> = emptyList(),
        val pageNo: Int = 0,
        val pageSize: Int = 0,
        val totalPages: Int = 0,
        val depositWithdrawal: DepositWithdrawalRawResponse? = null,
        val hintText: String = "",
        val extra: String = "",
        val isH5: Boolean? = null
    )
}
