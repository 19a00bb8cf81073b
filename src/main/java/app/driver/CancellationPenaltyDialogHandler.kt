/*
 * Shows the cancellation-penalty dialog for a CancellationPenaltyChanged notification that was
 * received in the foreground and whose dialog has not been shown yet; anything else returns early.
 * A dialog already under the notification type's name is dismissed. The builder then gets either
 * penalty-started or penalty-completed texts and image, followed by the fields shared by both, and
 * the dialog is shown under that name.
 */
package app.driver

import androidx.fragment.app.FragmentManager
import com.garterio.app_common.R
import com.garterio.global.driver.domain.notification.CancellationReceiveType
import com.garterio.global.driver.domain.notification.GeneralNotification
import com.garterio.lib_common.dialog.PenalizedDialogFragment
import javax.inject.Inject

class CancellationPenaltyDialogHandler @Inject constructor() :
    BaseDialogHandler() {

    override fun showNotification(
        manager: FragmentManager,
        generalNotification: GeneralNotification,
        iconIdMap: Map<String, Int>?
    ) {
        val cancellationPenaltyChanged = generalNotification as? GeneralNotification.CancellationPenaltyChanged
            ?: return
        val foreground = cancellationPenaltyChanged.receiveType as? CancellationReceiveType.Foreground

        // Background or other receive types give null here and end the method, as does
        // hasShownDialog being true.
        if (foreground == null || foreground.hasShownDialog) return

        manager.dismissByTag(cancellationPenaltyChanged.notificationType.name)

        PenalizedDialogFragment.Builder().run {
            when {
                cancellationPenaltyChanged.isPenalized -> {
                    setTitle(R.string.cancellation_penalty_started_dialog_title)
                    setMessage(R.string.cancellation_penalty_started_dialog_body)
                    // With an ongoing order the positive button uses the ongoing-order label;
                    // otherwise it uses the default action, which the completed branch also uses.
                    setPositiveButton(
                        if (cancellationPenaltyChanged.hasOrder)
                            R.string.cancellation_penalty_started_dialog_ongoging_order_primary_action
                        else
                            R.string.driver_cancellation_dialog_default_primary_action

                    )
                    setNegativeButton(R.string.cancellation_penalty_started_dialog_secondary_action)
                    setDialogImage(R.drawable.ic_penalized)
                }

                else -> {
                    setTitle(R.string.cancellation_penalty_completed_dialog_title)
                    setMessage(R.string.cancellation_penalty_completed_dialog_body)
                    setPositiveButton(R.string.driver_cancellation_dialog_default_primary_action)
                    setDialogImage(R.drawable.ic_congrats)
                }
            }
            // These run after either branch, so the dialog always gets the penalty flag, end time,
            // order flag and unique id.
            setIsPenalized(cancellationPenaltyChanged.isPenalized)
            setEndTime(cancellationPenaltyChanged.endTime)
            setHasOrder(cancellationPenaltyChanged.hasOrder)
            setUniqueID(cancellationPenaltyChanged.uniqueId)
            build()
                .show(manager, cancellationPenaltyChanged.notificationType.name)
        }
    }
}
