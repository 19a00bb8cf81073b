/*
 * Keeps an in-memory copy of the delivery mode from PaymentChannelRepository. Construction starts
 * a background load into that copy, and the handler logs any failure of that load. fetch refreshes
 * the copy only on a non-null result. clear empties it, and save writes through without touching
 * it.
 */
package app.driver

import javax.inject.Named

import javax.inject.Inject

import com.garterio.global.driver.common.enums.DeliveryMode
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DeliveryPlusRepositoryImpl @Inject constructor(
    private val repository: PaymentChannelRepository,
    private val logger: Logger,
    @Named("GlobalScope") private val scope: CoroutineScope,
    private val dispatchers: CoroutineContextProvider,
) : DeliveryModeRepository {

    private var deliveryMode: DeliveryMode? = null

    override fun currentDeliveryMode(): DeliveryMode? {
        return deliveryMode
    }

    /**
     * Declared above the init block so it is already set when init launches the coroutine; moved
     * below, it would still be null there.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, e ->
        logger.warn(
            tag = "DeliveryPlusRepositoryImpl init",
            message = "backgroundUpdate with exception ${e.message}"
        )
    }

    override suspend fun fetchDeliveryMode(): Result<DeliveryMode?> {
        return try {
            val mode = repository.fetchDeliveryMode()
            if (mode != null) {
                // A null result keeps the earlier cached mode, while the Result still carries
                // null.
                deliveryMode = mode
            }
            Result.success(mode)
        } catch (ex: Throwable) {
            Result.failure(ex)
        }
    }

    init {
        // Load the stored delivery mode in the background.
        scope.launch(dispatchers.current + exceptionHandler) {
            deliveryMode = repository.fetchDeliveryMode()
        }
    }

    override suspend fun saveDeliveryMode(mode: DeliveryMode): Result<Unit> {
        return try {
            // The cache is not updated here; currentDeliveryMode reflects the saved mode only
            // after a later fetch.
            repository.saveDeliveryMode(mode)
            Result.success(Unit)
        } catch (ex: Throwable) {
            Result.failure(ex)
        }
    }

    override suspend fun clearDeliveryMode() {
        repository.clearDeliveryMode()
        deliveryMode = null
    }
}
