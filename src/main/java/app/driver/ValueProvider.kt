package app.driver

/**
 * Stores and retrieves a single string value.
 */
interface ValueProvider {
    /**
     * Returns null when nothing is available to return.
     */
    suspend fun fetchValue(): String?
    suspend fun storeValue(value: String)
}
