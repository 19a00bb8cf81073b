package app

/**
 * True when the text holds a character a password may not have: anything outside printable ASCII
 * ('!'..'~'), so spaces, control characters, non-Latin letters and emoji. Null or empty text holds none.
 * Read by the reset-password screen (EnableResetPasswordCondition) together with its length rule.
 */
fun String?.containsInvalidCharacters(): Boolean =
    this != null && any { it < '!' || it > '~' }
