/*
 * Holds a request body pairing a timestamp with a list of policy agreements. The Gson annotations
 * map the fields to snake_case JSON keys.
 */
package com.garterio.global.driver.data.policyupdate

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class AgreePolicyUpdateRequestRepoArgs(
    @JvmField
    @SerializedName("policy_agreements")
    val policyAgreements: List<PolicyAgreement>,
    @JvmField
    @SerializedName("timestamp")
    val timestamp: Long
) {
    /**
     * Each entry pairs a version number with a type string.
     */
    @Serializable
    data class PolicyAgreement(
        @JvmField
        @SerializedName("version")
        val version: Int,
        @JvmField
        @SerializedName("type")
        val type: String
    )
}
