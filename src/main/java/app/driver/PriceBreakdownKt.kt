/*
 * Both extensions create a fresh PriceCategorySorter per call and delegate to it, passing
 * filterEmpty through.
 */
package app.driver

import com.garterio.global.driver.common.entity.PriceBreakdown

fun PriceBreakdown.calculateTotal(filterEmpty: Boolean): Long = PriceCategorySorter().sumSubTotals(this, filterEmpty)

fun PriceBreakdown.getCategories(filterEmpty: Boolean): List<PriceBreakdown.Category> = PriceCategorySorter().sortedCategories(this, filterEmpty)
