/*
 * Returns a context built from an empty Configuration below API 23 (M), otherwise the receiver
 * itself.
 */
package app.driver

import android.content.Context
import android.content.res.Configuration
import android.os.Build

fun Context.createCompatContext(): Context = ensureConfigContext()

private fun Context.ensureConfigContext(): Context {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        return createConfigurationContext(Configuration())
    }
    return this
}
