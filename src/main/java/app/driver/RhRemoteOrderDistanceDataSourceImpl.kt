package app.driver

import javax.inject.Inject
import kotlinx.coroutines.withContext

class RhRemoteOrderDistanceDataSourceImpl @Inject constructor(
    private val remoteApi: DriverBackendApi,
    private val dispatchers: CoroutineContextProvider
) : Navigator {
    override suspend fun navigate(input: Measurement): DistanceResult? =
        withContext(dispatchers.context) {
            val args = input.toRemoteArgs()
            // Any failure of the request or the mapping yields no result.
            try {
                val response =
                    remoteApi.getRideRouting(args, input.unit)
                // A non-successful response gives null instead of an exception, the same as a
                // thrown failure.
                if (!response.isSuccessful) {
                    null
                } else {
                    response.toOrderDistance()
                }
            } catch (e: Exception) {
                null
            }
        }
}
