/*
 * Obtains a JWT from the backend either with an existing token or with a phone number. Each call
 * runs on the IO dispatcher from the injected provider. Both paths serialize a small JSON object
 * as the request body and reduce the raw response to the same result type.
 */
package app.driver

import javax.inject.Inject

import com.garterio.global.driver.remote.dapi.odoko.OtpJwtRawResponse
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class OtpJwtRepository @Inject constructor(
    private val api: DriverBackendApi,
    private val dispatcherProvider: CoroutineContextProvider,
) : OrderRatingApi {

    override suspend fun updateRating(clientId: String, token: String): OtpJwtResponse =
        withContext(dispatcherProvider.ioDispatcher) {
            // The body is a one-key JSON object, for example {"client_id":"abc"}.
            val body = Json.encodeToString(
                mapOf("client_id" to clientId)
            )
            api.authForJwtByToken(token, body).toJwtResult()
        }

    override suspend fun submitRating(clientId: String, phoneNo: String): OtpJwtResponse =
        withContext(dispatcherProvider.ioDispatcher) {
            val body = Json.encodeToString(
                mapOf("client_id" to clientId, "phone_no" to phoneNo)
            )
            api.authForJwtByPhone(body).toJwtResult()
        }

    private fun OtpJwtRawResponse.toJwtResult(): OtpJwtResponse {
        // Only jwt and expiresIn are kept from the nested data object.
        val data = this.data
        return OtpJwtResponse(
            jwt = data.jwt,
            expiresIn = data.expiresIn
        )
    }
}
