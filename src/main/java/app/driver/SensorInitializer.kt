/*
 * Saves this device's identifier together with a fixed server address through the injected
 * uploader; upload suspends, so it must be called from a coroutine.
 */
package app.driver

import android.content.Context
import javax.inject.Inject

class SensorInitializer @Inject constructor(
    private val sensorUploader: SensorTrackInitializer,
    private val context: Context
) {
    private companion object {
        private const val SENSOR_DATA_SERVER_URL =
            "https://tracking.example/sa?project=production"
    }

    suspend fun upload() {
        val deviceId = DeviceInfoHelper.getDeviceId(context)
        sensorUploader.save(deviceId, SENSOR_DATA_SERVER_URL)
    }
}
