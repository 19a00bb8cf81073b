/*
 * Renders each edit-detail entry of an order as one RecyclerView row whose content is built in
 * code rather than in the layout. ListAdapter diffs submitted lists with diffCallback, and
 * onBindViewHolder passes only the position, so the holder reads the entry itself through getItem.
 * On each bind the holder removes the views the previous bind added to the inflated infoDetail
 * ConstraintLayout. It then adds a marker icon, a Flow helper that places the title and an
 * optional scheduled badge side by side, and a vertical column of item views. One ConstraintSet,
 * cloned after all views are added, puts the icon left of the Flow and the column below it, and
 * removed values are shown struck through or in grayscale.
 */
package app.driver

import androidx.core.widget.TextViewCompat
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.garterio.app_common.R
import com.garterio.global.driver.common.entity.OrderInfo
import java.time.ZonedDateTime
import androidx.recyclerview.widget.ListAdapter

/**
 * Keeps no list of its own: entries come from submitList on ListAdapter and are read back by
 * position through getItem, so rows follow the last submitted list.
 */
class OrderEditDetailAdapter : ListAdapter<
        OrderInfo.EditOrderInfo.Detail,
        OrderEditDetailAdapter.OrderEditDetailViewHolder>(diffCallback) {
    companion object {
        /**
         * Shared by every instance. areItemsTheSame uses equals, so if a Detail's equals covers
         * its fields, an edited entry counts as a different item and is removed and inserted
         * rather than rebound in place.
         */
        private val diffCallback = object: DiffUtil.ItemCallback<OrderInfo.EditOrderInfo.Detail>() {
            override fun areItemsTheSame(
                oldItem: OrderInfo.EditOrderInfo.Detail,
                newItem: OrderInfo.EditOrderInfo.Detail
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: OrderInfo.EditOrderInfo.Detail,
                newItem: OrderInfo.EditOrderInfo.Detail
            ): Boolean {
                // DiffUtil calls this only for pairs that passed areItemsTheSame; it reports a
                // change only where the toString output differs.
                return oldItem.toString() == newItem.toString()
            }
        }
    }

    /**
     * Each holder gets its own freshly inflated binding, not attached to the parent (the false
     * flag), because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderEditDetailViewHolder {
        return OrderEditDetailViewHolder(
            parent.context,
            EditOrderInfoDetailBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: OrderEditDetailViewHolder, position: Int) {
        // Passing the position instead of the entry is why the holder is an inner class: it needs
        // the adapter's getItem.
        holder.bind(position)
    }

    inner class OrderEditDetailViewHolder(
        private val context: Context,
        private val binding: EditOrderInfoDetailBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Child count of infoDetail from the inflated layout, recorded on the first bind; -1 means
         * not yet recorded. Children at this index and after are the ones bind adds, e.g. 2
         * inflated children plus 5 added views give 7, and the next bind removes 5 starting at
         * index 2.
         */
        private var staticChildCount = -1

        /**
         * Adds fresh views to infoDetail on every call after removing the ones an earlier bind
         * added, so a recycled holder shows only the current row.
         */
        fun bind(position: Int) {
            with(binding) {
                // Returns before any view is touched when getItem yields null.
                val editDetail = getItem(position) ?: return
                // Runs before the first removeViews, so the count holds only inflated children.
                if (staticChildCount < 0) staticChildCount = infoDetail.childCount
                // On the first bind the difference is 0 and nothing is removed; without a badge a
                // bind adds 4 views instead of 5, and the next removal uses the live count.
                infoDetail.removeViews(staticChildCount, infoDetail.childCount - staticChildCount)
                val markerIconView = createMarkerIcon(editDetail.markerType)
                infoDetail.addView(markerIconView)
                val flowView = createFlow()
                infoDetail.addView(flowView)
                val titleView = createTitleView(editDetail.title)
                // The title is a real child of infoDetail and is only referenced by the Flow;
                // Flow.addView records its id so the Flow positions it, which is why both calls
                // are needed.
                infoDetail.addView(titleView)
                flowView.addView(titleView)
                // newPickUpTime goes through secondsToMillis and toZonedDateTime; a null time
                // gives no badge, and the Flow then holds only the title.
                createScheduledBadge(editDetail.newPickUpTime?.let { toZonedDateTime(secondsToMillis(it)) })?.let {
                    infoDetail.addView(it)
                    flowView.addView(it)
                }
                // The column is placed under the Flow by the constraints below.
                val bodyView = createItemsLayout(context, editDetail.items)
                infoDetail.addView(bodyView)

                val set = ConstraintSet().apply {
                    // Copies the current constraints of every child, both inflated ones and those
                    // just added, so the connects below only add the new views' links on top of
                    // the existing layout.
                    clone(infoDetail)

                    /* marker icon  START */
                    connect(
                        markerIconView.id, ConstraintSet.START,
                        infoDetail.id, ConstraintSet.START,
                        0
                    )
                    // top and bottom constraint
                    connect(
                        markerIconView.id, ConstraintSet.TOP,
                        flowView.id, ConstraintSet.TOP,
                        0
                    )
                    // With top and bottom both tied to the Flow, the 20dp icon is centered on the
                    // Flow's height, e.g. halfway down when the badge wraps onto a second row.
                    connect(
                        markerIconView.id, ConstraintSet.BOTTOM,
                        flowView.id, ConstraintSet.BOTTOM,
                        0
                    )
                    /* marker icon  END */

                    /* flowView  START */
                    connect(
                        flowView.id, ConstraintSet.START,
                        markerIconView.id, ConstraintSet.END,
                        dpToPx(8, context)
                    )
                    // Together with the 8dp start after the icon and the width 0 from createFlow,
                    // this makes the Flow fill the space right of the icon.
                    connect(
                        flowView.id, ConstraintSet.END,
                        infoDetail.id, ConstraintSet.END,
                        0
                    )
                    // top constraint
                    connect(
                        flowView.id, ConstraintSet.TOP,
                        infoDetail.id, ConstraintSet.TOP,
                        0
                    )
                    /* flowView  END */

                    /* bodyView  START */
                    connect(
                        bodyView.id, ConstraintSet.START,
                        flowView.id, ConstraintSet.START,
                        0
                    )
                    // Matching the Flow's start and end with width 0 aligns the item column under
                    // the title rather than under the icon.
                    connect(
                        bodyView.id, ConstraintSet.END,
                        flowView.id, ConstraintSet.END,
                        0
                    )
                    // top constraint
                    connect(
                        bodyView.id, ConstraintSet.TOP,
                        flowView.id, ConstraintSet.BOTTOM,
                        0
                    )
                    /* bodyView  END */
                }

                // Until this call the added views carry no constraints; applyTo writes the set
                // onto infoDetail's children.
                set.applyTo(infoDetail)
            }
        }

        /**
         * Builds a 20dp square icon chosen by markerType and tinted with color_main; UNKNOWN gets
         * no image and no tint but still occupies the 20dp slot that the Flow's start is measured
         * from.
         */
        private fun createMarkerIcon(markerType: OrderInfo.EditOrderInfo.Detail.MarkerType): AppCompatImageView {
            val width = dpToPx(20, context)
            val height = dpToPx(20, context)
            val layoutParams = LinearLayout.LayoutParams(width, height)

            return AppCompatImageView(context).apply {
                // A generated id is required because the ConstraintSet and the connect calls in
                // bind address views only by id; the same holds for every view created below.
                id = View.generateViewId()
                var iconId: Int? = when (markerType) {
                    OrderInfo.EditOrderInfo.Detail.MarkerType.UNKNOWN -> null
                    OrderInfo.EditOrderInfo.Detail.MarkerType.PICK_UP -> R.drawable.maps_pickup_outline_thick
                    OrderInfo.EditOrderInfo.Detail.MarkerType.MID_STOP -> R.drawable.maps_midstop_outline_thick
                    OrderInfo.EditOrderInfo.Detail.MarkerType.DROP_OFF -> R.drawable.maps_pin_fill_thick
                    OrderInfo.EditOrderInfo.Detail.MarkerType.DELIVERY_ITEM -> R.drawable.content_boxes_outline_thick
                    OrderInfo.EditOrderInfo.Detail.MarkerType.REMARKS -> R.drawable.communication_remarks_outline_thick
                    OrderInfo.EditOrderInfo.Detail.MarkerType.PRICE_ADJUSTMENT -> R.drawable.payments_pricing_outline_thick
                }
                if (iconId != null) {
                    setImageResource(iconId)
                    // The color filter paints the whole drawable in one color, so the icon color
                    // comes from color_main, not from the drawable.
                    setColorFilter(ContextCompat.getColor(context, R.color.color_main))
                }
                scaleType = ImageView.ScaleType.FIT_CENTER
                this.layoutParams = layoutParams
            }
        }

        /**
         * Title for the Flow; includeFontPadding off removes the extra font padding above and
         * below the text.
         */
        private fun createTitleView(title: String): TextView {
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            return TextView(context).apply {
                id = View.generateViewId()
                text = title
                includeFontPadding = false
                TextViewCompat.setTextAppearance(this, R.style.Common_UI_Text_Body2_regular)
                // The color is set after setTextAppearance because a text appearance style may
                // define its own color, which would otherwise replace this one; the same order is
                // kept in the item views.
                setTextColor(ContextCompat.getColor(context, R.color.mine_shaft_700))
                this.layoutParams = layoutParams
            }
        }

        /**
         * Returns null when there is no pick-up time, so bind adds no badge; otherwise a label
         * with the scheduled string on the shared badge background with 8dp by 4dp padding.
         */
        private fun createScheduledBadge(pickUpTime: ZonedDateTime?): TextView? {
            if (pickUpTime == null) {
                return null
            }
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            return TextView(context).apply {
                id = View.generateViewId()
                text = context.getString(R.string.record_new_order_item_status_scheduled)
                TextViewCompat.setTextAppearance(this, R.style.Common_UI_Text_Caption_medium)
                setTextColor(ContextCompat.getColor(context, R.color.white))
                this.layoutParams = layoutParams
                background = ContextCompat.getDrawable(context, R.drawable.app_common_text_badge_bg)
                setPadding(
                    dpToPx(8, context),
                    dpToPx(4, context),
                    dpToPx(8, context),
                    dpToPx(4, context)
                )
                // backgroundTintList recolors the shared badge drawable per view: tree_poppy_500
                // when isYesterday(pickUpTime) is true, picton_blue_400 otherwise.
                backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context, if (isYesterday(pickUpTime)) {
                            R.color.tree_poppy_500
                        } else {
                            R.color.picton_blue_400
                        }
                    )
                )
            }
        }

        /**
         * Flow helper that lays its referenced views in a horizontal chain packed toward the start
         * and top, wrapping to a new row when they do not fit and holding at most two per row,
         * with 8dp between items and 4dp between rows.
         */
        private fun createFlow(): Flow {
            val layoutParams = LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            return Flow(context).apply {
                id = View.generateViewId()
                this.layoutParams = layoutParams
                setOrientation(Flow.HORIZONTAL)
                setWrapMode(Flow.WRAP_CHAIN)
                setHorizontalStyle(Flow.CHAIN_PACKED)
                setVerticalStyle(Flow.CHAIN_PACKED)
                setHorizontalBias(0f)
                setVerticalBias(0f)
                // Baseline alignment lines up the title and badge text although they use different
                // text appearances and the badge has padding.
                setVerticalAlign(Flow.VERTICAL_ALIGN_BASELINE)
                setHorizontalGap(dpToPx(8, context))
                setVerticalGap(dpToPx(4, context))
                setMaxElementsWrap(2)
            }
        }

        /**
         * Stacks one view per item in list order; Empty items produce no view, so a list of only
         * Empty items yields a column with no children. Width 0 leaves the width to the
         * constraints set in bind.
         */
        private fun createItemsLayout(
            context: Context,
            items: List<OrderInfo.EditOrderInfo.Detail.Item>,
        ): LinearLayout {
            val layoutParams = LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            return LinearLayout(context).apply {
                id = View.generateViewId()
                orientation = LinearLayout.VERTICAL
                this.layoutParams = layoutParams
                gravity = Gravity.START
                for (item in items) {
                    when (item) {
                        is OrderInfo.EditOrderInfo.Detail.Item.Empty -> {}
                        is OrderInfo.EditOrderInfo.Detail.Item.Text -> {
                            addView(createTextItemView(context, item))
                        }
                        is OrderInfo.EditOrderInfo.Detail.Item.DateTime -> {
                            addView(createDateTimeItemView(context, item))
                        }
                        is OrderInfo.EditOrderInfo.Detail.Item.Image -> {
                            addView(createImageItemView(context, item))
                        }
                    }
                }
            }
        }

        /**
         * DROP_OFF_TIME values are shown through formatLongHaulDelivery; every other key shows
         * value unchanged.
         */
        private fun createTextItemView(context: Context, text: OrderInfo.EditOrderInfo.Detail.Item.Text): TextView {
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, dpToPx(2, context), 0, 0)
            }
            return TextView(context).apply {
                id = View.generateViewId()
                this.text = if (OrderInfo.EditOrderInfo.Detail.Item.ItemKey.DROP_OFF_TIME == text.key) {
                    formatLongHaulDelivery(context, text.value)
                } else {
                    text.value
                }
                // Visibility tests the raw value, not the formatted text; a GONE view also drops
                // its 2dp top margin from the column.
                visibility = if (text.value.isNotEmpty()) View.VISIBLE else View.GONE
                if (text.isRemoved) { // removed
                    TextViewCompat.setTextAppearance(this, R.style.Common_UI_Text_Body2_regular)
                    setTextColor(ContextCompat.getColor(context, R.color.mine_shaft_700))
                    // The strike-through flag is ORed into the existing paint flags so the other
                    // flags stay set; removed values use body2 regular and mine_shaft_700, kept
                    // ones body1 medium and mine_shaft_900.
                    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    TextViewCompat.setTextAppearance(this, R.style.Common_UI_Text_Body1_medium)
                    setTextColor(ContextCompat.getColor(context, R.color.mine_shaft_900))
                }
                this.layoutParams = layoutParams
            }
        }

        /**
         * Styled like a Text item, but value is treated as seconds, converted with secondsToMillis
         * and toZonedDateTime, and formatted by formatRecentDateTime; when the conversion gives
         * null the view shows empty text.
         */
        private fun createDateTimeItemView(
            context: Context,
            text: OrderInfo.EditOrderInfo.Detail.Item.DateTime
        ): TextView {
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, dpToPx(2, context), 0, 0)
            }
            return TextView(context).apply {
                id = View.generateViewId()
                this.text = toZonedDateTime(secondsToMillis(text.value))?.let { formatRecentDateTime(it, context) }

                if (text.isRemoved) { // removed
                    TextViewCompat.setTextAppearance(this, R.style.Common_UI_Text_Body2_regular)
                    setTextColor(ContextCompat.getColor(context, R.color.mine_shaft_700))
                    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    TextViewCompat.setTextAppearance(this, R.style.Common_UI_Text_Body1_medium)
                    setTextColor(ContextCompat.getColor(context, R.color.mine_shaft_900))
                }
                this.layoutParams = layoutParams
            }
        }

        /**
         * 80dp square thumbnail of only the first entry of value, loaded by Glide into this view
         * after it is returned.
         */
        private fun createImageItemView(
            context: Context,
            text: OrderInfo.EditOrderInfo.Detail.Item.Image
        ): ImageView {
            val width = dpToPx(80, context)
            val height = dpToPx(80, context)
            val layoutParams = LinearLayout.LayoutParams(width, height).apply {
                setMargins(0, dpToPx(2, context), 0, 0)
            }
            return ImageView(context).apply {
                Glide.with(context)
                    .load(text.value[0])
                    .apply(RequestOptions().apply {
                        // Cropping runs before rounding, so the 4dp corners are cut on the final
                        // 80dp square and not on the uncropped image.
                        transforms(
                            CenterCrop(),
                            RoundedCorners(dpToPx(4, context))
                        )
                    })
                    .into(this)

                // Removed images are drawn through a desaturating color filter; the other branch
                // clears any filter.
                if (text.isRemoved) { // removed
                    val matrix = ColorMatrix()
                    matrix.setSaturation(0f) //0 means grayscale
                    val filter = ColorMatrixColorFilter(matrix)
                    colorFilter = filter
                } else {
                    clearColorFilter()
                }
                this.layoutParams = layoutParams
            }
        }
    }
}
