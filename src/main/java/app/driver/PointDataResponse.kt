/*
 * Pairs an icon string with nested content data as one immutable value.
 */
package app.driver

data class PointDataResponse(
    val icon: String,
    val content: ContentDataResponse
)
