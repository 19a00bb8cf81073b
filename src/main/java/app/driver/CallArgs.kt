/*
 * Inputs for one call action; the handler keeps the latest for performCall.
 */
package app.driver

import com.garterio.driver.module_record.mvvm.orderdetails.actionhandler.call.CallActionSource

data class CallArgs(
    val callActionSource: CallActionSource,
    val orderUuid: String,
    val targetPhoneNumber: String,
    val node: Int,
    val callType: String
)
