/*
 * Drives the ongoing pooled-order screen: a bottom sheet with a pinned call-to-action button, a
 * top app bar and snackbars, all rendered from view-model streams. Injected holders receive
 * bottom-sheet state and pixel heights, and the sheet's peek height is derived from two of them.
 * User actions (clicks, slides, back presses, menu picks) go straight to the view model.
 * Navigation and internal flow events are turned into a PooledOrderOngoingFlowResult and handed to
 * the caller through setFragmentResult under the request key given to newInstance. Injection in
 * onAttach must happen before the view model is first touched, because its factory is a lateinit
 * field.
 */
package com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.driver.BottomMenuFragment
import app.driver.CounterState
import app.driver.MapViewModelFactory
import app.driver.MapZoomState
import app.driver.OngoingFlowEvent
import app.driver.OngoingFlowEventBus
import app.driver.PooledOrderOngoingBinding
import app.driver.ProofViewState
import app.driver.SelectionStateHolder
import app.driver.SheetContent
import app.driver.StatusMessage
import app.driver.TextContent
import app.driver.TrackLifecycle
import app.driver.ViewportState
import app.driver.WebNavigator
import app.driver.WeightedState
import app.driver.bindTitleState as bindText
import app.driver.dpToPx
import app.driver.observe
import app.driver.observe as observeEach
import app.driver.observeLatest
import app.driver.setImageTint
import com.garterio.common_android.view.BottomMenuItem
import com.garterio.common_android.view.snackbar.CommonSnackBarDialogFragment
import com.garterio.driver.module_record.R
import com.garterio.driver.module_record.mvvm.sameday.PooledOrderActivity
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.viewmodel.PooledOrderOngoingFlowResult
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.viewmodel.PooledOrderOngoingViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@TrackLifecycle
class PooledOrderOngoingFragment : Fragment() {

    /**
     * Receives ProofViewState.Ready each time the view model emits a retry signal.
     */
    @Inject
    lateinit var scrollToAnchorEvent: SelectionStateHolder

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    /**
     * Gets both the BottomSheetBehavior state constant (setLevel) and a 0 to 1 expansion fraction
     * (setZoom), written from user drags and from the view model's progress stream alike.
     */
    @Inject
    lateinit var bottomSheetUiProperty: MapZoomState

    /**
     * Holds the CTA layout height in pixels, which is one term of the bottom sheet peek height.
     */
    @Inject
    lateinit var ctaButtonUiProperty: CounterState

    /**
     * Its index flow is added to the CTA height when computing the peek height, so it is treated
     * as a pixel amount.
     */
    @Inject
    lateinit var currentStopCardUiProperty: ViewportState

    @Inject
    lateinit var ongoingInternalResultEventFlow: OngoingFlowEventBus

    /**
     * Set in onViewCreated and cleared in onDestroyView; the non-null accessor throws if used
     * outside that window.
     */
    private var _bottomSheetBehavior: BottomSheetBehavior<FragmentContainerView>? = null
    private val bottomSheetBehavior get() = _bottomSheetBehavior!!

    /**
     * The factory lambda runs lazily on first access, so the view model must not be touched before
     * onAttach has injected viewModelFactory.
     */
    private val viewModel: PooledOrderOngoingViewModel by viewModels { viewModelFactory }

    /**
     * Valid only between onCreateView and onDestroyView, like the bottom sheet behavior.
     */
    private var viewBinding: PooledOrderOngoingBinding? = null
    private val binding get() = viewBinding!!

    /**
     * Null when the fragment was not built through newInstance, in which case sendOngoingResult
     * drops every result.
     */
    private val requestKey: String? get() = arguments?.getString(ARG_REQUEST_KEY)

