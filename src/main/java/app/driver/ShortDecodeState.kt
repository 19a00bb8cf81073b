package app.driver

/**
 * Loop state of a hidden-string lookup (SafetyEventReporter): only the shape its caller uses;
 * nothing here decodes.
 */
class ShortDecodeState {
    var current: Char = '\u0000'
    var previous: Char = '\u0000'
    var count: Int = 0
    var position: Int = 0
}
