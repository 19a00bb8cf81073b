/*
 * Shows a bottom-sheet list of contact options for one bundle order, whose UUID comes from the
 * fragment arguments. The hosting PooledOrderActivity injects the view-model factory in onAttach,
 * and the view model is then created lazily on first use in onViewCreated. The view model supplies
 * the list items and status messages, both observed against the view lifecycle. A tap on an item
 * goes back to the view model by position and closes the sheet. Status messages appear as
 * snackbars hosted by the activity, and cancelling the sheet sends a tracking call to the view
 * model.
 */
package com.garterio.driver.module_record.mvvm.sameday.bundleorderview.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garterio.common_android.view.snackbar.CommonSnackBarDialogFragment
import com.garterio.driver.module_record.R
import com.garterio.driver.module_record.mvvm.sameday.PooledOrderActivity
import com.garterio.driver.module_record.mvvm.sameday.bundleorderview.viewmodel.ContactBottomSheetViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.driver.FragmentLifecycleHooks
import app.driver.FragmentTracking
import app.driver.HelpMenuAdapter
import app.driver.RecordDialogSamedayContactListBinding
import app.driver.StatusMessage
import app.driver.observe
import javax.inject.Inject

@FragmentTracking(enabled = true)
class ContactBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; viewBinding dereferences it with !!, so reading viewBinding before
     * the view is inflated throws a NullPointerException.
     */
    private var binding: RecordDialogSamedayContactListBinding? = null
    val viewBinding: RecordDialogSamedayContactListBinding get() = binding!!

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: ContactBottomSheetViewModel by viewModels {
        viewModelFactory
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Dependencies are injected through the hosting activity's component
        if (activity is PooledOrderActivity) {
            val activity: PooledOrderActivity = activity as PooledOrderActivity
            activity.activityComponent.injectContactSheet(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        FragmentLifecycleHooks.onLifecycleEvent(this, "onCreate")
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is built, for the transparent bottom-sheet
        // theme to take effect.
        setStyle(STYLE_NORMAL, R.style.BottomSheetStyle_Transparent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        FragmentLifecycleHooks.onLifecycleEvent(this, "onCreateView")
        // The dialog already exists by onCreateView, so dragging is switched off right after
        // inflation, which keeps the sheet from being swiped closed.
        binding = RecordDialogSamedayContactListBinding.inflate(inflater, container, false)

        (dialog as? BottomSheetDialog)?.behavior?.isDraggable = false

        return viewBinding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FragmentLifecycleHooks.onLifecycleEvent(this, "onViewCreated")
        super.onViewCreated(view, savedInstanceState)

        // Without arguments, or without this key, viewIsInitialized is never called and the view
        // model is not told which order to use.
        arguments?.getString("ARG_BUNDLE_ORDER_UUID")?.let { uuid ->
            viewModel.viewIsInitialized(uuid)
        }

        val contactAdapter = HelpMenuAdapter()
        contactAdapter.setItemClickListener(object : HelpMenuAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                viewModel.buttonClicked(position)
                // dismiss() does not trigger onCancel, so an item tap never reaches
                // trackDetailClicked; that call fires only when the sheet is cancelled, such as by
                // back press or a tap outside.
                dismiss()
            }
        })

        // Each list the view model emits replaces the adapter's contents; the observer is bound to
        // the view lifecycle rather than the fragment's.
        viewModel.observeItems().observe(viewLifecycleOwner) { items ->
            contactAdapter.submitList(items)
        }

        viewBinding.contactList.apply {
            this.adapter = contactAdapter
            layoutManager = LinearLayoutManager(context)
        }

        observeShowSnackBarEventFlow()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.trackDetailClicked()
    }

    private fun observeShowSnackBarEventFlow() {
        viewModel.observeEvents().observe(viewLifecycleOwner) {
            val snackbarBuilder = CommonSnackBarDialogFragment.Builder().apply {
                setDescription(it.msg)

                // The subtype only picks the styling; every type uses the same msg text.
                when (it) {
                    is StatusMessage.Success -> setSuccess()
                    is StatusMessage.Warning -> setWarningWithoutIcon()
                    is StatusMessage.Error -> setError()
                }
            }

            // Shown on the activity's fragment manager rather than this sheet's, so the snackbar
            // is not removed along with this sheet when an item tap dismisses it.
            snackbarBuilder.build().show(requireActivity().supportFragmentManager)
        }
    }

    /**
     * Like the callbacks below, this one reports its name to FragmentLifecycleHooks after calling
     * super, whereas onCreate, onCreateView and onViewCreated report before it.
     */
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

    override fun onDestroyView() {
        super.onDestroyView()
        FragmentLifecycleHooks.onLifecycleEvent(this, "onDestroyView")
    }

    override fun onDestroy() {
        super.onDestroy()
        FragmentLifecycleHooks.onLifecycleEvent(this, "onDestroy")
    }

    companion object
}
