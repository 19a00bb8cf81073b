/*
 * Shows the screen where a driver picks or types why a same-day proof-of-delivery submission
 * failed. The base fragment draws the options from uiStateFlow and reports taps, text, confirm and
 * back to the callbacks here, and each callback is passed straight to the view model. The view
 * model answers with one-off effects. Each effect except an error is turned into a
 * FailedReasonResult, sent to the caller under the request key, and then the screen pops itself.
 * Injection in onAttach must finish before the view model is first used.
 */
package com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.failreason

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import app.driver.FailedReasonBaseFragment
import app.driver.OptionsState
import app.driver.FragmentTracked
import app.driver.MapViewModelFactory
import app.driver.observe
import com.garterio.common_android.view.snackbar.CommonSnackBarDialogFragment
import com.garterio.driver.module_record.R
import com.garterio.driver.module_record.proof.failedreason.FailedReasonResult
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

@FragmentTracked(enabled = true)
class SameDayPODSubmitFailReasonFragment :
    FailedReasonBaseFragment() {

    companion object {
        /**
         * Key under which newInstance stores, and requestKey reads, the caller's fragment-result
         * request key.
         */
        private const val ARG_REQUEST_KEY = "ARG_REQUEST_KEY"

        @JvmStatic
        fun newInstance(
            requestKey: String
        ) = SameDayPODSubmitFailReasonFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_REQUEST_KEY, requestKey)
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    /**
     * The delegate reads viewModelFactory only on first access, so the injection done in onAttach
     * has to happen before that access.
     */
    private val viewModel: SameDayPODSubmitFailReasonViewModel by viewModels { viewModelFactory }

    /**
     * This is read from the arguments on every access. It is null when the fragment was built
     * without newInstance, and then no result is sent.
     */
    private val requestKey: String? get() = arguments?.getString(ARG_REQUEST_KEY)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Dependencies come from the parent option fragment's component
        (parentFragment as? SameDayPODFailOptionFragment)
            ?.flowController
            ?.injectFailReason(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These texts are set after super.onViewCreated so the base binding is already in place.
        binding.topAppBar.title.text = getString(R.string.orderflow_pod_fail_page_title)
        binding.heading.text = getString(R.string.orderflow_pod_fail_page_description)
        observeFailReasonEventFlow()
    }

    /**
     * Each callback below passes one base-fragment event to one view-model method and does nothing
     * else.
     */
    override fun onCharCountChanged(position: Int) {
        viewModel.failReasonIsTapped(position)
    }

    override fun onTextChanged(remark: String) {
        viewModel.otherFailReasonTextIsChanged(remark)
    }

    override fun onConfirmClicked() {
        viewModel.submitButtonIsClicked()
    }

    override fun onBackRequested() {
        viewModel.topAppBarLeftButtonIsClicked()
    }

    override fun onInputFocused() {
        viewModel.backgroundIsTouched()
    }

    override fun onClearInput() {
        viewModel.backIsPressed()
    }

    /**
     * The base fragment renders its option list from this state.
     */
    override val uiStateFlow: StateFlow<OptionsState> get() = viewModel.state

    private fun observeFailReasonEventFlow() {
        // Events are collected only while the view lifecycle is at least STARTED, so an event
        // emitted while the view is stopped is not handled here.
        observe(
            viewModel.effects,
            viewLifecycleOwner,
            Lifecycle.State.STARTED
        ) { event ->
            when (event) {
                // Closing hides the keyboard and reports StepBack. The shared setFragmentResult
                // then pops the screen.
                SameDayPODSubmitFailReasonViewModel.Close -> {
                    hideSoftInput(binding.reasonList)
                    setFragmentResult(FailedReasonResult.StepBack)
                }

                is SameDayPODSubmitFailReasonViewModel.Alert -> {
                    // Error is the only alert that keeps the screen open; it only shows an error
                    // snackbar with the message the view model gave.
                    when (event) {
                        is SameDayPODSubmitFailReasonViewModel.Alert.Error -> CommonSnackBarDialogFragment.Builder()
                            .apply {
                                setDescription(event.errorMessage)
                                setError()
                            }
                            .build()
                            .show(requireActivity().supportFragmentManager)

                        // Waiting is reported to the caller as OrderCancelled, and Paused is
                        // reported as OrderNotExist.
                        SameDayPODSubmitFailReasonViewModel.Alert.Waiting -> {
                            hideSoftInput(binding.reasonList)
                            setFragmentResult(FailedReasonResult.OrderCancelled)
                        }

                        SameDayPODSubmitFailReasonViewModel.Alert.Paused -> {
                            hideSoftInput(binding.reasonList)
                            setFragmentResult(FailedReasonResult.OrderNotExist)
                        }

                        SameDayPODSubmitFailReasonViewModel.Alert.Aborted -> {
                            hideSoftInput(binding.reasonList)
                            // The success snackbar is shown through the activity's fragment
                            // manager, so it stays visible after this fragment is popped.
                            CommonSnackBarDialogFragment.Builder()
                                .apply {
                                    setDescription(getString(R.string.orderflow_pod_fail_submitted_success_text))
                                    setSuccess()
                                }
                                .build()
                                .show(requireActivity().supportFragmentManager)
                            setFragmentResult(FailedReasonResult.SubmitSuccess)
                        }
                    }
                }
            }
        }
    }

    private fun setFragmentResult(
        result: FailedReasonResult
    ) {
        // The result is wrapped in a bundle under the fixed key
        // "RESULT_KEY_POD_SUBMIT_FAIL_REASON", which the listener has to read.
        requestKey?.let { key ->
            setFragmentResult(key, bundleOf(
                "RESULT_KEY_POD_SUBMIT_FAIL_REASON" to result,
            ))
        }
        // The pop happens even when requestKey is null, so the screen closes without sending any
        // result.
        parentFragmentManager.popBackStack()
    }
}
