/*
 * Sends an integer on-duty value to the backend's set-duty endpoint as a JSON map keyed on_duty,
 * switching to the IO dispatcher for the call.
 */
package app.driver

import javax.inject.Inject
import kotlinx.coroutines.withContext

class DutyRepository @Inject constructor(
    private val api: DriverBackendApi,
    private val serializer: JsonHelper,
    private val dispatchers: CoroutineContextProvider,
) : RatingRecorder {
    override suspend fun recordRating(onDuty: Int) {
        withContext(dispatchers.io()) {
            api.setDuty(serializer.toJson(mapOf("on_duty" to onDuty)))
        }
    }
}
