/*
 * Runs a proof-of-dropoff flow by passing results from the injected launchers and dialogs to
 * SameDayPODFlowViewModel, then turning its flow events back into the next launcher or dialog to
 * show. The dependencies come from a component built off the hosting PooledOrderActivity in
 * onAttach, which must run before onViewCreated reads the lateinit launchers. When the view model
 * emits Complete, the result is sent under the request key passed to newInstance and the fragment
 * pops the back stack.
 */
package com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.core.os.bundleOf
import app.driver.FailOptionNavigator
import app.driver.FragmentResultSender
import app.driver.PodInitialOptionsLauncher
import app.driver.PodPhotoOptionDialog
import app.driver.PodSignatureOptionDialog
import app.driver.PodTypeOptionsLauncher
import app.driver.ProofOfDropoffFlowBinding
import app.driver.SameDayPODComponent
import app.driver.TrackFragment
import app.driver.observeLatest
import com.garterio.driver.module_record.mvvm.sameday.PooledOrderActivity
import com.garterio.driver.module_record.proof.pod.PODFlowResult
import javax.inject.Inject

@TrackFragment(enabled = true)
class SameDayPODFlowFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The delegate resolves lazily, so viewModelFactory only has to be injected before the first
     * read of viewModel, which happens in onViewCreated.
     */
    private val viewModel: SameDayPODFlowViewModel by viewModels { viewModelFactory }


    // =========================
    // Arguments
    // =========================
    private val requestKey: String?
        get() = arguments?.getString("ARG_REQUEST_KEY")

    companion object {
        @JvmStatic
        fun newInstance(requestKey: String): SameDayPODFlowFragment {
            // The key is kept in arguments so that it survives recreation, and requestKey reads it
            // back under the same name.
            return SameDayPODFlowFragment().apply {
                this.arguments = Bundle().apply {
                    putString("ARG_REQUEST_KEY", requestKey)
                }
            }
        }
    }

    private var _binding: ProofOfDropoffFlowBinding? = null
    /**
     * Reading binding before onCreateView assigns _binding throws a NullPointerException.
     */
    private val binding get() = _binding!!

    lateinit var podFlowInjector: SameDayPODComponent
        private set

    // =========================
    // Injected Dependencies
    // =========================

    @Inject lateinit var podActionOption: PodInitialOptionsLauncher
    @Inject lateinit var podTypeOption: PodTypeOptionsLauncher
    @Inject lateinit var podPhotoOption: PodPhotoOptionDialog
    @Inject lateinit var podSignatureOption: PodSignatureOptionDialog
    @Inject lateinit var podFailOption: FailOptionNavigator

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = ProofOfDropoffFlowBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each listener is registered against this fragment, and each result goes to its own view
        // model handler, which chooses the next event.
        podActionOption.observeResult(this) { result ->
            viewModel.handlePODActionSelected(result)
        }
        podTypeOption.observeResult(this) { result ->
            viewModel.handlePODTypeSelected(result)
        }
        podPhotoOption.setPhotoOptionListener(this) { result ->
            viewModel.handlePODPhotoOptionResult(result)
        }
        podSignatureOption.setSignatureOptionListener(this) { result ->
            viewModel.handlePODSignatureOptionResult(result)
        }
        podFailOption.setFailOptionListener(this) { result ->
            viewModel.handlePODFailOptionResult(result)
        }
        // Back reopens the initial action options and Dismiss reopens the type options, while the
        // photo, signature and fail screens are placed into binding.fragmentContainer.
        viewModel.events.observeLatest(viewLifecycleOwner, Lifecycle.State.CREATED) { event ->
            when (event) {
                SameDayPODFlowViewModel.FlowEvent.Back ->
                    podActionOption.show(this)

                SameDayPODFlowViewModel.FlowEvent.Dismiss ->
                    podTypeOption.show(this)

                SameDayPODFlowViewModel.FlowEvent.ShowPhotoOption ->
                    podPhotoOption.showPhotoOption(this, binding.fragmentContainer.id)

                SameDayPODFlowViewModel.FlowEvent.ShowSignatureOption ->
                    podSignatureOption.showSignatureOption(this, binding.fragmentContainer.id)

                SameDayPODFlowViewModel.FlowEvent.ShowFailReason ->
                    podFailOption.showFailOption(this, binding.fragmentContainer.id)

                is SameDayPODFlowViewModel.FlowEvent.Complete ->
                    setFlowResult(event.result)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Dependencies are only injected when hosted by the pooled order screen
        if(activity is PooledOrderActivity){
            podFlowInjector = (activity as PooledOrderActivity)
                .activityComponent.podComponent().build8()
            podFlowInjector.injectFlow(this)
        }
    }

    private fun setFlowResult(result: PODFlowResult) {
        // If the fragment was created without a request key, no result is sent, but the back stack
        // is still popped.
        requestKey?.let { key ->
            FragmentResultSender.sendResult(
                this,
                key,
                bundleOf(
                    "POD_FLOW_RESULT_KEY" to result
                )
            )
        }

        // This pops the most recent entry of the parent manager, closing the flow once the result
        // has been handed off.
        parentFragmentManager.popBackStack()
    }
}
