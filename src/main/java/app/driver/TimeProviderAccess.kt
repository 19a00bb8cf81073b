/*
 * Returns the app's TimeProvider by taking the global context and asking the app component built
 * from it, with no caching here, so every call repeats that lookup. The object exposes the same
 * lookup under four Java-visible names.
 */
package app.driver

import com.garterio.lib_common.utils.GlobalUtils

fun getCurrentTimeProvider(): TimeProvider {
    val context = GlobalUtils.getContext()
    return GlobalUtils.obtainAppComponentFromContext(context).currentTimeProvider()
}

/** The provider above under the names its Java and Kotlin callers use. */
object TimeProviderAccess {
    @JvmStatic
    fun getCurrentTimeProvider(): TimeProvider = app.driver.getCurrentTimeProvider()

    /**
     * The JvmName is needed because the getter's default Java name, getCurrentTimeProvider(),
     * would clash with the static method above.
     */
    @get:JvmName("currentTimeProvider")
    val currentTimeProvider: TimeProvider
        get() = app.driver.getCurrentTimeProvider()

    @JvmStatic
    fun getTimeProvider(): TimeProvider = app.driver.getCurrentTimeProvider()

    @JvmStatic
    fun getInstance(): TimeProvider = app.driver.getCurrentTimeProvider()
}
