/*
 * Face-check fields as received, either of which may be null.
 */
package app.driver

data class FacialRecognitionResponse(
    val currentFaceCheckExpireAt: Long?,
    val flagFrCheck: Boolean?
)
