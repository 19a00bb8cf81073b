package app.driver

import com.garterio.global.driver.remote.dapi.offboarding.DriverOffBoardingReasonCTARawResponse
import javax.inject.Inject
import kotlinx.coroutines.withContext
import app.driver.AppCoroutineDispatchers as DispatcherProvider
import app.driver.DriverBackendApi as DriverOffboardingApi

/**
 * Implements the offboarding service by running every API call on the dispatcher from
 * DispatcherProvider, so callers may invoke these suspend functions from any context.
 */
class RemoteDriverOffBoardingDataSourceImpl @Inject internal constructor(
    private val offboardingApi: DriverOffboardingApi,
    private val dispatcherProvider: DispatcherProvider,
    private val jsonMapper: JsonHelper,
) : DriverOffBoardingService {

    override suspend fun checkEligibilityConditions(): CheckEligibilityConditionResponse =
        withContext(dispatcherProvider.coroutineContext) {
            CheckEligibilityMapper.toResponse(
                offboardingApi.getOffboardingEligibility().data
            )
        }

    override suspend fun verifyHCaptchaToken(hCaptchaVerifyToken: String) {
        withContext(dispatcherProvider.coroutineContext) {
            offboardingApi.sendPinForAccountDeletion(
                token = hCaptchaVerifyToken
            )
        }
    }

    /**
     * The code is wrapped in a JSON object under "sms_code" rather than sent as a bare string.
     */
    override suspend fun verifySmsCode(smsCode: String) {
        withContext(dispatcherProvider.coroutineContext) {
            offboardingApi.verifyDeletionPin(
                body = jsonMapper.toJson(
                    data = mapOf("sms_code" to smsCode)
                )
            )
        }
    }

    override suspend fun submitHCaptchaToken(hCaptchaVerifyToken: String) {
        withContext(dispatcherProvider.coroutineContext) {
            offboardingApi.sendCallCodeAccountDeletion(
                token = hCaptchaVerifyToken
            )
        }
    }

    override suspend fun getOffboardingReasons():
        DriverOffBoardingReasonCtaDataResponse = withContext(
        dispatcherProvider.coroutineContext
    ) {
        offboardingApi.getDeletionReasons()
            .data
            .toOffBoardingReasonCTADataResponse()
    }

    /**
     * Returns null when the response carries no data instead of mapping an empty result.
     */
    override suspend fun getWithdrawalEligibility(): WithdrawalEligibilityResponse? =
        withContext(dispatcherProvider.coroutineContext) {
            offboardingApi.getWithdrawalEligibility()
                .data
                ?.let {
                    WithdrawalEligibilityMapper.toResponse(it)
                }
        }

    /**
     * Despite its name, this only calls cancelDepositWithdrawal on the API; it sends no body and
     * returns nothing.
     */
    override suspend fun confirmOffboarding() {
        withContext(dispatcherProvider.coroutineContext) {
            offboardingApi.cancelDepositWithdrawal()
        }
    }


    override suspend fun submitDepositWithdrawal(
        input: CtaItem
    ): DriverOffBoardingDepositWithdrawalSubmitResponse = withContext(
        dispatcherProvider.coroutineContext
    ) {
        // The CtaItem label becomes the request type and its details go into a JSON body, e.g.
        // options ["a"] and title "x" give reasons ["a"] and other_reasons "x".
        offboardingApi.submitDepositWithdrawal(
            type = input.label,
            body = jsonMapper.toJson(
                data = mapOf(
                    "reasons" to input.details.options,
                    "other_reasons" to input.details.title
                )
            )
        ).data.let(DepositWithdrawalMapper::toResponse)
    }

    override suspend fun submitOffboardingReasons(input: CtaItem) {
        withContext(
            dispatcherProvider.coroutineContext
        ) {
            offboardingApi.requestAccountDeletion(
                type = input.label,
                body = jsonMapper.toJson(
                    data = mapOf(
                        "reasons" to input.details.options,
                        "other_reasons" to input.details.title
                    )
                )
            )
        }
    }

    override suspend fun deactivateDriver(
        authorization: String,
        clientId: String,
        deactivateReasonsArgs: CtaDetails,
    ) {
        withContext(dispatcherProvider.coroutineContext) {

            // The token is sent with a "Bearer " prefix added here, so callers pass the raw token;
            // an empty token still yields "Bearer ".
            offboardingApi.requestAccountDeletionV2(
                authorization = "Bearer " + authorization,
                clientID = jsonMapper.toJson(data = mapOf("client_id" to clientId)),
                authPayload = jsonMapper.toJson(
                    data = mapOf(
                        "reasons" to deactivateReasonsArgs.options,
                        "other_reasons" to deactivateReasonsArgs.title
                    )
                )
            )
        }
    }

    /**
     * Only key and label are copied from each reason; ctas and withdrawal points pass through
     * unchanged and the order of reasons is kept.
     */
    private fun DriverOffBoardingReasonCTARawResponse.ReasonsRawData.toOffBoardingReasonCTADataResponse():
        DriverOffBoardingReasonCtaDataResponse = DriverOffBoardingReasonCtaDataResponse(
        reasons = reasons.map { reason ->
            DriverOffBoardingReasonCtaDataResponse.ReasonDto(
                reasonKey = reason.reasonKey,
                reasonLabel = reason.reasonLabel
            )
        },
        ctas = ctas,
        withdrawalPoints = withdrawalPoints
    )
}
