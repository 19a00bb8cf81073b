/*
 * Hosts the pooled-order screen inside PooledOrderActivity and swaps one child fragment into a
 * single container to match the view model's page state: Pending shows the cancel flow, Accepted
 * the complete flow and Done the ongoing flow. Each child reports back through the child fragment
 * manager under its own request key. The matching listener unpacks a PooledOrderFlowResult and
 * passes it to the view model, which answers with new page states or navigation effects that
 * finish the host activity. A driver-reject push from EventBus also goes to the view model, and
 * the loading flag shows or hides the activity's dialog.
 */
package com.garterio.driver.module_record.mvvm.sameday.pooledorder.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.garterio.driver.module_record.mvvm.sameday.PooledOrderActivity
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.PooledOrderFlowResult
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.cancel.ui.PooledOrderCancelFragment
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.complete.ui.PooledOrderCompleteFragment
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.ui.PooledOrderOngoingFlowFragment
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.viewmodel.PooledOrderViewModel
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.viewmodel.PooledOrderViewModel.Effect.Navigation
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.viewmodel.PooledOrderViewModel.ViewState as PageState
import app.driver.MapZoomState as BottomSheetUiProperty
import app.driver.CommonConfigStore
import app.driver.CounterState as CtaButtonUiProperty
import app.driver.FragmentLifecycleHooks
import app.driver.FragmentTracking
import app.driver.Logger
import app.driver.MapViewModelFactory
import app.driver.RecordFragmentPooledOrderBinding
import app.driver.RefreshStateHolder as PooledOrderEvent
import app.driver.observe
import javax.inject.Inject
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

@FragmentTracking(true)
class PooledOrderFragment : Fragment() {

    /**
     * Holds the binding only between onCreateView and onDestroyView, so the inflated view tree is
     * not kept once the view is destroyed.
     */
    private var binding: RecordFragmentPooledOrderBinding? = null

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, so use it
     * only while a view exists.
     */
    private val requireBinding: RecordFragmentPooledOrderBinding
        get() = binding!!

    @Inject
    lateinit var appLogger: Logger

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    /**
     * The delegate is lazy, so the factory is read on the first use of viewModel in onViewCreated.
     * That is after onAttach has injected it. If injection was skipped, the lateinit factory is
     * unset and that first read throws UninitializedPropertyAccessException.
     */
    private val viewModel by viewModels<PooledOrderViewModel> {
        viewModelFactory
    }

    @Inject
    lateinit var commonConfigProvider: CommonConfigStore

    @Inject
    lateinit var bottomSheetUiProperty: BottomSheetUiProperty

    @Inject
    lateinit var ctaButtonUiProperty: CtaButtonUiProperty

    @Inject
    lateinit var pooledOrderEvent: PooledOrderEvent

    /**
     * Each request key is handed to one child via newInstance and must equal the key its listener
     * registers below. The tags let the state observer tell whether that child is already in the
     * container.
     */
    companion object {
        private const val REQUEST_KEY_POOLED_ORDER_CANCEL_FLOW = "REQUEST_KEY_POOLED_ORDER_CANCEL_FLOW"
        private const val TAG_POOLED_ORDER_CANCEL = "PooledOrderCancelFragment"
        private const val REQUEST_KEY_POOLED_ORDER_COMPLETE_FLOW = "REQUEST_KEY_POOLED_ORDER_COMPLETE_FLOW"
        private const val TAG_POOLED_ORDER_COMPLETE = "PooledOrderCompleteFragment"
        private const val REQUEST_KEY_POOLED_ORDER_ONGOING_FLOW = "REQUEST_KEY_POOLED_ORDER_ONGOING_FLOW"

        private const val TAG_POOLED_ORDER_ONGOING = "PooledOrderOngoingFragment"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registration runs from attach to detach, not for the view's lifetime, so a push can
        // arrive while there is no view. Its handler touches only the view model, never the
        // binding.
        EventBus.getDefault().register(this)
        // Injection happens only when the host is PooledOrderActivity. Under any other host every
        // @Inject field stays uninitialized.
        if (activity is PooledOrderActivity) {
            (activity as PooledOrderActivity).activityComponent.injectPooledOrder(this)
        }
    }

