/*
 * Photo entries and placeholders. isSameAs matches photos by key and uri, treats any two
 * placeholders as the same, and treats mixed kinds as different.
 */
package app.driver

sealed class PhotoItem {
    // 判断两个条目的内容是否相同
    fun isSameAs(other: PhotoItem): Boolean {
        return when {
            this is Photo && other is Photo -> uri == other.uri && key == other.key
            this is Placeholder && other is Placeholder -> true
            else -> false
        }
    }

    data class Photo(val key: String, val uri: String) : PhotoItem()
    object Placeholder : PhotoItem()
}
