/*
 * Serializes a request body to JSON and sends it to the backend with its request id, running on
 * the IO dispatcher.
 */
package app.driver

import javax.inject.Inject
import kotlinx.coroutines.withContext

class SendCommandRepository @Inject constructor(
    private val remoteApi: DriverBackendApi,
    private val encryptor: JsonHelper,
    private val dispatchers: CoroutineContextProvider
) : AnalyticsSender {

    /**
     * The explicit Unit type argument makes this function return Unit, whatever sendSmsCode
     * returns.
     */
    override suspend fun sendEvent(request: PhoneRequest) = withContext<Unit>(dispatchers.io) {
        remoteApi.sendSmsCode(encryptor.toJson(request.body), request.requestId)
    }
}
