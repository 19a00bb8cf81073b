package app.driver

import com.garterio.global.driver.common.enums.DepositWithdrawalStatus
import com.garterio.global.driver.domain.driver.DriverAccountInfoResult

/**
 * Carries raw driver account fields with Int-coded flags and nullable nested objects.
 * buildSnapshot converts it into the domain result type. driverQuality, displayAccountStatus and
 * withdrawal may be null, and each stays null in the result. onboardingInfo and programs are
 * always present and are always mapped.
 */
data class DriverAccountInfoData(
    val driverType: Int,
    val rating: Float,
    val status: Int,
    val firstName: String,
    val verified: Int,
    val active: Int,
    val level: Int,
    val vehicleName: String,
    val vehicleNumber: String,
    val createdAt: Long,
    val updatedAt: Long,
    val driverQuality: DriverQuality?,
    val displayAccountStatus: DisplayedAccountStatus?,
    val onboardingInfo: OnboardingInfo,
    val balanceType: Int,
    val score: Int,
    val title: String,
    val count: Int,
    val note: String,
    val city: String,
    val country: String,
    val region: String,
    val pageNo: Int,
    val pageSize: Int,
    val width: Float,
    val height: Float,
    val address: String,
    val postcode: String,
    val grade: Int,
    val description: String,
    val amount: Float,
    val fee: Float,
    val bankName: String,
    val bankAccount: String,
    val flagA: Int,
    @JvmField val flagB: Int,
    val flagC: Int,
    val flagD: Int,
    val tags: List<String>,
    val typeCode: Int,
    val code: String,
    val label: String,
    val groupTitle: String,
    val sort: Int,
    val url: String,
    val iconUrl: String,
    val imageUrl: String,
    val remark: String,
    val paymentMethod: Int,
    val deadline: Long,
    val retry: Int,
    val cardNo: String,
    val cardHolder: String,
    val cardType: String,
    val cardExpiry: String,
    val cardIssuer: String,
    val cardBrand: String,
    val cardToken: String,
    val programs: List<ProgramListEntity2>,
    val total: Int,
    val offset: Int,
    val limit: Int,
    @JvmField val withdrawal: DepositWithdrawal?,
    val extra: String,
    val extraTwo: String,
    val enabled: Boolean?
) : ValueHolder<DriverAccountInfoResult> {

    // Returns the same result as buildSnapshot.
    override fun getValue(): DriverAccountInfoResult {
        return buildSnapshot()
    }

    /** The snapshot under the name the account repository reads it by. */
    fun buildResult(): DriverAccountInfoResult = buildSnapshot()

    // Maps this object to a DriverAccountInfoResult. It copies only: the names change for some
    // fields (cardNo to cardNumber, deadline to deadlineTimestamp, bankAccount to
    // bankAccountNumber, retry to retryCount, sort to sortKey). createdAt, updatedAt, vehicle
    // fields aside, flagB and bankName pass through unchanged, but createdAt, updatedAt and flagB
    // are never read here.
    fun buildSnapshot(): DriverAccountInfoResult {
        // Int flags become Booleans only on an exact match with 1: verified, active and flagC give
        // true for 1, and false for 0, 2 or a negative value. Nullable enabled falls back to false
        // when null. flagA and flagD pass through as plain Ints.
        return DriverAccountInfoResult(
            typeCode = typeCode,
            code = code,
            driverType = driverType,
            rating = rating,
            status = status,
            firstName = firstName,
            verified = verified == 1,
            active = active == 1,
            level = level,
            vehicleName = vehicleName,
            vehicleNumber = vehicleNumber,
            driverQuality = driverQuality?.let { quality ->
                DriverAccountInfoResult.DriverQuality(
                    score = quality.score,
                    level = quality.level,
                    samples = quality.samples
                )
            },
            onboardingInfo = onboardingInfo.let { info ->
                DriverAccountInfoResult.OnboardingInfo(
                    name = info.name,
                    email = info.email,
                    phone = info.phone
                )
            },
            displayAccountStatus = displayAccountStatus?.let { status ->
                DriverAccountInfoResult.DisplayAccountStatus(
                    text = status.text,
                    details = status.details?.let { details ->
                        DriverAccountInfoResult.DisplayAccountStatusDetails(
                            headline = details.headline,
                            subtitle = details.subtitle,
                            hint = details.hint,
                            timestamp = details.timestamp,
                            footer = details.footer
                        )
                    },
                    visible = status.visible
                )
            },
            groupTitle = groupTitle,
            iconUrl = iconUrl,
            imageUrl = imageUrl,
            cardHolder = cardHolder,
            balanceType = balanceType,
            url = url,
            score = score,
            title = title,
            count = count,
            note = note,
            cardType = cardType,
            cardNumber = cardNo,
            city = city,
            country = country,
            region = region,
            pageNo = pageNo,
            pageSize = pageSize,
            width = width,
            height = height,
            address = address,
            postcode = postcode,
            grade = grade,
            description = description,
            amount = amount,
            fee = fee,
            tags = tags,
            deadlineTimestamp = deadline,
            bankAccountNumber = bankAccount,
            bankName = bankName,
            retryCount = retry,
            flagA = flagA,
            sortKey = sort,
            enabledA = flagC == 1,
            flagD = flagD,
            paymentMethod = paymentMethod,
            remark = remark,
            cardExpiry = cardExpiry,
            cardIssuer = cardIssuer,
            cardBrand = cardBrand,
            cardToken = cardToken,
            programs = programs.map { item ->
                DriverAccountInfoResult.ProgramListEntity(
                    programName = item.programName,
                    items = item.items.map { detail ->
                        DriverAccountInfoResult.ProgramDetailItem(
                            name = detail.name,
                            description = detail.description,
                            type = detail.type,
                            unit = detail.unit,
                            amount = detail.amount,
                            remark = detail.remark,
                            sort = detail.sort
                        )
                    }
                )
            },
            total = total,
            offset = offset,
            limit = limit,
            depositWithdrawal = withdrawal?.let { item ->
                DriverAccountInfoResult.DepositWithdrawal(status = item.status)
            },
            extra = extra,
            extraTwo = extraTwo,
            enabledC = enabled ?: false
        )
    }

    // All fields default, so a partially filled instance still constructs. level defaults to 0,
    // not null, and score and samples stay null when absent.
    data class DriverQuality(
        val score: Float? = null,
        val level: Int = 0,
        val samples: List<Float>? = null
    )

    data class OnboardingInfo(
        val name: String? = null,
        val email: String? = null,
        val phone: String? = null
    )

    // details and visible are nullable and are copied as nullable. A missing details object yields
    // null details in the result rather than an empty one.
    data class DisplayedAccountStatus(
        val text: String? = null,
        val details: DisplayedAccountStatusDetails? = null,
        val visible: Boolean? = null
    ) {
        data class DisplayedAccountStatusDetails(
            val headline: String? = null,
            val subtitle: String? = null,
            val hint: String? = null,
            val timestamp: Long? = null,
            val footer: String? = null
        )
    }

    // A null status is carried through unchanged. Only the presence of the wrapper decides whether
    // depositWithdrawal is non-null.
    data class DepositWithdrawal(
        val status: DepositWithdrawalStatus? = null
    )

    // Defaults of an empty name and an empty item list let an entry map to a result with no items.
    data class ProgramListEntity2(
        val programName: String = "",
        val items: List<ProgramDetailItem2> = emptyList()
    ) {
        /**
         * Some fields are var and can be changed after construction. The values are read when
         * buildSnapshot runs, so later edits are not reflected in an earlier snapshot.
         */
        data class ProgramDetailItem2(
            var name: String = "",
            var description: String = "",
            val type: Int = 0,
            var unit: String = "",
            var amount: Int = 0,
            var remark: String = "",
            val sort: Int = 0
        )
    }
}
