/*
 * Converts raw sticker commission discount data into an UnreadTaskResponse by renaming each field
 * one to one. For example, installedSticker becomes visible and stickerCenterUrl becomes message.
 * No values are checked or converted.
 */
package app.driver

import com.garterio.global.driver.remote.dapi.sticker.StickerCommissionDiscountInfoRawResponse

object StickerCommissionDiscountMapper {
    /**
     * lastPollTime is always 0 here, so the value never reflects when this data was fetched.
     */
    fun toDomain(data: StickerCommissionDiscountInfoRawResponse.StickerCommissionDiscountInfoRawData) =
        UnreadTaskResponse(
            enabled = data.enabledSticker,
            visible = data.installedSticker,
            repeatable = data.requireRetentionCheck,
            priority = data.maxStickerCommissionDiscount,
            message = data.stickerCenterUrl,
            displayTime = data.actualStickerCommissionDiscount,
            pollIntervalSeconds = data.refreshInterval,
            lastPollTime = 0L
        )
}
