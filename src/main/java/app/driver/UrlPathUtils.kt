package app.driver

import okhttp3.HttpUrl

/**
 * Utility functions for [HttpUrl] modifications.
 */
object UrlPathUtils {

    /**
     * Replaces the path segment at the given index, or appends if index is out of bounds.
     */
    fun HttpUrl.Builder.setPathSegmentAt(index: Int, segment: String): HttpUrl.Builder {
        // Relies on setPathSegment throwing for an index at or past the segment count.
        try {
            setPathSegment(index, segment)
        } catch (e: IndexOutOfBoundsException) {
            // Appends at the end, so an index well past the end still adds only one segment there,
            // not at that index.
            addPathSegment(segment)
        }
        return this
    }
}
