package app.driver

import javax.inject.Inject

/**
 * The image store over the upload API: an upload token for a scenario, then the image bytes
 * uploaded with that token. A thrown call comes back as a failed Result; missing fields of an
 * answer become empty strings (and expiry 0).
 */
class ImageRepositoryImpl @Inject constructor(
    private val remote: FileUploadApi,
) : InboxDataSource {

    override suspend fun fetchInboxNews(scenario: String): Result<UploadConfigResult> =
        runCatching { remote.downloadFile(scenario) }
            .map { UploadConfigResult(it.token.orEmpty(), it.expiresAt ?: 0L) }

    override suspend fun fetchInboxData(
        uploadToken: String,
        imageBytes: ByteArray,
        imageFormat: String,
    ): Result<UploadFile2LunaResult> =
        runCatching { remote.uploadAttachment(uploadToken, imageBytes, imageFormat) }
            .map {
                UploadFile2LunaResult(
                    createTime = it.createTime.orEmpty(),
                    fileLink = it.fileLink.orEmpty(),
                    fileName = it.fileName.orEmpty(),
                    readType = it.readType.orEmpty(),
                    supplier = it.supplier.orEmpty(),
                )
            }

    override suspend fun uploadBytes(imageBytes: ByteArray, imageFormat: String): Result<String> =
        runCatching { remote.uploadBytes(imageBytes, imageFormat) }
}
