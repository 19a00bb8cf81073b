/*
 * Lazily initializes the Glog library once, deleting old log files first, and, when the enabled
 * flag is set, builds and starts a writer task over the resulting Glog. The first read of glog
 * runs the cleanup and initialization. If initialization throws, Argus is disabled and glog stays
 * null, so start() does nothing. Subclasses supply the concrete Glog and writer through createGlog
 * and createWriter.
 */
package app.driver

import android.content.Context
import com.ellenia.wp.argus.android.Argus
import glog.android.Glog

public abstract class AbstractGlogLogger<T>(
    private val context: Context,
    name: String,
    private val enabled: Boolean,
    encoder: LogSerializer<T>,
    libraryLoader: Argus.StringCallback
) : BaseLogger<T>(encoder) {

    private var writer: ThrottledTask? = null
    val glog: Glog? by lazy {
        // Start clean old log file operation;
        LogFileCleaner.cleanOldLogs(context)
        try {
            Glog.initialize(
                    if (ArgusLog.isDebugEnabled())
                        Glog.InternalLogLevel.InternalLogLevelDebug
                    else
                        Glog.InternalLogLevel.InternalLogLevelInfo
            ) { libraryLoader.onResult(it) }
        } catch (t: Throwable) {
            Argus.disable()
            t.printStackTrace()
            // Returning null from the lazy block caches the failure, so later reads get null
            // without retrying initialization.
            return@lazy null
        }
        createGlog(context, name)
    }

    /**
     * Creates and starts the writer when enabled and Glog is available.
     */
    fun start() {
        if (enabled) {
            glog?.also {
                val newWriter = createWriter(context, it, encoder)
                newWriter.onStart()
                // The writer is stored only after onStart returns.
                writer = newWriter
            }
        }
    }

    abstract fun createGlog(context: Context, name: String): Glog?

    protected abstract fun createWriter(
        context: Context,
        glog: Glog,
        encoder: LogSerializer<T>
    ): ThrottledTask
}
