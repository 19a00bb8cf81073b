package o

/**
 * The face detector's limits, as AiFaceDetectionWrapper fills them from the remote thresholds.
 */
data class DetectorConfig(
    val maxYaw: Float,
    val maxBlur: Float,
    val specularDiskHigh: Float,
    val minFaceConf: Float,
    val nmsIou: Float,
    val confTaskFace: Float,
    val maxPitch: Int,
    val maxYawFull: Int,
    val selfieCoverTarget: Float,
    val selfieCoverVar: Float,
)
