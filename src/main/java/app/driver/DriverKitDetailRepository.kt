/*
 * Adapts OrderRepository to DriverSettingsRepository: fetching maps the loaded orders through
 * toDetail, saving converts the args with toRecord, and any thrown exception comes back as a
 * failed Result.
 */
package app.driver

import javax.inject.Inject

class DriverKitDetailRepository @Inject constructor(
    private val api: OrderRepository,
) : DriverSettingsRepository {

    override suspend fun fetchDriverSettings(): Result<DriverKitDetail> {
        return runCatching {
            api.loadCurrentOrders().toDetail()
        }
    }

    override suspend fun saveDriverSettings(args: DriverKitCheckingRecordArgs): Result<Unit> {
        return runCatching {
            api.saveLocation(args.toRecord())
        }
    }
}
