/*
 * Gives the first ABI in Build.SUPPORTED_ABIS, or null when that array is empty.
 */
package app.driver

import android.os.Build

class AbiInfo {
    companion object {
        val primaryAbi: String? get() = Build.SUPPORTED_ABIS
            .takeIf { it.isNotEmpty() }
            ?.let { Build.SUPPORTED_ABIS[0] }
    }
}
