/*
 * Posts a payload to the given URL through the shared GNet client. It returns whether the response
 * succeeded, with its headers, or null when the call throws.
 */
package app.driver

import com.ellenia.wp.argus.android.Argus
import com.ellenia.wp.argus.android.logger.Level
import gnet.android.GNetClientType
import java.util.Locale

class OnlineUploadEngine {
  fun upload(url: String, payload: ByteArray, compressed: Boolean): Pair<Boolean, Map<String, String>>? {
    val body = payload.toRequestBody(OctetStreamHolder.octetStreamType)
    val request = RawRequest.Builder()
      .url(url)
      .post(body)
      .apply {
        // Only labels the body as gzip; this method does not compress the payload.
        if (compressed) addHeader("Content-Encoding", "gzip")
      }
      .build()
    return try {
      // A missing client throws here, the catch below handles it, and the method returns null.
      val client = requireNotNull(GNetClientHolder.getClient()) { "Build GNet client failed" }
      client.newCall(GNetClientHolder.withCommonHeaders(request)).execute().use {
        val date = it.headers.headerDate("Date")
        // A parsable Date header updates serverTime on every response, successful or not.
        if (date != null) {
          serverTime().updateTime(date.time)
        }
        ArgusLog.info("OnlineUploadEngine", "Online upload response: $it, clientType: ${it.request.tag(GNetClientType::class.java)}")
        // Header names are lowercased, and for repeated names the last value wins because
        // associate keeps the last pair.
        it.isSuccessful to it.headers.toHeaderMap()
      }
    } catch (e: Exception) {
      ArgusLog.error("OnlineUploadEngine", "Online upload failed:${e.message}")
      logToArgus(e.message ?: "Message = null")
      null
    }
  }

  // Header list to map with lowercased names
  private fun List<Header>.toHeaderMap(): Map<String, String> =
    associate { header ->
      header.name.lowercase(Locale.US) to header.value
    }

  private fun logToArgus(message: String) {
    Argus.diskLogger?.log(Level.INFO, "Argus.OnlineUploadErr", message)
  }
}
