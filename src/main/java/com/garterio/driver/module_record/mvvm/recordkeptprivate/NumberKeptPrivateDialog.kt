/*
 * Bottom sheet with one call-customer button; a debounced click asks the view model to emit an
 * event, and the observer set up in onViewCreated runs the host-supplied action and then dismisses
 * the sheet. The view model comes from a factory injected in onCreate, so injection must precede
 * the first viewModel access. A showing flag, set in show and cleared in onDismiss, stops repeated
 * show requests from adding the sheet twice. Each lifecycle callback is also reported to
 * FragmentLifecycleHooks.
 */
package com.garterio.driver.module_record.mvvm.recordkeptprivate

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.garterio.driver.module_record.R
import com.garterio.lib_common.utils.GlobalUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.driver.DebouncedClickListener
import app.driver.FragmentLifecycleHooks
import app.driver.NumberKeptPrivateComponent
import app.driver.NumberKeptPrivateDialogBinding
import app.driver.TrackFragment
import javax.inject.Inject

@TrackFragment(trackLifecycle = true)
class NumberKeptPrivateDialog : BottomSheetDialogFragment() {

    private lateinit var binding: NumberKeptPrivateDialogBinding

    /**
     * Set before super.show and cleared only in onDismiss.
     */
    private var isShowing: Boolean = false

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Defaults to a no-op, so if the host never sets an action, a click only dismisses the sheet;
     * it lives only in this instance and is not saved in state.
     */
    private var callCustomerAction: () -> Unit = { }

    /**
     * Lazy, so the factory is first read on the first access, after injection in onCreate.
     */
    private val viewModel: NumberKeptPrivateViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        FragmentLifecycleHooks.onLifecycleEvent(this, "onCreate")
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, when the fragment is attached and requireContext does not
        // throw.
        NumberKeptPrivateComponent
            .builder()
            .appComponent(GlobalUtils.obtainAppComponentFromContext(requireContext()))
            .build()
            .inject(this)
    }

    override fun getTheme(): Int = R.style.RecordNumberKeptPrivateBottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        FragmentLifecycleHooks.onLifecycleEvent(this, "onCreateView")
        // binding is lateinit, so touching it before this line throws.
        binding = NumberKeptPrivateDialogBinding.inflate(layoutInflater, container, false)

        binding.callCustomerButton.setButtonOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View) {
                viewModel.sendCallEvent()
            }
        })

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FragmentLifecycleHooks.onLifecycleEvent(this, "onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        // Lets data binding observe the view model's LiveData for the view's lifetime.
        binding.lifecycleOwner = viewLifecycleOwner
        // The event content is ignored; any new value runs the action, then dismisses.
        viewModel.event.observe(viewLifecycleOwner) {
            callCustomerAction.invoke()
            dismiss()
        }
    }

    /**
     * Replaces any earlier action; call it before the user can click.
     */
    fun setCallCustomerAction(action: () -> Unit) {
        callCustomerAction = action
    }

    // Ignores repeated show requests while the dialog is already shown.
    override fun show(manager: FragmentManager, tag: String?) {
        // Two show calls in a row add the sheet once; the second finds isShowing true and returns.
        if (!isShowing) {
            isShowing = true
            super.show(manager, tag)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Cleared after super so the next show is accepted.
        isShowing = false
    }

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
}
