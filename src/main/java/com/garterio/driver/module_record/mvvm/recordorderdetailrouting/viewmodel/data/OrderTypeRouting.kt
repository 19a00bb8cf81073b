/*
 * Two-value enum that tells normal orders apart from pooled orders.
 */
package com.garterio.driver.module_record.mvvm.recordorderdetailrouting.viewmodel.data

enum class OrderTypeRouting {
    NORMAL_ORDER, POOLED_ORDER
}
