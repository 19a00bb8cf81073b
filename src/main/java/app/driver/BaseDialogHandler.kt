package app.driver

import androidx.fragment.app.FragmentManager
import com.garterio.lib_common.dialog.push.PushDialogFragment
import androidx.fragment.app.DialogFragment

/**
 * Shared helpers for handlers that show dialogs tagged by notification type.
 */
abstract class BaseDialogHandler : NotificationDisplayer {

    /**
     * Dismisses only a DialogFragment found under the tag. A missing tag, or a fragment of
     * another class, is left alone.
     */
    protected fun FragmentManager.dismissByTag(tag: String?) {
        (findFragmentByTag(tag) as? DialogFragment)?.dismiss()
    }

    // The call form the order dialog handlers use: dismissByTag(fragmentManager, tag).
    @JvmName("dismissByTagIn")
    protected fun dismissByTag(manager: FragmentManager, tag: String?) = manager.dismissByTag(tag)

    protected fun FragmentManager.findPushDialogByTag(tag: String?): PushDialogFragment? =
        findFragmentByTag(tag) as? PushDialogFragment
}
