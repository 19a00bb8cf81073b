package app.driver

import com.garterio.global.driver.domain.driver_fleet.NotificationQueue
import com.garterio.global.driver.domain.notification.GeneralNotification
import com.garterio.global.driver.domain.notification.NotificationDialogContent
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.UncaughtExceptionRule
import com.garterio.lib_common.base.App
import com.garterio.lib_common.di.DaggerAppComponent
import com.garterio.lib_common.di.module.AppCommonSingletonBridgingModule
import com.garterio.lib_common.di.module.ApplicationCacheModule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The app's notification repository after the driver acts on the last queued push dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class NotificationRepositoryTest {

    @get:Rule
    val uncaught = UncaughtExceptionRule()

    @Test
    fun consumingTheLastDialogLeavesNoNotificationAndTheNextStartReadsTheEmptyQueue() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val component = (app as App).appComponent
        val push = GeneralNotification.OrderCancelPush(NotificationDialogContent("Order cancelled", "Cancelled"), "push-1", "order-1", 0L)
        component.notificationRepository().saveNotificationQueue(NotificationQueue(mutableListOf(push)))
        assertEquals(push, component.notificationRepository().notificationStream.value)

        component.consumeOrderPushNotificationUseCase()(ConsumeOrderPushNotificationUseCase.Input("push-1"))
        assertNull(component.notificationRepository().notificationStream.value)

        // The next cold start's graph reads the stored empty queue in its repository's start.
        val restarted = DaggerAppComponent.builder().application(app)
            .bridgingModule(AppCommonSingletonBridgingModule)
            .applicationCacheModule(ApplicationCacheModule()).build().notificationRepository()
        Thread.sleep(500)
        assertNull(restarted.notificationStream.value)
    }
}
