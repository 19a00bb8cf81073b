package app.driver

/**
 * Whether numeric input accepts a decimal separator.
 *
 * - [NoDecimal]: digits only.
 * - [WithDecimal]: digits plus the given decimal separator.
 */
sealed interface DecimalMode {
    /** Only `0–9`. */
    object NoDecimal : DecimalMode

    /**
     * `0–9` plus a decimal separator.
     *
     * @property decimalMark The separator character.
     */
    data class WithDecimal(val decimalMark: String) : DecimalMode
}
