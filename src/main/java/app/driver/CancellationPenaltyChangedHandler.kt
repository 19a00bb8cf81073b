/*
 * Handles a tap on a cancellation-penalty-changed push by passing the push's seqId to
 * CancelPenaltyNotifier.notifyForeground, on a coroutine launched in the injected global scope.
 */
package app.driver

import com.garterio.common_android.push.clickaction.data.CancellationPenaltyChangedPcData
import com.garterio.common_android.push.clickaction.data.PushClickData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import javax.inject.Inject
import javax.inject.Named

internal class CancellationPenaltyChangedHandler @Inject constructor(
    private val dispatchers: CoroutineContextProvider,
    @Named("GlobalScope") private val globalScope: CoroutineScope,
    private val sequenceRepository: CancelPenaltyNotifier,
) : PushClickListener {

    override fun onPushClick(data: PushClickData) {
        // Any other payload type throws IllegalArgumentException, and passing the check
        // smart-casts data so that seqId can be read.
        require(data is CancellationPenaltyChangedPcData) {
            "data is not CancellationPenaltyChangedPcData"
        }
        globalScope.launch(dispatchers.dispatcher()) {
            sequenceRepository.notifyForeground(data.seqId)
        }
    }
}
