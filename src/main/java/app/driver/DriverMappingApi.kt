/*
 * Contract for reading a stored driver version code and submitting a version mapping, which is
 * locked by default.
 */
package app.driver

internal interface DriverMappingApi {

    suspend fun readDriverVersion(key: String): Int?

    suspend fun setMappingToServer(
        args: DriverAndVersionMappingArgs,
        withLock: Boolean = true
    ): Result<DriverMappingResult>

}
