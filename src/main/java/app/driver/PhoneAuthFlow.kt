package app.driver

import javax.inject.Inject

/**
 * The set-duty repository: turns the driver's duty on or off and sets the work status, through
 * the two remote sources (the duty call and the work-status call). Failures come back as Result.
 */
class PhoneAuthFlow @Inject constructor(
    private val dutySource: RatingRecorder,
    private val workStatusSource: PromptRemoteApi,
) : FlagUpdater {

    /** On duty. */
    override suspend fun clear(): Result<Unit> = runCatching { dutySource.recordRating(ON_DUTY) }

    /** Sets the work status; the result is true when the server accepted it. */
    override suspend fun update(value: Boolean): Result<Boolean> =
        runCatching { workStatusSource.shouldPrompt(if (value) ON_DUTY else OFF_DUTY) }

    /** Off duty. */
    override suspend fun reset(): Result<Unit> = runCatching { dutySource.recordRating(OFF_DUTY) }

    private companion object {
        const val ON_DUTY = 1
        const val OFF_DUTY = 0
    }
}
