package com.garterio.driver.login.registration

import android.Manifest
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebViewClient
import androidx.lifecycle.SavedStateHandle
import app.driver.AiModelResult
import app.driver.AnalyticsTracker
import app.driver.DeliveryRequest
import app.driver.DriverTripInfo
import app.driver.AppCoroutineDispatchers
import app.driver.DocumentLicenseRecognizer
import app.driver.EventDescriptor
import app.driver.EventTracker
import app.driver.CameraConfigInput
import app.driver.ImageProcessor
import app.driver.ImageUploadRepository
import app.driver.InboxDataSource
import app.driver.LicenseRecognitionThresholds
import app.driver.LocalStorage
import app.driver.LoginFlowFactory
import app.driver.PermissionChecker
import app.driver.RegistrationTracker
import app.driver.RegistrationWebBrowserViewModel_Factory
import app.driver.RegistrationWebBrowserViewModel_Factory_Impl
import app.driver.SmsRetrieverHelper
import app.driver.TimeProvider
import app.driver.UploadFile2LunaResult
import app.driver.UrlFilter
import app.driver.WebBrowserFragmentBinding
import com.garterio.driver.login.DataBinderMapperImpl
import com.garterio.driver.login.R
import com.ellenia.wp.ai.wrapper.output.LicenseRecognitionOutput
import com.garterio.common_android.monitor.impl.image_upload.ImageCompressHelper
import com.garterio.common_android.monitor.impl.image_upload.ImageUploadMonitor
import com.garterio.driver.login.registration.RegistrationWebBrowserViewModel.NavigationEvent
import app.driver.FaceRecognitionProcessor
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.base.App
import com.garterio.lib_common.di.AppComponent
import com.garterio.lib_common.utils.img.ImageCompressor
import java.io.File
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Sign up: the registration page's view model as RegistrationComponent wires it (its factory over
 * the app's graph): the page's JS bridge actions, and a document photo's way from the camera to the
 * upload and back to the page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class RegistrationWebBrowserViewModelTest {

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

    private val sent = mutableListOf<EventDescriptor>()
    private val tracker = object : EventTracker by quiet() {
        override fun sendDescribedEvent(desc: EventDescriptor) {
            sent += desc
        }
        override fun track(event: EventDescriptor) = sendDescribedEvent(event)
    }

    private val clock = object : TimeProvider by quiet() {
        override val uptimeMillis: Long get() = 0L
        override val currentTimeMillis: Long get() = 0L
        override fun now(): Long = 0L
    }

    /** The upload server: the token each upload came with, and its answer. */
    private val tokens = mutableListOf<String>()
    private var answer: Result<UploadFile2LunaResult> = Result.success(UploadFile2LunaResult("", "", "reg/photo-1.jpg", "", ""))
    private val server = object : InboxDataSource by quiet() {
        override suspend fun fetchInboxData(uploadToken: String, imageBytes: ByteArray, imageFormat: String): Result<UploadFile2LunaResult> {
            tokens += uploadToken
            return answer
        }
    }

    /** The licence model's answer: result type 0 is a licence, any other a wrong document. */
    private var licenceType = 0
    private val licenceModel = object : ImageProcessor<LicenseRecognitionThresholds, LicenseRecognitionOutput> {
        override fun prepare(data: LicenseRecognitionThresholds): AiModelResult.Pending = AiModelResult.Pending.Idle
        override suspend fun process(bitmap: Bitmap): AiModelResult.Completed<LicenseRecognitionOutput> =
            AiModelResult.Completed.Success(LicenseRecognitionOutput(licenceType, emptyList(), 3))
        override fun reset() = Unit
    }

    private fun viewModel(): RegistrationWebBrowserViewModel {
        val app = appComponent()
        val context = app.context()
        val dispatchers = object : AppCoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined) {}
        val monitor = ImageUploadMonitor(quiet<AnalyticsTracker>(), quiet<DriverTripInfo>(), quiet<DeliveryRequest>())
        val factory = RegistrationWebBrowserViewModel_Factory.create(
            Provider { context }, Provider { app.appLogger() },
            Provider { ImageCompressor(app.firebaseRemoteConfigProvider(), context) },
            Provider { SmsRetrieverHelper(context) }, Provider { app.dcrmWebConfigProvider() }, Provider { dispatchers },
            Provider { app.campaignEventTrackerHandler() },
            LoginFlowFactory.create(
                Provider { app.driverAccountRepository() }, Provider { app.loginRepository() }, Provider { app.appConfigProvider() },
                Provider { UrlFilter(app.apiRouteProvider()) }, Provider { app.currentTimeProvider() }, Provider { app.traceIdProvider() },
            ).let { Provider { it.createFlow() } },
            Provider { LocalStorage(context) }, Provider { tracker },
            Provider { ImageUploadRepository(server, ImageCompressHelper(tracker), clock, monitor) },
            Provider<FaceRecognitionProcessor> { error("no face check in these pages") },
            Provider { DocumentLicenseRecognizer(app.appLogger(), licenceModel) },
            Provider { RegistrationTracker(tracker) }, Provider { app.firebaseRemoteConfigProvider() },
            Provider { clock }, Provider { PermissionChecker(context) },
        )
        return RegistrationWebBrowserViewModel_Factory_Impl.create(factory).get().create(SavedStateHandle()) as RegistrationWebBrowserViewModel
    }

    private fun RegistrationWebBrowserViewModel.next(): NavigationEvent = runBlocking { navigationEvents.first() }

    private fun grantCamera() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)

    private fun upload(action: String, field: String, aiCheck: Boolean, frame: String = "") =
        """{"action":"$action","callback":"onUploaded","params":{"isAiCheck":$aiCheck,"registrationId":"reg-7",
           "field":"$field","vehicleTypeId":"van","lunaToken":"luna-1"$frame}}"""

    @Test
    fun pageActionsReachTheScreen() {
        val vm = viewModel()

        vm.handleJsInterfaceCall("""{"action":"updateNavigationBar","leftItemType":"backFromTraining","rightItemType":"help"}""")
        assertEquals(BackButtonState.HISTORY_BACK, vm.backButtonState.value)
        assertEquals(true, vm.showHelpMenuItem.value)
        assertEquals(true, vm.isInTraining.value)
        vm.handleJsInterfaceCall("""{"action":"updateNavigationBar","leftItemType":"close"}""")
        assertEquals(BackButtonState.FINISH_ACTIVITY, vm.backButtonState.value)
        assertEquals(false, vm.showHelpMenuItem.value)

        vm.handleJsInterfaceCall("""{"action":"galleryOrPdf","callback":"onPicked"}""")
        assertEquals(NavigationEvent.GalleryNavigation(true), vm.next())
        assertEquals("onPicked", vm.selectDocumentCallbackMethodName.value)
        vm.handleJsInterfaceCall("""{"action":"openLogin","phone":"0812345678","countryId":7}""")
        assertEquals("0812345678", vm.loginCredentials.value?.peekContent()?.phone)

        // A page that sends what the app cannot read changes nothing.
        vm.handleJsInterfaceCall("""{"action":"camera"""")
        assertEquals(BackButtonState.FINISH_ACTIVITY, vm.backButtonState.value)

        // The camera waits for its permission; the licence opens the framed camera as the page drew it.
        vm.handleJsInterfaceCall(upload("uploadImageFromCamera", "vehicle_license_img", true,
            ""","cameraFrameConfig":{"width":3,"height":2,"position":"LANDSCAPE","frameText":"Licence here"}"""))
        runBlocking { vm.cameraPermissionRequest.first() }
        grantCamera()
        vm.openCamera()
        assertEquals(NavigationEvent.FrameCameraNavigation(CameraConfigInput(3, 2, true, "Licence here")), vm.next())
        vm.handleJsInterfaceCall(upload("uploadImageFromCamera", "profile_picture_img", false))
        assertEquals(NavigationEvent.NormalCameraNavigation(false), vm.next())
    }

    @Test
    fun aPageThatFailsToLoadShowsTheErrorPageWhoseButtonGoesBack() {
        val vm = viewModel()
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val view = LayoutInflater.from(context).inflate(R.layout.login_registration_web_browser_fragment, null)
        val binding = DataBinderMapperImpl().getDataBinder(null, view, R.layout.login_registration_web_browser_fragment) as WebBrowserFragmentBinding
        binding.bindViewModel(vm)
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.secondWebView.visibility)
        assertEquals(View.GONE, binding.scrollView.visibility)

        vm.onError("https://driver.example/registration", WebViewClient.ERROR_HOST_LOOKUP)
        binding.invalidateAll()
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.secondWebView.visibility)
        assertEquals(View.VISIBLE, binding.scrollView.visibility)
        binding.backButton.performClick()
        assertTrue(vm.goBackEvent.value != null)
    }

    private fun photo(): Uri {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "taken.jpg")
        file.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return Uri.fromFile(file)
    }

    private fun RegistrationWebBrowserViewModel.callbacks(): List<UploadCallback> {
        val got = mutableListOf<String>()
        CoroutineScope(Dispatchers.Unconfined).launch { uploadPhotoCallback.collect { got += it } }
        return object : AbstractList<UploadCallback>() {
            override val size get() = got.size
            override fun get(index: Int) = Json.decodeFromString(UploadCallback.serializer(), got[index])
        }
    }

    private fun events(name: String) = sent.filter { it.eventName == name }.map { it.eventData }

    @Test
    fun aDocumentPhotoIsUploadedAndItsResultGoesBackToThePage() {
        grantCamera()
        val vm = viewModel()
        val page = vm.callbacks()

        // Without the AI check the photo goes straight to the upload, with the page's token.
        vm.handleJsInterfaceCall(upload("uploadImageFromCamera", "other_img", false))
        vm.processTakenPhoto(photo())
        assertEquals(listOf("luna-1"), tokens)
        assertEquals("reg/photo-1.jpg", page[0].url)
        assertTrue(page[0].base64.startsWith("data:image/jpeg;base64,"))
        assertEquals(emptyList<String>(), page[0].failReasons)
        val success = events("driver_document_success").single()
        assertEquals(listOf("live", false, "other_img", "van", "reg-7", "reg/photo-1.jpg"),
            listOf(success["method"], success["is_ai_check"], success["document_field_name"], success["vehicle_type"],
                success["registration_id_new"], success["photo_url"]))
        assertEquals("manual", events("driver_document_upload").single()["recognition_type"])

        // A picture that is no licence is still uploaded, with the reason for the page and a reject event.
        licenceType = 2
        vm.handleJsInterfaceCall(upload("uploadImageFromFile", "vehicle_license_img", true))
        assertEquals(NavigationEvent.GalleryNavigation(false), vm.next())
        vm.processSelectedImage(photo())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("WRONG_DOCUMENT"), page[1].failReasons)
        val reject = events("driver_document_reject").single()
        assertEquals(listOf("gallery", "WRONG_DOCUMENT", "vehicle_license_img"),
            listOf(reject["method"], reject["rejection_reason"], reject["document_field_name"]))

        // A failed upload tells the page why.
        answer = Result.failure(IOException("upload timed out"))
        vm.processTakenPhoto(photo())
        assertEquals("upload timed out", page[2].error)
    }
}
