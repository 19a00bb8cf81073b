/*
 * No-op Function0 singleton for callers that need a callback which does nothing.
 */
package com.garterio.driver.module_record.mvvm.orderdetails

object EmptyAction : Function0<Unit> {
    override fun invoke() {
    }
}
