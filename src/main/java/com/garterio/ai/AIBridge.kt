/*
 * Wraps a native image processor held by a numeric handle. initWithConfig creates the handle from
 * a config string, inferWithImage sends a bitmap to it and returns the native result string, and
 * release frees it. The three public methods are synchronized on the instance, and inference needs
 * a successful init first.
 */
package com.garterio.ai

import android.graphics.Bitmap
import android.util.Log

class AIBridge {

    companion object {
        init {
            System.loadLibrary("b4ba3c")
        }
    }

    // Handle of the native processor; 0 when not initialized or already released.
    private var nativeProcessPtr: Long = 0

    @Synchronized
    @Throws(AIRuntimeException::class)
    fun initWithConfig(config:String):Boolean {
        nativeProcessPtr = nativeInitWithConfig(config);

        Log.i("com.garterio.ai", "initWithConfig, nativeProcessPtr: {$nativeProcessPtr}")
        // A zero handle means the native side made no processor, so init reports false.
        return nativeProcessPtr != 0L
    }

    @Synchronized
    @Throws(AIRuntimeException::class)
    fun inferWithImage(bitmap: Bitmap): String {
        if (nativeProcessPtr == 0L) {
            throw AIRuntimeException("inferWithImage, nativeProcessPtr can not be 0, check if init success or be released")
        }

        Log.i("com.garterio.ai", "inferWithImage, nativeProcessPtr: {$nativeProcessPtr}")
        return nativeInferWithImage(nativeProcessPtr, bitmap)
    }

    @Synchronized
    fun release() {
        if (nativeProcessPtr != 0L) {
            nativeRelease(nativeProcessPtr)
            // Zeroing makes a second release a no-op and makes later inference throw.
            nativeProcessPtr = 0
        }
    }

    @Throws(AIRuntimeException::class)
    private external fun nativeInitWithConfig(config:String):Long;

    @Throws(AIRuntimeException::class)
    private external fun nativeInferWithImage(processPtr: Long, bitmap: Bitmap): String

    private external fun nativeRelease(processPtr: Long)
}
