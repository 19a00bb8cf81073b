/*
 * Holds a millisecond time and a tag, compared field by field.
 */
package app.driver

data class AdCacheKey(
    val timeMillis: Long,
    val tag: String
)
