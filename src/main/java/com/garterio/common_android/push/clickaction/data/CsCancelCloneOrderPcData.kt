/*
 * Carries uuid and content strings as PushClickData; both have defaults, so callers may omit
 * either.
 */
package com.garterio.common_android.push.clickaction.data

data class CsCancelCloneOrderPcData(
    val uuid: String = "",
    val content: String = ""
) : PushClickData()
