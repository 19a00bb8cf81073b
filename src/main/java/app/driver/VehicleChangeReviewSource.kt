/*
 * Supplies notifications as an Rx Single emitting one ApiResult of MissionStatus.
 */
package app.driver

import io.reactivex.Single

interface VehicleChangeReviewSource {
    fun fetchNotifications(): Single<ApiResult<MissionStatus>>
}
