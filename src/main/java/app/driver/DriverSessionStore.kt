package app.driver

/**
 * Interface for storing and retrieving driver session information.
 */
interface DriverSessionStore {
    /**
     * Token and driver id are read synchronously, while every write suspends.
     */
    fun getToken(): String?

    fun getDriverId(): String?

    fun getRetryCount(): Int

    suspend fun saveToken(token: String)

    suspend fun saveDriverId(driverId: String)

    suspend fun clearSession()

    fun isOnline(): Boolean

    suspend fun setOnline(online: Boolean)
}
