/*
 * Decides whether the face check passes by caching, under the contact-name key, the expiry
 * returned by the remote face-check call. The same store also receives order records. getResult
 * reuses the cached expiry while the clock has not passed it. Otherwise it fetches a fresh status,
 * saves its expiry, and fails if the check flag is set. Errors other than cancellation become
 * Failure.
 */
package app.driver

import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

class FaceCheckRepository @Inject constructor(
    private val expiryCalculator: LongPreferenceStore,
    private val faceCheckApi: OrderRecordStore,
    private val driverPrefs: DeliveryRequest,
    private val clock: TimeProvider
) : OrderSubmitter  {

    override suspend fun getResult(): OrderSubmitter.SubmitResult {
        val cacheKey = driverPrefs.contactName.orEmpty()
        val cachedExpiry = expiryCalculator.getLong(cacheKey)
        val now = clock.getUptimeMillis()

        return try {
            // The cached check is still valid, so no remote request is needed
            if (now <= cachedExpiry) {
                OrderSubmitter.SubmitResult.Success
            } else {
                val response = faceCheckApi.getAll()
                // Missing fields become expiry 0 and flag false, so a response full of nulls gives
                // Success and an expiry already in the past.
                val status = toFaceCheckStatus(response)
                expiryCalculator.putLong(cacheKey, status.currentFaceCheckExpireAt)
                if (status.flagFrCheck) {
                    OrderSubmitter.SubmitResult.Failure
                } else {
                    OrderSubmitter.SubmitResult.Success
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            OrderSubmitter.SubmitResult.Failure
        }
    }

    override suspend fun submitOrder(
        orderId: String,
        createdAt: Long,
        updatedAt: Long,
        sequence: Int,
        code: String,
        timestamp: Long,
        title: String,
        location: String,
        pickupTime: Long,
        dropoffTime: Long,
        isDone: Boolean,
    ): Result<Unit> {
        return try {
            // The fields are passed through in the same order; any exception becomes a failed
            // Result.
            faceCheckApi.insert(
                orderId,
                createdAt,
                updatedAt,
                sequence,
                code,
                timestamp,
                title,
                location,
                pickupTime,
                dropoffTime,
                isDone,
            )
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

}
