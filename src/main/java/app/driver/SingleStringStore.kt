package app.driver

/**
 * Suspending read and write of one stored string; the read is null while nothing is stored.
 */
interface SingleStringStore {
    suspend fun loadString(): String?

    suspend fun saveString(value: String)
}
