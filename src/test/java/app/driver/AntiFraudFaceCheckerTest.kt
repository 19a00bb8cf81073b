package app.driver

import android.graphics.Bitmap
import android.graphics.RectF
import com.ellenia.wp.ai.wrapper.output.AntiFraudFaceRecognitionOutput
import com.ellenia.wp.ai.wrapper.output.AntiFraudFaceRecognitionOutput.AntiFraudFaceErrorReason
import com.garterio.driver.module_home.face_recognition.DetectFailReason
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The face check: the remote thresholds reach the detector in its order, the detector's verdict
 * becomes the screen's fail reason, and nothing is detected before a successful set-up.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AntiFraudFaceCheckerTest {

    private val prepared = mutableListOf<FaceRecognitionThresholds>()
    private var answer: AiModelResult.Completed<AntiFraudFaceRecognitionOutput> = AiModelResult.Completed.Failure("none")
    private var processed = 0

    private val detector = object : ImageProcessor<FaceRecognitionThresholds, AntiFraudFaceRecognitionOutput> {
        override suspend fun process(bitmap: Bitmap): AiModelResult.Completed<AntiFraudFaceRecognitionOutput> {
            processed++
            return answer
        }
        override fun reset() = Unit
        override fun prepare(data: FaceRecognitionThresholds): AiModelResult.Pending {
            prepared += data
            return AiModelResult.Pending.Idle
        }
    }

    private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    private fun checker(remote: String?) = AntiFraudFaceChecker(
        proxy<DriverLogger> { _, _ -> null },
        proxy<EventSink> { _, _ -> null },
        proxy<KeyValueStore> { name, args ->
            if (name == "getTextLegacy" && args[0] == "GLOBAL_DRIVER_FACIAL_RECOGNITION_THRESHOLD") remote else null
        },
        detector
    )

    private val bitmap: Bitmap get() = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)

    @Test
    fun remoteThresholdsReachTheDetectorAndVerdictsBecomeFailReasons() = runBlocking {
        val checker = checker(
            """{"blur":1.5,"specular":200,"conf":0.1,"nms":0.3,"vis":0.7,"pitch":20,"yaw":25,"coverage":0.05,"coverage_variance":0.25}"""
        )
        val refused = checker.detectFace(bitmap) as FaceDetectResult.FaceDetectFailed
        assertEquals(DetectFailReason.BUSINESS_ERROR, refused.reason)
        assertEquals(0, processed)

        assertTrue(checker.initialize())
        assertEquals(listOf(FaceRecognitionThresholds(1.5f, 200f, 0.1f, 0.3f, 0.7f, 20, 25, 0.05f, 0.25f)), prepared)

        answer = AiModelResult.Completed.Success(AntiFraudFaceRecognitionOutput.DetectionFail(1, AntiFraudFaceErrorReason.MULTIPLE_FACE))
        assertEquals(DetectFailReason.MORE_THAN_ONE_FACE, (checker.detectFace(bitmap) as FaceDetectResult.FaceDetectFailed).reason)
        answer = AiModelResult.Completed.Success(AntiFraudFaceRecognitionOutput.DetectionSuccess(1, 0.9f, RectF(1f, 2f, 3f, 4f)))
        assertEquals(0.9f, (checker.detectFace(bitmap) as FaceDetectResult.FaceDetectSuccess).score)
        answer = AiModelResult.Completed.Failure("engine missing")
        assertEquals(DetectFailReason.SDK_DETECT_FAIL, (checker.detectFace(bitmap) as FaceDetectResult.FaceDetectFailed).reason)

        checker.reset()
        assertEquals(DetectFailReason.BUSINESS_ERROR, (checker.detectFace(bitmap) as FaceDetectResult.FaceDetectFailed).reason)
    }

    @Test
    fun unreadableRemoteThresholdsFallBackToTheDefaults() {
        assertTrue(checker("not json").initialize())
        assertTrue(checker(null).initialize())
        assertEquals(FaceRecognitionThresholds(0f, 255f, 0.02f, 0.4f, 0.6f, 60, 60, 0.022f, 0.5f), prepared[0])
        assertEquals(prepared[0], prepared[1])
    }
}
