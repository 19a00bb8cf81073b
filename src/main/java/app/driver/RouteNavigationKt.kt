/*
 * Finds ARouter targets by path. It returns providers cast to the requested type, and destination
 * classes or their names. Each lookup returns null, rather than throwing, when the router reports
 * a failure it catches.
 */
@file:JvmName("RouteNavigationKt")

package app.driver

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.exception.NoRouteFoundException
import com.alibaba.android.arouter.facade.template.IProvider
import com.garterio.lib_common.tracking.appLogger

/**
 * The as? cast gives null when the navigation result is not a T; a HandlerException is logged and
 * also gives null.
 */
@JvmName("navigateToProviderInline")
inline fun <reified T : IProvider> navigateToProvider(router: ARouter, path: String): T? = try {
    (router.build(path).navigation() as? T)
} catch (e: HandlerException) {
    appLogger.error(e.toString())
    null
}

/** The form Java callers use (a reified function is not callable from Java): the provider at path, or null. */
@JvmName("navigateToProvider")
fun navigateToProviderFromJava(router: ARouter, path: String): IProvider? = navigateToProvider<IProvider>(router, path)

@Suppress("PrivateApi", "DEPRECATION")
fun getDestinationClass(path: String): Class<*>? {
    return try {
        val postcard = ARouter.getInstance().build(path)

        // Fills in the postcard's destination from the route table; an unknown path throws
        // NoRouteFoundException, which is logged and gives null.
        LogisticsCenter.completion(postcard)
        (postcard.destination)
    } catch (e: NoRouteFoundException) {
        appLogger.warn(e, "getActivityClassByRoutePath NoRouteFoundException: ${e.message}")
        null
    }
}

@Suppress("PrivateApi")
fun getDestinationClassName(path: String): String? {
    // Null when the path has no route, so no class name is returned.
    val class_ = getDestinationClass(path)
    return (class_)?.name
}
