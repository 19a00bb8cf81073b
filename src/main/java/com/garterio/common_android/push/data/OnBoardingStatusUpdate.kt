/*
 * Push payload with an onboarding flag and a track name read from the push_track_name key; neither
 * has a default, so decoding fails when either is missing.
 */
package com.garterio.common_android.push.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("driver_onboarding_update")
@Serializable
data class OnBoardingStatusUpdate(

    @JvmField
    @SerialName("push_track_name")
    val pushTrackName: String,

    @JvmField
    val onboarding: Boolean
) : PushObject.PushData()
