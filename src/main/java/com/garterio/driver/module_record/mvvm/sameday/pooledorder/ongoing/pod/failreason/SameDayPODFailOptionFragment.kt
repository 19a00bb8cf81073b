/*
 * Runs a failed-delivery step inside the same-day proof-of-delivery flow: it shows a photo
 * confirmation dialog, then a fail-reason screen, and finally returns a FailOptionResult to its
 * caller. The fields marked for injection are filled in onAttach from the parent
 * SameDayPODFlowFragment's component, so they stay unset under any other parent. The two
 * navigators pass their results to the view model, whose Idle, Proceed or Complete state the
 * observer turns into the next screen or the finish.
 */
package com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.failreason

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.driver.ConfirmPhotoDialogHelper
import app.driver.FragmentPodFailOptionBinding
import app.driver.FragmentTracking
import app.driver.SameDayPODComponent
import app.driver.SubmitFailReasonNavigator
import app.driver.observe
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.SameDayPODFlowFragment
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.failreason.SameDayPODFailOptionViewModel.FailOptionState
import com.garterio.driver.module_record.proof.failedreason.FailOptionResult
import javax.inject.Inject

@FragmentTracking(enabled = true)
class SameDayPODFailOptionFragment : Fragment() {

    private var binding: FragmentPodFailOptionBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since binding is only non-null
     * between them.
     */
    private val nonNullBinding get() = binding!!
    /**
     * Null when the fragment was built without newInstance; finishWithResult then sends no result
     * but still pops.
     */
    private val requestKey get() = arguments?.getString(ARG_REQUEST_KEY)

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    
    @Inject
    lateinit var podConfirmProceedFailNavigation: ConfirmPhotoDialogHelper

    @Inject
    lateinit var podSubmitFailReasonNavigation: SubmitFailReasonNavigator

    private val viewModel: SameDayPODFailOptionViewModel by viewModels { viewModelFactory }

    /**
     * Assigned only in onAttach, and only when the parent's podFlowInjector is non-null.
     */
    lateinit var flowController: SameDayPODComponent
        private set

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Dependencies come from the component held by the enclosing POD flow
        (parentFragment as? SameDayPODFlowFragment)?.let {
            it.podFlowInjector?.let { injector ->
                flowController = injector
                flowController.injectFailOption(this)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPodFailOptionBinding.inflate(inflater, container, false)
        return nonNullBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each listener forwards its result to the view model rather than navigating directly, so
        // the state observer below stays the single place that decides the next screen.
        podConfirmProceedFailNavigation.setConfirmPhotoListener(this) {
            viewModel.handleConfirmProceedResult(it)
        }

        podSubmitFailReasonNavigation.setSubmitFailReasonListener(this) {
            viewModel.handleSubmitFailReasonResult(it)
        }

        observe(viewModel.state, viewLifecycleOwner, Lifecycle.State.CREATED) {
            when (it) {
                FailOptionState.Idle -> {
                    podConfirmProceedFailNavigation.showConfirmPhotoDialog(this)
                }
                FailOptionState.Proceed -> {
                    podSubmitFailReasonNavigation.showSubmitFailReason(
                        fragment = this,
                        containerId = nonNullBinding.fragmentContainer.id
                    )
                }
                is FailOptionState.Complete -> {
                    finishWithResult(it.result)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view tree so the fragment does not hold it once the view is gone.
        binding = null
    }

    private fun finishWithResult(result: FailOptionResult) {
        requestKey?.let { key ->
            setFragmentResult(key, bundleOf("RESULT_KEY_FAIL_OPTION" to result))
        }
        // Pops even when no request key was set.
        parentFragmentManager.popBackStack()
    }

    companion object {

        private const val ARG_REQUEST_KEY = "ARG_REQUEST_KEY"

        @JvmStatic
        fun newInstance(requestKey: String) = SameDayPODFailOptionFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_REQUEST_KEY, requestKey)
            }

        }
    }
}
