/*
 * Serializable data model for a license recognition result, holding an integer result type, a
 * model version and the matched text rectangles.
 */
package com.ellenia.wp.ai.wrapper.output

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LicenseRecognitionOutput(
    val resultType: Int,
    val matchedRects: List<TextRect>,
    val modelVersion: Int
) {
    /**
     * Each matched rectangle stores four float coordinates with its text; its rule is serialized
     * under the key "rule", the same as the property name.
     */
    @Serializable
    data class TextRect(
        val x1: Float,
        val x2: Float,
        val y1: Float,
        val y2: Float,
        val text: String,
        @SerialName("rule")
        val rule: String
    )
}
