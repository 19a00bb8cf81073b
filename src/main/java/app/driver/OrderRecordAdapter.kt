/*
 * Binds paged order records to list rows and turns each row's click into a callback to the current
 * listener. The adapter pairs the paging list with its diff callback; onCreateViewHolder inflates
 * one item binding, and onBindViewHolder hands each non-null order to OrderViewHolder.bind. bind
 * sets the data-binding variables and flushes them, then runs a fixed chain of apply steps that
 * overwrite individual views directly. Several steps write the same views (priceText, phoneText,
 * countText), so their order decides what is finally shown. Rows are recycled, so every branch
 * must set the visibility of the views it owns.
 */
package app.driver

import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.garterio.driver.module_record.R
import com.garterio.driver.module_record.mvvm.recordorderlist.Filter
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.global.driver.domain.price.PriceType
import java.math.RoundingMode
import java.util.concurrent.TimeUnit
import androidx.paging.PagingDataAdapter
import app.driver.RecordOrderItemBinding as OrderListItemBinding
import app.driver.FragmentLifecycleHooks.untrackView as undoUntrackView

/**
 * Adapter for displaying order records in a RecyclerView
 */
class OrderRecordAdapter(
    private val settingsStore: CommonConfigStore,
    private val filter: Filter,
    private val timeProvider: TimeProvider,
    private val priceFormatter: PriceTransformer,
    private val orderBadgesBuilder: OrderBadgesBuilder,
    private val statusTextBuilder: StatusTextBuilder
) : PagingDataAdapter<OrderInfo, OrderRecordAdapter.OrderViewHolder>(OrderDiffCallback) {

    /**
     * Nullable click target read at click time; while it is null, clicks on a row do nothing
     * beyond the untrack step.
     */
    var listener: OnOrderSelected? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val binding = OrderListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OrderViewHolder(parent.context, binding)
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        // getItem can return null for a position that has not loaded yet; such a holder keeps
        // whatever it last showed.
        val order = getItem(position)
        if (order != null) {
            holder.bind(order, settingsStore, filter)
        }
    }

    /**
     * ViewHolder for order list items using single binding with conditional views
     */
    inner class OrderViewHolder(private val context: Context, private val binding: OrderListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The settingsStore and filter parameters shadow the adapter's fields; the apply steps
         * below read the adapter's own settingsStore, which onBindViewHolder passes in here, so
         * both are the same object.
         */
        fun bind(order: OrderInfo, settingsStore: CommonConfigStore, filter: Filter) {
            binding.orderInfo = order
            // The listener captures this bind's order, so a recycled row reports the order it
            // currently shows.
            binding.cardView.setOnClickListener {
                handleItemClick(order, it)
            }
            binding.listViewModel = AdditionalServicesMapper.toViewData(order)
            binding.clickHandler = settingsStore
            binding.filter = filter
            // Runs pending layout expressions now, before the direct view writes below, rather
            // than on a later frame.
            binding.executePendingBindings()


            // Remarks
            binding.priceText.isVisible = !order.isCancelled && order.remark.isNotEmpty()
            // priceText must hold the remark before applyStatusText runs, because that step reads
            // priceText back and replaces it with formatLongHaulDelivery's result.
            binding.priceText.text = order.remark.trim()
            binding.pickupText.text = formatHeader(order.displayId)
            applyStatusText(order)
            applyStatusColors(order)
            applyStatusDot(order)
            applyTimeText(order)
            applyAddressState(order)
            applyCompletedBadge(order)
            applyOrderFlowBadge(order)
            applyBottomBadge(order)
            applyPriceDisplay(order)
            // Passes the total address count and the cancelled stop count; stopCounts derives the
            // visible stop number.
            stopCounts(order.addrInfo.size, order.canceledStopCount)
        }

        /**
         * The view is untracked before the listener is called.
         */
        private fun handleItemClick(order: OrderInfo, view: View) {
            undoUntrackView(view)
            notifyItemClick(order, view)
        }

        private fun notifyItemClick(order: OrderInfo, view: View) {
            listener?.onOrderSelected(order)
        }


        
        /**
         * Time and phone labels always get the same background and text color. For IN_PROGRESS,
         * upcoming is tested before expired, so an order meeting both takes the upcoming color.
         */
        private fun applyStatusColors(order: OrderInfo) {
            // Set time and phone background colors uniformly
            val bgColorRes = when (order.statusSummary) {
                OrderInfo.StatusSummary.IN_PROGRESS -> when {
                    isOrderUpcoming(order, settingsStore.getUpcomingThreshold()) ->
                        R.color.tree_poppy_400
                    isOrderExpired(order, settingsStore.getUpcomingThreshold()) ->
                        R.color.picton_blue_300
                    else ->
                        R.color.color_main
                }
                OrderInfo.StatusSummary.SUSPECTED,
                OrderInfo.StatusSummary.UNDER_APPEAL,
                OrderInfo.StatusSummary.FRAUD ->
                    R.color.valencia_700
                OrderInfo.StatusSummary.REFUNDED,
                OrderInfo.StatusSummary.COMPLETED,
                OrderInfo.StatusSummary.CANCELLED_USER,
                OrderInfo.StatusSummary.CANCELLED_NEW_HANDLING,
                OrderInfo.StatusSummary.APPEAL_SUCCESS ->
                    R.color.white
                else -> android.R.color.transparent
            }
            binding.timeText.setBackgroundResource(bgColorRes)
            binding.phoneText.setBackgroundResource(bgColorRes)

            // Set text colors uniformly
            val textColor = when (order.statusSummary) {
                OrderInfo.StatusSummary.REFUNDED,
                OrderInfo.StatusSummary.COMPLETED,
                OrderInfo.StatusSummary.CANCELLED_USER,
                OrderInfo.StatusSummary.CANCELLED_NEW_HANDLING,
                OrderInfo.StatusSummary.APPEAL_SUCCESS ->
                    ContextCompat.getColor(context, R.color.mine_shaft_900)
                else ->
                    ContextCompat.getColor(context, R.color.white)
            }
            binding.timeText.setTextColor(textColor)
            binding.phoneText.setTextColor(textColor)
        }

        private fun applyStatusText(order: OrderInfo) {
            val context = binding.root.context
            binding.priceText.text =
                formatLongHaulDelivery(context, binding.priceText.text.toString())


            // IN_PROGRESS orders that are upcoming or expired share the scheduled label; other
            // IN_PROGRESS orders get the in-progress label. Statuses not listed clear the label.
            binding.timeText.text = when (order.statusSummary) {
                OrderInfo.StatusSummary.IN_PROGRESS -> {
                    if (isOrderUpcoming(order, settingsStore.getUpcomingThreshold()) ||
                        isOrderExpired(order, settingsStore.getUpcomingThreshold())
                    ) {
                        context.getString(R.string.record_new_order_item_status_scheduled)
                    } else {
                        context.getString(R.string.record_new_order_item_status_in_progress)
                    }
                }
                OrderInfo.StatusSummary.SUSPECTED ->
                    context.resources.getString(R.string.label_fraud_status_suspicious)
                OrderInfo.StatusSummary.UNDER_APPEAL ->
                    context.resources.getString(R.string.label_fraud_status_appeal_submitted)
                OrderInfo.StatusSummary.FRAUD ->
                    context.resources.getString(R.string.label_fraud_status_fraudulent)
                OrderInfo.StatusSummary.REFUNDED -> {
                    context.getString(R.string.record_order_title_refunded)
                }
                OrderInfo.StatusSummary.COMPLETED, OrderInfo.StatusSummary.APPEAL_SUCCESS ->
                    context.getString(R.string.record_new_order_item_status_completed)
                OrderInfo.StatusSummary.CANCELLED_USER ->
                    context.getString(R.string.record_new_order_item_status_cancelled_user)
                OrderInfo.StatusSummary.CANCELLED_NEW_HANDLING ->
                    getCancelDisplayText(order)
                else -> ""
            }
        }

        /**
         * cancelDisplayKey wins when it is one of the three known keys; otherwise the raw status
         * decides, and any other status yields an empty label.
         */
        private fun getCancelDisplayText(order: OrderInfo): String {
            return when (order.cancelDisplayKey) {
                OrderInfo.CancelDisplayKey.DRIVER_CANCELLED ->
                    context.getString(R.string.record_new_order_item_status_cancelled_driver)
                OrderInfo.CancelDisplayKey.USER_CANCELLED ->
                    context.getString(R.string.record_new_order_item_status_cancelled_user)
                OrderInfo.CancelDisplayKey.CS_CANCELLED ->
                    context.getString(R.string.record_new_order_item_status_cancelled_cs)
                else -> {
                    // Fall back to the order status
                    when (order.status) {
                        OrderInfo.Status.USER_CANCELLED ->
                            context.getString(R.string.record_new_order_item_status_cancelled_user)
                        OrderInfo.Status.DRIVER_REJECTED ->
                            context.getString(R.string.record_new_order_item_status_cancelled_driver)
                        else -> ""
                    }
                }
            }
        }

        /**
         * Hides phoneText exactly in the case where applyStatusColors picks color_main and
         * applyTimeText writes no text, so plain in-progress orders show no time there.
         */
        private fun applyStatusDot(order: OrderInfo) {
            val hideDot = order.statusSummary == OrderInfo.StatusSummary.IN_PROGRESS &&
                !isOrderUpcoming(order, settingsStore.getUpcomingThreshold()) &&
                !isOrderExpired(order, settingsStore.getUpcomingThreshold())
            binding.phoneText.isVisible = !hideDot
        }

        private fun applyCompletedBadge(order: OrderInfo) {
            // middleDivider shows for cancelled or completed orders and hides for all others.
            binding.middleDivider.isVisible = order.isCancelled || order.statusSummary == OrderInfo.StatusSummary.COMPLETED
        }

        /**
         * The visible text and the visibility of titleText both come from statusTextBuilder;
         * Hidden only hides the view and leaves its old text.
         */
        private fun applyAddressState(order: OrderInfo) {
            val statusState = statusTextBuilder.buildStatusText(order)
            when (statusState) {
                is DisplayState.Show -> {
                    binding.titleText.text = statusState.displayText
                    binding.titleText.isVisible = true
                }

                DisplayState.Hidden -> {
                    binding.titleText.isVisible = false
                }
            }
        }

        /**
         * Reached only through applyBottomBadge when the trigger time is non-null; the null branch
         * below keeps countText hidden if it is called on its own.
         */
        private fun applyAutoCompleteBadge(order: OrderInfo) {
            binding.countText.apply {
                val triggerTime = order.autoCompleteTriggerTime
                if (triggerTime != null) {
                    isVisible = true
                    setBackgroundResource(R.drawable.record_order_auto_complete_badge)
                    text = run {
                        val remainingSeconds =
                            triggerTime - TimeUnit.MILLISECONDS.toSeconds(timeProvider.getUptimeMillis())
                        // Anything under one day, including a negative remainder, shows the soon
                        // badge.
                        if (remainingSeconds < SECONDS_PER_DAY) {
                            context.getString(R.string.order_record_auto_complete_soon_badge)
                        } else {
                            (remainingSeconds / SECONDS_PER_DAY).let {
                                val template =
                                    context.getString(R.string.order_record_auto_complete_days_badge)
                                String.format(template, (it + 1).toString())
                            }
                        }
                    }
                } else {
                    isVisible = false
                }
            }
        }

        private fun applyOrderFlowBadge(order: OrderInfo) {
            // The badge depends only on orderFlowType; Hidden hides badgeView without clearing its
            // text or icon.
            val badgeState = orderBadgesBuilder.buildOrderTypeBadge(order.orderFlowType)
            binding.badgeView.apply {
                when (badgeState) {
                    is OrderTypeBadge.Show -> {
                        badgeText = badgeState.textValue
                        badgeIcon = badgeState.icon
                        isVisible = true
                    }
                    OrderTypeBadge.Hidden -> {
                        isVisible = false
                    }
                }
            }
        }

        /**
         * countText is shared by two badges. A cancelled order with the infraction badge enabled
         * takes the infraction badge, even when it also has an auto-complete trigger time;
         * otherwise a trigger time shows the auto-complete badge, and with neither the view is
         * hidden.
         */
        private fun applyBottomBadge(order: OrderInfo) {
            when {
                order.isCancelled && settingsStore.isInfractionBadgeEnabled() -> applyInfractionBadge(order)
                order.autoCompleteTriggerTime != null -> applyAutoCompleteBadge(order)
                else -> binding.countText.isVisible = false
            }
        }

        /**
         * Shows countText first, then hides it again for any infraction status other than the
         * three handled.
         */
        private fun applyInfractionBadge(order: OrderInfo) {
            binding.countText.isVisible = true
            when (order.infractionInfo.status) {
                OrderInfo.InfractionInfo.Status.SUBMITTED -> {
                    setBadge(R.drawable.record_infraction_appeal_status_processing,
                        R.string.record_order_appeal_status_processing_title)
                }

                OrderInfo.InfractionInfo.Status.APPEAL_SUCCESS -> {
                    setBadge(R.drawable.record_infraction_appeal_status_success,
                        R.string.record_order_appeal_status_success_title)
                }

                OrderInfo.InfractionInfo.Status.APPEAL_FAILED -> {
                    setBadge(R.drawable.record_infraction_appeal_status_fail,
                        R.string.record_order_appeal_status_failed_title)
                }

                else -> binding.countText.isVisible = false
            }
        }

        /**
         * Sets background and text together so a recycled row never keeps the other badge's look.
         */
        private fun setBadge(drawableRes: Int, stringRes: Int) {
            binding.countText.apply {
                background = ContextCompat.getDrawable(binding.root.context, drawableRes)
                text = binding.root.context.getString(stringRes)
            }
        }


        /**
         * Only the upcoming and expired IN_PROGRESS cases, and every non-IN_PROGRESS status, write
         * phoneText; plain in-progress orders leave it untouched because applyStatusDot hides it.
         */
        private fun applyTimeText(order: OrderInfo) {
            val context = binding.root.context
            when (order.statusSummary) {
                OrderInfo.StatusSummary.IN_PROGRESS -> {
                    if (isOrderUpcoming(order, settingsStore.getUpcomingThreshold())) {
                        // Upcoming orders show the relative time followed by the date
                        val dateTime = order.orderTime.secondsToMillis().toZonedDateTime()
                        val orderDate = dateTime?.let { it.formatShortDate(context) }
                        // If the date cannot be built, phoneText is not written.
                        if (orderDate != null) {
                            binding.phoneText.text = "${
                                DateUtils.getRelativeTimeSpanString(
                                    order.orderTime * 1000,
                                    getCurrentTimeProvider().getUptimeMillis(),
                                    DateUtils.SECOND_IN_MILLIS,
                                    DateUtils.FORMAT_ABBREV_RELATIVE
                                )
                            }, $orderDate"
                        }
                    } else if (isOrderExpired(order, settingsStore.getUpcomingThreshold())) {
                        binding.phoneText.text =
                            order.orderTime.secondsToMillis().toZonedDateTime()?.let { it.formatRecentDateTime(context) }
                    }
                }
                else -> binding.phoneText.text =
                    order.orderTime.secondsToMillis().toZonedDateTime()?.let { it.formatRecentDateTime(context) }
            }
        }


        /**
         * A non-null driverPriceDisplay overrides all local price logic: non-blank text is shown
         * as is, while blank text hides the price area. With no override, cancelled statuses hide
         * it, and the rest compute an amount.
         */
        private fun applyPriceDisplay(order: OrderInfo) {
            val priceTextToShow = order.driverPriceDisplay
            if (priceTextToShow != null) {
                if (priceTextToShow.isNotBlank()) {
                    // The divider under the price shows only when there is a non-blank remark.
                    binding.bottomDivider.isVisible = order.remark.isNotBlank()
                    binding.arrowIcon.isVisible = true
                    binding.arrowIcon.setImageResource(getPayIconRes(order.payType))
                    binding.dropoffText.isVisible = true
                    binding.dropoffText.text = priceTextToShow
                } else {
                    binding.bottomDivider.isVisible = false
                    binding.arrowIcon.isVisible = false
                    binding.dropoffText.isVisible = false
                }
            } else if (order.status.isCancelledStatus()) {
                binding.bottomDivider.isVisible = false
                binding.arrowIcon.isVisible = false
                binding.dropoffText.isVisible = false
            } else {
                binding.bottomDivider.isVisible = order.remark.isNotBlank()
                binding.arrowIcon.isVisible = true
                binding.arrowIcon.setImageResource(getPayIconRes(order.payType))
                binding.dropoffText.isVisible = true
                // Completed statuses show the driver's total earning; all other statuses show the
                // order's total price, both in fen.
                val priceAmountFen = if (order.status.isCompletedStatus()) {
                    order.driverTotalEarningFenV2
                } else {
                    order.totalPriceFen
                }
                // Metered cash rides wrap the amount in the metered template.
                binding.dropoffText.text = if (order.isRideHailingCashMetered) {
                    formatMeteredPrice(priceAmountFen)
                } else {
                    formatPrice(priceAmountFen)
                }
            }
        }

        /**
         * Every pay type other than CASH gets the wallet icon.
         */
        private fun getPayIconRes(payType: OrderInfo.PayType): Int {
            return if (payType == OrderInfo.PayType.CASH) {
                R.drawable.payments_cash_outline_thick
            } else {
                R.drawable.payments_wallet_outline_thick
            }
        }

        private fun formatMeteredPrice(priceAmountFen: Long): String {
            // A zero amount shows the metered-only text instead of a formatted price.
            return if (priceAmountFen == 0L) {
                context.getString(R.string.price_display_metered_only)
            } else {
                String.format(
                    context.getString(R.string.price_display_metered),
                    formatPrice(priceAmountFen)
                )
            }
        }

        private fun formatPrice(priceAmountFen: Long): String {
            // Always formats as a COMMISSION price with half-even rounding, with a currency
            // symbol.
            return priceFormatter.formatDisplayWithSymbol(priceAmountFen, PriceType.COMMISSION, RoundingMode.HALF_EVEN)
        }

        private fun stopCounts(addresses: Int, stopCount: Int) {
            // Two addresses beyond the cancelled ones are not counted: 5 addresses with 1
            // cancelled gives 2 and shows the group; 3 with 1 cancelled gives 0 and hides it. The
            // text is still set when the group is hidden, even for a negative count.
            val stop = addresses - stopCount - 2
            binding.detailGroup.isVisible = stop > 0
            binding.nameText.text = formatStopCount(stop, context)
        }

        /**
         * Five statuses count as completed for choosing the earning amount.
         */
        private fun OrderInfo.Status.isCompletedStatus(): Boolean {
            return this == OrderInfo.Status.COMPLETED ||
                this == OrderInfo.Status.DRIVER_COMPLETED ||
                this == OrderInfo.Status.CUSTOMER_CONFIRMING ||
                this == OrderInfo.Status.ABNORMAL_COMPLETED ||
                this == OrderInfo.Status.BILL_APPEAL
        }

        /**
         * Five statuses count as cancelled for hiding the price; ABNORMAL_COMPLETED also appears
         * in the completed list.
         */
        private fun OrderInfo.Status.isCancelledStatus(): Boolean {
            return this == OrderInfo.Status.USER_CANCELLED ||
                this == OrderInfo.Status.DRIVER_REJECTED ||
                this == OrderInfo.Status.ORDER_TIMEOUT ||
                this == OrderInfo.Status.ORDER_CANCELLED_TEN_DAYS ||
                this == OrderInfo.Status.ABNORMAL_COMPLETED
        }
    }

    companion object {
        /**
         * 86400 seconds; the auto-complete badge uses it to turn seconds into whole days.
         */
        private const val SECONDS_PER_DAY = 24 * 60 * 60
    }
}
