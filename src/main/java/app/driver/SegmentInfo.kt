package app.driver

/**
 * Every field has a default, so a payload missing any key still builds, with zeros, empty strings
 * and no segments.
 */
data class SegmentInfo(
    val weight: Double = 0.0,
    val label: String = "",
    val start: Int = 0,
    val end: Int = 0,
    val width: Int = 0,
    val height: Int = 0,
    val title: String = "",
    val segments: List<Segment> = emptyList(),
    val count: Int = 0
) {
    data class Segment(
        val text: String = "",
        val start: Int = 0,
        val end: Int = 0,
    )
}
