/*
 * Adds one ad id to the stored list without duplicating it, and logs any exception thrown while
 * reading or saving.
 */
package app.driver

import javax.inject.Inject

class AdIdsSaveUseCase @Inject constructor(
    private val adIdStore: AdIdStore,
    private val logger: Logger,
) {
    suspend fun saveAdId(adId: String) {
        runCatching {
            val result = adIdStore.readAdIds()
            // If the read fails, a list holding only this id is saved, replacing whatever was
            // stored.
            result
                .onSuccess { ids ->
                    if (adId in ids) return
                    // Reached only when the id is absent, because the return above exits saveAdId
                    // itself; the whole extended list is written back.
                    adIdStore.saveAdIds(ids.toMutableList().also { it.add(adId) })
                }
                .onFailure { throwable ->
                    adIdStore.saveAdIds(listOf(adId))
                }
        }.onFailure {
            logger.error(
                tag = "ReadAdIdsSaveUseCase",
                message = "Fail to read Ad Ids and save it",
            )
        }
    }

    companion object
}
