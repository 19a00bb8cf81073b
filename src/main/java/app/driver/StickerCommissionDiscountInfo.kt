/*
 * Holds sticker commission discount state: enable and install flags, the maximum and actual
 * discount, a center URL and a refresh interval.
 */
package app.driver

data class StickerCommissionDiscountInfo(
    val enabledSticker: Boolean,
    val installedSticker: Boolean,
    val requireRetentionCheck: Boolean,
    val maxStickerCommissionDiscount: Int,
    val stickerCenterUrl: String,
    val actualStickerCommissionDiscount: Int,
    val refreshInterval: Int,
)
