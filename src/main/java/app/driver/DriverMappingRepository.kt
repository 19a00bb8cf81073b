/*
 * Reads driver app version codes from a local store and submits mappings to a remote profile
 * source. Submissions can be run one at a time through a shared mutex. The version code is written
 * to the store only when the remote response reports success. A failed read is logged as a warning
 * and returns null, and a failed submission is returned as a failed Result.
 */
package app.driver

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@Singleton
internal class DriverMappingRepository @Inject constructor(
    private val profileSource: DriverVersionMappingApi,
    private val versionStore: DriverVersionStore,
    private val logger: DriverLogger,
) : DriverMappingApi {

    private val mappingSession by lazy {
        Mutex()
    }

    override suspend fun readDriverVersion(key: String): Int? {
        return try {
            versionStore.getInt(key)
        } catch (t: Exception) {
            logger.warn(t, "read driver version mapping failed")
            null
        }
    }

    override suspend fun setMappingToServer(
        args: DriverAndVersionMappingArgs,
        withLock: Boolean,
    ): Result<DriverMappingResult> {
        return try {
            val result = if (withLock) {
                mappingSession.withLock {
                    submitMappingToServer(args)
                }
            } else {
                // With withLock false, submissions can overlap with locked ones, because this path
                // never takes the mutex.
                submitMappingToServer(args)
            }
            Result.success(result)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    private suspend fun submitMappingToServer(args: DriverAndVersionMappingArgs): DriverMappingResult {
        val response = profileSource.fetchMapping()
        // An unsuccessful response leaves the stored value unchanged, so readDriverVersion keeps
        // returning the earlier code.
        if (response.success) {
            versionStore.putInt(args.driverPhoneNo, args.appVersionCode)
        }
        return DriverMappingResult(response.success)
    }

}
