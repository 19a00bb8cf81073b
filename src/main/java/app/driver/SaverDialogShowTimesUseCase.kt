/*
 * Adds one to the stored count of how often the saver dialog was shown, and sets the count to one
 * when the old value cannot be read.
 */
package app.driver

import javax.inject.Inject

class SaverDialogShowTimesUseCase @Inject constructor(
    private val showTimesStore: SaverDialogShowTimesRepository,
    private val logger: Logger
) {

    suspend fun saveDialogShowTimes() {
        // Any exception thrown while reading or writing is caught here and only logged, so it is
        // not passed on to the caller.
        kotlin.runCatching {
            val showTimes = showTimesStore.getShowTimes()
            if (showTimes.isSuccess) {
                // For example, a stored count of 3 becomes 4.
                showTimesStore.setShowTimes(showTimes.getOrThrow() + 1)
            } else {
                // The stored count could not be read, so counting starts over
                showTimesStore.setShowTimes(1)
            }
        }.onFailure {
            logger.error(
                TAG,
                "Fail to set saver dialog show times ${it.message}"
            )
        }
    }

    companion object {
        private const val TAG = "SaverDialogSaveShowTimesUseCase"
    }
}
