/*
 * Models an amount as either a pair of text values or a single BigDecimal.
 */
package app.driver

import java.math.BigDecimal

sealed class Amount {
    class TextPair(val first: String, val second: String) : Amount()
    class DecimalValue(val value: BigDecimal) : Amount()


}
