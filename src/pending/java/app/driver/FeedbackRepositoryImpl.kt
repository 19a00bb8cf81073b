package app.driver

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FeedbackRepositoryImpl @Inject constructor(
    private val feedbackDao: PaymentPushGateway
) : InputSubmitter {

    override suspend fun submit(input: SubmitInputUseCase.SubmitInput): Result<Unit> =
        runCatching {
            // Any exception from the send ends up as a failed result, not a crash.
            feedbackDao.send(
                token = input.token,
                cid = input.cidType,
                packageName = input.packageName,
                countryCode = input.countryCode.boolToInt()
            )
        }
}
