package app.driver

/**
 * Loop state of a hidden-string lookup (SafetyEventReporter): only the shape its caller uses.
 * Nothing here decodes: prepare puts the given table behind a blank four-character header, so an
 * empty table, as the first commit's is, yields an empty string.
 */
class CharDecodeState {
    var index: Int = 0
    var offset: Int = 0

    companion object {
        @JvmStatic
        fun prepare(seed: Long, chars: CharArray, mode: Int): CharArray = CharArray(4) + chars
    }
}
