/*
 * Holds a deposit or withdrawal push payload, decoded as a PushObject.PushData subtype chosen by
 * its serial name.
 */
package com.garterio.common_android.push.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so a payload missing any key fails to decode.
 */
@Serializable
@SerialName(value = "deposit_withdraw_update")
data class DepositWithdrawUpdate(
    @SerialName(value = "push_track_name") val pushTrackName: String,
    @SerialName(value = "immediate_transfer") val immediateTransfer: String,
    @SerialName(value = "seq_id") val seqId: String,
    val status: String,
) : PushObject.PushData() {
    override fun toString(): String {
        return "DepositWithdrawUpdate(OOoO=$pushTrackName, OOOo=$immediateTransfer, OOOO=$seqId, OOO0=$status)"
    }
}
