package com.ellenia.wp.ai.wrapper.config

import kotlinx.serialization.Serializable

/**
 * 贴纸检测配置, sent to the native engine as JSON.
 */
@Serializable
data class StickerConfig(
    override val businessType: Int,
    override val modelPath: String,
    override val modelVersion: Int,
    override val modelName: String,
    val scoreThreshold: Float,
) : ModelConfig
