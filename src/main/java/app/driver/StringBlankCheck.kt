package app.driver

/** [isBlankOrNull] in the call form most of its callers use. */
fun String?.isBlankOrNull(): Boolean = this.isBlankOrNull
