/*
 * Holds the shared logger and Android context. attachContext must run before initialize or
 * ModelManager's path lookups, which read context and fail or return null without it.
 */
package app.driver

import android.content.Context
import com.ellenia.wp.ai.wrapper.BusinessType

object AiCore {

    var logger: AiLogger = AiLogger()
    var context: Context? = null
        private set

    fun attachContext(ctx: Context) {
        context = ctx
    }

    fun initialize(region: String) {
        FileConfig.newBuilder()
            .setContext(context)
            .setEnv(FileConfigEnv(region))
            .setAutoUpdate(true)
            .build()

        ModelManager().preloadModels(BusinessType.values().map { it.modelType }.toTypedArray())
    }

    fun initializeWithStorage(callback: TextCallback) {
        // Replaces the default logger, so later recognizer logging goes to the given callback.
        logger = AiLogger(callback)
    }
}
