/*
 * Serializable sealed outcome tied to an order UUID: Success holds only the UUID, while Failure
 * also carries the Throwable.
 */
package com.garterio.driver.module_record.mvvm.orderdetails.statushandler.drivercompletetocustomerconfirming

import java.io.Serializable

internal sealed class ResultFromAddOn : Serializable {
    abstract val orderUuid: String

    data class Success(override val orderUuid: String) : ResultFromAddOn()
    data class Failure(override val orderUuid: String, val throwable: Throwable) :
        ResultFromAddOn()

    companion object {
        /**
         * Pins the Java serialization version.
         */
        private const val serialVersionUID = 1L
    }
}
