package app.driver

import com.garterio.global.driver.local.sticker.LocalStickerCommissionDiscountInfoDataResponse

/**
 * Fields map by position, not by meaning; lastPollTime receives lastSaveTime, so the cached
 * save timestamp travels out in that slot.
 */
fun LocalStickerCommissionDiscountInfoDataResponse.toStickerDiscountInfo(): UnreadTaskResponse {
    return UnreadTaskResponse(
        enabled = enabledSticker,
        visible = installedSticker,
        repeatable = requireRetentionCheck,
        priority = maxStickerCommissionDiscount,
        message = stickerCenterUrl,
        displayTime = actualStickerCommissionDiscount,
        pollIntervalSeconds = refreshInterval,
        lastPollTime = lastSaveTime
    )
}

/**
 * cacheTime becomes lastSaveTime, so callers pass the moment of saving rather than the value held
 * in lastPollTime.
 */
fun UnreadTaskResponse.toLocalResponse(
    cacheTime: Long
): LocalStickerCommissionDiscountInfoDataResponse {
    // A null priority is stored as 0.
    return LocalStickerCommissionDiscountInfoDataResponse(
        enabledSticker = enabled,
        installedSticker = visible,
        requireRetentionCheck = repeatable,
        maxStickerCommissionDiscount = priority ?: 0,
        stickerCenterUrl = message,
        actualStickerCommissionDiscount = displayTime,
        refreshInterval = pollIntervalSeconds,
        lastSaveTime = cacheTime
    )
}
