/*
 * Shows the confirm-completion step of an ongoing pooled order: an order summary card, a list of
 * stops, a top bar and one call-to-action button, all drawn from state streams exposed by
 * ConfirmCompletionViewModel. User input (back press, button and stop clicks, help menu picks,
 * retry dialog choices) goes to the view model as calls, and the view model answers with one-off
 * events. Some of those events open the live chat, the help center, a snackbar or a retry dialog.
 * Others end the step by sending a PooledOrderOngoingFlowResult to the parent under the request
 * key passed to newInstance.
 */
package com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.confirmcompletion.ui

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.garterio.common_android.view.BottomMenuItem
import com.garterio.common_android.view.snackbar.CommonSnackBarDialogFragment
import com.garterio.driver.module_record.R
import com.garterio.driver.module_record.mvvm.sameday.PooledOrderActivity
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.confirmcompletion.viewmodel.ConfirmCompletionViewModel
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.viewmodel.PooledOrderOngoingFlowResult
import com.garterio.lib_common.dialog.GeneralDialogFragment
import javax.inject.Inject
import app.driver.BottomMenuFragment
import app.driver.MapViewModelFactory
import app.driver.PooledOrderConfirmCompletionBinding
import app.driver.StopItemState
import app.driver.SameDayStopListAdapter as StopListAdapter
import app.driver.TextContent
import app.driver.SheetContent
import app.driver.WebNavigator
import app.driver.bindTitleState
import app.driver.observe
import app.driver.setImageTint

