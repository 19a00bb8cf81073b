/*
 * Java-serializable holder whose status Gson fills from the JSON "status" key; it stays null when
 * that key is absent.
 */
package com.garterio.app_common.entity

import com.garterio.global.driver.common.enums.DepositWithdrawalStatus
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DepositWithdrawalInfo(
    @SerializedName(value = "status")
    val status: DepositWithdrawalStatus? = null
):Serializable
