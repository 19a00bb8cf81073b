/*
 * Represents an image upload outcome: Empty, or a uri paired with its response path.
 */
package app.driver

/**
 * 图片上传结果
 */
sealed class UploadResult {
    object Empty : UploadResult()
    data class ImageUploadSuccess(
        val uri: String,
        val responsePath: String,
    ) : UploadResult()
}
