package app.driver

import android.app.Application
import com.garterio.common_android.push.IPushHandler
import com.garterio.common_android.push.PushTappedEventHelper
import com.garterio.common_android.push.data.CancellationPenaltyActivated
import com.garterio.common_android.push.data.PushObject
import com.garterio.lib_common.login.LoginState
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A cancellation-penalty push makes the notifier look up the penalty only while a driver is logged in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DriverPenaltyPushHandlerTest {

    private val penaltyLookups = mutableListOf<String>()

    /**
     * Every call is recorded and then fails, so the test sees how far the handler went; the failure
     * stops the handler's coroutine and ends in the handler's scope, which takes it.
     */
    private inline fun <reified T> fake(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, method, _ ->
        penaltyLookups += method.name
        throw IllegalStateException("stop after ${method.name}")
    } as T

    private fun handler(state: LoginState): DriverPenaltyPushHandler {
        val dispatchers = object : CoroutineContextProvider(Dispatchers.Unconfined, Dispatchers.Unconfined) {}
        val notifier = CancelPenaltyNotifier(
            fake<FleetNotificationRepository>(), fake<PendingOrderProvider>(), fake<TimeProvider>(),
            CancellationPenaltyUseCase(dispatchers, fake<FleetNotificationRepository>()), fake<DriverLogger>(),
        )
        val login = object : LoginStateProvider {
            override val loginState = MutableStateFlow(state)
        }
        return DriverPenaltyPushHandler(
            RuntimeEnvironment.getApplication(), notifier, login, dispatchers,
            CoroutineScope(Dispatchers.Unconfined + CoroutineExceptionHandler { _, _ -> }), NotificationLauncher(),
            PushTappedEventHelper(Json, fake<TimeProvider>()),
        )
    }

    @Test
    fun onlyALoggedInDriverHasThePenaltyLookedUp() {
        val push = PushObject(data = CancellationPenaltyActivated())

        handler(LoginState.LOGGED_OUT).onPushReceived(push, IPushHandler.HandleType.ForegroundReceived, "mqtt")
        assertEquals(emptyList<String>(), penaltyLookups)

        handler(LoginState.LOGGED_IN).onPushReceived(push, IPushHandler.HandleType.ForegroundReceived, "mqtt")
        assertEquals("fetchPendingOrder", penaltyLookups.first().substringBefore('-'))
    }
}
