package app.driver

import com.garterio.global.driver.remote.dapi.set_duty.SetWorkStatusRawResponse
import javax.inject.Inject
import kotlinx.coroutines.withContext

class WorkStatusRepository @Inject constructor(
    private val api: DriverBackendApi,
    private val serializer: JsonHelper,
    private val dispatchers: CoroutineContextProvider,
) : PromptRemoteApi {
    /**
     * Returns true only when the response's data.status equals 0; every other code returns false.
     */
    override suspend fun shouldPrompt(onDuty: Int): Boolean {
        return withContext(dispatchers.io()) {
            api.setWorkStatus(serializer.toJson(mapOf("on_duty" to onDuty))).isSuccess()
        }
    }

    /**
     * The success check looks at data.status alone, not at any other response field.
     */
    private fun SetWorkStatusRawResponse.isSuccess(): Boolean = data.status == 0
}
