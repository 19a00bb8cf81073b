/*
 * Shows the second step of cancelling an order: the chosen top-level reason's title and its list
 * of detail reasons, plus a submit button and a toolbar. The reason comes from the fragment
 * arguments, and the view model is built from the same arguments. List selections, submit taps,
 * back presses and the toolbar share action all go to the view model. The fragment observes the
 * view model's loading state, events and selection. From these it shows or hides a progress
 * dialog, shows error snackbars, finishes the activity with a result, or posts a fragment result.
 * The host activity must implement DetailReasonFragmentInjector, because the injected fields are
 * needed before the view is built.
 */
package com.garterio.driver.module_record.mvvm.order_cacel

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.driver.DebouncedClickListener
import app.driver.DetailReasonFragmentInjector
import app.driver.FragmentTracking
import app.driver.Logger
import app.driver.MessageProgressDialog
import app.driver.OrderCancelDetailReasonBinding
import app.driver.OrderCancelEvent
import app.driver.CancelReasonAdapter
import app.driver.DetailReasonViewModelFactory
import app.driver.SavedStateProviderFactory
import app.driver.WebNavigator
import app.driver.observe
import app.driver.setImageTint
import com.garterio.app_common.entity.LoadingState
import com.garterio.common_android.view.TopAppBar
import com.garterio.common_android.view.snackbar.CommonSnackBarDialogFragment
import com.garterio.driver.module_record.R
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.lib_common.base.BaseBindingFragment
import javax.inject.Inject

