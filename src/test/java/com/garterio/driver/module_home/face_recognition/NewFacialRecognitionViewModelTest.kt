package com.garterio.driver.module_home.face_recognition

import android.app.Application
import android.graphics.Bitmap
import app.driver.AiModelResult
import app.driver.AntiFraudFaceChecker
import app.driver.ApiResult
import app.driver.EventSink
import app.driver.FaceRecognitionThresholds
import app.driver.ImageProcessor
import app.driver.ImageUploadRepository
import app.driver.KeyValueStore
import app.driver.LaunchRepository
import app.driver.DriverLogger
import app.driver.OrderSubmitter
import app.driver.TimeProvider
import app.driver.Triple3Holder
import com.ellenia.wp.ai.wrapper.output.AntiFraudFaceRecognitionOutput
import com.ellenia.wp.ai.wrapper.output.AntiFraudFaceRecognitionOutput.AntiFraudFaceErrorReason
import java.io.IOException
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The face check screen's session: how long a driver has to centre the face, and the retries it grants. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NewFacialRecognitionViewModelTest {

    private inline fun <reified T> proxy(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answer(method.name)
        } as T

    private var now = 0L

    /** A face that is never centred. */
    private val detector = object : ImageProcessor<FaceRecognitionThresholds, AntiFraudFaceRecognitionOutput> {
        override suspend fun process(bitmap: Bitmap): AiModelResult.Completed<AntiFraudFaceRecognitionOutput> =
            AiModelResult.Completed.Success(AntiFraudFaceRecognitionOutput.DetectionFail(1, AntiFraudFaceErrorReason.FACE_NOT_IN_CENTER))
        override fun reset() = Unit
        override fun prepare(data: FaceRecognitionThresholds): AiModelResult.Pending = AiModelResult.Pending.Idle
    }

    private val viewModel = NewFacialRecognitionViewModel(
        proxy<LaunchRepository> { if (it == "fetchLaunchData") ApiResult.Error(IOException("offline")) else null },
        proxy<TimeProvider> { if (it == "getUptimeMillis") now else null },
        proxy<OrderSubmitter> { null },
        proxy<EventSink> { null },
        AntiFraudFaceChecker(proxy<DriverLogger> { null }, proxy<EventSink> { null }, proxy<KeyValueStore> { null }, detector),
        // Never reached here: only a submission uploads.
        sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }
            .let { (it.get(null) as sun.misc.Unsafe).allocateInstance(ImageUploadRepository::class.java) as ImageUploadRepository },
        proxy<KeyValueStore> { if (it == "getLong") 2L else null },
        Triple3Holder(Dispatchers.Main, Dispatchers.IO, Dispatchers.Default)
    )

    @Test
    fun aTimedOutSessionGrantsOneRetryAndAFreshWindow() = runBlocking {
        val dialogs = mutableListOf<NewFacialRecognitionViewModel.FacialRecognitionDialogContent>()
        val collecting = launch(start = CoroutineStart.UNDISPATCHED) { viewModel.dialogEvents.collect { dialogs += it } }
        val frame = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        viewModel.checkDetectorAvailable()

        // The default 20 s pass without a centred face: the failure dialog offers a retry.
        now = 20_001
        viewModel.analyzePhoto(frame)
        yield()
        assertEquals(1, dialogs.size)

        // A frame still in flight fails a moment later: it is inside the new window and uses no second retry.
        now = 20_101
        viewModel.analyzePhoto(frame)
        yield()
        assertEquals(1, dialogs.size)
        collecting.cancel()
    }
}
