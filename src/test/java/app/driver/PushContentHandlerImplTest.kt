package app.driver

import android.app.Application
import com.garterio.common_android.push.IPushHandler
import com.garterio.common_android.push.PushTappedEventHelper
import com.garterio.common_android.push.data.DriverRegistrationReminder
import com.garterio.common_android.push.data.PushObject
import com.garterio.global.driver.domain.login.ILoginRepository
import com.garterio.lib_common.login.LoginState
import java.lang.reflect.Proxy
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A push payload is parsed, tracked as shown, filtered for repeats and handed to the handler of its
 * type, which reports it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushContentHandlerImplTest {

    /** Answers every call with an empty value of its return type. */
    private inline fun <reified T> quiet(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, method, _ ->
        when (method.returnType) {
            String::class.java -> ""
            java.lang.Long.TYPE -> 0L
            java.lang.Boolean.TYPE -> false
            else -> null
        }
    } as T

    @Test
    fun aRegistrationReminderReachesItsHandlerOnceWhileLoggedOut() {
        val events = mutableListOf<EventDescriptor>()
        val sink = Proxy.newProxyInstance(EventSink::class.java.classLoader, arrayOf(EventSink::class.java)) { _, method, args ->
            if (method.name == "sendDescribedEvent") events += args[0] as EventDescriptor
            null
        } as EventSink
        val app = RuntimeEnvironment.getApplication()
        val json = Json { ignoreUnknownKeys = true }
        val pushHandler = DriverRegistrationReminderPushHandler(
            app, NotificationLauncher(), PushTappedEventHelper(json, quiet<TimeProvider>()), sink, PermissionChecker(app),
        )
        val loggedOut = object : LoginStateProvider {
            override val loginState = MutableStateFlow(LoginState.LOGGED_OUT)
        }
        val handler = PushContentHandlerImpl(
            app,
            PushDispatcher(quiet<Logger5>(), mapOf(DriverRegistrationReminder::class.java to Provider<IPushHandler> { pushHandler })),
            PushFilter(quiet<DeliveryModeRepository>(), loggedOut, quiet<ILoginRepository>(), MessageDeduplicator()),
            json,
            PushEventTracker(sink, quiet<TimeProvider>(), json, PushReceivedEventReporter(quiet(), quiet(), quiet())),
            quiet<Logger5>(),
        )
        val payload = json.encodeToString(PushObject.serializer(), PushObject(data = DriverRegistrationReminder(title = "t")))

        handler.log(payload, "msg-1", "mqtt")
        assertEquals("dev_push_handled", events[0].eventName)
        assertEquals("driver_registration_reminder", events[0].eventData["action"])
        // The handler reports the reminder first; its notification needs the app's component.
        assertEquals("driver_reg_push_received", events.last().eventName)

        handler.log(payload, "msg-1", "mqtt")
        assertEquals("push_dedup_delete_info", events.last().eventData["action"])
        assertEquals(1, events.count { it.eventName == "driver_reg_push_received" })
    }
}
