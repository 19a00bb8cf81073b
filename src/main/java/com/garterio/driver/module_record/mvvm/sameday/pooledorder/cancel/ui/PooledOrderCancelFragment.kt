/*
 * Shows the cancel screen for a pooled order and renders what PooledOrderCancelViewModel publishes
 * through its events, header and menu observables. onAttach injects the view model factory from
 * the host activity and installs a back handler, and onViewCreated tells the view model the view
 * is ready before subscribing to its streams. A back press or a GoBack event reports
 * ExitPooledOrder to the parent as a fragment result under the request key given to newInstance.
 * The Help button in the top bar opens a child bottom menu, and the tag of the chosen item goes
 * back to the view model.
 */
package com.garterio.driver.module_record.mvvm.sameday.pooledorder.cancel.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import app.driver.BottomMenuFragment
import app.driver.copyToClipboard
import app.driver.MapViewModelFactory
import app.driver.PooledOrderCancelBinding
import app.driver.SheetContent as TopAppBarData
import app.driver.TrackFragment
import app.driver.WebNavigator
import app.driver.bindTextState
import app.driver.bindTitleState
import app.driver.observe
import app.driver.setImageTint
import com.garterio.common_android.view.BottomMenuItem
import com.garterio.common_android.view.snackbar.CommonSnackBarDialogFragment
import com.garterio.driver.module_record.R
import com.garterio.driver.module_record.mvvm.sameday.PooledOrderActivity
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.PooledOrderFlowResult
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.cancel.viewmodel.PooledOrderCancelViewModel
import javax.inject.Inject

@TrackFragment(enabled = true)
class PooledOrderCancelFragment : Fragment() {

    companion object {
        private const val ARG_REQUEST_KEY = "ARG_REQUEST_KEY"

        @JvmStatic
        fun newInstance(requestKey: String): PooledOrderCancelFragment =
            PooledOrderCancelFragment().apply {
                // The key is kept in the arguments bundle, so it is still there when the framework
                // recreates the fragment.
                arguments = bundleOf(ARG_REQUEST_KEY to requestKey)
            }
    }

    /**
     * This is null when the fragment was created without newInstance, and setFlowResult then sends
     * nothing.
     */
    private val requestKey: String? get() = arguments?.getString(ARG_REQUEST_KEY)

