package app.driver

import android.util.Log
import org.json.JSONObject

/**
 * Sees every event the analytics SDK tracks (SensorsAnalyticsInitializer forwards them here) and
 * writes it to the debug log, so tracked events can be followed while developing.
 */
object SensorsEventObserver {
    private const val TAG = "SensorsEventObserver"

    fun onEventTracked(eventName: String, properties: JSONObject) {
        Log.d(TAG, "$eventName $properties")
    }
}
