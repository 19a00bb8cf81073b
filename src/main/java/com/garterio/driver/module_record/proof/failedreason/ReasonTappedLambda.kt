/*
 * Disables text entry on a free-text reason item by returning a copy with input turned off.
 */
package com.garterio.driver.module_record.proof.failedreason

import app.driver.FailedReasonItem

internal object ReasonTappedLambda : (FailedReasonItem.OtherItem) -> FailedReasonItem.OtherItem {
    override fun invoke(item: FailedReasonItem.OtherItem) = item.copy(isInputEnabled = false)
}
