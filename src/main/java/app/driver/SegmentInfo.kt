package app.driver

/**
 * Every field has a default, so a payload missing any key still builds, with zeros, empty strings
 * and no items.
 */
data class SegmentInfo(
    val score: Double = 0.0,
    val scoreText: String = "",
    val positiveReviewCount: Int = 0,
    val negativeReviewCount: Int = 0,
    val favoriteCount: Int = 0,
    val banCount: Int = 0,
    val title: String = "",
    val items: List<Segment> = emptyList(),
    val total: Int = 0
) {
    data class Segment(
        val comment: String = "",
        val ratingId: Int = 0,
        val rating: Int = 0,
    )
}
