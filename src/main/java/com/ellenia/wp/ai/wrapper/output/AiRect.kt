package com.ellenia.wp.ai.wrapper.output

/**
 * A box the AI engine found in a frame: its edges in bitmap pixels and the same edges as fractions
 * of the bitmap size. The engine names the horizontal axis y and the vertical axis x, so y1/y2 are
 * the left and right edges and x1/x2 the top and bottom.
 */
data class AiRect(
    val y1: Float,
    val x1: Float,
    val y2: Float,
    val x2: Float,
    val relativeY1: Float,
    val relativeX1: Float,
    val relativeY2: Float,
    val relativeX2: Float,
) {
    val leftPercent: Float get() = relativeY1
    val topPercent: Float get() = relativeX1
    val rightPercent: Float get() = relativeY2
    val bottomPercent: Float get() = relativeX2

    fun getLeft(): Float = y1
    fun getTop(): Float = x1
    fun getRight(): Float = y2
    fun getBottom(): Float = x2
}
