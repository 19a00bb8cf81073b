package com.garterio.driver.module_record.mvvm.orderdetails

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to the activity's OOO method
class OpenPriceDetailReference(boundReceiver: Any) : FunctionReferenceImpl(0, boundReceiver, RecordOrderDetailNewActivity::class.java, "OOO", "OOO()V", 0), Function0<Any?> {
    /**
     * Invokes OOO on the bound activity; the receiver must be a RecordOrderDetailNewActivity or
     * the cast throws.
     */
    override fun invoke(): Unit = (receiver as RecordOrderDetailNewActivity).OOO()
}
