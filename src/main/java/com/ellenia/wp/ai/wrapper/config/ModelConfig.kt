package com.ellenia.wp.ai.wrapper.config

/**
 * What every AI engine config names: the business it serves (a BusinessType businessCode) and the
 * model file, version and name the engine loads.
 */
interface ModelConfig {
    val businessType: Int
    val modelPath: String
    val modelVersion: Int
    val modelName: String
}
