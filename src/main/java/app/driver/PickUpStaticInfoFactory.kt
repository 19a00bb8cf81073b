/*
 * Assembles the pickup page's address card data from an order: a status text built from the order,
 * its addresses and masked address, a masking flag from shared config, and the caller's listener.
 */
package app.driver

import com.garterio.driver.module_home.customview.PickUpStaticInfoUI
import com.garterio.driver.module_home.layout.PickUpPageAddressCardView
import com.garterio.global.driver.common.entity.OrderInfo
import javax.inject.Inject

class PickUpStaticInfoFactory @Inject constructor(
    private val pickUpMapper: StatusTextBuilder,
    private val addressPolicy: CommonConfigStore,
) {

    fun createStaticInfo(orderInfo: OrderInfo,listener: PickUpPageAddressCardView.PickUpAddressListener): PickUpStaticInfoUI.AddressCardData {
        val statusDisplay = pickUpMapper.buildStatusText(orderInfo)
        return PickUpStaticInfoUI.AddressCardData(
            statusText = statusDisplay,
            addressList = orderInfo.addrInfo,
            maskedAddress = orderInfo.maskedAddress,
            isAddressMasked = addressPolicy.isAddressMasked(),
            listener = listener
        )
    }
}
