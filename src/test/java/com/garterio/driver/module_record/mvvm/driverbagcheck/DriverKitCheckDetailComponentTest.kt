package com.garterio.driver.module_record.mvvm.driverbagcheck

import android.graphics.Bitmap
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.driver.DialogPushHandler
import app.driver.DriverKitCheckDetailComponent
import app.driver.DriverKitCheckingRecordArgs
import app.driver.DriverKitDetail
import app.driver.DriverSettingsRepository
import app.driver.InboxDataSource
import app.driver.UploadConfigResult
import app.driver.UploadFile2LunaResult
import com.garterio.common_android.di.ActivityModule
import com.garterio.driver.module_record.mvvm.driverbagcheck.DriverKitCheckDetailViewModel.CameraCapture
import com.garterio.global.driver.common.enums.DriverKitUiStyle
import com.garterio.global.driver.domain.order.ResponseStatus
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.base.App
import com.garterio.lib_common.di.AppComponent
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Driver kit check detail: the screen injected by its own component over the app's graph
 * (the screen is made, not started: it stops at the locale's hidden-string decode). The kit
 * service answers from a test repository, since the real one goes to the network.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class DriverKitCheckDetailComponentTest {

    private val saved = mutableListOf<DriverKitCheckingRecordArgs>()

    private val repository = object : DriverSettingsRepository {
        override suspend fun fetchDriverSettings() = Result.success(
            DriverKitDetail("Bag check", "Show your bag", null, null, "", DriverKitDetail.Buttons("Scan", "No bag"), "Skip", 2, 41)
        )

        override suspend fun saveDriverSettings(args: DriverKitCheckingRecordArgs): Result<Unit> {
            saved += args
            return Result.success(Unit)
        }
    }

    /** The photo upload: a token, then the uploaded file's name. */
    private val uploads = object : InboxDataSource {
        override suspend fun fetchInboxNews(scenario: String) = Result.success(UploadConfigResult("token", 0))
        override suspend fun fetchInboxData(uploadToken: String, imageBytes: ByteArray, imageFormat: String) =
            Result.success(UploadFile2LunaResult("", "", "photo-1", "", ""))
        override suspend fun uploadBytes(imageBytes: ByteArray, imageFormat: String) = Result.success("")
    }

    private val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe

    private fun zero(type: Class<*>): Any? = when (type) {
        java.lang.Long.TYPE -> 0L
        java.lang.Integer.TYPE -> 0
        java.lang.Boolean.TYPE -> false
        else -> null
    }

    /** The real graph, with the kit repository and the photo upload above; what the test graph cannot build (the NTP clock, the Retrofit services) is an empty stand-in. */
    private fun appComponent(): AppComponent {
        val real = (RuntimeEnvironment.getApplication() as App).appComponent
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppComponent::class.java)) { _, method, args ->
            if (method.name == "driverKitRepository") return@newProxyInstance repository
            if (method.name == "imageRepository") return@newProxyInstance uploads
            // The upload's report reads the vehicle from the device info, which stops at a hidden string.
            if (method.name == "appConfigProvider") return@newProxyInstance Proxy.newProxyInstance(javaClass.classLoader, arrayOf(method.returnType)) { _, m, _ -> if (m.returnType == String::class.java) "" else zero(m.returnType) }
            try {
                method.invoke(real, *(args ?: emptyArray()))
            } catch (e: InvocationTargetException) {
                if (method.returnType.isInterface) Proxy.newProxyInstance(javaClass.classLoader, arrayOf(method.returnType)) { _, m, _ -> zero(m.returnType) }
                else unsafe.allocateInstance(method.returnType)
            }
        } as AppComponent
    }

    /**
     * The component fills the screen (push observer, view model factory); the view model made by
     * the injected factory loads the check and, with two skips left, skipping records SKIPPED for
     * the check's record and tells the screen that one skip remains.
     */
    @Test
    fun componentInjectsTheScreenAndSkippingCountsDownTheSkipsLeft() {
        val activity = DriverKitCheckDetailActivity()
        DriverKitCheckDetailComponent.builder().appComponent(appComponent())
            .activityModule(ActivityModule(activity)).build().inject(activity)
        assertTrue(activity.pushNotificationProxy is DialogPushHandler)

        val viewModel = activity.viewModelFactory.create(SavedStateHandle()) as DriverKitCheckDetailViewModel
        val actions = mutableListOf<DriverKitCheckDetailViewModel.ActionEvent>()
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.actionEvents.collect { actions += it } }
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.onRightTextClicked()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(DriverKitCheckingRecordArgs(41, ResponseStatus.SKIPPED, "", "", "")), saved)
        assertEquals(
            listOf(DriverKitCheckDetailViewModel.ActionEvent.ResultAction.SuccessWithSkip(DriverKitCheckDetailViewModel.SkipOption.OneSkip)),
            actions
        )
    }

    /**
     * On the AI page, a failed scan's "take photo" (the recognition page's result 10, which the screen hands
     * to onRecognitionCancelled) opens the system camera on the photo's file, and the photo taken is uploaded as manual.
     */
    @Test
    fun aFailedScansPhotoIsTakenWithTheSystemCameraAndUploadedAsManual() {
        val activity = DriverKitCheckDetailActivity()
        DriverKitCheckDetailComponent.builder().appComponent(appComponent())
            .activityModule(ActivityModule(activity)).build().inject(activity)
        val viewModel = activity.viewModelFactory.create(SavedStateHandle(mapOf("KEY_DRIVERKIT_AI_PAGE_STYLE" to DriverKitUiStyle.A))) as DriverKitCheckDetailViewModel
        val cameras = mutableListOf<CameraCapture>()
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.cameraEvents.collect { cameras += it } }
        shadowOf(Looper.getMainLooper()).idle()

        viewModel.onScanClicked()
        viewModel.onCameraPermissionDenied()
        val aiPhoto = (cameras.last() as CameraCapture.CapturedPhoto.AiCameraPhoto).uri
        viewModel.onRecognitionCancelled()

        assertEquals(CameraCapture.CapturedPhoto.SystemCameraPhoto(aiPhoto), cameras.last())
        File(aiPhoto.path!!).outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        viewModel.onCameraPermissionResult(true)
        repeat(100) { if (saved.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertEquals(listOf(DriverKitCheckingRecordArgs(41, ResponseStatus.TOOK_PHOTO, "photo-1", "MANUAL", "")), saved)
    }
}
