package com.ellenia.wp.ai.wrapper.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 人脸识别配置, sent to the native engine as JSON under the same keys as RegFaceRecognitionConfig.
 */
@Serializable
data class FaceRecognitionConfig(
    @SerialName("businessType")
    val businessCode: Int,
    val modelPath: String,
    val modelVersion: Int,
    @SerialName("modelName")
    val modelType: String,
    @SerialName("blurThreshold")
    val blurScoreThreshold: Float,
    @SerialName("specularThreshold")
    val specularScoreThreshold: Float,
    @SerialName("confThreshold")
    val conf: Float,
    @SerialName("nmsThreshold")
    val nms: Float,
    @SerialName("visThreshold")
    val visibility: Float,
    @SerialName("pitchThreshold")
    val maxRoll: Int,
    @SerialName("yawThreshold")
    val maxYaw: Int,
    @SerialName("coverageThreshold")
    val maxFaceCoverage: Float,
    @SerialName("coverageVarianceThreshold")
    val minFaceCoverage: Float,
)
