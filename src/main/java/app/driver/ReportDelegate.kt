package app.driver

import android.content.Context
import com.ellenia.post.location.DeliveryLocation
import com.ellenia.post.mb.global_report_upload.interfaces.IReport
import com.garterio.global.driver.common.entity.LatLng
import com.garterio.lib_common.lifecycle.getAppForegroundBackgroundProvider
import com.garterio.lib_common.utils.GlobalUtils
import kotlinx.coroutines.launch

/**
 * The app's side of the location report SDK, handed to ReportManager when MapReportService is
 * bound: whether the app is in front, the driver's duty status, the latest location (kept in the
 * app's location store) and token expiry (handed to the app's token-invalid handler).
 */
class ReportDelegate(context: Context) : IReport {

    private val appComponent = GlobalUtils.obtainAppComponentFromContext(context.applicationContext)

    override fun isAppFront(): Boolean = getAppForegroundBackgroundProvider().isForeground

    override fun setLatestLocation(location: DeliveryLocation) {
        val latLng = LatLng(location.latitude, location.longitude)
        appComponent.coroutineScope().launch {
            appComponent.locationTempStoreRepository().updateLocation(latLng)
        }
    }

    /** 1 while the driver is on duty, else 0. */
    override fun getDriverWorkStatus(): Int = if (OnDutyPrefs.isOnDuty()) 1 else 0

    /** Reports go out on duty, and off duty while the LBS setting (the common config's switch) is on. */
    override fun isReportEnable(): Boolean = OnDutyPrefs.isOnDuty() || appComponent.commonConfigProvider().isLbsEnabled()

    override fun onTokenInvalided() {
        appComponent.tokenInvalidHandler().onEvent()
    }

    override fun onExtension(cmd: Int, arg: Any?): Any? = null
}
