/*
 * Distinguishes a below-minimum from an above-maximum limit, each carrying the BigDecimal bound.
 */
package app.driver

import java.math.BigDecimal

sealed class LimitError {
    data class ReachedMinimumError(val limit: BigDecimal) : LimitError()
    data class ReachedMaximumError(val limit: BigDecimal) : LimitError()
}
