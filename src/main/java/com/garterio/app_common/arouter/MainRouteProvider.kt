/*
 * Declares an ARouter provider that shows a policy agreement through a FragmentManager, bound to a
 * LifecycleOwner and tagged with a source string. The agreed or declined outcome comes back either
 * through PolicyAgreementCallback or through a plain Kotlin lambda.
 */
package com.garterio.app_common.arouter

import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.template.IProvider
import com.garterio.global.driver.domain.policyupdate.PolicyAgreementConfigs
import androidx.lifecycle.LifecycleOwner

interface MainRouteProvider : IProvider {

    fun showPolicyAgreement(
        fragmentManager: FragmentManager,
        policyAgreementConfigs: PolicyAgreementConfigs,
        source: String,
        lifecycleOwner: LifecycleOwner,
        callback: PolicyAgreementCallback
    )

    fun showPolicyAgreementWithCallback(
        fragmentManager: FragmentManager,
        policyAgreementConfigs: PolicyAgreementConfigs,
        source: String,
        lifecycleOwner: LifecycleOwner,
        callback: (isAgreed: Boolean) -> Unit
    )

    /**
     * As a fun interface, callers can pass a lambda where this callback is expected.
     */
    fun interface PolicyAgreementCallback {
        fun onResult(agreed: Boolean)
    }
}
