/*
 * Opens the policy-agreement UI through a MainRouteProvider and passes the result on to the given
 * callback. @JvmStatic lets Java call it as a plain static method.
 */
package app.driver

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.garterio.app_common.arouter.MainRouteProvider
import com.garterio.global.driver.domain.policyupdate.PolicyAgreementConfigs

object PolicyUpdateLauncher {

    @JvmStatic
    fun showPolicyUpdate(
        mainRouteProvider: MainRouteProvider,
        fragmentManager: FragmentManager,
        configs: PolicyAgreementConfigs,
        tag: String,
        host: LifecycleOwner,
        callback: MainRouteProvider.PolicyAgreementCallback
    ) {
        // The trailing lambda adapts the route provider's callback shape to the passed callback
        // object.
        mainRouteProvider.showPolicyAgreementWithCallback(
            fragmentManager,
            configs,
            tag,
            host,
        ) { result ->
            callback.onResult(result)
        }
    }
}
