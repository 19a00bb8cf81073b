package gnet.android

import androidx.lifecycle.Lifecycle

import app.driver.apk
import app.driver.aqa

object AppLifecycleMonitor {
    enum class AppLifecycle {
        LAUNCHED,
        FOREGROUND,
        BACKGROUND,
        UNKNOWN
    }

    var lifecycle: AppLifecycle = AppLifecycle.UNKNOWN

    /**
     * Created lazily, so Start and Stop share one observer instance.
     */
    internal val observer: apk by lazy {
        object : apk {
            /**
             * Each annotated method updates `lifecycle` for its process lifecycle event; there is
             * no ON_RESUME or ON_PAUSE handler, so only create, start and stop change the state.
             */
            @aqa(OOOO = Lifecycle.Event.ON_CREATE)
            fun launch() {
                lifecycle = AppLifecycle.LAUNCHED
            }

            @aqa(OOOO = Lifecycle.Event.ON_START)
            fun foreground() {
                lifecycle = AppLifecycle.FOREGROUND
            }

            @aqa(OOOO = Lifecycle.Event.ON_STOP)
            fun background() {
                lifecycle = AppLifecycle.BACKGROUND
            }
        }
    }

}
