/*
 * Handles an invalid-token event by watching the login state. While the state is LOGGED_IN, it
 * broadcasts the intent from the provider. At LOGGED_OUT it clears the busy flag and cancels its
 * own watcher. An atomic flag lets only one watcher run at a time, and events that arrive while
 * one is active are only logged.
 */
package app.driver

import android.content.Context
import com.garterio.lib_common.bridging.ITokenInvalidIntentProvider
import com.garterio.lib_common.login.LoginState
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@Singleton
class TokenInvalidHandlerImpl @Inject constructor(
    private val context: Context,
    private val tokenInvalidIntentProvider: ITokenInvalidIntentProvider,
    private val loginSession: LoginStateProvider,
    private val logger: Logger,
    @Named("GlobalScope") private val scope: CoroutineScope
) : Listener {
    
    /**
     * True from when a watcher is claimed until the login state reaches LOGGED_OUT.
     */
    private val isProcessingInvalidToken = AtomicBoolean(false)

    override fun onEvent() {
        logger.debug("TokenInvalidHandlerImpl handleInvalidToken isProcessingInvalidToken:${isProcessingInvalidToken.get()}")
        // compareAndSet checks and claims in one atomic step, so two concurrent events can't both
        // launch a watcher.
        if (isProcessingInvalidToken.compareAndSet(false, true)) {
            // Declared before launch so the collector's lambda can cancel its own job.
            var loginStateJob: Job? = null
            loginStateJob = scope.launch {
                loginSession.loginState.collectLatest {
                    logger.debug("TokenInvalidHandlerImpl handleInvalidToken loginSession.loginState.collectLatest logState:${it}}")
                    when (it) {
                        LoginState.LOGGED_IN -> {
                            // Runs on every LOGGED_IN emission collected, so repeated emissions
                            // send repeated broadcasts.
                            context.sendBroadcast(tokenInvalidIntentProvider.getTokenInvalidIntent())
                        }

                        LoginState.LOGGED_OUT -> {
                            // The flag is cleared before cancelling, so the next invalid-token
                            // event can start a fresh watcher. States other than these two leave
                            // the watcher running.
                            isProcessingInvalidToken.set(false)
                            loginStateJob?.cancel()
                        }

                        else -> {}
                    }
                }
            }
        }
    }
}
