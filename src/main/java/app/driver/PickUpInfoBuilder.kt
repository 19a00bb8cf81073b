/*
 * Builds the same-day pick-up card data from an OrderInfo: address rows, a drop-off count, a
 * status label and the order's time of day. buildUiModel drives the work and calls
 * buildAddressItem for each address kept after deduplication. Deduplication and the status text
 * come from injected collaborators, and the config store decides whether rows show full or shorter
 * address lines. The mapping counts and the drop-off count are taken over the full address list,
 * not the deduplicated one, so they count every stop in the order.
 */
package app.driver

import android.content.Context
import com.garterio.app_common.entity.AddressItem
import com.garterio.driver.module_home.R
import com.garterio.driver.module_home.customview.PickUpStaticInfoUI
import com.garterio.driver.module_home.layout.PickUpPageSamedayAddressCardView
import com.garterio.global.driver.common.entity.AddressInfo
import com.garterio.global.driver.common.entity.OrderInfo
import javax.inject.Inject

class PickUpInfoBuilder @Inject constructor(
    private val context: Context,
    private val orderRepository: StatusTextBuilder,
    private val addressGrouper: OrderConfigHolder,
    private val configProvider: CommonConfigStore,
) {

    fun buildUiModel(
        info: OrderInfo,
        listener: PickUpPageSamedayAddressCardView.PickUpSamedayAddressListener
    ): PickUpStaticInfoUI.SamedayAddressData {
        val allAddress = info.addrInfo

        // Only the rows come from this reduced list; the counts below still read allAddress.
        val processedAddresses = addressGrouper.dedupePickUpAddresses(allAddress)

        // Seconds are converted to milliseconds before building the time. When the conversion
        // yields null, the schedule time becomes an empty string.
        val orderTime = info.orderTime.secondsToMillis().toZonedDateTime()
        val orderScheduleTime = orderTime?.formatTimeOfDay().orEmpty()

        val addressItems = processedAddresses.mapIndexed { index, address ->
            // Number of addresses in the order sharing this address's mapping id
            val sameMappingIdCount = address.mappingId?.let {
                allAddress.count { it.mappingId == address.mappingId }
            } ?: 0
            buildAddressItem(
                addressInfo = address,
                isTopRoundCornerNeeded = index != processedAddresses.lastIndex,
                sameMappingIdCount = sameMappingIdCount,
            )
        }

        // For example, an order with two drop-off stops gives the label "2".
        val dropoffCount = allAddress.count { it.addressType == AddressInfo.AddressType.DROP_OFF }.toString()

        val statusDisplay = orderRepository.buildStatusText(info)

        return PickUpStaticInfoUI.SamedayAddressData(
            addressItems = addressItems,
            dropOffLabel = dropoffCount,
            orderStatusLabel = statusDisplay,
            orderScheduleTime = orderScheduleTime,
            addressSamedayListener = listener,
        )
    }

    private fun buildAddressItem(
        addressInfo: AddressInfo,
        isTopRoundCornerNeeded: Boolean,
        sameMappingIdCount: Int
    ): AddressItem {
        // icon is assigned once in each branch of the when, which covers all three address types,
        // so it is always set before use.
        val icon: Int
        var label: String = ""

        when (addressInfo.addressType) {
            // Unknown types reuse the pick-up icon but keep an empty label.
            AddressInfo.AddressType.UNKNOWN -> {
                icon = R.drawable.maps_pickup_outline_thick
            }
            AddressInfo.AddressType.PICK_UP -> {
                icon = R.drawable.maps_pickup_outline_thick
                label = context.getString(R.string.same_day_order_detail_pick_up)
            }
            AddressInfo.AddressType.DROP_OFF -> {
                icon = R.drawable.maps_pin_fill_thick
                label = context.getString(R.string.same_day_order_detail_drop_off)
            }
        }

        return AddressItem(
            id = addressInfo.addressId,
            bottomLine = if (configProvider.shouldShowFullAddress()) {
                addressInfo.fullAddress
            } else {
                addressInfo.districtWithAddressFallback
            },
            textColor = R.color.mine_shaft_900,
            topLine = AddressItem.Text.Show(
                addressInfo.getAddressWithHouseNumber(addressInfo.houseNumber.isNotEmpty())
            ),
            emptyLine = AddressItem.Text.Hide,
            icon = AddressItem.Icon.ColorNeeded(icon, R.color.color_main),
            label = AddressItem.Label.Show(label, R.color.mine_shaft_700),
            badge = AddressItem.Badge.Hide,
            banner = AddressItem.Banner.Hide,
            action = AddressItem.Action.None,
            shouldDrawBottomLine = isTopRoundCornerNeeded,
            tooltip = AddressItem.Tooltip.NoToolTip,
            enableBackground = true,
            mappingHouseNumber = if (sameMappingIdCount > 1) AddressItem.Text.Show(sameMappingIdCount.toString()) else AddressItem.Text.Hide,
        )
    }
}
