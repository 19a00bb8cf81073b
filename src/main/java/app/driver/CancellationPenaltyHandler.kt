/*
 * Reacts to the answer to a cancellation-penalty dialog. It first records the penalty flag carried
 * by the dialog. Then, depending on which button was tapped, it may open a help link or return to
 * the ongoing order through OrderNavigator.
 */
package app.driver

import javax.inject.Inject

import com.garterio.common_android.apppushnotificationhandling.dialogresult.CancellationPenaltyDialogExtraData

class CancellationPenaltyHandler @Inject constructor(
    private val penaltyHandler: CancellationPenaltyUseCase,
    private val navigator: OrderNavigator,
) : NotificationHandler {

    override suspend fun handle(result: DialogResultData) {
        // Results whose extra data is of another type are ignored before any state is touched.
        val data = result.extraData as? CancellationPenaltyDialogExtraData ?: return
        // Runs for every matching result, whichever button was tapped, and before any navigation.
        penaltyHandler.updateCancellationPenalty(data.isPenalized)

        when (data) {
            is CancellationPenaltyDialogExtraData.ForNegativeTapped -> {
                when (data.type) {
                    CancellationPenaltyDialogExtraData.NegativeTappedType.LEARN_MORE -> {
                        // When the dialog carries no link, nothing opens.
                        data.link?.let { navigator.openLink(it) }
                    }
                }
            }
            is CancellationPenaltyDialogExtraData.ForPositiveTapped -> {
                when (data.type) {
                    CancellationPenaltyDialogExtraData.PositiveTappedType.GOT_IT -> {
                    }
                    CancellationPenaltyDialogExtraData.PositiveTappedType.VIEW_ONGOING_ORDER -> {
                        navigator.openMainOngoingOrder()
                    }
                }
            }
        }
    }
}
