/*
 * Shows a full-screen transparent payment-waiting layout as a DialogFragment. A local isShowing
 * flag, set in show and cleared in onDismiss, keeps repeated show calls from adding the fragment
 * twice. A commit after the manager has saved state is logged instead of crashing. Each lifecycle
 * callback reports its own name to the page tracker.
 */
package app.driver

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import com.garterio.app_common.R
import com.garterio.lib_common.tracking.getAppLogger
import app.driver.FragmentLifecycleHooks as PageTracker
import androidx.fragment.app.DialogFragment

@PageTracked(enabled = true)
class PaymentWaitingDialog : DialogFragment() {

    /**
     * Set before the commit in show and cleared only in onDismiss; while it is true, show returns
     * without adding anything.
     */
    private var isShowing = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        PageTracker.trackFragment(this, "onCreateView")
        return inflater.inflate(
            R.layout.app_common_dialog_add_payment_waiting,
            container,
            false
        )
    }

    override fun onStart() {
        PageTracker.trackFragment(this, "onStart")
        super.onStart()
        // The window's attributes are replaced by fresh LayoutParams rather than edited, so only
        // width, height and gravity are set: full screen, anchored at the top. The transparent
        // background and zero decor padding let the layout reach the edges.
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            window.decorView.setPadding(0, 0, 0, 0)
            val params = WindowManager.LayoutParams().apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
                gravity = Gravity.TOP
            }
            window.attributes = params
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isShowing = false
    }

    /**
     * Adds the fragment through a plain commit, which throws IllegalStateException once the
     * manager has saved state. That case is caught and only logged, so the dialog simply does not
     * appear.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            if (isShowing) return
            isShowing = true
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commit()
        } catch (e: IllegalStateException) {
            getAppLogger().log("Can not perform this action after onSaveInstanceState")
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        PageTracker.trackFragment(this, "onViewStateRestored")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PageTracker.trackFragment(this, "onViewCreated")
    }

    override fun onStop() {
        super.onStop()
        PageTracker.trackFragment(this, "onStop")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        PageTracker.trackFragment(this, "onSaveInstanceState")
    }

    override fun onResume() {
        super.onResume()
        PageTracker.trackFragment(this, "onResume")
    }

    override fun onPause() {
        super.onPause()
        PageTracker.trackFragment(this, "onPause")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        PageTracker.trackFragment(this, "onHiddenChanged")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        PageTracker.trackFragment(this, "onDestroyView")
    }

    override fun onDestroy() {
        super.onDestroy()
        PageTracker.trackFragment(this, "onDestroy")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PageTracker.trackFragment(this, "onCreate")
    }

    companion object {
        /**
         * Returns a new instance with no arguments.
         */
        fun create(): PaymentWaitingDialog = PaymentWaitingDialog()
    }
}
