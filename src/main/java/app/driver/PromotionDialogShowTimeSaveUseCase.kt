/*
 * Adds one to the stored promotion show count on each call, or writes 0 if the count can't be
 * read. Any exception is logged, not rethrown.
 */
package app.driver

import javax.inject.Inject

class PromotionDialogShowTimeSaveUseCase @Inject constructor(
    private val showTimeRepository: PromotionShowTimeRepository,
    private val logger: DriverLogger
) {
    suspend fun saveShowTimes() {
        runCatching {
            val showTime = showTimeRepository.getPromotionShowTimes()

            if (showTime.isSuccess) {
                showTimeRepository.setPromotionShowTimes(showTime.getOrThrow() + 1)
            } else {
                // Writing 0 here lets the retrieve use case allow the dialog on its next check.
                showTimeRepository.setPromotionShowTimes(0)
            }

            showTime
        }.onFailure {
            logger.error(TAG, "Fail to set promotional dialog show times ${it.message}")
        }
    }

    companion object {
        private const val TAG = "PromotionDialogShowTimeSaveUseCase"
    }
}
