/*
 * Runs AI model setup inside a performance trace. AiCore gets the context first, then setup
 * suspends until a logged-in, foreground state appears, and only then is AiCore initialized with a
 * fixed base URL.
 */
package app.driver

import android.content.Context
import com.garterio.lib_common.lifecycle.IAppForegroundBackgroundProvider
import com.garterio.lib_common.login.LoginState
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

class GdAiModelInitializer @Inject constructor(
    private val loginStateSource: LoginStateProvider,
    private val context : Context,
    private val foregroundProvider: IAppForegroundBackgroundProvider,
) : Syncable {

    override suspend fun execute() {
        val trace: Trace = FirebasePerformance.startTrace("initGdAiModel")
        try {
            AiCore.attachContext(context)
            initAiModel()
        } finally {
            // Runs in finally so the trace also ends if setup throws or is cancelled while
            // waiting.
            trace.stop()
        }
    }

    // Waits until the user is logged in and the app is in the foreground, then initializes the model.
    private suspend fun initAiModel() {
        val baseUrl = "mdap-app.example"

        // combine emits only after both flows have emitted at least once, and first() then stops
        // collecting, so initialize runs at most once per call.
        combine(
            loginStateSource.getLoginState(),
            foregroundProvider.foreground
        ) { loginState: LoginState, isForeground: Boolean ->
            loginState to isForeground
        }
            .filter { (loginState, isForeground) ->
                loginState == LoginState.LOGGED_IN && isForeground
            }
            .first()

        AiCore.initialize(baseUrl)
    }
}
