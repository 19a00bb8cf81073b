/*
 * Calls getTaskUndoInfo on the main API within the dispatchers holder's context and converts the
 * returned data field into a mission status response through the mission status mapper.
 */
package app.driver

import javax.inject.Inject
import kotlinx.coroutines.withContext

internal class MissionStatusRepositoryImpl @Inject constructor(
    private val missionApi: MainApiService,
    private val dispatchers: Triple3Holder
    ): MissionStatusApi {

    override suspend fun fetchMissionStatus(): MissionStatusDataResponse {
       return  withContext(dispatchers.coroutineContext) {
           MissionStatusMapper.toMissionStatus(
               missionApi.getTaskUndoInfo().data
            )
        }
    }

}
