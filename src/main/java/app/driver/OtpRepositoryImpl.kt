/*
 * Implements OtpRepository by forwarding each OTP step to one of three injected APIs and turning
 * replies into domain results. Config lookups go through one RequestWithCache built over the
 * injected cache store, and clearOtpCache invalidates that same resource. The send, verify,
 * request, send-again and token calls run inside runCatching, so thrown errors come back as failed
 * Results. uploadClientIds has no such wrapper, so its errors reach the caller.
 */
package app.driver

import com.garterio.global.driver.domain.launch.OtpClientIdBean
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OtpRepositoryImpl @Inject constructor(
    private val remoteSource: MissionActionApi,
    private val authSource: OrderRatingApi,
    private val localSource: RatingRemoteApi,
    logger: DriverLogger,
    cacheStore: CacheResponseStore<OtpConfigRequestRepoArgs, OtpConfigDataResponse>,
) : OtpRepository {

    /**
     * Created once per repository instance, so fetchOtpConfigs and clearOtpCache act on the same
     * resource state.
     */
    private val configResource = RequestWithCache<
        OtpConfigRequestRepoArgs,
        OtpConfigDataResponse,
        OtpConfigBundle,
        >(
        requestSource = cacheStore,
        logger = logger,
    )

    override suspend fun fetchOtpConfigs(clientId: String, marketId: Int): ApiResult<OtpConfigBundle> =
        configResource.executeWithInput(OtpConfigRequestRepoArgs(clientId, marketId))

    override suspend fun clearOtpCache() {
        configResource.invalidate()
    }

    override suspend fun submitOtpVerification(clientId: String, requestId: String, args: OTPGetCodeRequestArgs): Result<OTPGetCodeResult> =
        runCatching {
            val response = remoteSource.submitMissionProof(clientId, requestId, OtpSendRequestMapper.toSendRequest(args))
            response.toDomain()
        }

    /**
     * Because of OtpVerifyResponseMapper, a null jwt, type or expiredAt in the reply arrives as an
     * empty string rather than a failure.
     */
    override suspend fun verifyOtpCode(clientId: String, requestId: String, args: OtpVerifyCodeRequestArgs): Result<OtpVerifyCodeResult> =
        runCatching {
            val response = remoteSource.submitMissionResult(clientId, requestId, OtpCodeRequestMapper.toCodeRequest(args))
            OtpVerifyResponseMapper.toVerifyResponse(response)
        }

    /**
     * Each bean's clientId is sent unchanged and its name is sent as the token.
     */
    override suspend fun uploadClientIds(clientIds: List<OtpClientIdBean>) {
        localSource.uploadRatings(
            clientIds.map { client ->
                Meta2DataResponse.OdokoClientId(
                    clientId = client.clientId,
                    token = client.name,
                )
            }
        )
    }

    override suspend fun requestOtp(clientId: String, requestId: String): Result<OtpJwtResult> =
        runCatching {
            val response = authSource.submitRating(clientId, requestId)
            response.toDomain()
        }

    override suspend fun sendOtp(clientId: String, requestId: String): Result<OtpJwtResult> =
        runCatching {
            val response = authSource.updateRating(clientId, requestId)
            response.toDomain()
        }

    /**
     * An error thrown by fetchRating also ends as a failed Result, so success always carries a
     * non-blank token.
     */
    override suspend fun fetchOtpToken(clientId: String): Result<String> =
        runCatching {
            val response = localSource.fetchRating(clientId)
            val token = response.token
            // A blank stored token counts as a failure
            if (token.isBlank()) throw IllegalArgumentException()
            token
        }
}
