/*
 * Shows a floating card for the current stop and repaints it from the view model's state. It also
 * shows a bottom sheet of navigation options and snackbar messages. Injection from the hosting
 * activity in onAttach must come before the lazily created view model is first read in
 * onViewCreated, because its factory is a lateinit field. The bottom sheet dialog is built in
 * onCreateView, opened whenever navigationApps emits, and dismissed and dropped in onDestroyView.
 * The card's opacity follows the injected zoom flow.
 */
package com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.floatcurrentstopcard.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garterio.common_android.view.snackbar.CommonSnackBarDialogFragment
import com.garterio.driver.module_record.R
import com.garterio.driver.module_record.mvvm.sameday.PooledOrderActivity
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.floatcurrentstopcard.viewmodel.FloatCurrentStopCardViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject
import app.driver.PooledOrderOngoingFloatCurrentStopCardBinding as FloatCurrentStopCardBinding
import app.driver.FragmentLifecycleHooks
import app.driver.MapOptionsAdapter
import app.driver.MapToolsBottomSheetBinding
import app.driver.MapZoomState
import app.driver.StatusMessage
import app.driver.Tracked
import app.driver.ToastState
import app.driver.addSpacing
import app.driver.bindIconState
import app.driver.bindTextState
import app.driver.bindTitleState
import app.driver.dpToPx
import app.driver.observe

@Tracked(enabled = true)
class FloatCurrentStopCardFragment : Fragment() {
    private var _binding: FloatCurrentStopCardBinding? = null
    /**
     * Non-null access to _binding; it is valid only after onCreateView assigns it, and the !!
     * throws if it is read before then.
     */
    private val binding get() = _binding!!
    private var bottomSheetDialog: BottomSheetDialog? = null

    /**
     * Its zoomFlow sets how opaque the current stop card is, as wired in onViewCreated.
     */
    @Inject
    lateinit var bottomSheetUiProperty: MapZoomState

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The factory lambda runs only on first access, so viewModelFactory must already be injected;
     * a host that is not PooledOrderActivity leaves it uninitialised, and that first access
     * throws.
     */
    private val viewModel by viewModels<FloatCurrentStopCardViewModel> { viewModelFactory }

    /**
     * One shared listener, attached to the retry strip each time a Show effect arrives.
     */
    private val clickListener = View.OnClickListener {
        viewModel.retryButtonIsClicked()
    }

