/*
 * Stores the mask bottom sheet show count, reporting outcomes as Result.
 */
package app.driver

interface MaskBottomSheetShowTimesRepository {
    suspend fun getShowTimes(): Result<Int>
    suspend fun setShowTimes(showTimes: Int): Result<Unit>
}
