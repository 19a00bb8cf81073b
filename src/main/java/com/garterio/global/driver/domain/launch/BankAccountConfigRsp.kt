/*
 * Models the bank account config, which either Gson or kotlinx.serialization can parse, because
 * each field carries both libraries' annotations with the same snake_case key.
 */
package com.garterio.global.driver.domain.launch

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When kotlinx.serialization decodes a payload that lacks a key, that field takes its default: an
 * empty limit or 0 for the flag.
 */
@Serializable
data class BankAccountConfigRsp(
    @SerializedName("cashout_limit")
    @SerialName("cashout_limit")
    @JvmField
    val cashoutLimit: BankAccountLimitRsp = BankAccountLimitRsp(),
    @SerializedName("enable_new_bank_detail")
    @SerialName("enable_new_bank_detail")
    @JvmField
    val enableNewBankDetail: Int = 0
) {
    // Labels are fixed and do not follow the property names.
    override fun toString(): String {
        return "BankAccountConfigRsp(OOoO=$cashoutLimit, OOoo=$enableNewBankDetail)"
    }
}
