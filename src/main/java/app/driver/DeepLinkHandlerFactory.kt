/*
 * Builds a DeepLinkHandler bound to one activity. As a fun interface, it can be supplied as a
 * lambda.
 */
package app.driver

import android.app.Activity

fun interface DeepLinkHandlerFactory {
    fun create(activity: Activity): DeepLinkHandler
}
