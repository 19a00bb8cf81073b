/*
 * Top-level functions that push a possibly null value into a view, returning early when the value
 * is missing. The refresh helpers forward a listener, a target view or the refreshing flag to
 * GlobalCarRefreshLayout. bindAddressText picks the text for one stop out of a list. The two card
 * helpers pick the background and elevation from the order status. A private extension gives the
 * config store's full-address check a property form for the address binding.
 */
package app.driver

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garterio.app_common.customview.additionalservices.AdditionalServicesViewGroup
import com.garterio.driver.module_record.R
import com.garterio.driver.module_record.customview.GlobalCarRefreshLayout
import com.garterio.driver.module_record.mvvm.recordorderlist.Filter
import com.garterio.global.driver.common.entity.AddressInfo
import com.garterio.global.driver.common.entity.OrderInfo

// The settings store names this flag shouldShowFullAddress.
private val CommonConfigStore.isFullAddressEnabled: Boolean
    get() = shouldShowFullAddress()

fun bindOnRefresh(layout: GlobalCarRefreshLayout, listener: OnRefreshListener?) {
    // A null listener leaves any listener already on the layout in place.
    if (listener == null) {
        return
    }

    layout.setOnRefreshListener(listener)
}

fun bindTargetView(layout: GlobalCarRefreshLayout, view: View?) {
    if (view == null) {
        return
    }
    layout.setTargetView(view)
}

fun bindRefreshing(layout: GlobalCarRefreshLayout, refreshing: Boolean) {
    if (refreshing) layout.startRefreshing() else layout.stopRefreshing()
}

fun bindAddressText(
    view: TextView,
    list: List<AddressInfo>?,
    settings: CommonConfigStore?,
    filter: Filter?,
    index: Int?
) {
    // index must fall in 0..size-1. For size 3, index 3 returns with the text unchanged, and an
    // empty list gives the range 0..-1, which holds no index.
    if (list == null || (index == null || !(0.rangeTo(list.size - 1).contains(index)))) {
        return
    }

    val address: AddressInfo = list[index]
    // Ongoing orders may show the full address when the setting allows it
    val text = if (filter != null && filter == Filter.ON_GOING) {
        // The full address is used only when the filter is ON_GOING, settings is non-null and the
        // flag is true. Every other case uses districtWithAddressFallback.
        if (settings?.isFullAddressEnabled != null && settings.isFullAddressEnabled) address.fullAddress else address.districtWithAddressFallback
    } else {
        address.districtWithAddressFallback
    }

    view.text = text
}

fun bindServices(group: AdditionalServicesViewGroup, orderData: PriceSource?) {
    // A null orderData leaves the group exactly as it was.
    if (orderData == null) {
        return
    }

    group.setOrderData(orderData, false)
    group.setVehicleTypeVisibility(false)
}

fun bindCardStyle(group: ViewGroup, info: OrderInfo?) {
    // The three cancelled or rejected statuses get the detail background and a 5 dp elevation
    // converted to pixels. Any other status, including a null info, gets the plain item background
    // and zero elevation.
    val elev: Float = when (info?.status) {
        OrderInfo.Status.USER_CANCELLED,
        OrderInfo.Status.DRIVER_REJECTED,
        OrderInfo.Status.ORDER_CANCELLED_TEN_DAYS -> {
            group.setBackgroundResource(R.drawable.record_order_detail_order_info_bg)
            DeviceInfoHelper.dpToPx(group.context, 5f).toFloat()
        }

        else -> {
            group.setBackgroundResource(R.drawable.app_common_shape_item_bg)
            0f
        }
    }

    group.elevation = elev

}

fun bindCardColor(group: ViewGroup, info: OrderInfo?) {
    // The same three statuses as bindCardStyle select home_order_list_bg, and everything else,
    // null included, gets mine_shaft_300.
    when (info?.status) {
        OrderInfo.Status.USER_CANCELLED,
        OrderInfo.Status.DRIVER_REJECTED,
        OrderInfo.Status.ORDER_CANCELLED_TEN_DAYS ->
            group.setBackgroundColor(
                ContextCompat.getColor(
                    group.context,
                    R.color.home_order_list_bg
                )
            )

        else -> {
            group.setBackgroundColor(
                ContextCompat.getColor(
                    group.context,
                    R.color.mine_shaft_300
                )
            )
        }
    }

}