    /**
     * Fires on every layout pass of the CTA layout and reports its current height, even when it
     * has not changed.
     */
    private val layoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        ctaButtonUiProperty.setCount(binding.ctaButtonLayout.height)
    }

    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(
            bottomSheet: View,
            newState: Int
        ) {
            // The level is recorded for every state, including dragging and settling; only
            // expanded and collapsed also pin the zoom.
            bottomSheetUiProperty.setLevel(newState)
            when (newState) {
                BottomSheetBehavior.STATE_EXPANDED -> bottomSheetUiProperty.setZoom(1f)
                BottomSheetBehavior.STATE_COLLAPSED -> bottomSheetUiProperty.setZoom(0f)
            }
        }

        override fun onSlide(
            bottomSheet: View,
            slideOffset: Float
        ) {
            // NaN offsets are ignored, and negative ones (sliding below collapsed toward hidden)
            // are clamped, e.g. -0.3 becomes 0f, so the zoom stays within 0 to 1.
            if (slideOffset.isNaN()) return
            val finalOffset = if (slideOffset < 0) 0f else slideOffset
            bottomSheetUiProperty.setZoom(finalOffset)
        }
    }

    /**
     * Enabled from creation, so while registered every back press goes to the view model instead
     * of the default back handling.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.backPressed()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as? PooledOrderActivity)?.activityComponent?.injectOngoing(this)

        // Registered without a lifecycle owner, so it stays active until onDetach removes it by
        // hand.
        requireActivity().onBackPressedDispatcher.addCallback(
            onBackPressedCallback
        )
    }

    override fun onDetach() {
        super.onDetach()

        onBackPressedCallback.remove()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = PooledOrderOngoingBinding.inflate(inflater, container, false)
        return binding.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ctaButtonLayout.addOnLayoutChangeListener(layoutChangeListener)
        binding.normalButton.setButtonOnClickListener { viewModel.buttonIsClicked() }
        binding.slideButton.setOnActiveListener {
            viewModel.buttonIsSlided()
        }

        // Throws if the container's layout params do not carry a BottomSheetBehavior.
        _bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetContainer)
        bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback)

        // Observed from CREATED, so progress still moves the sheet while the view is stopped.
        // Setting the state also fires onStateChanged, which writes the same level again.
        viewModel.progress.observe(viewLifecycleOwner, Lifecycle.State.CREATED) { event ->
            event ?: return@observe
            bottomSheetUiProperty.setZoom(event.weight)
            val level = when (event.state) {
                WeightedState.StateKind.Idle -> BottomSheetBehavior.STATE_COLLAPSED
                WeightedState.StateKind.Active -> BottomSheetBehavior.STATE_EXPANDED
            }
            bottomSheetUiProperty.setLevel(level)
            bottomSheetBehavior.state = level
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // combine emits only after both flows have a value. Example: a 120 px CTA, a 200 px
            // stop card and 8 dp at density 2.0 (16 px) give a peek height of 336 px.
            combine(ctaButtonUiProperty.count, currentStopCardUiProperty.index) { a, b ->
                a + b + 8.dpToPx(binding.rootLayout.context)
            }.collect { bottomSheetBehavior.peekHeight = it }
        }
        // Collapses the sheet and emits Ready on each retry signal.
        viewModel.retrySignals.observeEach(viewLifecycleOwner) {
            scrollToAnchorEvent.emit(ProofViewState.Ready)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        registerBottomMenuResultListener()
        observeSnackBarEvents()
        observeCtaButtonData()
        observeTopAppBarData()
        observePooledOrderOngoingEvents()
        observeInternalResults()
        // Called last so every observer above is already collecting whatever the view model emits
        // in response.
        viewModel.viewIsInitialized()
    }

    override fun onDestroyView() {
        // The layout listener is removed while binding is still set, and binding is cleared only
        // after super.
        _bottomSheetBehavior = null
        binding.ctaButtonLayout.removeOnLayoutChangeListener(layoutChangeListener)
        super.onDestroyView()
        viewBinding = null
    }

    fun refreshOngoingState() {
        // Requires the factory to be injected, because it may be the first access to the view
        // model.
        viewModel.onRetry()
    }

    private fun observeSnackBarEvents() {
        viewModel.messages.observeLatest(viewLifecycleOwner) {
            // Every message builds a new snackbar whose style follows the message subtype, and it
            // is shown on the activity's fragment manager.
            val builder = CommonSnackBarDialogFragment.Builder()
            builder.setDescription(it.msg)
            when (it) {
                is StatusMessage.Success -> builder.setSuccess()
                is StatusMessage.Warning -> builder.setWarningWithoutIcon()
                is StatusMessage.Error -> builder.setError()
            }
            builder.build().show(requireActivity().supportFragmentManager)
        }
    }

    private fun observeCtaButtonData() {
        viewModel.bottomButton.observeLatest(viewLifecycleOwner) {
            it ?: return@observeLatest
            // The NormalText and SlideText branches do not set the height directly; once the
            // layout is visible, the layout listener reports it.
            when (val content = it.content) {
                // A GONE layout gets no layout pass, so the CTA height is reported as 0 here to
                // lower the peek height.
                TextContent.EmptyText -> {
                    binding.ctaButtonLayout.visibility = View.GONE
                    ctaButtonUiProperty.setCount(0)
                }
                is TextContent.NormalText -> {
                    binding.ctaButtonLayout.visibility = View.VISIBLE
                    binding.slideButton.visibility = View.GONE
                    binding.normalButton.visibility = View.VISIBLE
                    binding.normalButton.btnText.text = content.text
                }
                is TextContent.SlideText -> {
                    binding.ctaButtonLayout.visibility = View.VISIBLE
                    binding.normalButton.visibility = View.GONE
                    binding.slideButton.visibility = View.VISIBLE
                    binding.slideButton.updateSlideText(content.text)
                }
            }
        }

        viewModel.finishEvents.observeLatest(viewLifecycleOwner) {
            // Returns the slide button to its start position on each finish event.
            binding.slideButton.resetSlide()
        }
    }

    private fun observeTopAppBarData() {
        viewModel.topAppBar.observeLatest(viewLifecycleOwner) {
            // A null bar hides the title and both buttons but leaves the divider as it was.
            it ?: run {
                binding.topAppBar.title.visibility = View.GONE
                binding.topAppBar.rightTextButton.visibility = View.GONE
                binding.topAppBar.leftIconButton.visibility = View.GONE
                return@observeLatest
            }
            binding.topAppBar.barDivider.visibility = View.GONE
            binding.topAppBar.title.visibility = View.VISIBLE
            binding.topAppBar.title.text = it.title

            // The footer decides the right text button and the body decides the left icon button.
            when (it.footer) {
                is SheetContent.SheetItem.Help -> {
                    binding.topAppBar.rightTextButton.apply {
                        visibility = View.VISIBLE
                        bindText(it.footer.text, this)
                        // The listener captures this emission's menu items and is replaced on each
                        // new emission.
                        setOnClickListener { _ ->
                            viewModel.topAppBarRightButtonIsClicked()
                            showBottomMenuItems(it.footer.menuItem)
                        }
                    }
                }
                // Leaves the right button in whatever state the previous emission set.
                SheetContent.SheetItem.Close -> {
                }
                SheetContent.SheetItem.Cancel -> {
                    binding.topAppBar.rightTextButton.visibility = View.GONE
                }
            }
            when (it.body) {
                is SheetContent.SheetItem.Help -> {
                }
                SheetContent.SheetItem.Close -> {
                    binding.topAppBar.leftIconButton.apply {
                        setImageResource(R.drawable.arrows_directionleft_outline_thick)
                        setImageTint(ContextCompat.getColor(context, R.color.nobel_700))
                        visibility = View.VISIBLE
                        setOnClickListener { viewModel.topAppBarLeftButtonIsClicked() }
                    }
                }
                SheetContent.SheetItem.Cancel -> {
                    binding.topAppBar.leftIconButton.visibility = View.GONE
                }
            }
        }
    }

    private fun observePooledOrderOngoingEvents() {
        // CloseScreen ends the flow through the fragment result, while chat and help center open
        // through WebNavigator without leaving the screen.
        viewModel.navigationEvents.observeLatest(viewLifecycleOwner) { event ->
            when (event) {
                PooledOrderOngoingViewModel.UiEvent.CloseScreen -> {
                    sendOngoingResult(PooledOrderOngoingFlowResult.OngoingFlow.Exit)
                }
                is PooledOrderOngoingViewModel.UiEvent.ShowLiveChat -> {
                    WebNavigator.openGenesysSameDayChat(
                        requireContext(), event.pooledOrderDisplayId
                    )
                }
                is PooledOrderOngoingViewModel.UiEvent.ShowHelpCenter -> {
                    WebNavigator.openHelpCenter(
                        requireContext(), event.helpCenterLink, null, false
                    )
                }
            }
        }
    }

    private fun showBottomMenuItems(items: List<BottomMenuItem>) {
        // Nothing is shown for an empty list or when the fragment is below STARTED, since showing
        // a DialogFragment after state is saved throws.
        if (items.isEmpty() || !lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        BottomMenuFragment.newInstance(items).show(childFragmentManager, "TAG_BOTTOM_MENU_FRAGMENT")
    }

    private fun registerBottomMenuResultListener() {
        // Keyed by the same tag used when the menu is shown. A missing item tag is passed on as an
        // empty string, and the listener follows the fragment's lifecycle, not the view's.
        childFragmentManager.setFragmentResultListener(
            "TAG_BOTTOM_MENU_FRAGMENT",
            this
        ) { _, bundle -> viewModel.handleMenuItemClick(bundle.getString("key_item_tag", "")) }
    }

    private fun observeInternalResults() {
        ongoingInternalResultEventFlow.events.observe(viewLifecycleOwner, Lifecycle.State.CREATED) {
            // Back, Fail and Retry all map to ProofDropOff, and Cancel, Confirm and Dismiss all
            // map to ProofPickUp. The when is exhaustive, so a new event type must be mapped here.
            val result = when (it) {
                OngoingFlowEvent.Complete -> PooledOrderOngoingFlowResult.OngoingFlow.ProceedToComplete
                is OngoingFlowEvent.SelectedStop -> PooledOrderOngoingFlowResult.OngoingFlow.SelectedStop(
                    it.stopId
                )
                OngoingFlowEvent.Back -> PooledOrderOngoingFlowResult.OngoingFlow.ProofDropOff
                OngoingFlowEvent.Fail -> PooledOrderOngoingFlowResult.OngoingFlow.ProofDropOff
                OngoingFlowEvent.Retry -> PooledOrderOngoingFlowResult.OngoingFlow.ProofDropOff

                OngoingFlowEvent.Cancel -> PooledOrderOngoingFlowResult.OngoingFlow.ProofPickUp
                OngoingFlowEvent.Confirm -> PooledOrderOngoingFlowResult.OngoingFlow.ProofPickUp
                OngoingFlowEvent.Dismiss -> PooledOrderOngoingFlowResult.OngoingFlow.ProofPickUp
            }
            sendOngoingResult(result)
        }
    }

    private fun sendOngoingResult(data: PooledOrderOngoingFlowResult.OngoingFlow) {
        // Without a request key the result is dropped silently.
        val key = requestKey ?: return
        // Delivered through this fragment's parent fragment manager under the caller's key, with
        // the result stored under RESULT_KEY_ONGOING.
        setFragmentResult(
            key,
            bundleOf("RESULT_KEY_ONGOING" to data),
        )
    }

    companion object {
        private const val ARG_REQUEST_KEY = "ARG_REQUEST_KEY"

        @JvmStatic
        fun newInstance(requestKey: String): PooledOrderOngoingFragment {
            return PooledOrderOngoingFragment().apply {
                // Storing the key in arguments lets it survive fragment recreation, which a plain
                // field would not.
                arguments = bundleOf(ARG_REQUEST_KEY to requestKey)
            }
        }
    }
}
