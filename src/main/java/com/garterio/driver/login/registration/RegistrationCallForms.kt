package com.garterio.driver.login.registration

import android.net.Uri
import app.driver.Logger5
import app.driver.appendQueryParams
import app.driver.httpLinkOrNull

/*
 * The call forms the registration view model uses: the app logger's short names and the URL helpers,
 * on the classes that do the work (Logger5, UriExtKt).
 */

internal fun Logger5.d(message: String) = debug(message)

internal fun Logger5.w(message: String) = warn(message)

internal fun Logger5.e(throwable: Throwable, message: String) = error(throwable, message)

internal fun Logger5.e(tag: String, throwable: Throwable, message: String) = error(tag, throwable, message)

/** [uri] with [params] added to its query. */
internal fun appendQueryParameters(uri: Uri, params: Map<String, String>): Uri = uri.appendQueryParams(params)

/** [uri] when it is an http(s) link, else null: only web pages open in the registration browser. */
internal fun sanitizeUri(uri: Uri): Uri? = uri.httpLinkOrNull()
