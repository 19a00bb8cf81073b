/*
 * Hosts a child navigation flow for one ongoing pooled order. When the view is created, it
 * registers result listeners through the injected navigator and shows the first ongoing screen in
 * its container. Every result from a child screen comes back through handleFlowResult, which picks
 * a handler by subtype. A handler may show another child screen in the same container, pop the
 * child back stack, refresh the ongoing screen, or end the flow. Ending sends a
 * PooledOrderFlowResult to the parent under the request key kept in the arguments. Injection in
 * onAttach must come before onViewCreated, which uses the navigator first.
 */
package com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.core.os.bundleOf
import app.driver.FragmentLifecycleHooks
import app.driver.FragmentResultSender
import javax.inject.Inject
import app.driver.PooledOrderNavigator
import app.driver.PooledOrderOngoingFlowBinding
import app.driver.TrackLifecycle
import com.garterio.driver.module_record.mvvm.sameday.PooledOrderActivity
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.PooledOrderFlowResult
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.viewmodel.PooledOrderOngoingFlowResult
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.viewmodel.PooledOrderOngoingFlowResult.ConfirmCompletionBundleOrderFlow
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.viewmodel.PooledOrderOngoingFlowResult.ConfirmCompletionFlow
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.viewmodel.PooledOrderOngoingFlowResult.OngoingBundleOrderFlow
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.viewmodel.PooledOrderOngoingFlowResult.OngoingFlow
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.viewmodel.PooledOrderOngoingFlowResult.PODFlow
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.viewmodel.PooledOrderOngoingFlowResult.POPFlow

@TrackLifecycle(enabled = true)
class PooledOrderOngoingFlowFragment : Fragment() {

    /**
     * Set only by injectOngoingFlow in onAttach. If the host is not a PooledOrderActivity or its
     * activityComponent is null, this stays uninitialized, and onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var navigationHandler: PooledOrderNavigator

    private var binding: PooledOrderOngoingFlowBinding? = null
    /**
     * Valid only after onCreateView has assigned binding; a call before that throws
     * NullPointerException.
     */
    private fun getBinding() = binding!!
    /**
     * Null when the fragment was built without newInstance or the key was absent; setFlowResult
     * then sends nothing.
     */
    private fun getRequestKey() = arguments?.getString("ARG_REQUEST_KEY")

    companion object {
        @JvmStatic
        fun newInstance(requestKey: String) = PooledOrderOngoingFlowFragment().apply {
            arguments = Bundle().apply { putString("ARG_REQUEST_KEY", requestKey) }
        }
    }

    /**
     * super.onAttach runs first so that activity is non-null here; the safe cast leaves injection
     * undone instead of crashing on another host.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as? PooledOrderActivity)?.activityComponent?.injectOngoingFlow(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        FragmentLifecycleHooks.logEvent(this, "onCreateView")
        // attachToParent is false because the fragment manager inserts the returned root into the
        // container itself.
        binding = PooledOrderOngoingFlowBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FragmentLifecycleHooks.logEvent(this, "onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        // The listeners are tied to this view, so they are registered for every new view. The
        // first ongoing screen is added only while the child back stack is empty; when it already
        // holds entries, nothing is added on top of them.
        navigationHandler.registerResultListeners(this) { handleFlowResult(it) }
        if (childFragmentManager.backStackEntryCount == 0) {
            navigationHandler.showPooledOrderOngoing(this, getBinding().fragmentContainer.id)
        }
    }

    /**
     * Each subtype goes to its own handler. As a statement, this when does nothing for an object
     * that matches no branch.
     */
    private fun handleFlowResult(flowResult: PooledOrderOngoingFlowResult) {
        when (flowResult) {
            is OngoingBundleOrderFlow -> handleOngoingBundleOrderFlow(flowResult)
            is ConfirmCompletionBundleOrderFlow -> handleConfirmCompletionBundleOrderFlow(flowResult)
            is ConfirmCompletionFlow -> handleConfirmCompletionFlow(flowResult)
            is OngoingFlow -> handleOngoingFlow(flowResult)
            is POPFlow -> handlePopFlow(flowResult)
            is PODFlow -> handlePodFlow(flowResult)
        }
    }

    private fun handleOngoingBundleOrderFlow(flowResult: OngoingBundleOrderFlow) {
        when (flowResult) {
            OngoingBundleOrderFlow.Back -> {
                // no-op when back
            }

            is OngoingBundleOrderFlow.SelectedStop -> {
                // Only a changed stop reloads the ongoing screen. If findPooledOrderOngoing
                // returns null, for example because that screen is not in the child manager,
                // nothing refreshes.
                if (flowResult.stopChanged) {
                    navigationHandler.findPooledOrderOngoing(this)?.refreshOngoingState()
                }
            }
        }
    }

    private fun handleConfirmCompletionBundleOrderFlow(flowResult: ConfirmCompletionBundleOrderFlow) {
        when (flowResult) {
            ConfirmCompletionBundleOrderFlow.Back -> {
                // no-op when back
            }

            is ConfirmCompletionBundleOrderFlow.SelectedStop -> {
                // popBackStack is asynchronous, so the refresh below runs before the top child
                // entry is actually removed.
                childFragmentManager.popBackStack()

                if (flowResult.stopChanged) {
                    navigationHandler.findPooledOrderOngoing(this)?.refreshOngoingState()
                }
            }
        }
    }

