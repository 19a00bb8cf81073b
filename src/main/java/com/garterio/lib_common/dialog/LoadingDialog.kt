/*
 * Shows and hides a single progress dialog tied to an activity, and tears it down when the
 * attached lifecycle is destroyed. attachLoadingDialog must run first: it keeps weak references to
 * the activity and owner and registers this object as a lifecycle observer, and until then
 * showLoading and hideLoading do nothing. The dialog is built lazily on the first show and reused
 * afterwards. On ON_DESTROY the observer is removed, a visible dialog is dismissed and both
 * references are cleared, so later calls do nothing until attach runs again.
 */
package com.garterio.lib_common.dialog

import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.garterio.lib_common.tracking.appLogger
import com.garterio.lib_common.widget.GlobalLibProgressDialog
import java.lang.ref.WeakReference

/**
 * Auto show/hide loading dialog when the life cycle change.
 **/
@Deprecated("")
class LoadingDialog : ILoadingDialog, LifecycleEventObserver {
    /**
     * Created on the first showLoading and reset to null on destroy, so there is at most one
     * dialog per attachment.
     */
    private var loadingDialog: GlobalLibProgressDialog? = null

    private var contextReference = WeakReference<FragmentActivity>(null)
    private var lifeCycleOwnerReference = WeakReference<LifecycleOwner>(null)

    override fun attachLoadingDialog(
        activity: FragmentActivity?,
        lifeCycleOwner: LifecycleOwner,
    ) {
        (activity ?: return).also {
            // Weak references let the activity and owner be collected, and every later use goes
            // through safeContext or safeLifecycleOwner.
            contextReference = WeakReference(it)
            lifeCycleOwnerReference = WeakReference(lifeCycleOwner)
            safeLifecycleOwner {
                it.lifecycle.addObserver(this)
            }
        }
    }

    override fun showLoading() {
        safeLifecycleOwner {
            // Nothing is created or shown once the owner has reached DESTROYED.
            if (it.lifecycle.currentState == Lifecycle.State.DESTROYED) return@safeLifecycleOwner
            try {
                if (null == loadingDialog) {
                    safeContext { loadingDialog = GlobalLibProgressDialog(it) }
                }
                loadingDialog?.let {
                    if (!it.isShowing) it.show()
                }
            } catch (e: WindowManager.BadTokenException) {
                appLogger.logError(
                    e,
                    "The token is not valid because of destroy message timeout"
                )
            }
        }
    }

    override fun hideLoading() {
        safeLifecycleOwner {
            if (it.lifecycle.currentState == Lifecycle.State.DESTROYED) return@safeLifecycleOwner
            loadingDialog?.let {
                if (it.isShowing) it.dismiss()
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            safeLifecycleOwner {
                it.lifecycle.removeObserver(this)
                loadingDialog?.let {
                    if (it.isShowing) it.dismiss()
                }
                loadingDialog = null
                lifeCycleOwnerReference.clear()
                contextReference.clear()
            }
        }
    }

    private fun safeLifecycleOwner(block: (LifecycleOwner) -> Unit) {
        // Runs the block only while the owner is still reachable and does nothing otherwise.
        lifeCycleOwnerReference.get()?.also(block) ?: return
    }

    private fun safeContext(block: (FragmentActivity) -> Unit) {
        contextReference.get()?.also(block) ?: return
    }
}
