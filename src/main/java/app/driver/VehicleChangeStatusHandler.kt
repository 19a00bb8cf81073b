/*
 * Reacts to a tapped vehicle-change status push by acknowledging the review result for all drivers
 * and then opening the driver ratings details screen.
 */
package app.driver

import com.alibaba.android.arouter.launcher.ARouter
import android.content.Intent
import com.garterio.common_android.push.clickaction.data.PushClickData
import com.garterio.common_android.push.clickaction.data.VehicleChangeStatusUpdatePCData
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VehicleChangeStatusHandler @Inject constructor(
    private val driverRatingRepository: AcknowledgeVehicleChangeReviewResultUseCase,
    private val appConfigProvider: CoroutineContextProvider,
    @param:Named("GlobalScope") private val globalScope: CoroutineScope,

    ) : PushClickListener {
    override fun onPushClick(data: PushClickData) {

        // The cast result is discarded; the cast serves only to reject other data with
        // IllegalArgumentException.
        data as? VehicleChangeStatusUpdatePCData
            ?: throw IllegalArgumentException("data is not VehicleChangeStatusUpdatePCData")
        // acknowledge runs on the IO context first, so the screen opens only after it returns
        // without throwing.
        globalScope.launch(appConfigProvider.getIoContext()) {
            driverRatingRepository.acknowledge(AcknowledgeVehicleChangeReviewResultUseCase.ReviewTarget.AllDrivers)
            // Navigation switches to the main context; FLAG_ACTIVITY_CLEAR_TOP clears any
            // activities above an existing ratings screen in the task.
            withContext(appConfigProvider.getMainContext()) {
                ARouter.getInstance()
                    .build("/person/DriverRatingsDetailsActivity")
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .navigation()
            }
        }


    }
}
