/*
 * Turns off text input on a free-text reason item by returning a changed copy instead of editing
 * it.
 */
package com.garterio.driver.module_record.proof.failedreason

import app.driver.FailedReasonItem

internal object BackgroundTouchedLambda : (FailedReasonItem.OtherItem) -> FailedReasonItem.OtherItem {
    override fun invoke(item: FailedReasonItem.OtherItem) = item.copy(isInputEnabled = false)
}
