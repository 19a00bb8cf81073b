package app.driver

/**
 * The saver dialog's show count, kept in the counter store; a failed read or write comes back as a
 * failed Result.
 */
class CountAdapter(private val counterStore: CounterStore) : SaverDialogShowTimesRepository {
    override suspend fun getShowTimes(): Result<Int> = runCatching { counterStore.count }

    override suspend fun setShowTimes(showTimes: Int): Result<Unit> =
        runCatching { counterStore.count = showTimes }
}
