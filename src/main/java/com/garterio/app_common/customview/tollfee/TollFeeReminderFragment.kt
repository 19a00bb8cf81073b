/*
 * A reminder fragment whose only way out is its confirm button. Back presses are swallowed, and a
 * click sends a Bundle holding Action.CONFIRM under RESULT_KEY, addressed by the fragment's tag,
 * then pops the parent back stack. Every lifecycle callback reports its own name to
 * FragmentLifecycleHooks.trackLifecycle, and clicks go to trackClick. The view binding exists only
 * between onCreateView and onDestroyView, so anything that touches it must run inside that window.
 */
package com.garterio.app_common.customview.tollfee

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.core.os.bundleOf
import app.driver.FragmentLifecycleHooks
import app.driver.FragmentResultSender
import app.driver.FragmentTracking
import app.driver.TollFeeReminderBinding
import kotlinx.parcelize.Parcelize

@FragmentTracking(enabled = true)
class TollFeeReminderFragment : Fragment() {

    private var _binding: TollFeeReminderBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Parcelable so that bundleOf can store the value, and the receiver reads it back under
     * RESULT_KEY.
     */
    @Parcelize
    enum class Action : Parcelable {
        CONFIRM
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        FragmentLifecycleHooks.trackLifecycle(this, "onCreate")
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so it only intercepts back presses
        // while the fragment is started and is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, BackPressCallback())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        FragmentLifecycleHooks.trackLifecycle(this, "onCreateView")
        // Passes false so the fragment manager, not the inflater, attaches the view to container.
        _binding = TollFeeReminderBinding.inflate(inflater, container, false)
        return binding.rootLayout
    }

    override fun onDestroyView() {
        FragmentLifecycleHooks.trackLifecycle(this, "onDestroyView")
        super.onDestroyView()
        // Drops the view hierarchy while the fragment instance itself may still be kept on the
        // back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FragmentLifecycleHooks.trackLifecycle(this, "onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        binding.tollFeeBtn.setButtonOnClickListener { clickedView -> onConfirmClicked(clickedView) }
    }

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

    private fun onConfirmClicked(view: View) {
        FragmentLifecycleHooks.trackClick(view)
        sendResultAndDismiss()
    }

    private fun sendResultAndDismiss() {
        // The result is addressed by this fragment's tag, so the listener has to use the same tag
        // the fragment was added with.
        FragmentResultSender.sendResult(
            this,
            tag.orEmpty(),
            bundleOf(RESULT_KEY to Action.CONFIRM)
        )
        // Pops the parent manager's latest back-stack entry. The confirm closes this fragment only
        // if it was added in that transaction.
        parentFragmentManager.popBackStack()
    }

    // Swallows back presses while this fragment is shown.
    private class BackPressCallback : OnBackPressedCallback(true) {
        /**
         * The callback is enabled, so the dispatcher stops here and neither the activity nor the
         * fragment manager handles the press.
         */
        override fun handleOnBackPressed() {

        }
    }

    companion object {
        const val RESULT_KEY = "TOLL_FEE_PAGE_RESULT"
    }
}
