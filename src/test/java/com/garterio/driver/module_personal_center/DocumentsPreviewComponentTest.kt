package com.garterio.driver.module_personal_center

import androidx.lifecycle.SavedStateHandle
import app.driver.DocumentsPreviewComponents
import app.driver.NotificationSettings
import app.driver.PushNotificationConsumerImpl
import com.garterio.app_common.entity.DriverPersonalInfo.DocumentInfoItem.Display.DocumentItem
import com.garterio.common_android.activity.AppCompatNotificationActivity
import com.garterio.common_android.di.ActivityModule
import com.garterio.driver.module_personal_center.mvvm.view.DriverDocumentsPreviewActivity
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverDocumentsPreviewViewModel
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverDocumentsPreviewViewModel.DocumentDisplayItem
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.base.App
import com.garterio.lib_common.di.AppComponent
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The documents preview screen's own component (DocumentsPreviewComponents) injects the screen from the
 * app's graph (push settings and the push observer as ActivityComponents pairs them) and hands it the
 * view model's saved-state factory, so the view model reads the documents from the screen's extra.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class DocumentsPreviewComponentTest {

    private val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe

    /** The real graph; a service it can only build over Retrofit (hidden base URL) is an empty stand-in. */
    private fun appComponent(): AppComponent {
        val real = (RuntimeEnvironment.getApplication() as App).appComponent
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppComponent::class.java)) { _, method, args ->
            try {
                method.invoke(real, *(args ?: emptyArray()))
            } catch (e: InvocationTargetException) {
                if (method.returnType.isInterface) Proxy.newProxyInstance(javaClass.classLoader, arrayOf(method.returnType)) { _, _, _ -> null }
                else unsafe.allocateInstance(method.returnType)
            }
        } as AppComponent
    }

    @Test
    fun componentInjectsTheScreenAndItsFactoryReadsTheDocumentsExtra() {
        val activity = DriverDocumentsPreviewActivity()
        DocumentsPreviewComponents.builder().appComponent(appComponent())
            .activityModule(ActivityModule(activity)).build().inject(activity)
        val base: AppCompatNotificationActivity = activity
        assertTrue(base.notificationPolicyWriter is NotificationSettings)
        assertTrue(base.pushNotificationProxy is PushNotificationConsumerImpl)

        val viewModel = activity.viewModelFactory.create(SavedStateHandle(mapOf(
            "DOCUMENT_INFO_EXTRA" to arrayListOf(DocumentItem("https://a.pdf", "Licence"), DocumentItem("https://b.pdf", "Insurance"))
        ))) as DriverDocumentsPreviewViewModel
        assertEquals(listOf(DocumentDisplayItem("Licence"), DocumentDisplayItem("Insurance")), runBlocking { viewModel.documentDisplayItems.first() })
    }
}
