/*
 * Closed set of pooled-order flow outcomes; each is a @Parcelize singleton, so it can travel in a
 * Bundle and be matched exhaustively in when.
 */
package com.garterio.driver.module_record.mvvm.sameday.pooledorder

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class PooledOrderFlowResult : Parcelable {
    @Parcelize
    object CompleteOrderSuccess : PooledOrderFlowResult()

    @Parcelize
    object OrderCancelled : PooledOrderFlowResult()

    @Parcelize
    object OrderNotExist : PooledOrderFlowResult()

    @Parcelize
    object ExitPooledOrder : PooledOrderFlowResult()
}
