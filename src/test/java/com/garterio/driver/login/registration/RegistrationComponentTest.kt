package com.garterio.driver.login.registration

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import app.driver.CameraConfigInput
import app.driver.DocumentAiContract
import app.driver.PickerResult
import app.driver.WebViewTracker
import app.driver.RegistrationComponent
import com.garterio.common_android.di.ActivityModule
import com.garterio.common_android.monitor.impl.WebViewMonitor
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.base.App
import com.garterio.lib_common.di.AppComponent
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Sign up: the registration component over the app's graph, and the page's bridge reaching the screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class RegistrationComponentTest {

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

    private inline fun <reified T> quiet(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Test
    fun componentInjectsTheScreensAndThePagesPictureRequestOpensTheGallery() {
        // Built, not started: a BaseMvvmActivity stops in attachBaseContext at LocaleUtil's hidden-string decode.
        val activity = RegistrationWebBrowserActivity()
        val camera = DocumentAiCameraActivity()
        val component = RegistrationComponent.builder().appComponent(appComponent()).activityModule(ActivityModule(activity)).build()
        component.inject(activity)
        component.inject(camera)
        assertTrue(activity.viewModelFactory.create(SavedStateHandle()) is RegistrationWebBrowserViewModel)
        assertTrue(camera.viewModelFactory.create(SavedStateHandle()) is DocumentAiCameraViewModel)
        assertNotNull(camera.cameraXFactory)

        // The browser fragment, hosted by a plain activity, injects itself in onAttach (over the same
        // stand-in-backed graph, handed to the test application) and binds the page.
        TestApp::class.java.getDeclaredField("component").apply { isAccessible = true }.set(RuntimeEnvironment.getApplication(), appComponent())
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // A first start loads initialUrl(), which stops at its stored key's hidden-string decode; the screen
        // comes back from saved state here, which keeps the page it had.
        val fragment = RegistrationWebBrowserFragment.newInstance()
        val parcel = Parcel.obtain()
        parcel.writeBundle(Bundle().apply { putString("restored", "page") })
        parcel.setDataPosition(0)
        fragment.setInitialSavedState(Fragment.SavedState.CREATOR.createFromParcel(parcel))
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, "browser").commitNow()
        assertNotNull(fragment.viewModelFactory)

        // The page asks for a picture through its JS bridge: the screen opens the gallery for an image. (The
        // bridge's tracker tags each call with a device value behind a hidden-string decode: a quiet monitor.)
        fragment.webViewTrackHandler = WebViewTracker(fragment.appLogger, quiet(), WebViewMonitor(quiet(), quiet(), quiet()))
        val page = fragment.requireView().findViewById<android.webkit.WebView>(com.garterio.driver.login.R.id.webView)
        val bridge = shadowOf(page).getJavascriptInterface("app") as RegistrationWebBrowserFragment.JsBridge
        bridge.webcall("""{"action":"picture","callback":"onPicked"}""")
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(host).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, opened.action)
        assertEquals("image/*", opened.type)
    }

    @Test
    fun aRefusedCameraOffersTheAppsSettingsAndItsButtonOpensThem() {
        TestApp::class.java.getDeclaredField("component").apply { isAccessible = true }.set(RuntimeEnvironment.getApplication(), appComponent())
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = RegistrationWebBrowserFragment.newInstance()
        val parcel = Parcel.obtain()
        parcel.writeBundle(Bundle().apply { putString("restored", "page") })
        parcel.setDataPosition(0)
        fragment.setInitialSavedState(Fragment.SavedState.CREATOR.createFromParcel(parcel))
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, "browser").commitNow()
        fragment.webViewTrackHandler = WebViewTracker(fragment.appLogger, quiet(), WebViewMonitor(quiet(), quiet(), quiet()))
        val page = fragment.requireView().findViewById<android.webkit.WebView>(com.garterio.driver.login.R.id.webView)

        // The page asks for a photo; the driver refuses the camera.
        (shadowOf(page).getJavascriptInterface("app") as RegistrationWebBrowserFragment.JsBridge).webcall("""{"action":"camera","callback":"onPhoto"}""")
        shadowOf(Looper.getMainLooper()).idle()
        val asked = shadowOf(host).lastRequestedPermission
        host.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(com.components.R.id.primaryButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(host).nextStartedActivity?.action)
    }

    @Test
    fun theFramedCameraGetsThePagesFrameAndAnswersWithThePhotoOnlyOnConfirm() {
        val contract = DocumentAiContract()
        val intent = contract.createIntent(RuntimeEnvironment.getApplication(), CameraConfigInput(3, 2, true, "Licence here"))
        assertEquals(DocumentAiCameraActivity::class.java.name, intent.component?.className)
        assertEquals(3, intent.getIntExtra("width_ratio", 0))
        assertEquals(true, intent.getBooleanExtra("is_landscape", false))
        assertEquals("Licence here", intent.getStringExtra("frame_text"))

        val confirmed = contract.parseResult(Activity.RESULT_OK, Intent().putExtra("document_uri", "file:/cache/doc.jpg"))
        assertEquals(Uri.parse("file:/cache/doc.jpg"), (confirmed as PickerResult.Success).uri)
        assertEquals(PickerResult.Cancelled, contract.parseResult(Activity.RESULT_CANCELED, null))
        assertEquals(PickerResult.PermissionDenied, contract.parseResult(Activity.RESULT_OK, Intent()))
    }
}
