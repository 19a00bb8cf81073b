/*
 * Holds one price entry that Gson decodes, with the amount as a Long in valueFen and Int fields
 * that stay 0 when their keys are absent.
 */
package com.garterio.app_common.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Price : Serializable {
    /**
     * JvmField lets Java callers use these as plain fields, without getters or setters.
     */
    @JvmField
    @SerializedName("name")
    var name: String? = null
    @SerializedName("pay_status")
    @JvmField
    var payStatus = 0

    @JvmField
    @SerializedName("rear_pay")
    var rearPay = 0

    @SerializedName("show_already_pay")
    @JvmField
    var showAlreadyPay = 0

    @JvmField
    @SerializedName("type")
    var type = 0

    @JvmField
    @SerializedName("value_fen")
    var valueFen: Long = 0
}
