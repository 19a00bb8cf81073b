/*
 * Serializable record of a float score, an integer object type and four float coordinates.
 */
package com.ellenia.wp.ai.wrapper.result

import kotlinx.serialization.Serializable

@Serializable
data class DriverKitResultData(
    val score: Float,
    val objectType: Int,
    val x1: Float,
    val x2: Float,
    val y1: Float,
    val y2: Float
)
