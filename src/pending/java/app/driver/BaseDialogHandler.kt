package app.driver

import androidx.fragment.app.FragmentManager
import com.garterio.lib_common.dialog.push.PushDialogFragment

/**
 * Shared helpers for handlers that show dialogs tagged by notification type.
 */
abstract class BaseDialogHandler : NotificationDisplayer {

    /**
     * Dismisses only a BaseDialogFragment found under the tag. A missing tag, or a fragment of
     * another class, is left alone.
     */
    protected fun FragmentManager.dismissByTag(tag: String?) {
        (findFragmentByTag(tag) as? BaseDialogFragment)?.dismiss()
    }

    protected fun FragmentManager.findPushDialogByTag(tag: String?): PushDialogFragment? =
        findFragmentByTag(tag) as? PushDialogFragment
}
