/*
 * Stores a ReminderState for each driver id inside one LocalVehicleChangeInfo DataStore, held as a
 * map keyed by driverId. fetchRide reads the current snapshot and converts the entry for one
 * driver through the private mapper, while updateRide rewrites only that driver's entry and leaves
 * the others unchanged.
 */
package app.driver

import androidx.datastore.core.DataStore
import com.garterio.global.driver.local.vehicle.LocalVehicleChangeInfo
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull

class VehicleChangeReminderRepository @Inject constructor(
    private val dataStore : DataStore<LocalVehicleChangeInfo>,
) : RideRemoteApi {
    /**
     * Returns null when the flow emits nothing or the driver has no entry; for example, if driver
     * 7 is absent from dataMap, the result is null.
     */
    override suspend fun fetchRide(driverId: Int): ReminderState? {
        return dataStore
            .data
            .firstOrNull()
            ?.dataMap
            ?.get(driverId)
            ?.toReminderModel()
    }

    override suspend fun updateRide(driverId: Int, vehicleChangeReminderRepo: ReminderState) {
        // updateData runs this transform against the latest stored value and serializes updates,
        // so concurrent writes for different drivers do not overwrite each other.
        dataStore.updateData {
            // The stored map is copied into a mutable one because the new value is built with copy
            // rather than changed in place.
            val changedMap = it.dataMap.toMutableMap()
            // Any existing entry for this driver is replaced as a whole, not merged field by
            // field.
            changedMap[driverId] = LocalVehicleChangeInfo.Data(
                rejectBannerReminder = LocalVehicleChangeInfo.Data.RejectBannerReminder(
                requestId = vehicleChangeReminderRepo.rejectBanner.requestId
            ),
                reviewResultReminder = LocalVehicleChangeInfo.Data.ReviewResultReminder(
                requestId = vehicleChangeReminderRepo.reviewResult.requestId,
                hasPendingReviewResult = vehicleChangeReminderRepo.reviewResult.hasPendingReviewResult
            )
            )
            it.copy(dataMap = changedMap)
        }
    }

    private fun LocalVehicleChangeInfo.Data.toReminderModel(): ReminderState {
        return ReminderState(
            rejectBanner = ReminderState.RejectBannerReminderRepo(
                requestId = rejectBannerReminder.requestId
            ),
            reviewResult = ReminderState.ReviewResultReminderRepo(
                requestId = reviewResultReminder.requestId,
                hasPendingReviewResult = reviewResultReminder.hasPendingReviewResult
            )
        )
    }
}
