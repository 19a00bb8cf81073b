package com.ellenia.wp.ai.wrapper.output

/**
 * One object of the driver kit the AI engine found: where, how sure it is, and its class (1 the
 * delivery bag, 2 the licence plate).
 */
data class DriverKitOutput(
    val boundingBox: AiRect,
    val score: Float,
    val objClz: Int,
    val modelId: Int,
) {
    val rect: AiRect get() = boundingBox
    val type: Int get() = objClz
    val modelVersion: Int get() = modelId
}
