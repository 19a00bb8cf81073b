package com.garterio.global.driver.domain.launch

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Only Gson's name is given; kotlinx uses the property name, which is the same key.
 */
@Serializable
data class BankAccountLimitRsp(
    @SerializedName("min")
    @JvmField
    val min: Long = 0L
) {
    // Label is fixed and does not follow the property name.
    override fun toString(): String {
        return "BankAccountLimitRsp(OOoO=$min)"
    }
}
