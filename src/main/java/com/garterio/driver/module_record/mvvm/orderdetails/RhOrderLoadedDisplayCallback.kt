/*
 * Serves as a three-argument callback for address rows in the order detail activity. It first lets
 * the activity update the row's view from the AddressInfo. It then forwards the activity, binding,
 * address, row index and order, together with two fixed numbers and the index, to the activity's
 * static dispatcher.
 */
package com.garterio.driver.module_record.mvvm.orderdetails

import app.driver.RecordOrderDetailAddressBinding
import com.garterio.global.driver.common.entity.AddressInfo
import com.garterio.global.driver.common.entity.OrderInfo

internal class RhOrderLoadedDisplayCallback(
    private val activity: RecordOrderDetailNewActivity,
    private val orderInfo: OrderInfo,
): Function3<RecordOrderDetailAddressBinding, AddressInfo, Int, Unit> {
    override fun invoke(
        binding: RecordOrderDetailAddressBinding,
        info: AddressInfo,
        i: Int
    ) {
        activity.updateAddressView(binding, info).also {
            RecordOrderDetailNewActivity.dispatchAddressDispatchActionItemClick(
                arrayOf<Any>(activity, binding, info, i, orderInfo),
                -342960339,
                342960392,
                i
            )
        }
    }
}
