package app.driver

/** Its caller names the formatter CommissionRateFormatter.formatAmount. */
object CommissionRateFormatter {
fun formatAmount(amount: Int): String {
    // Amount is in hundredths: 1250 gives 12.5, 1200 gives 12.0.
    val value = amount / 100.0
    return if (value.isWholeNumber()) {
        "%.0f".format(value) // No decimal places for whole numbers
    } else {
        // Trailing zeros are trimmed: 12.50 becomes "12.5".
        String.format("%.2f", value)
            .dropLastWhile { it == '0' }
    }
}
}

fun Double.isWholeNumber(): Boolean = this % 1 == 0.0
