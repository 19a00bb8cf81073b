/*
 * Carries sticker commission discount data as a serializable value whose fields are all optional.
 */
package com.garterio.global.driver.local.sticker

import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so kotlinx decoding accepts input that omits any of these keys.
 */
@Serializable
data class LocalStickerCommissionDiscountInfoDataResponse(
    val enabledSticker: Boolean? = null,
    val installedSticker: Boolean? = null,
    val requireRetentionCheck: Boolean? = null,
    val maxStickerCommissionDiscount: Int? = null,
    val stickerCenterUrl: String? = null,
    val actualStickerCommissionDiscount: Int? = null,
    val refreshInterval: Int? = null,
    val lastSaveTime: Long? = null
)
