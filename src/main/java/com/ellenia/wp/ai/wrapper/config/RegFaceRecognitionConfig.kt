/*
 * Holds the settings for a face registration model, read with kotlinx.serialization. The four
 * overridden fields satisfy ModelConfig. Each @SerialName maps a JSON key such as "blurThreshold"
 * onto a shorter property such as blur, so the input must use the serial names. Pitch and yaw are
 * whole numbers, while the other thresholds are floats.
 */
package com.ellenia.wp.ai.wrapper.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 人脸注册配置
 */
@Serializable
data class RegFaceRecognitionConfig(
    override val businessType: Int,
    override val modelPath: String,
    override val modelVersion: Int,
    override val modelName: String,
    val scoreThreshold: Float,

    @SerialName("blurThreshold")
    val blur: Float,

    @SerialName("specularThreshold")
    val specular: Float,

    @SerialName("confThreshold")
    val conf: Float,

    @SerialName("nmsThreshold")
    val nms: Float,

    @SerialName("visThreshold")
    val vis: Float,

    @SerialName("pitchThreshold")
    val pitch: Int,

    @SerialName("yawThreshold")
    val yaw: Int,

    @SerialName("coverageThreshold")
    val coverage: Float,

    @SerialName("coverageVarianceThreshold")
    val coverageVariance: Float,
) : ModelConfig {

    /**
     * Replaces the generated data-class toString. Fields print under their Kotlin names, such as
     * blur rather than blurThreshold, and the values of modelPath and modelName are wrapped in
     * single quotes.
     */
    override fun toString(): String {
        return "RegFaceRecognitionConfig(businessType=$businessType, modelPath='$modelPath', " +
            "modelVersion=$modelVersion, modelName='$modelName', scoreThreshold=$scoreThreshold, " +
            "blur=$blur, specular=$specular, conf=$conf, nms=$nms, vis=$vis, pitch=$pitch, yaw=$yaw, " +
            "coverage=$coverage, coverageVariance=$coverageVariance)"
    }
}
