/*
 * Converts LocalOrderPhoneNumberInfo to and from ProtoBuf bytes for an androidx DataStore. Reads
 * decode the whole stream and fall back to an empty default when decoding fails. Writes encode the
 * value and log any error rather than rethrow it.
 */
package app.driver

import androidx.datastore.core.Serializer
import com.garterio.global.driver.local.order.LocalOrderPhoneNumberInfo
import java.io.InputStream
import java.io.OutputStream
import javax.inject.Inject
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromByteArray
import kotlinx.serialization.encodeToByteArray
import kotlinx.serialization.protobuf.ProtoBuf

class LocalOrderPhoneNumberInfoSerializer @Inject constructor(
    private val logger: Logger
) : Serializer<LocalOrderPhoneNumberInfo> {
    override val defaultValue: LocalOrderPhoneNumberInfo
        get() = createDefault()

    fun createDefault(): LocalOrderPhoneNumberInfo =
        LocalOrderPhoneNumberInfo()

    /**
     * Only SerializationException is caught here, so other exceptions, such as an IOException from
     * readBytes, still reach the caller.
     */
    override suspend fun readFrom(input: InputStream): LocalOrderPhoneNumberInfo {
        val data = input.readBytes()
        return try {
            ProtoBuf.decodeFromByteArray<LocalOrderPhoneNumberInfo>(data)
        } catch (e: SerializationException) {
            logger.warn(e,"failed to serialize local data:[$data]")
            createDefault()
        }
    }

    override suspend fun writeTo(t: LocalOrderPhoneNumberInfo, output: OutputStream) {
        // runCatching catches every Throwable from encoding or writing, so writeTo returns
        // normally even when nothing was written.
        runCatching {
            output.write(
                ProtoBuf.encodeToByteArray<LocalOrderPhoneNumberInfo>(t)
            )
        }.getOrElse {
            logger.warn( it,"LocalOrderPhoneNumberInfoSerializer write error")
        }
    }
}
