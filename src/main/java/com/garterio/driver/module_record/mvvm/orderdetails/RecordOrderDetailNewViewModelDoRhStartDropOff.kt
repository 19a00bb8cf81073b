/*
 * Starts a ride-hailing drop-off by choosing the arrival report or a mid-stop update, depending on
 * whether another loading stop follows.
 */
package com.garterio.driver.module_record.mvvm.orderdetails

import com.garterio.global.driver.common.entity.OrderInfo

internal suspend fun RecordOrderDetailNewViewModel.doRhStartDropOff(orderInfo: OrderInfo) {
    if (!orderInfo.hasNextLoading) {
        geofenceChecker.reportArrival(orderInfo.uuid).handleOutcome()
    } else {
        enrouteMidStopHandler.updateMidStop(orderInfo).handleMidStopOutcome()
    }
    // The loading flag is cleared only after the chosen call and its outcome handler return.
    loadingLiveData.value = false
}
