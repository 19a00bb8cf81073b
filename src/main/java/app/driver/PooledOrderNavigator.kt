/*
 * Manages a host fragment's child fragments for the ongoing pooled-order screen and turns their
 * fragment results into PooledOrderOngoingFlowResult values sent to one callback. Each show method
 * hands its child a request key through newInstance, and registerResultListeners listens on those
 * same keys, so the two halves are paired only by the shared companion constants. Before
 * committing, a show method checks the child's tag, so a repeated call does nothing once that
 * child is present. The class keeps no state of its own; everything lives in the host's
 * childFragmentManager.
 */
package app.driver

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.garterio.driver.module_record.R
import com.garterio.driver.module_record.mvvm.sameday.bundleorderview.BundleOrderResult
import com.garterio.driver.module_record.mvvm.sameday.bundleorderview.ui.BundleOrderViewFragment
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.confirmcompletion.ui.ConfirmCompletionFragment
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.SameDayPODFlowFragment
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pop.SameDayPOPFlowFragment
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.ui.PooledOrderOngoingFragment
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.viewmodel.PooledOrderOngoingFlowResult
import com.garterio.driver.module_record.proof.pod.PODFlowResult
import com.garterio.driver.module_record.proof.pop.POPFlowResult
import javax.inject.Inject

class PooledOrderNavigator @Inject constructor() {

    /**
     * Returns the currently shown [PooledOrderOngoingFragment], or null.
     */
    fun findPooledOrderOngoing(fragment: Fragment): PooledOrderOngoingFragment? =
        fragment.childFragmentManager.findFragmentByTag(TAG_POOLED_ORDER_ONGOING)
                /**
                 * The safe cast also gives null when the fragment under the tag is not a
                 * PooledOrderOngoingFragment, so callers cannot tell that case apart from an
                 * absent fragment.
                 */
                as? PooledOrderOngoingFragment

    /**
     * Registers all 6 child fragment result listeners and forwards every result
     * to [onResult].
     */
    fun registerResultListeners(
        fragment: Fragment,
        onResult: (PooledOrderOngoingFlowResult) -> Unit
    ) {
        // Reading viewLifecycleOwner throws while the host has no view, so this must run once the
        // view exists. The listeners are dropped when that view is destroyed, so each new view
        // needs a fresh call. Registering a key again replaces its earlier listener, and a result
        // set while no listener is active is held by the fragment manager until one is registered
        // and the view is started.
        with(fragment) {
            // This key is the one showPooledOrderOngoing passes to
            // PooledOrderOngoingFragment.newInstance.
            childFragmentManager.setFragmentResultListener(
                REQUEST_KEY_POOLED_ORDER_ONGOING, viewLifecycleOwner
            ) { _, bundle ->
                handleOngoingResult(onResult, REQUEST_KEY_POOLED_ORDER_ONGOING, bundle)
            }
            // Paired with showBundleOrderOngoing; the same BundleOrderViewFragment class is told
            // apart from the confirm-completion one only by this request key.
            childFragmentManager.setFragmentResultListener(
                REQUEST_KEY_BUNDLE_ORDER_ONGOING, viewLifecycleOwner
            ) { _, bundle ->
                handleBundleOrderOngoingResult(onResult, REQUEST_KEY_BUNDLE_ORDER_ONGOING, bundle)
            }
            // Paired with showConfirmCompletion.
            childFragmentManager.setFragmentResultListener(
                REQUEST_KEY_POOLED_ORDER_CONFIRM_COMPLETION, viewLifecycleOwner
            ) { _, bundle ->
                handleConfirmCompletionResult(onResult, REQUEST_KEY_POOLED_ORDER_CONFIRM_COMPLETION, bundle)
            }
            // Paired with showBundleOrderConfirmCompletion; results here map to the
            // ConfirmCompletionBundleOrderFlow family rather than OngoingBundleOrderFlow.
            childFragmentManager.setFragmentResultListener(
                REQUEST_KEY_BUNDLE_ORDER_CONFIRM_COMPLETION, viewLifecycleOwner
            ) { _, bundle ->
                handleBundleOrderConfirmResult(onResult, REQUEST_KEY_BUNDLE_ORDER_CONFIRM_COMPLETION, bundle)
            }
            // The POP and POD flows use their ACTION_TAG constants as request keys; these differ
            // from the TAG_POP_FLOW and TAG_POD_FLOW names used for lookup.
            childFragmentManager.setFragmentResultListener(
                POP_FLOW_ACTION_TAG, viewLifecycleOwner
            ) { _, bundle ->
                handlePopFlowResult(onResult, POP_FLOW_ACTION_TAG, bundle)
            }
            childFragmentManager.setFragmentResultListener(
                POD_FLOW_ACTION_TAG, viewLifecycleOwner
            ) { _, bundle ->
                handlePodFlowResult(onResult, POD_FLOW_ACTION_TAG, bundle)
            }
        }
    }

