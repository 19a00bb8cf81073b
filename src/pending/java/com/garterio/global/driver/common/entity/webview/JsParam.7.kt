package com.garterio.global.driver.common.entity.webview

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class JsParam {

    @SerialName("showSnackbar")
    @Serializable
    data class ShowSnackBar constructor(
        val type: Type,
        val msg: String,
    ) : JsParam() {
        // Serialized by the numeric names "0".."3", matching each entry's key.
        @Serializable
        enum class Type(val key: Int) {
            /**
             * The serial name must stay equal to key; changing either alone desynchronizes wire
             * value and numeric key.
             */
            @SerialName("0")
            INFO(0),

            @SerialName("1")
            WARNING(1),

            @SerialName("2")
            ERROR(2),

            @SerialName("3")
            SUCCESS(3),
        }
    }

    @SerialName("startMonitorSms")
    @Serializable
    data class StartMonitorSms(
        val callback: String
    ) : JsParam()

    /**
     * Discriminator is "camera", not the class name.
     */
    @SerialName("camera")
    @Serializable
    data class TakePhoto(
        val callback: String
    ) : JsParam()

}
