package app.driver

import android.app.Application
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot
import com.alibaba.android.arouter.launcher.ARouter
import com.garterio.lib_common.tracking.appLogger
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
        registerRoutes()
        ARouter.init(application)
    }

    /**
     * Hands the route roots to the router by name, as the arouter-register plugin has LogisticsCenter
     * do: without the plugin ARouter finds them only by scanning the APK's dex files, which finds
     * nothing off a device. Runs before ARouter.init, whose start already routes to the library's
     * own services (the "arouter" group); a root that is not built is logged and left out, as the
     * plugin's registration does.
     */
    private fun registerRoutes() {
        val groups = HashMap<String, Class<out IRouteGroup>>()
        for (root in ROUTE_ROOTS) {
            try {
                (Class.forName(root).getConstructor().newInstance() as IRouteRoot).loadInto(groups)
            } catch (e: ReflectiveOperationException) {
                appLogger.warn(e, "register class error: $root")
            }
        }
        for ((name, group) in groups) {
            LogisticsCenter.addRouteGroupDynamic(name, group.getConstructor().newInstance())
        }
    }

    private companion object {
        /** The library's root and the app's, in the form arouter-compiler writes (module "app"). */
        val ROUTE_ROOTS = listOf(
            "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$app",
        )
    }
}
