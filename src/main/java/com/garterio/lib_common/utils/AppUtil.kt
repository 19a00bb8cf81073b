package com.garterio.lib_common.utils

import android.os.Build

/**
 * Version gates return null when skipped, so callers must handle null results on older devices.
 */
object AppUtil {

    /**
     * Executes the given [block] only if the current device's Android SDK version
     * is greater than or equal to the specified [sdkVersion].
     *
     * Example:
     * ```
     * // Only run this block if Android T+ (API 33+)
     * AppUtil.safeVersion(Build.VERSION_CODES.TIRAMISU) {
     *     // For example: use a feature available since Android 13
     * }
     * ```
     *
     * @param sdkVersion The minimum required Android SDK version (from [Build.VERSION_CODES]).
     * @param block The code to execute if the system is at least [sdkVersion].
     * @return The result of [block] if the version matches, otherwise `null`.
     */
    fun <T> safeVersion(
        sdkVersion: Int,
        block: () -> T?
    ): T? {
        // The bound is inclusive: a device running exactly sdkVersion runs the block.
        return if (Build.VERSION.SDK_INT >= sdkVersion) {
            block()
        } else {
            // A block that itself returns null looks the same to the caller as a skipped block.
            null
        }
    }
}
