/*
 * Holds the last show time and showAds value saved through AdRepository.
 */
package app.driver

data class AdShowData(
    val lastShowTime: Long,
    val showAds: String,
)
