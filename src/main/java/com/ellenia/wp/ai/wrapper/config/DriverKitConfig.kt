/*
 * Holds the driver kit model settings in a serializable form: the ModelConfig fields plus a float
 * scoreThreshold.
 */
package com.ellenia.wp.ai.wrapper.config

import kotlinx.serialization.Serializable

@Serializable
data class DriverKitConfig(
    override val businessType: Int,
    override val modelPath: String,
    override val modelVersion: Int,
    override val modelName: String,
    val scoreThreshold: Float,
): ModelConfig
