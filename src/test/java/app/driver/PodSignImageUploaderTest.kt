package app.driver

import android.app.Application
import android.graphics.Bitmap
import com.garterio.common_android.monitor.impl.image_upload.ImageCompressHelper
import com.garterio.common_android.monitor.impl.image_upload.ImageUploadMonitor
import java.io.IOException
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The proof-of-delivery signature upload: each bitmap sent as a JPEG, and where it stops. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PodSignImageUploaderTest {

    private inline fun <reified T> quiet(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private val clock = object : TimeProvider by quiet() {
        override val uptimeMillis: Long get() = 0L
    }

    private val formats = mutableListOf<String>()

    private fun uploader(answers: List<Result<String>>): PodSignImageUploader {
        val queue = ArrayDeque(answers)
        val inbox = object : InboxDataSource by quiet() {
            override suspend fun uploadBytes(imageBytes: ByteArray, imageFormat: String): Result<String> {
                assertTrue(imageBytes.isNotEmpty())
                formats += imageFormat
                return queue.removeFirst()
            }
        }
        val sink = object : EventSink by quiet() {
            override fun sendDescribedEvent(desc: EventDescriptor) = Unit
        }
        return PodSignImageUploader(inbox, clock, ImageUploadMonitor(quiet(), quiet(), quiet()), ImageCompressHelper(sink))
    }

    private fun signature() = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888)

    @Test
    fun eachSignatureIsUploadedAsAJpegInOrder() = runBlocking {
        val result = uploader(listOf(Result.success("sign-1"), Result.success("sign-2"))).uploadBitmaps(listOf(signature(), signature()))

        assertEquals(listOf("sign-1", "sign-2"), result.getOrThrow())
        assertEquals(listOf("image/jpeg", "image/jpeg"), formats)
    }

    @Test
    fun aFailedOrEmptyUploadStopsTheRest() = runBlocking {
        val failed = uploader(listOf(Result.failure(IOException("offline")), Result.success("sign-2")))
            .uploadBitmaps(listOf(signature(), signature()))
        assertEquals("offline", failed.exceptionOrNull()?.message)
        assertEquals(1, formats.size)

        val empty = uploader(listOf(Result.success(""))).uploadBitmaps(listOf(signature()))
        assertEquals("Image url should not be empty", empty.exceptionOrNull()?.message)
        assertTrue(uploader(emptyList()).uploadBitmaps(emptyList()).exceptionOrNull() is IllegalArgumentException)
    }
}
