package com.garterio.global.driver.local.driver

import com.garterio.global.driver.common.enums.DepositWithdrawalStatus
import kotlinx.serialization.Serializable

/**
 * The driver account as the account store keeps it: one JSON string in the driver preferences
 * (LocalDriverAccountStore). DriverAccountMapper writes every field but flagB and
 * depositWithdrawal, and reads each back with its own fallback, so every field may be absent.
 */
@Serializable
data class LocalDriverAccountInfoDataResponse(
    val driverType: Int? = null,
    val rating: Float? = null,
    val status: Int? = null,
    val firstName: String? = null,
    val verified: Int? = null,
    val active: Int? = null,
    val level: Int? = null,
    val vehicleName: String? = null,
    val vehicleNumber: String? = null,
    val createdAt: Long? = null,
    val updatedAt: Long? = null,
    val driverQuality: DriverQuality? = null,
    val displayAccountStatus: DisplayAccountStatus? = null,
    val onboardingInfo: OnboardingInfo? = null,
    val balanceType: Int? = null,
    val score: Int? = null,
    val title: String? = null,
    val count: Int? = null,
    val note: String? = null,
    val city: String? = null,
    val country: String? = null,
    val region: String? = null,
    val pageNo: Int? = null,
    val pageSize: Int? = null,
    val width: Float? = null,
    val height: Float? = null,
    val address: String? = null,
    val postcode: String? = null,
    val grade: Int? = null,
    val description: String? = null,
    val fee: Float? = null,
    val extraFee: Float? = null,
    val bankName: String? = null,
    val bankAccount: String? = null,
    val flagA: Int? = null,
    val flagB: Int? = null,
    val flagC: Int? = null,
    val flagD: Int? = null,
    val tags: List<String>? = null,
    val typeCode: Int? = null,
    val code: String? = null,
    val label: String? = null,
    val groupTitle: String? = null,
    val sortValue: Int? = null,
    val url: String? = null,
    val iconUrl: String? = null,
    val imageUrl: String? = null,
    val remark: String? = null,
    val paymentMethod: Int? = null,
    val amount: Long? = null,
    val retry: Int? = null,
    val deadline: String? = null,
    val cardNo: String? = null,
    val cardHolder: String? = null,
    val cardType: String? = null,
    val cardExpiry: String? = null,
    val cardIssuer: String? = null,
    val cardBrand: String? = null,
    val programList: List<ProgramListEntity>? = null,
    val total: Int? = null,
    val offset: Int? = null,
    val limit: Int? = null,
    val depositWithdrawal: DepositWithdrawal? = null,
    val classification: String? = null,
    val extraText: String? = null,
    val enabled: Boolean? = null,
) {
    @Serializable
    data class DriverQuality(
        val score: Float? = null,
        val level: Int? = null,
        val samples: List<Float>? = null,
    )

    @Serializable
    data class DisplayAccountStatus(
        val text: String? = null,
        val details: DisplayAccountStatusDetails? = null,
        val visible: Boolean? = null,
    ) {
        @Serializable
        data class DisplayAccountStatusDetails(
            val headline: String? = null,
            val subtitle: String? = null,
            val hint: String? = null,
            val timestamp: Long? = null,
            val footer: String? = null,
        )
    }

    @Serializable
    data class OnboardingInfo(
        val name: String? = null,
        val email: String? = null,
        val phone: String? = null,
    )

    @Serializable
    data class ProgramListEntity(
        val programName: String? = null,
        val items: List<ProgramDetailItem>? = null,
    ) {
        @Serializable
        data class ProgramDetailItem(
            val name: String? = null,
            val description: String? = null,
            val type: Int? = null,
            val unit: String? = null,
            val amount: Int? = null,
            val remark: String? = null,
            val sort: Int? = null,
        )
    }

    /** The withdrawal state; the mapper reads it back as the account's withdrawal status. */
    @Serializable
    data class DepositWithdrawal(
        val amount: DepositWithdrawalStatus? = null,
    )
}
