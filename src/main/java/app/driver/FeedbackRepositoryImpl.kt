/*
 * Registers a push token through the injected gateway after converting the open-notify flag to an
 * integer.
 */
package app.driver

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FeedbackRepositoryImpl @Inject constructor(
    private val feedbackDao: PaymentPushGateway
) : InputSubmitter {

    override suspend fun submit(input: SubmitInputUseCase.Input): Result<Unit> =
        runCatching {
            feedbackDao.registerPushToken(
                input.token,
                input.cidType,
                input.packageName,
                BooleanToIntKt.boolToInt(input.openNotify)
            )
        }
}
