/*
 * String keys naming price-breakdown categories, declared as top-level constants. Java sees them
 * as static fields of PriceBreakdownKt, and they can be matched against
 * PriceBreakdown.Category.key.
 */
@file:JvmName("PriceBreakdownKt")

package com.garterio.app_common.entity

/** ----------------------- 常量 Key ----------------------- */
const val CATEGORY_KEY_EARNINGS = "EARNINGS"
const val CATEGORY_KEY_TAKE_BACK = "TAKE_BACK"
const val CATEGORY_KEY_ORDER_INCENTIVE = "ORDER_INCENTIVE"
const val CATEGORY_KEY_ORDER_VALUE = "ORDER_VALUE"
const val CATEGORY_KEY_RECEIVE_BY_CREDIT = "RECEIVE_BY_CREDIT"
const val CATEGORY_KEY_SETTLE_WITH_CUSTOMER = "SETTLE_WITH_CUSTOMER"
const val CATEGORY_KEY_PAID_BY_CREDIT = "PAID_BY_CREDIT"
const val CATEGORY_KEY_COMMISSION = "COMMISSION"
const val CATEGORY_KEY_DRIVER_TAXES = "DRIVER_TAXES"
const val CATEGORY_KEY_COLLECT_CASH = "COLLECT_CASH"
const val CATEGORY_KEY_DRIVER_TAX_WHT = "DRIVER_TAX_WHT"