    override fun onDetach() {
        EventBus.getDefault().unregister(this)
        super.onDetach()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        FragmentLifecycleHooks.track(this, "onCreateView")
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = RecordFragmentPooledOrderBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FragmentLifecycleHooks.track(this, "onViewCreated")
        super.onViewCreated(view, savedInstanceState)

        // The listeners are tied to viewLifecycleOwner, so they are registered again for each new
        // view. A result a child set while no listener was active is kept by the fragment manager
        // and delivered once a listener is registered and the fragment is started.
        registerOngoingFlowResultListener()
        registerCompleteFlowResultListener()
        registerCancelFlowResultListener()

        observePooledOrderPageState()
        observePooledOrderEvents()
        observeLoadingState()
    }

    override fun onDestroyView() {
        FragmentLifecycleHooks.track(this, "onDestroyView")
        super.onDestroyView()
        binding = null
    }

    /**
     * replace removes whatever child is in the container, so only one flow is shown at a time. For
     * example, going from Pending to Accepted drops the cancel child and adds the complete child.
     * A repeated Accepted finds TAG_POOLED_ORDER_COMPLETE and commits nothing. States outside the
     * three listed leave the current child in place.
     */
    private fun observePooledOrderPageState() = viewModel.state.observe(viewLifecycleOwner, Lifecycle.State.CREATED) { state ->
        when (state) {
            PageState.Pending -> {
                if (childFragmentManager.findFragmentByTag(TAG_POOLED_ORDER_CANCEL) == null) {
                    // commitAllowingStateLoss lets the swap go through even after the host has
                    // saved its state. In that case the change may be lost if the activity is
                    // restored later.
                    childFragmentManager.beginTransaction()
                        .replace(
                            requireBinding.subtaskFragmentContainer.id,
                            PooledOrderCancelFragment.newInstance(REQUEST_KEY_POOLED_ORDER_CANCEL_FLOW),
                            TAG_POOLED_ORDER_CANCEL
                        )
                        .commitAllowingStateLoss()
                }
            }

            PageState.Accepted -> {
                if (childFragmentManager.findFragmentByTag(TAG_POOLED_ORDER_COMPLETE) == null) {
                    childFragmentManager.beginTransaction()
                        .replace(
                            requireBinding.subtaskFragmentContainer.id,
                            PooledOrderCompleteFragment.newInstance(REQUEST_KEY_POOLED_ORDER_COMPLETE_FLOW),
                            TAG_POOLED_ORDER_COMPLETE,
                        )
                        .commitAllowingStateLoss()
                }
            }

            PageState.Done -> {
                if (childFragmentManager.findFragmentByTag(TAG_POOLED_ORDER_ONGOING) == null) {
                    childFragmentManager.beginTransaction()
                        .replace(
                            requireBinding.subtaskFragmentContainer.id,
                            PooledOrderOngoingFlowFragment.newInstance(REQUEST_KEY_POOLED_ORDER_ONGOING_FLOW),
                            TAG_POOLED_ORDER_ONGOING
                        )
                        .commitAllowingStateLoss()
                }
            }
            else -> Unit
        }
    }

    /**
     * Dismiss finishes the activity without setting a result. NotifyComplete sets RESULT_OK with
     * the action and order UUID extras before finishing, so the caller can tell a completion from
     * a plain dismissal.
     */
    private fun observePooledOrderEvents() = viewModel.effects.observe(viewLifecycleOwner, Lifecycle.State.CREATED) { event ->
        when (event) {
            Navigation.Dismiss -> {
                activity?.finish()
            }

            is Navigation.NotifyComplete -> {
                // With no host activity the effect is dropped, and no result is set.
                val activity = activity ?: return@observe
                activity.setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("RESULT_KEY_ACTION", "RESULT_VALUE_ACTION_POOLED_ORDER_COMPLETE")
                    putExtra("RESULT_KEY_ORDER_UUID", event.pooledOrderUuid)
                })
                activity.finish()
            }