    /**
     * Lazy, so a single adapter serves every view this fragment instance creates; tapping a row
     * passes that item to onAddressSelected.
     */
    private val navigationToolsListAdapter by lazy {
        MapOptionsAdapter {
            viewModel.onAddressSelected(it)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a PooledOrderActivity host injects the @Inject fields; any other host leaves them
        // unset.
        if (activity is PooledOrderActivity) {
            val activity = activity as PooledOrderActivity
            activity.activityComponent.injectFloatCard(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        FragmentLifecycleHooks.trackLifecycle(this, "onCreateView")
        _binding = FloatCurrentStopCardBinding.inflate(inflater, container, false)
        // A new dialog is built on each view creation but stays hidden until navigationApps emits.
        val dialog = BottomSheetDialog(requireActivity(), R.style.BottomSheetStyle_Transparent)
        val bindingSheet: MapToolsBottomSheetBinding = MapToolsBottomSheetBinding.inflate(LayoutInflater.from(requireActivity()))

        bindingSheet.navigationToolList.layoutManager = LinearLayoutManager(
            requireActivity(),
            LinearLayoutManager.VERTICAL,
            false
        )
        // Converts 12 dp to pixels with the list's own context; the other three spacing arguments
        // are passed as null.
        bindingSheet.navigationToolList.addSpacing(12.dpToPx(bindingSheet.navigationToolList.context), null, null, null)
        bindingSheet.navigationToolList.adapter = navigationToolsListAdapter
        dialog.setContentView(bindingSheet.root)
        bottomSheetDialog = dialog
        return binding.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FragmentLifecycleHooks.trackLifecycle(this, "onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        // The view model is told the view is ready before any of the observers below are
        // registered.
        viewModel.viewIsInitialized()
        // Opacity is 1 minus the zoom value; for example, a value of 0.25 gives alpha 0.75 and a
        // value of 1 makes the card fully transparent.
        bottomSheetUiProperty.zoomFlow.observe(viewLifecycleOwner) { zoomPercentage->
            binding.currentStopCard.alpha = 1f - zoomPercentage
        }
        observeFloatCurrentStopCardData()
        viewModel.navigationApps.observe(viewLifecycleOwner) { addresses ->
            navigationToolsListAdapter.submitList(addresses)
            // Each emission refreshes the list, but the sheet is shown only when it exists and is
            // not already open, so repeated emissions do not show it twice.
            if (bottomSheetDialog != null && !bottomSheetDialog!!.isShowing) bottomSheetDialog?.show()
        }
        // The confirm button triggers navigationButtonIsClicked and the skip button triggers
        // callButtonIsClicked, and each tap is recorded first.
        binding.currentStopLayout.confirmButton.setButtonOnClickListener { view ->
            FragmentLifecycleHooks.trackClick(view)
            viewModel.navigationButtonIsClicked()
        }
        binding.currentStopLayout.skipButton.setButtonOnClickListener { view ->
            FragmentLifecycleHooks.trackClick(view)
            viewModel.callButtonIsClicked()
        }

        observeShowSnackBarEventFlow()
    }

    private fun observeFloatCurrentStopCardData() {
        // A null state is ignored, so the card keeps whatever it last showed.
        viewModel.cardState.observe(viewLifecycleOwner) { cardState->
            cardState?.let { toast ->
                binding.currentStopLayout.layout.isVisible = toast.content.showBadge
                // The divider is always hidden, whatever the state holds.
                binding.currentStopLayout.divider.isVisible = false
                binding.currentStopLayout.confirmButton.isVisible = toast.content.shouldShowPrimaryButton
                binding.currentStopLayout.skipButton.isVisible = toast.content.shouldShowSecondaryButton
                bindTextState(toast.content.body, binding.currentStopLayout.messageView)
                bindIconState(toast.content.icon, binding.currentStopLayout.iconView)
                bindTitleState(toast.content.heading, binding.currentStopLayout.titleView)

                // Show fills and reveals the retry strip and re-attaches its listener. Dismiss
                // only hides the strip and leaves its text and listener as they are.
                when (val effect = toast.effect) {
                    is ToastState.Effect.Show -> {
                        binding.retryLayout.setOnClickListener(clickListener)
                        bindTitleState(effect.text, binding.retryText)
                        binding.retryLayout.isVisible = true
                    }

                    ToastState.Effect.Dismiss -> {
                        binding.retryLayout.isVisible = false
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        FragmentLifecycleHooks.trackLifecycle(this, "onDestroyView")
        super.onDestroyView()
        // The sheet is dismissed only if it is open; the reference is then cleared so a later view
        // starts with a fresh dialog.
        if (bottomSheetDialog?.isShowing == true) {
            bottomSheetDialog?.dismiss()
        }
        bottomSheetDialog = null
    }

    private fun observeShowSnackBarEventFlow() {
        // Each event builds a new snackbar whose style follows the message subtype, with Warning
        // shown without an icon. It is attached to the activity's fragment manager, not this
        // fragment's.
        viewModel.toastEvents.observe(viewLifecycleOwner) { statusMessage ->
            CommonSnackBarDialogFragment.Builder()
                .apply {
                    setDescription(statusMessage.msg)
                    when (statusMessage) {
                        is StatusMessage.Error -> setError()
                        is StatusMessage.Success -> setSuccess()
                        is StatusMessage.Warning -> setWarningWithoutIcon()
                    }
                }
                .build()
                .show(requireActivity().supportFragmentManager)
        }
    }

    /**
     * This override and the ones after it only call through to super and report their lifecycle
     * step by name.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        FragmentLifecycleHooks.trackLifecycle(this, "onViewStateRestored")
    }

    override fun onStop() {
        super.onStop()
        FragmentLifecycleHooks.trackLifecycle(this, "onStop")
    }

    override fun onStart() {
        super.onStart()
        FragmentLifecycleHooks.trackLifecycle(this, "onStart")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        FragmentLifecycleHooks.trackLifecycle(this, "onSaveInstanceState")
    }

    override fun onResume() {
        super.onResume()
        FragmentLifecycleHooks.trackLifecycle(this, "onResume")
    }

    override fun onPause() {
        super.onPause()
        FragmentLifecycleHooks.trackLifecycle(this, "onPause")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentLifecycleHooks.trackLifecycle(this, "onHiddenChanged")
    }

    override fun onDestroy() {
        super.onDestroy()
        FragmentLifecycleHooks.trackLifecycle(this, "onDestroy")
    }

    /**
     * Unlike onViewCreated, this override reports the step after super has run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentLifecycleHooks.trackLifecycle(this, "onCreate")
    }
}
