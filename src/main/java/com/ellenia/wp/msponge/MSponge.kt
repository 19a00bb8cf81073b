package com.ellenia.wp.msponge

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.garterio.shadowhook.ShadowHook

object MSponge {
    private var libraryLoaded = false
    private val mainHandler = Handler(Looper.getMainLooper())
    @JvmField
    var callback: (()-> Unit)? = null

    /**
     * The hook is set up before the native library loads, in UNIQUE mode.
     */
    init {
        ShadowHook.init(
            ShadowHook.configBuilder()
                .setMode(ShadowHook.Mode.UNIQUE)
                .build()
        )
        try {
            System.loadLibrary("a819e0")
            libraryLoaded = true
        } catch (e: Exception) {
            e.printStackTrace()
            libraryLoaded = false
        }
        Log.e("MSponge", "init state is $libraryLoaded")
    }

    /**
     * Does nothing when the library failed to load; otherwise stores the callback in a shared
     * field before the native call.
     */
    fun runSponge(callback: (() -> Unit)?) {
        if (libraryLoaded) {
            this.callback = callback
            memorySponge()
        }
    }

    private external fun memorySponge()
}
