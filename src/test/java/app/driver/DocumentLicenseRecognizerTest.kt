package app.driver

import android.graphics.Bitmap
import com.ellenia.wp.ai.wrapper.output.LicenseRecognitionOutput
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The license check: a non-zero result type is a wrong document, a processor failure is passed on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DocumentLicenseRecognizerTest {

    private val logged = mutableListOf<String?>()
    private val logger = Proxy.newProxyInstance(DriverLogger::class.java.classLoader, arrayOf(DriverLogger::class.java)) { _, method, args ->
        if (method.name == "wtf") logged += args[0] as String?
        null
    } as DriverLogger

    private fun recognizer(answer: AiModelResult.Completed<LicenseRecognitionOutput>) = DocumentLicenseRecognizer(
        logger,
        object : ImageProcessor<LicenseRecognitionThresholds, LicenseRecognitionOutput> {
            override suspend fun process(bitmap: Bitmap) = answer
            override fun reset() = Unit
            override fun prepare(data: LicenseRecognitionThresholds) = AiModelResult.Pending.Error("no model")
        }
    )

    @Test
    fun wrongDocumentAndFailureAreReported() = runBlocking {
        val results = mutableListOf<DocumentLicenseRecognizer.RecognitionResult>()
        val wrong = LicenseRecognitionOutput(resultType = 2, matchedRects = emptyList(), modelVersion = 3)

        recognizer(AiModelResult.Completed.Success(wrong)).checkLicense(listOf("^[A-Z]{2}"))
        recognizer(AiModelResult.Completed.Success(wrong)).recognizeLicense(bitmap()) { results += it }
        recognizer(AiModelResult.Completed.Failure("engine missing")).recognizeLicense(bitmap()) { results += it }

        val wrongResult = results[0] as DocumentLicenseRecognizer.RecognitionResult.WrongDocumentResult
        assertEquals(listOf("WRONG_DOCUMENT"), wrongResult.reasons)
        assertEquals("engine missing", (results[1] as DocumentLicenseRecognizer.RecognitionResult.FailureResult).message)
        assertEquals(listOf<String?>("no model", "engine missing"), logged)
        assertEquals(2, results.size)
    }

    private fun bitmap(): Bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
}
