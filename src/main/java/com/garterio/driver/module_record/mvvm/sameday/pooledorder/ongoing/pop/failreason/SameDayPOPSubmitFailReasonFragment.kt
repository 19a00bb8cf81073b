/*
 * Shows a screen where a reason is chosen or typed for a failed same-day pooled POP submission.
 * The base class's UI hooks are forwarded to the view model, and the view model's one-off events
 * come back here. Each event except an error hides the keyboard, posts a FailedReasonResult under
 * the request key given to newInstance, and pops this fragment. The hosting flow fragment injects
 * dependencies in onAttach, so viewModelFactory must be set before viewModel is first read.
 */
package com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pop.failreason

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import app.driver.FailedReasonBaseFragment
import app.driver.FragmentTracking
import app.driver.MapViewModelFactory
import app.driver.OptionsState
import kotlinx.coroutines.flow.StateFlow
import app.driver.observe
import com.garterio.common_android.view.snackbar.CommonSnackBarDialogFragment
import com.garterio.driver.module_record.R
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pop.SameDayPOPFlowFragment
import com.garterio.driver.module_record.proof.failedreason.FailedReasonResult
import javax.inject.Inject

@FragmentTracking(enabled = true)
class SameDayPOPSubmitFailReasonFragment : FailedReasonBaseFragment() {

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory
    /**
     * The delegate is lazy, so the factory is read on first access. If injection did not run in
     * onAttach, the lateinit factory throws UninitializedPropertyAccessException at that point.
     */
    private val viewModel: SameDayPOPSubmitFailReasonViewModel by viewModels { viewModelFactory }

    /**
     * This is null when the fragment was built without newInstance. In that case finishWithResult
     * skips the result but still pops the back stack.
     */
    private fun requestKey(): String? = arguments?.getString(ARG_REQUEST_KEY)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Dependencies are injected through the hosting flow fragment
        val hostFragment = parentFragment
        // Injection happens only under SameDayPOPFlowFragment with a non-null pooledOrderHandler.
        // Any other parent leaves viewModelFactory unset.
        if (hostFragment is SameDayPOPFlowFragment) {
            hostFragment.pooledOrderHandler?.injectFailReason(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.topAppBar.title.text = getString(R.string.same_day_pop_failed_reason_title)
        binding.heading.text = getString(R.string.same_day_pop_failed_reason_heading)

        observeFailReasonEventFlow()
    }

    /**
     * Each base-class hook forwards to exactly one view model call. The names on the two sides
     * differ, for example onClearInput calls onBackPressed, so check this pairing before changing
     * either side.
     */
    override fun onCharCountChanged(count: Int) = viewModel.onReasonTapped(count)
    override fun onTextChanged(text: String) = viewModel.onOtherReasonChanged(text)
    override fun onInputFocused() = viewModel.onBackgroundTouched()
    override fun onConfirmClicked() = viewModel.onSubmitClicked()
    override fun onBackRequested() = viewModel.onTopAppBarLeftButtonClicked()
    override fun onClearInput() = viewModel.onBackPressed()
    /**
     * The base class reads this flow to render the options and input state.
     */
    override val uiStateFlow: StateFlow<OptionsState> get() = viewModel.uiState

    private fun hideKeyboard(view: View) = hideSoftInput(view)

    private fun observeFailReasonEventFlow() {
        // Events are collected only while the view is at least STARTED, so no dialog is shown and
        // no pop runs after the state is saved; an event emitted while it is stopped is not handled.
        viewModel.viewEvents.observe(viewLifecycleOwner, Lifecycle.State.STARTED) { event ->
            when (event) {
                SameDayPOPSubmitFailReasonViewModel.BackPressed -> {
                    hideKeyboard(binding.reasonList)
                    finishWithResult(FailedReasonResult.StepBack)
                }

                is SameDayPOPSubmitFailReasonViewModel.Feedback.Error -> CommonSnackBarDialogFragment.Builder().apply {
                    setDescription(event.errorMessage)
                    setError()
                }
                    .build()
                    .show(requireActivity().supportFragmentManager)

                SameDayPOPSubmitFailReasonViewModel.Feedback.Dismissed -> {
                    hideKeyboard(binding.reasonList)
                    finishWithResult(FailedReasonResult.OrderCancelled)
                }

                SameDayPOPSubmitFailReasonViewModel.Feedback.Completed -> {
                    hideKeyboard(binding.reasonList)
                    finishWithResult(FailedReasonResult.OrderNotExist)
                }

                // The snackbar is shown on the activity's fragment manager, so it stays visible
                // after this fragment is popped two lines later.
                SameDayPOPSubmitFailReasonViewModel.Feedback.Closed -> {
                    hideKeyboard(binding.reasonList)
                    CommonSnackBarDialogFragment.Builder().apply {
                        setDescription(getString(R.string.orderflow_pod_fail_submitted_success_text))
                        setSuccess()
                    }
                        .build()
                        .show(requireActivity().supportFragmentManager)
                    finishWithResult(FailedReasonResult.SubmitSuccess)
                }
            }
        }
    }

    /**
     * The result is set before the pop so the parent's listener for the key receives it. The
     * listener must read the fixed bundle key "RESULT_KEY_POP_SUBMIT_FAIL_REASON".
     */
    private fun finishWithResult(result: FailedReasonResult) {
        requestKey()?.let { key ->
            setFragmentResult(key, bundleOf("RESULT_KEY_POP_SUBMIT_FAIL_REASON" to result))
        }
        parentFragmentManager.popBackStack()
    }

    companion object {
        private const val ARG_REQUEST_KEY = "ARG_REQUEST_KEY"

        @JvmStatic
        fun newInstance(requestKey: String): SameDayPOPSubmitFailReasonFragment {
            return SameDayPOPSubmitFailReasonFragment().also {
                // Keeping the key in arguments lets it survive recreation of the fragment, since
                // requestKey reads it back from there.
                it.arguments = bundleOf(ARG_REQUEST_KEY to requestKey)
            }
        }
    }
}
