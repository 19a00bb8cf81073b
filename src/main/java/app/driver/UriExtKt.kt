package app.driver

import android.net.Uri

/**
 * Appends a map of query parameters to this Uri and returns a new Uri instance.
 *
 * @param params A map of query parameter keys and values to append
 * @return A new Uri with the appended query parameters
 */
fun Uri.appendQueryParams(params: Map<String, String>): Uri {
    val uriBuilder = this.buildUpon()

    // Values are appended, not replaced, so a key already present ends up repeated.
    for ((key, value) in params) {
        // The builder encodes each key and value.
        uriBuilder.appendQueryParameter(key, value)
    }

    return uriBuilder.build()
}

/**
 * Returns this URI with the given string as its encoded fragment (the part after '#').
 *
 * Example: `Uri.parse("https://example.com").withFragment("order=123")`
 * → `https://example.com#order=123`
 */
fun Uri.withFragment(fragment: String): Uri =
    buildUpon().encodedFragment(fragment).build()

/**
 * Returns this URI if its scheme is `http` or `https`, otherwise null.
 */
fun Uri.httpLinkOrNull(): Uri? =
    if (scheme == "http" || scheme == "https") this else null
