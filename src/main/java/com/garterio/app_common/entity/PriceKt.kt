/*
 * Integer codes for price display modes, rear-pay methods and order refund status, exposed to Java
 * through PriceKt.
 */
@file:JvmName("PriceKt")

package com.garterio.app_common.entity

const val SHOW_PAYABLE_BY_CUSTOMER = 0
const val SHOW_ALREAD_PAID = 1

// 后付支付方式
const val REAR_PAY_OFFLINE = 0
const val REAR_PAY_ONLINE = 1
const val REAR_PAY_POSTPAID_ONLINE = 2

const val ORDER_REFUND_SUCCESS = 4
