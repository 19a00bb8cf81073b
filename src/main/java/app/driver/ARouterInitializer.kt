package app.driver

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import javax.inject.Inject

/**
 * Starts the router that the screens are opened through; outside production builds its log and
 * debug mode are on.
 */
class ARouterInitializer @Inject constructor(
    private val appConfigProvider: DriverTripInfo
) {
    fun init(application: Application) {
        // isScheduled marks the production build, as MqttConfigGetter reads it.
        if (!appConfigProvider.isScheduled) {
            ARouter.openLog()
            ARouter.openDebug()
        }
        ARouter.init(application)
    }
}
