package app.driver

import com.ellenia.post.location.utils.LocationUtils
import com.garterio.global.driver.common.entity.LatLng
import com.garterio.lib_common.utils.GlobalUtils
import kotlinx.coroutines.launch

@Deprecated("")
object LastKnownLocationUtils {

    @JvmStatic
    fun getLastKnownLatLng(): LatLng {
        val component = GlobalUtils.obtainAppComponentFromContext(GlobalUtils.getContext())
        return component.locationTempStoreRepository()
            .getLocation() ?: LatLng(0.0, 0.0)
    }

    @JvmStatic
    fun getLastKnownLatLngText(): String {
        val latLng = getLastKnownLatLng()
        // getLastKnownLatLng never returns null, so "0,0" comes from the stored fallback, not this
        // branch.
        return if (latLng == null) "0,0" else "${latLng.latitude},${latLng.longitude}"
    }

    /**
     * Puts the location SDK's latest fix into the app's location store (AppLifecycleTracker calls
     * it when the app comes back after more than a minute away). Without a fix the store keeps
     * what it has.
     */
    @JvmStatic
    fun refresh() {
        val location = LocationUtils.getLastLocation() ?: return
        val component = GlobalUtils.obtainAppComponentFromContext(GlobalUtils.getContext())
        component.coroutineScope().launch {
            component.locationTempStoreRepository().updateLocation(LatLng(location.latitude, location.longitude))
        }
    }
}
