package o

import android.content.Context
import android.graphics.Bitmap

/**
 * A face detector as AiFaceDetectionWrapper drives it: set up once with its config, then asked to
 * analyse photos, then released. The wrapper is handed one; this build has no native face engine
 * that implements it (see README, the AI engine).
 */
interface FaceDetector<C, A> {
    fun initialize(context: Context, config: C): FaceDetectionResult.Init

    suspend fun analyze(bitmap: Bitmap): FaceDetectionResult.Detect<A>

    fun release()
}
