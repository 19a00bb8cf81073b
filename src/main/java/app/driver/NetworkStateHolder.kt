/*
 * Keeps the app's current network type in a static volatile field and refreshes it from the
 * device's network status. refreshNetType reads the status once. registerNetworkListener
 * subscribes to status changes, and on each change the type is detected again, logged through
 * Argus and then stored. detectNetType maps the status name from FoundationSdk to a NetworkType by
 * substring. Until one of these paths runs, getNetType returns TYPE_NONE.
 */
package app.driver

import com.ellenia.wp.argus.android.Argus
import com.ellenia.wp.argus.android.logger.Level
import com.ellenia.wp.argus.android.online.auto.AutoEventTracking
import com.ellenia.wp.argus.android.online.auto.NetworkType
import com.ellenia.wp.foundation.network.NetworkStatus
import org.json.JSONException
import org.json.JSONObject

internal class NetworkStateHolder {

    companion object NetworkStateHelper {

        /**
         * Volatile, so a type written on the listener's thread is visible to readers on other
         * threads; each access is a single read or write.
         */
        @Volatile
        private var currentNetType: NetworkType = NetworkType.TYPE_NONE

        fun getNetType(): NetworkType = currentNetType

        fun setNetType(netType: NetworkType) {
            currentNetType = netType
        }

        fun refreshNetType() {
            setNetType(detectNetType())
        }

        fun registerNetworkListener() {
            FoundationSdk.getDeviceInfo().registerListener { previous, current, description ->
                onNetworkStatusChanged(previous, current, description)
            }
        }

        fun isNetworkAvailable(): Boolean {
            // Any throwable from the status query is printed and counts as no network available.
            return try {
                FoundationSdk.getAppStatus().isAvailable()
            } catch (err: Throwable) {
                err.printStackTrace()
                false
            }
        }

        private fun onNetworkStatusChanged(
            previousStatus: NetworkStatus,
            currentStatus: NetworkStatus,
            statusDescription: String,
        ) {
            // The previous status and the description are ignored. The type is logged before it is
            // stored, so getNetType changes only after the report.
            val refreshedNetType = detectNetType()
            reportNetType(refreshedNetType)
            setNetType(refreshedNetType)
        }

        // The reported type name is matched by substring, checked in this order.
        private fun detectNetType(): NetworkType {
            val typeName = FoundationSdk.getAppStatus().getNetworkType()
            return when {
                // For example, a name that contains both "WIFI" and "4G" gives TYPE_WIFI because
                // WIFI is tested first, and a name with none of the listed markers, such as "5G",
                // gives TYPE_UNKNOWN.
                typeName == null -> NetworkType.TYPE_NONE
                typeName.contains("None") -> NetworkType.TYPE_NONE
                typeName.contains("Unknown") -> NetworkType.TYPE_UNKNOWN
                typeName.contains("WIFI") -> NetworkType.TYPE_WIFI
                typeName.contains("2G") -> NetworkType.TYPE_2G
                typeName.contains("3G") -> NetworkType.TYPE_3G
                typeName.contains("4G") -> NetworkType.TYPE_4G
                else -> NetworkType.TYPE_UNKNOWN
            }
        }

        private fun reportNetType(netType: NetworkType) {
            try {
                val payload = JSONObject().put("netType", netType.text).toString()
                // When errorLogger is null, nothing is logged; the payload is a JSON object with a
                // single netType key that holds the type's text.
                Argus.errorLogger?.log(
                    Level.INFO,
                    AutoEventTracking.NETWORK_STATUS_CHANGE.tag(),
                    payload,
                )
            } catch (err: JSONException) {
                err.printStackTrace()
            }
        }
    }
}
