package app.driver

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.garterio.common_android.apppushnotificationhandling.impl.showdialog.DefaultPushDialogExtraData
import com.garterio.global.driver.domain.notification.GeneralNotification
import com.garterio.global.driver.domain.notification.PushNotificationType
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A screen's push observer: it shows pushes while the screen is started, and hands each dialog result
 * to the handler of its type, queueing the push id of an accepted one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushNotificationConsumerImplTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private var displaying = 0
    private val displayManager = object : NotificationDisplayManager {
        override suspend fun consumeNotification(
            scope: CoroutineScope,
            preNotificationProcessAction: ((notification: GeneralNotification) -> Boolean)?
        ) {
            displaying++
            awaitCancellation()
        }
    }
    private var listenedTypes: Set<PushNotificationType> = emptySet()
    private lateinit var dialogResult: (DialogResultData?) -> Unit
    private val presenter = object : ActivityNotificationPresenter {
        override fun filter(types: Set<PushNotificationType>, callback: (DialogResultData?) -> Unit) {
            listenedTypes = types
            dialogResult = callback
        }
    }
    private val queued = mutableListOf<String?>()
    private val queue = object : NotificationQueue {
        override suspend fun emitEvent(str: String?) {
            queued += str
        }

        override fun getStream(): SharedFlow<String> = MutableSharedFlow()
    }
    private val handled = mutableListOf<DialogResultData>()
    private val errors = mutableListOf<String>()
    private val settings = NotificationSettings().apply {
        setSubscribedTypes(setOf(PushNotificationType.NOTIFICATION_ORDER_CANCEL, PushNotificationType.NOTIFICATION_ASSIGN_ORDER))
    }
    private val consumer = PushNotificationConsumerImpl(
        displayManager,
        presenter,
        queue,
        NotificationFilterImpl(settings),
        mapOf(
            PushNotificationType.NOTIFICATION_ORDER_CANCEL to object : NotificationHandler {
                override suspend fun handle(dialogResultData: DialogResultData) {
                    handled += dialogResultData
                }
            }
        ),
        activity,
        Proxy.newProxyInstance(DriverLogger::class.java.classLoader, arrayOf(DriverLogger::class.java)) { _, method, args ->
            if (method.name == "error") errors += args.orEmpty().joinToString()
            null
        } as DriverLogger,
    )

    private fun result(type: PushNotificationType, result: DialogResult) =
        DialogResultData(type, result, DefaultPushDialogExtraData("push-1"))

    @Test
    fun acceptedResultReachesItsHandlerAndQueuesThePush() {
        consumer.observeNotifications(Lifecycle.State.STARTED, null)
        val accepted = result(PushNotificationType.NOTIFICATION_ORDER_CANCEL, DialogResult.Accepted)
        dialogResult(accepted)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, displaying)
        assertEquals(settings.getEnabledTypes(), listenedTypes)
        assertEquals(listOf(accepted), handled)
        assertEquals(listOf<String?>("push-1"), queued)
    }

    @Test
    fun declinedResultIsNotQueuedAndATypeWithoutHandlerIsLogged() {
        consumer.observeNotifications(Lifecycle.State.STARTED, null)
        val declined = result(PushNotificationType.NOTIFICATION_ORDER_CANCEL, DialogResult.Declined)
        dialogResult(declined)
        dialogResult(result(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, DialogResult.Declined))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(declined), handled)
        assertEquals(emptyList<String?>(), queued)
        assertEquals(1, errors.size)
    }
}
