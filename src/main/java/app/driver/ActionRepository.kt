/*
 * Wraps an action string in a one-key JSON map and sends it to the backend's status-based control
 * endpoint, switching to the IO dispatcher for the call.
 */
package app.driver

import javax.inject.Inject
import kotlinx.coroutines.withContext

class ActionRepository @Inject constructor(
    private val api: DriverBackendApi,
    private val serializer: JsonHelper,
    private val dispatchers: CoroutineContextProvider,
) : RemoteNameSaver {
    override suspend fun pushName(action: String) {
        withContext(dispatchers.io()) {
            api.checkStatusBasedControl(serializer.toJson(mapOf("action" to action)))
        }
    }
}
