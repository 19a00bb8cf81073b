/*
 * Turns encryption and decryption failures into described events and passes them to the injected
 * event sink. Each call builds one event and sends it at once.
 */
package app.driver

import javax.inject.Inject

class EncryptionFailureReporter @Inject constructor(
    private val eventSink: EventSink,
) {
    /**
     * dataName becomes the event's feature_name, and cause becomes its failed_reason.
     */
    fun reportDecryptFailure(
        dataName: String,
        cause: String,
    ) {
        eventSink.sendDescribedEvent(
            DecryptFailedEvent(
                featureName = dataName,
                failedReason = cause,
            )
        )
    }

    fun reportEncryptFailure(
        dataName: String,
        cause: String,
    ) {
        eventSink.sendDescribedEvent(
            EncryptFailedEvent(
                featureName = dataName,
                failedReason = cause,
            )
        )
    }

    companion object
}
