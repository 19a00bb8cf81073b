package com.garterio.global.driver.common.entity.webview

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Polymorphic webview parameters; each subtype is identified by its serial name.
@Serializable
sealed class JsParam {
    /**
     * Defaults let a payload omit either item type or the text; missing fields decode as NONE and
     * null.
     */
    @Serializable
    @SerialName("updateNavigationBar")
    data class UpdateAppBar(
        val leftItemType: LeftItemType = LeftItemType.NONE,
        val rightItemType: RightItemType = RightItemType.NONE,
        val rightItemText: String? = null
    ) : JsParam() {
        /**
         * toString uses placeholder labels rather than property names, so logs show values without
         * field names; don't parse this output expecting property names.
         */
        override fun toString(): String =
            "UpdateAppBar(OOOO=$leftItemType, OOOo=$rightItemType, OOoo=$rightItemText)"

        @Serializable
        enum class LeftItemType {
            /**
             * Serial names are the wire values; renaming an enum constant is safe, changing these
             * strings breaks decoding.
             */
            @SerialName("none")
            NONE,
            @SerialName("back")
            BACK,
            @SerialName("backFromTraining")
            BACK_FROM_TRAINING,
            @SerialName("close")
            CLOSE,
        }

        @Serializable
        enum class RightItemType {
            @SerialName("none")
            NONE,
            @SerialName("help")
            HELP,
        }
    }

    @Serializable
    @SerialName("updateHelpLink")
    data class UpdateHelpLink(
        val url: String,
    ) : JsParam() {
        override fun toString(): String = "UpdateHelpLink(OOOO=$url)"
    }
}
