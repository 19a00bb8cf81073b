package app.driver

import com.garterio.global.driver.common.entity.LatLng
import com.garterio.lib_common.utils.GlobalUtils

@Deprecated("")
object LocationUtils2 {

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
}
