package app.driver

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

/**
 * The JSON content type of the log server's API, for OkHttp and GNet request bodies.
 */
object ApiHostConfig {
    private const val JSON = "application/json; charset=utf-8"

    @JvmField
    val MEDIA_TYPE: MediaType = JSON.toMediaType()

    val jsonMediaType: ContentType = ContentType.parse(JSON)
}
