package app.driver

import com.garterio.common_android.push.clickaction.data.DriverReassignPCData
import com.garterio.common_android.push.clickaction.data.PushClickData
import javax.inject.Inject

/**
 * A tapped driver-reassign notification opens the order's detail, like a tapped assign-order push
 * (AssignOrderPushClickHandler): only with location permission granted and location on.
 */
internal class DriverReassignHandler @Inject constructor(
    private val permissionChecker: PermissionChecker,
    private val featureFlagChecker: LocationEnabledChecker,
) : PushClickListener {

    override fun onPushClick(data: PushClickData) {
        require(data is DriverReassignPCData) { "data is not DriverReassignPCData" }
        if (permissionChecker.hasLocationPermission() && featureFlagChecker.isFeatureEnabled()) {
            OrderDetailNavigator(OrderKeyProvider()).openOrderDetail(data.orderUuid)
        }
    }
}
