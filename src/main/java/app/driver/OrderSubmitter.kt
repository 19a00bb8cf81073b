/*
 * Declares order submission as a suspend call returning Result<Unit>, plus a separate query whose
 * outcome is only Success or Failure.
 */
package app.driver

/**
 * Interface for submitting orders
 */
interface OrderSubmitter {
	suspend fun submitOrder(
		newOrderUuid: String,
		fid: Long,
		timestamp: Long,
		vehicleType: Int,
		remark: String,
		orderUuid: Long,
		pickupAddress: String,
		dropOffAddress: String,
		regionId: Long,
		regionCode: Long,
		isScheduled: Boolean
	): Result<Unit>
	suspend fun getResult(): SubmitResult
	
	sealed class SubmitResult {
		object Success : SubmitResult()
		object Failure : SubmitResult()
	}
}
