package app.driver

import android.app.Application
import com.ellenia.wp.file_downloader.db.FileConfigBuffer
import java.security.MessageDigest
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A file-config download, served from a canned response, is checked and its file path recorded. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FileConfigDownloaderTest {

    @Test
    fun completedDownloadIsVerifiedAndItsPathRecorded() {
        val app = RuntimeEnvironment.getApplication()
        val content = "model".toByteArray()
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(content.toResponseBody()).build()
        }.build()
        val fileConfig = FileConfig::class.java.getDeclaredConstructor(FileConfig.FileConfigBuilder::class.java)
            .apply { isAccessible = true }.newInstance(FileConfig.newBuilder().setContext(app))
        val buffer = FileConfigBuffer().apply {
            downloadUrl = "https://files.example/model.bin"
            fileType = "model"
            fileMd5 = MessageDigest.getInstance("MD5").digest(content).joinToString("") { "%02x".format(it) }
        }

        FileConfigDownloader(fileConfig, client, app)
            .handleDownload2(FileConfigRequest(FileConfigRequest.FileConfigRequestBuilder(null)), mutableListOf(buffer))

        val deadline = System.currentTimeMillis() + 5000
        while (buffer.filePath == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertNotNull(buffer.filePath)
    }
}
