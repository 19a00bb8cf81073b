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

/** The session values in the property form PushSoundSettingModule reads them (isOnline, token, driverId) and setOnline under its name there. */
val DriverSessionStore.isOnline: Boolean get() = isOnline()

val DriverSessionStore.token: String? get() = getToken()

val DriverSessionStore.driverId: String? get() = getDriverId()

suspend fun DriverSessionStore.saveOnline(online: Boolean) = setOnline(online)
