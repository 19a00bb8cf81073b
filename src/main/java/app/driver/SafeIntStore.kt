/*
 * Reads and writes IntStore's value as the show count, wrapping each call in Result so store
 * exceptions become failures.
 */
package app.driver

import javax.inject.Inject

internal class SafeIntStore @Inject constructor(
    private val store: IntStore,
) : MaskBottomSheetShowTimesRepository {

    override suspend fun getShowTimes(): Result<Int> {
        return kotlin.runCatching { store.value }
    }

    override suspend fun setShowTimes(showTimes: Int): Result<Unit> {
        return kotlin.runCatching { store.value = showTimes }
    }
}
