/*
 * Suspends until the login state leaves INIT, logs once and then stops collecting; an exception
 * while waiting is logged, not thrown.
 */
package com.garterio.driver.main.viewmodel

import com.garterio.lib_common.login.LoginState
import kotlinx.coroutines.flow.transformWhile

internal suspend fun MainActivityViewModel.ensuringLoginState() {
    try {
        loginStateProvider.loginState.transformWhile { state ->
            if (state != LoginState.INIT) {
                emit(Unit)
                // Ending here makes collect return after one value.
                false
            } else {
                true
            }
        }.collect {
            logger.i("Main", "login state ensured")
        }
    } catch (e: Exception) {
        logger.e("Main", e, "login state error")
    }
}
