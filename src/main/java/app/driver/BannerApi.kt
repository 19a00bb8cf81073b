/*
 * Declares Retrofit suspend calls that fetch banners and report a banner click, both addressed to
 * the banner module via the _m query.
 */
package app.driver

import com.garterio.global.driver.remote.dapi.banner.BannerClickRawResponse
import com.garterio.global.driver.remote.dapi.banner.BannerRawResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface BannerApi {

    /**
     * 获取Banner
     */
    @GET("?_m=banner")
    suspend fun getBanner(): BannerRawResponse

    /**
     * 点击Banner
     */
    @FormUrlEncoded
    @POST("/index.php?_m=banner&_a=click_banner")
    suspend fun clickBanner(
        @Field("banner_type") bannerType: Int
    ): BannerClickRawResponse
}
