/*
 * Cached flag for showing the policy agreement and its configs, defaulting to hidden.
 */
package app.driver

import com.garterio.global.driver.domain.policyupdate.PolicyAgreementConfigs

data class CachedPolicyAgreement(
    val isShow: Boolean = false,
    val configs: PolicyAgreementConfigs = PolicyAgreementConfigs(),
)
