package com.lantatra.sdk.exception

/**
 * Thrown when a script bundle names a uri whose scheme the engine does not load (PLDJSBundle).
 */
class URIUnsupportedException(message: String) : RuntimeException(message)
