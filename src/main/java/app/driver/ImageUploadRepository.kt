/*
 * Compresses a bitmap and uploads the bytes, returning a typed result instead of throwing.
 * compressAndUpload compresses first and then picks the token: a scenario sends it through
 * fetchTokenAndUpload, which gets a token from fetchInboxNews, while a supplied token goes
 * straight to uploadAndRecord. uploadAndRecord sends the bytes with fetchInboxData, times that
 * call in uptime millis and reports the duration only when it succeeds. A failure while getting
 * the token becomes RequestFailure and a failure while sending the bytes becomes UploadFailure, so
 * callers can tell the two stages apart.
 */
package app.driver

import android.graphics.Bitmap
import com.garterio.common_android.monitor.impl.image_upload.ImageCompressHelper
import com.garterio.common_android.monitor.impl.image_upload.ImageUploadMonitor
import javax.inject.Inject

class ImageUploadRepository @Inject constructor(
    private val inboxDataSource: InboxDataSource,
    private val compressHelper: ImageCompressHelper,
    private val clock: TimeProvider,
    private val uploadApi: ImageUploadMonitor,
) {
    /**
     * Chooses how the upload token is obtained: a scenario to look one up, or a token the caller
     * already holds.
     */
    sealed interface UploadAuth {
        data class WithScenario(val scenario: String) : UploadAuth
        data class WithToken(val token: String?) : UploadAuth
    }

    sealed class UploadResult {
        sealed class Success : UploadResult() {
            /**
             * token carries the fileName from the upload response, not the token used to send the
             * bytes; bytes are the compressed bytes that were sent.
             */
            class UploadedImage(val token: String, val bytes: ByteArray) : Success()
        }

        sealed class Failure : UploadResult() {
            abstract val message: String?

            class UploadFailure(override val message: String?) : Failure()

            class RequestFailure(override val message: String?) : Failure()
        }
    }

    suspend fun compressAndUpload(
        bitmap: Bitmap,
        strategy: ImageCompressHelper.CompressStrategy = ImageCompressHelper.CompressStrategy.HIGH_COMPRESSION,
        auth: UploadAuth,
        useCase: ImageUploadMonitor.UseCase
    ): UploadResult {
        val bytes = compressHelper.compress(
            bitmap = bitmap,
            strategy = strategy,
            useCase = useCase,
            service = ImageUploadMonitor.Service.LUNA
        )
        return when (auth) {
            is UploadAuth.WithScenario ->
                fetchTokenAndUpload(bytes, auth.scenario, useCase)

            is UploadAuth.WithToken -> {
                // A null token stops before any network call and yields RequestFailure with a null
                // message.
                val token =
                    auth.token ?: return UploadResult.Failure.RequestFailure(null)
                uploadAndRecord(bytes, token, useCase)
            }
        }
    }

    private suspend fun fetchTokenAndUpload(
        bytes: ByteArray,
        scenario: String,
        useCase: ImageUploadMonitor.UseCase
    ): UploadResult {
        return inboxDataSource.fetchInboxNews(scenario).fold(
            onFailure = { UploadResult.Failure.RequestFailure(it.message) },
            onSuccess = { inboxResult ->
                uploadAndRecord(bytes, inboxResult.uploadToken, useCase)
            }
        )
    }

    private suspend fun uploadAndRecord(
        bytes: ByteArray,
        token: String,
        useCase: ImageUploadMonitor.UseCase
    ): UploadResult {
        // Uptime is read after compression and before the call, so the reported duration covers
        // only the upload; for example, 1200 at the start and 1550 on success reports 350 ms.
        val startTs = clock.getUptimeMillis()
        return inboxDataSource.fetchInboxData(
            uploadToken = token,
            imageBytes = bytes,
            imageFormat = "JPEG"
        ).fold(
            onFailure = { UploadResult.Failure.UploadFailure(it.message) },
            onSuccess = { imageZipResult ->
                val durationMs = clock.getUptimeMillis() - startTs
                uploadApi.reportUploadDuration(
                    service = ImageUploadMonitor.Service.LUNA,
                    useCase = useCase,
                    duration = durationMs
                )
                UploadResult.Success.UploadedImage(
                    token = imageZipResult.fileName,
                    bytes = bytes
                )
            }
        )
    }
}
