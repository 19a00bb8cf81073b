/*
 * Copies the model files from app assets into internal storage, then passes that directory to
 * native code to initialize detection.
 */
package com.cylerio.liveness

import android.content.Context
import app.driver.AssetCopier

class Liveness {
    /**
     * Extract assets and load the model
     */
    fun prepareModels(context: Context): Boolean {
        val modelFiles = arrayOf("kp_int8.bin", "kp_int8.param", "scrfd_500m-opt2.bin", "scrfd_500m-opt2.param", "version")
        for (file in modelFiles) {
            try {
                AssetCopier.copyAsset(context, file, file)
            } catch (e: Throwable) {
                // Any failed copy stops the loop and returns false before loading is attempted.
                return false
            }
        }

        // loadModel gets the files directory with a trailing slash, not a single file path.
        val libEntryPath = "${context.filesDir.path}/"
        return loadModel(libEntryPath)
    }

    /**
     * Load model(init)
     */
    external fun loadModel(libEntry: String): Boolean

    /**
     * unLoad model
     */
    external fun unloadModel(): Boolean

    external fun detect(
        image: ByteArray, w: Int, h: Int, angle: Int, offx: Int, offy: Int, cameraId: Int
    ): IntArray?

    companion object {
        init {
            // Runs once when the class is first initialized, so the native methods are bound
            // before any call.
            System.loadLibrary("o61d1d")
        }
    }

}
