/*
 * Serializable sticker result: a score plus four bounds x1, x2, y1 and y2.
 */
package com.ellenia.wp.ai.wrapper.result

import kotlinx.serialization.Serializable

@Serializable
data class StickerResultData(val score: Float, val x1: Float, val x2: Float, val y1: Float, val y2: Float)
