/*
 * Carries one seqId string as a PushClickData subtype with value-based equality.
 */
package com.garterio.common_android.push.clickaction.data

data class CancellationPenaltyChangedPcData(
    val seqId: String
) : PushClickData()
