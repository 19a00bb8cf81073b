/*
 * Copies the untake-task and untake-reward flags from a raw mission status into the data response,
 * passed positionally in that order.
 */
package app.driver

import com.garterio.global.driver.remote.dapi.mission.MissionStatusRawResponse

object MissionStatusMapper {
    fun toMissionStatus(status: MissionStatusRawResponse.MissionRawStatus): MissionStatusDataResponse =
        MissionStatusDataResponse(
            status.isUntakeTask,
            status.isUntakeReward
        )
}
