package app.driver

import com.garterio.lib_common.login.LoginState
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test

/** The tracker's start, the push token handed over around it, and the logout that clears the user. */
class AppsFlyerManagerTest {

    private class RecordingTracker : EventDispatcher {
        val calls = mutableListOf<String>()
        override fun flush() {
            calls += "flush"
        }
        override fun dispatchEvent(event: EventSource) = Unit
        override suspend fun sendEvent(name: String, data: LogSink) {
            calls += "start:${data is DeepLinkRouter}"
        }
        override fun deleteEvent(name: String) {
            calls += "user:$name"
        }
        override fun cancelEvent(name: String) {
            calls += "token:$name"
        }
    }

    private inline fun <reified T> fake(crossinline answer: (String) -> Any? = { null }): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, method, _ -> answer(method.name) } as T

    @Test
    fun aTokenGivenBeforeTheStartIsSentOnceAndLogoutClearsTheUser() {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
        val state = MutableStateFlow(LoginState.LOGGED_IN)
        val login = object : LoginStateProvider {
            override val loginState: StateFlow<LoginState> = state
        }
        val accounts = fake<DriverAccountService> { if (it == "accountInfoFlow") flowOf(null) else null }
        val tracker = RecordingTracker()
        val manager = AppsFlyerManager(login, accounts, fake(), scope, tracker)

        manager.setPushToken("early")
        manager.initAsync()
        manager.initAsync()
        manager.setPushToken("later")
        state.value = LoginState.LOGGED_OUT

        assertEquals(listOf("start:true", "token:early", "token:later", "flush"), tracker.calls)
        scope.cancel()
    }
}
