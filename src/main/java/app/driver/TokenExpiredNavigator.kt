/*
 * Opens the login screen after a token expiry, but only when the app is in the foreground. If the
 * app is already visible, it navigates at once. Otherwise it starts a collector on the global
 * scope, using the main dispatcher, that waits for the first foreground emission, navigates, then
 * stops itself. Navigation goes through ARouter with the token_expired extra set.
 */
package app.driver

import com.alibaba.android.arouter.launcher.ARouter
import android.content.Context
import android.content.Intent
import com.garterio.lib_common.lifecycle.IAppForegroundBackgroundProvider
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class TokenExpiredNavigator @Inject constructor(
    private val foregroundProvider: IAppForegroundBackgroundProvider,
    private val context: Context,
    @Named("GlobalScope") private val scope: CoroutineScope,
    private val dispatchers: CoroutineContextProvider,
) {

    fun handleAppForeground() {
        if (foregroundProvider.isForeground) {
            startLoginActivity()
        } else {
            scope
                .launch(dispatchers.main) {
                    foregroundProvider.foreground.collectLatest {
                        // cancel() below ends this launched coroutine, so later foreground changes
                        // don't reopen the login screen. False values are ignored and the
                        // collector keeps waiting.
                        if (it) {
                            startLoginActivity()
                            // stop listening once the app is in the foreground
                            cancel()
                        }
                    }
                }
        }
    }

    private fun startLoginActivity() {
        // NEW_TASK is needed to start an activity from a context that may not be an Activity.
        // CLEAR_TASK drops the existing back stack, so Back can't return to screens that used the
        // expired token.
        ARouter.getInstance()
            .build("/login/LoginActivity")
            .withFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TASK or
                        Intent.FLAG_ACTIVITY_NEW_TASK
            )
            .withBoolean("token_expired", true)
            .navigation(context)
    }
}
