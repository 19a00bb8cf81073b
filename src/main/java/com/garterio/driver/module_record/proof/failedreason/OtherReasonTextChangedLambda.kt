/*
 * Sets a free-text reason item's input to the text given at construction, returning a copy that
 * keeps every other field.
 */
package com.garterio.driver.module_record.proof.failedreason

import app.driver.FailedReasonItem

internal class OtherReasonTextChangedLambda(private val newText: String) :
    (FailedReasonItem.OtherItem) -> FailedReasonItem.OtherItem {
    override fun invoke(item: FailedReasonItem.OtherItem): FailedReasonItem.OtherItem {
        return item.copy(inputText = newText)
    }
}
