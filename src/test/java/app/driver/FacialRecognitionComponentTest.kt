package app.driver

import com.garterio.common_android.di.ActivityModule
import com.garterio.driver.module_home.face_recognition.FacialRecognitionActivity
import com.garterio.driver.module_home.face_recognition.FacialRecognitionViewModel
import com.garterio.driver.module_home.face_recognition.NewFacialRecognitionActivity
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.base.App
import com.garterio.lib_common.di.AppComponent
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The face check screen is injected by its own component over the app's graph.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class FacialRecognitionComponentTest {

    private val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe

    /** The real graph; a service it can only build over Retrofit (hidden base URL) is an empty stand-in. */
    private fun appComponent(): AppComponent {
        val real = (RuntimeEnvironment.getApplication() as App).appComponent
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppComponent::class.java)) { _, method, args ->
            try {
                method.invoke(real, *(args ?: emptyArray()))
            } catch (e: InvocationTargetException) {
                // The time provider is among them (the real one is built over the hidden NTP address): its clock reads 0.
                if (method.returnType.isInterface) Proxy.newProxyInstance(javaClass.classLoader, arrayOf(method.returnType)) { _, m, _ -> if (m.returnType == java.lang.Long.TYPE) 0L else null }
                else unsafe.allocateInstance(method.returnType)
            }
        } as AppComponent
    }

    @Test
    fun componentInjectsTheScreenAndItsViewModelFactory() {
        // Not attached: attaching runs BaseMvvmActivity.attachBaseContext, which stops at the locale hidden string.
        val screen = NewFacialRecognitionActivity()
        DaggerFacialRecognitionComponent.builder()
            .appComponent(appComponent())
            .activityModule(ActivityModule(screen))
            .build()
            .inject(screen)
        // The injected factory's view model needs the anti-fraud recognizer, whose native AI engine is not in
        // the build (README): it is checked in AntiFraudFaceCheckerTest over a detector of the test's own.
        assertNotNull(screen.viewModelFactory)
        assertNotNull(screen.cameraXFactory)
        assertNotNull(screen.appCoroutineDispatchers)
        assertTrue(screen.sensorTrackHandler is EventSink)
    }

    @Test
    fun componentInjectsTheOlderScreenAndBuildsItsViewModel() {
        val screen = FacialRecognitionActivity()
        DaggerFacialRecognitionComponent.builder()
            .appComponent(appComponent())
            .activityModule(ActivityModule(screen))
            .build()
            .inject(screen)
        // Its view model is built over the launch config, image store and face submission of the app's graph.
        assertNotNull(screen.viewModelFactory.create(FacialRecognitionViewModel::class.java))
        assertNotNull(screen.cameraXFactory)
        assertNotNull(screen.sensorTrackHandler)
    }
}
