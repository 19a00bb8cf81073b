package app.driver

import com.garterio.global.driver.remote.dapi.sticker.StickerCommissionDiscountInfoRawResponse

/**
 * Maps the sticker discount payload into the domain type field by field.
 */
object StickerCommissionDiscountMapper {
    /**
     * lastFetchTime is always 0 here, so the value never reflects when this data was fetched.
     */
    fun toDomain(data: StickerCommissionDiscountInfoRawResponse.StickerCommissionDiscountInfoRawData) =
        UnreadTaskResponse(
            enabledSticker = data.enabledSticker,
            installedSticker = data.installedSticker,
            requireRetentionCheck = data.requireRetentionCheck,
            maxStickerCommissionDiscount = data.maxStickerCommissionDiscount,
            stickerCenterUrl = data.stickerCenterUrl,
            actualStickerCommissionDiscount = data.actualStickerCommissionDiscount,
            refreshInterval = data.refreshInterval,
            lastFetchTime = 0L
        )
}
