/*
 * Carries one csChatUrl string as a PushClickData subtype, compared by value.
 */
package com.garterio.common_android.push.clickaction.data

data class CsChatNotificationPCData(
    val csChatUrl: String
) : PushClickData()
