/*
 * Serializable model for a recognition result: a numeric result type plus matched rectangles, each
 * holding a rule, text and x1/x2/y1/y2 bounds.
 */
package com.ellenia.wp.ai.wrapper.result

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DriverLicenseResultData(
    @SerialName("result_type") val resultType: Int,
    @SerialName("matched_rects") val matchedRects: Array<Result>
) {

    @Serializable
    data class Result(
        val rule: String,
        val text: String,
        val x1: Float,
        val x2: Float,
        val y1: Float,
        val y2: Float
    ) {
        companion object

    }

    companion object

}
