package com.garterio.common_android

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.driver.LogoutHelper
import com.garterio.lib_common.utils.GlobalUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Receives the broadcast that TokenInvalidHandlerImpl sends while the driver still counts as
 * logged in after the service rejected the session token: the session is ended, which moves the
 * login state to logged out, and the app goes back to the login screen.
 */
class TokenInvalidReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val loginRepository = GlobalUtils.obtainAppComponentFromContext(context).loginRepository()
        val pending = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                loginRepository.logout()
            } finally {
                pending.finish()
            }
        }
        LogoutHelper.getInstance().logout(context)
    }
}
