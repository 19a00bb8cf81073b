package app.driver

/**
 * The image store the uploader works through: fetchInboxNews gets an upload token for a scenario,
 * fetchInboxData uploads the image bytes with that token and gives back the stored file;
 * uploadBytes sends bytes to the image upload and gives back their stored path.
 */
interface InboxDataSource {
    suspend fun fetchInboxNews(scenario: String): Result<UploadConfigResult>

    suspend fun fetchInboxData(
        uploadToken: String,
        imageBytes: ByteArray,
        imageFormat: String,
    ): Result<UploadFile2LunaResult>

    suspend fun uploadBytes(imageBytes: ByteArray, imageFormat: String): Result<String>
}
