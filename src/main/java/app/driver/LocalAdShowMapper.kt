/*
 * Converts LocalAdShow to AdCacheKey and back, pairing lastShowTime with timeMillis and showAds
 * with tag, field for field.
 */
package app.driver

import com.garterio.global.driver.local.ad.LocalAdShow

object LocalAdShowMapper {
    fun toAdShow(localAdShow: LocalAdShow) = AdCacheKey(
        timeMillis = localAdShow.lastShowTime,
        tag = localAdShow.showAds
    )

    fun toLocalAdShow(adShow: AdCacheKey) = LocalAdShow(
        lastShowTime = adShow.timeMillis,
        showAds = adShow.tag
    )
}
