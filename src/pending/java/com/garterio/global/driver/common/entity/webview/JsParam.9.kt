package com.garterio.global.driver.common.entity.webview

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class JsParam {
    @Serializable
    @SerialName("uploadImageFromCamera")
    data class UploadImageFromCamera(
        val callback: String,
        val params: Params
    ) : JsParam() {
        @Serializable
        data class Params(
            val isAiCheck: Boolean,
            val registrationId: String,
            val field: String,
            val vehicleTypeId: String,
            val lunaToken: String,
            val regexPattern: List<String> = emptyList(),
            val cameraFrameConfig: CameraFrameConfig? = null
        ) {
            @Serializable
            data class CameraFrameConfig(
                @SerialName("width") val width: Int,
                @SerialName("height") val height: Int,
                @SerialName("position") val position: String,
                @SerialName("frameText") val frameText: String = "",
            )
        }
    }
}
