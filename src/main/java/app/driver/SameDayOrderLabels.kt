/*
 * Supplies only the pick-up and drop-off labels for same-day orders. It reads them through
 * ResourceResolver using the same resource ids that OrderLabels uses.
 */
package app.driver

import javax.inject.Inject

import com.garterio.driver.module_record.R

class SameDayOrderLabels @Inject constructor(private val resources: ResourceResolver) {

    fun getDropOffLabel(): String = resources.getFormattedString(R.string.same_day_order_detail_drop_off)

    fun getPickUpLabel(): String = resources.getFormattedString(R.string.same_day_order_detail_pick_up)
}
