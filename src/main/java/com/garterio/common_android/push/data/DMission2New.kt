/*
 * Push payload subtype identified by the serial name dmission2_new, holding a URL, mission
 * identifiers and integer codes.
 */
package com.garterio.common_android.push.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All six fields have defaults, so a payload missing keys still decodes; for example, an absent
 * mission_id becomes 0L.
 */
@Serializable
@SerialName("dmission2_new")
data class DMission2New(
    val url: String = "",
    @SerialName("mission_id")
    val missionId: Long = 0L,
    val status: Int = 0,
    @SerialName("mission_ref")
    val missionRef: String = "",
    val type: Int = 0,
    val pid: Int = 0
) : PushObject.PushData()
