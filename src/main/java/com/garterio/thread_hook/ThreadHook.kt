/*
 * A process-wide singleton that wraps native thread-related functions behind an initialization
 * gate. init configures ShadowHook and then loads a native library, and it marks the hook
 * initialized only if both steps succeed. Every public operation goes through runIfInitialized,
 * which holds the instance lock, runs the native call, and passes any failure or a missing-init
 * error to the caller's handler. fixThreadSuspendTimeoutCrash picks one of three native calls by
 * SDK level.
 */
package com.garterio.thread_hook

import android.os.Build
import app.driver.SuspendTimeoutRegistry
import com.garterio.shadowhook.ShadowHook
import com.garterio.thread_hook.ThreadHookHelper.LogSeverity

class ThreadHook private constructor(
) {
    /**
     * Guarded by this instance's monitor; it is written in init and read in runIfInitialized.
     */
    private var initialized: Boolean = false

    companion object {
        /**
         * Volatile so that the double-checked read in getOrCreate sees a fully published instance.
         */
        @Volatile
        private var instance: ThreadHook? = null

        fun getOrCreate(): ThreadHook {
            return instance ?: synchronized(this) {
                instance ?: ThreadHook().also { instance = it }
            }
        }
    }

    fun init(onError: (String) -> Unit) {
        synchronized(this) {
            // A call after success does nothing; after a failure the next call runs
            // ShadowHook.init again.
            if (!initialized) {
                val initCode: Int = ShadowHook.init(
                    ShadowHook.configBuilder()
                        .setMode(ShadowHook.Mode.UNIQUE)
                        .OOoo(true)
                        .OOoO(true)
                        .build()
                )
                val result = runCatching {

                    // A non-zero code is thrown inside runCatching, so it shares the error path
                    // with loadLibrary, and the library is then not loaded.
                    if (initCode != 0)
                        throw Exception("ShadowHook init failed with code: $initCode")

                    System.loadLibrary("n58575")
                }
                // onError receives the stack frames as a bracketed list string, not the exception
                // message.
                result.exceptionOrNull()
                    ?.let { throwable -> onError(throwable.stackTrace.contentToString()) }
                if (result.isSuccess)
                    initialized = true
            }
        }
    }

    /**
     * Implemented in the loaded native library; the initialized check keeps these from being
     * called before it is loaded.
     */
    private external fun setNativeThreadStackSize(size: Long, callback: ThreadSizeCallback)

    private external fun setNativeThreadSuspendTimeoutLogLevel(
        logLevelOrdinal: Int,
        callback: ThreadSuspendTimeoutCallback
    )

    private external fun replaceNativeThreadSuspendFunc(callback: ThreadSuspendTimeoutCallback)

    private external fun hookStringPrintfFunc(callback: ThreadSuspendTimeoutCallback)

    private external fun callNativeThreadSuspendTimeout(stackTimeout: Long, thread: Thread)

    private external fun delayNativeSuspendThread(delayTime: Long)

    fun setThreadStackSize(stackSizeKb: Long, threadSizeCallback: ThreadSizeCallback) {
        runIfInitialized(block = { setNativeThreadStackSize(stackSizeKb, threadSizeCallback) }) { throwable ->
            threadSizeCallback.setNativeThreadStackFailed(throwable.message ?: "Unknown error")
        }
    }

    fun callThreadSuspendTimeout(thread: Thread) {
        // If no timeout is registered for the thread, nothing is called, and errors are discarded.
        runIfInitialized(block = {
            SuspendTimeoutRegistry.getTimeout(thread)
                ?.let { time -> callNativeThreadSuspendTimeout(time, thread) }
        }, onError = { })
    }

    fun delaySuspendThread(delayTime: Long) {
        runIfInitialized(block = { delayNativeSuspendThread(delayTime) }, onError = { })
    }

    fun fixThreadSuspendTimeoutCrash(
        callback: ThreadSuspendTimeoutCallback,
        logLevel: LogSeverity = LogSeverity.WARNING
    ) {
        runIfInitialized(block = {
            when {
                // UPSIDE_DOWN_CAKE is API 34 and R is API 30, so API 35 and above hook printf, API
                // 31 to 34 replace the suspend function, and API 30 and below set the log level;
                // for example, API 33 takes the replace path.
                Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> hookStringPrintfFunc(callback)

                Build.VERSION.SDK_INT > Build.VERSION_CODES.R -> replaceNativeThreadSuspendFunc(callback)

                else -> setNativeThreadSuspendTimeoutLogLevel(logLevel.value, callback)

            }
        }, onError = { throwable ->
            callback.onError(throwable.message ?: "Unknown error")
        })
    }

    /**
     * Native calls are serialized with init and with each other; the block's result is discarded,
     * and any Throwable it raises goes to onError.
     */
    fun <T> runIfInitialized(block: () -> T, onError: (Throwable) -> Unit) {
        synchronized(this) {
            if (initialized)
                runCatching(block).exceptionOrNull()
                    ?.let(onError)
            else
                onError(Exception("Please init thread hook"))
        }
    }
}
