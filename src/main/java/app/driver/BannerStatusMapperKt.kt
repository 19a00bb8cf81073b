/*
 * Maps a rating response to AppStoreRatingData, copying only its toPrompt field.
 */
package app.driver

fun AppStoreRatingDataResponse.toBannerStatus(): AppStoreRatingData {
    return AppStoreRatingData(
        toPrompt
    )
}
