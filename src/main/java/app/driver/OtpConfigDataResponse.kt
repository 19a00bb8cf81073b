package app.driver

/**
 * OTP configuration as delivered by the server; every field may be absent.
 */
data class OtpConfigDataResponse(
    val id: Long?,
    val clientId: String?,
    val name: String?,
    val webOrigins: List<String>?,
    val status: String?,
    val jwtLifetimeInSecond: Int?,
    val hcaptchaEnabled: Boolean,
    val reverseJWTEnabled: Boolean,
    val updatedAt: String?,
    val createdAt: String?,
    val otpConfig: List<OtpConfigData>?,
    val cacheInfo: CacheInfo? = null
) : ValueHolder<OtpConfigBundle> {

    /**
     * Every read maps the whole tree again, so each access returns a fresh OtpConfigBundle rather
     * than a cached one.
     */
    override fun getValue(): OtpConfigBundle = toDomain()

    /** Maps DTO to core domain type; missing values become zero, empty string or empty list. */
    fun toDomain(): OtpConfigBundle = OtpConfigBundle(
        timestamp = id ?: 0L,
        name = clientId ?: "",
        description = name ?: "",
        allowedChannels = webOrigins ?: emptyList(),
        sender = status ?: "",
        maxRetries = jwtLifetimeInSecond ?: 0,
        enabled = hcaptchaEnabled,
        rateLimited = reverseJWTEnabled,
        countryCode = updatedAt ?: "",
        languageCode = createdAt ?: "",
        configs = otpConfig?.map { oc ->
            OtpConfigBundle.OtpConfigResult(
                type = oc.type ?: "",
                enabled = oc.enabled,
                codeExpirationSec = oc.codeExpirationSec ?: 0,
                invalidOldCodeOnRequest = oc.invalidOldCodeOnRequest,
                rateLimit = oc.rateLimit?.map { rl ->
                    OtpConfigBundle.OtpRateLimitResult(
                        id = rl.id ?: 0L,
                        otpConfigId = rl.otpConfigId ?: 0L,
                        name = rl.name ?: "",
                        type = rl.type ?: "",
                        unit = rl.unit ?: "",
                        requestPerUnit = rl.requestPerUnit ?: 0L,
                        updateAt = rl.updateAt ?: "",
                        createAt = rl.createAt ?: ""
                    )
                } ?: emptyList()
            )
        } ?: emptyList()
    )

    /**
     * Only type, codeExpirationSec and rateLimit may be absent; enabled and
     * invalidOldCodeOnRequest are non-null and pass through unchanged.
     */
    data class OtpConfigData(
        val type: String?,
        val enabled: Boolean,
        val codeExpirationSec: Int?,
        val invalidOldCodeOnRequest: Boolean,
        val rateLimit: List<OtpRateLimit>?
    )

    data class OtpRateLimit(
        val id: Long?,
        val otpConfigId: Long?,
        val name: String?,
        val type: String?,
        val unit: String?,
        val requestPerUnit: Long?,
        val updateAt: String?,
        val createAt: String?
    )

    data class CacheInfo(
        val cacheTime: Long?,
        val cacheInput: CacheInput?
    ) {
        // Unlike the other nested fields, both values are non-null.
        data class CacheInput(
            val clientId: String,
            val marketId: Int
        )
    }
}