class ConfirmCompletionFragment : Fragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; the binding getter below
     * throws outside that window.
     */
    private var _binding: PooledOrderConfirmCompletionBinding? = null

    private val binding get() = _binding!!

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    /**
     * The factory is read lazily on first access of viewModel, so injection in onAttach must run
     * before any viewModel use.
     */
    private val viewModel: ConfirmCompletionViewModel by viewModels { viewModelFactory }

    /**
     * Enabled from the start, so every system back press is routed to the view model instead of
     * popping the fragment directly.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() =
            viewModel.backPressed()
    }

    /**
     * Injection only happens when the host is a PooledOrderActivity with a non-null component;
     * under any other host, viewModelFactory stays uninitialized and the first viewModel access
     * throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (this.activity as? PooledOrderActivity)?.activityComponent?.injectConfirmCompletion(this)
        // Registered without a lifecycle owner, so the callback stays active until it is removed
        // explicitly in onDetach.
        requireActivity().onBackPressedDispatcher.addCallback(backPressedCallback)
    }

    override fun onDetach() {
        super.onDetach()
        backPressedCallback.remove()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = PooledOrderConfirmCompletionBinding.inflate(inflater, container, false)
        return binding.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Notified before the observers below are attached, so the view model can prepare its
        // state for this view.
        viewModel.viewIsInitialized()
        observeCtaButtonData()
        observeTopAppBarData()
        observeBottomMenuResult()
        observeConfirmCompletionEvent()
        observeRetryDialogResult()

        // Fills the summary card fields from one content state; a null state leaves the card as it
        // was.
        observe(viewModel.contentState, viewLifecycleOwner) { state ->
            state?.let { uiState ->
                binding.orderSummaryCard.summaryTitle.text = uiState.title
                bindTitleState(uiState.text, binding.orderSummaryCard.summaryStatus)
                binding.orderSummaryCard.summaryIcon.visibility =
                    if (uiState.visible) View.VISIBLE else View.GONE

                binding.orderSummaryCard.summaryPrimary.text =
                    uiState.timeBy.timeByLabelText

                binding.orderSummaryCard.summarySecondary.text =
                    uiState.timeBy.time

                binding.orderSummaryCard.summaryIndicator.visibility =
                    if (uiState.selected) View.VISIBLE else View.GONE
            }
        }

        val stopAdapter = StopListAdapter()
        binding.orderSummaryCard.stopsRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // Removes item animations, so each list submitted below redraws without animating.
            itemAnimator = null
            adapter = stopAdapter
        }
        observe(viewModel.stopsState, viewLifecycleOwner) { items ->
            stopAdapter.submitList(items)
        }

        // Each emitted stop id is passed straight up to the parent as a SelectedStop result.
        observe(viewModel.selectedStopId, viewLifecycleOwner) {
            sendResult(PooledOrderOngoingFlowResult.ConfirmCompletionFlow.SelectedStop(it))
        }

        stopAdapter.setListener(object : StopListAdapter.OnStopClickListener {
            override fun onStopClick(item: StopItemState) {
                viewModel.stopIsClicked(item)
            }
        })

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released here because the view can be destroyed while the fragment instance lives on,
        // for example on the back stack.
        _binding = null
    }

    private fun observeConfirmCompletionEvent() {
        observe(viewModel.events, viewLifecycleOwner) { event ->
            when (event) {
                // Cancelling is reported to the parent, which decides what to show next; this
                // fragment does not pop itself.
                ConfirmCompletionViewModel.NavigateBack -> {
                    sendResult(PooledOrderOngoingFlowResult.ConfirmCompletionFlow.FlowCancelled)
                }

                ConfirmCompletionViewModel.ShowCompletionConfirm -> {
                    // The view model is told to close before the retry dialog appears; the
                    // dialog's answer comes back through observeRetryDialogResult.
                    viewModel.onCloseClicked()
                    val retryDialog = GeneralDialogFragment.Builder()
                        .setPositiveButton(
                            getString(R.string.same_day_complete_order_retry_dialog_primary_button)
                        )
                        .setNegativeButton(
                            getString(R.string.same_day_complete_order_retry_dialog_secondary_button)
                        )
                        .setIsShowCloseButton(true)
                        .setTitle(getString(R.string.same_day_complete_order_retry_dialog_title))
                        .setMessage(getString(R.string.same_day_complete_order_retry_dialog_content))
                        .build()
                    // The tag string is also the result key that observeRetryDialogResult listens
                    // on in the same parentFragmentManager.
                    retryDialog.show(
                        parentFragmentManager,
                        "TAG_RETRY_FAIL_STOP_CONFIRMATION_DIALOG"
                    )
                }

                is ConfirmCompletionViewModel.ShowLiveChat -> {
                    WebNavigator.openGenesysSameDayChat(requireContext(), event.pooledOrderDisplayId)
                }

                is ConfirmCompletionViewModel.ShowHelpCenter -> {
                    WebNavigator.openHelpCenter(requireContext(), event.helpCenterLink, null, false)
                }

                is ConfirmCompletionViewModel.Feedback -> {
                    when (event) {
                        is ConfirmCompletionViewModel.Feedback.FeedbackMessage -> {
                            when (event) {
                                is ConfirmCompletionViewModel.Feedback.FeedbackMessage.Error,
                                is ConfirmCompletionViewModel.Feedback.FeedbackMessage.General,
                                is ConfirmCompletionViewModel.Feedback.FeedbackMessage.PodRequiredForAllDropOffStops -> {
                                    // All three message kinds share one path and appear as an
                                    // error-styled snackbar on the activity's fragment manager, so
                                    // it is not tied to this fragment's view.
                                    CommonSnackBarDialogFragment.Builder().apply {
                                        setDescription(event.message)
                                        setError()
                                    }
                                        .build()
                                        .show(requireActivity().supportFragmentManager)
                                }
                            }
                        }

                        // The remaining feedback cases end this step by sending a flow result to
                        // the parent instead of showing anything here.
                        ConfirmCompletionViewModel.Feedback.OrderCompletedFeedback -> {
                            sendResult(PooledOrderOngoingFlowResult.ConfirmCompletionFlow.OrderCancelled)
                        }

                        ConfirmCompletionViewModel.Feedback.NetworkErrorFeedback -> {
                            sendResult(PooledOrderOngoingFlowResult.ConfirmCompletionFlow.OrderNotExist)
                        }

                        ConfirmCompletionViewModel.Feedback.ProofRequiredFeedback -> {
                            sendResult(PooledOrderOngoingFlowResult.ConfirmCompletionFlow.CompleteSuccess)
                        }
                    }
                }
            }
        }
    }

    private fun observeCtaButtonData() {
        observe(viewModel.summaryState, viewLifecycleOwner) {
            it?.let { textUiState ->
                when (textUiState.content) {
                    // An empty text hides the whole CTA area; the two cases below show it and keep
                    // exactly one of the normal and slide buttons visible.
                    TextContent.EmptyText -> {
                        binding.ctaButtonLayout.visibility = View.GONE
                    }

                    is TextContent.NormalText -> {
                        binding.ctaButtonLayout.visibility = View.VISIBLE
                        binding.slideButton.visibility = View.GONE
                        binding.normalButton.visibility = View.VISIBLE
                        binding.normalButton.btnText.text =
                            (textUiState.content as TextContent.NormalText).text
                    }

                    is TextContent.SlideText -> {
                        binding.ctaButtonLayout.visibility = View.VISIBLE
                        binding.normalButton.visibility = View.GONE
                        binding.slideButton.visibility = View.VISIBLE
                        binding.slideButton.updateSlideText((textUiState.content as TextContent.SlideText).text)
                    }
                }
            }
        }
        // Only the normal button gets a click listener here, set once and not on each state
        // emission.
        binding.normalButton.setButtonOnClickListener { viewModel.buttonIsClicked() }
    }

    private fun observeTopAppBarData() {
        // A null state hides the title and both side buttons. A non-null state always shows the
        // title and hides the divider.
        observe(viewModel.topBarState, viewLifecycleOwner) { content ->
            if (content != null) {
                binding.topAppBar.barDivider.visibility = View.GONE
                binding.topAppBar.title.visibility = View.VISIBLE
                binding.topAppBar.title.text = content.title

                // The footer item controls the right text button. Close leaves that button as the
                // previous emission left it, Help shows it and wires it to the help menu, and
                // Cancel hides it.
                when (val bodyItem = content.footer) {
                    SheetContent.SheetItem.Close -> Unit
                    is SheetContent.SheetItem.Help -> {
                        binding.topAppBar.rightTextButton.visibility = View.VISIBLE
                        bindTitleState(bodyItem.text, binding.topAppBar.rightTextButton)
                        binding.topAppBar.rightTextButton.setOnClickListener {
                            viewModel.onHelpButtonClicked()
                            // The menu items come from the same Help item that produced the button
                            // text, so the menu matches what was on screen at bind time.
                            showBottomMenu(bodyItem.menuItem)
                        }
                    }

                    SheetContent.SheetItem.Cancel ->
                        binding.topAppBar.rightTextButton.visibility = View.GONE
                }

                // The body item controls the left icon button. Close turns it into a tinted back
                // arrow, Help leaves it untouched, and Cancel hides it.
                when (val footerItem = content.body) {
                    SheetContent.SheetItem.Close -> {
                        binding.topAppBar.leftIconButton.apply {
                            setImageResource(R.drawable.arrows_directionleft_outline_thick)
                            setImageTint(
                                ContextCompat.getColor(
                                    binding.topAppBar.leftIconButton.context, R.color.nobel_700
                                )
                            )
                            visibility = View.VISIBLE
                            setOnClickListener { viewModel.topAppBarLeftButtonIsClicked() }
                        }
                    }

                    is SheetContent.SheetItem.Help -> {

                    }

                    SheetContent.SheetItem.Cancel -> {
                        binding.topAppBar.leftIconButton.visibility = View.GONE
                    }
                }
            } else {
                binding.topAppBar.title.visibility = View.GONE
                binding.topAppBar.rightTextButton.visibility = View.GONE
                binding.topAppBar.leftIconButton.visibility = View.GONE
            }
        }
    }

    private fun showBottomMenu(items: List<BottomMenuItem>) {
        // An empty list shows nothing. Showing is also skipped below STARTED, because committing
        // the dialog transaction after state is saved would throw.
        if (items.isNotEmpty() && lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            BottomMenuFragment.newInstance(items)
                .show(childFragmentManager, "TAG_BOTTOM_MENU_FRAGMENT")
        }
    }

    private fun observeBottomMenuResult() {
        // The result key equals the tag used in showBottomMenu. Because the listener is scoped to
        // the fragment itself, it survives view recreation; a missing item tag is passed on as an
        // empty string.
        childFragmentManager.setFragmentResultListener(
            "TAG_BOTTOM_MENU_FRAGMENT",
            this
        ) { _, result ->
            viewModel.handleMenuItemClick(result.getString("key_item_tag", ""))
        }
    }

    private fun observeRetryDialogResult() {
        // Scoped to the view lifecycle, so it is set again each time onViewCreated runs.
        parentFragmentManager.setFragmentResultListener(
            "TAG_RETRY_FAIL_STOP_CONFIRMATION_DIALOG",
            viewLifecycleOwner
        ) { _, result ->
            // The typed getParcelable overload exists only from API 33
            val action = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.getParcelable("action", GeneralDialogFragment.Action::class.java)
            } else {
                result.getParcelable<Parcelable>("action") as? GeneralDialogFragment.Action
            }
            // A missing or non-Action value is ignored. NEGATIVE triggers the retry path, while
            // POSITIVE and a close via CANCEL both count as dismissal.
            action?.let {
                when (it) {
                    GeneralDialogFragment.Action.NEGATIVE -> viewModel.retryFailStopDialogNegativeButtonIsClicked()
                    GeneralDialogFragment.Action.POSITIVE, GeneralDialogFragment.Action.CANCEL -> viewModel.onDismissClicked()
                    else -> Unit
                }
            }
        }
    }

    private fun sendResult(result: PooledOrderOngoingFlowResult) {
        // Without a request key argument nothing is sent, so a fragment not created through
        // newInstance never reports to its parent.
        getRequestKey()?.let {
            // The parent must read the result under this exact bundle key, and it receives the
            // PooledOrderOngoingFlowResult as stored in the bundle.
            setFragmentResult(it, bundleOf("RESULT_KEY_ONGOING_CONFIRM_COMPLETION" to result))
        }
    }

    private fun getRequestKey(): String? {
        return arguments?.getString("ARG_REQUEST_KEY")
    }

    companion object {
        @JvmStatic
        fun newInstance(requestKey: String): ConfirmCompletionFragment =
            ConfirmCompletionFragment().apply {
                // The request key is stored in the arguments so it survives fragment recreation,
                // which lets getRequestKey find it again later.
                arguments = Bundle().apply { putString("ARG_REQUEST_KEY", requestKey) }
            }
    }
}
