package app.driver

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.garterio.common_android.di.ActivityModule
import com.garterio.driver.module_personal_center.mvvm.view.BankInfoWebActivity
import com.garterio.driver.splash.MainActivity
import com.garterio.global.driver.domain.driver_fleet.NotificationQueue as StoredNotificationQueue
import com.garterio.global.driver.domain.notification.GeneralNotification
import com.garterio.global.driver.domain.notification.NotificationDialogContent
import com.garterio.global.driver.domain.notification.PushNotificationType
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.base.App
import com.garterio.lib_common.dialog.push.PushDialogFragment
import com.garterio.lib_common.di.AppComponent
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A screen's push display, as its component builds it over the displayer map of the push types: a
 * push stored in the app's notification repository reaches the dialog of its type only while the
 * screen takes that type. The screen (the bank-info page) is injected over a started host activity,
 * whose fragments show the dialogs; a service the graph can only build over Retrofit is an empty
 * stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class NotificationDisplayManagerImplTest {

    private val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
    private val real = (RuntimeEnvironment.getApplication() as App).appComponent

    private fun appComponent(): AppComponent =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppComponent::class.java)) { _, method, args ->
            try {
                method.invoke(real, *(args ?: emptyArray()))
            } catch (e: InvocationTargetException) {
                if (method.returnType.isInterface) Proxy.newProxyInstance(javaClass.classLoader, arrayOf(method.returnType)) { _, _, _ -> null }
                else unsafe.allocateInstance(method.returnType)
            }
        } as AppComponent

    private val push = GeneralNotification.OrderCancelPush(
        NotificationDialogContent("Order cancelled", "The customer cancelled the order"), "push-1", "order-1", 0L
    )

    /** Shows the screen's pushes of the given types, over a host of its own, for up to three seconds after one is stored, and gives the dialog shown. */
    private fun receiveWhileShown(types: Set<PushNotificationType>, stored: GeneralNotification = push): PushDialogFragment? {
        val hostController = Robolectric.buildActivity(FragmentActivity::class.java).create()
        val host = hostController.get()
        val screen = BankInfoWebActivity()
        DaggerActivityComponent.builder().appComponent(appComponent()).activityModule(ActivityModule(host)).build().inject(screen)
        screen.pushNotificationConsumer.setSubscribedTypes(types)
        // As the screen does in onCreate, before it starts.
        screen.pushNotificationProxy.observeNotifications(Lifecycle.State.STARTED, null)
        hostController.start().resume()
        runBlocking { real.notificationRepository().saveNotificationQueue(StoredNotificationQueue(mutableListOf(stored))) }
        fun shownDialog(): PushDialogFragment? {
            host.supportFragmentManager.executePendingTransactions()
            return host.supportFragmentManager.findFragmentByTag(stored.notificationType.name) as? PushDialogFragment
        }
        var waited = 0
        while (shownDialog() == null && waited < 3000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            waited += 20
        }
        return shownDialog()
    }

    @Test
    fun storedPushIsShownByTheDisplayerOfItsType() {
        assertNotNull(receiveWhileShown(setOf(PushNotificationType.NOTIFICATION_ORDER_CANCEL)))
    }

    @Test
    fun pushOfATypeTheScreenDoesNotTakeIsNotShown() {
        assertNull(receiveWhileShown(setOf(PushNotificationType.NOTIFICATION_ASSIGN_ORDER)))
    }

    @Test
    fun aVehicleChangeApprovalShowsOnTheMainScreenAndNotOnAScreenOfTheCommonList() {
        val approval = GeneralNotification.VehicleChangeApproved(
            NotificationDialogContent("Vehicle approved", "Your new vehicle is ready"), "operation-1", "push-2", 0L
        )
        // The types each screen subscribes to in onCreate: the bank-info page's are the common list.
        assertNull(receiveWhileShown(BankInfoWebActivity().pushNotificationTypes, approval))
        assertNotNull(receiveWhileShown(MainActivity().notificationSupportList, approval))
    }
}
