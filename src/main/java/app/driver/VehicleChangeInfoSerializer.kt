/*
 * Converts LocalVehicleChangeInfo to and from protobuf bytes so a DataStore can hold it as a
 * single typed value. Reads decode the whole stream in one pass, and any decoding failure is
 * turned into the exception type DataStore treats as a corrupt file.
 */
package app.driver

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.garterio.global.driver.local.vehicle.LocalVehicleChangeInfo
import java.io.InputStream
import java.io.OutputStream
import javax.inject.Inject
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromByteArray
import kotlinx.serialization.encodeToByteArray
import kotlinx.serialization.protobuf.ProtoBuf

class VehicleChangeInfoSerializer @Inject constructor(
    private val logger: Logger,
) : Serializer<LocalVehicleChangeInfo> {

    /**
     * A fresh instance is built on each access and is what the store yields when no file exists
     * yet.
     */
    override val defaultValue: LocalVehicleChangeInfo
        get() = LocalVehicleChangeInfo()

    override suspend fun readFrom(input: InputStream): LocalVehicleChangeInfo {
        // readBytes loads the entire stream into memory before decoding.
        try {
            return ProtoBuf
                .decodeFromByteArray<LocalVehicleChangeInfo>(input.readBytes())
        } catch (
            serialization: SerializationException,
        ) {
            // CorruptionException lets a DataStore corruption handler, if one is configured,
            // replace the bad data; the original exception is kept as the cause.
            throw CorruptionException(
                message = serialization.message ?: "",
                cause = serialization,
            )
        }
    }

    override suspend fun writeTo(
        t: LocalVehicleChangeInfo,
        output: OutputStream,
    ) {
        // Write failures are logged and rethrown, so DataStore does not treat a failed write
        // as successful.
        runCatching {
            output.write(
            ProtoBuf
                .encodeToByteArray(t)
            )
        }.onFailure {
            logger.warn(it, "VehicleChangeInfoSerializer write error.")
        }.getOrThrow()
    }
}
