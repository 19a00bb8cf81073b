/*
 * Declares a single GET with no arguments that fetches sticker commission discount info.
 */
package app.driver

import com.garterio.global.driver.remote.dapi.sticker.StickerCommissionDiscountInfoRawResponse

import retrofit2.http.GET

interface StickerApi {
    @GET("?_m=sticker_commission_discount_info")
    suspend fun getStickerCommissionDiscountInfo(): StickerCommissionDiscountInfoRawResponse
}
