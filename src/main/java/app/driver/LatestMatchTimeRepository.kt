package app.driver

/**
 * Long values stored and read back by string key.
 */
interface LatestMatchTimeRepository {
    fun getLong(key: String): Long
    fun putLong(key: String, value: Long)
}
