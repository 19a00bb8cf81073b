package com.garterio.driver.login.registration

import android.net.Uri
import app.driver.DriverLogger
import app.driver.appendQueryParams
import app.driver.httpLinkOrNull

/*
 * The call forms the registration view model uses: the app logger's short names and the URL helpers,
 * on the classes that do the work (DriverLogger, UriExtKt).
 */

internal fun DriverLogger.d(message: String) = debug(message)

internal fun DriverLogger.w(message: String) = warn(message)

internal fun DriverLogger.e(throwable: Throwable, message: String) = error(throwable, message)

internal fun DriverLogger.e(tag: String, throwable: Throwable, message: String) = error(tag, throwable, message)

/** [uri] with [params] added to its query. */
internal fun appendQueryParameters(uri: Uri, params: Map<String, String>): Uri = uri.appendQueryParams(params)

/** [uri] when it is an http(s) link, else null: only web pages open in the registration browser. */
internal fun sanitizeUri(uri: Uri): Uri? = uri.httpLinkOrNull()
