package app.driver

/**
 * A file stored by the upload service, as UploadFileMapper copies it from the upload response.
 */
data class UploadFileResult(
    val createTime: String?,
    val fileLink: String?,
    val fileName: String?,
    val readType: String?,
    val supplier: String?
)
