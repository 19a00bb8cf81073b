package com.garterio.driver.module_record.mvvm.orderdetails

import com.garterio.lib_common.utils.DataHelper
import com.garterio.lib_common.utils.GlobalUtils

/**
 * Wrapped as a callback so the flag is written only when invoked, not when the object is created.
 */
private class RecordOrderDetailNewViewModelSetPodTooltip(private val driverId: Int?) : () -> Unit {
    override fun invoke() {
        showTooltip()
    }

    private fun showTooltip() {
        val driverId = driverId
        // An id of 0 never writes the flag; the key is the id's string form.
        if (driverId == null || driverId != 0) {
            DataHelper.setBooleanSF(GlobalUtils.getContext(), driverId.toString(), true)
        }
    }
}