    private var _binding: PooledOrderCancelBinding? = null
    /**
     * This throws IllegalStateException if it is read before onCreateView or after onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    /**
     * The factory is read only on first access to viewModel, in onViewCreated. By then onAttach
     * must have injected it, or the lateinit property throws.
     */
    private val viewModel: PooledOrderCancelViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection happens only when the host is PooledOrderActivity. Under any other host, the
        // factory stays uninitialized.
        if (activity is PooledOrderActivity) {
            (activity as PooledOrderActivity).activityComponent.injectCancel(this)
        }
        // The callback is added with no lifecycle owner, so it stays active until onDetach removes
        // it. Because it is created enabled, it takes every back press while attached.
        requireActivity().onBackPressedDispatcher.addCallback(onBackPressedCallback)
    }

    override fun onDetach() {
        super.onDetach()
        onBackPressedCallback.remove()
    }

    /**
     * This initializer runs when the fragment is constructed, so the callback already exists when
     * onAttach registers it.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            setFlowResult(PooledOrderFlowResult.ExitPooledOrder)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = PooledOrderCancelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is told the view is ready before any observer below is attached.
        viewModel.viewIsInitialized()
        observeCancelEvent()
        observePooledOrderCancelData()
        registerBottomMenuResult()
        observeTopAppBarData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun observeCancelEvent() {
        viewModel.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                PooledOrderCancelViewModel.Event.GoBack -> {
                    setFlowResult(PooledOrderFlowResult.ExitPooledOrder)
                }

                is PooledOrderCancelViewModel.Event.ShowLiveChat -> {
                    WebNavigator.openGenesysSameDayChat(
                        requireContext(),
                        event.pooledOrderDisplayId
                    )
                }

                is PooledOrderCancelViewModel.Event.ShowHelpCenter -> {
                    WebNavigator.openHelpCenter(requireContext(), event.helpCenterLink, null, false)
                }
            }
        }
    }

    private fun observePooledOrderCancelData() {
        viewModel.header.observe(viewLifecycleOwner) { data ->
            data ?: return@observe
            bindTextState(data.first, binding.textCompletedTime)

            bindTextState(data.second, binding.textOrderDisplayId)
            binding.textOrderDisplayId.setOnClickListener {
                // Copy only the digits and dots of the shown order id
                copyToClipboard(
                    requireContext(),
                    "Order ID",
                    binding.textOrderDisplayId.text.replace(Regex("[^0-9.]"), "")
                )
                // The confirmation is shown on the parent's fragment manager, not the child one.
                CommonSnackBarDialogFragment.Builder()
                    .setSuccess()
                    .setDescription(getString(R.string.order_id_copied))
                    .build()
                    .show(parentFragmentManager)
            }
        }
    }

    private fun observeTopAppBarData() {
        viewModel.menu.observe(viewLifecycleOwner) { menu ->

            menu ?: run {
                binding.topAppBar.title.isVisible = false
                binding.topAppBar.rightTextButton.isVisible = false
                binding.topAppBar.leftIconButton.isVisible = false
                return@observe
            }

            with(binding.topAppBar.barDivider) {
                visibility = View.GONE
            }

            with(binding.topAppBar.title) {
                isVisible = true
                text = menu.title
            }

            // A footer of Help shows the right button, and a click runs onMenuClosed before the
            // bottom menu opens. Cancel hides the button. Close leaves it in whatever state the
            // last emission set.
            when (val footer = menu.footer) {
                is TopAppBarData.SheetItem.Help -> {
                    with(binding.topAppBar.rightTextButton) {
                        isVisible = true
                        bindTitleState(footer.text, this)

                        setOnClickListener {
                            viewModel.onMenuClosed()
                            showBottomMenu(footer.menuItem)
                        }
                    }
                }

                TopAppBarData.SheetItem.Cancel -> binding.topAppBar.rightTextButton.isVisible = false
                TopAppBarData.SheetItem.Close -> {}
            }

            // A body of Close shows a tinted back arrow that reports clicks to the view model.
            // Cancel hides it. Help leaves the left button unchanged.
            when (menu.body) {
                is TopAppBarData.SheetItem.Help -> {}
                TopAppBarData.SheetItem.Close -> {
                    with(binding.topAppBar.leftIconButton) {
                        setImageResource(R.drawable.arrows_directionleft_outline_thick)
                        setImageTint(
                            ContextCompat.getColor(
                                binding.topAppBar.leftIconButton.context,
                                R.color.nobel_700
                            )
                        )
                        isVisible = true
                        setOnClickListener {
                            viewModel.topAppBarLeftButtonIsClicked()
                        }
                    }
                }

                TopAppBarData.SheetItem.Cancel -> binding.topAppBar.leftIconButton.isVisible = false
            }
        }
    }

    private fun showBottomMenu(items: List<BottomMenuItem>) {
        if (items.isEmpty()) return
        // The menu opens only while the fragment is at least STARTED, so a click that arrives
        // later is dropped instead of showing a dialog on a stopped fragment.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return

        // This tag must equal the result key registered in registerBottomMenuResult, or the chosen
        // item is never delivered.
        BottomMenuFragment
            .newInstance(items)
            .show(childFragmentManager, "TAG_BOTTOM_MENU_FRAGMENT")
    }

    private fun registerBottomMenuResult() {
        // Because the listener is tied to this fragment's lifecycle, it is removed when the
        // fragment is destroyed.
        childFragmentManager.setFragmentResultListener(
            "TAG_BOTTOM_MENU_FRAGMENT",
            this
        ) { requestKey, result ->
            onBottomMenuResult(requestKey, result)
        }
    }

    private fun onBottomMenuResult(requestKey: String, result: Bundle) {
        // A result without an item tag reaches the view model as an empty string.
        val itemTag = result.getString("key_item_tag", "")
        viewModel.handleMenuItemClick(itemTag)
    }

    private fun setFlowResult(result: PooledOrderFlowResult) {
        // The result is sent on the parent fragment manager under the caller's key, so the host
        // learns how the flow ended.
        requestKey?.let {
            setFragmentResult(
                it,
                bundleOf("RESULT_KEY_POOLED_ORDER_CANCEL_FLOW" to result)
            )
        }
    }
}
