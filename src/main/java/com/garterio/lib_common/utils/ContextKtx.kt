/*
 * Reads a string from the application's manifest meta-data bundle, logging and returning null when
 * the package lookup fails, and returning null when the key is absent.
 */
package com.garterio.lib_common.utils

import android.content.Context
import android.content.pm.PackageManager
import com.garterio.lib_common.tracking.appLogger

fun Context.getMetaData(
    key: String
): String? {
    val ai = try {
        packageManager.getApplicationInfo(this.packageName, PackageManager.GET_META_DATA)
    } catch (e: PackageManager.NameNotFoundException) {
        appLogger.logException(e, "getMetaData: NameNotFoundException")
        return null
    }
    // metaData is null when the manifest declares no meta-data entries
    return ai.metaData?.getString(key)
}
