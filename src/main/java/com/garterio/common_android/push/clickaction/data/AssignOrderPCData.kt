/*
 * Carries a single order UUID string as a PushClickData subtype.
 */
package com.garterio.common_android.push.clickaction.data

data class AssignOrderPCData(
    val orderUuid: String
) : PushClickData()
