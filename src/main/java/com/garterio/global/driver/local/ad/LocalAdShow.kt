/*
 * Protobuf-serializable record of the last ad show time and a string of shown ads.
 */
package com.garterio.global.driver.local.ad

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
data class LocalAdShow(
    @ProtoNumber(1)
    val lastShowTime: Long = 0,
    @ProtoNumber(2)
    val showAds: String = "",
)
