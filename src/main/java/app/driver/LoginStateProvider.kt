package app.driver

import com.garterio.lib_common.login.LoginState
import kotlinx.coroutines.flow.StateFlow

/**
 * Exposes the session state as a read-only flow; it starts as INIT before the first computed
 * value.
 */
interface LoginStateProvider {

    val loginState: StateFlow<LoginState>
}

/** The state flow for the Kotlin callers that read it as a call (SensorCommonPropertiesProviderImpl, GdAiModelInitializer). */
fun LoginStateProvider.getLoginState(): StateFlow<LoginState> = loginState
