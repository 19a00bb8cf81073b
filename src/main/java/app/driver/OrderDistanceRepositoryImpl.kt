/*
 * Fetches a route distance for a Measurement on the injected dispatcher, sending the converted
 * arguments and the unit to getRouting.
 */
package app.driver

import javax.inject.Inject

import kotlinx.coroutines.withContext

class OrderDistanceRepositoryImpl @Inject constructor(
    private val driverApi3: DriverBackendApi,
    private val dispatchers: Triple3Holder
) : RouteSource {

    override suspend fun fetchRoute(input: Measurement): DistanceResult? =
        withContext(dispatchers.calibrationDispatcher) {
            val remoteArgs = input.toRemoteArgs()

            // Any Exception thrown by the call, and any unsuccessful response, gives null instead
            // of an error, so callers must treat null as having no route.
            return@withContext try {
                val response = driverApi3.getRouting(remoteArgs, input.unit)
                if (response.isSuccessful) toOrderDistance(response) else null
            } catch (ex: Exception) {
                null
            }
        }
}
