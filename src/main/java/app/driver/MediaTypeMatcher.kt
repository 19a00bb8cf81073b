/*
 * Compares only the text before the first ';' with an exact, case-sensitive match, so parameters
 * such as charset are ignored.
 */
package app.driver

import okhttp3.MediaType

object MediaTypeMatcher {
    fun matchesMediaType(filterType: String, mediaType: MediaType): Boolean {
        val filterMainType = filterType.split(";")
        val mediaTypeMainType = mediaType.toString().split(";")
        return filterMainType[0] == mediaTypeMainType[0]
    }
}
