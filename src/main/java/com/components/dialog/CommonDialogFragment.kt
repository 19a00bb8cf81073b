/*
 * Shows a dialog built from a serializable DialogData and sends each chosen action back as a
 * fragment result under a caller-supplied request key. The companion factory stores the data and
 * key in the fragment arguments, and onCreateDialog reads them back from there, so the dialog can
 * be rebuilt after the fragment is recreated. show is routed into showNow, which adds the fragment
 * itself through a transaction and falls back to the base show. Every lifecycle override calls
 * super first and then reports the event name to FragmentLifecycleHooks.
 */
package com.components.dialog

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.core.os.bundleOf
import app.driver.CommonDialog
import app.driver.CommonLogAccess as CommonLog
import app.driver.FragmentLifecycleHooks
import app.driver.FragmentResultSender
import app.driver.TrackFragment
import androidx.fragment.app.DialogFragment

@TrackFragment(enabled = true)
class CommonDialogFragment : DialogFragment() {

    enum class Action { PRIMARY, SECONDARY, CANCEL }

    /** The type under which callers keep the companion. */
    interface Factory {
        fun newInstance(data: DialogData, requestKey: String): CommonDialogFragment
    }

    /**
     * The companion implements Factory itself, so it can be passed wherever a Factory is expected.
     */
    companion object : Factory {
        override fun newInstance(data: DialogData, requestKey: String): CommonDialogFragment {
            return CommonDialogFragment().apply {
                arguments = bundleOf(
                    "data" to data,
                    "requestKey" to requestKey,
                )
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With no arguments, or with no readable DialogData, the base class's plain dialog is
        // returned instead of failing.
        val args = arguments ?: return super.onCreateDialog(savedInstanceState)
        // The typed getSerializable overload exists only from API 33; older versions use the
        // deprecated untyped call with a safe cast, which yields null on a wrong type.
        val data =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable("data", DialogData::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getSerializable("data") as? DialogData
            }

        return data?.let {
            // A missing requestKey argument becomes the string "null" through toString, so
            // sendResult still receives a non-null key.
            CommonDialog(requireContext(), it) { action ->
                FragmentResultSender.sendResult(
                    target = this,
                    requestKey = args.getString("requestKey").toString(),
                    result = bundleOf("action" to action)
                )
            }
        } ?: super.onCreateDialog(savedInstanceState)
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        // Nothing is shown, and nothing is logged, when the manager has already saved its state,
        // where a commit would throw, or when a fragment with this tag already exists, which stops
        // duplicate dialogs from stacking.
        if (!manager.isStateSaved && manager.findFragmentByTag(tag) == null) {
            try {
                // Sets the base class's private fields mDismissed and mShownByMe by reflection,
                // then adds the fragment with commit, which queues the transaction instead of
                // running it at once.
                val baseDialogClass = Class.forName("androidx.fragment.app.DialogFragment")
                val dismissedField = baseDialogClass.getDeclaredField("mDismissed")
                dismissedField.isAccessible = true
                dismissedField.setBoolean(this, false)
                val shownField = baseDialogClass.getDeclaredField("mShownByMe")
                shownField.isAccessible = true
                shownField.setBoolean(this, true)
                val ft = manager.beginTransaction()
                ft.add(this, tag)
                ft.commit()
            } catch (e: Exception) {
                // If that fails, for example on a missing field, the error is logged and the base
                // show is tried; a failure there is only logged too, so no exception reaches the
                // caller.
                CommonLog.getInstance().error("CommonDialogFragment", e, "showNow 1st level crash")
                try {
                    // Fall back to the standard show if the first attempt fails
                    super.show(manager, tag)
                } catch (e2: Exception) {
                    CommonLog.getInstance().error("CommonDialogFragment", e2, "showNow 2nd level crash")
                }
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Every show call passes through showNow's state-saved and duplicate-tag checks.
        showNow(manager, tag)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // This override and each one below follow the same order: super runs first, then the event
        // name is reported together with this fragment.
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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        FragmentLifecycleHooks.onLifecycleEvent(this, "onCreateView")
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentLifecycleHooks.onLifecycleEvent(this, "onCreate")
    }
}
