package com.garterio.driver.module_record.mvvm.pod.orderphoto

import com.garterio.common_android.monitor.impl.OrderFlowMonitor

/**
 * The photo screen names the order orderUuid when it reports a failure (app.driver's call form of
 * the same types names it orderId, so this one stays in the screen's package).
 */
internal fun OrderFlowMonitor.reportError(
    code: OrderFlowMonitor.OrderFlowErrorCode,
    orderUuid: String?,
    errorCode: Int,
) = reportError(code, orderId = orderUuid, ret = errorCode)
