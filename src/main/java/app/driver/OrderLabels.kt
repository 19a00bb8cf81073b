/*
 * Supplies localized labels for order records and formats order timestamps. Each label is read
 * from a string resource through the injected ResourceResolver.
 */
package app.driver

import javax.inject.Inject

import android.content.Context
import com.garterio.driver.module_record.R

class OrderLabels @Inject constructor(
    private val resources: ResourceResolver,
    private val context: Context,
) {

    fun getCancelLabel(): String = resources.getFormattedString(R.string.record_order_cancel)

    fun getCompleteLabel(): String = resources.getFormattedString(R.string.record_order_complete)

    fun getDropOffLabel(): String = resources.getFormattedString(R.string.same_day_order_detail_drop_off)

    fun getDropOffFailedLabel(): String = resources.getFormattedString(R.string.same_day_order_detail_drop_off_failed)

    fun getHelpLabel(): String = resources.getFormattedString(R.string.record_menu_help)

    fun getPhotoTitle(): String = resources.getFormattedString(R.string.pod_label_photo_title)

    fun getPickedUpLabel(): String = resources.getFormattedString(R.string.same_day_order_detail_picked_up)

    fun getPickUpFailedLabel(): String = resources.getFormattedString(R.string.same_day_order_detail_pick_up_failed)

    fun getPickUpLabel(): String = resources.getFormattedString(R.string.same_day_order_detail_pick_up)

    /**
     * The timestamp goes through secondsToMillis and then toZonedDateTime. If that returns null,
     * the ?.let gives null and toString on null returns the text "null", not an empty string.
     */
    fun formatTime(timestamp: Long): String =
        toZonedDateTime(timestamp.secondsToMillis())?.let { it.formatDateTimeWithLocale(context, null) }.toString()
}
