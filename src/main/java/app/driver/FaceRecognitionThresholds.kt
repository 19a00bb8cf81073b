/*
 * Thresholds that AntiFraudFaceRecognizer copies into its native config, in this field order.
 */
package app.driver

data class FaceRecognitionThresholds(
    val blur: Float,
    val specular: Float,
    val conf: Float,
    val nms: Float,
    val vis: Float,
    val pitch: Int,
    val yaw: Int,
    val coverage: Float,
    val coverageVariance: Float,
)
