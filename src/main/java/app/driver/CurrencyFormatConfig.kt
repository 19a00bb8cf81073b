package app.driver

/**
 * Formatting settings for one currency. Equality and hashing cover every field, so two configs
 * differing only in a separator are not equal.
 */
data class CurrencyFormatConfig(
    val code: String,
    val symbol: String,
    val standardUnit: String,
    val rate: Int,
    val segLen: Int,           // Segment length for number formatting
    val segMark: String,        // Segment separator
    val decimalMark: String,    // Decimal separator
    val precisionLen: Int,      // Decimal places
    val precisionLenCommission: Int,// Decimal places for commission amounts
    val priceRate: Int
) {
    /**
     * Written out so the logged text keeps these labels and lists every field in declaration
     * order.
     */
    override fun toString(): String =
        "CurrencyConfig(code=$code, symbol=$symbol, standardUnit=$standardUnit, rate=$rate" +
            ", segLen=$segLen, segMark=$segMark, decimalMark=$decimalMark, precisionLen=$precisionLen" +
            ", precisionLenCommission=$precisionLenCommission, priceRate=$priceRate)"
}
