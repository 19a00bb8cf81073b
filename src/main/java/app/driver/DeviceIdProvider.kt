/*
 * Supplies a device id as the token. It prefers driverTripInfo.currency, then an id saved in the
 * default shared preferences, and otherwise hashes the current uptimeMillis value and saves the
 * result under the same key.
 */
package app.driver

import android.content.Context
import android.preference.PreferenceManager
import javax.inject.Inject

class DeviceIdProvider @Inject constructor(
    private val context: Context,
    private val token: TimeProvider,
    private val driverTripInfo: DriverTripInfo,
) : TokenSource {

    private val deviceId: String
        get() {
            val cachedDeviceId = driverTripInfo.currency
            // Empty and "0" both count as unset, here and for the stored preference value.
            if (cachedDeviceId.isNotEmpty() && cachedDeviceId != "0") {
                return cachedDeviceId
            } else {
                val sharedPref = PreferenceManager.getDefaultSharedPreferences(context)
                val deviceId = sharedPref.getString("devicesId", "")
                return if (deviceId.isNullOrBlank() || deviceId == "0") {
                    // No usable stored id: derive one from the clock and persist it
                    val newDeviceId = ByteHashing.hash(token.uptimeMillis.toString().toByteArray())
                    // apply() writes asynchronously, so the new id is returned before the write
                    // finishes; later calls read it back from "devicesId".
                    sharedPref.edit().putString("devicesId", newDeviceId).apply()
                    newDeviceId
                } else {
                    deviceId
                }
            }
        }

    /**
     * Recomputed on each call; no id is held in memory.
     */
    override suspend fun fetchToken(): String = deviceId

    companion object
}
