/*
 * Shows a bottom sheet with a confirm button and a cancel button, each of which closes it; confirm
 * can also ask the view model to record a show count. The companion stores a boolean flag in the
 * arguments, and confirm reads it back to decide whether to save. onAttach injects the factory
 * that the lazily built view model needs, and onCreateView inflates the layout and wires both
 * clicks. show skips displaying once the manager has saved its state, and most lifecycle callbacks
 * report their event name to the tracking hooks.
 */
package com.garterio.app_common.maskAddress

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.driver.ActivityComponents
import app.driver.DialogBottomMaskingBinding
import app.driver.FragmentLifecycleHooks
import app.driver.FragmentTracking
import com.garterio.common_android.di.ActivityModule
import com.garterio.lib_common.tracking.appLogger
import com.garterio.lib_common.utils.GlobalUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

@FragmentTracking(enabled = true)
class BottomMaskingDialog : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView; reading binding before then throws, because the getter force-unwraps
     * this field.
     */
    private var _binding: DialogBottomMaskingBinding? = null
    private val binding: DialogBottomMaskingBinding
        get() = _binding!!

    // Inject ViewModelFactory
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // ViewModel is lazily created by the viewModels delegate with the injected factory
    private val viewModel by viewModels<DialogBottomMaskingViewModel> { viewModelFactory }

    /**
     * Injection has to finish here, before saveShowTimes first reads viewModel, since the
     * viewModels delegate only reads viewModelFactory when the view model is first built. The
     * context must be a FragmentActivity or the cast throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ActivityComponents
            .factory()
            .bindComponent(GlobalUtils.obtainAppComponentFromContext(requireContext()))
            .bindModule(ActivityModule(context as FragmentActivity))
            .build()
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        FragmentLifecycleHooks.onLifecycleEvent(this, "onCreateView")
        // Inflates with the fragment's own layoutInflater rather than the inflater parameter;
        // attachToRoot is false because the returned root is attached by the fragment machinery.
        _binding = DialogBottomMaskingBinding.inflate(layoutInflater, container, false)
        with(binding) {
            gotItButton.setOnClickListener(::onConfirmClick)
            bottomMaskingCancel.setOnClickListener(::onCancelClick)
        }
        return binding.root
    }

    override fun show(manager: FragmentManager, tag: String?) {
        appLogger.log("BottomMaskingDialog show isStateSaved:${manager.isStateSaved}")
        // Committing a fragment transaction after state is saved throws IllegalStateException, so
        // in that case the request is dropped and only the log line above records it.
        if (manager.isStateSaved.not()) {
            super.show(manager, tag)
        }
    }

    // Lifecycle callbacks are reported to the tracking hooks
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        FragmentLifecycleHooks.onLifecycleEvent(this, "onViewStateRestored")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentLifecycleHooks.onLifecycleEvent(this, "onViewCreated")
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentLifecycleHooks.onLifecycleEvent(this, "onCreate")
    }

    private fun onConfirmClick(view: View) {
        FragmentLifecycleHooks.onViewClick(view)
        // The flag comes from newInstance; if arguments or the key are missing, the cast of null
        // to Boolean throws, so the dialog must be built through newInstance.
        val shouldCountShowTimes = arguments?.getSerializable(KEY_SHOULD_COUNT_SHOW_TIMES) as Boolean

        if (shouldCountShowTimes) {
            saveShowTimes()
        }
        dismiss()
    }

    private fun onCancelClick(view: View) {
        FragmentLifecycleHooks.onViewClick(view)
        dismiss()
    }

    private fun saveShowTimes() {
        viewModel.saveMaskBottomSheetShowTimes()
    }

    companion object {
        private const val KEY_SHOULD_COUNT_SHOW_TIMES = "KEY_SHOULD_COUNT_SHOW_TIMES"

        /**
         * For example, showDialog(manager, true, tag) makes confirm record a show count, while
         * passing false makes confirm only dismiss.
         */
        fun showDialog(manager: FragmentManager, shouldCountShowTimes: Boolean, tag: String) {
            newInstance(shouldCountShowTimes).show(manager, tag)
        }

        /**
         * The flag travels in the arguments Bundle rather than a field, so a recreated fragment
         * still gets it back.
         */
        fun newInstance(shouldCountShowTimes: Boolean): BottomMaskingDialog {
            return BottomMaskingDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_SHOULD_COUNT_SHOW_TIMES, shouldCountShowTimes)
                }
            }
        }
    }
}
