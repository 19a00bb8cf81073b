/*
 * Reports process-wide lifecycle transitions (create, start and stop) as INFO log entries. init
 * stores the application and registers one lazily built observer on ProcessLifecycleOwner, and
 * release unregisters it. Each event becomes a one-entry JSON object keyed by the app identity and
 * sent through Argus.errorLogger under the app lifecycle tag.
 */
package app.driver

import androidx.lifecycle.ProcessLifecycleOwner
import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.ellenia.wp.argus.android.Argus
import com.ellenia.wp.argus.android.logger.Level
import com.ellenia.wp.argus.android.online.auto.AutoEventTracking
import org.json.JSONObject

internal object AppLifecycle {

    private var application: Application? = null

    /**
     * Registration runs on the main thread. The observer is removed before it is added, so it is
     * never registered twice; removal is the only call release makes.
     */
    fun init(application: Application) {
        AppLifecycle.application = application
        runOnMain {
            ProcessLifecycleOwner.get().lifecycle.removeObserver(observer)
            ProcessLifecycleOwner.get().lifecycle.addObserver(observer)
        }
    }

    fun release() {
        runOnMain {
            ProcessLifecycleOwner.get().lifecycle.removeObserver(observer)
        }
    }

    /**
     * Built once by lazy, so the remove and add calls in init and the remove in release all act on
     * the same instance.
     */
    private val observer: LifecycleObserver by lazy {
        object : LifecycleObserver {

            @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
            fun launch() {
                logEvent("launch")
            }

            @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
            fun foreground() {
                logEvent("foreground")
            }

            @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
            fun background() {
                logEvent("background")
            }
        }
    }

    private fun logEvent(message: String) {
        // Events that arrive before init has stored an application are dropped.
        val application = application ?: return
        // If no identity resolves, the literal text "null" becomes the key, giving for example
        // {"null":"foreground"}.
        val key = AppIdentity.resolve(application) ?: "null"
        val messageJson = JSONObject().put(key, message).toString()
        // When errorLogger is null, the safe call logs nothing.
        Argus.errorLogger?.log(
            Level.INFO,
            AutoEventTracking.APP_LIFECYCLE.tag(),
            messageJson
        )
    }

    private fun runOnMain(block: () -> Unit) {
        // From a background thread the block is posted and runs later, so init or release returns
        // before the change takes effect. On the main thread it runs immediately.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post { block() }
        } else {
            block()
        }
    }
}
