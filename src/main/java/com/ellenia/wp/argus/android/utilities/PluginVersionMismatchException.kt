package com.ellenia.wp.argus.android.utilities

/**
 * Exception type whose only payload is the message passed to the superclass.
 */
class PluginVersionMismatchException(
    message: String
) : Exception(message)
