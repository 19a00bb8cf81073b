/*
 * Bundles three string identifiers and Int status, pid and type fields into one PushClickData.
 */
package com.garterio.common_android.push.clickaction.data

data class DMission2NewPCData(
    val missionId: String,
    val status: Int,
    val missionRef: String,
    val pid: Int,
    val type: Int
) : PushClickData()