@FragmentTracking(enabled = true)
class RecordCancelOrderDetailReasonFragment :
    BaseBindingFragment<OrderCancelDetailReasonBinding>(
        OrderCancelDetailReasonBinding::inflate
    ) {

    @Inject
    lateinit var appLogger: Logger

    @Inject
    lateinit var viewModelAssistedFactory: DetailReasonViewModelFactory

    private var loadingDialog: MessageProgressDialog? = null

    /**
     * Read lazily on first use in onViewCreated, which comes after injection in onAttach. That
     * order matters because buildErrorReason logs through appLogger. Both a missing argument and a
     * read exception give an empty reason, so the screen shows a blank title and no list instead
     * of crashing.
     */
    private val detailReason: CancelReasonList.Reason by lazy {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The class-typed overload exists only from API 33. Older versions use the
                // deprecated untyped call below.
                arguments?.getParcelable(ARGS_DETAIL_REASON, CancelReasonList.Reason::class.java)
                    ?: buildErrorReason("null")
            } else {
                @Suppress("DEPRECATION")
                arguments?.getParcelable<CancelReasonList.Reason>(ARGS_DETAIL_REASON)
                    ?: buildErrorReason("null")
            }
        } catch (e: Exception) {
            buildErrorReason(e.toString())
        }
    }

    /**
     * The factory gets this fragment and its arguments, so the view model can see the same bundle
     * that newInstance filled.
     */
    private val viewModel: RecordCancelOrderDetailReasonFragmentViewModel by viewModels {
        SavedStateProviderFactory(viewModelAssistedFactory, this, arguments)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle, so it is removed when the fragment is
        // destroyed. It is always enabled, so system back records the back event before popping
        // the back stack.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.trackBackEvent()
                requireActivity().supportFragmentManager.popBackStack()
            }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity is DetailReasonFragmentInjector) {
            (activity as DetailReasonFragmentInjector).inject(this)
        } else {
            // Injection runs in onAttach, so appLogger is only set once inject succeeds; on this
            // branch it is still uninitialised, so the platform log is used.
            Log.e(LOG_TAG, "activity is not ICancelOrderDetailPage")
            // Finishing ends the screen, because without injection the view model factory and
            // logger cannot be used.
            activity?.finish()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The dialog is created again with each view and released in onDestroyView.
        loadingDialog = MessageProgressDialog(
            getString(R.string.cancellation_submit_loading_text),
            requireContext()
        )
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Lazy per fragment instance, so one adapter is reused if the view is recreated. Each
     * selection change is passed straight to the view model.
     */
    private val detailReasonListAdapter: CancelReasonAdapter by lazy {
        CancelReasonAdapter().apply {
            setOnSelectionChanged(viewModel::onReasonChanged)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.apply {
            rightIconButton.setImageTint(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_main
                )
            )
            // back button
            setLeftButtonOnClickListener {
                // Sends the press through the dispatcher, so the enabled callback from onCreate
                // also tracks the event and pops.
                navigateBack()
            }
            setRightButtonOnClickListener {
                shareOrder(this)
            }
        }

        binding.reasonList.apply {
            adapter = detailReasonListAdapter
        }

        binding.cancelSubmit.apply {
            btnText.text = viewModel.buttonText
            setButtonOnClickListener(object: DebouncedClickListener() {
                override fun onDebouncedClick(v: View) {
                    viewModel.onSubmitClicked()
                }
            })
        }

        binding.cancelTitle.text = detailReason.reasonText

        detailReason.detailReason.let {
            // The error fallback's empty list is skipped, so the list stays blank.
            if (it.isNotEmpty()) {
                detailReasonListAdapter.submitList(it)
            }
        }
        // States other than LOADING and IDLE leave the dialog as it is.
        viewModel.loadingState.observe(viewLifecycleOwner) { loadingState ->
            when (loadingState) {
                LoadingState.LOADING -> {
                    loadingDialog?.show()
                }
                LoadingState.IDLE -> {
                    loadingDialog?.dismiss()
                }
                else -> {}
            }
        }

        viewModel.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                is OrderCancelEvent.CancelState.CancelError -> {
                    CommonSnackBarDialogFragment.Builder().apply {
                        // Any other error type builds a snackbar with only the description.
                        when (event.errorState.type) {
                            ErrorState.ErrorType.ERROR -> setError()
                            ErrorState.ErrorType.WARNING -> setWarning()
                            else -> {}
                        }
                        setDescription(event.errorState.message)
                    }.build().show(parentFragmentManager)
                }
                OrderCancelEvent.CancelState.DismissCancel -> {
                    // Setting the result before finish lets the caller see RESULT_OK.
                    requireActivity().setResult(Activity.RESULT_OK)
                    requireActivity().finish()
                }
                OrderCancelEvent.CancelState.RetryCancel -> {
                    // Uses the fixed result code 2 rather than RESULT_OK, so the caller can tell
                    // this outcome apart from a dismissal.
                    requireActivity().setResult(2)
                    requireActivity().finish()
                }
                is OrderCancelEvent.GoToEvidencePage -> {
                    // This posts the reason id under "KEY_DETAIL_PAGE", where a listener for that
                    // key in this fragment manager picks it up.
                    setFragmentResult(
                        "KEY_DETAIL_PAGE",
                        bundleOf("ARGS_REASON_ID" to event.reasonId)
                    )
                }
            }
        }

        viewModel.selectedReason.observe(viewLifecycleOwner) { reason ->
            when (reason) {
                is RecordCancelOrderDetailReasonFragmentViewModel.ReasonState.SelectedReason -> {
                    // Submit is enabled only while a reason is selected; every other state
                    // disables it.
                    binding.cancelSubmit.setAvailability(true)
                }

                else -> {
                    binding.cancelSubmit.setAvailability(false)
                }
            }
        }
    }

    private fun navigateBack() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun shareOrder(view: TopAppBar) {
        // Records the dismiss event, then opens the web view titled with the view model's title
        // text and an empty second argument.
        viewModel.trackDismissEvent()
        WebNavigator.openWebView(view.context, viewModel.titleText, "")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismiss only if showing, then drop the reference so the dialog and its context are not
        // held past the view.
        if(loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }

        loadingDialog = null
    }

    /**
     * Returns a reason with an empty title and an empty detail list, and logs the cause as a
     * wtf-level entry.
     */
    private fun buildErrorReason(message: String) =
        CancelReasonList.Reason(
            reasonText = "",
            detailReason = listOf()
        ).also { appLogger.wtf("Error on retrieving cancel reason detail: $message") }

    companion object {

        fun newInstance(orderInfo: OrderInfo, detailReason: CancelReasonList.Reason) =
            RecordCancelOrderDetailReasonFragment().apply {
                // The order info goes in through bundleOf. The detail reason is added with
                // putParcelable under the key that the lazy detailReason reads.
                arguments = bundleOf(
                    ARGS_ORDER_INFO to orderInfo
                ).apply {
                    putParcelable(ARGS_DETAIL_REASON, detailReason)
                }
            }

        const val ARGS_ORDER_INFO = "order_info"
        const val ARGS_DETAIL_REASON = "detail_reason"
        /**
         * Tag for platform logging when appLogger is not yet available.
         */
        const val LOG_TAG = "LOG_CANCEL_ORDER_DETAIL_PAGE"
    }
}
