/*
 * Answers a lookup by calling checkCanPickup on DriverOrderApi inside CoroutineLauncher.execute,
 * using the provider's dispatcher. The reply is converted into FilterOptions with
 * toCodRestriction.
 */
package app.driver

import javax.inject.Inject

class OrderRestrictionRepositoryImpl @Inject constructor(
    private val remoteSource: DriverOrderApi,
    private val dispatcherProvider: CoroutineContextProvider
) : LookupService {
    override suspend fun lookup(args: String): FilterOptions =
        CoroutineLauncher.execute(dispatcherProvider.getDispatcher()) {
            remoteSource.checkCanPickup(args).toCodRestriction()
        }
}
