/*
 * Groups the policy agreement entries with the dialog content, read from the snake_case JSON keys.
 */
package com.garterio.global.driver.remote.dapi.policyupdate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys yield an empty list and a default DialogRawContent instead of failing the decode.
 */
@Serializable
data class PolicyAgreementRawConfigs(
    @SerialName("policy_agreements")
    val policyAgreements: List<PolicyRawAgreement> = emptyList(),

    @SerialName("dialog_content")
    val dialogContent: DialogRawContent = DialogRawContent()
)
