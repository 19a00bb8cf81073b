/*
 * Declares banner access: a click lookup per banner type, a banner fetch that may yield null, and
 * a synchronous cached read.
 */
package app.driver

import com.garterio.global.driver.domain.home.BannerClickResult
import com.garterio.global.driver.domain.home.BannerResult

interface BannerRepository2 {
    suspend fun fetchBannerClick(bannerType: BannerResult.BannerType): ApiResult<BannerClickResult>
    suspend fun fetchBanners(): ApiResult<BannerResult?>
    fun getCachedBanner(): BannerResult?
}
