package app.driver

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.garterio.global.driver.domain.driver_fleet.NotificationQueue as StoredNotificationQueue
import com.garterio.global.driver.domain.notification.GeneralNotification
import com.garterio.global.driver.domain.notification.NotificationDialogContent
import com.garterio.global.driver.domain.notification.PushNotificationType
import com.garterio.lib_common.dialog.push.PushDialogFragment
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A screen's push display: a stored push reaches the dialog of its type only while the screen takes that type. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationDisplayManagerImplTest {

    // Created only: the dialog is added but builds no view (its layout's data binding waits for the app_common mapper).
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().get()
    private val errors = mutableListOf<String>()
    private val logger = Proxy.newProxyInstance(Logger5::class.java.classLoader, arrayOf(Logger5::class.java)) { _, method, args ->
        if (method.name == "error") errors += args.orEmpty().joinToString()
        null
    } as Logger5
    private val tokenStore = object : SessionTokenStore {
        private var token: String? = null
        override fun getToken(): String? = token
        override fun setToken(token: String?) {
            this.token = token
        }
    }
    private val repository = NotificationRepository(
        tokenStore,
        object : CoroutineContextProvider(Dispatchers.Unconfined, Dispatchers.Unconfined) {},
    )
    private val settings = NotificationSettings()
    private val manager = NotificationDisplayManagerImpl(
        NotificationSource(repository, NotificationEventChannel()),
        NotificationFilterImpl(settings),
        mapOf(PushNotificationType.NOTIFICATION_ORDER_CANCEL to OrderCancelDialogHandler()),
        logger,
        activity.supportFragmentManager,
    )
    private val push = GeneralNotification.OrderCancelPush(
        NotificationDialogContent("Order cancelled", "The customer cancelled the order"), "push-1", "order-1", 0L
    )

    private fun shownDialog(): PushDialogFragment? {
        activity.supportFragmentManager.executePendingTransactions()
        return activity.supportFragmentManager.findFragmentByTag(PushNotificationType.NOTIFICATION_ORDER_CANCEL.name) as? PushDialogFragment
    }

    /** Shows the screen's pushes for up to three seconds after one is stored, and gives the dialog shown. */
    private fun receiveWhileShown(): PushDialogFragment? = runBlocking {
        val showing = launch { manager.consumeNotification(this, null) }
        repository.saveNotificationQueue(StoredNotificationQueue(mutableListOf(push)))
        var waited = 0
        while (shownDialog() == null && waited < 3000) {
            delay(20)
            waited += 20
        }
        showing.cancel()
        shownDialog()
    }

    @Test
    fun storedPushIsShownByTheDisplayerOfItsType() {
        assertNotNull(receiveWhileShown())
        assertEquals(emptyList<String>(), errors)
    }

    @Test
    fun pushOfATypeTheScreenDoesNotTakeIsNotShown() {
        settings.setSubscribedTypes(setOf(PushNotificationType.NOTIFICATION_ASSIGN_ORDER))

        assertNull(receiveWhileShown())
    }
}
