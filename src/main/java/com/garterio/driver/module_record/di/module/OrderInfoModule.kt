/*
 * Returns the OrderInfo it was constructed with, so each instance supplies exactly that one order
 * object.
 */
package com.garterio.driver.module_record.di.module

import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.lib_common.di.scope.ActivityScope

class OrderInfoModule(private val orderInfo: OrderInfo) {
    @ActivityScope
    fun getOrderInfo(): OrderInfo {
        return orderInfo
    }

}
