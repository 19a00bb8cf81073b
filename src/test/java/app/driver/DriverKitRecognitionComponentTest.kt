package app.driver

import android.graphics.Bitmap
import com.ellenia.wp.ai.wrapper.output.DriverKitOutput
import com.garterio.common_android.di.ActivityModule
import com.garterio.common_android.monitor.impl.image_upload.ImageCompressHelper
import com.garterio.driver.module_record.mvvm.driverbagrecognition.DriverKitRecognitionActivity
import com.garterio.driver.module_record.mvvm.driverbagrecognition.DriverKitRecognitionViewModel
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.base.App
import com.garterio.lib_common.di.AppComponent
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Driver kit recognition: the screen injected by its own component from the app's graph. The
 * screen is made but not started (it stops at the locale's hidden-string decode).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class DriverKitRecognitionComponentTest {

    /** The real graph, except that a service it can only build over Retrofit is an empty stand-in. */
    private val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe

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

    /**
     * The component fills the screen: the in-screen push pair (settings and the dialog observer),
     * the camera helper factory and the view model factory. (The view model itself is not made
     * here: the real image processor loads the AI engine's native library, which only a device has.)
     */
    @Test
    fun componentInjectsTheRecognitionScreen() {
        val activity = DriverKitRecognitionActivity()
        DaggerDriverKitRecognitionComponent.builder().setAppComponent(appComponent())
            .setActivityModule(ActivityModule(activity)).build().inject(activity)
        assertTrue(activity.notificationPolicyWriter is NotificationSettings)
        assertTrue(activity.pushNotificationProxy is DialogPushHandler)
        assertNotNull(activity.cameraXFactory)
        assertTrue(activity.viewModelFactory is MapViewModelFactory)
    }

    /**
     * When the recognition model cannot be prepared, starting the scan sends the screen straight to
     * the cannot-scan path (timeoutFlow, which opens the take-photo dialog) instead of waiting.
     */
    @Test
    fun modelThatCannotBePreparedEndsTheScanAtTheCannotScanDialog() {
        val app = appComponent()
        val noModel = object : ImageProcessor<DriverKitThresholds, List<DriverKitOutput>> {
            override suspend fun process(bitmap: Bitmap): AiModelResult.Completed<List<DriverKitOutput>> =
                AiModelResult.Completed.Failure("no model")
            override fun reset() = Unit
            override fun prepare(data: DriverKitThresholds): AiModelResult.Pending = AiModelResult.Pending.Error("no model")
        }
        val viewModel = DriverKitRecognitionViewModelFactory.newInstance(
            app.sensorTrackerHandler(), app.currentTimeProvider(), app.appCoroutineDispatchers(),
            app.notificationSoundManager(), ImageCompressHelper(app.sensorTrackerHandler()),
            DriverKitEventReporter(app.argus()), app.currentTimeProvider(), app.appLogger(), noModel
        )
        val timedOut = runBlocking {
            val timeout = async(start = CoroutineStart.UNDISPATCHED) { viewModel.timeoutFlow.first() }
            viewModel.startScan()
            timeout.await()
        }
        assertEquals(Unit, timedOut)
    }
}
