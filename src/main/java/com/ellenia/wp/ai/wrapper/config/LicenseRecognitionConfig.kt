package com.ellenia.wp.ai.wrapper.config

import kotlinx.serialization.Serializable

/**
 * 驾照识别配置, sent to the native engine as JSON: the detection, classification, recognition and
 * key model paths and the patterns a recognised licence number must match.
 */
@Serializable
data class LicenseRecognitionConfig(
    override val businessType: Int,
    override val modelPath: String,
    override val modelVersion: Int,
    override val modelName: String,
    val detPath: String,
    val clsPath: String,
    val recPath: String,
    val keyPath: String,
    val regexPatterns: List<String>,
) : ModelConfig
