/*
 * Checks whether a permission is granted by delegating to OrderAppealNavigator with the injected
 * context.
 */
package app.driver

import android.content.Context
import javax.inject.Inject

class PackageChecker @Inject constructor(
    private val context: Context
) {

    fun isGranted(permission: String?): Boolean {
        return OrderAppealNavigator.isGranted(permission, context)
    }

}
