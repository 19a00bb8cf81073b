package com.garterio.global.driver.common.entity.webview

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class JsParam {

    @Serializable
    @SerialName("showDialog")
    data class ShowDialog(
        val title: String,
        val message: String,
        val buttons: DialogButtons,
    ) : JsParam() {

        @Serializable
        data class DialogButtons(
            val positive: Positive? = null,
            val negative: Negative? = null
        ) {
            @Serializable
            data class Negative(
                val label: String,
                val callback: String? = null
            )
        }
    }

}
