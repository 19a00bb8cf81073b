package com.garterio.common_android.push.clickaction.data

/**
 * A single object fits here because this click carries no fields, so every instance would be equal
 * anyway.
 */
object DepositWithdrawalUpdatePCData : PushClickData() {

    // Keeps the singleton unique after deserialization
    private fun readResolve(): Any = DepositWithdrawalUpdatePCData
}
