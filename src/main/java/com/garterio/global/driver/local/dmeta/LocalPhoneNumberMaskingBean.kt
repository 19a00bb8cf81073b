/*
 * Carries two independent protobuf flags, immediate and scheduled masking; each defaults to false
 * when absent from the encoded data.
 */
package com.garterio.global.driver.local.dmeta

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
data class LocalPhoneNumberMaskingBean(
    @ProtoNumber(1)
    val immediateEnabled: Boolean = false,
    @ProtoNumber(2)
    val scheduledEnabled: Boolean = false,
)
