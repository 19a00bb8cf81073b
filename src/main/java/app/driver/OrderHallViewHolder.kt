/*
 * Fills one order-hall card from an OrderHallOrderItem. bind sets the order field and then hands
 * each section to a private helper: addresses, price, divider, tooltip, pickup header, stop count
 * and badges. The item's PriceState drives both bindPrice and bindDistanceVisibility. The pickup
 * header picks one of four branches, checked in order: an immediate-order threshold from
 * CommonConfigStore first, then today and tomorrow in the zone provider's clock zone. create
 * inflates the layout and passes the click callbacks into the constructor.
 */
package app.driver

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.garterio.app_common.R
import com.garterio.app_common.manager.OrderPickUpDistanceHelper
import com.garterio.app_common.ui.common.adapter.OrderHallOrderItem
import com.garterio.global.driver.common.entity.AddressInfo
import com.garterio.global.driver.common.entity.OrderInfo
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZonedDateTime
import java.util.Date

class OrderHallViewHolder(
    private val context: Context,
    private val binding: OrderListItemBinding,
    private val viewModel: CommonConfigStore,
    private val zoneProvider: TimeProvider,
    private val clock: TimeProvider,
    private val onItemClick: (OrderHallOrderItem, Int) -> Unit,
    private val commissionCloseListener: OrderHallItemClickListener?,
    private val badgeBuilder: OrderBadgesBuilder,
) : RecyclerView.ViewHolder(binding.rootCard) {
    /**
     * Set at the start of every bind. Reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var order: OrderInfo

    /**
     * The click lambda captures the position passed in here, not the holder's later adapter
     * position. currentAddressSelector is used only for the two address lines. The viewModel field
     * supplies the immediate threshold.
     */
    fun bind(item: OrderHallOrderItem, position: Int, currentAddressSelector: CommonConfigStore) {
        binding.rootCard.setOnClickListener { onItemClick(item, position) }
        order = item.orderInfo
        // The remark is trimmed before formatting. The visibility check on the remark layout below
        // uses the untrimmed value.
        binding.remarkBinding.remarkText.text = formatLongHaulDelivery(context, item.orderInfo.remark.trim())
        binding.ivFavHeart.isVisible = order.isFavorite
        // Binds the first and last stops. With one stop, both lines show index 0. With an empty
        // list, the last index is -1 and bindAddress leaves that view unchanged.
        bindAddress(binding.homeItemStopFirst, item.orderInfo.addrInfo, currentAddressSelector, 0)
        bindAddress(binding.homeItemStopLast, item.orderInfo.addrInfo, currentAddressSelector, item.orderInfo.addrInfo.size - 1)
        bindPrice(item.priceState)
        bindDistanceVisibility(item.priceState, item.orderInfo.remark)
        bindTooltip(item)
        bindPickupTime(item.orderInfo, binding)
        // A null or empty srTag hides the badge, so the ?: "" fallback only satisfies the nullable
        // type.
        if (!item.orderInfo.srTag.isNullOrEmpty()) {
            binding.headerBinding.srTagBadge.isVisible = true
            binding.headerBinding.srTagBadge.badgeText = item.orderInfo.srTag ?: ""
        } else {
            binding.headerBinding.srTagBadge.isVisible = false
        }
        binding.additionalServicesInfo.setUIData(AdditionalServicesMapper.toViewData(item.orderInfo))
        binding.badgesFlexBox.setUIData(badgeBuilder.buildBadges(item.orderInfo))
        bindStatus(item.orderAction)
        binding.remarkLayout.isGone = order.remark.isEmpty()
    }

    /**
     * PriceHidden hides all three price views. For Show, the CASH type gets the cash icon and
     * every other type gets the wallet icon.
     */
    private fun bindPrice(priceState: OrderHallOrderItem.PriceState) {
        when (priceState) {
            OrderHallOrderItem.PriceState.PriceHidden -> {
                binding.priceGroup.isVisible = false
                binding.priceChange.isVisible = false
                binding.iconOrderCommissionFree.isVisible = false
            }
            is OrderHallOrderItem.PriceState.Show -> {
                binding.priceGroup.isVisible = true
                binding.priceChange.isVisible = priceState.priceData.isHighPrice
                binding.iconOrderCommissionFree.isVisible = priceState.priceData.isCommissionFree
                binding.priceText.text = priceState.priceData.value
                binding.priceImg.setImageResource(
                    if (priceState.priceData.type == OrderHallOrderItem.PriceState.Show.PriceData.Type.CASH) {
                        R.drawable.payments_cash_outline_thick
                    } else {
                        R.drawable.payments_wallet_outline_thick
                    }
                )
            }
        }
    }

    /**
     * The divider shows only when the price is shown and the remark is empty. Show with "" makes
     * it visible. Show with any text, or PriceHidden, hides it.
     */
    private fun bindDistanceVisibility(priceState: OrderHallOrderItem.PriceState, remark: String) {
        when (priceState) {
            OrderHallOrderItem.PriceState.PriceHidden -> {
                binding.flRequestListDivideLine.isVisible = false
            }
            is OrderHallOrderItem.PriceState.Show -> {
                if (remark.isEmpty()) {
                    binding.flRequestListDivideLine.isVisible = true
                } else {
                    binding.flRequestListDivideLine.isVisible = false
                }
            }
        }
    }

    /**
     * EmptyState hides the middle-stop row. CountState shows it with the formatted count.
     */
    private fun bindStatus(orderAction: ListState) {
        when (orderAction) {
            ListState.EmptyState -> {
                binding.homeItemStopMiddleGroup.isVisible = false
            }
            is ListState.CountState -> {
                binding.homeItemStopMiddleGroup.isVisible = true
                binding.homeItemStopMiddle.text = formatStopCount(orderAction.count, context)
            }
        }
    }

    /**
     * `position` here is the ViewHolder property, not bind's parameter. Urgent items forward the
     * close tap with it, and non-urgent items get hide() before being made invisible.
     */
    private fun bindTooltip(item: OrderHallOrderItem) {
        binding.commissionFreeOrderTooltip.apply {
            if (item.isUrgent) {
                setOnCloseButtonClickListener { commissionCloseListener?.onItemClick(item, position) }
            } else {
                hide()
            }
            isVisible = item.isUrgent
        }
    }

    private fun bindPickupTime(order: OrderInfo, binding: OrderListItemBinding) {
        // orderTime is in epoch seconds, so it is scaled to milliseconds for Date.
        // Instant.ofEpochSecond below takes it unscaled.
        val orderTime = Date(order.orderTime * 1000L)
        // HH:mm is formatted in the default time zone, while the date checks use the zone
        // provider's clock zone.
        val timeText = SimpleDateFormat("HH:mm").format(orderTime)
        val zoneDateTime = (order.orderTime * 1000L).toZonedDateTime()
        val now = zoneProvider.getCurrentZonedDateTime().toLocalDate()
        val pickupTime = ZonedDateTime.ofInstant(
            Instant.ofEpochSecond(order.orderTime),
            zoneProvider.getCurrentClock().zone
        ).toLocalDate()
        val isToday = now == pickupTime
        // Compares epoch days, so a pickup just after midnight still counts as tomorrow. For
        // example, today 19000 and pickup 19001 give a difference of 1.
        val isTomorrow = (pickupTime.toEpochDay() - now.toEpochDay()) == 1L

        when {
            (order.orderTime - clock.uptimeMillis / 1000) < viewModel.immediateThreshold -> {
                // Needs both a stop and a uuid to look up a distance. A null distance shows the
                // calculating text. A distance above DEFAULT_RADIUS shows the radius as an
                // approximation. Otherwise the exact distance is shown.
                if ((order.addrInfo.isNotEmpty() && order.uuid.isNotEmpty())) {
                    OrderPickUpDistanceHelper.instance.getDistanceByUuid(order.uuid).let { distance ->
                        binding.headerBinding.timeText.text = when {
                            distance == null -> context.getString(R.string.app_common_order_distance_calculating)
                            distance > DistanceConstants.DEFAULT_RADIUS -> context.getString(
                                R.string.order_hall_immediate_order_card_title,
                                UnitFormatter.formatApprox(DistanceConstants.DEFAULT_RADIUS, context)
                            )
                            else -> context.getString(
                                R.string.order_hall_immediate_order_card_title,
                                UnitFormatter.formatDistance(distance, context)
                            )
                        }
                    }
                } else {
                    // Without a stop or uuid, the header shows the "now" label followed by the
                    // HH:mm time.
                    binding.headerBinding.timeText.text = context.getString(R.string.app_common_home_order_type_now) + " " + timeText
                }
                binding.headerBinding.timeBackground.setBackgroundColor(ContextCompat.getColor(context, R.color.app_common_time_immediate))
            }
            // The today, tomorrow and later branches share the same text, and only the background
            // colour differs. Tomorrow and later use the same colour. A null zoneDateTime sets
            // null text.
            isToday -> {
                binding.headerBinding.timeText.text = zoneDateTime?.formatRecentDateTime(context)
                binding.headerBinding.timeBackground.setBackgroundColor(ContextCompat.getColor(context, R.color.app_common_time_today))
            }
            isTomorrow -> {
                binding.headerBinding.timeText.text = zoneDateTime?.formatRecentDateTime(context)
                binding.headerBinding.timeBackground.setBackgroundColor(ContextCompat.getColor(context, R.color.app_common_time_later))
            }
            else -> {
                binding.headerBinding.timeText.text = zoneDateTime?.formatRecentDateTime(context)
                binding.headerBinding.timeBackground.setBackgroundColor(ContextCompat.getColor(context, R.color.app_common_time_later))
            }
        }
    }

    /**
     * An out-of-range index returns before any change. shouldShowFullAddress chooses between the
     * full address and districtWithAddressFallback.
     */
    private fun bindAddress(textView: TextView, addresses: List<AddressInfo>, selector: CommonConfigStore, index: Int) {
        if (index !in addresses.indices) return
        val addr = addresses[index]
        textView.text = if (selector.shouldShowFullAddress()) addr.address else addr.districtWithAddressFallback
    }

    companion object {
        /**
         * Inflates with attachToRoot false because RecyclerView attaches item views itself.
         * priceFormatter becomes the badge builder.
         */
        fun create(
            parent: ViewGroup,
            viewModel: CommonConfigStore,
            zoneProvider: TimeProvider,
            clock: TimeProvider,
            onItemClick: (OrderHallOrderItem, Int) -> Unit,
            closeListener: OrderHallItemClickListener?,
            priceFormatter: OrderBadgesBuilder,
        ) = OrderHallViewHolder(
            binding = OrderListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            context = parent.context,
            viewModel = viewModel,
            zoneProvider = zoneProvider,
            clock = clock,
            onItemClick = onItemClick,
            commissionCloseListener = closeListener,
            badgeBuilder = priceFormatter,
        )
    }
}