    /**
     * Forwards the parcelled result unchanged; if the bundle has nothing under RESULT_KEY_ONGOING,
     * or holds another type, it returns and onResult is not called.
     */
    private fun handleOngoingResult(
        onResult: (PooledOrderOngoingFlowResult) -> Unit,
        requestKey: String,
        bundle: Bundle,
    ) {
        // API 33 and up use the typed getParcelable(key, Class) overload; older releases read the
        // value untyped and narrow it with a safe cast, so a wrong type becomes null in both
        // branches. The other handlers repeat this pattern.
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(
                RESULT_KEY_ONGOING,
                PooledOrderOngoingFlowResult::class.java
            )
        } else {
            // The untyped getParcelable is deprecated from API 33, but this branch runs only below
            // that level.
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>(RESULT_KEY_ONGOING) as? PooledOrderOngoingFlowResult
        } ?: return
        onResult(result)
    }

    /**
     * Turns a BundleOrderResult into the OngoingBundleOrderFlow family: Back becomes
     * OngoingBundleOrderFlow.Back, and SelectedStop(stopChanged) becomes
     * OngoingBundleOrderFlow.SelectedStop carrying the same stopChanged value.
     */
    private fun handleBundleOrderOngoingResult(
        onResult: (PooledOrderOngoingFlowResult) -> Unit,
        requestKey: String,
        bundle: Bundle,
    ) {
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(
                RESULT_KEY_BUNDLE_ORDER,
                BundleOrderResult::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>(RESULT_KEY_BUNDLE_ORDER) as? BundleOrderResult
        } ?: return
        when (result) {
            BundleOrderResult.Back -> onResult(PooledOrderOngoingFlowResult.OngoingBundleOrderFlow.Back)
            is BundleOrderResult.SelectedStop -> onResult(
                PooledOrderOngoingFlowResult.OngoingBundleOrderFlow.SelectedStop(
                    result.stopChanged
                )
            )
        }
    }

    /**
     * Like handleOngoingResult, but reads RESULT_KEY_ONGOING_CONFIRM_COMPLETION and forwards the
     * value unchanged.
     */
    private fun handleConfirmCompletionResult(
        onResult: (PooledOrderOngoingFlowResult) -> Unit,
        requestKey: String,
        bundle: Bundle,
    ) {
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(
                RESULT_KEY_ONGOING_CONFIRM_COMPLETION,
                PooledOrderOngoingFlowResult::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>(
                RESULT_KEY_ONGOING_CONFIRM_COMPLETION
            ) as? PooledOrderOngoingFlowResult
        } ?: return
        onResult(result)
    }

    /**
     * Reads the same RESULT_KEY_BUNDLE_ORDER as handleBundleOrderOngoingResult; which wrapper
     * family the result ends up in depends only on the request key its listener was registered
     * under.
     */
    private fun handleBundleOrderConfirmResult(
        onResult: (PooledOrderOngoingFlowResult) -> Unit,
        requestKey: String,
        bundle: Bundle,
    ) {
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(
                RESULT_KEY_BUNDLE_ORDER,
                BundleOrderResult::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>(RESULT_KEY_BUNDLE_ORDER) as? BundleOrderResult
        } ?: return
        when (result) {
            BundleOrderResult.Back  -> onResult(PooledOrderOngoingFlowResult.ConfirmCompletionBundleOrderFlow.Back)
            is BundleOrderResult.SelectedStop -> onResult(
                PooledOrderOngoingFlowResult.ConfirmCompletionBundleOrderFlow.SelectedStop(
                    result.stopChanged
                )
            )
        }
    }

    /**
     * Maps each POPFlowResult onto a PooledOrderOngoingFlowResult and sends it to onResult,
     * returning early if the bundle holds no POPFlowResult.
     */
    private fun handlePopFlowResult(
        onResult: (PooledOrderOngoingFlowResult) -> Unit,
        requestKey: String,
        bundle: Bundle,
    ) {
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(
                POP_FLOW_RESULT_KEY,
                POPFlowResult::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>(POP_FLOW_RESULT_KEY) as? POPFlowResult
        } ?: return
        onResult(
            when (result) {
                POPFlowResult.FlowCancelled -> PooledOrderOngoingFlowResult.POPFlow.FlowCancelled
                // FailedReason and Photo both become POPFlow.Complete, so the kind of proof is not
                // passed on.
                POPFlowResult.ProofCompleted.FailedReason -> PooledOrderOngoingFlowResult.POPFlow.Complete
                POPFlowResult.ProofCompleted.Photo -> PooledOrderOngoingFlowResult.POPFlow.Complete
                // The order-level outcomes map to the same PODFlow.Fail values that
                // handlePodFlowResult produces.
                POPFlowResult.OrderCancelled -> PooledOrderOngoingFlowResult.PODFlow.Fail.OrderCancelled
                POPFlowResult.OrderNotExist -> PooledOrderOngoingFlowResult.PODFlow.Fail.OrderNotExist
            }
        )
    }

    /**
     * Unlike the POP mapping, each completed proof kind keeps its own value: FailedReason, Photo
     * and Signature map one-to-one onto PODFlow.Complete variants.
     */
    private fun handlePodFlowResult(
        onResult: (PooledOrderOngoingFlowResult) -> Unit,
        requestKey: String,
        bundle: Bundle,
    ) {
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(
                POD_FLOW_RESULT_KEY,
                PODFlowResult::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>(POD_FLOW_RESULT_KEY) as? PODFlowResult
        } ?: return
        onResult(
            when (result) {
                PODFlowResult.FlowCancelled -> PooledOrderOngoingFlowResult.PODFlow.FlowCancelled
                PODFlowResult.ProofCompleted.FailedReason -> PooledOrderOngoingFlowResult.PODFlow.Complete.FailedReason
                PODFlowResult.ProofCompleted.Photo -> PooledOrderOngoingFlowResult.PODFlow.Complete.Photo
                PODFlowResult.ProofCompleted.Signature -> PooledOrderOngoingFlowResult.PODFlow.Complete.Signature
                PODFlowResult.OrderCancelled -> PooledOrderOngoingFlowResult.PODFlow.Fail.OrderCancelled
                PODFlowResult.OrderNotExist -> PooledOrderOngoingFlowResult.PODFlow.Fail.OrderNotExist
            }
        )
    }

    /**
     * Uses replace without a back stack, so this fragment becomes the base content of containerId
     * and is not removed by Back. commit() runs later, so the tag check only finds the fragment
     * after that transaction has executed; once it is present, for example after the fragment
     * manager restores it, further calls do nothing.
     */
    fun showPooledOrderOngoing(fragment: Fragment, containerId: Int) {
        if (fragment.childFragmentManager.findFragmentByTag(
                TAG_POOLED_ORDER_ONGOING
            ) == null
        ) {
            fragment.childFragmentManager.beginTransaction()
                .replace(
                    containerId,
                    PooledOrderOngoingFragment.newInstance(REQUEST_KEY_POOLED_ORDER_ONGOING),
                    TAG_POOLED_ORDER_ONGOING
                )
                .commit()
        }
    }

    /**
     * Adds on top of the base fragment and goes onto the back stack, so Back pops it and shows the
     * fragment underneath. Calling addToBackStack before add makes no difference, because both are
     * recorded before commit. No custom animations are set.
     */
    fun showConfirmCompletion(fragment: Fragment, containerId: Int) {
        if (fragment.childFragmentManager.findFragmentByTag(
                TAG_POOLED_ORDER_CONFIRM_COMPLETION
            ) == null
        ) {
            fragment.childFragmentManager.beginTransaction()
                .addToBackStack(null)
                .add(
                    containerId,
                    ConfirmCompletionFragment.newInstance(
                        REQUEST_KEY_POOLED_ORDER_CONFIRM_COMPLETION
                    ),
                    TAG_POOLED_ORDER_CONFIRM_COMPLETION
                )
                .commit()
        }
    }

    /**
     * The four animations are enter, exit, pop-enter and pop-exit, so the same slides run in
     * reverse when Back pops it. This instance has its own tag and request key, so it can exist
     * alongside the ongoing bundle-order view.
     */
    fun showBundleOrderConfirmCompletion(fragment: Fragment, containerId: Int, stopId: String) {
        if (fragment.childFragmentManager.findFragmentByTag(
                TAG_BUNDLE_ORDER_CONFIRM_COMPLETION
            ) == null
        ) {
            fragment.childFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.slide_left_in,
                    R.anim.slide_left_out,
                    R.anim.slide_right_in,
                    R.anim.slide_right_out
                )
                .add(
                    containerId,
                    BundleOrderViewFragment.newInstance(
                        REQUEST_KEY_BUNDLE_ORDER_CONFIRM_COMPLETION,
                        stopId
                    ),
                    TAG_BUNDLE_ORDER_CONFIRM_COMPLETION
                )
                .addToBackStack(null)
                .commit()
        }
    }

    /**
     * Same transaction as showBundleOrderConfirmCompletion, but it uses TAG_BUNDLE_ORDER_ONGOING
     * and REQUEST_KEY_BUNDLE_ORDER_ONGOING, so its results reach handleBundleOrderOngoingResult.
     */
    fun showBundleOrderOngoing(fragment: Fragment, containerId: Int, stopId: String) {
        if (fragment.childFragmentManager.findFragmentByTag(
                TAG_BUNDLE_ORDER_ONGOING
            ) == null
        ) {
            fragment.childFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.slide_left_in,
                    R.anim.slide_left_out,
                    R.anim.slide_right_in,
                    R.anim.slide_right_out
                )
                .add(
                    containerId,
                    BundleOrderViewFragment.newInstance(
                        REQUEST_KEY_BUNDLE_ORDER_ONGOING,
                        stopId
                    ),
                    TAG_BUNDLE_ORDER_ONGOING
                )
                .addToBackStack(null)
                .commit()
        }
    }

    /**
     * The duplicate check uses TAG_POD_FLOW, while the child receives POD_FLOW_ACTION_TAG as its
     * request key.
     */
    fun showPodFlow(fragment: Fragment, containerId: Int) {
        if (fragment.childFragmentManager.findFragmentByTag(
                TAG_POD_FLOW
            ) == null
        ) {
            fragment.childFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.slide_left_in,
                    R.anim.slide_left_out,
                    R.anim.slide_right_in,
                    R.anim.slide_right_out
                )
                .add(
                    containerId,
                    SameDayPODFlowFragment.newInstance(POD_FLOW_ACTION_TAG),
                    TAG_POD_FLOW
                )
                .addToBackStack(null)
                .commit()
        }
    }

    /**
     * Mirrors showPodFlow, using TAG_POP_FLOW for lookup and POP_FLOW_ACTION_TAG as the request
     * key.
     */
    fun showPopFlow(fragment: Fragment, containerId: Int) {
        if (fragment.childFragmentManager.findFragmentByTag(
                TAG_POP_FLOW
            ) == null
        ) {
            fragment.childFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.slide_left_in,
                    R.anim.slide_left_out,
                    R.anim.slide_right_in,
                    R.anim.slide_right_out
                )
                .add(
                    containerId,
                    SameDayPOPFlowFragment.newInstance(POP_FLOW_ACTION_TAG),
                    TAG_POP_FLOW
                )
                .addToBackStack(null)
                .commit()
        }
    }

    companion object {
        /**
         * Fragment tags, used by findFragmentByTag both in the duplicate checks and in
         * findPooledOrderOngoing.
         */
        private const val TAG_POOLED_ORDER_ONGOING = "TAG_POOLED_ORDER_ONGOING"
        private const val TAG_POOLED_ORDER_CONFIRM_COMPLETION = "TAG_POOLED_ORDER_CONFIRM_COMPLETION"
        private const val TAG_BUNDLE_ORDER_CONFIRM_COMPLETION = "TAG_BUNDLE_ORDER_CONFIRM_COMPLETION"
        private const val TAG_BUNDLE_ORDER_ONGOING = "TAG_BUNDLE_ORDER_ONGOING"
        private const val TAG_POD_FLOW = "TAG_POD_FLOW"
        private const val TAG_POP_FLOW = "TAG_POP_FLOW"

        /**
         * Request keys, passed to the children's newInstance and listened on in
         * registerResultListeners.
         */
        private const val REQUEST_KEY_POOLED_ORDER_ONGOING = "REQUEST_KEY_POOLED_ORDER_ONGOING"
        private const val REQUEST_KEY_BUNDLE_ORDER_ONGOING = "REQUEST_KEY_BUNDLE_ORDER_ONGOING"
        private const val REQUEST_KEY_POOLED_ORDER_CONFIRM_COMPLETION = "REQUEST_KEY_POOLED_ORDER_CONFIRM_COMPLETION"
        private const val REQUEST_KEY_BUNDLE_ORDER_CONFIRM_COMPLETION = "REQUEST_KEY_BUNDLE_ORDER_CONFIRM_COMPLETION"
        private const val POP_FLOW_ACTION_TAG = "POP_FLOW_ACTION_TAG"
        private const val POD_FLOW_ACTION_TAG = "POD_FLOW_ACTION_TAG"

        /**
         * The keys the handlers read the parcelled result from inside each result bundle.
         */
        private const val RESULT_KEY_ONGOING = "RESULT_KEY_ONGOING"
        private const val RESULT_KEY_BUNDLE_ORDER = "RESULT_KEY_BUNDLE_ORDER"
        private const val RESULT_KEY_ONGOING_CONFIRM_COMPLETION = "RESULT_KEY_ONGOING_CONFIRM_COMPLETION"
        private const val POP_FLOW_RESULT_KEY = "POP_FLOW_RESULT_KEY"
        private const val POD_FLOW_RESULT_KEY = "POD_FLOW_RESULT_KEY"
    }
}
