/*
 * Serializable result with an integer facialResult, a float score and a list of rectangles.
 */
package com.ellenia.wp.ai.wrapper.result

import kotlinx.serialization.Serializable

@Serializable
data class AntiFraudFrResultData(
    val facialResult : Int,
    val score : Float,
    val rects : List<Rects>
) {

    /**
     * Each rectangle pairs a coverage rate with four float coordinates.
     */
    @Serializable
    data class Rects(
        val coverageRate: Float,
        val x1: Float,
        val y1: Float,
        val x2: Float,
        val y2: Float,
    )
}
