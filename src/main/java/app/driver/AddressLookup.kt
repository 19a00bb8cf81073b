package app.driver

import com.garterio.global.driver.common.entity.AddressInfo

/** The order's first address block; an order without addresses gives a failure. */
fun List<AddressInfo>.firstAddressResult(): Result<AddressInfo> =
    firstOrNull()?.let { Result.success(it) }
        ?: Result.failure(NoSuchElementException("order has no address"))

/** The order's first stop not yet arrived at; an order whose stops are all reached gives a failure. */
fun List<AddressInfo>.findPendingAddress(): Result<AddressInfo> =
    firstOrNull { it.arrivedAt == null }?.let { Result.success(it) }
        ?: Result.failure(NoSuchElementException("order has no pending stop"))
