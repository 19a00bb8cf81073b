/*
 * Pairs an error message with its severity, ERROR or WARNING.
 */
package com.garterio.driver.module_record.mvvm.order_cacel

data class ErrorState(
    val message: String,
    val type: ErrorType
) {
    override fun toString(): String {
        return "ErrorState(OOoO=$message, OOOo=$type)"
    }

    enum class ErrorType {
        ERROR,WARNING
    }
}
