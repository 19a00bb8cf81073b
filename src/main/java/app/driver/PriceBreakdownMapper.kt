/*
 * Turns a price breakdown into the flat row list and the total text a breakdown screen shows.
 * buildRows drops categories whose subtotal counts as zero, then expands each kept category into a
 * header row, its visible item rows and an optional remark row, in that order.
 * buildRowsFromDetails does the same expansion for DTO details without any filtering. The
 * PriceDisplayMode decides which zero amounts stay visible and where the metered wording replaces
 * an amount.
 */
package app.driver

import javax.inject.Inject

import android.content.Context
import com.garterio.driver.module_home.R
import com.garterio.global.driver.common.entity.PbDetails
import com.garterio.global.driver.common.entity.PriceBreakdown
import com.garterio.global.driver.common.entity.PriceBreakdown.Category
import com.garterio.global.driver.common.entity.PriceBreakdown.Category.Key
import com.garterio.global.driver.common.entity.PriceBreakdown.Item
import com.garterio.global.driver.domain.price.PriceType
import java.math.RoundingMode

class PriceBreakdownMapper @Inject constructor(
    private val context: Context,
    private val priceFormatter: PriceTransformer,
    private val priceRules: PriceFormatter,
    private val settings: CommonConfigStore,
) {
    /**
     * Categories are fetched with the stored earning setting, while the mode's own showEarning
     * separately picks the cash category that isCategoryVisible keeps.
     */
    fun buildRows(breakdown: PriceBreakdown, mode: PriceDisplayMode): List<DisplayRow> {
        return breakdown.getCategories(settings.isShowEarning())
            .filter { category -> isCategoryVisible(mode, category) }
            .flatMap { category -> categoryRows(category, mode) }
    }

    /**
     * Maps DTO details directly to display rows.
     */
    fun buildRowsFromDetails(details: List<PbDetails.Category>): List<DisplayRow> {
        // Each category becomes a header row with its preformatted subtotal, then one child row
        // per item keyed by item name, then a remark row only for a non-blank remark.
        return details.flatMap { category ->
            listOf(
                DisplayRow.CategoryRow(
                    key = category.key.value,
                    title = category.title,
                    amount = category.displaySubtotal
                )
            ) + category.items.map { item ->
                DisplayRow.ChildRow(
                    key = item.name,
                    title = item.name,
                    amount = item.displayValue,
                    remark = item.remark
                )
            } + if (category.remark.isBlank()) {
                emptyList()
            } else {
                listOf(
                    DisplayRow.RemarkRow(
                        key = category.key.toString(),
                        text = category.remark
                    )
                )
            }
        }
    }

    fun totalText(breakdown: PriceBreakdown, mode: PriceDisplayMode): String {
        val total = breakdown.calculateTotal(settings.isShowEarning())
        // Outside metered mode the total is always formatted as a COMMISSION amount, whatever the
        // categories' own types.
        if (mode !is PriceDisplayMode.Metered) {
            return priceFormatter.formatDisplayWithSymbol(
                total, PriceType.COMMISSION, RoundingMode.HALF_EVEN
            )
        }
        // Metered mode: a zero total shows only the metered wording; otherwise the formatted total
        // fills the metered format string, the same rule as formatMeteredAmount.
        return if (total == 0L) {
            context.getString(R.string.price_display_metered_only)
        } else {
            String.format(
                context.getString(R.string.price_display_metered),
                priceFormatter.formatDisplayWithSymbol(
                    total, PriceType.COMMISSION, RoundingMode.HALF_EVEN
                )
            )
        }
    }

    private fun isCategoryVisible(mode: PriceDisplayMode, category: Category): Boolean {
        if (mode is PriceDisplayMode.Metered) {
            // Only one cash category is exempt from hiding: PAID_BY_CASH when the mode shows
            // earnings, COLLECT_CASH otherwise.
            val cashKey = if (mode.showEarning) {
                Key.PAID_BY_CASH
            } else {
                Key.COLLECT_CASH
            }
            // Any other category whose subtotal counts as zero is dropped, while the exempt cash
            // category stays even with a subtotal of 0.
            if (category.key != cashKey &&
                isZeroAmount(
                    category.subTotal,
                    category.priceTypeOfSubtotal()
                )
            ) {
                return false
            }
        } else {
            // Unmetered mode has no exemptions: every zero subtotal hides its category.
            if (isZeroAmount(
                    category.subTotal,
                    category.priceTypeOfSubtotal()
                )
            ) return false
        }
        return true
    }

    /**
     * COMMISSION and EARNINGS categories use the COMMISSION price type and every other key uses
     * NORMAL; their items inherit the same type for zero tests and formatting.
     */
    private fun Category.priceTypeOfSubtotal(): PriceType {
        return when (key) {
            Key.COMMISSION, Key.EARNINGS -> PriceType.COMMISSION
            else -> PriceType.NORMAL
        }
    }

    private fun categoryRows(category: Category, mode: PriceDisplayMode): List<DisplayRow> {
        val rows = mutableListOf<DisplayRow>()
        rows += categoryRow(category, mode)
        val type = category.priceTypeOfSubtotal()
        category.items
            .filter { item -> isItemVisible(mode, item, type) }
            .forEach { item -> rows += itemRow(item, mode, type) }
        // The remark row reuses the category row's key string; RowDiffCallback also compares
        // classes, so the two rows stay distinct.
        if (category.remark.isNotBlank()) {
            rows += DisplayRow.RemarkRow(key = category.key.toString(), text = category.remark)
        }
        return rows
    }

    private fun isItemVisible(
        mode: PriceDisplayMode,
        item: Item,
        type: PriceType
    ) = if (mode is PriceDisplayMode.Metered) {
        // In metered mode a BASIC_FARE item is kept even at zero, since itemRow shows the metered
        // wording instead of its value.
        item.type == Item.Type.BASIC_FARE || !isZeroAmount(item.valueFen, type)
    } else {
        !isZeroAmount(item.valueFen, type)
    }

    private fun categoryRow(category: Category, mode: PriceDisplayMode): DisplayRow.CategoryRow {
        val type = category.priceTypeOfSubtotal()
        // Only the two cash categories get the metered wording in metered mode; all other
        // subtotals are formatted plainly with HALF_EVEN rounding.
        val amount =
            if (
                mode is PriceDisplayMode.Metered &&
                (category.key == Key.COLLECT_CASH || category.key == Key.PAID_BY_CASH)
            ) {
                formatMeteredAmount(category.subTotal, type)
            } else {
                priceFormatter.formatDisplayWithSymbol(
                    category.subTotal,
                    type,
                    RoundingMode.HALF_EVEN
                )
            }
        return DisplayRow.CategoryRow(
            key = category.key.toString(),
            title = category.title,
            amount = amount
        )
    }

    private fun itemRow(item: Item, mode: PriceDisplayMode, type: PriceType) =
        DisplayRow.ChildRow(
            key = item.key,
            title = item.name,
            amount = if (mode is PriceDisplayMode.Metered && item.type == Item.Type.BASIC_FARE) {
                // A metered basic fare never shows its value, only the metered wording.
                context.getString(R.string.price_display_metered_only)
            } else {
                priceFormatter.formatDisplayWithSymbol(
                    item.valueFen, type, RoundingMode.HALF_EVEN
                )
            },
            remark = item.remark,
        )

    /**
     * A zero amount shows the metered wording alone; a non-zero amount is formatted and inserted
     * into the metered format string.
     */
    private fun formatMeteredAmount(amount: Long, type: PriceType) = if (amount == 0L) {
        context.getString(R.string.price_display_metered_only)
    } else {
        String.format(
            context.getString(R.string.price_display_metered),
            priceFormatter.formatDisplayWithSymbol(amount, type, RoundingMode.HALF_EVEN)
        )
    }

    // An amount counts as zero when it is below the smallest unit shown for its price type
    private fun isZeroAmount(amount: Long, type: PriceType): Boolean {
        if (amount == 0L) return true
        // Example: 0 decimal places gives divisor 100, so 50 counts as zero and 150 does not; 1
        // place gives 10; any other count finds no divisor, falls back to 1, and only 0 counts as
        // zero.
        val decimalPlaces = priceRules.getDecimalPlaces(type)
        val divisor = divisorByType[decimalPlaces]
        // Integer division truncates toward zero, so a small negative amount such as -50 with
        // divisor 100 also counts as zero.
        return (amount / (divisor ?: 1)) == 0L
    }

    sealed class PriceDisplayMode {
        object Unmetered : PriceDisplayMode()
        data class Metered(val showEarning: Boolean) : PriceDisplayMode()
    }

    companion object {
        private val divisorByType = mapOf(0 to 100, 1 to 10)
    }
}
