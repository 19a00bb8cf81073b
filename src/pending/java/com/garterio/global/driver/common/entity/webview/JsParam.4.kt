package com.garterio.global.driver.common.entity.webview

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Typed parameter classes for JavaScript Bridge communication.
 */
@Serializable
sealed class JsParam {

    /**
     * Parameters for the `picture` type, carrying the name of the JS callback.
     *
     * @sample {"callback":"JSCallback"}
     */
    @Serializable
    @SerialName("picture")
    data class SelectImage(val callback: String) : JsParam()

    /**
     * Parameters for the `galleryOrPdf` type, carrying the name of the JS callback.
     *
     * @sample {"callback":"JSCallback"}
     */
    @Serializable
    @SerialName("galleryOrPdf")
    data class SelectImageOrPdf(
        val callback: String
    ) : JsParam()

    /**
     * Parameters for the `trackEventH5` type; `event_id` is required, and a missing `options`
     * object decodes to an empty map.
     */
    @Serializable
    @SerialName("trackEventH5")
    data class SensorTrack(
        @SerialName("event_id") val eventId: String,
        val options: Map<String, JsonElement> = emptyMap()
    ) : JsParam() {
        /**
         * Each value is rendered with JsonElement.toString(), so a JSON string keeps its
         * surrounding quotes (for example "abc" becomes "\"abc\""), while numbers and booleans
         * come out bare and nested objects stay as JSON text.
         */
        fun getOptionsAsStrings(): Map<String, String> {
            return options.mapValues { (_, value) ->
                value.toString()
            }
        }
    }

    /**
     * Parameters for the `showDialog` type.
     *
     *  @sample { "title": "error title message", "message": "error message", "buttons": {positive: positiveButton, negative: negativeButton}  }
     */
    @Serializable
    @SerialName("showDialog")
    data class ShowDialog(
        val title: String,
        val message: String,
        val buttons: DialogButtons
    ): JsParam() {
        /**
         * Both buttons default to null, so either key may be left out of the `buttons` object.
         */
        @Serializable
        class DialogButtons(
            val positive: Positive? = null,
            val negative: Negative? = null
        )

    }

}
