package app.driver

/**
 * Loop state of a hidden-string lookup (SafetyEventReporter): only the shape its caller uses.
 * Nothing here decodes: prepare puts the given table behind a blank four-character header, so an
 * empty table, as the first commit's is, yields an empty string.
 */
class CharDecodeState {
    @JvmField
    var index: Int = 0

    /** Length of the lookup's output (SSL's decode loop reads and writes it as a field). */
    @JvmField
    var length: Int = 0
    /** Block offset and read position of the file-config ack's decode loop (AckReporter, Java fields). */
    @JvmField
    var offset: Int = 0

    @JvmField
    var position: Int = 0

    companion object {
        @JvmStatic
        fun prepare(seed: Long, chars: CharArray, mode: Int): CharArray = CharArray(4) + chars
    }
}
