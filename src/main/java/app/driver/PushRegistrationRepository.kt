/*
 * Registers a push token with the main API by serializing the token, cid type, app package name
 * and notification flag into one JSON map. The map is sent on the IO dispatcher, and nothing is
 * returned.
 */
package app.driver

import javax.inject.Inject
import kotlinx.coroutines.withContext

class PushRegistrationRepository @Inject constructor(
    private val api: MainApiService,
    private val serializer: JsonHelper,
    private val dispatchers: CoroutineContextProvider,
) : PaymentPushGateway {
    override suspend fun registerPushToken(token: String, cidType: Int, packageName: String, openNotify: Int) {
        withContext(dispatchers.io()) {
            api.pushToken(serializer.toJson(mapOf(
                "push_token" to token,
                "cid_type" to cidType,
                "app_pkg_name" to packageName,
                "open_notify" to openNotify,
            )))
        }
    }
}
