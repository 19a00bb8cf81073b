/*
 * Holds one decoded result: reason strings, scored rectangles and blur and specular flags, read
 * from JSON keys reasons, rects, is_blur and is_specular.
 */
package com.ellenia.wp.ai.wrapper.result

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FrResultData(
    @SerialName("reasons")
    val errorReason: Array<String>,
    val rects: Array<Result>,
    @SerialName("is_blur")
    val isBlur: Boolean,
    @SerialName("is_specular")
    val isSpecular: Boolean
) {
    /**
     * Each rectangle carries a score and two x and two y bounds.
     */
    @Serializable
    data class Result(
        val score: Float,
        val x1: Float,
        val x2: Float,
        val y1: Float,
        val y2: Float
    )
}
