package app.driver

import android.content.Context
import android.os.Looper
import com.garterio.common_android.push.IPushHandler.HandleType
import com.garterio.common_android.push.PushTappedEventHelper
import com.garterio.common_android.push.data.OrderNewFav
import com.garterio.common_android.push.data.OrderPickupByOtherDriver
import com.garterio.common_android.push.data.OrderSignPickupFail
import com.garterio.common_android.push.data.PushObject
import java.lang.reflect.Proxy
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

/** Open screens hear of an order taken by another driver or a new favourite order only while in the foreground. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OrderTakenPushHandlersTest {

    class Listener {
        val pickedUpByOther = mutableListOf<String>()
        val newFav = mutableListOf<String>()

        @Subscriber(tag = "push_order_pickup_by_other_driver")
        fun onPickedUpByOther(value: String) {
            pickedUpByOther += value
        }

        @Subscriber(tag = "push_order_new_fav")
        fun onNewFav(value: String) {
            newFav += value
        }
    }

    private val listener = Listener().also { EventBus.getDefault().register(it) }

    @After
    fun tearDown() = EventBus.getDefault().unregister(listener)

    private val clock = Proxy.newProxyInstance(TimeProvider::class.java.classLoader, arrayOf(TimeProvider::class.java)) { _, _, _ -> 0L } as TimeProvider

    @Test
    fun foregroundPushesOfTheirOwnTypeArePosted() {
        val pickup = OrderPickupByOtherDriverPushHandler()
        val newFav = OrderNewFavPushHandler(
            RuntimeEnvironment.getApplication() as Context, NotificationLauncher(), PushTappedEventHelper(Json, clock)
        )
        val taken = PushObject(data = OrderPickupByOtherDriver(orderId = "O-1"))
        val fav = PushObject(data = OrderNewFav(orderId = "O-2"))

        pickup.onPushReceived(taken, HandleType.ForegroundReceived, "mqtt")
        pickup.onPushReceived(taken, HandleType.BackgroundReceived, "fcm")
        pickup.onPushReceived(PushObject(data = OrderSignPickupFail()), HandleType.ForegroundReceived, "mqtt")
        newFav.onPushReceived(fav, HandleType.ForegroundReceived, "mqtt")
        newFav.onPushReceived(taken, HandleType.ForegroundReceived, "mqtt")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, listener.pickedUpByOther.size)
        assertEquals(1, listener.newFav.size)
    }
}
