package com.garterio.driver.module_record.mvvm.orderdetails

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to the activity's openPriceBreakdown method
class OpenPriceDetailReference(boundReceiver: Any) : FunctionReferenceImpl(0, boundReceiver, RecordOrderDetailNewActivity::class.java, "openPriceBreakdown", "openPriceBreakdown()V", 0), Function0<Any?> {
    /**
     * Invokes openPriceBreakdown on the bound activity; the receiver must be a RecordOrderDetailNewActivity or
     * the cast throws.
     */
    override fun invoke(): Unit = (receiver as RecordOrderDetailNewActivity).openPriceBreakdown()
}
