/*
 * Result of loading cancel reasons: the reason list on success, or the cancel origin on error.
 */
package app.driver

import com.garterio.driver.module_record.mvvm.order_cacel.CancelReasonList

sealed interface CancelReasonsResult {
    data class Success(val data: CancelReasonList) : CancelReasonsResult
    data class Error(val errorType: CancelOrigin) : CancelReasonsResult
}
