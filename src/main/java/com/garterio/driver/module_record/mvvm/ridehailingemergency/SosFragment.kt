/*
 * Shows an emergency screen for an order: a slide button that, once slid fully, resets itself and
 * asks the view model to handle the emergency; a location row that switches between hidden,
 * loading shimmer and shown states; and a top bar whose back button pops the fragment back stack.
 * Dependencies are injected in onAttach, before the view model is first read. The view model is
 * built through a saved-state factory fed with the arguments bundle that newInstance fills with
 * the order. Most lifecycle callbacks report their event name to a tracking hook, and the view
 * binding exists only between onCreateView and onDestroyView.
 */
package com.garterio.driver.module_record.mvvm.ridehailingemergency

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.garterio.common_android.di.ActivityModule
import com.garterio.driver.module_record.R
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.lib_common.utils.GlobalUtils
import app.driver.SosComponent as DaggerSosComponent
import app.driver.EmergencyPageBinding
import app.driver.FragmentLifecycleHooks
import javax.inject.Inject
import app.driver.OnSlideActiveListener
import app.driver.SavedStateProviderFactory
import app.driver.TrackLifecycle
import app.driver.observe
import app.driver.locationGroup
import app.driver.slideButton

@TrackLifecycle(enabled = true)
class SosFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the binding is null whenever no view
     * exists.
     */
    private var binding: EmergencyPageBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, so only view
     * callbacks and observers may use it.
     */
    private val requireBinding: EmergencyPageBinding get() = binding!!

    /**
     * Filled by the inject call in onAttach; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: SosFragmentViewModel.Factory

    /**
     * Created lazily on first access, which here is in onViewCreated, after onAttach has injected
     * viewModelFactory.
     */
    private val viewModel: SosFragmentViewModel by viewModels {
        // Passing the fragment arguments lets the view model receive the order stored by
        // newInstance.
        SavedStateProviderFactory(
            viewModelFactory,
            this,
            arguments
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        FragmentLifecycleHooks.onLifecycleEvent(this, "onCreateView")
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = EmergencyPageBinding.inflate(inflater, container, false)

        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FragmentLifecycleHooks.onLifecycleEvent(this, "onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        // The slide button and top bar are configured before any state is observed, so their
        // listeners are in place when the first state arrives.
        setupSlideButton()
        setupTopAppBar()
        viewModel.viewStateFlow.observe(viewLifecycleOwner) {
            // Empty hides both the row and the shimmer, Loading shows both, and Show hides only
            // the shimmer while filling in the location name.
            when (it) {
                SosFragmentViewModel.ViewState.Empty -> {
                    requireBinding.locationGroup.visibility = View.GONE
                    requireBinding.shimmerLayout.visibility = View.GONE
                }
                SosFragmentViewModel.ViewState.Loading -> {
                    requireBinding.locationGroup.visibility = View.VISIBLE
                    requireBinding.shimmerLayout.visibility = View.VISIBLE
                }
                is SosFragmentViewModel.ViewState.Show -> {
                    requireBinding.shimmerLayout.visibility = View.GONE
                    requireBinding.locationGroup.visibility = View.VISIBLE
                    requireBinding.locationName.text = it.content
                }
            }
        }
        viewModel.address.observe(viewLifecycleOwner) {
            // The address is written onto the slide button label, not the location row.
            requireBinding.slideButton.slideText.text = it
        }
    }

    override fun onDestroyView() {
        FragmentLifecycleHooks.onLifecycleEvent(this, "onDestroyView")
        super.onDestroyView()
        // Releases the view hierarchy so the fragment does not hold it after its view is gone.
        binding = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs after super.onAttach, so requireContext and requireActivity already return the
        // host.
        DaggerSosComponent.builder()
            .bindAppComponent(GlobalUtils.obtainAppComponentFromContext(requireContext()))
            .bindActivityModule(ActivityModule(requireActivity()))
            .build()
            .inject(this)
    }

    // Reports the remaining lifecycle events for tracking
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        FragmentLifecycleHooks.onLifecycleEvent(this, "onViewStateRestored")
    }

    override fun onStop() {
        super.onStop()
        FragmentLifecycleHooks.onLifecycleEvent(this, "onStop")
    }

    override fun onStart() {
        super.onStart()
        FragmentLifecycleHooks.onLifecycleEvent(this, "onStart")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        FragmentLifecycleHooks.onLifecycleEvent(this, "onSaveInstanceState")
    }

    override fun onResume() {
        super.onResume()
        FragmentLifecycleHooks.onLifecycleEvent(this, "onResume")
    }

    override fun onPause() {
        super.onPause()
        FragmentLifecycleHooks.onLifecycleEvent(this, "onPause")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentLifecycleHooks.onLifecycleEvent(this, "onHiddenChanged")
    }

    override fun onDestroy() {
        super.onDestroy()
        FragmentLifecycleHooks.onLifecycleEvent(this, "onDestroy")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentLifecycleHooks.onLifecycleEvent(this, "onCreate")
    }

    private fun setupTopAppBar() {
        requireBinding.topBar.run {
            barDivider.visibility = View.GONE
            // The click is reported to the tracking hook before navigating back.
            setLeftButtonOnClickListener { view ->
                FragmentLifecycleHooks.onViewClicked(view)
                onBackClicked()
            }
        }
    }

    private fun setupSlideButton() {
        requireBinding.slideButton.run {
            // Replaces the default slide background and trail color with the emergency styling.
            background_2.background =
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.record_emergency_slide_btn_bg
                )
            trail.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.valencia_500
                )
            )
            setOnActiveListener(object :
                OnSlideActiveListener {
                override fun run() {
                    // The slide is reset before the view model is notified, so each completed
                    // slide leads to one slideEmergencyButton call.
                    requireBinding.slideButton.resetSlide()
                    viewModel.slideEmergencyButton()
                }
            })
        }
    }

    private fun onBackClicked() {
        // Pops the top transaction of the manager that added this fragment; the pop is carried out
        // asynchronously.
        parentFragmentManager.popBackStack()
    }

    companion object {
        fun newInstance(orderInfo: OrderInfo) = SosFragment().apply {
            val bundle = Bundle()
            // OrderInfo must be Serializable for putSerializable, and this key is how the order
            // reaches the view model factory.
            bundle.putSerializable("SOS_ORDER_INFO", orderInfo)
            arguments = bundle
        }
    }
}
