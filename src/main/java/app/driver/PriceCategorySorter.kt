/*
 * Picks one of two fixed key orders, depending on whether cash entries go first. It keeps only the
 * price breakdown's categories whose key appears in that order. It then either sums their
 * subtotals or sorts them by the key's position in the order.
 */
package app.driver

import com.garterio.global.driver.common.entity.PriceBreakdown
import com.garterio.global.driver.common.entity.PriceBreakdown.Category.Key.*

class PriceCategorySorter {

    private val defaultKeys = arrayOf(
        COLLECT_CASH,
        SETTLE_WITH_CUSTOMER,
        RECEIVE_BY_CREDIT,
        PAID_BY_CREDIT,
        PAID_BY_CASH,
        DRIVER_TAXES,
        TAKE_BACK,
        COMMISSION
    )

    private val cashFirstKeys = arrayOf(
        COLLECT_CASH,
        SETTLE_WITH_CUSTOMER,
        RECEIVE_BY_CREDIT,
        PAID_BY_CASH,
        TAKE_BACK,
        PAID_BY_CREDIT,
        DRIVER_TAXES,
        COMMISSION
    )

    // Both arrays hold the same eight keys, so the sum is the same whichever flag is passed.
    // Categories with any other key add nothing.
    fun sumSubTotals(summary: PriceBreakdown, sortCashOnTop: Boolean): Long {
        val order = if (sortCashOnTop) cashFirstKeys else defaultKeys
        return summary.categories
            .filter { it.key in order }
            .sumOf { it.subTotal }
    }

    fun sortedCategories(
        summary: PriceBreakdown,
        sortCashOnTop: Boolean
    ): List<PriceBreakdown.Category> {
        val order = if (sortCashOnTop) cashFirstKeys else defaultKeys
        return summary.categories
            .filter { it.key in order }
            .sortedWith { a, b ->
                val ai = order.indexOf(a.key)
                val bi = order.indexOf(b.key)
                // Ranks by index in the chosen array. For example, with cash first, PAID_BY_CASH
                // (3) sorts before PAID_BY_CREDIT (5). sortedWith is stable, so equal keys keep
                // their input order.
                when {
                    ai < bi -> -1
                    ai > bi -> 1
                    else -> 0
                }
            }
    }
}
