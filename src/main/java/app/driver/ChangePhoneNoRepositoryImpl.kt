/*
 * Sends a change-phone request on the injected coroutine context, with a JSON body built from the
 * request spec, and maps the reply's data into a result. API failures are rethrown as a
 * change-phone server error.
 */
package app.driver

import com.garterio.global.driver.common.entity.exception.ApiException
import com.garterio.global.driver.data.driver.ChangePhoneNoServerErrorDataResponse
import javax.inject.Inject
import kotlinx.coroutines.withContext

class ChangePhoneNoRepositoryImpl @Inject constructor(
    private val api: DriverApiService,
    private val serializer: JsonHelper,
    private val dispatchers: CoroutineContextProvider
) : Processor {

    override suspend fun process(spec: RequestSpec): ChangePhoneNoDataResponse =
        withContext(dispatchers.context) {
            try {
                // Values in this map are typed non-null, so each spec field written below must be
                // non-null.
                val requestBody = mutableMapOf<String, Any>()
                requestBody["phone_no"] = spec.host
                requestBody["captcha"] = spec.path
                requestBody["step"] = spec.port
                requestBody["change_phone_token"] = spec.body
                val body = serializer.toJson(requestBody)
                val response = api.changePhoneNo(body, spec.scheme)
                response.data.toChangePhoneNoResult()
            } catch (e: ApiException) {
                // Only ApiException is translated here, keeping its error code and message; any
                // other exception propagates unchanged.
                throw ChangePhoneNoServerErrorDataResponse(e.errorCode, e.message)
            }
        }
}
