/*
 * Fetches failure reasons, maps them through PopFailedReasonMapper, and returns any thrown
 * exception as a failed Result.
 */
package app.driver

import javax.inject.Inject

class SubTitleRepositoryImpl @Inject constructor(
    private val source: PopFailedReasonSource
) : PopFailedReasonRepository {

    override suspend fun getPopFailedReasons(): Result<PopFailedReasonResult> = runCatching {
        PopFailedReasonMapper.toModel(source.fetchFailedReason())
    }
}