            else -> Unit
        }
    }

    /**
     * On API 33 and higher the typed getParcelable checks the class. Older versions read the value
     * untyped and cast it with as?. Either way, a missing key or a value of another type gives
     * null, and nothing is forwarded.
     */
    private fun registerOngoingFlowResultListener() {
        childFragmentManager.setFragmentResultListener(
            REQUEST_KEY_POOLED_ORDER_ONGOING_FLOW,
            viewLifecycleOwner
        ) { _, bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("RESULT_KEY_POOLED_ORDER_ONGOING_FLOW", PooledOrderFlowResult::class.java)
            } else {
                bundle.getParcelable<Parcelable>("RESULT_KEY_POOLED_ORDER_ONGOING_FLOW") as? PooledOrderFlowResult
            }?.let { result ->
                viewModel.handlePooledOrderFlowResult(result)
            }
        }
    }

    /**
     * Same as the ongoing listener apart from the key. All three listeners call the same
     * handlePooledOrderFlowResult, so the view model must decide from the result itself, not from
     * which child sent it.
     */
    private fun registerCompleteFlowResultListener() {
        childFragmentManager.setFragmentResultListener(
            REQUEST_KEY_POOLED_ORDER_COMPLETE_FLOW,
            viewLifecycleOwner
        ) { _, bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("RESULT_KEY_POOLED_ORDER_COMPLETE_FLOW", PooledOrderFlowResult::class.java)
            } else {
                bundle.getParcelable<Parcelable>("RESULT_KEY_POOLED_ORDER_COMPLETE_FLOW") as? PooledOrderFlowResult
            }?.let { result ->
                viewModel.handlePooledOrderFlowResult(result)
            }
        }
    }

    /**
     * Receives the result of the cancel child that the Pending state places in the container.
     */
    private fun registerCancelFlowResultListener() {
        childFragmentManager.setFragmentResultListener(
            REQUEST_KEY_POOLED_ORDER_CANCEL_FLOW,
            viewLifecycleOwner
        ) { _, bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("RESULT_KEY_POOLED_ORDER_CANCEL_FLOW", PooledOrderFlowResult::class.java)
            } else {
                bundle.getParcelable<Parcelable>("RESULT_KEY_POOLED_ORDER_CANCEL_FLOW") as? PooledOrderFlowResult
            }?.let { result ->
                viewModel.handlePooledOrderFlowResult(result)
            }
        }
    }

    private fun observeLoadingState() {
        // If the host is not PooledOrderActivity, both dialog calls are skipped and loading
        // changes have no visible effect.
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                (activity as? PooledOrderActivity)?.showLoadingDialog()
            } else {
                (activity as? PooledOrderActivity)?.hideLoadingDialog()
            }
        }
    }

    /**
     * The tag must match the one used when the event is posted, or this method is never called. A
     * null orderUuid is passed on unchanged.
     */
    @Subscriber(tag = "push_order_reject_by_driver")
    fun onPushOrderRejectByDriver(orderUuid: String?) {
        viewModel.onOrderRejectedByDriverPushReceived(orderUuid)
    }

    /**
     * This override and the lifecycle overrides after it only record the callback after calling
     * super, and add no screen behaviour.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        FragmentLifecycleHooks.track(this, "onViewStateRestored")
    }

    override fun onStop() {
        super.onStop()
        FragmentLifecycleHooks.track(this, "onStop")
    }

    override fun onStart() {
        super.onStart()
        FragmentLifecycleHooks.track(this, "onStart")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        FragmentLifecycleHooks.track(this, "onSaveInstanceState")
    }

    override fun onResume() {
        super.onResume()
        FragmentLifecycleHooks.track(this, "onResume")
    }

    override fun onPause() {
        super.onPause()
        FragmentLifecycleHooks.track(this, "onPause")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentLifecycleHooks.track(this, "onHiddenChanged")
    }

    override fun onDestroy() {
        super.onDestroy()
        FragmentLifecycleHooks.track(this, "onDestroy")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentLifecycleHooks.track(this, "onCreate")
    }
}
