package app.driver

import com.garterio.global.driver.common.entity.AddressInfo

/**
 * Get the first address from the address list (top address).
 *
 * @return Result.success with the first address, or Result.failure if list is empty
 */
fun List<AddressInfo>.getTopAddress(): Result<AddressInfo> {
    return if (isEmpty()) {
        // Failure is returned instead of thrown so callers can handle an empty list through
        // Result.
        Result.failure(IllegalArgumentException("Address is empty"))
    } else {
        Result.success(first())
    }
}

/**
 * Get the pending address (not yet arrived), skipping the top address.
 *
 * @return Result.success with the first address after the top one that hasn't arrived yet, or Result.failure if not found or list is empty
 */
fun List<AddressInfo>.getPendingAddress(): Result<AddressInfo> {
    if (isEmpty()) return Result.failure(IllegalArgumentException("Address is empty"))

    // The first address is skipped even if it has not arrived; only later stops count as pending.
    val pendingAddress = drop(1).firstOrNull { it.arrivedAt == null }
    // A list whose later stops have all arrived, or a single-address list, yields failure.
    return if (pendingAddress != null)
        Result.success(pendingAddress)
    else
        Result.failure(IllegalStateException("Address not found"))
}
