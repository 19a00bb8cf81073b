/*
 * Hosts a proof-of-pickup flow in a child container and hands its outcome back to whoever opened
 * it. onAttach injects dependencies from the pooled-order activity's component, so the result
 * mapper and view model factory are set before the view is built. Results from inner screens pass
 * through popFlowNavigationHandler into the view model. The view model's state then picks which
 * option screen to show, and a Complete state publishes the result under the request key and pops
 * this fragment.
 */
package com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pop

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.driver.FragmentProofOfPickupFlowBinding
import app.driver.LifecycleTracked
import app.driver.ProofResultMapper
import app.driver.SameDayPOPComponent
import app.driver.observe
import com.garterio.driver.module_record.mvvm.sameday.PooledOrderActivity
import com.garterio.driver.module_record.proof.pop.POPFlowResult
import javax.inject.Inject

@LifecycleTracked(enabled = true)
class SameDayPOPFlowFragment : Fragment() {

    @Inject
    lateinit var popFlowNavigationHandler: ProofResultMapper

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created lazily with the injected factory, so it must not be read before onAttach has run
     * injection.
     */
    private val viewModel by viewModels<SameDayPOPFlowViewModel>(
        factoryProducer = { viewModelFactory })

    lateinit var pooledOrderHandler: SameDayPOPComponent
        private set
    private var _binding: FragmentProofOfPickupFlowBinding? = null
    /**
     * Non-null accessor that is valid only between onCreateView and view teardown; reading it
     * outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Read from the arguments on each access; it is null when the fragment was not built through
     * newInstance, and then finishWithResult sends no result.
     */
    private val requestKey: String?
        get() = arguments?.getString(ARG_REQUEST_KEY)


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity is PooledOrderActivity) {
            // The component is built and injection runs only when the host is a
            // PooledOrderActivity.
            pooledOrderHandler = (activity as PooledOrderActivity).activityComponent.popComponent().build7()
            pooledOrderHandler.injectFlow(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProofOfPickupFlowBinding.inflate(inflater, container, false)
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered here so that results from inner screens reach the view model once the view
        // exists.
        popFlowNavigationHandler.setResultListener(this) {
            viewModel.handlePOPFlowInternalResult(it)
        }

        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is SameDayPOPFlowViewModel.UiState.Complete -> finishWithResult(state.result)
                SameDayPOPFlowViewModel.UiState.Loading -> {
                    // Loading shows the signature option in the child container, while Idle below
                    // shows the photo option.
                    popFlowNavigationHandler.showSignatureOption(this, binding.fragmentContainer.id)
                }

                SameDayPOPFlowViewModel.UiState.Idle -> {
                    popFlowNavigationHandler.showPhotoOption(this, binding.fragmentContainer.id)
                }
            }
        }
    }

    private fun finishWithResult(result: POPFlowResult) {
        requestKey?.let { key ->
            setFragmentResult(key, bundleOf("POP_FLOW_RESULT_KEY" to result))
        }

        // Runs even without a request key, so the flow closes either way.
        parentFragmentManager.popBackStack()
    }

    companion object {
        private const val ARG_REQUEST_KEY = "ARG_REQUEST_KEY"

        /**
         *  Creates the fragment with the request key under which its result is delivered.
         */
        @JvmStatic
        fun newInstance(requestKey: String): SameDayPOPFlowFragment {
            return SameDayPOPFlowFragment().apply {
                // Storing the key in arguments keeps it across fragment recreation.
                arguments = Bundle().apply {
                    putString(ARG_REQUEST_KEY, requestKey)
                }
            }
        }
    }
}
