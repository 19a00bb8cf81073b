/*
 * Combines a PolicyAgreement list, which can be reassigned after construction, with a
 * DialogContent; both start empty.
 */
package com.garterio.global.driver.domain.policyupdate

import java.io.Serializable

data class PolicyAgreementConfigs(
    // marked as 'var' for setter
    var policyAgreements: List<PolicyAgreement> = arrayListOf(),
    val dialogContent: DialogContent = DialogContent()
) : Serializable
