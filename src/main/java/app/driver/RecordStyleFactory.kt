/*
 * Builds ready-to-render icon and label states for record and pooled-stop views by pairing
 * drawable or string resources with color resource IDs. Icon methods return
 * IconState.DrawableColorIcon values. Text methods resolve strings through the injected Context on
 * each call. Pooled-stop methods wrap a ColoredTextState.Show in a StopItemState.StopContainer
 * that adds background and border colors. Every call builds a new object, and no state is kept
 * between calls.
 */
package app.driver

import android.content.Context
import com.garterio.driver.module_record.R
import javax.inject.Inject

class RecordStyleFactory @Inject constructor(private val context: Context) {

    /**
     * Pairs the success drawable with the transparent color resource; failedIconStyle uses the
     * same color with the failed drawable.
     */
    fun successIconStyle(): IconState {
        return IconState.DrawableColorIcon(
            drawableId = R.drawable.status_pod_success_fill_thick_color,
            colorResId = R.color.app_common_transparent
        )
    }

    fun failedIconStyle(): IconState {
        return IconState.DrawableColorIcon(
            drawableId = R.drawable.status_pod_failed_fill_thick_color,
            colorResId = R.color.app_common_transparent
        )
    }

    /**
     * The pickup outline drawable comes in two colors: color_main here and mine_shaft_500 in
     * pickupOutlineDarkIcon.
     */
    fun pickupOutlineIcon(): IconState {
        return IconState.DrawableColorIcon(
            drawableId = R.drawable.maps_pickup_outline_thick,
            colorResId = R.color.color_main
        )
    }

    fun pickupOutlineDarkIcon(): IconState {
        return IconState.DrawableColorIcon(
            drawableId = R.drawable.maps_pickup_outline_thick,
            colorResId = R.color.mine_shaft_500
        )
    }

    /**
     * The string is looked up on every call rather than cached, so a configuration change made
     * before the next call is picked up.
     */
    fun cancelOrderText(): ColoredTextState {
        return ColoredTextState.Show(
            content = context.getString(R.string.record_order_cancel),
            colorResId = R.color.mine_shaft_700
        )
    }

    fun pickUpText(): ColoredTextState {
        return ColoredTextState.Show(
            content = context.getString(R.string.same_day_order_detail_pick_up),
            colorResId = R.color.mine_shaft_600
        )
    }

    /**
     * The three pick-up labels differ only in string and color: mine_shaft_600 for pickUpText,
     * mountain_meadows_400 here and valencia_400 for pickUpFailedText.
     */
    fun pickedUpText(): ColoredTextState {
        return ColoredTextState.Show(
            content = context.getString(R.string.same_day_order_detail_picked_up),
            colorResId = R.color.mountain_meadows_400
        )
    }

    fun pickUpFailedText(): ColoredTextState {
        return ColoredTextState.Show(
            content = context.getString(R.string.same_day_order_detail_pick_up_failed),
            colorResId = R.color.valencia_400
        )
    }

    /**
     * Uses the same two-color split as the pickup outline icons, with the filled pin drawable.
     */
    fun pinFillIcon(): IconState {
        return IconState.DrawableColorIcon(
            drawableId = R.drawable.maps_pin_fill_thick,
            colorResId = R.color.color_main
        )
    }

    fun pinFillDarkIcon(): IconState {
        return IconState.DrawableColorIcon(
            drawableId = R.drawable.maps_pin_fill_thick,
            colorResId = R.color.mine_shaft_500
        )
    }

    /**
     * Drop-off text shares mine_shaft_600 with pickUpText, and dropOffFailedText shares
     * valencia_400 with pickUpFailedText.
     */
    fun dropOffText(): ColoredTextState {
        return ColoredTextState.Show(
            content = context.getString(R.string.same_day_order_detail_drop_off),
            colorResId = R.color.mine_shaft_600
        )
    }

    fun photoTitleText(): ColoredTextState {
        return ColoredTextState.Show(
            content = context.getString(R.string.pod_label_photo_title),
            colorResId = R.color.mountain_meadows_400
        )
    }

    fun dropOffFailedText(): ColoredTextState {
        return ColoredTextState.Show(
            content = context.getString(R.string.same_day_bundle_detail_drop_off_failed_title),
            colorResId = R.color.valencia_400
        )
    }

    /**
     * All three current variants show the same current string; only the text, background and
     * border palettes differ: global_primary, mountain_meadows and valencia.
     */
    fun currentPooledText(): StopItemState.StopContainer {
        return StopItemState.StopContainer(
            text = ColoredTextState.Show(
                content = context.getString(R.string.same_day_pooled_detail_current),
                colorResId = R.color.global_primary_500
            ),
            backgroundColor = R.color.global_primary_050,
            borderColor = R.color.global_primary_100
        )
    }

    fun currentPooledAltText(): StopItemState.StopContainer {
        return StopItemState.StopContainer(
            text = ColoredTextState.Show(
                content = context.getString(R.string.same_day_pooled_detail_current),
                colorResId = R.color.mountain_meadows_600
            ),
            backgroundColor = R.color.mountain_meadows_050,
            borderColor = R.color.mountain_meadows_100
        )
    }

    fun currentPooledValenciaText(): StopItemState.StopContainer {
        return StopItemState.StopContainer(
            text = ColoredTextState.Show(
                content = context.getString(R.string.same_day_pooled_detail_current),
                colorResId = R.color.valencia_700
            ),
            backgroundColor = R.color.valencia_050,
            borderColor = R.color.valencia_100
        )
    }

    /**
     * The next stop uses nobel background and border colors; the nobel_200 border is also what
     * nobel200Color returns.
     */
    fun nextPooledText(): StopItemState.StopContainer {
        return StopItemState.StopContainer(
            text = ColoredTextState.Show(
                content = context.getString(R.string.same_day_pooled_detail_next),
                colorResId = R.color.mine_shaft_900
            ),
            backgroundColor = R.color.nobel_050,
            borderColor = R.color.nobel_200
        )
    }

    /**
     * These return raw color resource IDs, not resolved color values, so a caller still resolves
     * them through resources.
     */
    fun mineShaft900Color(): Int = R.color.mine_shaft_900

    fun mineShaft600Color(): Int = R.color.mine_shaft_600

    fun mineShaft700Color(): Int = R.color.mine_shaft_700

    fun nobel400Color(): Int = R.color.nobel_400

    fun nobel200Color(): Int = R.color.nobel_200

}
