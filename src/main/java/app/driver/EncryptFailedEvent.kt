/*
 * Describes a failed encryption as an analytics event whose data holds the feature name and
 * failure reason.
 */
package app.driver

class EncryptFailedEvent(
    featureName: String,
    failedReason: String,
) : EventDescriptor {
    override val eventData: Map<String, Any> = mutableMapOf(
        "feature_name" to featureName,
        "failed_reason" to failedReason
    )

    override val eventName: String = "dev_encrypt_data_failed"
}
