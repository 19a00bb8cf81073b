package com.garterio.app_common.activity.sticker

import android.app.Application
import android.graphics.Bitmap
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.driver.AiModelResult
import app.driver.AnalyticsTracker
import app.driver.AppCoroutineDispatchers
import app.driver.DeliveryRequest
import app.driver.DetectionResult
import app.driver.DriverTripInfo
import app.driver.EventDescriptor
import app.driver.EventSink
import app.driver.ImageProcessor
import app.driver.ImageUploadRepository
import app.driver.InboxDataSource
import app.driver.DriverLogger
import app.driver.StickerCheckAnalytics
import app.driver.TimedStickerDetector
import app.driver.StickerEventReporter
import app.driver.StickerAiCameraViewModelFactoryModule
import app.driver.StickerThresholds
import app.driver.TimeProvider
import com.ellenia.wp.ai.wrapper.output.AiRect
import com.ellenia.wp.ai.wrapper.output.StickerOutput
import com.garterio.app_common.activity.sticker.data.FailType
import com.garterio.app_common.activity.sticker.data.SubmissionResult
import com.garterio.common_android.monitor.impl.image_upload.ImageCompressHelper
import com.garterio.common_android.monitor.impl.image_upload.ImageUploadMonitor
import com.garterio.lib_common.utils.img.ImageCompressor
import java.lang.reflect.Proxy
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The sticker camera as ActivityComponents builds it (StickerAiCameraViewModelFactoryModule): AI
 * scanning finds the sticker, a timeout is reported once and stops scanning, the manual choice
 * makes capture ready, and closing the screen answers Cancel.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StickerAiCameraViewModelTest {

    private inline fun <reified T> quiet(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private var now = 0L
    private val clock = object : TimeProvider by quiet() {
        override val uptimeMillis: Long get() = now
    }

    private val sent = mutableListOf<EventDescriptor>()
    private val sink = object : EventSink by quiet() {
        override fun sendDescribedEvent(desc: EventDescriptor) {
            sent += desc
        }
    }

    /** Each frame's answer, in order; a frame past the list finds nothing. */
    private val answers = ArrayDeque<List<StickerOutput>>()
    private var processed = 0
    private val recognizer = object : ImageProcessor<StickerThresholds, List<StickerOutput>> {
        override fun prepare(data: StickerThresholds): AiModelResult.Pending = AiModelResult.Pending.Idle
        override suspend fun process(bitmap: Bitmap): AiModelResult.Completed<List<StickerOutput>> {
            processed++
            return AiModelResult.Completed.Success(answers.removeFirstOrNull() ?: emptyList())
        }
        override fun reset() = Unit
    }

    private fun viewModel(vararg extras: Pair<String, Any?>): StickerAiCameraViewModel {
        val context = RuntimeEnvironment.getApplication()
        val repository = ImageUploadRepository(
            quiet<InboxDataSource>(), ImageCompressHelper(sink), clock,
            ImageUploadMonitor(quiet<AnalyticsTracker>(), quiet<DriverTripInfo>(), quiet<DeliveryRequest>()),
        )
        val dispatchers = object : AppCoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined) {}
        val analytics = StickerCheckAnalytics(sink, StickerEventReporter(quiet<AnalyticsTracker>()))
        return StickerAiCameraViewModelFactoryModule.create(
            Provider { clock },
            Provider { repository },
            Provider { dispatchers },
            Provider { TimedStickerDetector(clock, quiet<DriverLogger>(), recognizer) },
            Provider { ImageCompressor(quiet(), context) },
            Provider { analytics },
        ).createViewModel(SavedStateHandle(mapOf(*extras)))
    }

    private fun StickerAiCameraViewModel.state(): DetectionResult? {
        shadowOf(Looper.getMainLooper()).idle()
        return result.value
    }

    private fun actions() = sent.map { it.eventData["action"] ?: it.eventName }

    @Test
    fun scanningFindsTheStickerTimesOutOnceAndTheManualChoiceMakesCaptureReady() = runBlocking {
        val vm = viewModel("ai_camera_flag" to true, "ai_camera_timeout" to 5_000L, "ai_camera_angle" to "left")
        val frame = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)
        val sticker = StickerOutput(AiRect(4f, 3f, 20f, 15f, 0.1f, 0.1f, 0.5f, 0.5f), 0.9f, 0, 1)

        now = 1_000
        vm.updateTimeout()
        vm.postCameraMode()
        assertSame(DetectionResult.Readiness.NotReady, vm.state())

        // A frame with the sticker enables capture; at 90 degrees the rect is passed on as found.
        answers += listOf(sticker)
        now = 2_000
        vm.analyzePhoto(frame, 90f)
        val found = vm.state() as DetectionResult.DetectionOutcome.Success
        assertEquals(sticker.rect, found.rect)

        // Nothing found within the timeout is a plain miss; past it the timeout comes once and
        // scanning stops, so a later frame is not checked.
        now = 4_000
        vm.analyzePhoto(frame, 90f)
        assertEquals(FailType.NOTHING_DETECTED, (vm.state() as DetectionResult.DetectionOutcome.Failure).failType)
        now = 7_500
        vm.analyzePhoto(frame, 90f)
        assertEquals(FailType.TIME_OUT, (vm.state() as DetectionResult.DetectionOutcome.Failure).failType)
        val checked = processed
        vm.analyzePhoto(frame, 90f)
        assertEquals(checked, processed)
        assertTrue("sticker_check_timeout" in actions())

        // The dialog's manual choice: camera mode is ready at once and frames are no longer checked.
        vm.onRetry()
        vm.postCameraMode()
        assertSame(DetectionResult.Readiness.Ready, vm.state())
        vm.analyzePhoto(frame, 90f)
        assertEquals(checked, processed)

        vm.dismissResult()
        assertSame(DetectionResult.PhotoState.Errored, vm.state())
        vm.onImageCaptured(null)
        assertSame(DetectionResult.PhotoState.Empty, vm.state())

        vm.onSubmissionCancelled()
        assertSame(SubmissionResult.Cancel, (vm.state() as DetectionResult.SubmissionOutcome).result)
    }

    @Test
    fun afterTryAgainTheScanTimesOutAgain() = runBlocking {
        val vm = viewModel("ai_camera_flag" to true, "ai_camera_timeout" to 5_000L)
        val frame = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)
        fun scanFrom(start: Long): FailType {
            // Each camera start, as the screen's camera callback does; then a frame past the limit.
            now = start
            vm.postCameraMode()
            vm.updateTimeout()
            now = start + 6_000
            runBlocking { vm.analyzePhoto(frame, 90f) }
            return (vm.state() as DetectionResult.DetectionOutcome.Failure).failType
        }
        assertEquals(FailType.TIME_OUT, scanFrom(1_000))
        // The dialog's "Try again" keeps scanning and restarts the camera.
        vm.startAnalysis()
        assertEquals(FailType.TIME_OUT, scanFrom(10_000))
    }

    @Test
    fun withoutAiCheckingCaptureIsReadyAndNoFrameIsChecked() = runBlocking {
        val vm = viewModel("ai_camera_flag" to false)
        vm.updateTimeout()
        vm.postCameraMode()
        assertSame(DetectionResult.Readiness.Ready, vm.state())
        vm.analyzePhoto(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), 0f)
        assertEquals(0, processed)
        vm.toggleFlag()
        assertEquals(true, vm.flag.value)
    }
}
