package app.driver

/**
 * How many times the saver dialog has been shown. A failed read or write comes back as a failed
 * Result.
 */
interface SaverDialogShowTimesRepository {
    suspend fun getShowTimes(): Result<Int>
    suspend fun setShowTimes(showTimes: Int): Result<Unit>
}
