/*
 * Shows the policy update dialog and reports whether the user agreed. A fragment result listener
 * is registered under the request key first, then the dialog is shown. The boolean read from the
 * result bundle goes either to a Kotlin lambda or, through the interface method, to a callback
 * object.
 */
package com.garterio.driver.main.arouter

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.garterio.app_common.arouter.MainRouteProvider
import com.garterio.driver.main.policyupdate.PolicyUpdateDialog
import com.garterio.global.driver.domain.policyupdate.PolicyAgreementConfigs

class MainRouteProviderImpl : MainRouteProvider {

    override fun init(context: Context) {}

    override fun showPolicyAgreementWithCallback(
        fragmentManager: FragmentManager,
        configs: PolicyAgreementConfigs,
        requestKey: String,
        lifecycleOwner: LifecycleOwner,
        callback: (isAgreed: Boolean) -> Unit
    ) {
        // Set before the dialog appears so no result is missed; because it is tied to
        // lifecycleOwner, it stops with that owner.
        fragmentManager.setFragmentResultListener(requestKey, lifecycleOwner) { key, bundle ->
            if (key == requestKey) {
                // A missing flag counts as not agreed.
                val isAgreed = bundle.getBoolean("IS_AGREED", false)
                callback(isAgreed)
            }
        }

        PolicyUpdateDialog.show(configs, fragmentManager, requestKey)
    }

    // The interface's callback form (the launcher calls it): the same flow, with the result handed
    // to the callback.
    override fun showPolicyAgreement(
        fragmentManager: FragmentManager,
        policyAgreementConfigs: PolicyAgreementConfigs,
        source: String,
        lifecycleOwner: LifecycleOwner,
        callback: MainRouteProvider.PolicyAgreementCallback
    ) = showPolicyAgreementWithCallback(fragmentManager, policyAgreementConfigs, source, lifecycleOwner) { isAgreed ->
        callback.onResult(isAgreed)
    }
}
