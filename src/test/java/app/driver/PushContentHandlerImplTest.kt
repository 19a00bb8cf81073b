package app.driver

import com.garterio.common_android.push.data.DriverRegistrationReminder
import com.garterio.common_android.push.data.PushObject
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.base.App
import com.garterio.lib_common.di.AppComponent
import com.garterio.lib_common.login.LoginState
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A push payload is parsed, tracked as shown, filtered for repeats and handed to the handler of its
 * type in the map the push component builds, which reports it. The component's graph is the app's,
 * its event tracker recording; a service it can only build over Retrofit or hidden strings is an
 * empty stand-in, and no driver is logged in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class PushContentHandlerImplTest {

    private val events = mutableListOf<EventDescriptor>()
    private val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe

    /** Answers every call with an empty value of its return type. */
    private fun standIn(type: Class<*>): Any = if (!type.isInterface) unsafe.allocateInstance(type) else
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, method, _ ->
            when (method.returnType) {
                String::class.java -> ""
                java.lang.Long.TYPE -> 0L
                java.lang.Boolean.TYPE -> false
                else -> null
            }
        }

    private val loggedOut = object : LoginStateProvider {
        override val loginState = MutableStateFlow(LoginState.LOGGED_OUT)
    }

    private fun appComponent(): AppComponent {
        val real = (RuntimeEnvironment.getApplication() as App).appComponent
        val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EventTracker::class.java)) { _, _, args ->
            (args?.firstOrNull() as? EventDescriptor)?.let { events += it }
            null
        }
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppComponent::class.java)) { _, method, args ->
            when (method.name) {
                "sensorTrackerHandler" -> tracker
                // The market that the received-count report names goes through hidden strings.
                "appConfigProvider" -> standIn(method.returnType)
                // The session is built over Retrofit: no driver is logged in.
                "loginSession" -> loggedOut
                else -> try {
                    method.invoke(real, *(args ?: emptyArray()))
                } catch (e: InvocationTargetException) {
                    standIn(method.returnType)
                }
            }
        } as AppComponent
    }

    @Test
    fun aRegistrationReminderReachesItsHandlerOnceWhileLoggedOut() {
        val handler = DaggerPushComponent.builder().appComponent(appComponent()).build().pushContentHandler
        val payload = PushModuleFactory.providePushModule().encodeToString(PushObject.serializer(), PushObject(data = DriverRegistrationReminder(title = "t")))

        handler.log(payload, "msg-1", "mqtt")
        assertEquals("dev_push_handled", events[0].eventName)
        assertEquals("driver_registration_reminder", events[0].eventData["action"])
        // The handler reports the reminder first; its notification's sound channel goes through hidden strings.
        assertEquals("driver_reg_push_received", events.last().eventName)

        handler.log(payload, "msg-1", "mqtt")
        assertEquals("push_dedup_delete_info", events.last().eventData["action"])
        assertEquals(1, events.count { it.eventName == "driver_reg_push_received" })
    }
}
