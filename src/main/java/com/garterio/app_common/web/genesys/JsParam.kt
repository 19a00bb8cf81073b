/*
 * Models command payloads as one sealed hierarchy decoded with kotlinx.serialization, where each
 * subclass's SerialName is the value that selects that variant.
 */
package com.garterio.app_common.web.genesys

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class JsParam {

    @Serializable
    @SerialName("showSnackBar")
    data class ShowSnackBar(
        val type: Type = Type.WARNING, // 0: INFO, 1: WARNING, 2: ERROR, 3: SUCCESS
        val content: String = "",
        val buttonContent: String? = null,
        val callback: String? = null,
    ) : JsParam() {

        @Serializable
        enum class Type(val key: Int) {
            /**
             * The SerialName, not key, sets the JSON value, so INFO is written and read as the
             * string "0".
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

    @Serializable
    @SerialName("dialog")
    data class Dialog(
        val title: String = "",
        val content: String = "",
        val buttonContent: String? = null,
        val cancelContent: String? = null,
        @JvmField val type: String? = null,
        val callback: String,
    ) : JsParam()

    @Serializable
    @SerialName("selectPhoto")
    data class SelectPhoto(
        val callback: String,
    ) : JsParam()

    @Serializable
    @SerialName("imagePreview")
    data class ImagePreview(
        val content: String
    ) : JsParam()

    /**
     * Has no fields, so its payload is only the discriminator.
     */
    @Serializable
    @SerialName("endChat")
    object EndChat : JsParam()
}
