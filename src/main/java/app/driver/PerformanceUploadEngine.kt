/*
 * Sends a byte payload by HTTP POST through a shared client and reports the outcome. upload builds
 * the request and optionally marks it as gzip-encoded. After executing it, upload syncs server
 * time from the response Date header. It then returns the success flag together with the headers,
 * with their names lowercased. Any failure is appended to the caller's log builder and becomes a
 * null result.
 */
package app.driver

import gnet.android.GNetClientType
import java.util.Locale
import app.driver.Header as RawHeader
import app.driver.RawRequestBody

class PerformanceUploadEngine {

    /**
     * Posts [bytes] to [url]; returns the success flag with the lowercased response headers,
     * or null when the request fails.
     */
    fun upload(
        log: StringBuilder,
        url: String,
        bytes: ByteArray,
        gzip: Boolean
    ): Pair<Boolean, Map<String, String>>? {
        val requestBody = RawRequestBody.create(ProtoMediaType.mediaType, bytes)

        val raw = RawRequest.Builder()
            .url(url)
            .post(requestBody)
        if (gzip) {
            // Only declares the encoding; the bytes are sent unchanged, so the caller must pass
            // data that is already compressed.
            raw.addHeader("Content-Encoding", "gzip")
        }

        val request = raw.build()
        val response = try {
            // A missing client throws inside the try, so it ends as a null result like any network
            // failure.
            val client = requireNotNull(GNetClientHolder.getClient()) { "Build GNet client failed" }
            client.newCall(GNetClientHolder.withCommonHeaders(request)).execute()
        } catch (e: Exception) {
            log.append(", upload failed :$e")
            ArgusLog.warn(TAG, "upload failed:${e.message}")
            return null
        }

        return try {
            // use closes the response on both the return path and the exception path.
            response.use { resp ->
                log.append(", response :$resp")
                // When a Date header is read, its time is passed to serverTime.syncTime before the
                // result is built.
                resp.headers.headerDate("Date")?.let {
                    serverTime.syncTime(it.time)
                }

                ArgusLog.info(
                    TAG,
                    "Perf upload response: $resp, clientType: ${resp.request.tag(GNetClientType::class.java)}"
                )

                resp.isSuccessful to resp.headers.toHeaderMap()
            }
        } catch (e: Exception) {
            log.append(", upload failed :$e")
            ArgusLog.warn(TAG, "upload failed:${e.message}")
            null
        }
    }

    /**
     * Names are lowercased with Locale.US, so lookups work whatever case the server sent; for a
     * repeated header name, the last value wins.
     */
    private fun List<RawHeader>.toHeaderMap(): Map<String, String> {
        val map = mutableMapOf<String, String>()
        forEach { map[it.name.lowercase(Locale.US)] = it.value }
        return map
    }

    companion object {

        private const val TAG = "PerformanceUploadEngine"
    }
}
