/*
 * Uploads images, raw bytes and attachments to the driver backend, and fetches upload
 * configuration. Each public call runs inside CoroutineLauncher.run with the injected holder's
 * ioContext. Image and byte uploads share one multipart path that adds a fixed "appdriver" source
 * part and returns the response's data string. Attachments use a second path that wraps the token
 * in a JSON descriptor and maps the response through UploadFileMapper. Calls share no state beyond
 * the injected api.
 */
package app.driver

import app.driver.UploadFileResult as InboxItemRaw
import com.google.gson.JsonObject
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class ImageUploadRepositoryImpl @Inject constructor(
    private val api: DriverBackendApi,
    private val dispatcherProvider: Triple3Holder
) : FileUploadApi {

    /**
     * fileType goes through toMediaTypeOrNull, so a type string that cannot be parsed gives a body
     * with no content type instead of throwing.
     */
    override suspend fun uploadFile(image: File, fileType: String): String =
        CoroutineLauncher.run(dispatcherProvider.ioContext) {
            uploadImagePart(
                appBody = "appdriver".toRequestBody("text/plain".toMediaTypeOrNull()),
                fileBody = image.asRequestBody(fileType.toMediaTypeOrNull())
            )
        }

    override suspend fun uploadBytes(byteArray: ByteArray, fileType: String): String =
        CoroutineLauncher.run(dispatcherProvider.ioContext) {
            uploadImagePart(
                appBody = "appdriver".toRequestBody("text/plain".toMediaTypeOrNull()),
                fileBody = byteArray.toRequestBody(fileType.toMediaTypeOrNull())
            )
        }

    override suspend fun uploadAttachment(
        token: String,
        byteArray: ByteArray,
        fileType: String
    ): InboxItemRaw =
        CoroutineLauncher.run(dispatcherProvider.ioContext) {
            uploadFile2Luna(
                uploadToken = token,
                fileBody = byteArray.toRequestBody(fileType.toMediaTypeOrNull())
            )
        }

    /**
     * Only fetches the upload configuration for the token and converts its data with
     * toUploadConfig; no file bytes are requested here.
     */
    override suspend fun downloadFile(token: String): ResetTokenResponse =
        CoroutineLauncher.run(dispatcherProvider.ioContext) {
            api.getUploadConfig(token).data.toUploadConfig()
        }

    private suspend fun uploadFile2Luna(
        uploadToken: String,
        fileBody: RequestBody
    ): InboxItemRaw {

        // contentJson is turned into a string and stored as a string property of bodyData, so the
        // server gets JSON nested inside a JSON string, not a nested object.
        val contentJson = JsonObject().apply {
            addProperty("readType", "2")
            addProperty("uploadToken", uploadToken)
        }

        val bodyData = JsonObject().apply {
            addProperty("name", "fileUpload")
            addProperty("version", "1.0")
            addProperty("data", contentJson.toString())
        }

        // The filename is always fileBody.jpeg whatever fileType is; only fileBody carries the
        // real content type.
        val filePart = MultipartBody.Part.createFormData(
            name = "file",
            filename = "fileBody.jpeg",
            body = fileBody
        )

        val bodyPart = MultipartBody.Part.createFormData(
            name = "body_data",
            value = bodyData.toString()
        )

        return UploadFileMapper.toUploadResult(api.uploadFileToLuna(bodyPart, filePart).data)
    }

    private suspend fun uploadImagePart(
        appBody: RequestBody,
        fileBody: RequestBody
    ): String {

        // The field is named file_name with filename fileBody, while the appdriver source part is
        // sent on its own as fromSrc.
        val imagePart = MultipartBody.Part.createFormData(
            "file_name",
            "fileBody",
            fileBody
        )

        // Module and action query parameters of the image upload endpoint
        val queries = mapOf(
            "_m" to "img",
            "_a" to "upload"
        )

        // Only the data field of the response is returned to the caller.
        return api.uploadImage(queries, part = imagePart, fromSrc = appBody).data
    }
}
