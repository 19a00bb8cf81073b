package app.driver

/**
 * Suspending read and write of one stored flag; the read is null while nothing is stored.
 */
interface FlagStore2 {
    suspend fun getFlag(): Boolean?

    suspend fun setFlag(flag: Boolean)
}
