/*
 * Extension that wraps a response's msg into an OrderEditUpdateNotifyResult.
 */
package app.driver

import app.driver.OrderEditUpdateNotifyResult as OrderEditUpdateResult

internal object OrderEditMapper {

    fun OrderEditUpdateNotifyDataResponse.toOrderEdit(): OrderEditUpdateResult =
        OrderEditUpdateResult(msg)
}
