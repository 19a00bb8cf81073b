/*
 * Wraps an AIBridge so callers can run image inference on a Bitmap and get a String back, then
 * release the bridge when done.
 */
package app.driver

import kotlinx.serialization.json.Json
import android.graphics.Bitmap
import com.garterio.ai.AIBridge

class AiClient {

    val bridge = AIBridge()

    val lazyEngine = lazy {
        Json {
            ignoreUnknownKeys = true
            isLenient = true
        }
    }

    suspend fun analyzeBitmap(bitmap: Bitmap): String {
        return bridge.inferWithImage(bitmap)
    }

    fun release() {
        bridge.release()
    }
}
