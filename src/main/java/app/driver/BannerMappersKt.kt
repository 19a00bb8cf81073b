/*
 * Two inverse mappers that copy the show time and ad tag between AdShowData and AdCacheKey.
 */
package app.driver

fun AdShowData.toCacheEntry(): AdCacheKey {
    return AdCacheKey(
        timeMillis = lastShowTime,
        tag = showAds
    )
}

fun AdCacheKey.toDbEntity(): AdShowData {
    return AdShowData(
        lastShowTime = timeMillis,
        showAds = tag
    )
}
