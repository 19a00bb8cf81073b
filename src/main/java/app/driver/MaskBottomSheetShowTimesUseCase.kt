/*
 * Raises the stored mask bottom sheet show count by reading it and writing it back plus one. A
 * failed read resets the count to 0, and thrown exceptions are logged as warnings.
 */
package app.driver

import javax.inject.Inject

class MaskBottomSheetShowTimesUseCase @Inject constructor(
    private val showTimesRepository: MaskBottomSheetShowTimesRepository,
    private val logger: Logger
) {

    suspend fun saveShowTimes() {
        runCatching {
            val showTimes = showTimesRepository.getShowTimes()
            when {
                // For example, a stored 2 is written back as 3.
                showTimes.isSuccess -> showTimesRepository.setShowTimes(showTimes.getOrThrow() + 1)
                else -> showTimesRepository.setShowTimes(0)
            }
        }.onFailure {
            logger.warn(
                "MaskBottomSheetSaveShowTimesUseCase",
                it,
                "Fail to set mask bottom sheet save show times "
            )
        }
    }

    companion object
}
