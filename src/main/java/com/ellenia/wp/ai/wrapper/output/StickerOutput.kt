package com.ellenia.wp.ai.wrapper.output

/**
 * One sticker the AI engine found: where, how sure it is, and of which type (0 is the licence
 * sticker).
 */
class StickerOutput(
    val rect: AiRect,
    val score: Float,
    private val type: Int,
    val modelId: Int,
) {
    fun getType(): Int = type

    override fun toString(): String = "StickerOutput(rect=$rect, score=$score, type=$type, modelId=$modelId)"
}
