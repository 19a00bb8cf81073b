package com.garterio.global.driver.common.entity.webview

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class JsParam {

    @Serializable
    @SerialName("showDialog")
    data class ShowDialog(
        val buttons: DialogButtons
    ) : JsParam() {

        @Serializable
        data class DialogButtons(
            val positive: Positive
        ) {

            @Serializable
            data class Positive(
                val label: String,
                val callback: String? = null
            )
        }
    }
}