    /**
     * Only SelectedStop keeps the flow inside this fragment, by opening the bundle confirm screen
     * for that stopId. Every other case ends the flow; a user cancel here is reported upward as
     * ExitPooledOrder, not as a cancellation.
     */
    private fun handleConfirmCompletionFlow(flowResult: ConfirmCompletionFlow) {
        when (flowResult) {
            ConfirmCompletionFlow.FlowCancelled -> {
                setFlowResult(PooledOrderFlowResult.ExitPooledOrder)
            }

            ConfirmCompletionFlow.CompleteSuccess -> {
                setFlowResult(PooledOrderFlowResult.CompleteOrderSuccess)
            }

            is ConfirmCompletionFlow.SelectedStop -> {
                navigationHandler.showBundleOrderConfirmCompletion(
                    this,
                    getBinding().fragmentContainer.id,
                    flowResult.stopId,
                )
            }

            ConfirmCompletionFlow.OrderCancelled -> {
                setFlowResult(PooledOrderFlowResult.OrderCancelled)
            }

            ConfirmCompletionFlow.OrderNotExist -> {
                setFlowResult(PooledOrderFlowResult.OrderNotExist)
            }
        }
    }

    /**
     * Each case except Exit opens a new child screen in the same fragmentContainer, so the
     * navigator decides whether it replaces the current screen or stacks on it. Exit is the only
     * case that ends the whole pooled-order flow.
     */
    private fun handleOngoingFlow(flowResult: OngoingFlow) {
        when (flowResult) {
            OngoingFlow.ProceedToComplete -> {
                navigationHandler.showConfirmCompletion(this, getBinding().fragmentContainer.id)
            }

            is OngoingFlow.SelectedStop -> {
                navigationHandler.showBundleOrderOngoing(
                    this,
                    getBinding().fragmentContainer.id,
                    flowResult.stopId
                )
            }

            OngoingFlow.ProofDropOff -> {
                navigationHandler.showPodFlow(this, getBinding().fragmentContainer.id)
            }

            OngoingFlow.ProofPickUp -> {
                navigationHandler.showPopFlow(this, getBinding().fragmentContainer.id)
            }

            OngoingFlow.Exit -> {
                setFlowResult(PooledOrderFlowResult.ExitPooledOrder)
            }
        }
    }

    /**
     * Proof-of-pickup results end the flow only when the order itself has gone, as cancelled or
     * nonexistent. A successful or cancelled proof leaves the current child screens as they are.
     */
    private fun handlePopFlow(flowResult: POPFlow) {
        when (flowResult) {
            is POPFlow.Complete -> {
                // no-op when complete
            }

            POPFlow.FlowCancelled -> {
                // no-op when back
            }

            POPFlow.Fail.OrderCancelled -> {
                setFlowResult(PooledOrderFlowResult.OrderCancelled)
            }

            POPFlow.Fail.OrderNotExist -> {
                setFlowResult(PooledOrderFlowResult.OrderNotExist)
            }
        }
    }

    /**
     * Handled the same way as the pickup proof: only order-level failures go to the parent, and
     * Complete and FlowCancelled change nothing here.
     */
    private fun handlePodFlow(flowResult: PODFlow) {
        when (flowResult) {
            PODFlow.FlowCancelled -> {
                // no-op when back
            }

            PODFlow.Fail.OrderCancelled -> {
                setFlowResult(PooledOrderFlowResult.OrderCancelled)
            }

            PODFlow.Fail.OrderNotExist -> {
                setFlowResult(PooledOrderFlowResult.OrderNotExist)
            }

            is PODFlow.Complete -> {
                // no-op when complete
            }
        }
    }

    /**
     * The result is wrapped under "RESULT_KEY_POOLED_ORDER_ONGOING_FLOW". bundleOf throws
     * IllegalArgumentException if the value is neither Parcelable nor Serializable nor another
     * supported type. With no request key, the call is skipped silently and this fragment stays on
     * screen.
     */
    private fun setFlowResult(result: PooledOrderFlowResult) {
        getRequestKey()?.let {
            FragmentResultSender.sendResult(
                this, it, bundleOf(
                    "RESULT_KEY_POOLED_ORDER_ONGOING_FLOW" to result
                )
            )
        }
    }

    /**
     * This and the overrides below only log after the framework's own step. Each calls super
     * before logEvent, unlike onCreateView and onViewCreated, which log first.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        FragmentLifecycleHooks.logEvent(this, "onViewStateRestored")
    }

    override fun onStop() {
        super.onStop()
        FragmentLifecycleHooks.logEvent(this, "onStop")
    }

    override fun onStart() {
        super.onStart()
        FragmentLifecycleHooks.logEvent(this, "onStart")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        FragmentLifecycleHooks.logEvent(this, "onSaveInstanceState")
    }

    override fun onResume() {
        super.onResume()
        FragmentLifecycleHooks.logEvent(this, "onResume")
    }

    override fun onPause() {
        super.onPause()
        FragmentLifecycleHooks.logEvent(this, "onPause")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentLifecycleHooks.logEvent(this, "onHiddenChanged")
    }

    /**
     * binding is not cleared here, so after this call getBinding still returns the old view's
     * binding until onCreateView assigns a new one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        FragmentLifecycleHooks.logEvent(this, "onDestroyView")
    }

    override fun onDestroy() {
        super.onDestroy()
        FragmentLifecycleHooks.logEvent(this, "onDestroy")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentLifecycleHooks.logEvent(this, "onCreate")
    }
}
