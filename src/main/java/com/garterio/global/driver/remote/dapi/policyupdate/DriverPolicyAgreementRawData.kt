/*
 * Serializable policy agreement payload that maps snake_case keys onto its two properties.
 */
package com.garterio.global.driver.remote.dapi.policyupdate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys take the defaults, so acceptance is not required unless the payload says so.
 */
@Serializable
data class DriverPolicyAgreementRawData(
    @SerialName("is_required_to_accept")
    val isRequiredToAccept: Boolean = false,
    @SerialName("policy_agreement_configs")
    val policyAgreementConfigs: PolicyAgreementRawConfigs = PolicyAgreementRawConfigs(),
)
