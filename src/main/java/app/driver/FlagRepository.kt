package app.driver

/**
 * Every operation suspends, so callers need a coroutine to read or change a flag.
 */
interface FlagRepository {
    suspend fun hasFlag(key: String): Boolean
    suspend fun removeFlag(key: String)
    suspend fun checkFlag(key: String): Boolean
    suspend fun setFlag(key: String, value: Boolean)
}
