package app.driver

/**
 * Suspending read and write of one stored string; the read is null while nothing is stored.
 */
interface StringStore2 {
    suspend fun loadString(): String?

    suspend fun saveString(value: String)
}
